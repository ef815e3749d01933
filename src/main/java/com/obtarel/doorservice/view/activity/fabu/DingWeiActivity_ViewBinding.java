/*
 * Binds DingWeiActivity's map and recyclerview fields from its layout, throwing at bind time if
 * either id is missing or of the wrong type, and clears both on unbind.
 */
package com.obtarel.doorservice.view.activity.fabu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class DingWeiActivity_ViewBinding implements Unbinder {
  private DingWeiActivity target;

  public DingWeiActivity_ViewBinding(DingWeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DingWeiActivity_ViewBinding(DingWeiActivity target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DingWeiActivity target = this.target;
    // A second unbind on the same binding throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.recyclerview = null;
  }
}
