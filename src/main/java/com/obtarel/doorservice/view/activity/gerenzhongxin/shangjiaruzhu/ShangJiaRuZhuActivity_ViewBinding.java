/*
 * Binds the activity's form: title and status text, EditTexts for the entered details, a CheckBox,
 * and labels and images. Eight of the views get debounced click listeners that all call
 * onViewClicked. Views come from the decor view when the one-argument constructor is used, so the
 * content view must be set first. Each clickable view is also stored here so unbind can detach its
 * listener after nulling the activity's fields, and unbind works only once.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.shangjiaruzhu;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class ShangJiaRuZhuActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which the check in unbind relies on.
   */
  private ShangJiaRuZhuActivity target;

  /**
   * Kept per clickable view so unbind can remove the listener that captures the activity.
   */
  private View imgBackClickView;

  private View tvDianpuLeibieClickView;

  private View imgShangpumentouClickView;

  private View imgShenfenzhengZhengmianClickView;

  private View imgShenfenzhengFanmianClickView;

  private View imgYingyezhizhaoClickView;

  private View tvTongyiClickView;

  private View btnQuerenshenqingClickView;

  /**
   * Binds against getWindow().getDecorView(), so the activity's layout must be in place before
   * this runs.
   */
  public ShangJiaRuZhuActivity_ViewBinding(ShangJiaRuZhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShangJiaRuZhuActivity_ViewBinding(final ShangJiaRuZhuActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this field-and-method description if img_back is missing,
    // so the layout must contain every id bound below.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debounced listener ignores a click that arrives while a previous debounced click is
    // still pending, so a double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.edDianpuMingcheng = Utils.findRequiredViewAsType(source, R.id.ed_dianpu_mingcheng, "field 'edDianpuMingcheng'", EditText.class);
    // The CheckBox gets no listener here; its checked state is reachable only through this field
    // while bound.
    target.checkboxTongyi = Utils.findRequiredViewAsType(source, R.id.checkbox_tongyi, "field 'checkboxTongyi'", CheckBox.class);
    // Unlike the other TextViews in this block, tvDianpuLeibie also responds to clicks through the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.tv_dianpu_leibie, "field 'tvDianpuLeibie' and method 'onViewClicked'");
    target.tvDianpuLeibie = Utils.castView(view, R.id.tv_dianpu_leibie, "field 'tvDianpuLeibie'", TextView.class);
    tvDianpuLeibieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShangpumentou = Utils.findRequiredViewAsType(source, R.id.tv_shangpumentou, "field 'tvShangpumentou'", TextView.class);
    target.tvShenfenzhengZhengmian = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzheng_zhengmian, "field 'tvShenfenzhengZhengmian'", TextView.class);
    target.tvShenfenzhengFanmian = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzheng_fanmian, "field 'tvShenfenzhengFanmian'", TextView.class);
    target.tvYingyezhizhao = Utils.findRequiredViewAsType(source, R.id.tv_yingyezhizhao, "field 'tvYingyezhizhao'", TextView.class);
    target.edXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.ed_xiangxidizhi, "field 'edXiangxidizhi'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.ed_shenfenzhenghao, "field 'edShenfenzhenghao'", EditText.class);
    target.edLianxifangshi = Utils.findRequiredViewAsType(source, R.id.ed_lianxifangshi, "field 'edLianxifangshi'", EditText.class);
    target.edDianpuJianjie = Utils.findRequiredViewAsType(source, R.id.ed_dianpu_jianjie, "field 'edDianpuJianjie'", EditText.class);
    // The four image views are both shown and clickable. Each one stores its view for unbind and
    // routes to onViewClicked, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.img_shangpumentou, "field 'imgShangpumentou' and method 'onViewClicked'");
    target.imgShangpumentou = Utils.castView(view, R.id.img_shangpumentou, "field 'imgShangpumentou'", ImageView.class);
    imgShangpumentouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shenfenzheng_zhengmian, "field 'imgShenfenzhengZhengmian' and method 'onViewClicked'");
    target.imgShenfenzhengZhengmian = Utils.castView(view, R.id.img_shenfenzheng_zhengmian, "field 'imgShenfenzhengZhengmian'", ImageView.class);
    imgShenfenzhengZhengmianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shenfenzheng_fanmian, "field 'imgShenfenzhengFanmian' and method 'onViewClicked'");
    target.imgShenfenzhengFanmian = Utils.castView(view, R.id.img_shenfenzheng_fanmian, "field 'imgShenfenzhengFanmian'", ImageView.class);
    imgShenfenzhengFanmianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_yingyezhizhao, "field 'imgYingyezhizhao' and method 'onViewClicked'");
    target.imgYingyezhizhao = Utils.castView(view, R.id.img_yingyezhizhao, "field 'imgYingyezhizhao'", ImageView.class);
    imgYingyezhizhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi' and method 'onViewClicked'");
    target.tvTongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tvTongyi'", TextView.class);
    tvTongyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to Button, so the layout's view must be a Button or a subclass of one, or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.btn_querenshenqing, "field 'btnQuerenshenqing' and method 'onViewClicked'");
    target.btnQuerenshenqing = Utils.castView(view, R.id.btn_querenshenqing, "field 'btnQuerenshenqing'", Button.class);
    btnQuerenshenqingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShangJiaRuZhuActivity target = this.target;
    // A second unbind finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field by field; a view added there needs its own null assignment
    // here.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.edDianpuMingcheng = null;
    target.checkboxTongyi = null;
    target.tvDianpuLeibie = null;
    target.tvShangpumentou = null;
    target.tvShenfenzhengZhengmian = null;
    target.tvShenfenzhengFanmian = null;
    target.tvYingyezhizhao = null;
    target.edXiangxidizhi = null;
    target.edName = null;
    target.edShenfenzhenghao = null;
    target.edLianxifangshi = null;
    target.edDianpuJianjie = null;
    target.imgShangpumentou = null;
    target.imgShenfenzhengZhengmian = null;
    target.imgShenfenzhengFanmian = null;
    target.imgYingyezhizhao = null;
    target.tvTongyi = null;
    target.btnQuerenshenqing = null;

    // Detaches each listener so the retained views stop referencing the activity, then drops the
    // views themselves.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvDianpuLeibieClickView.setOnClickListener(null);
    tvDianpuLeibieClickView = null;
    imgShangpumentouClickView.setOnClickListener(null);
    imgShangpumentouClickView = null;
    imgShenfenzhengZhengmianClickView.setOnClickListener(null);
    imgShenfenzhengZhengmianClickView = null;
    imgShenfenzhengFanmianClickView.setOnClickListener(null);
    imgShenfenzhengFanmianClickView = null;
    imgYingyezhizhaoClickView.setOnClickListener(null);
    imgYingyezhizhaoClickView = null;
    tvTongyiClickView.setOnClickListener(null);
    tvTongyiClickView = null;
    btnQuerenshenqingClickView.setOnClickListener(null);
    btnQuerenshenqingClickView = null;
  }
}
