/*
 * Binds the activity's back image, title and list view, and sends debounced back-image clicks to
 * onViewClicked. unbind clears the three fields and that single listener, and a second unbind
 * throws IllegalStateException.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.shangjiaruzhu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class XuanZeShangPuFuWuLeiXingActivity_ViewBinding implements Unbinder {
  private XuanZeShangPuFuWuLeiXingActivity target;

  /**
   * Unlike the ClickView-named fields elsewhere, this name has no suffix, but it plays the same
   * part: it is kept so unbind can detach the listener that holds the activity.
   */
  private View imgBackView;

  public XuanZeShangPuFuWuLeiXingActivity_ViewBinding(XuanZeShangPuFuWuLeiXingActivity target) {
    // Uses the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public XuanZeShangPuFuWuLeiXingActivity_ViewBinding(final XuanZeShangPuFuWuLeiXingActivity target, View source) {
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
    // No listener is attached to the ListView here.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    XuanZeShangPuFuWuLeiXingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.listview = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
