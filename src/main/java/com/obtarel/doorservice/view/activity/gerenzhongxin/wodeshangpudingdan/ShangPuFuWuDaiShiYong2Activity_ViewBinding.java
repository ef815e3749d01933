/*
 * Binds the views of ShangPuFuWuDaiShiYong2Activity in ButterKnife's generated style: each id is
 * looked up under a root view, cast to its field type and stored in the activity's fields, and the
 * back and yes views forward clicks to the activity's onClick. unbind undoes all of this, clearing
 * the fields and removing both listeners, and may be called only once because target is cleared
 * the first time.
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

public class ShangPuFuWuDaiShiYong2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShangPuFuWuDaiShiYong2Activity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View backView;
  private View yesView;

  public ShangPuFuWuDaiShiYong2Activity_ViewBinding(ShangPuFuWuDaiShiYong2Activity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ShangPuFuWuDaiShiYong2Activity_ViewBinding(final ShangPuFuWuDaiShiYong2Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvXiangmuName = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_name, "field 'tvXiangmuName'", TextView.class);
    target.tvXiangmuContent = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_content, "field 'tvXiangmuContent'", TextView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.tvXiangmuMoney = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_money, "field 'tvXiangmuMoney'", TextView.class);
    target.tvDingdanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'", TextView.class);
    target.tvDingdanTime = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_time, "field 'tvDingdanTime'", TextView.class);
    target.tvDingdanState = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_state, "field 'tvDingdanState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", Button.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShangPuFuWuDaiShiYong2Activity target = this.target;
    // A second unbind fails here instead of failing on the already cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgIcon = null;
    target.tvXiangmuName = null;
    target.tvXiangmuContent = null;
    target.linear1 = null;
    target.tvXiangmuMoney = null;
    target.tvDingdanbianhao = null;
    target.tvDingdanTime = null;
    target.tvDingdanState = null;
    target.yes = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    backView.setOnClickListener(null);
    backView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
