/*
 * Connects PingTaiXieYiActivity's back arrow, title and agreement text views to their ids under a
 * root view, and sends back-arrow clicks to onViewClicked. unbind reverses the binding and may be
 * called only once. The one-argument constructor uses the window's decor view, so the layout must
 * be set first.
 */
package com.obtarel.doorservice.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class PingTaiXieYiActivity_ViewBinding implements Unbinder {
  private PingTaiXieYiActivity target;

  /**
   * Held apart from target.imgBack so unbind can detach the listener after the target's field is
   * nulled.
   */
  private View imgBackView;

  public PingTaiXieYiActivity_ViewBinding(PingTaiXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingTaiXieYiActivity_ViewBinding(final PingTaiXieYiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the description names the field and the click
    // method.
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
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
  }

  @Override
  public void unbind() {
    PingTaiXieYiActivity target = this.target;
    // Throws on a repeated unbind, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvXieyi = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
