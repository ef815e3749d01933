/*
 * Connects GeRenXinXiActivity to its layout. The constructor resolves twenty views by id into the
 * activity's fields and makes eleven of them clickable. Every click goes to the activity's one
 * onViewClicked, which sees only the view that was tapped. The text inputs, radio buttons, radio
 * group and display texts get no listener. Each clickable view is also kept in a private field, so
 * unbind can remove its listener after clearing the activity's fields. unbind nulls the target
 * first and throws if called again.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class GeRenXinXiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, and that null is what the repeated-unbind check
   * tests.
   */
  private GeRenXinXiActivity target;

  /**
   * The back image, kept for listener removal. Each *ClickView field below follows the same
   * pattern, one per clickable view, eleven in all.
   */
  private View imgBackClickView;

  private View tvSaveClickView;

  private View circleViewClickView;

  private View linearDizhiClickView;

  private View tvClickXiugaiClickView;

  private View relativeXueliClickView;

  private View gerenSpinner1ClickView;

  private View relativeZhiyeClickView;

  private View gerenSpinner2ClickView;

  private View relativeJinengzhanshiClickView;

  private View tvJinengzhanshiClickView;

  /**
   * Uses the window's decor view as the root, so the layout must already be inflated.
   */
  public GeRenXinXiActivity_ViewBinding(GeRenXinXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The view fields are typed on the activity side. castView checks each found view against the
   * class given here and throws if it does not match.
   */
  public GeRenXinXiActivity_ViewBinding(final GeRenXinXiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // handler for the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener briefly ignores further debounced clicks after one is handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Save shares onViewClicked with every other clickable view here. The activity must tell them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // circle_view must be an ImageView or a subclass, since castView checks against ImageView.
    view = Utils.findRequiredView(source, R.id.circle_view, "field 'circleView' and method 'onViewClicked'");
    target.circleView = Utils.castView(view, R.id.circle_view, "field 'circleView'", ImageView.class);
    circleViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and age edits, the two sex radio buttons and their group are bound without
    // listeners.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rb_nan, "field 'rbNan'", RadioButton.class);
    target.rbNv = Utils.findRequiredViewAsType(source, R.id.rb_nv, "field 'rbNv'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", EditText.class);
    // The whole address row takes the click. tvDizhi, bound next, has no listener of its own.
    view = Utils.findRequiredView(source, R.id.linear_dizhi, "field 'linearDizhi' and method 'onViewClicked'");
    target.linearDizhi = Utils.castView(view, R.id.linear_dizhi, "field 'linearDizhi'", LinearLayout.class);
    linearDizhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    // The phone number text has no listener. The view bound after it, tvClickXiugai, is the
    // clickable one.
    target.tvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tvShoujihao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_xiugai, "field 'tvClickXiugai' and method 'onViewClicked'");
    target.tvClickXiugai = Utils.castView(view, R.id.tv_click_xiugai, "field 'tvClickXiugai'", TextView.class);
    tvClickXiugaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relativeXueli and gerenSpinner1 both get listeners. A tap on either reaches onViewClicked
    // with a different id, so the activity must handle both ids if both should act.
    view = Utils.findRequiredView(source, R.id.relative_xueli, "field 'relativeXueli' and method 'onViewClicked'");
    target.relativeXueli = Utils.castView(view, R.id.relative_xueli, "field 'relativeXueli'", RelativeLayout.class);
    relativeXueliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gerenSpinner1 is cast to TextView, not to a spinner class, so the layout view must be a
    // TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.geren_spinner1, "field 'gerenSpinner1' and method 'onViewClicked'");
    target.gerenSpinner1 = Utils.castView(view, R.id.geren_spinner1, "field 'gerenSpinner1'", TextView.class);
    gerenSpinner1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the same pairing as relativeXueli: the row and gerenSpinner2 are each clickable and
    // each forward their own id.
    view = Utils.findRequiredView(source, R.id.relative_zhiye, "field 'relativeZhiye' and method 'onViewClicked'");
    target.relativeZhiye = Utils.castView(view, R.id.relative_zhiye, "field 'relativeZhiye'", RelativeLayout.class);
    relativeZhiyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.geren_spinner2, "field 'gerenSpinner2' and method 'onViewClicked'");
    target.gerenSpinner2 = Utils.castView(view, R.id.geren_spinner2, "field 'gerenSpinner2'", TextView.class);
    gerenSpinner2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third pairing is relativeJinengzhanshi with tvJinengzhanshi, both forwarding to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.relative_jinengzhanshi, "field 'relativeJinengzhanshi' and method 'onViewClicked'");
    target.relativeJinengzhanshi = Utils.castView(view, R.id.relative_jinengzhanshi, "field 'relativeJinengzhanshi'", RelativeLayout.class);
    relativeJinengzhanshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinengzhanshi, "field 'tvJinengzhanshi' and method 'onViewClicked'");
    target.tvJinengzhanshi = Utils.castView(view, R.id.tv_jinengzhanshi, "field 'tvJinengzhanshi'", TextView.class);
    tvJinengzhanshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last view is bound with no listener.
    target.edPingjia = Utils.findRequiredViewAsType(source, R.id.ed_pingjia, "field 'edPingjia'", EditText.class);
  }

  @Override
  public void unbind() {
    GeRenXinXiActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty activity fields are nulled, matching the twenty lookups in the constructor.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.circleView = null;
    target.edName = null;
    target.rbNan = null;
    target.rbNv = null;
    target.rgSex = null;
    target.edAge = null;
    target.linearDizhi = null;
    target.tvDizhi = null;
    target.tvShoujihao = null;
    target.tvClickXiugai = null;
    target.relativeXueli = null;
    target.gerenSpinner1 = null;
    target.relativeZhiye = null;
    target.gerenSpinner2 = null;
    target.relativeJinengzhanshi = null;
    target.tvJinengzhanshi = null;
    target.edPingjia = null;

    // Removing the eleven listeners breaks the reference to the activity that each anonymous
    // listener holds. Each view reference is dropped right after.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    circleViewClickView.setOnClickListener(null);
    circleViewClickView = null;
    linearDizhiClickView.setOnClickListener(null);
    linearDizhiClickView = null;
    tvClickXiugaiClickView.setOnClickListener(null);
    tvClickXiugaiClickView = null;
    relativeXueliClickView.setOnClickListener(null);
    relativeXueliClickView = null;
    gerenSpinner1ClickView.setOnClickListener(null);
    gerenSpinner1ClickView = null;
    relativeZhiyeClickView.setOnClickListener(null);
    relativeZhiyeClickView = null;
    gerenSpinner2ClickView.setOnClickListener(null);
    gerenSpinner2ClickView = null;
    relativeJinengzhanshiClickView.setOnClickListener(null);
    relativeJinengzhanshiClickView = null;
    tvJinengzhanshiClickView.setOnClickListener(null);
    tvJinengzhanshiClickView = null;
  }
}
