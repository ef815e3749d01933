/*
 * Binds XuQiuDingDan2Fragment's ten view fields inside a given root view and sends clicks on the
 * three RelativeLayouts to onViewClicked. unbind nulls the fields and removes those three
 * listeners, and it can run only once. Lookups throw IllegalStateException naming the field when
 * an id is missing or the view type is wrong. The click listeners are debounced, so a tap that
 * comes before clicks are re-enabled after the previous one is dropped.
 */
package com.obtarel.doorservice.view.fragment.gerenzhongxin.wodejiedan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class XuQiuDingDan2Fragment_ViewBinding implements Unbinder {
  private XuQiuDingDan2Fragment target;

  /**
   * Views that got a click listener, kept so that unbind can remove it.
   */
  private View relativeQuanbudingdanClickView;

  private View relativeDaishiyongClickView;

  private View relativeYiwanchengClickView;

  public XuQiuDingDan2Fragment_ViewBinding(final XuQiuDingDan2Fragment target, View source) {
    this.target = target;

    View view;
    // Only relative_quanbudingdan, relative_daishiyong and relative_yiwancheng get listeners. The
    // TextViews and view1..view3 bound below are lookups only.
    view = Utils.findRequiredView(source, R.id.relative_quanbudingdan, "field 'relativeQuanbudingdan' and method 'onViewClicked'");
    target.relativeQuanbudingdan = Utils.castView(view, R.id.relative_quanbudingdan, "field 'relativeQuanbudingdan'", RelativeLayout.class);
    relativeQuanbudingdanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_daishiyong, "field 'relativeDaishiyong' and method 'onViewClicked'");
    target.relativeDaishiyong = Utils.castView(view, R.id.relative_daishiyong, "field 'relativeDaishiyong'", RelativeLayout.class);
    relativeDaishiyongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_yiwancheng, "field 'relativeYiwancheng' and method 'onViewClicked'");
    target.relativeYiwancheng = Utils.castView(view, R.id.relative_yiwancheng, "field 'relativeYiwancheng'", RelativeLayout.class);
    relativeYiwanchengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups come after the click views; the order has no effect, because every view is
    // found in the same source.
    target.myorderRecyclerview = Utils.findRequiredViewAsType(source, R.id.myorder_recyclerview, "field 'myorderRecyclerview'", RecyclerView.class);
    target.tvQuanbudingdan = Utils.findRequiredViewAsType(source, R.id.tv_quanbudingdan, "field 'tvQuanbudingdan'", TextView.class);
    target.tvDaishiyong = Utils.findRequiredViewAsType(source, R.id.tv_daishiyong, "field 'tvDaishiyong'", TextView.class);
    target.tvYiwancheng = Utils.findRequiredViewAsType(source, R.id.tv_yiwancheng, "field 'tvYiwancheng'", TextView.class);
    // view1 to view3 are plain View fields, so there is no cast, and any view type at these ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  public void unbind() {
    XuQiuDingDan2Fragment target = this.target;
    // this.target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeQuanbudingdan = null;
    target.relativeDaishiyong = null;
    target.relativeYiwancheng = null;
    target.myorderRecyclerview = null;
    target.tvQuanbudingdan = null;
    target.tvDaishiyong = null;
    target.tvYiwancheng = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;

    // Only the three click views had listeners, so only they are cleared.
    relativeQuanbudingdanClickView.setOnClickListener(null);
    relativeQuanbudingdanClickView = null;
    relativeDaishiyongClickView.setOnClickListener(null);
    relativeDaishiyongClickView = null;
    relativeYiwanchengClickView.setOnClickListener(null);
    relativeYiwanchengClickView = null;
  }
}
