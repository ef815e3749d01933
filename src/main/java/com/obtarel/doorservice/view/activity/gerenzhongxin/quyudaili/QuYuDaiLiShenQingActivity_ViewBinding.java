/*
 * Wires the activity's form screen. Each view id is looked up in the given root, checked against
 * the expected widget type and stored in a field of the activity. Nine of those views also get a
 * debounced click listener, and all nine call the same onViewClicked, so that method has to tell
 * them apart by the view it receives. The one-argument constructor binds against the window's
 * decor view, so it must run after the content view is set. unbind reverses both steps and may be
 * called only once.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.quyudaili;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class QuYuDaiLiShenQingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private QuYuDaiLiShenQingActivity target;

  /**
   * One field per clickable view, kept so unbind can remove each listener. The listeners capture
   * the activity, so leaving them set would keep the activity reachable from its views.
   */
  private View imgBackClickView;

  private View edAreaClickView;

  private View linearFarenfanmianzhaoClickView;

  private View linearGongsiKaihuxukezhengClickView;

  private View linearFarenzhengmianzhaoClickView;

  private View linearFarenshouchizhaoClickView;

  private View relativeSuozaiHangyeClickView;

  private View linearGongsiYingyezhizhaoClickView;

  private View btnTijiaoziliaoClickView;

  /**
   * Convenience form for binding straight to the activity. It reads getWindow().getDecorView(), so
   * calling it before setContentView finds none of the ids and fails on the first lookup.
   */
  public QuYuDaiLiShenQingActivity_ViewBinding(QuYuDaiLiShenQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuYuDaiLiShenQingActivity_ViewBinding(final QuYuDaiLiShenQingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches the view once, castView types it
    // for the field, and the same reference is stored for unbind without a second lookup.
    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // description, when the id is absent from the layout. A missing view therefore fails at bind
    // time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // A click arriving while an earlier debounced click is still pending is dropped, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are fetched and type-checked in one step; if the view's class
    // does not match the requested type, the call throws.
    target.xxArea = Utils.findRequiredViewAsType(source, R.id.xx_area, "field 'xxArea'", TextView.class);
    // Although held as a TextView rather than an EditText, this view is clickable and goes to the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.ed_area, "field 'edArea' and method 'onViewClicked'");
    target.edArea = Utils.castView(view, R.id.ed_area, "field 'edArea'", TextView.class);
    edAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xxZc = Utils.findRequiredViewAsType(source, R.id.xx_zc, "field 'xxZc'", TextView.class);
    // The EditText fields hold the entered text. After unbind they are null, so any read of them
    // must happen while bound.
    target.edZichan = Utils.findRequiredViewAsType(source, R.id.ed_zichan, "field 'edZichan'", EditText.class);
    target.xxYyzz = Utils.findRequiredViewAsType(source, R.id.xx_yyzz, "field 'xxYyzz'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_farenfanmianzhao, "field 'linearFarenfanmianzhao' and method 'onViewClicked'");
    target.linearFarenfanmianzhao = Utils.castView(view, R.id.linear_farenfanmianzhao, "field 'linearFarenfanmianzhao'", LinearLayout.class);
    linearFarenfanmianzhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.edGongsiDizhi = Utils.findRequiredViewAsType(source, R.id.ed_gongsi_dizhi, "field 'edGongsiDizhi'", EditText.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.xxKhxk = Utils.findRequiredViewAsType(source, R.id.xx_khxk, "field 'xxKhxk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_gongsi_kaihuxukezheng, "field 'linearGongsiKaihuxukezheng' and method 'onViewClicked'");
    target.linearGongsiKaihuxukezheng = Utils.castView(view, R.id.linear_gongsi_kaihuxukezheng, "field 'linearGongsiKaihuxukezheng'", LinearLayout.class);
    linearGongsiKaihuxukezhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edGongsiname = Utils.findRequiredViewAsType(source, R.id.ed_gongsiname, "field 'edGongsiname'", EditText.class);
    target.xxDgzh = Utils.findRequiredViewAsType(source, R.id.xx_dgzh, "field 'xxDgzh'", TextView.class);
    target.edDuigongZhanghu = Utils.findRequiredViewAsType(source, R.id.ed_duigong_zhanghu, "field 'edDuigongZhanghu'", EditText.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.xxFrzm = Utils.findRequiredViewAsType(source, R.id.xx_frzm, "field 'xxFrzm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_farenzhengmianzhao, "field 'linearFarenzhengmianzhao' and method 'onViewClicked'");
    target.linearFarenzhengmianzhao = Utils.castView(view, R.id.linear_farenzhengmianzhao, "field 'linearFarenzhengmianzhao'", LinearLayout.class);
    linearFarenzhengmianzhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xxFrfm = Utils.findRequiredViewAsType(source, R.id.xx_frfm, "field 'xxFrfm'", TextView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.xxFrsc = Utils.findRequiredViewAsType(source, R.id.xx_frsc, "field 'xxFrsc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_farenshouchizhao, "field 'linearFarenshouchizhao' and method 'onViewClicked'");
    target.linearFarenshouchizhao = Utils.castView(view, R.id.linear_farenshouchizhao, "field 'linearFarenshouchizhao'", LinearLayout.class);
    linearFarenshouchizhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edJiatingzhuzhi = Utils.findRequiredViewAsType(source, R.id.ed_jiatingzhuzhi, "field 'edJiatingzhuzhi'", EditText.class);
    target.edShenzhenghao = Utils.findRequiredViewAsType(source, R.id.ed_shenzhenghao, "field 'edShenzhenghao'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.xxName = Utils.findRequiredViewAsType(source, R.id.xx_name, "field 'xxName'", TextView.class);
    target.xxIdnum = Utils.findRequiredViewAsType(source, R.id.xx_idnum, "field 'xxIdnum'", TextView.class);
    target.edLianxidianhua = Utils.findRequiredViewAsType(source, R.id.ed_lianxidianhua, "field 'edLianxidianhua'", EditText.class);
    target.edJinjilianxirenGuanxi = Utils.findRequiredViewAsType(source, R.id.ed_jinjilianxiren_guanxi, "field 'edJinjilianxirenGuanxi'", EditText.class);
    target.edJinjilianxidianhua = Utils.findRequiredViewAsType(source, R.id.ed_jinjilianxidianhua, "field 'edJinjilianxidianhua'", EditText.class);
    target.xxPhone = Utils.findRequiredViewAsType(source, R.id.xx_phone, "field 'xxPhone'", TextView.class);
    target.xxCompany = Utils.findRequiredViewAsType(source, R.id.xx_company, "field 'xxCompany'", TextView.class);
    target.xxCompanyAddress = Utils.findRequiredViewAsType(source, R.id.xx_company_address, "field 'xxCompanyAddress'", TextView.class);
    target.xxHome = Utils.findRequiredViewAsType(source, R.id.xx_home, "field 'xxHome'", TextView.class);
    target.xxJjphone = Utils.findRequiredViewAsType(source, R.id.xx_jjphone, "field 'xxJjphone'", TextView.class);
    target.xxJjgx = Utils.findRequiredViewAsType(source, R.id.xx_jjgx, "field 'xxJjgx'", TextView.class);
    target.xxHy = Utils.findRequiredViewAsType(source, R.id.xx_hy, "field 'xxHy'", TextView.class);
    // The view with id relative_suozai_hangye is cast to LinearLayout, so the layout must declare
    // it as a LinearLayout or a subclass of one, or binding stops here.
    view = Utils.findRequiredView(source, R.id.relative_suozai_hangye, "field 'relativeSuozaiHangye' and method 'onViewClicked'");
    target.relativeSuozaiHangye = Utils.castView(view, R.id.relative_suozai_hangye, "field 'relativeSuozaiHangye'", LinearLayout.class);
    relativeSuozaiHangyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuozaiHangye = Utils.findRequiredViewAsType(source, R.id.tv_suozai_hangye, "field 'tvSuozaiHangye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_gongsi_yingyezhizhao, "field 'linearGongsiYingyezhizhao' and method 'onViewClicked'");
    target.linearGongsiYingyezhizhao = Utils.castView(view, R.id.linear_gongsi_yingyezhizhao, "field 'linearGongsiYingyezhizhao'", LinearLayout.class);
    linearGongsiYingyezhizhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This clickable control is typed as TextView, so a Button in the layout also binds, since
    // Button extends TextView.
    view = Utils.findRequiredView(source, R.id.btn_tijiaoziliao, "field 'btnTijiaoziliao' and method 'onViewClicked'");
    target.btnTijiaoziliao = Utils.castView(view, R.id.btn_tijiaoziliao, "field 'btnTijiaoziliao'", TextView.class);
    btnTijiaoziliaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are ordinary required lookups with no listener. A failure here still
    // throws after the listeners above have been attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.chooseType = Utils.findRequiredViewAsType(source, R.id.choose_type, "field 'chooseType'", TextView.class);
    target.enter = Utils.findRequiredViewAsType(source, R.id.enter, "field 'enter'", ImageView.class);
  }

  /**
   * Releases the views and listeners, so the activity no longer holds its views and the views no
   * longer hold the activity. It is meant to be called once.
   */
  @Override
  public void unbind() {
    QuYuDaiLiShenQingActivity target = this.target;
    // A second call finds the target already null and throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so a field added to the
    // constructor needs a matching line in this block.
    target.imgBack = null;
    target.xxArea = null;
    target.edArea = null;
    target.xxZc = null;
    target.edZichan = null;
    target.xxYyzz = null;
    target.img1 = null;
    target.linearFarenfanmianzhao = null;
    target.img4 = null;
    target.edGongsiDizhi = null;
    target.img2 = null;
    target.xxKhxk = null;
    target.linearGongsiKaihuxukezheng = null;
    target.edGongsiname = null;
    target.xxDgzh = null;
    target.edDuigongZhanghu = null;
    target.img3 = null;
    target.xxFrzm = null;
    target.linearFarenzhengmianzhao = null;
    target.xxFrfm = null;
    target.img5 = null;
    target.xxFrsc = null;
    target.linearFarenshouchizhao = null;
    target.edJiatingzhuzhi = null;
    target.edShenzhenghao = null;
    target.edName = null;
    target.xxName = null;
    target.xxIdnum = null;
    target.edLianxidianhua = null;
    target.edJinjilianxirenGuanxi = null;
    target.edJinjilianxidianhua = null;
    target.xxPhone = null;
    target.xxCompany = null;
    target.xxCompanyAddress = null;
    target.xxHome = null;
    target.xxJjphone = null;
    target.xxJjgx = null;
    target.xxHy = null;
    target.relativeSuozaiHangye = null;
    target.tvSuozaiHangye = null;
    target.linearGongsiYingyezhizhao = null;
    target.btnTijiaoziliao = null;
    target.tvTitle = null;
    target.status = null;
    target.chooseType = null;
    target.enter = null;

    // Uses the click views stored during binding, so listener removal still works after the
    // activity's fields above have been nulled.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    edAreaClickView.setOnClickListener(null);
    edAreaClickView = null;
    linearFarenfanmianzhaoClickView.setOnClickListener(null);
    linearFarenfanmianzhaoClickView = null;
    linearGongsiKaihuxukezhengClickView.setOnClickListener(null);
    linearGongsiKaihuxukezhengClickView = null;
    linearFarenzhengmianzhaoClickView.setOnClickListener(null);
    linearFarenzhengmianzhaoClickView = null;
    linearFarenshouchizhaoClickView.setOnClickListener(null);
    linearFarenshouchizhaoClickView = null;
    relativeSuozaiHangyeClickView.setOnClickListener(null);
    relativeSuozaiHangyeClickView = null;
    linearGongsiYingyezhizhaoClickView.setOnClickListener(null);
    linearGongsiYingyezhizhaoClickView = null;
    btnTijiaoziliaoClickView.setOnClickListener(null);
    btnTijiaoziliaoClickView = null;
  }
}
