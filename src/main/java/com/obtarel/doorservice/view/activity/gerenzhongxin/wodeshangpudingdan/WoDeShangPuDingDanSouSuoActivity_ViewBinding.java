/*
 * Binds WoDeShangPuDingDanSouSuoActivity's view fields and click handler to its layout, and undoes
 * the binding on unbind. The constructor finds each id under source and stores the view in the
 * target field. It gives the back and search views debounced listeners that forward to
 * onViewClicked. The two clickable views are kept here so unbind can detach their listeners.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodeshangpudingdan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class WoDeShangPuDingDanSouSuoActivity_ViewBinding implements Unbinder {
  private WoDeShangPuDingDanSouSuoActivity target;

  private View imgBackView;

  private View imgSearchView;

  public WoDeShangPuDingDanSouSuoActivity_ViewBinding(
      WoDeShangPuDingDanSouSuoActivity target) {
    // The window's decor view is the lookup root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WoDeShangPuDingDanSouSuoActivity_ViewBinding(
      final WoDeShangPuDingDanSouSuoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WoDeShangPuDingDanSouSuoActivity target = this.target;
    // Target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edContent = null;
    target.recycler = null;
    target.imgSearch = null;

    // Detaching the listeners stops the views from holding the activity after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
