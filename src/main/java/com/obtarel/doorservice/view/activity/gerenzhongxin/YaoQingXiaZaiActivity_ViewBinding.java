/*
 * Binds the invite screen's views to YaoQingXiaZaiActivity's fields, routes clicks on three of
 * them to its onViewClicked, and undoes all of it in unbind. The constructor looks each view up by
 * ID under a root view, failing if a view is absent or of the wrong type. It keeps the three
 * clickable views so their listeners can be cleared later. unbind works once, because it nulls
 * target before clearing anything.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class YaoQingXiaZaiActivity_ViewBinding implements Unbinder {
  private YaoQingXiaZaiActivity target;

  /**
   * This reference is kept only so unbind can detach the listener; tvWeixinView and
   * tvPengyouquanView serve the same role.
   */
  private View imgBackView;

  private View tvWeixinView;

  private View tvPengyouquanView;

  public YaoQingXiaZaiActivity_ViewBinding(YaoQingXiaZaiActivity target) {
    // The one-argument form searches from the activity window's decor view, so the content view
    // must already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public YaoQingXiaZaiActivity_ViewBinding(final YaoQingXiaZaiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has the ID, and castView throws if the view is not an
    // ImageView; the quoted field and method names go into the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener swallows rapid repeat clicks and forwards only the first
    // to onViewClicked, along with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so each is found and cast in one call and no
    // reference is kept for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
    target.tvJiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
    target.tvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    tvWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pengyouquan, "field 'tvPengyouquan' and method 'onViewClicked'");
    target.tvPengyouquan = Utils.castView(view, R.id.tv_pengyouquan, "field 'tvPengyouquan'", TextView.class);
    tvPengyouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YaoQingXiaZaiActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call throws
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgErweima = null;
    target.tvJiangli = null;
    target.tvWeixin = null;
    target.tvPengyouquan = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    tvPengyouquanView.setOnClickListener(null);
    tvPengyouquanView = null;
  }
}
