/*
 * Connects a TradeInOrderItemActivity to its layout and releases those links again. The
 * constructor looks up each required view by id, stores it in the matching field of the activity,
 * and wires two views so their clicks reach the activity's onClick. unbind undoes this in the same
 * order: it drops the activity, nulls every bound field, then detaches and forgets the two
 * clickable views. Binding must come before unbind, and unbind may run only once per binding.
 */
package com.obtarel.doorservice.view.activity.mypush;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class TradeInOrderItemActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private TradeInOrderItemActivity target;

  /**
   * Kept only so unbind can remove the click listener from the chat view and release it.
   */
  private View tradeinChatView;

  /**
   * Kept only so unbind can remove the click listener from the back view and release it.
   */
  private View imgBackView;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the activity's
   * whole view tree.
   */
  public TradeInOrderItemActivity_ViewBinding(TradeInOrderItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view of the wrong class, makes the lookup throw with the
   * quoted description, so binding fails at once rather than leaving a field null.
   */
  public TradeInOrderItemActivity_ViewBinding(final TradeInOrderItemActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.riv_user_log = Utils.findRequiredViewAsType(source, R.id.riv_user_log, "field 'riv_user_log'", ImageView.class);
    target.tv_fabuzhe_txt = Utils.findRequiredViewAsType(source, R.id.tv_fabuzhe_txt, "field 'tv_fabuzhe_txt'", TextView.class);
    target.search_item_iv = Utils.findRequiredViewAsType(source, R.id.search_item_iv, "field 'search_item_iv'", ImageView.class);
    target.search_item_s1 = Utils.findRequiredViewAsType(source, R.id.search_item_s1, "field 'search_item_s1'", TextView.class);
    target.search_item_s2 = Utils.findRequiredViewAsType(source, R.id.search_item_s2, "field 'search_item_s2'", TextView.class);
    target.tv_tradein_price_value = Utils.findRequiredViewAsType(source, R.id.tv_tradein_price_value, "field 'tv_tradein_price_value'", TextView.class);
    target.tv_nicheng_value = Utils.findRequiredViewAsType(source, R.id.tv_nicheng_value, "field 'tv_nicheng_value'", TextView.class);
    // The et_ fields are bound as TextView, so the layout views with these ids only need to be a
    // TextView or a subclass.
    target.et_shouhuoren_value = Utils.findRequiredViewAsType(source, R.id.et_shouhuoren_value, "field 'et_shouhuoren_value'", TextView.class);
    target.et_lianxifangshi_value = Utils.findRequiredViewAsType(source, R.id.et_lianxifangshi_value, "field 'et_lianxifangshi_value'", TextView.class);
    target.et_address_region_value = Utils.findRequiredViewAsType(source, R.id.et_address_region_value, "field 'et_address_region_value'", TextView.class);
    target.et_address_value = Utils.findRequiredViewAsType(source, R.id.et_address_value, "field 'et_address_value'", TextView.class);
    target.tv_order_number_value = Utils.findRequiredViewAsType(source, R.id.tv_order_number_value, "field 'tv_order_number_value'", TextView.class);
    target.tv_order_time_value = Utils.findRequiredViewAsType(source, R.id.tv_order_time_value, "field 'tv_order_time_value'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.rl_title_view = Utils.findRequiredViewAsType(source, R.id.rl_title_view, "field 'rl_title_view'", RelativeLayout.class);
    target.rl_view2 = Utils.findRequiredViewAsType(source, R.id.rl_view2, "field 'rl_view2'", RelativeLayout.class);
    target.rl_view3 = Utils.findRequiredViewAsType(source, R.id.rl_view3, "field 'rl_view3'", RelativeLayout.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.tv_shouhuo_order_time_txt = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_order_time_txt, "field 'tv_shouhuo_order_time_txt'", TextView.class);
    target.tv_shouhuo_order_time_value = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_order_time_value, "field 'tv_shouhuo_order_time_value'", TextView.class);
    target.tv_nicheng_txt = Utils.findRequiredViewAsType(source, R.id.tv_nicheng_txt, "field 'tv_nicheng_txt'", TextView.class);
    // The chat and back views have no field on the activity; they are found only to attach a
    // listener, and both route to the same target.onClick, which must tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.tradein_chat, "method 'onClick'");
    tradeinChatView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TradeInOrderItemActivity target = this.target;
    // Reads target into a local and checks it before clearing, so a second unbind throws instead
    // of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.riv_user_log = null;
    target.tv_fabuzhe_txt = null;
    target.search_item_iv = null;
    target.search_item_s1 = null;
    target.search_item_s2 = null;
    target.tv_tradein_price_value = null;
    target.tv_nicheng_value = null;
    target.et_shouhuoren_value = null;
    target.et_lianxifangshi_value = null;
    target.et_address_region_value = null;
    target.et_address_value = null;
    target.tv_order_number_value = null;
    target.tv_order_time_value = null;
    target.tv_order_state = null;
    target.rl_title_view = null;
    target.rl_view2 = null;
    target.rl_view3 = null;
    target.commit = null;
    target.tv_shouhuo_order_time_txt = null;
    target.tv_shouhuo_order_time_value = null;
    target.tv_nicheng_txt = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from being
    // reachable through the views after unbind.
    tradeinChatView.setOnClickListener(null);
    tradeinChatView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
