/*
 * Binds BusinessActivity's views from the activity's layout to its fields: eighteen views, eight
 * of which route clicks to the activity's single onClick. That onClick has to dispatch on the
 * clicked view. Every lookup is required, so a layout without one of these ids, or with a view of
 * another type, makes the constructor throw before the activity can use any field. unbind may run
 * only once. It nulls all eighteen fields and removes the eight listeners, so neither the views
 * nor the listeners keep a reference to the activity.
 */
package com.obtarel.doorservice.view.activity.fabu;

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

public class BusinessActivity_ViewBinding implements Unbinder {
  private BusinessActivity target;

  /**
   * One field per clickable view, kept only so unbind can take the listener off again.
   */
  private View imgBackClickView;

  private View fabuDemandFabuClickView;

  private View fabuSpinner1ClickView;

  private View fabuText3ClickView;

  private View fabuDemandDingweiClickView;

  private View fabuJian1ClickView;

  private View fabuJia1ClickView;

  private View fabuDemandChooseClickView;

  /**
   * Takes the window's decor view as the root, so it has to run after setContentView; earlier, the
   * lookups below find nothing and throw.
   */
  public BusinessActivity_ViewBinding(BusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can capture it. Fields are filled in the
   * layout's order, and any failure stops binding at that point.
   */
  public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
    this.target = target;

    View view;
    // A plain lookup with a type check, for views the activity reads but doesn't listen to.
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    // A clickable view is found first as a plain View, so the same object can be cast into the
    // field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled, so
    // a double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fabu_demand_fabu, "field 'fabuDemandFabu' and method 'onClick'");
    target.fabuDemandFabu = Utils.castView(view, R.id.fabu_demand_fabu, "field 'fabuDemandFabu'", Button.class);
    fabuDemandFabuClickView = view;
    // Publishing goes through the same debounced onClick, so a quick double tap does not send it
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fabuDemandTitle = Utils.findRequiredViewAsType(source, R.id.fabu_demand_title, "field 'fabuDemandTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_spinner1, "field 'fabuSpinner1' and method 'onClick'");
    target.fabuSpinner1 = Utils.castView(view, R.id.fabu_spinner1, "field 'fabuSpinner1'", TextView.class);
    fabuSpinner1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_text_3, "field 'fabuText3' and method 'onClick'");
    target.fabuText3 = Utils.castView(view, R.id.fabu_text_3, "field 'fabuText3'", TextView.class);
    fabuText3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fabuDemandAddress = Utils.findRequiredViewAsType(source, R.id.fabu_demand_address, "field 'fabuDemandAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_demand_dingwei, "field 'fabuDemandDingwei' and method 'onClick'");
    target.fabuDemandDingwei = Utils.castView(view, R.id.fabu_demand_dingwei, "field 'fabuDemandDingwei'", TextView.class);
    fabuDemandDingweiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fabuDemandPhone = Utils.findRequiredViewAsType(source, R.id.fabu_demand_phone, "field 'fabuDemandPhone'", EditText.class);
    target.fabuDemandRemark = Utils.findRequiredViewAsType(source, R.id.fabu_demand_remark, "field 'fabuDemandRemark'", EditText.class);
    target.fabuBusinessMoney = Utils.findRequiredViewAsType(source, R.id.fabu_business_money, "field 'fabuBusinessMoney'", EditText.class);
    // The minus and plus controls around fabuBi are both clickable, while fabuBi itself is only a
    // bound field.
    view = Utils.findRequiredView(source, R.id.fabu_jian1, "field 'fabuJian1' and method 'onClick'");
    target.fabuJian1 = Utils.castView(view, R.id.fabu_jian1, "field 'fabuJian1'", TextView.class);
    fabuJian1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fabuBi = Utils.findRequiredViewAsType(source, R.id.fabu_bi, "field 'fabuBi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_jia1, "field 'fabuJia1' and method 'onClick'");
    target.fabuJia1 = Utils.castView(view, R.id.fabu_jia1, "field 'fabuJia1'", TextView.class);
    fabuJia1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView is bound as-is. Its adapter and layout manager are left to the activity.
    target.fabuDemandRecyclerview = Utils.findRequiredViewAsType(source, R.id.fabu_demand_recyclerview, "field 'fabuDemandRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabu_demand_choose, "field 'fabuDemandChoose' and method 'onClick'");
    target.fabuDemandChoose = Utils.castView(view, R.id.fabu_demand_choose, "field 'fabuDemandChoose'", ImageView.class);
    fabuDemandChooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once, after the activity no longer needs its views.
   */
  @Override
  public void unbind() {
    BusinessActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound.
    target.rightTxt = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.rightImg = null;
    target.fabuDemandFabu = null;
    target.fabuDemandTitle = null;
    target.fabuSpinner1 = null;
    target.fabuText3 = null;
    target.fabuDemandAddress = null;
    target.fabuDemandDingwei = null;
    target.fabuDemandPhone = null;
    target.fabuDemandRemark = null;
    target.fabuBusinessMoney = null;
    target.fabuJian1 = null;
    target.fabuBi = null;
    target.fabuJia1 = null;
    target.fabuDemandRecyclerview = null;
    target.fabuDemandChoose = null;

    // The listeners capture target, so removing them drops the views' last links to the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    fabuDemandFabuClickView.setOnClickListener(null);
    fabuDemandFabuClickView = null;
    fabuSpinner1ClickView.setOnClickListener(null);
    fabuSpinner1ClickView = null;
    fabuText3ClickView.setOnClickListener(null);
    fabuText3ClickView = null;
    fabuDemandDingweiClickView.setOnClickListener(null);
    fabuDemandDingweiClickView = null;
    fabuJian1ClickView.setOnClickListener(null);
    fabuJian1ClickView = null;
    fabuJia1ClickView.setOnClickListener(null);
    fabuJia1ClickView = null;
    fabuDemandChooseClickView.setOnClickListener(null);
    fabuDemandChooseClickView = null;
  }
}
