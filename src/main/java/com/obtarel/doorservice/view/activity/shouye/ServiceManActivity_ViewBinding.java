/*
 * Connects ServiceManActivity's view fields and its single onClick handler to the layout. The
 * constructor resolves twenty-three views by id and casts each to the field's type. Six of them
 * (dz, ll_view_dz, the follow, sqjd, money and talk views) also get a debouncing listener that
 * forwards to target.onClick, and a reference kept here. unbind nulls every field first, then uses
 * those six references to detach the listeners. After unbind, the binding cannot be used again.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import com.obtarel.doorservice.R;

public class ServiceManActivity_ViewBinding implements Unbinder {
  private ServiceManActivity target;

  /**
   * One stored view per click target, held only so unbind can remove its listener; there are six,
   * matching the six listeners installed in the constructor.
   */
  private View dzClickView;

  private View ll_view_dzClickView;

  private View shouyeBottomTitleFollowClickView;

  private View shouyeBottomTitleSqjdClickView;

  private View shouyeBottomTitleMoneyClickView;

  private View shouyeBottomTitleTalkClickView;

  /**
   * Binds against the window's decor view, so setContentView must already have run or the required
   * lookups throw.
   */
  public ServiceManActivity_ViewBinding(ServiceManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceManActivity_ViewBinding(final ServiceManActivity target, View source) {
    this.target = target;

    View view;
    // Lookups that only assign a field throw if the id is missing or the view is not the given
    // class, so the layout and field types must agree.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shbi = Utils.findRequiredViewAsType(source, R.id.shbi, "field 'shbi'", TextView.class);
    target.shdou = Utils.findRequiredViewAsType(source, R.id.shdou, "field 'shdou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dz, "field 'dz' and method 'onClick'");
    // dz is a CheckBox wired through onClick rather than a checked-change listener; CheckBox
    // toggles before its click listener runs, so the handler sees the new checked state.
    target.dz = Utils.castView(view, R.id.dz, "field 'dz'", CheckBox.class);
    dzClickView = view;
    // Every listener in this class forwards to the same target.onClick, which must tell the views
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dzNum = Utils.findRequiredViewAsType(source, R.id.dz_num, "field 'dzNum'", TextView.class);
    // ll_view_dz and dz both reach onClick; which id arrives depends on which view receives the
    // touch.
    view = Utils.findRequiredView(source, R.id.ll_view_dz, "field 'll_view_dz' and method 'onClick'");
    target.ll_view_dz = Utils.castView(view, R.id.ll_view_dz, "field 'll_view_dz'", LinearLayout.class);
    ll_view_dzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.skill = Utils.findRequiredViewAsType(source, R.id.skill, "field 'skill'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The follow view is also a CheckBox, so like dz it is already toggled when onClick runs.
    view = Utils.findRequiredView(source, R.id.shouye_bottom_title_follow, "field 'shouyeBottomTitleFollow' and method 'onClick'");
    target.shouyeBottomTitleFollow = Utils.castView(view, R.id.shouye_bottom_title_follow, "field 'shouyeBottomTitleFollow'", CheckBox.class);
    shouyeBottomTitleFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.shengao = Utils.findRequiredViewAsType(source, R.id.shengao, "field 'shengao'", TextView.class);
    target.xueli = Utils.findRequiredViewAsType(source, R.id.xueli, "field 'xueli'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    // shouyeBottomTitleTuiguang is bound only as a field and gets no listener here, so taps on it
    // never reach onClick through this class.
    target.shouyeBottomTitleTuiguang = Utils.findRequiredViewAsType(source, R.id.shouye_bottom_title_tuiguang, "field 'shouyeBottomTitleTuiguang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouye_bottom_title_sqjd, "field 'shouyeBottomTitleSqjd' and method 'onClick'");
    target.shouyeBottomTitleSqjd = Utils.castView(view, R.id.shouye_bottom_title_sqjd, "field 'shouyeBottomTitleSqjd'", TextView.class);
    shouyeBottomTitleSqjdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The money and talk views are cast to ImageView, so the layout must declare image views for
    // these ids or castView throws.
    view = Utils.findRequiredView(source, R.id.shouye_bottom_title_money, "field 'shouyeBottomTitleMoney' and method 'onClick'");
    target.shouyeBottomTitleMoney = Utils.castView(view, R.id.shouye_bottom_title_money, "field 'shouyeBottomTitleMoney'", ImageView.class);
    shouyeBottomTitleMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_bottom_title_talk, "field 'shouyeBottomTitleTalk' and method 'onClick'");
    target.shouyeBottomTitleTalk = Utils.castView(view, R.id.shouye_bottom_title_talk, "field 'shouyeBottomTitleTalk'", ImageView.class);
    shouyeBottomTitleTalkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vip is a plain field lookup; only views with a click method need both a field and a stored
    // reference.
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceManActivity target = this.target;
    // A second unbind throws instead of clearing fields of an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared on the activity itself, so any code there that runs after unbind sees
    // null views.
    target.banner = null;
    target.title = null;
    target.shbi = null;
    target.shdou = null;
    target.dz = null;
    target.dzNum = null;
    target.ll_view_dz = null;
    target.skill = null;
    target.head = null;
    target.name = null;
    target.shouyeBottomTitleFollow = null;
    target.sex = null;
    target.shengao = null;
    target.xueli = null;
    target.age = null;
    target.beizhu = null;
    target.address = null;
    target.distance = null;
    target.shouyeBottomTitleTuiguang = null;
    target.shouyeBottomTitleSqjd = null;
    target.shouyeBottomTitleMoney = null;
    target.shouyeBottomTitleTalk = null;
    target.vip = null;

    // Listener removal goes through the stored references, since the activity's matching fields
    // were just set to null.
    dzClickView.setOnClickListener(null);
    dzClickView = null;
    ll_view_dzClickView.setOnClickListener(null);
    ll_view_dzClickView = null;
    shouyeBottomTitleFollowClickView.setOnClickListener(null);
    shouyeBottomTitleFollowClickView = null;
    shouyeBottomTitleSqjdClickView.setOnClickListener(null);
    shouyeBottomTitleSqjdClickView = null;
    shouyeBottomTitleMoneyClickView.setOnClickListener(null);
    shouyeBottomTitleMoneyClickView = null;
    shouyeBottomTitleTalkClickView.setOnClickListener(null);
    shouyeBottomTitleTalkClickView = null;
  }
}
