/*
 * Binds ZhangHaoAnQuanActivity's five view fields and wires clicks on four of them, the back image
 * and three RelativeLayout rows, to its onViewClicked. The constructor finds each view under a
 * root view, casts it to the field's type, and stores the clickable ones so their listeners can be
 * detached later. unbind nulls the five fields, removes the four listeners and may be called only
 * once, since it clears target first.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class ZhangHaoAnQuanActivity_ViewBinding implements Unbinder {
  private ZhangHaoAnQuanActivity target;

  /**
   * There is one saved reference for each clickable view, four in all, and each one is cleared in
   * unbind. Adding a clickable row means adding a field here, a block in the constructor and two
   * lines in unbind.
   */
  private View imgBackView;

  private View relativeXiugaidenglumimaView;

  private View relativeWangjizhifumimaView;

  private View relativeXiugaishoujihaoView;

  public ZhangHaoAnQuanActivity_ViewBinding(ZhangHaoAnQuanActivity target) {
    // This form searches from the decor view, so it must run after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that is searched; any ID missing from the layout makes construction fail,
   * with the quoted field name in the message.
   */
  public ZhangHaoAnQuanActivity_ViewBinding(final ZhangHaoAnQuanActivity target, View source) {
    this.target = target;

    View view;
    // Every clickable block below follows the same three steps: find the view by ID, cast it to
    // the declared type, then save it and attach a listener that forwards the clicked view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on a row does not start
    // its activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle is display-only, so it is found and cast in one call and no view reference is kept
    // for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_xiugaidenglumima, "field 'relativeXiugaidenglumima' and method 'onViewClicked'");
    target.relativeXiugaidenglumima = Utils.castView(view, R.id.relative_xiugaidenglumima, "field 'relativeXiugaidenglumima'", RelativeLayout.class);
    relativeXiugaidenglumimaView = view;
    // All three rows and the back image share the one handler; onViewClicked tells them apart by
    // the ID of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_wangjizhifumima, "field 'relativeWangjizhifumima' and method 'onViewClicked'");
    target.relativeWangjizhifumima = Utils.castView(view, R.id.relative_wangjizhifumima, "field 'relativeWangjizhifumima'", RelativeLayout.class);
    relativeWangjizhifumimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_xiugaishoujihao, "field 'relativeXiugaishoujihao' and method 'onViewClicked'");
    target.relativeXiugaishoujihao = Utils.castView(view, R.id.relative_xiugaishoujihao, "field 'relativeXiugaishoujihao'", RelativeLayout.class);
    relativeXiugaishoujihaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhangHaoAnQuanActivity target = this.target;
    // A null target means unbind already ran; the method throws rather than clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.relativeXiugaidenglumima = null;
    target.relativeWangjizhifumima = null;
    target.relativeXiugaishoujihao = null;

    // The listeners are removed after the fields are nulled and before each saved reference is
    // dropped, so nothing keeps a path back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relativeXiugaidenglumimaView.setOnClickListener(null);
    relativeXiugaidenglumimaView = null;
    relativeWangjizhifumimaView.setOnClickListener(null);
    relativeWangjizhifumimaView = null;
    relativeXiugaishoujihaoView.setOnClickListener(null);
    relativeXiugaishoujihaoView = null;
  }
}
