/*
 * Binds the activity's title bar, an image, an EditText, a button and a RecyclerView. Clicks on
 * the back image, the add image and the yes button go, debounced, to the activity's onClick. The
 * one-argument constructor reads the window's decor view, so the content view must be set first.
 * unbind nulls every bound field and detaches the three listeners, and calling it a second time
 * throws IllegalStateException.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.fuwu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class WanChengShuoMing3Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are gone.
   */
  private WanChengShuoMing3Activity target;

  private View imgBackClickView;

  private View addClickView;

  private View yesClickView;

  public WanChengShuoMing3Activity_ViewBinding(WanChengShuoMing3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WanChengShuoMing3Activity_ViewBinding(final WanChengShuoMing3Activity target, View source) {
    this.target = target;

    View view;
    // These listeners call onClick rather than onViewClicked, so the activity's onClick must
    // handle all three clickable views and tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rightTxt and rightImg are bound for the activity's use but get no listener.
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", Button.class);
    yesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WanChengShuoMing3Activity target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.add = null;
    target.edit = null;
    target.yes = null;
    target.recyclerview = null;

    // Removes the listeners that capture the activity, then drops the stored views.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    yesClickView.setOnClickListener(null);
    yesClickView = null;
  }
}
