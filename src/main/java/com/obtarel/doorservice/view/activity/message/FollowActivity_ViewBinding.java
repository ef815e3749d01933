/*
 * Binds FollowActivity's layout views into its fields and sends clicks on the back image and the
 * two message-follow text views to target.onClick, each through a debouncing listener. The
 * constructor does all lookups and wiring. unbind reverses them by clearing the activity's view
 * fields and the listeners kept in the three click-view fields, and it may run only once.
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

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  private View imgBackClickView;

  private View messageFollowLeftTvClickView;

  private View messageFollowRightTvClickView;

  /**
   * Searches from the activity's decor view, so setContentView must already have run, or the
   * required-view lookups throw.
   */
  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message raised when the id is missing
    // under source; castView reports a view of the wrong type the same way.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so that unbind can still detach the listener after it has already nulled the activity's
    // own field for this view.
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler need no saved reference, so they are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.messageFollowRecyclerview = Utils.findRequiredViewAsType(source, R.id.message_follow_recyclerview, "field 'messageFollowRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message_follow_left_tv, "field 'messageFollowLeftTv' and method 'onClick'");
    target.messageFollowLeftTv = Utils.castView(view, R.id.message_follow_left_tv, "field 'messageFollowLeftTv'", TextView.class);
    messageFollowLeftTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_follow_right_tv, "field 'messageFollowRightTv' and method 'onClick'");
    target.messageFollowRightTv = Utils.castView(view, R.id.message_follow_right_tv, "field 'messageFollowRightTv'", TextView.class);
    messageFollowRightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here and never touches views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rightImg = null;
    target.rightTxt = null;
    target.messageFollowRecyclerview = null;
    target.messageFollowLeftTv = null;
    target.messageFollowRightTv = null;

    // Each anonymous listener captures the activity as target, so removing them stops these views
    // from keeping the activity reachable.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    messageFollowLeftTvClickView.setOnClickListener(null);
    messageFollowLeftTvClickView = null;
    messageFollowRightTvClickView.setOnClickListener(null);
    messageFollowRightTvClickView = null;
  }
}
