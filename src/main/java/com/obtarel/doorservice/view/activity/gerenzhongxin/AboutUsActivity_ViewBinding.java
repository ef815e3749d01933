/*
 * Connects an about-page activity's fields to the views in its layout and undoes that link later.
 * The constructor finds each view by id in the source view and stores it in the target's field. It
 * also wires the back button, through a debouncing listener, to the target's onViewClicked. unbind
 * nulls the fields and removes that listener. Each binding can be unbound only once.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View imgBackView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // With no source view given, the window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is kept here so that unbind can remove its listener after the target's fields are
    // nulled.
    imgBackView = view;
    // The debouncing listener ignores clicks that come in right after one it has accepted, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.tvChengliTime = Utils.findRequiredViewAsType(source, R.id.tv_chengli_time, "field 'tvChengliTime'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A null target marks a binding that was already unbound, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgLogo = null;
    target.tvAppName = null;
    target.tvVersion = null;
    target.tvJieshao = null;
    target.tvChengliTime = null;
    target.tvDizhi = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
