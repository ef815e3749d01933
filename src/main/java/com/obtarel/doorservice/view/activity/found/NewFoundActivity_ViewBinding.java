/*
 * Binds the post composer's views to NewFoundActivity fields and sends clicks on the back button
 * and the submit button to its onClick. Every view is required, so a missing id or a wrong widget
 * type throws during construction. The two clickable views are kept here so unbind can detach
 * their listeners before it clears the activity's fields.
 */
package com.obtarel.doorservice.view.activity.found;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class NewFoundActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a second unbind throw.
   */
  private NewFoundActivity target;

  private View imgBackView;

  private View foundNewBtView;

  @UiThread
  public NewFoundActivity_ViewBinding(NewFoundActivity target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFoundActivity_ViewBinding(final NewFoundActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.found_new_bt, "field 'foundNewBt' and method 'onClick'");
    target.foundNewBt = Utils.castView(view, R.id.found_new_bt, "field 'foundNewBt'", Button.class);
    foundNewBtView = view;
    // Rapid repeated taps on submit are filtered here before they reach onClick, which adds its
    // own isSubmit guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFoundActivity target = this.target;
    // Reached on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.foundNewBt = null;
    target.edContent = null;
    target.recyclerview = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // back to it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    foundNewBtView.setOnClickListener(null);
    foundNewBtView = null;
  }
}
