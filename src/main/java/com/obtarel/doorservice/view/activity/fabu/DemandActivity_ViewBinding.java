/*
 * Looks up DemandActivity's views in its layout, stores them in the activity's fields, and sends
 * clicks on twelve of them to the activity's single onClick(View). That method has to tell the
 * clicks apart by the view it receives. Each clickable view is also kept in a field here, so
 * unbind can detach its listener after the activity's own references are cleared. A binding lives
 * from construction to one unbind call, and the activity's bound fields are non-null only in that
 * window.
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

public class DemandActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private DemandActivity target;

  /**
   * Kept apart from target.imgBack because unbind nulls the activity's fields first and still
   * needs these views to remove listeners; the same holds for the eleven fields below.
   */
  private View imgBackClickable;
  private View fabuSpinner1Clickable;
  private View fabuSpinner2Clickable;
  private View fabuText3Clickable;
  private View fabuDemandDingweiClickable;
  private View fabuDemandMoneyClickable;
  private View fabuJian1Clickable;
  private View fabuJia1Clickable;
  private View fabuJian2Clickable;
  private View fabuJia2Clickable;
  private View fabuDemandFabuClickable;
  private View fabuDemandChooseClickable;

  /**
   * Uses the window's decor view as the search root, so every id below must be present in the
   * activity's content once its layout is set; calling this earlier makes the required lookups
   * fail.
   */
  public DemandActivity_ViewBinding(DemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup eagerly. Utils.findRequiredView throws IllegalStateException naming the
   * quoted field when an id is missing, and castView or findRequiredViewAsType throws when the
   * view is not of the stated class. A layout change that drops or retypes one of these ids
   * therefore fails here, not later inside the activity.
   */
  public DemandActivity_ViewBinding(final DemandActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup serves both the typed field assignment and the
    // listener registration.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickable = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap reaches onClick once; the other eleven listeners below
    // forward the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onClick must branch on its id to know which
        // control was pressed.
        target.onClick(p0);
      }
    });
    // Views without a listener go through findRequiredViewAsType, which does the lookup and the
    // type check in one call; they are not kept in this class, and unbind only nulls them on the
    // activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fabu_spinner1, "field 'fabuSpinner1' and method 'onClick'");
    target.fabuSpinner1 = Utils.castView(view, R.id.fabu_spinner1, "field 'fabuSpinner1'", TextView.class);
    fabuSpinner1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_spinner2, "field 'fabuSpinner2' and method 'onClick'");
    target.fabuSpinner2 = Utils.castView(view, R.id.fabu_spinner2, "field 'fabuSpinner2'", TextView.class);
    fabuSpinner2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_text_3, "field 'fabuText3' and method 'onClick'");
    target.fabuText3 = Utils.castView(view, R.id.fabu_text_3, "field 'fabuText3'", TextView.class);
    fabuText3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_demand_dingwei, "field 'fabuDemandDingwei' and method 'onClick'");
    target.fabuDemandDingwei = Utils.castView(view, R.id.fabu_demand_dingwei, "field 'fabuDemandDingwei'", TextView.class);
    fabuDemandDingweiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fabuDemandRecyclerview = Utils.findRequiredViewAsType(source, R.id.fabu_demand_recyclerview, "field 'fabuDemandRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabu_demand_money, "field 'fabuDemandMoney' and method 'onClick'");
    target.fabuDemandMoney = Utils.castView(view, R.id.fabu_demand_money, "field 'fabuDemandMoney'", TextView.class);
    fabuDemandMoneyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_jian1, "field 'fabuJian1' and method 'onClick'");
    target.fabuJian1 = Utils.castView(view, R.id.fabu_jian1, "field 'fabuJian1'", TextView.class);
    fabuJian1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fabuBi is bound as an EditText, like fabuDou below, unlike the TextView controls on either
    // side of it.
    target.fabuBi = Utils.findRequiredViewAsType(source, R.id.fabu_bi, "field 'fabuBi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_jia1, "field 'fabuJia1' and method 'onClick'");
    target.fabuJia1 = Utils.castView(view, R.id.fabu_jia1, "field 'fabuJia1'", TextView.class);
    fabuJia1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fabuDemandShenghuobi = Utils.findRequiredViewAsType(source, R.id.fabu_demand_shenghuobi, "field 'fabuDemandShenghuobi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabu_jian2, "field 'fabuJian2' and method 'onClick'");
    target.fabuJian2 = Utils.castView(view, R.id.fabu_jian2, "field 'fabuJian2'", TextView.class);
    fabuJian2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fabuDou = Utils.findRequiredViewAsType(source, R.id.fabu_dou, "field 'fabuDou'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_jia2, "field 'fabuJia2' and method 'onClick'");
    target.fabuJia2 = Utils.castView(view, R.id.fabu_jia2, "field 'fabuJia2'", TextView.class);
    fabuJia2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fabuDemandShenghuodou = Utils.findRequiredViewAsType(source, R.id.fabu_demand_shenghuodou, "field 'fabuDemandShenghuodou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabu_demand_fabu, "field 'fabuDemandFabu' and method 'onClick'");
    // The only Button among the bound views; its click goes to the same onClick as the others.
    target.fabuDemandFabu = Utils.castView(view, R.id.fabu_demand_fabu, "field 'fabuDemandFabu'", Button.class);
    fabuDemandFabuClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Four EditText fields bound without listeners; the activity reads their contents itself.
    target.fabuDemandTitle = Utils.findRequiredViewAsType(source, R.id.fabu_demand_title, "field 'fabuDemandTitle'", EditText.class);
    target.fabuDemandAddress = Utils.findRequiredViewAsType(source, R.id.fabu_demand_address, "field 'fabuDemandAddress'", EditText.class);
    target.fabuDemandPhone = Utils.findRequiredViewAsType(source, R.id.fabu_demand_phone, "field 'fabuDemandPhone'", EditText.class);
    target.fabuDemandRemark = Utils.findRequiredViewAsType(source, R.id.fabu_demand_remark, "field 'fabuDemandRemark'", EditText.class);
    // Bound as ImageView, so castView throws if the layout gives this id any other view type.
    view = Utils.findRequiredView(source, R.id.fabu_demand_choose, "field 'fabuDemandChoose' and method 'onClick'");
    target.fabuDemandChoose = Utils.castView(view, R.id.fabu_demand_choose, "field 'fabuDemandChoose'", ImageView.class);
    fabuDemandChooseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest of the work, which makes any
    // second call hit the exception below.
    DemandActivity target = this.target;
    // Thrown when unbind runs twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that touches these fields gets null, so bound
    // views may only be used between bind and unbind.
    target.imgBack = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.fabuSpinner1 = null;
    target.fabuSpinner2 = null;
    target.fabuText3 = null;
    target.fabuDemandDingwei = null;
    target.fabuDemandRecyclerview = null;
    target.fabuDemandMoney = null;
    target.fabuJian1 = null;
    target.fabuBi = null;
    target.fabuJia1 = null;
    target.fabuDemandShenghuobi = null;
    target.fabuJian2 = null;
    target.fabuDou = null;
    target.fabuJia2 = null;
    target.fabuDemandShenghuodou = null;
    target.fabuDemandFabu = null;
    target.fabuDemandTitle = null;
    target.fabuDemandAddress = null;
    target.fabuDemandPhone = null;
    target.fabuDemandRemark = null;
    target.fabuDemandChoose = null;

    // Each listener is removed before its field is dropped. The anonymous listener captures
    // target, so leaving it on a view that outlives the activity would keep the activity
    // reachable.
    imgBackClickable.setOnClickListener(null);
    imgBackClickable = null;
    fabuSpinner1Clickable.setOnClickListener(null);
    fabuSpinner1Clickable = null;
    fabuSpinner2Clickable.setOnClickListener(null);
    fabuSpinner2Clickable = null;
    fabuText3Clickable.setOnClickListener(null);
    fabuText3Clickable = null;
    fabuDemandDingweiClickable.setOnClickListener(null);
    fabuDemandDingweiClickable = null;
    fabuDemandMoneyClickable.setOnClickListener(null);
    fabuDemandMoneyClickable = null;
    fabuJian1Clickable.setOnClickListener(null);
    fabuJian1Clickable = null;
    fabuJia1Clickable.setOnClickListener(null);
    fabuJia1Clickable = null;
    fabuJian2Clickable.setOnClickListener(null);
    fabuJian2Clickable = null;
    fabuJia2Clickable.setOnClickListener(null);
    fabuJia2Clickable = null;
    fabuDemandFabuClickable.setOnClickListener(null);
    fabuDemandFabuClickable = null;
    fabuDemandChooseClickable.setOnClickListener(null);
    fabuDemandChooseClickable = null;
  }
}
