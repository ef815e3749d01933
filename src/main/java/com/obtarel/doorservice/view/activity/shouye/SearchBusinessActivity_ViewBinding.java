/*
 * Wires SearchBusinessActivity to its layout. It finds the back image, the keyword field, the
 * search button and the results recycler by id and stores each in the activity. The back image and
 * the search button get debouncing listeners that both call onClick with the tapped view. unbind
 * clears the four fields and both listeners, and calling it twice throws.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class SearchBusinessActivity_ViewBinding implements Unbinder {
  private SearchBusinessActivity target;

  /**
   * Kept, like searchView, because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View imgBackView;

  private View searchView;

  /**
   * Uses the decor view as the root, so setContentView must already have run or the required
   * lookups throw.
   */
  public SearchBusinessActivity_ViewBinding(SearchBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchBusinessActivity_ViewBinding(final SearchBusinessActivity target, View source) {
    this.target = target;

    View view;
    // Both listeners lead to the same onClick, which tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit field has no handler, so it is looked up and cast in one call and no reference is
    // kept here.
    target.shouyeSearchEdit = Utils.findRequiredViewAsType(source, R.id.shouye_search_edit, "field 'shouyeSearchEdit'", EditText.class);
    // As with the back image, the button is fetched as a plain View so that one reference can be
    // cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shouyeSearchRecyclerview = Utils.findRequiredViewAsType(source, R.id.shouye_search_recyclerview, "field 'shouyeSearchRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchBusinessActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.shouyeSearchEdit = null;
    target.search = null;
    target.shouyeSearchRecyclerview = null;

    // Each listener captures the activity, so removing them stops these views from holding it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
