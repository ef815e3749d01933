/*
 * Binds ZengSongDialog's views from its layout to the dialog's fields and routes clicks on four of
 * them to the dialog's single onClick, which has to tell them apart by view. unbind reverses this
 * once: it clears the fields and the listeners. Calling it a second time throws.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class ZengSongDialog_ViewBinding implements Unbinder {
  private ZengSongDialog target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View cuoClickView;

  private View fabuJia1ClickView;

  private View fabuJian1ClickView;

  private View yesClickView;

  /**
   * Uses the window's decor view as the root, so it must run after the dialog's content view is
   * set.
   */
  public ZengSongDialog_ViewBinding(ZengSongDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZengSongDialog_ViewBinding(final ZengSongDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.cuo is missing from the layout, and castView throws if the
    // view isn't an ImageView. The description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.cuo, "field 'cuo' and method 'onClick'");
    target.cuo = Utils.castView(view, R.id.cuo, "field 'cuo'", ImageView.class);
    cuoClickView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_jia1, "field 'fabuJia1' and method 'onClick'");
    target.fabuJia1 = Utils.castView(view, R.id.fabu_jia1, "field 'fabuJia1'", TextView.class);
    fabuJia1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fabuBi is looked up only as a field and gets no click listener.
    target.fabuBi = Utils.findRequiredViewAsType(source, R.id.fabu_bi, "field 'fabuBi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fabu_jian1, "field 'fabuJian1' and method 'onClick'");
    target.fabuJian1 = Utils.castView(view, R.id.fabu_jian1, "field 'fabuJian1'", TextView.class);
    fabuJian1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", Button.class);
    yesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZengSongDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cuo = null;
    target.fabuJia1 = null;
    target.fabuBi = null;
    target.fabuJian1 = null;
    target.yes = null;

    // Each anonymous listener holds target, so removing them lets the views stop keeping the
    // dialog alive.
    cuoClickView.setOnClickListener(null);
    cuoClickView = null;
    fabuJia1ClickView.setOnClickListener(null);
    fabuJia1ClickView = null;
    fabuJian1ClickView.setOnClickListener(null);
    fabuJian1ClickView = null;
    yesClickView.setOnClickListener(null);
    yesClickView = null;
  }
}
