/*
 * Binds each view of the person-detail screen to a field of a ManDetailActivity and sends clicks
 * back to it. The constructor looks up every required view by id under the given root and stores
 * it on the target. For the back button, the follow checkbox and the two bottom icons it also
 * installs a click listener that forwards to target.onClick. Those four views are kept in this
 * object's own fields so unbind can detach their listeners later. unbind may run only once; after
 * it the target holds no view references.
 */
package com.obtarel.doorservice.view.activity.found;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class ManDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ManDetailActivity target;

  /**
   * Held only so unbind can remove the listener installed on the back button; the three view
   * fields below serve the same purpose for their views.
   */
  private View imgBackView;

  private View followView;

  private View talkView;

  private View moneyView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup fails.
   */
  @UiThread
  public ManDetailActivity_ViewBinding(ManDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManDetailActivity_ViewBinding(final ManDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent, so a layout without img_back fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing wrapper filters out rapid repeated clicks before forwarding; follow, talk and
    // money use the same wrapper, so all four views share the one onClick handler on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, throwing if the view is absent or
    // is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.xueli = Utils.findRequiredViewAsType(source, R.id.xueli, "field 'xueli'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.skill = Utils.findRequiredViewAsType(source, R.id.skill, "field 'skill'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    // Bound as a CheckBox, so the layout must declare follow as a CheckBox or a subclass; any
    // other widget makes castView throw.
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", CheckBox.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shouye_bottom_title_talk, "field 'shouyeBottomTitleTalk' and method 'onClick'");
    target.shouyeBottomTitleTalk = Utils.castView(view, R.id.shouye_bottom_title_talk, "field 'shouyeBottomTitleTalk'", ImageView.class);
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_bottom_title_money, "field 'shouyeBottomTitleMoney' and method 'onClick'");
    target.shouyeBottomTitleMoney = Utils.castView(view, R.id.shouye_bottom_title_money, "field 'shouyeBottomTitleMoney'", ImageView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManDetailActivity target = this.target;
    // A second call reaches this throw because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the released views be collected while the activity object
    // lives on.
    target.imgBack = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.head = null;
    target.name = null;
    target.sex = null;
    target.age = null;
    target.height = null;
    target.xueli = null;
    target.vip = null;
    target.skill = null;
    target.address = null;
    target.follow = null;
    target.followText = null;
    target.recyclerview = null;
    target.shouyeBottomTitleTalk = null;
    target.shouyeBottomTitleMoney = null;

    // Each anonymous listener captures the target, so removing it breaks the path from these views
    // back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    followView.setOnClickListener(null);
    followView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
  }
}
