/*
 * Binds ChongZhiHuiYuanFragment's six view fields inside a given root view and sends clicks on
 * four of them to onViewClicked. unbind reverses this once and throws if called again. Each lookup
 * throws IllegalStateException naming the field when its id is missing or its view has the wrong
 * type. The click listeners are debounced, so a tap that comes before clicks are re-enabled after
 * the previous one is dropped.
 */
package com.obtarel.doorservice.view.fragment.gerenzhongxin;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class ChongZhiHuiYuanFragment_ViewBinding implements Unbinder {
  private ChongZhiHuiYuanFragment target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View tvJianshuliangClickView;

  private View tvJiashuliangClickView;

  private View relativeZidingyiClickView;

  private View btnQuedingClickView;

  /**
   * source is the root to search, so only views inside it can be found, not the rest of the
   * window.
   */
  public ChongZhiHuiYuanFragment_ViewBinding(final ChongZhiHuiYuanFragment target, View source) {
    this.target = target;

    View view;
    // tv_jianshuliang, tv_jiashuliang, relative_zidingyi and btn_queding all call the same
    // onViewClicked, which gets the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_jianshuliang, "field 'tvJianshuliang' and method 'onViewClicked'");
    target.tvJianshuliang = Utils.castView(view, R.id.tv_jianshuliang, "field 'tvJianshuliang'", TextView.class);
    tvJianshuliangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvShuliang is only looked up; it gets no listener.
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiashuliang, "field 'tvJiashuliang' and method 'onViewClicked'");
    target.tvJiashuliang = Utils.castView(view, R.id.tv_jiashuliang, "field 'tvJiashuliang'", TextView.class);
    tvJiashuliangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_zidingyi, "field 'relativeZidingyi' and method 'onViewClicked'");
    target.relativeZidingyi = Utils.castView(view, R.id.relative_zidingyi, "field 'relativeZidingyi'", RelativeLayout.class);
    relativeZidingyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is typed as the androidx RecyclerView, so a layout using another RecyclerView
    // class fails the cast here.
    target.vipRecyclerview = Utils.findRequiredViewAsType(source, R.id.vip_recyclerview, "field 'vipRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
    target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", Button.class);
    btnQuedingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChongZhiHuiYuanFragment target = this.target;
    // this.target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJianshuliang = null;
    target.tvShuliang = null;
    target.tvJiashuliang = null;
    target.relativeZidingyi = null;
    target.vipRecyclerview = null;
    target.btnQueding = null;

    // The listeners are removed so these views stop referencing the fragment through them.
    tvJianshuliangClickView.setOnClickListener(null);
    tvJianshuliangClickView = null;
    tvJiashuliangClickView.setOnClickListener(null);
    tvJiashuliangClickView = null;
    relativeZidingyiClickView.setOnClickListener(null);
    relativeZidingyiClickView = null;
    btnQuedingClickView.setOnClickListener(null);
    btnQuedingClickView = null;
  }
}
