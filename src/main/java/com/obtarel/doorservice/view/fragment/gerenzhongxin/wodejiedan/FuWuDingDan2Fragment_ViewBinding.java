/*
 * Connects FuWuDingDan2Fragment's annotated fields and tab handler to its inflated layout. The
 * constructor looks up each required view under source and stores it in the fragment's field. It
 * also gives the four tab layouts listeners that forward to onViewClicked, and keeps those four
 * views here. unbind nulls the fragment's fields, removes the four listeners and clears target, so
 * it can succeed only once per binding.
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

public class FuWuDingDan2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private FuWuDingDan2Fragment target;

  /**
   * Kept only so unbind can detach the click listeners from the same views it attached them to.
   */
  private View quanbudingdanClickView;
  private View daijiedanClickView;
  private View daiwanchengClickView;
  private View yiwanchengClickView;

  public FuWuDingDan2Fragment_ViewBinding(final FuWuDingDan2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or the view has another type, so a layout change surfaces at bind time rather than as
    // a later null.
    target.tvQuanbudingdan = Utils.findRequiredViewAsType(source, R.id.tv_quanbudingdan, "field 'tvQuanbudingdan'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.relative_quanbudingdan, "field 'relativeQuanbudingdan' and method 'onViewClicked'");
    target.relativeQuanbudingdan = Utils.castView(view, R.id.relative_quanbudingdan, "field 'relativeQuanbudingdan'", RelativeLayout.class);
    quanbudingdanClickView = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs, so a quick
    // double tap does not send two list requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDaijiedan = Utils.findRequiredViewAsType(source, R.id.tv_daijiedan, "field 'tvDaijiedan'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.relative_daijiedan, "field 'relativeDaijiedan' and method 'onViewClicked'");
    target.relativeDaijiedan = Utils.castView(view, R.id.relative_daijiedan, "field 'relativeDaijiedan'", RelativeLayout.class);
    daijiedanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDaiwancheng = Utils.findRequiredViewAsType(source, R.id.tv_daiwancheng, "field 'tvDaiwancheng'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.relative_daiwancheng, "field 'relativeDaiwancheng' and method 'onViewClicked'");
    target.relativeDaiwancheng = Utils.castView(view, R.id.relative_daiwancheng, "field 'relativeDaiwancheng'", RelativeLayout.class);
    daiwanchengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvYiwancheng = Utils.findRequiredViewAsType(source, R.id.tv_yiwancheng, "field 'tvYiwancheng'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    view = Utils.findRequiredView(source, R.id.relative_yiwancheng, "field 'relativeYiwancheng' and method 'onViewClicked'");
    target.relativeYiwancheng = Utils.castView(view, R.id.relative_yiwancheng, "field 'relativeYiwancheng'", RelativeLayout.class);
    yiwanchengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myorderRecyclerview = Utils.findRequiredViewAsType(source, R.id.myorder_recyclerview, "field 'myorderRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FuWuDingDan2Fragment target = this.target;
    // A second unbind reaches this with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuanbudingdan = null;
    target.view1 = null;
    target.relativeQuanbudingdan = null;
    target.tvDaijiedan = null;
    target.view2 = null;
    target.relativeDaijiedan = null;
    target.tvDaiwancheng = null;
    target.view3 = null;
    target.relativeDaiwancheng = null;
    target.tvYiwancheng = null;
    target.view4 = null;
    target.relativeYiwancheng = null;
    target.myorderRecyclerview = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so the
    // detached views no longer keep it reachable.
    quanbudingdanClickView.setOnClickListener(null);
    quanbudingdanClickView = null;
    daijiedanClickView.setOnClickListener(null);
    daijiedanClickView = null;
    daiwanchengClickView.setOnClickListener(null);
    daiwanchengClickView = null;
    yiwanchengClickView.setOnClickListener(null);
    yiwanchengClickView = null;
  }
}
