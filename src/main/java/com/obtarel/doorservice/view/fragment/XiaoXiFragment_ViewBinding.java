/*
 * Finds the five views bound in XiaoXiFragment inside the given root view, by id and expected
 * type, and stores them on the fragment; unbind sets them back to null. unbind may run only once:
 * it drops its target first, so a second call finds null and throws IllegalStateException.
 */
package com.obtarel.doorservice.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class XiaoXiFragment_ViewBinding implements Unbinder {
  private XiaoXiFragment target;

  public XiaoXiFragment_ViewBinding(XiaoXiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another type, and the quoted field
    // name appears in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    XiaoXiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.container = null;
  }
}
