/*
 * Connects ShouYeTradeInDetailActivity's fifteen view fields to its layout and routes three views'
 * clicks to its onClick. img_back and btn_buy are assigned to fields and also given listeners.
 * tradein_chat gets only a listener, so the reference stored here is the only handle on it. unbind
 * nulls the fifteen fields, then removes the three listeners, and refuses to run twice.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.widget.MyGridView;

import com.obtarel.doorservice.R;

public class ShouYeTradeInDetailActivity_ViewBinding implements Unbinder {
  private ShouYeTradeInDetailActivity target;

  /**
   * One stored view per click target, kept so unbind can remove listeners after the activity's
   * fields are nulled, and because tradein_chat has no field at all.
   */
  private View imgBackView;

  private View btnBuyView;

  private View tradeinChatView;

  /**
   * Looks views up under the window's decor view, which requires the activity's content to be set
   * already.
   */
  public ShouYeTradeInDetailActivity_ViewBinding(ShouYeTradeInDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouYeTradeInDetailActivity_ViewBinding(final ShouYeTradeInDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener reduces rapid repeated taps to a single onClick call; all three
    // listeners forward to the same handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgTradein = Utils.findRequiredViewAsType(source, R.id.img_tradein, "field 'imgTradein'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFabuzhe = Utils.findRequiredViewAsType(source, R.id.tv_fabuzhe, "field 'tvFabuzhe'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // gridlist is cast to the app's MyGridView, so the layout must declare that class for this id.
    target.gridlist = Utils.findRequiredViewAsType(source, R.id.gridlist, "field 'gridlist'", MyGridView.class);
    target.linearBuy = Utils.findRequiredViewAsType(source, R.id.linear_buy, "field 'linearBuy'", LinearLayout.class);
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
    target.etReceivingArea = Utils.findRequiredViewAsType(source, R.id.et_receiving_area, "field 'etReceivingArea'", EditText.class);
    target.etShippingAddress = Utils.findRequiredViewAsType(source, R.id.et_shipping_address, "field 'etShippingAddress'", EditText.class);
    // paypw and the shipping EditTexts are plain fields; their text is read only when goBuy builds
    // the request.
    target.paypw = Utils.findRequiredViewAsType(source, R.id.paypw, "field 'paypw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    // btnBuy is both a field and a click target, so the same view is referenced from the activity
    // and from btnBuyView.
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tradein_chat has no field, so the description names only the method; the view must still
    // exist, or binding throws.
    view = Utils.findRequiredView(source, R.id.tradein_chat, "method 'onClick'");
    tradeinChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouYeTradeInDetailActivity target = this.target;
    // A second unbind throws instead of touching an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means activity code that runs after unbind sees null views.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgTradein = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvFabuzhe = null;
    target.tvContent = null;
    target.gridlist = null;
    target.linearBuy = null;
    target.etConsignee = null;
    target.etContactWay = null;
    target.etReceivingArea = null;
    target.etShippingAddress = null;
    target.paypw = null;
    target.btnBuy = null;

    // Listeners are removed through the stored views because the matching activity fields are
    // already null, and tradein_chat never had one.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    tradeinChatView.setOnClickListener(null);
    tradeinChatView = null;
  }
}
