/*
 * Connects WanChengShuoMing4Activity's fields to views found by id under a root view, and sends
 * back-arrow clicks to its onClick. unbind undoes this and may run only once. With the
 * one-argument constructor the root is the window's decor view, so the layout must already be set
 * or the lookups throw.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class WanChengShuoMing4Activity_ViewBinding implements Unbinder {
  private WanChengShuoMing4Activity target;

  /**
   * Kept on its own so unbind can still remove the listener after the target's field has been
   * nulled.
   */
  private View imgBackView;

  public WanChengShuoMing4Activity_ViewBinding(WanChengShuoMing4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WanChengShuoMing4Activity_ViewBinding(final WanChengShuoMing4Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted description goes into
    // the message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A debouncing listener, so quick repeated taps on back do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nocontent = Utils.findRequiredViewAsType(source, R.id.nocontent, "field 'nocontent'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WanChengShuoMing4Activity target = this.target;
    // A second unbind throws here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.nocontent = null;
    target.recyclerview = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
