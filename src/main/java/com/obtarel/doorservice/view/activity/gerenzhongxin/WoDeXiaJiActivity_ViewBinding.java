/*
 * Binds WoDeXiaJiActivity's back image, title and recycler to its layout. Clicks on the back image
 * go to the activity's no-argument onViewClicked(), so the listener ignores the clicked view.
 * unbind nulls the three fields and detaches the listener; a second call throws.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class WoDeXiaJiActivity_ViewBinding implements Unbinder {
  private WoDeXiaJiActivity target;

  private View view7f0901fc;

  public WoDeXiaJiActivity_ViewBinding(WoDeXiaJiActivity target) {
    // The lookup root is the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WoDeXiaJiActivity_ViewBinding(final WoDeXiaJiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WoDeXiaJiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recycler = null;

    // The listener is removed through the saved reference because the activity field was already
    // nulled.
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
  }
}
