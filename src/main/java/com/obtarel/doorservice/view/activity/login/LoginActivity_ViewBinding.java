/*
 * Binds LoginActivity's fields to the views in its layout and sends clicks on seven of them to
 * onViewClicked. That method tells the clicks apart by view id. For each id, the constructor finds
 * the view under the given root, casts it, stores it on the target and, for a clickable view,
 * keeps the view in a field of its own. unbind nulls every target field, then detaches the seven
 * listeners, and may run only once. With the one-argument constructor the root is the window's
 * decor view, so the content layout must be set before binding.
 */
package com.obtarel.doorservice.view.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses it to detect a second call.
   */
  private LoginActivity target;

  /**
   * This field and the six like it hold the clickable views apart from the target's fields, so
   * unbind can still reach them after those fields are nulled.
   */
  private View tvMimaDengluClickView;

  private View tvDuanxinDengluClickView;

  private View btnDengluClickView;

  private View tvWangjiMimaClickView;

  private View tvQuzhuceClickView;

  private View tvHuoquYanzhengmaClickView;

  private View imgXianYinClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as root, so lookups only succeed after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and names this field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_mima_denglu, "field 'tvMimaDenglu' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout type change fails at bind
    // time instead of at first use.
    target.tvMimaDenglu = Utils.castView(view, R.id.tv_mima_denglu, "field 'tvMimaDenglu'", TextView.class);
    tvMimaDengluClickView = view;
    // The debouncing listener stops rapid repeat taps from each reaching onViewClicked. Every
    // clickable view below is wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duanxin_denglu, "field 'tvDuanxinDenglu' and method 'onViewClicked'");
    target.tvDuanxinDenglu = Utils.castView(view, R.id.tv_duanxin_denglu, "field 'tvDuanxinDenglu'", TextView.class);
    tvDuanxinDengluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are kept as plain View with no cast, so any view type with these ids binds.
    target.viewMimaDenglu = Utils.findRequiredView(source, R.id.view_mima_denglu, "field 'viewMimaDenglu'");
    target.viewDuanxinDenglu = Utils.findRequiredView(source, R.id.view_duanxin_denglu, "field 'viewDuanxinDenglu'");
    // findRequiredViewAsType does the lookup and the cast in one step, for fields that take no
    // clicks.
    target.edShuruShoujihao = Utils.findRequiredViewAsType(source, R.id.ed_shuru_shoujihao, "field 'edShuruShoujihao'", EditText.class);
    target.edShuruMima = Utils.findRequiredViewAsType(source, R.id.ed_shuru_mima, "field 'edShuruMima'", EditText.class);
    target.edShuruYanzhengma = Utils.findRequiredViewAsType(source, R.id.ed_shuru_yanzhengma, "field 'edShuruYanzhengma'", EditText.class);
    // The login button shares the single onViewClicked entry point with the text links.
    view = Utils.findRequiredView(source, R.id.btn_denglu, "field 'btnDenglu' and method 'onViewClicked'");
    target.btnDenglu = Utils.castView(view, R.id.btn_denglu, "field 'btnDenglu'", Button.class);
    btnDengluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wangji_mima, "field 'tvWangjiMima' and method 'onViewClicked'");
    target.tvWangjiMima = Utils.castView(view, R.id.tv_wangji_mima, "field 'tvWangjiMima'", TextView.class);
    tvWangjiMimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quzhuce, "field 'tvQuzhuce' and method 'onViewClicked'");
    target.tvQuzhuce = Utils.castView(view, R.id.tv_quzhuce, "field 'tvQuzhuce'", TextView.class);
    tvQuzhuceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huoqu_yanzhengma, "field 'tvHuoquYanzhengma' and method 'onViewClicked'");
    target.tvHuoquYanzhengma = Utils.castView(view, R.id.tv_huoqu_yanzhengma, "field 'tvHuoquYanzhengma'", TextView.class);
    tvHuoquYanzhengmaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearYanzhengma = Utils.findRequiredViewAsType(source, R.id.linear_yanzhengma, "field 'linearYanzhengma'", LinearLayout.class);
    // The image view also routes to onViewClicked, which has to distinguish it by
    // R.id.img_xian_yin.
    view = Utils.findRequiredView(source, R.id.img_xian_yin, "field 'imgXianYin' and method 'onViewClicked'");
    target.imgXianYin = Utils.castView(view, R.id.img_xian_yin, "field 'imgXianYin'", ImageView.class);
    imgXianYinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearMima = Utils.findRequiredViewAsType(source, R.id.linear_mima, "field 'linearMima'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of calling setOnClickListener on views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared first; the listener views are still held in this object's own
    // fields for the steps below.
    target.tvMimaDenglu = null;
    target.tvDuanxinDenglu = null;
    target.viewMimaDenglu = null;
    target.viewDuanxinDenglu = null;
    target.edShuruShoujihao = null;
    target.edShuruMima = null;
    target.edShuruYanzhengma = null;
    target.btnDenglu = null;
    target.tvWangjiMima = null;
    target.tvQuzhuce = null;
    target.tvHuoquYanzhengma = null;
    target.linearYanzhengma = null;
    target.imgXianYin = null;
    target.linearMima = null;

    // Removing each listener drops the reference from the view back to the target activity through
    // the anonymous listener.
    tvMimaDengluClickView.setOnClickListener(null);
    tvMimaDengluClickView = null;
    tvDuanxinDengluClickView.setOnClickListener(null);
    tvDuanxinDengluClickView = null;
    btnDengluClickView.setOnClickListener(null);
    btnDengluClickView = null;
    tvWangjiMimaClickView.setOnClickListener(null);
    tvWangjiMimaClickView = null;
    tvQuzhuceClickView.setOnClickListener(null);
    tvQuzhuceClickView = null;
    tvHuoquYanzhengmaClickView.setOnClickListener(null);
    tvHuoquYanzhengmaClickView = null;
    imgXianYinClickView.setOnClickListener(null);
    imgXianYinClickView = null;
  }
}
