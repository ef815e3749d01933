/*
 * Wires FuWuYiWanFinshActivity to its layout. The constructor looks up each @BindView field by id
 * inside a root view, casts it, and stores it on the activity. For the four views that carry the
 * click method, it also keeps the view and sends its clicks to onViewClicked. unbind undoes all of
 * it: it nulls the activity's fields, then removes and forgets the four listeners. It may be
 * called only once.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.fuwu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class FuWuYiWanFinshActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FuWuYiWanFinshActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same goes for the next three
   * fields.
   */
  private View imgBackClick;
  private View imgIconClick;
  private View relativeClick;
  private View querenClick;

  public FuWuYiWanFinshActivity_ViewBinding(FuWuYiWanFinshActivity target) {
    // With no root given, lookups search the activity window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public FuWuYiWanFinshActivity_ViewBinding(final FuWuYiWanFinshActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The raw View is kept here because
    // it also gets the click listener, and casting happens afterwards.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // DebouncingOnClickListener drops rapid repeat taps and then passes the tapped view to
    // onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields have no click handler, so lookup and cast happen in one call, and it throws if
    // the view is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.tvXuqiuName = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu_name, "field 'tvXuqiuName'", TextView.class);
    target.tvXuqiuLeixing = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu_leixing, "field 'tvXuqiuLeixing'", TextView.class);
    target.tvXuqiuJineng = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu_jineng, "field 'tvXuqiuJineng'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvJiageShenghuobi = Utils.findRequiredViewAsType(source, R.id.tv_jiage_shenghuobi, "field 'tvJiageShenghuobi'", TextView.class);
    target.tvJiageShenghuodou = Utils.findRequiredViewAsType(source, R.id.tv_jiage_shenghuodou, "field 'tvJiageShenghuodou'", TextView.class);
    target.tvDingdanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'", TextView.class);
    target.tvDingdanTime = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_time, "field 'tvDingdanTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
    target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    imgIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiedanrenName = Utils.findRequiredViewAsType(source, R.id.tv_jiedanren_name, "field 'tvJiedanrenName'", TextView.class);
    target.tvJiedanrenSex = Utils.findRequiredViewAsType(source, R.id.tv_jiedanren_sex, "field 'tvJiedanrenSex'", TextView.class);
    target.tvJiedanrenShengao = Utils.findRequiredViewAsType(source, R.id.tv_jiedanren_shengao, "field 'tvJiedanrenShengao'", TextView.class);
    target.tvFuwurenyuanAddress = Utils.findRequiredViewAsType(source, R.id.tv_fuwurenyuan_address, "field 'tvFuwurenyuanAddress'", TextView.class);
    target.tvLianxiDianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxi_dianhua, "field 'tvLianxiDianhua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_dingdanwangchengshuoming, "field 'relativeDingdanwangchengshuoming' and method 'onViewClicked'");
    target.relativeDingdanwangchengshuoming = Utils.castView(view, R.id.relative_dingdanwangchengshuoming, "field 'relativeDingdanwangchengshuoming'", RelativeLayout.class);
    relativeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_querenwancheng, "field 'btnQuerenwancheng' and method 'onViewClicked'");
    target.btnQuerenwancheng = Utils.castView(view, R.id.btn_querenwancheng, "field 'btnQuerenwancheng'", Button.class);
    querenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four fields come last, but their order does not matter because each lookup stands
    // alone.
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.xueli = Utils.findRequiredViewAsType(source, R.id.xueli, "field 'xueli'", TextView.class);
    target.fuwurenXinxi = Utils.findRequiredViewAsType(source, R.id.fuwuren_xinxi, "field 'fuwurenXinxi'", TextView.class);
  }

  @Override
  public void unbind() {
    FuWuYiWanFinshActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above also trips if a later step in this method throws.
    this.target = null;

    // Nulling the fields stops the activity from holding the view tree after it is unbound.
    target.imgBack = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.tvXuqiuName = null;
    target.tvXuqiuLeixing = null;
    target.tvXuqiuJineng = null;
    target.tvBeizhu = null;
    target.tvJiageShenghuobi = null;
    target.tvJiageShenghuodou = null;
    target.tvDingdanbianhao = null;
    target.tvDingdanTime = null;
    target.imgIcon = null;
    target.tvJiedanrenName = null;
    target.tvJiedanrenSex = null;
    target.tvJiedanrenShengao = null;
    target.tvFuwurenyuanAddress = null;
    target.tvLianxiDianhua = null;
    target.relativeDingdanwangchengshuoming = null;
    target.btnQuerenwancheng = null;
    target.vip = null;
    target.age = null;
    target.xueli = null;
    target.fuwurenXinxi = null;

    // Removing the listeners drops the anonymous callbacks, which hold a reference to the
    // activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    imgIconClick.setOnClickListener(null);
    imgIconClick = null;
    relativeClick.setOnClickListener(null);
    relativeClick = null;
    querenClick.setOnClickListener(null);
    querenClick = null;
  }
}
