/*
 * Connects WoDeHuiYuanActivity's view fields to the widgets in its layout and routes clicks on
 * seven of those widgets to the activity's onViewClicked(View). The constructor looks up each id
 * under a root view, casts it to the field's declared type and stores it on the activity. For each
 * clickable widget it also keeps a second reference in a private field. unbind reverses this: it
 * nulls all twenty-two activity fields, then removes the listeners through those private
 * references, and it may run only once per binding.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class WoDeHuiYuanActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private WoDeHuiYuanActivity target;

  /**
   * Each of the seven View fields holds one widget that got a click listener. unbind can then
   * detach it without going through the activity's fields, which it has already cleared by then.
   */
  private View view7f0901fc;

  private View view7f09054c;

  private View view7f09057d;

  private View view7f09044b;

  private View view7f0905e5;

  private View view7f09009c;

  private View view7f09057c;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public WoDeHuiYuanActivity_ViewBinding(WoDeHuiYuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id throws IllegalStateException whose message names the
   * field from the description string, and a widget of the wrong class fails the cast, so the
   * layout and the field types must agree.
   */
  public WoDeHuiYuanActivity_ViewBinding(final WoDeHuiYuanActivity target, View source) {
    this.target = target;

    View view;
    // A clickable widget is found once, cast for the activity field, kept in a private field for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0901fc = view;
    // The listener passes the clicked view through, so one activity method can serve all seven
    // clickable widgets. The debouncing base class drops rapid repeat clicks. The anonymous class
    // captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only widgets are found and cast in one step and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgZuanshi = Utils.findRequiredViewAsType(source, R.id.img_zuanshi, "field 'imgZuanshi'", ImageView.class);
    target.tvHuiyuanYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_youxiaoqi, "field 'tvHuiyuanYouxiaoqi'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.progressDengjiJindu = Utils.findRequiredViewAsType(source, R.id.progress_dengji_jindu, "field 'progressDengjiJindu'", ProgressBar.class);
    target.tvLeftDengji = Utils.findRequiredViewAsType(source, R.id.tv_left_dengji, "field 'tvLeftDengji'", TextView.class);
    target.tvRightDengji = Utils.findRequiredViewAsType(source, R.id.tv_right_dengji, "field 'tvRightDengji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chongzhihuiyuan, "field 'tvChongzhihuiyuan' and method 'onViewClicked'");
    target.tvChongzhihuiyuan = Utils.castView(view, R.id.tv_chongzhihuiyuan, "field 'tvChongzhihuiyuan'", TextView.class);
    view7f09054c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view1 and view2 are plain View fields, so they are stored without a cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.tv_zongsonghuiyuan, "field 'tvZongsonghuiyuan' and method 'onViewClicked'");
    target.tvZongsonghuiyuan = Utils.castView(view, R.id.tv_zongsonghuiyuan, "field 'tvZongsonghuiyuan'", TextView.class);
    view7f0905e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // vipRecyclerview and recycler, further down, are two separate RecyclerView ids bound to two
    // separate fields.
    target.vipRecyclerview = Utils.findRequiredViewAsType(source, R.id.vip_recyclerview, "field 'vipRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jianshuliang, "field 'tvJianshuliang' and method 'onViewClicked'");
    target.tvJianshuliang = Utils.castView(view, R.id.tv_jianshuliang, "field 'tvJianshuliang'", TextView.class);
    view7f09057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiashuliang, "field 'tvJiashuliang' and method 'onViewClicked'");
    target.tvJiashuliang = Utils.castView(view, R.id.tv_jiashuliang, "field 'tvJiashuliang'", TextView.class);
    view7f09057d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_zidingyi, "field 'relativeZidingyi' and method 'onViewClicked'");
    target.relativeZidingyi = Utils.castView(view, R.id.relative_zidingyi, "field 'relativeZidingyi'", RelativeLayout.class);
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
    target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", Button.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last four lookups are display-only, like the ones above, and any of them still throws if
    // its id is absent.
    target.vipLeft = Utils.findRequiredViewAsType(source, R.id.vip_left, "field 'vipLeft'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.vipRight = Utils.findRequiredViewAsType(source, R.id.vip_right, "field 'vipRight'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WoDeHuiYuanActivity target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its widgets once unbinding is done.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgZuanshi = null;
    target.tvHuiyuanYouxiaoqi = null;
    target.tvState = null;
    target.progressDengjiJindu = null;
    target.tvLeftDengji = null;
    target.tvRightDengji = null;
    target.tvChongzhihuiyuan = null;
    target.view1 = null;
    target.tvZongsonghuiyuan = null;
    target.view2 = null;
    target.vipRecyclerview = null;
    target.tvJianshuliang = null;
    target.tvShuliang = null;
    target.tvJiashuliang = null;
    target.relativeZidingyi = null;
    target.btnQueding = null;
    target.vipLeft = null;
    target.recycler = null;
    target.vipRight = null;
    target.frameLayout = null;

    // Listeners are removed after the fields are nulled because the widgets are reached through
    // this class's own references, not the activity's.
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f09054c.setOnClickListener(null);
    view7f09054c = null;
    view7f0905e5.setOnClickListener(null);
    view7f0905e5 = null;
    view7f09057c.setOnClickListener(null);
    view7f09057c = null;
    view7f09057d.setOnClickListener(null);
    view7f09057d = null;
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
