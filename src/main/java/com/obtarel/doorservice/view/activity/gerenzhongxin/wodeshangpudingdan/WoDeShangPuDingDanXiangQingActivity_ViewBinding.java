/*
 * Binds WoDeShangPuDingDanXiangQingActivity's fourteen view fields to its layout and wires two of
 * them to its click handler. The constructor looks up each id under source. The back image and the
 * btn_hexiaodingdan button get debounced listeners that forward to onViewClicked. The other twelve
 * views are only looked up, cast and stored. unbind nulls every field and detaches both listeners,
 * and it may run only once per instance.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodeshangpudingdan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class WoDeShangPuDingDanXiangQingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private WoDeShangPuDingDanXiangQingActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View imgBackView;

  /**
   * Kept for the same reason as imgBackView.
   */
  private View btnHexiaodingdanView;

  public WoDeShangPuDingDanXiangQingActivity_ViewBinding(
      WoDeShangPuDingDanXiangQingActivity target) {
    // Uses the window's decor view as the root, so the activity must already have its content view
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WoDeShangPuDingDanXiangQingActivity_ViewBinding(
      final WoDeShangPuDingDanXiangQingActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view without a cast first, so the same reference can receive a listener and be
    // stored.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Each press reaches onViewClicked with this view, and the handler tells the two sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvXiadanNum = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_num, "field 'tvXiadanNum'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvXiangmuName = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_name, "field 'tvXiangmuName'", TextView.class);
    target.tvXiangmuContent = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_content, "field 'tvXiangmuContent'", TextView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.tvXiangmuMoney = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_money, "field 'tvXiangmuMoney'", TextView.class);
    // linearClick is bound as a plain field; no listener is attached to it here.
    target.linearClick = Utils.findRequiredViewAsType(source, R.id.linear_click, "field 'linearClick'", LinearLayout.class);
    target.tvDingdanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'", TextView.class);
    target.tvDingdanTime = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_time, "field 'tvDingdanTime'", TextView.class);
    target.tvDingdanState = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_state, "field 'tvDingdanState'", TextView.class);
    // The button follows the same lookup, cast and listener steps as img_back.
    view = Utils.findRequiredView(source, R.id.btn_hexiaodingdan, "field 'btnHexiaodingdan' and method 'onViewClicked'");
    target.btnHexiaodingdan = Utils.castView(view, R.id.btn_hexiaodingdan, "field 'btnHexiaodingdan'", Button.class);
    btnHexiaodingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WoDeShangPuDingDanXiangQingActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout even if the activity lives
    // on.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvXiadanNum = null;
    target.imgIcon = null;
    target.tvXiangmuName = null;
    target.tvXiangmuContent = null;
    target.linear1 = null;
    target.tvXiangmuMoney = null;
    target.linearClick = null;
    target.tvDingdanbianhao = null;
    target.tvDingdanTime = null;
    target.tvDingdanState = null;
    target.btnHexiaodingdan = null;

    // Removing the listeners ends the views' references to the target activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnHexiaodingdanView.setOnClickListener(null);
    btnHexiaodingdanView = null;
  }
}
