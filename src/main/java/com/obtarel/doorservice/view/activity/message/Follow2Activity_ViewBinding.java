/*
 * ButterKnife binding for Follow2Activity. The constructor finds each of six views by id under a
 * root view, the decor view by default, casts it to the field's type and stores it on the target.
 * findRequiredViewAsType fails when an id is missing. unbind nulls all six fields and the target
 * reference, so a second unbind throws.
 */
package com.obtarel.doorservice.view.activity.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class Follow2Activity_ViewBinding implements Unbinder {
  private Follow2Activity target;

  public Follow2Activity_ViewBinding(Follow2Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Follow2Activity_ViewBinding(Follow2Activity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.messageFollow2Checkbox = Utils.findRequiredViewAsType(source, R.id.message_follow2_checkbox, "field 'messageFollow2Checkbox'", CheckBox.class);
    target.messageFollow2CheckTv = Utils.findRequiredViewAsType(source, R.id.message_follow2_check_tv, "field 'messageFollow2CheckTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Follow2Activity target = this.target;
    // Guards against a repeated unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.messageFollow2Checkbox = null;
    target.messageFollow2CheckTv = null;
  }
}
