/*
 * Binds FaXianFragment's views by id into its fields, and hooks the right text and both tab labels
 * to the fragment's onClick through debouncing listeners. The three clickable views are kept in
 * fields so that unbind can detach their listeners after nulling the fragment's view fields.
 * Unbind works once and throws on a second call.
 */
package com.obtarel.doorservice.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FaXianFragment_ViewBinding implements Unbinder {
  private FaXianFragment target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View rightTxtClickView;

  private View messageLeftClickView;

  private View messageRightClickView;

  public FaXianFragment_ViewBinding(final FaXianFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView plus castView, rather than findRequiredViewAsType, keeps the plain View for
    // attaching the click listener; a missing id or a wrong type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.right_txt, "field 'rightTxt' and method 'onClick'");
    target.rightTxt = Utils.castView(view, R.id.right_txt, "field 'rightTxt'", TextView.class);
    rightTxtClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and forwards the rest to the
    // shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.message_faxian_left_tv, "field 'messageFaxianLeftTv' and method 'onClick'");
    target.messageFaxianLeftTv = Utils.castView(view, R.id.message_faxian_left_tv, "field 'messageFaxianLeftTv'", TextView.class);
    messageLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_faxian_right_tv, "field 'messageFaxianRightTv' and method 'onClick'");
    target.messageFaxianRightTv = Utils.castView(view, R.id.message_faxian_right_tv, "field 'messageFaxianRightTv'", TextView.class);
    messageRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.messageFaxianRecyclerview = Utils.findRequiredViewAsType(source, R.id.message_faxian_recyclerview, "field 'messageFaxianRecyclerview'", RecyclerView.class);
    target.message_faxian_dongtai = Utils.findRequiredViewAsType(source, R.id.message_faxian_dongtai, "field 'message_faxian_dongtai'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh_wrap, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layout_refresh_right = Utils.findRequiredViewAsType(source, R.id.layout_refresh_right, "field 'layout_refresh_right'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FaXianFragment target = this.target;
    // Guards against a second unbind, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.messageFaxianLeftTv = null;
    target.messageFaxianRightTv = null;
    target.messageFaxianRecyclerview = null;
    target.message_faxian_dongtai = null;
    target.smartRefreshLayout = null;
    target.layout_refresh_right = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous listeners.
    rightTxtClickView.setOnClickListener(null);
    rightTxtClickView = null;
    messageLeftClickView.setOnClickListener(null);
    messageLeftClickView = null;
    messageRightClickView.setOnClickListener(null);
    messageRightClickView = null;
  }
}
