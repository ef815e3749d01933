/*
 * Connects WoDeQianBaoActivity's view fields to views looked up under a root view, and routes
 * clicks on seven of them to onViewClicked. Clickable views are found with findRequiredView and
 * castView and also kept in their own fields. The other views are bound in one step with
 * findRequiredViewAsType. unbind clears every target field and detaches each stored listener, so
 * the binding can be used once only.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class WoDeQianBaoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private WoDeQianBaoActivity target;

  /**
   * Clickable views are held here so unbind can detach their listeners after the target's fields
   * have been nulled.
   */
  private View imgBackClickView;

  private View tvSaveClickView;

  private View tvClickShenghuobiClickView;

  private View tvClickShenghuodouClickView;

  private View tvChongzhiClickView;

  private View tvTixianClickView;

  private View imgYinhangkaClickView;

  public WoDeQianBaoActivity_ViewBinding(WoDeQianBaoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WoDeQianBaoActivity_ViewBinding(final WoDeQianBaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method when the id is missing
    // from the layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous click's
    // re-enable has been posted to the main thread, so a rapid double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are looked up and type-checked in one call, and no reference is kept
    // beyond the target field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_shenghuobi, "field 'tvClickShenghuobi' and method 'onViewClicked'");
    target.tvClickShenghuobi = Utils.castView(view, R.id.tv_click_shenghuobi, "field 'tvClickShenghuobi'", TextView.class);
    tvClickShenghuobiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_shenghuodou, "field 'tvClickShenghuodou' and method 'onViewClicked'");
    target.tvClickShenghuodou = Utils.castView(view, R.id.tv_click_shenghuodou, "field 'tvClickShenghuodou'", TextView.class);
    tvClickShenghuodouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tvYuE'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvBeizhu1 = Utils.findRequiredViewAsType(source, R.id.tv_beizhu1, "field 'tvBeizhu1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    tvChongzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_yinhangka, "field 'imgYinhangka' and method 'onViewClicked'");
    target.imgYinhangka = Utils.castView(view, R.id.img_yinhangka, "field 'imgYinhangka'", ImageView.class);
    imgYinhangkaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.biUnderLine = Utils.findRequiredViewAsType(source, R.id.bi_under_line, "field 'biUnderLine'", ImageView.class);
    target.douUnderLine = Utils.findRequiredViewAsType(source, R.id.dou_under_line, "field 'douUnderLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    WoDeQianBaoActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field in the activity is null, so code that runs later, such as
    // a network callback touching tvYuE, must not use them.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.tvClickShenghuobi = null;
    target.tvClickShenghuodou = null;
    target.tvYuE = null;
    target.tvBeizhu = null;
    target.tvBeizhu1 = null;
    target.tvChongzhi = null;
    target.tvTixian = null;
    target.imgYinhangka = null;
    target.recycler = null;
    target.biUnderLine = null;
    target.douUnderLine = null;

    // Listeners are removed through the stored view references because the target's fields are
    // already null at this point.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvClickShenghuobiClickView.setOnClickListener(null);
    tvClickShenghuobiClickView = null;
    tvClickShenghuodouClickView.setOnClickListener(null);
    tvClickShenghuodouClickView = null;
    tvChongzhiClickView.setOnClickListener(null);
    tvChongzhiClickView = null;
    tvTixianClickView.setOnClickListener(null);
    tvTixianClickView = null;
    imgYinhangkaClickView.setOnClickListener(null);
    imgYinhangkaClickView = null;
  }
}
