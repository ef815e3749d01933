/*
 * Binds XiuGaiDengLuMiMaActivity's back image, title, three password inputs and confirm button to
 * its layout. Clicks on the back image and the button go to onViewClicked(View), which tells them
 * apart by id. The two private View fields keep the clicked widgets so unbind can detach their
 * listeners after clearing the activity's six fields. A second unbind throws.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class XiuGaiDengLuMiMaActivity_ViewBinding implements Unbinder {
  private XiuGaiDengLuMiMaActivity target;

  private View view7f0901fc;

  private View view7f09009c;

  public XiuGaiDengLuMiMaActivity_ViewBinding(XiuGaiDengLuMiMaActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public XiuGaiDengLuMiMaActivity_ViewBinding(final XiuGaiDengLuMiMaActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a widget of another class, stops binding with an exception naming the
    // field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edYuandenglumima = Utils.findRequiredViewAsType(source, R.id.ed_yuandenglumima, "field 'edYuandenglumima'", EditText.class);
    target.edXindenglumima = Utils.findRequiredViewAsType(source, R.id.ed_xindenglumima, "field 'edXindenglumima'", EditText.class);
    target.edQuerenXinmima = Utils.findRequiredViewAsType(source, R.id.ed_queren_xinmima, "field 'edQuerenXinmima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
    target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", Button.class);
    view7f09009c = view;
    // Both listeners pass the clicked view, which the activity needs because it handles both ids
    // in one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XiuGaiDengLuMiMaActivity target = this.target;
    // target doubles as the bound flag: once it is nulled, any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.edYuandenglumima = null;
    target.edXindenglumima = null;
    target.edQuerenXinmima = null;
    target.btnQueding = null;

    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
