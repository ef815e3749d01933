/*
 * Binds XiuGaiShouJiHaoActivity's six views. The back image, tvHuoquYanzhengma and the confirm
 * button send clicks to onViewClicked. The title and the two input fields get no listener. The
 * three clickable views are kept privately so unbind can detach and drop them after nulling the
 * activity's fields. A second unbind throws.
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

public class XiuGaiShouJiHaoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind clears it, and the repeated-unbind check relies on that.
   */
  private XiuGaiShouJiHaoActivity target;

  /**
   * Kept, like the two fields below, only so unbind can remove listeners.
   */
  private View imgBackView;

  private View tvHuoquYanzhengmaView;

  private View btnQuedingView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public XiuGaiShouJiHaoActivity_ViewBinding(XiuGaiShouJiHaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiuGaiShouJiHaoActivity_ViewBinding(final XiuGaiShouJiHaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. castView then checks the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debounced listener briefly ignores further debounced taps after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The two edit fields are bound without listeners.
    target.edShoujihao = Utils.findRequiredViewAsType(source, R.id.ed_shoujihao, "field 'edShoujihao'", EditText.class);
    target.edShuruYanzhengma = Utils.findRequiredViewAsType(source, R.id.ed_shuru_yanzhengma, "field 'edShuruYanzhengma'", EditText.class);
    // tvHuoquYanzhengma is a TextView that takes clicks and forwards them with its own id.
    view = Utils.findRequiredView(source, R.id.tv_huoqu_yanzhengma, "field 'tvHuoquYanzhengma' and method 'onViewClicked'");
    target.tvHuoquYanzhengma = Utils.castView(view, R.id.tv_huoqu_yanzhengma, "field 'tvHuoquYanzhengma'", TextView.class);
    tvHuoquYanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button uses the same handler, so onViewClicked must switch on the id to separate
    // it from the other two.
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
    target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", Button.class);
    btnQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XiuGaiShouJiHaoActivity target = this.target;
    // Throws on a second call, before any listener field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six activity fields are cleared before the listeners are removed.
    target.imgBack = null;
    target.tvTitle = null;
    target.edShoujihao = null;
    target.edShuruYanzhengma = null;
    target.tvHuoquYanzhengma = null;
    target.btnQueding = null;

    // Each anonymous listener captures the activity, so clearing it breaks that reference.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvHuoquYanzhengmaView.setOnClickListener(null);
    tvHuoquYanzhengmaView = null;
    btnQuedingView.setOnClickListener(null);
    btnQuedingView = null;
  }
}
