/*
 * Links WoDeBaoZhengJinActivity's fields to layout views and sends clicks on the back icon, the
 * return text and the left and right tabs to onViewClicked. The constructor finds and casts each
 * required view, then assigns it to the activity. It keeps the four clickable views so unbind can
 * detach their listeners. unbind nulls every field and listener and throws if called a second
 * time.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class WoDeBaoZhengJinActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it becomes null after unbind, which is how a repeat unbind is
   * detected.
   */
  private WoDeBaoZhengJinActivity target;

  /**
   * Kept apart from the activity's own fields so that unbind can still remove the listener after
   * those fields are cleared.
   */
  private View imgBackView;

  private View tvTuihuiyueView;

  private View leftView;

  private View rightView;

  public WoDeBaoZhengJinActivity_ViewBinding(WoDeBaoZhengJinActivity target) {
    // The decor view is used as the search root, so every view in the activity's layout is
    // reachable by id.
    this(target, target.getWindow().getDecorView());
  }

  public WoDeBaoZhengJinActivity_ViewBinding(final WoDeBaoZhengJinActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no view with this id; the text names both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap on
    // return sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in a single call, with no listener attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tvYuE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuihuiyue, "field 'tvTuihuiyue' and method 'onViewClicked'");
    target.tvTuihuiyue = Utils.castView(view, R.id.tv_tuihuiyue, "field 'tvTuihuiyue'", TextView.class);
    tvTuihuiyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaozhengjinShuoming = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin_shuoming, "field 'tvBaozhengjinShuoming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two underline images are switched between visible and invisible by onViewClicked to mark
    // the active tab.
    target.douUnderLine = Utils.findRequiredViewAsType(source, R.id.dou_under_line, "field 'douUnderLine'", ImageView.class);
    target.biUnderLine = Utils.findRequiredViewAsType(source, R.id.bi_under_line, "field 'biUnderLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    WoDeBaoZhengJinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails the check above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvYuE = null;
    target.tvTuihuiyue = null;
    target.tvBaozhengjinShuoming = null;
    target.left = null;
    target.right = null;
    target.douUnderLine = null;
    target.biUnderLine = null;

    // Removing each listener releases the reference to the activity that it captured through
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvTuihuiyueView.setOnClickListener(null);
    tvTuihuiyueView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
