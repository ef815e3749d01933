/*
 * Looks up the activity's views from a root view, stores them in the activity's fields, and sends
 * clicks on the back image and the add-row layout to the activity's onViewClicked. The
 * one-argument constructor passes the window's decor view, so the activity's content view must
 * already be set or the required lookups throw. Click views are kept in fields so unbind can
 * detach their listeners. unbind clears everything once, and a second call throws
 * IllegalStateException.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class WoDeYingHangKaActivity_ViewBinding implements Unbinder {
  private WoDeYingHangKaActivity target;

  /**
   * Held only so unbind can remove the listener, which captures the activity.
   */
  private View imgBackClickView;

  private View linearTianjiayinhangkaClickView;

  public WoDeYingHangKaActivity_ViewBinding(WoDeYingHangKaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WoDeYingHangKaActivity_ViewBinding(final WoDeYingHangKaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_tianjiayinhangka, "field 'linearTianjiayinhangka' and method 'onViewClicked'");
    target.linearTianjiayinhangka = Utils.castView(view, R.id.linear_tianjiayinhangka, "field 'linearTianjiayinhangka'", LinearLayout.class);
    linearTianjiayinhangkaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WoDeYingHangKaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeat call hit the check above instead of nulling
    // the fields again.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recycler = null;
    target.linearTianjiayinhangka = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    linearTianjiayinhangkaClickView.setOnClickListener(null);
    linearTianjiayinhangkaClickView = null;
  }
}
