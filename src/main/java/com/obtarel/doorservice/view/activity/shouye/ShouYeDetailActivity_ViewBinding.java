/*
 * Connects ShouYeDetailActivity's view fields and onClick handler to its layout. Sixteen views are
 * assigned to fields, and eight views get a debouncing listener that forwards to target.onClick.
 * iv_black and ll_chat are among the eight but have no field, so the references kept here are the
 * only handles on them. unbind nulls the sixteen fields, then detaches all eight listeners, and
 * throws if called a second time.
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

public class ShouYeDetailActivity_ViewBinding implements Unbinder {
  private ShouYeDetailActivity target;

  /**
   * One stored view per click target; unbind needs these because two of the targets have no field
   * on the activity and the rest are nulled before listeners are removed.
   */
  private View dzClickView;

  private View phoneClickView;

  private View tuiguangClickView;

  private View qianggouClickView;

  private View gohereClickView;

  private View ll_view_dzClickView;

  private View ivBlackClickView;

  private View llChatClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public ShouYeDetailActivity_ViewBinding(ShouYeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouYeDetailActivity_ViewBinding(final ShouYeDetailActivity target, View source) {
    this.target = target;

    View view;
    // doorImg is bound to the door_img id as a Banner; the description string records both names
    // so a mismatch error identifies the field.
    target.doorImg = Utils.findRequiredViewAsType(source, R.id.door_img, "field 'doorImg'", Banner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // dz is a CheckBox whose click goes to onClick; the box has already toggled when the handler
    // runs.
    view = Utils.findRequiredView(source, R.id.dz, "field 'dz' and method 'onClick'");
    target.dz = Utils.castView(view, R.id.dz, "field 'dz'", CheckBox.class);
    dzClickView = view;
    // All eight listeners call the same target.onClick, which has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dzNum = Utils.findRequiredViewAsType(source, R.id.dz_num, "field 'dzNum'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    // phone, tuiguang, qianggou and gohere are TextViews; setting a click listener also makes each
    // one clickable.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.district, "field 'district'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuiguang, "field 'tuiguang' and method 'onClick'");
    target.tuiguang = Utils.castView(view, R.id.tuiguang, "field 'tuiguang'", TextView.class);
    tuiguangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianggou, "field 'qianggou' and method 'onClick'");
    target.qianggou = Utils.castView(view, R.id.qianggou, "field 'qianggou'", TextView.class);
    qianggouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gohere, "field 'gohere' and method 'onClick'");
    target.gohere = Utils.castView(view, R.id.gohere, "field 'gohere'", TextView.class);
    gohereClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_view_dz forwards to the same onClick as dz, so the handler receives either id depending
    // on which view was touched.
    view = Utils.findRequiredView(source, R.id.ll_view_dz, "field 'll_view_dz' and method 'onClick'");
    target.ll_view_dz = Utils.castView(view, R.id.ll_view_dz, "field 'll_view_dz'", LinearLayout.class);
    ll_view_dzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is bound for iv_black, so the description names only the method; the view is still
    // required, and its absence throws.
    view = Utils.findRequiredView(source, R.id.iv_black, "method 'onClick'");
    ivBlackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_chat follows the same pattern: it is required in the layout, gets a listener, and is
    // never exposed as a field.
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onClick'");
    llChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouYeDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise write to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the sixteen field-backed views are cleared here; iv_black and ll_chat never had fields.
    target.doorImg = null;
    target.name = null;
    target.content = null;
    target.money = null;
    target.dz = null;
    target.dzNum = null;
    target.icon = null;
    target.name2 = null;
    target.phone = null;
    target.address = null;
    target.district = null;
    target.detail = null;
    target.tuiguang = null;
    target.qianggou = null;
    target.gohere = null;
    target.ll_view_dz = null;

    // All eight listeners are removed, including those on the two field-less views, which only
    // this class can reach.
    dzClickView.setOnClickListener(null);
    dzClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    tuiguangClickView.setOnClickListener(null);
    tuiguangClickView = null;
    qianggouClickView.setOnClickListener(null);
    qianggouClickView = null;
    gohereClickView.setOnClickListener(null);
    gohereClickView = null;
    ll_view_dzClickView.setOnClickListener(null);
    ll_view_dzClickView = null;
    ivBlackClickView.setOnClickListener(null);
    ivBlackClickView = null;
    llChatClickView.setOnClickListener(null);
    llChatClickView = null;
  }
}
