/*
 * Binds SheZhiActivity's views and clicks. The one-argument constructor uses the window's decor
 * view as the search root. The two-argument constructor looks up each required id, casts it into
 * the target's field, and for the six clickable views keeps a reference and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this: it clears the
 * target, nulls its view fields and detaches every listener; a second call throws.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class SheZhiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SheZhiActivity target;

  /**
   * The six View fields are kept only so unbind can detach their listeners.
   */
  private View imgBackView;
  private View qingchuhuancunView;
  private View jianchagengxinView;
  private View zhanghaoanquanView;
  private View guanyuwomenView;
  private View tuichudengluView;

  public SheZhiActivity_ViewBinding(SheZhiActivity target) {
    // Searching from the decor view finds ids anywhere in the window, so the content layout must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SheZhiActivity_ViewBinding(final SheZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method so that error identifies the binding.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout type and the field type
    // must match.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks until its posted re-enable runs, and
    // the flag is shared by all instances, so a fast double tap across any of these views
    // dispatches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no retained reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appCahe = Utils.findRequiredViewAsType(source, R.id.appCahe, "field 'appCahe'", TextView.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_qingchuhuancun, "field 'relativeQingchuhuancun' and method 'onViewClicked'");
    target.relativeQingchuhuancun = Utils.castView(view, R.id.relative_qingchuhuancun, "field 'relativeQingchuhuancun'", RelativeLayout.class);
    qingchuhuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_jianchagengxin, "field 'relativeJianchagengxin' and method 'onViewClicked'");
    target.relativeJianchagengxin = Utils.castView(view, R.id.relative_jianchagengxin, "field 'relativeJianchagengxin'", RelativeLayout.class);
    jianchagengxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_zhanghaoanquan, "field 'relativeZhanghaoanquan' and method 'onViewClicked'");
    target.relativeZhanghaoanquan = Utils.castView(view, R.id.relative_zhanghaoanquan, "field 'relativeZhanghaoanquan'", RelativeLayout.class);
    zhanghaoanquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_guanyuwomen, "field 'relativeGuanyuwomen' and method 'onViewClicked'");
    target.relativeGuanyuwomen = Utils.castView(view, R.id.relative_guanyuwomen, "field 'relativeGuanyuwomen'", RelativeLayout.class);
    guanyuwomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuichudenglu, "field 'tvTuichudenglu' and method 'onViewClicked'");
    // The cast type follows the field's declared type, RelativeLayout, so the layout view with
    // this id must be one.
    target.tvTuichudenglu = Utils.castView(view, R.id.tv_tuichudenglu, "field 'tvTuichudenglu'", RelativeLayout.class);
    tuichudengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is copied to a local and the field cleared first, so a repeated unbind fails at the
   * null check instead of clearing twice.
   */
  @Override
  public void unbind() {
    SheZhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from its destroyed layout.
    target.imgBack = null;
    target.tvTitle = null;
    target.appCahe = null;
    target.appVersion = null;
    target.relativeQingchuhuancun = null;
    target.relativeJianchagengxin = null;
    target.relativeZhanghaoanquan = null;
    target.relativeGuanyuwomen = null;
    target.tvTuichudenglu = null;

    // Each anonymous listener captures the target, so detaching it stops the views from keeping
    // the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    qingchuhuancunView.setOnClickListener(null);
    qingchuhuancunView = null;
    jianchagengxinView.setOnClickListener(null);
    jianchagengxinView = null;
    zhanghaoanquanView.setOnClickListener(null);
    zhanghaoanquanView = null;
    guanyuwomenView.setOnClickListener(null);
    guanyuwomenView = null;
    tuichudengluView.setOnClickListener(null);
    tuichudengluView = null;
  }
}
