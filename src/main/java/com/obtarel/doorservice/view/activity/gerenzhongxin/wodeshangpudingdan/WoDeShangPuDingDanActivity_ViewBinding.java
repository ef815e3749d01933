/*
 * Binds the views of WoDeShangPuDingDanActivity in ButterKnife's generated style: each id is
 * looked up under a root view and cast into the activity's fields, and the back, search and three
 * tab views forward clicks to onViewClicked through debouncing listeners. unbind clears every
 * field and removes all five listeners, and can run only once because target is cleared on the
 * first call.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodeshangpudingdan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class WoDeShangPuDingDanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that a second call is caught by the check there.
   */
  private WoDeShangPuDingDanActivity target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View backView;
  private View searchView;
  private View xuqiuView;
  private View fuwuView;
  private View shangpuView;

  public WoDeShangPuDingDanActivity_ViewBinding(WoDeShangPuDingDanActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public WoDeShangPuDingDanActivity_ViewBinding(final WoDeShangPuDingDanActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find it or throw with the description string,
    // cast it into the field, keep it, and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one, so a quick
    // double tap on a tab posts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so it is found and cast in one step without being kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xuqiudingdan, "field 'tvXuqiudingdan' and method 'onViewClicked'");
    target.tvXuqiudingdan = Utils.castView(view, R.id.tv_xuqiudingdan, "field 'tvXuqiudingdan'", TextView.class);
    xuqiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwudingdan, "field 'tvFuwudingdan' and method 'onViewClicked'");
    target.tvFuwudingdan = Utils.castView(view, R.id.tv_fuwudingdan, "field 'tvFuwudingdan'", TextView.class);
    fuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangpufuwudingdan, "field 'tvShangpufuwudingdan' and method 'onViewClicked'");
    target.tvShangpufuwudingdan = Utils.castView(view, R.id.tv_shangpufuwudingdan, "field 'tvShangpufuwudingdan'", TextView.class);
    shangpuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view is bound last; the activity sets its layout manager and adapter only when a
    // reply arrives.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WoDeShangPuDingDanActivity target = this.target;
    // A second unbind fails here instead of failing on the already cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgSearch = null;
    target.tvXuqiudingdan = null;
    target.tvFuwudingdan = null;
    target.tvShangpufuwudingdan = null;
    target.recycler = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    xuqiuView.setOnClickListener(null);
    xuqiuView = null;
    fuwuView.setOnClickListener(null);
    fuwuView = null;
    shangpuView.setOnClickListener(null);
    shangpuView = null;
  }
}
