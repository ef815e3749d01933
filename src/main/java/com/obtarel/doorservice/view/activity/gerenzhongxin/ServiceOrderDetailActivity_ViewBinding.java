/*
 * Binds ServiceOrderDetailActivity's ten views by id. Only the back image gets a click listener,
 * which forwards to onViewClicked. The other nine are display targets, each looked up and
 * type-checked in one call. unbind clears all ten fields and the listener, and may run only once.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null to mark the binding as finished.
   */
  private ServiceOrderDetailActivity target;

  /**
   * Kept so unbind can remove the back image's listener after the activity's field is nulled.
   */
  private View imgBackView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   */
  public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceOrderDetailActivity_ViewBinding(final ServiceOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_back is missing from the layout. The message names the field and handler.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debounced listener turns rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each display view is found and cast to TextView or ImageView. A missing id or a wrong type
    // throws during construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvXuqiuName = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu_name, "field 'tvXuqiuName'", TextView.class);
    target.tvXuqiuLeixing = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu_leixing, "field 'tvXuqiuLeixing'", TextView.class);
    target.tvXuqiuJineng = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu_jineng, "field 'tvXuqiuJineng'", TextView.class);
    target.tvJiageShenghuobi = Utils.findRequiredViewAsType(source, R.id.tv_jiage_shenghuobi, "field 'tvJiageShenghuobi'", TextView.class);
    target.tvJiageShenghuodou = Utils.findRequiredViewAsType(source, R.id.tv_jiage_shenghuodou, "field 'tvJiageShenghuodou'", TextView.class);
    target.tvDingdanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'", TextView.class);
    target.tvDingdanTime = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_time, "field 'tvDingdanTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceOrderDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgIcon = null;
    target.tvXuqiuName = null;
    target.tvXuqiuLeixing = null;
    target.tvXuqiuJineng = null;
    target.tvJiageShenghuobi = null;
    target.tvJiageShenghuodou = null;
    target.tvDingdanbianhao = null;
    target.tvDingdanTime = null;

    // Removing the listener breaks the reference to the activity that the anonymous listener
    // holds.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
