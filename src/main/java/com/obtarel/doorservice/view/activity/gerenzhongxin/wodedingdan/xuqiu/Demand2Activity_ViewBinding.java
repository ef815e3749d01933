/*
 * Wires the views of a Demand2Activity layout into the activity's fields, routes clicks on twelve
 * of them to the activity's single onClick(View), and undoes both in unbind. The constructor looks
 * up each required id under the source view, casts it to the declared widget type and assigns it.
 * It fails at bind time if any id is absent or has the wrong type. Each clickable view is also
 * kept in a private field here, because unbind needs those references to detach the listeners
 * after the activity's own fields are nulled. Binding must happen after the layout is set, and
 * unbind can run only once.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.xuqiu;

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

/**
 * Holds the bound activity in target, which unbind uses both as the source of fields to clear and
 * as the guard against a second unbind.
 */
public class Demand2Activity_ViewBinding implements Unbinder {
  private Demand2Activity target;

  /**
   * The twelve clickable views are kept here only so unbind can set their listeners to null; views
   * without a listener need no such field, since only the activity's field holds them.
   */
  private View imgBackView;

  private View fabuSpinner1View;

  private View fabuSpinner2View;

  private View fabuText3View;

  private View fabuDemandDingweiView;

  private View fabuDemandMoneyView;

  private View fabuJian1View;

  private View fabuJia1View;

  private View fabuJian2View;

  private View fabuJia2View;

  private View fabuDemandFabuView;

  private View fabuDemandChooseView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity window;
   * the content view must already be set or every lookup fails.
   */
  public Demand2Activity_ViewBinding(Demand2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search from; target is final so the anonymous listeners below can call back
   * into it.
   */
  public Demand2Activity_ViewBinding(final Demand2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method if the
    // id is not under source, so a layout edit that drops an id fails here rather than with a
    // later NullPointerException.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks the found view against ImageView and reports the same description on
    // mismatch; the typed result goes into the activity's field while the untyped view is saved
    // for unbind.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a second click that lands before its reset is posted back to
    // the main thread, so a quick double tap reaches onClick once; all twelve views share that
    // onClick, which receives the clicked view so it can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType only get a field, with no listener and no reference
    // saved in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fabu_spinner1, "field 'fabuSpinner1' and method 'onClick'");
    target.fabuSpinner1 = Utils.castView(view, R.id.fabu_spinner1, "field 'fabuSpinner1'", TextView.class);
    fabuSpinner1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_spinner2, "field 'fabuSpinner2' and method 'onClick'");
    target.fabuSpinner2 = Utils.castView(view, R.id.fabu_spinner2, "field 'fabuSpinner2'", TextView.class);
    fabuSpinner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_text_3, "field 'fabuText3' and method 'onClick'");
    target.fabuText3 = Utils.castView(view, R.id.fabu_text_3, "field 'fabuText3'", TextView.class);
    fabuText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_demand_dingwei, "field 'fabuDemandDingwei' and method 'onClick'");
    target.fabuDemandDingwei = Utils.castView(view, R.id.fabu_demand_dingwei, "field 'fabuDemandDingwei'", TextView.class);
    fabuDemandDingweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound as a RecyclerView only; no adapter or layout manager is set on it here.
    target.fabuDemandRecyclerview = Utils.findRequiredViewAsType(source, R.id.fabu_demand_recyclerview, "field 'fabuDemandRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabu_demand_money, "field 'fabuDemandMoney' and method 'onClick'");
    target.fabuDemandMoney = Utils.castView(view, R.id.fabu_demand_money, "field 'fabuDemandMoney'", TextView.class);
    fabuDemandMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_jian1, "field 'fabuJian1' and method 'onClick'");
    target.fabuJian1 = Utils.castView(view, R.id.fabu_jian1, "field 'fabuJian1'", TextView.class);
    fabuJian1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fabuBi is cast to EditText, unlike the TextView plus and minus views around it, so the
    // layout element with this id must be an EditText or subclass.
    target.fabuBi = Utils.findRequiredViewAsType(source, R.id.fabu_bi, "field 'fabuBi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_jia1, "field 'fabuJia1' and method 'onClick'");
    target.fabuJia1 = Utils.castView(view, R.id.fabu_jia1, "field 'fabuJia1'", TextView.class);
    fabuJia1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fabuDemandShenghuobi = Utils.findRequiredViewAsType(source, R.id.fabu_demand_shenghuobi, "field 'fabuDemandShenghuobi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabu_jian2, "field 'fabuJian2' and method 'onClick'");
    target.fabuJian2 = Utils.castView(view, R.id.fabu_jian2, "field 'fabuJian2'", TextView.class);
    fabuJian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fabuDou = Utils.findRequiredViewAsType(source, R.id.fabu_dou, "field 'fabuDou'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_jia2, "field 'fabuJia2' and method 'onClick'");
    target.fabuJia2 = Utils.castView(view, R.id.fabu_jia2, "field 'fabuJia2'", TextView.class);
    fabuJia2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fabuDemandShenghuodou = Utils.findRequiredViewAsType(source, R.id.fabu_demand_shenghuodou, "field 'fabuDemandShenghuodou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabu_demand_fabu, "field 'fabuDemandFabu' and method 'onClick'");
    // fabuDemandFabu is cast to Button, so a plain TextView with this id in the layout would fail
    // the cast at bind time.
    target.fabuDemandFabu = Utils.castView(view, R.id.fabu_demand_fabu, "field 'fabuDemandFabu'", Button.class);
    fabuDemandFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four EditText fields get no listener here, only the field assignment.
    target.fabuDemandTitle = Utils.findRequiredViewAsType(source, R.id.fabu_demand_title, "field 'fabuDemandTitle'", EditText.class);
    target.fabuDemandAddress = Utils.findRequiredViewAsType(source, R.id.fabu_demand_address, "field 'fabuDemandAddress'", EditText.class);
    target.fabuDemandPhone = Utils.findRequiredViewAsType(source, R.id.fabu_demand_phone, "field 'fabuDemandPhone'", EditText.class);
    target.fabuDemandRemark = Utils.findRequiredViewAsType(source, R.id.fabu_demand_remark, "field 'fabuDemandRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_demand_choose, "field 'fabuDemandChoose' and method 'onClick'");
    target.fabuDemandChoose = Utils.castView(view, R.id.fabu_demand_choose, "field 'fabuDemandChoose'", ImageView.class);
    fabuDemandChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so this call can still null the
    // activity's fields while a second call sees null and throws.
    Demand2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any activity code that
    // touches these fields after unbind gets a NullPointerException.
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

    // Removing each listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep alive; the saved field is nulled right after because this binding
    // is finished.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    fabuSpinner1View.setOnClickListener(null);
    fabuSpinner1View = null;
    fabuSpinner2View.setOnClickListener(null);
    fabuSpinner2View = null;
    fabuText3View.setOnClickListener(null);
    fabuText3View = null;
    fabuDemandDingweiView.setOnClickListener(null);
    fabuDemandDingweiView = null;
    fabuDemandMoneyView.setOnClickListener(null);
    fabuDemandMoneyView = null;
    fabuJian1View.setOnClickListener(null);
    fabuJian1View = null;
    fabuJia1View.setOnClickListener(null);
    fabuJia1View = null;
    fabuJian2View.setOnClickListener(null);
    fabuJian2View = null;
    fabuJia2View.setOnClickListener(null);
    fabuJia2View = null;
    fabuDemandFabuView.setOnClickListener(null);
    fabuDemandFabuView = null;
    fabuDemandChooseView.setOnClickListener(null);
    fabuDemandChooseView = null;
  }
}
