/*
 * Links TianJiaYinHangKaActivity's fields to views in its layout and sends clicks on the back
 * icon, the get-code text and the submit button to onViewClicked. The constructor finds each
 * required view in the source hierarchy, casts it and assigns it to the activity. It also keeps
 * the three clickable views so that unbind can detach their listeners later. unbind clears every
 * field and listener and may run only once; a second call throws.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class TianJiaYinHangKaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to spot a repeat call.
   */
  private TianJiaYinHangKaActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after those fields are nulled.
   */
  private View imgBackView;

  private View tvHuoquYanzhengmaView;

  private View btnTijiaoxinxiView;

  public TianJiaYinHangKaActivity_ViewBinding(TianJiaYinHangKaActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  public TianJiaYinHangKaActivity_ViewBinding(final TianJiaYinHangKaActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails with this description, which names both the
    // field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A DebouncingOnClickListener suppresses a click that comes in right after another, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edKaihuhang = Utils.findRequiredViewAsType(source, R.id.ed_kaihuhang, "field 'edKaihuhang'", EditText.class);
    target.edBankKahao = Utils.findRequiredViewAsType(source, R.id.ed_bank_kahao, "field 'edBankKahao'", EditText.class);
    target.edShoujihao = Utils.findRequiredViewAsType(source, R.id.ed_shoujihao, "field 'edShoujihao'", EditText.class);
    target.edShuruYanzhengma = Utils.findRequiredViewAsType(source, R.id.ed_shuru_yanzhengma, "field 'edShuruYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_huoqu_yanzhengma, "field 'tvHuoquYanzhengma' and method 'onViewClicked'");
    target.tvHuoquYanzhengma = Utils.castView(view, R.id.tv_huoqu_yanzhengma, "field 'tvHuoquYanzhengma'", TextView.class);
    tvHuoquYanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tijiaoxinxi, "field 'btnTijiaoxinxi' and method 'onViewClicked'");
    target.btnTijiaoxinxi = Utils.castView(view, R.id.btn_tijiaoxinxi, "field 'btnTijiaoxinxi'", Button.class);
    btnTijiaoxinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TianJiaYinHangKaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind hits the check above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.edName = null;
    target.edKaihuhang = null;
    target.edBankKahao = null;
    target.edShoujihao = null;
    target.edShuruYanzhengma = null;
    target.tvHuoquYanzhengma = null;
    target.btnTijiaoxinxi = null;

    // Detaching the listeners drops the reference to the activity that they hold through target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvHuoquYanzhengmaView.setOnClickListener(null);
    tvHuoquYanzhengmaView = null;
    btnTijiaoxinxiView.setOnClickListener(null);
    btnTijiaoxinxiView = null;
  }
}
