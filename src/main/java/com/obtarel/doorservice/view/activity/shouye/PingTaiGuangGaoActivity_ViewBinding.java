/*
 * Binds PingTaiGuangGaoActivity's back image, title and content views into its fields and routes
 * back-image clicks through a debouncing listener to onViewClicked. unbind clears the three fields
 * and the listener and may run only once.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class PingTaiGuangGaoActivity_ViewBinding implements Unbinder {
  private PingTaiGuangGaoActivity target;

  /**
   * Holds the clickable view because unbind nulls the activity's imgBack before it removes the
   * listener.
   */
  private View imgBackView;

  /**
   * Looks up views under the decor view, so setContentView must already have run.
   */
  public PingTaiGuangGaoActivity_ViewBinding(PingTaiGuangGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingTaiGuangGaoActivity_ViewBinding(final PingTaiGuangGaoActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception raised when img_back is missing from
    // the layout.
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
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PingTaiGuangGaoActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvContent = null;

    // The anonymous listener captures the activity, so it is removed to release that reference.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
