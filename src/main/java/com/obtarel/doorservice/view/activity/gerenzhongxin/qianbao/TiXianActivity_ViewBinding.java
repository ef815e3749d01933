/*
 * Binds TiXianActivity's seven view fields and routes clicks on two of them, the back image and
 * btnTixian, to its onViewClicked. The Spinner, both EditTexts and tvShouxufei are found and cast
 * with no listener from this class. unbind nulls all seven fields, detaches the two listeners and
 * can run only once, because it clears target first.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * imgBackView and btnTixianView are saved only so unbind can detach their listeners.
   */
  private View imgBackView;

  private View btnTixianView;

  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // This form searches from the decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and castView throws if the found view is not an
    // ImageView; the quoted names go into the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The Spinner's selection is not wired here, so choosing an item never calls onViewClicked.
    target.spinnerYinhangka = Utils.findRequiredViewAsType(source, R.id.spinner_yinhangka, "field 'spinnerYinhangka'", Spinner.class);
    target.edJine = Utils.findRequiredViewAsType(source, R.id.ed_jine, "field 'edJine'", EditText.class);
    target.edMima = Utils.findRequiredViewAsType(source, R.id.ed_mima, "field 'edMima'", EditText.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'btnTixian' and method 'onViewClicked'");
    target.btnTixian = Utils.castView(view, R.id.btn_tixian, "field 'btnTixian'", Button.class);
    btnTixianView = view;
    // The debouncing listener swallows rapid repeat taps, so one quick double tap on btnTixian
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.spinnerYinhangka = null;
    target.edJine = null;
    target.edMima = null;
    target.tvShouxufei = null;
    target.btnTixian = null;

    // The two listeners are removed before their references are dropped, so the views stop calling
    // into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnTixianView.setOnClickListener(null);
    btnTixianView = null;
  }
}
