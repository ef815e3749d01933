/*
 * Binds ChongZhiActivity's fourteen view fields and wires twelve of them to its onViewClicked: the
 * back image, the eight TextViews tv10 to tv500, btnChongzhi and the two CheckBoxes. Only tvTitle
 * and the EditText edChongzhiJinE are bound without a listener. Each clickable view is kept in a
 * ClickView field so unbind can detach its listener. unbind clears target first, so it can run
 * only once.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class ChongZhiActivity_ViewBinding implements Unbinder {
  private ChongZhiActivity target;

  /**
   * There is one saved reference per clickable view, twelve in all, and each is cleared in unbind.
   * A new clickable view needs a field here, a block in the constructor and two lines in unbind.
   */
  private View imgBackClickView;

  private View tv10ClickView;

  private View tv30ClickView;

  private View tv50ClickView;

  private View tv100ClickView;

  private View tv150ClickView;

  private View tv200ClickView;

  private View tv300ClickView;

  private View tv500ClickView;

  private View btnChongzhiClickView;

  private View checkboxZhifubaozhifuClickView;

  private View checkboxWeixinzhifuClickView;

  public ChongZhiActivity_ViewBinding(ChongZhiActivity target) {
    // The one-argument form searches from the decor view, so the activity's content view must
    // already be attached.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every clickable block follows the same three steps: find the view, which throws if the ID is
   * missing from the layout; cast it to the field's type, which throws if the type differs; then
   * save it and attach a listener that forwards the clicked view.
   */
  public ChongZhiActivity_ViewBinding(final ChongZhiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so onViewClicked sees one click
    // from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle is display-only, so it is found and cast in a single call and no reference is kept
    // for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // All eight preset TextViews share the one handler; onViewClicked tells them apart only by the
    // ID of the view passed in, so each needs its own case there.
    view = Utils.findRequiredView(source, R.id.tv10, "field 'tv10' and method 'onViewClicked'");
    target.tv10 = Utils.castView(view, R.id.tv10, "field 'tv10'", TextView.class);
    tv10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This block repeats the pattern above; only the ID, the field and the saved reference change,
    // and the same holds for tv50 through tv500.
    view = Utils.findRequiredView(source, R.id.tv30, "field 'tv30' and method 'onViewClicked'");
    target.tv30 = Utils.castView(view, R.id.tv30, "field 'tv30'", TextView.class);
    tv30ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv50, "field 'tv50' and method 'onViewClicked'");
    target.tv50 = Utils.castView(view, R.id.tv50, "field 'tv50'", TextView.class);
    tv50ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv100, "field 'tv100' and method 'onViewClicked'");
    target.tv100 = Utils.castView(view, R.id.tv100, "field 'tv100'", TextView.class);
    tv100ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv150, "field 'tv150' and method 'onViewClicked'");
    target.tv150 = Utils.castView(view, R.id.tv150, "field 'tv150'", TextView.class);
    tv150ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv200, "field 'tv200' and method 'onViewClicked'");
    target.tv200 = Utils.castView(view, R.id.tv200, "field 'tv200'", TextView.class);
    tv200ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv300, "field 'tv300' and method 'onViewClicked'");
    target.tv300 = Utils.castView(view, R.id.tv300, "field 'tv300'", TextView.class);
    tv300ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv500, "field 'tv500' and method 'onViewClicked'");
    target.tv500 = Utils.castView(view, R.id.tv500, "field 'tv500'", TextView.class);
    tv500ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edChongzhiJinE is bound without a click listener, so typing into it never reaches
    // onViewClicked.
    target.edChongzhiJinE = Utils.findRequiredViewAsType(source, R.id.ed_chongzhi_jin_e, "field 'edChongzhiJinE'", EditText.class);
    // btnChongzhi is cast to Button, so the layout must declare a Button or a subclass of it under
    // this ID.
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "field 'btnChongzhi' and method 'onViewClicked'");
    target.btnChongzhi = Utils.castView(view, R.id.btn_chongzhi, "field 'btnChongzhi'", Button.class);
    btnChongzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The CheckBoxes get a plain click listener; Android toggles a CheckBox before calling its
    // click listener, so onViewClicked sees the new checked state. No checked-change listener is
    // installed, so a change made from code does not reach the handler.
    view = Utils.findRequiredView(source, R.id.checkbox_zhifubaozhifu, "field 'checkboxZhifubaozhifu' and method 'onViewClicked'");
    target.checkboxZhifubaozhifu = Utils.castView(view, R.id.checkbox_zhifubaozhifu, "field 'checkboxZhifubaozhifu'", CheckBox.class);
    checkboxZhifubaozhifuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both CheckBoxes forward to the same handler as the other views; anything that keeps only one
    // of them checked has to happen inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.checkbox_weixinzhifu, "field 'checkboxWeixinzhifu' and method 'onViewClicked'");
    target.checkboxWeixinzhifu = Utils.castView(view, R.id.checkbox_weixinzhifu, "field 'checkboxWeixinzhifu'", CheckBox.class);
    checkboxWeixinzhifuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChongZhiActivity target = this.target;
    // A null target means unbind already ran; the method throws instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled first, including the two without listeners, so the activity
    // keeps no stale view references after unbinding.
    target.imgBack = null;
    target.tvTitle = null;
    target.tv10 = null;
    target.tv30 = null;
    target.tv50 = null;
    target.tv100 = null;
    target.tv150 = null;
    target.tv200 = null;
    target.tv300 = null;
    target.tv500 = null;
    target.edChongzhiJinE = null;
    target.btnChongzhi = null;
    target.checkboxZhifubaozhifu = null;
    target.checkboxWeixinzhifu = null;

    // Each listener is removed before its saved reference is dropped, twelve pairs in the same
    // order as the fields.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tv10ClickView.setOnClickListener(null);
    tv10ClickView = null;
    tv30ClickView.setOnClickListener(null);
    tv30ClickView = null;
    tv50ClickView.setOnClickListener(null);
    tv50ClickView = null;
    tv100ClickView.setOnClickListener(null);
    tv100ClickView = null;
    tv150ClickView.setOnClickListener(null);
    tv150ClickView = null;
    tv200ClickView.setOnClickListener(null);
    tv200ClickView = null;
    tv300ClickView.setOnClickListener(null);
    tv300ClickView = null;
    tv500ClickView.setOnClickListener(null);
    tv500ClickView = null;
    btnChongzhiClickView.setOnClickListener(null);
    btnChongzhiClickView = null;
    checkboxZhifubaozhifuClickView.setOnClickListener(null);
    checkboxZhifubaozhifuClickView = null;
    checkboxWeixinzhifuClickView.setOnClickListener(null);
    checkboxWeixinzhifuClickView = null;
  }
}
