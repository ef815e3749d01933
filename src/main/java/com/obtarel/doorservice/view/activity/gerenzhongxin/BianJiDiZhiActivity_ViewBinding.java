/*
 * Binds BianJiDiZhiActivity's five views from its layout. Clicks on the back image, the save text
 * and the region text go to the activity's onViewClicked, which switches on the view id. The
 * binding keeps those three clickable views so unbind can detach their listeners and drop the
 * references. unbind may run only once.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class BianJiDiZhiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind clears it, which marks the binding as finished.
   */
  private BianJiDiZhiActivity target;

  /**
   * This field, tvSaveView and tvDiquView exist only so unbind can reach the clickable views after
   * the activity's fields are nulled.
   */
  private View imgBackView;

  private View tvSaveView;

  private View tvDiquView;

  /**
   * Uses the window's decor view as the root, so the layout must be set before this binding is
   * created.
   */
  public BianJiDiZhiActivity_ViewBinding(BianJiDiZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BianJiDiZhiActivity_ViewBinding(final BianJiDiZhiActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is the wrong type, construction throws with the field named
    // in the message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The listener is debounced, so a burst of taps on one view produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The save text and the region text use the same handler as back. All three ids must appear in
    // the activity's switch, or a tap does nothing.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diqu, "field 'tvDiqu' and method 'onViewClicked'");
    target.tvDiqu = Utils.castView(view, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
    tvDiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address edit is bound without a listener.
    target.edXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.ed_xiangxidizhi, "field 'edXiangxidizhi'", EditText.class);
  }

  @Override
  public void unbind() {
    BianJiDiZhiActivity target = this.target;
    // A null target means unbind already ran. Throwing here stops a second pass from calling
    // methods on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then the listeners are removed.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.tvDiqu = null;
    target.edXiangxidizhi = null;

    // Removing each listener breaks the reference to the activity that the anonymous class holds.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvDiquView.setOnClickListener(null);
    tvDiquView = null;
  }
}
