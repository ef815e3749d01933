/*
 * Looks up SystemActivity's back image, title and recycler by id and stores them in the activity's
 * fields. Back-image clicks go through a debouncing listener to onViewClicked. unbind clears those
 * fields and the listener, and it may be called only once.
 */
package com.obtarel.doorservice.view.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class SystemActivity_ViewBinding implements Unbinder {
  private SystemActivity target;

  /**
   * Holds the clickable view so that unbind can remove its listener after the activity's field has
   * been nulled.
   */
  private View imgBackView;

  /**
   * Uses the decor view as the search root, so this must follow setContentView.
   */
  public SystemActivity_ViewBinding(SystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemActivity_ViewBinding(final SystemActivity target, View source) {
    this.target = target;

    View view;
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
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemActivity target = this.target;
    // A repeated unbind throws here instead of acting on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recycler = null;

    // The listener captures the activity, so it is removed to stop the view from keeping the
    // activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
