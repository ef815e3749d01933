/*
 * Connects ZhuCeActivity's annotated fields and its click handler to views in the layout, and
 * later releases them. The constructor looks up each required view by id, casts it and assigns it
 * to the activity. For the six clickable views it also installs a DebouncingOnClickListener that
 * forwards to onViewClicked and keeps a reference to that view. unbind clears the target, every
 * view field and every listener, and works once per instance.
 */
package com.obtarel.doorservice.view.activity.login;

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

public class ZhuCeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private ZhuCeActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View imgBackView;
  private View tvHqYanzhengmaView;
  private View imgXianYinView;
  private View imgXianYin2View;
  private View btnZhuceView;
  private View tvTongyiView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public ZhuCeActivity_ViewBinding(ZhuCeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuCeActivity_ViewBinding(final ZhuCeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, naming the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the main thread has run once more,
    // which limits rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edShuruShoujihao = Utils.findRequiredViewAsType(source, R.id.ed_shuru_shoujihao, "field 'edShuruShoujihao'", EditText.class);
    target.edShuruYanzhengma = Utils.findRequiredViewAsType(source, R.id.ed_shuru_yanzhengma, "field 'edShuruYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hq_yanzhengma, "field 'tvHuoquYanzhengma' and method 'onViewClicked'");
    target.tvHuoquYanzhengma = Utils.castView(view, R.id.tv_hq_yanzhengma, "field 'tvHuoquYanzhengma'", TextView.class);
    tvHqYanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edShuruMima = Utils.findRequiredViewAsType(source, R.id.ed_shuru_mima, "field 'edShuruMima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_xian_yin, "field 'imgXianYin' and method 'onViewClicked'");
    target.imgXianYin = Utils.castView(view, R.id.img_xian_yin, "field 'imgXianYin'", ImageView.class);
    imgXianYinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edQuerenMima = Utils.findRequiredViewAsType(source, R.id.ed_queren_mima, "field 'edQuerenMima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_xian_yin2, "field 'imgXianYin2' and method 'onViewClicked'");
    target.imgXianYin2 = Utils.castView(view, R.id.img_xian_yin2, "field 'imgXianYin2'", ImageView.class);
    imgXianYin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxTongyi = Utils.findRequiredViewAsType(source, R.id.checkbox_tongyi, "field 'checkboxTongyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_zhuce, "field 'btnZhuce' and method 'onViewClicked'");
    target.btnZhuce = Utils.castView(view, R.id.btn_zhuce, "field 'btnZhuce'", Button.class);
    btnZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi' and method 'onViewClicked'");
    target.tvTongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tvTongyi'", TextView.class);
    tvTongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhuCeActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's null checks, such as the countdown's check on
    // tvHuoquYanzhengma, stop work on views after unbinding.
    target.imgBack = null;
    target.tvTitle = null;
    target.edShuruShoujihao = null;
    target.edShuruYanzhengma = null;
    target.tvHuoquYanzhengma = null;
    target.edShuruMima = null;
    target.imgXianYin = null;
    target.edQuerenMima = null;
    target.imgXianYin2 = null;
    target.checkboxTongyi = null;
    target.btnZhuce = null;
    target.tvTongyi = null;

    // Removing the listeners means the views no longer reach target through the forwarding
    // listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvHqYanzhengmaView.setOnClickListener(null);
    tvHqYanzhengmaView = null;
    imgXianYinView.setOnClickListener(null);
    imgXianYinView = null;
    imgXianYin2View.setOnClickListener(null);
    imgXianYin2View = null;
    btnZhuceView.setOnClickListener(null);
    btnZhuceView = null;
    tvTongyiView.setOnClickListener(null);
    tvTongyiView = null;
  }
}
