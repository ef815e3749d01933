/*
 * Binds views from a TradeInActivity layout into the activity's fields and sends taps on four of
 * them to the activity's onClick, through ButterKnife's Utils lookups. The constructor looks up
 * each view by id under the given root view, casts it to the field's type and keeps the four
 * clickable views in fields of its own. unbind clears every field the constructor set and detaches
 * those four listeners, and it throws if called a second time.
 */
package com.obtarel.doorservice.view.activity.fabu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.widget.MyGridView;

public class TradeInActivity_ViewBinding implements Unbinder {
  private TradeInActivity target;

  private View view7f0901fc;

  private View view7f09018d;

  private View view7f09017a;

  private View view7f0904a0;

  public TradeInActivity_ViewBinding(TradeInActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TradeInActivity_ViewBinding(final TradeInActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the thrown exception reports when the id is absent from the
    // root view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is kept here only so unbind can remove the listener later; the activity field alone
    // is nulled there.
    view7f0901fc = view;
    // DebouncingOnClickListener passes taps to doClick, so a burst of taps can be collapsed before
    // reaching target.onClick, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and cast in one call, so no reference to them is kept
    // here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.et_fabu_tradein_name_txt = Utils.findRequiredViewAsType(source, R.id.et_fabu_tradein_name_txt, "field 'et_fabu_tradein_name_txt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_tradein_choose, "field 'fabu_tradein_choose' and method 'onClick'");
    target.fabu_tradein_choose = Utils.castView(view, R.id.fabu_tradein_choose, "field 'fabu_tradein_choose'", ImageView.class);
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_fabu_tradein_content_txt = Utils.findRequiredViewAsType(source, R.id.et_fabu_tradein_content_txt, "field 'et_fabu_tradein_content_txt'", EditText.class);
    target.gridlist = Utils.findRequiredViewAsType(source, R.id.gridlist, "field 'gridlist'", MyGridView.class);
    target.et_fabu_tradeid_dou = Utils.findRequiredViewAsType(source, R.id.et_fabu_tradeid_dou, "field 'et_fabu_tradeid_dou'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_demand_fabu, "field 'fabu_demand_fabu' and method 'onClick'");
    target.fabu_demand_fabu = Utils.castView(view, R.id.fabu_demand_fabu, "field 'fabu_demand_fabu'", Button.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_opinion_item_img, "field 'setting_opinion_item_img' and method 'onClick'");
    target.setting_opinion_item_img = Utils.castView(view, R.id.setting_opinion_item_img, "field 'setting_opinion_item_img'", ImageView.class);
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TradeInActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.et_fabu_tradein_name_txt = null;
    target.fabu_tradein_choose = null;
    target.et_fabu_tradein_content_txt = null;
    target.gridlist = null;
    target.et_fabu_tradeid_dou = null;
    target.fabu_demand_fabu = null;
    target.setting_opinion_item_img = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, so the
    // views no longer reach it.
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
  }
}
