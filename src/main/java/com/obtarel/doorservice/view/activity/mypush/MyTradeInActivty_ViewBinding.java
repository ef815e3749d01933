/*
 * Connects MyTradeInActivty to its layout. Each of the four fields is found by id and cast to its
 * declared type, and the back image gets a debouncing listener that calls onViewClicked. unbind
 * releases the fields and the listener, and a second call throws.
 */
package com.obtarel.doorservice.view.activity.mypush;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import com.obtarel.doorservice.R;

public class MyTradeInActivty_ViewBinding implements Unbinder {
  private MyTradeInActivty target;

  /**
   * Kept so that unbind can still reach the back image after the activity's imgBack field is
   * nulled.
   */
  private View imgBackView;

  /**
   * Searches the activity's decor view, so this must follow setContentView.
   */
  public MyTradeInActivty_ViewBinding(MyTradeInActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTradeInActivty_ViewBinding(final MyTradeInActivty target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so that the same reference can be both cast into the field and
    // given the listener.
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
    // If the layout holds a view of another type under this id, the cast fails with this field
    // named in the message.
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layoutTab, "field 'layoutTab'", TabLayout.class);
    target.layoutViewPager = Utils.findRequiredViewAsType(source, R.id.layoutViewPager, "field 'layoutViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyTradeInActivty target = this.target;
    // A null target means unbind already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.layoutTab = null;
    target.layoutViewPager = null;

    // Removing the listener drops the view's hold on the activity, which the anonymous listener
    // captured.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
