/*
 * Connects an EditTradeInActivity to its layout. The constructor looks up eleven views by id,
 * stores each in the activity's field, and sends clicks on four of them to the activity's single
 * onClick. It also keeps its own reference to each of those four clickable views, so unbind can
 * detach their listeners later. From construction until unbind, the activity's view fields are
 * non-null. unbind may run only once; a second call throws.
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

public class EditTradeInActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EditTradeInActivity target;

  /**
   * Held only so unbind can clear the back image's listener. The other *ClickView fields do the
   * same for their own views.
   */
  private View imgBackClickView;

  private View fabu_tradein_chooseClickView;

  private View setting_opinion_item_imgClickView;

  private View fabu_demand_fabuClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  public EditTradeInActivity_ViewBinding(EditTradeInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTradeInActivity_ViewBinding(final EditTradeInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks that the found view is an ImageView (or a subclass) and throws otherwise, so
    // a type change in the layout needs a change here too.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener ignores further debounced clicks for a moment after one is handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no click handler is looked up and type-checked in one call.
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fabu_tradein_choose, "field 'fabu_tradein_choose' and method 'onClick'");
    target.fabu_tradein_choose = Utils.castView(view, R.id.fabu_tradein_choose, "field 'fabu_tradein_choose'", ImageView.class);
    fabu_tradein_chooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_opinion_item_img, "field 'setting_opinion_item_img' and method 'onClick'");
    target.setting_opinion_item_img = Utils.castView(view, R.id.setting_opinion_item_img, "field 'setting_opinion_item_img'", ImageView.class);
    setting_opinion_item_imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The publish button shares onClick with the three images. The activity tells them apart only
    // by the view it is passed.
    view = Utils.findRequiredView(source, R.id.fabu_demand_fabu, "field 'fabu_demand_fabu' and method 'onClick'");
    target.fabu_demand_fabu = Utils.castView(view, R.id.fabu_demand_fabu, "field 'fabu_demand_fabu'", Button.class);
    fabu_demand_fabuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_fabu_tradein_name_txt = Utils.findRequiredViewAsType(source, R.id.et_fabu_tradein_name_txt, "field 'et_fabu_tradein_name_txt'", EditText.class);
    target.et_fabu_tradein_content_txt = Utils.findRequiredViewAsType(source, R.id.et_fabu_tradein_content_txt, "field 'et_fabu_tradein_content_txt'", EditText.class);
    target.et_fabu_tradeid_dou = Utils.findRequiredViewAsType(source, R.id.et_fabu_tradeid_dou, "field 'et_fabu_tradeid_dou'", EditText.class);
    target.gridlist = Utils.findRequiredViewAsType(source, R.id.gridlist, "field 'gridlist'", MyGridView.class);
  }

  @Override
  public void unbind() {
    EditTradeInActivity target = this.target;
    // target doubles as the bound flag. A second unbind finds null here and fails, instead of
    // calling methods on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views from the torn-down layout.
    target.imgBack = null;
    target.rightTxt = null;
    target.tvTitle = null;
    target.rightImg = null;
    target.fabu_tradein_choose = null;
    target.setting_opinion_item_img = null;
    target.fabu_demand_fabu = null;
    target.et_fabu_tradein_name_txt = null;
    target.et_fabu_tradein_content_txt = null;
    target.et_fabu_tradeid_dou = null;
    target.gridlist = null;

    // Each anonymous listener captures the activity, so removing it breaks the reference from the
    // view back to the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    fabu_tradein_chooseClickView.setOnClickListener(null);
    fabu_tradein_chooseClickView = null;
    setting_opinion_item_imgClickView.setOnClickListener(null);
    setting_opinion_item_imgClickView = null;
    fabu_demand_fabuClickView.setOnClickListener(null);
    fabu_demand_fabuClickView = null;
  }
}
