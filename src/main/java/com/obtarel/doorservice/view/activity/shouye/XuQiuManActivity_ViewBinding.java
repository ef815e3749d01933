/*
 * Connects XuQiuManActivity's annotated view fields and its onClick handler to views in a layout,
 * and undoes this in unbind. The constructor looks up each view by id and sends clicks on four of
 * them to target.onClick. A missing id or a view of the wrong type throws IllegalStateException,
 * with the given description naming the field or method. unbind can run once; it nulls the
 * target's fields and removes the listeners, and a second call throws.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import com.obtarel.doorservice.R;

public class XuQiuManActivity_ViewBinding implements Unbinder {
  private XuQiuManActivity target;

  /**
   * Views that got a click listener, kept so unbind can remove it. The talk and sqjd views have no
   * field on the target, so these fields are their only reference here.
   */
  private View imgBackView;

  private View shouyeBottomTitleFollowView;

  private View shouyeBottomTitleTalkView;

  private View shouyeBottomTitleSqjdView;

  /**
   * Searches from the window's decor view, so any view in the activity's content is found. The
   * content view must already be set, or every required lookup throws.
   */
  public XuQiuManActivity_ViewBinding(XuQiuManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XuQiuManActivity_ViewBinding(final XuQiuManActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes before the main thread
    // re-enables clicks after the previous one. That flag is shared by all such listeners, so two
    // quick taps on different buttons run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler need only a typed lookup, which does the find and the cast check
    // in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shbi = Utils.findRequiredViewAsType(source, R.id.shbi, "field 'shbi'", TextView.class);
    target.shdou = Utils.findRequiredViewAsType(source, R.id.shdou, "field 'shdou'", TextView.class);
    target.leixing = Utils.findRequiredViewAsType(source, R.id.leixing, "field 'leixing'", TextView.class);
    target.skill = Utils.findRequiredViewAsType(source, R.id.skill, "field 'skill'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.shengao = Utils.findRequiredViewAsType(source, R.id.shengao, "field 'shengao'", TextView.class);
    target.xueli = Utils.findRequiredViewAsType(source, R.id.xueli, "field 'xueli'", TextView.class);
    // Bound as a CheckBox because getFollow reads isChecked. A layout with another view type at
    // this id fails here, when the binding is made.
    view = Utils.findRequiredView(source, R.id.shouye_bottom_title_follow, "field 'shouyeBottomTitleFollow' and method 'onClick'");
    target.shouyeBottomTitleFollow = Utils.castView(view, R.id.shouye_bottom_title_follow, "field 'shouyeBottomTitleFollow'", CheckBox.class);
    shouyeBottomTitleFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The talk and take-order views are bound only for clicks, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.shouye_bottom_title_talk, "method 'onClick'");
    shouyeBottomTitleTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_bottom_title_sqjd, "method 'onClick'");
    shouyeBottomTitleSqjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before anything is cleared, so a repeated unbind hits the check and throws
    // instead of clearing twice.
    XuQiuManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.banner = null;
    target.title = null;
    target.shbi = null;
    target.shdou = null;
    target.leixing = null;
    target.skill = null;
    target.beizhu = null;
    target.address = null;
    target.head = null;
    target.name = null;
    target.vip = null;
    target.sex = null;
    target.age = null;
    target.shengao = null;
    target.xueli = null;
    target.shouyeBottomTitleFollow = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // references the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    shouyeBottomTitleFollowView.setOnClickListener(null);
    shouyeBottomTitleFollowView = null;
    shouyeBottomTitleTalkView.setOnClickListener(null);
    shouyeBottomTitleTalkView = null;
    shouyeBottomTitleSqjdView.setOnClickListener(null);
    shouyeBottomTitleSqjdView = null;
  }
}
