package com.obtarel.doorservice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's views and click handlers. unbind undoes this and may be called only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvShouyeView;

  private View tvFaxianView;

  private View tvXiaoxiView;

  private View tvGerenzhongxinView;

  private View imgFabuView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // The findRequired calls throw if the id is missing or the view has the wrong type. The
    // message names the field.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    View view;
    // All five tab views send their clicks to onViewClicked. The debouncing listener drops rapid
    // repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_shouye, "field 'tvShouye' and method 'onViewClicked'");
    target.tvShouye = Utils.castView(view, R.id.tv_shouye, "field 'tvShouye'", TextView.class);
    // Kept so unbind can remove the listener even after the target fields are nulled.
    tvShouyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faxian, "field 'tvFaxian' and method 'onViewClicked'");
    target.tvFaxian = Utils.castView(view, R.id.tv_faxian, "field 'tvFaxian'", TextView.class);
    tvFaxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoxi, "field 'tvXiaoxi' and method 'onViewClicked'");
    target.tvXiaoxi = Utils.castView(view, R.id.tv_xiaoxi, "field 'tvXiaoxi'", TextView.class);
    tvXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gerenzhongxin, "field 'tvGerenzhongxin' and method 'onViewClicked'");
    target.tvGerenzhongxin = Utils.castView(view, R.id.tv_gerenzhongxin, "field 'tvGerenzhongxin'", TextView.class);
    tvGerenzhongxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fabu, "field 'imgFabu' and method 'onViewClicked'");
    target.imgFabu = Utils.castView(view, R.id.img_fabu, "field 'imgFabu'", ImageView.class);
    imgFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvFabu and noreadMessage are bound without click handlers.
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.noreadMessage = Utils.findRequiredViewAsType(source, R.id.nored_message, "field 'noreadMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.tvShouye = null;
    target.tvFaxian = null;
    target.tvXiaoxi = null;
    target.tvGerenzhongxin = null;
    target.imgFabu = null;
    target.tvFabu = null;
    target.noreadMessage = null;

    // Clearing the listeners stops the views from holding the activity through the handlers.
    tvShouyeView.setOnClickListener(null);
    tvShouyeView = null;
    tvFaxianView.setOnClickListener(null);
    tvFaxianView = null;
    tvXiaoxiView.setOnClickListener(null);
    tvXiaoxiView = null;
    tvGerenzhongxinView.setOnClickListener(null);
    tvGerenzhongxinView = null;
    imgFabuView.setOnClickListener(null);
    imgFabuView = null;
  }
}
