/*
 * Connects SearchServiceActivity's view fields and its onClick handler to the views in its layout.
 * The two-argument constructor looks up each id under source and casts it. For the left, search
 * and right views it also keeps a reference and installs a debouncing listener that forwards to
 * target.onClick. unbind reverses this: it nulls the activity's fields, then detaches those three
 * listeners.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class SearchServiceActivity_ViewBinding implements Unbinder {
  private SearchServiceActivity target;

  /**
   * Click views are stored separately so unbind can still reach them after the activity's matching
   * fields have been nulled.
   */
  private View shouyeSearchLeftClickView;

  private View searchClickView;

  private View shouyeSearchRightClickView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups throw.
   */
  public SearchServiceActivity_ViewBinding(SearchServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchServiceActivity_ViewBinding(final SearchServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method in that error, so a layout missing this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.shouye_search_left, "field 'shouyeSearchLeft' and method 'onClick'");
    target.shouyeSearchLeft = Utils.castView(view, R.id.shouye_search_left, "field 'shouyeSearchLeft'", LinearLayout.class);
    shouyeSearchLeftClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are found and cast in a single step and keep no extra reference.
    target.shouyeSearchEdit = Utils.findRequiredViewAsType(source, R.id.shouye_search_edit, "field 'shouyeSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", Button.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_search_right, "field 'shouyeSearchRight' and method 'onClick'");
    target.shouyeSearchRight = Utils.castView(view, R.id.shouye_search_right, "field 'shouyeSearchRight'", LinearLayout.class);
    shouyeSearchRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shouyeSearchRecyclerview = Utils.findRequiredViewAsType(source, R.id.shouye_search_recyclerview, "field 'shouyeSearchRecyclerview'", RecyclerView.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchServiceActivity target = this.target;
    // A second unbind fails at once instead of writing to an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouyeSearchLeft = null;
    target.shouyeSearchEdit = null;
    target.search = null;
    target.shouyeSearchRight = null;
    target.shouyeSearchRecyclerview = null;
    target.leftText = null;

    // Listeners are removed through the stored references, since the target's fields are already
    // null at this point.
    shouyeSearchLeftClickView.setOnClickListener(null);
    shouyeSearchLeftClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    shouyeSearchRightClickView.setOnClickListener(null);
    shouyeSearchRightClickView = null;
  }
}
