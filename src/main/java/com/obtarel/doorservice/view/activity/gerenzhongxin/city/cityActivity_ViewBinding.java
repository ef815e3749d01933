/*
 * Binds cityActivity's four view fields and wires clicks on two of them, imgBack and rightTxt, to
 * its onViewClicked. tvTitle and recyclerview are found and cast without listeners. The two
 * clickable views are saved so unbind can detach their listeners, and unbind throws on a second
 * call because it clears target first.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class cityActivity_ViewBinding implements Unbinder {
  private cityActivity target;

  private View imgBackView;

  private View rightTxtView;

  public cityActivity_ViewBinding(cityActivity target) {
    // This form searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public cityActivity_ViewBinding(final cityActivity target, View source) {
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
    // rightTxt is bound and clickable whether or not it is visible; its visibility is set by the
    // activity code or the layout, not here.
    view = Utils.findRequiredView(source, R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, R.id.right_txt, "field 'rightTxt'", TextView.class);
    rightTxtView = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap cannot call done twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerview gets no listener here; item taps reach the activity through the adapter's own
    // listener instead.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    cityActivity target = this.target;
    // A null target means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.recyclerview = null;

    // Each listener is removed before its saved reference is dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
  }
}
