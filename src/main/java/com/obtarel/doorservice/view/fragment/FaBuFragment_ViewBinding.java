/*
 * Wires the fragment's title bar views and its list RecyclerView into the target's fields by id
 * when constructed, and clears them all when unbound. Construction must follow inflation of a
 * layout containing every id, and unbind may be called only once.
 */
package com.obtarel.doorservice.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.doorservice.R;

public class FaBuFragment_ViewBinding implements Unbinder {
  private FaBuFragment target;

  public FaBuFragment_ViewBinding(FaBuFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.fabuRecyclerview = Utils.findRequiredViewAsType(source, R.id.fabu_recyclerview, "field 'fabuRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaBuFragment target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.fabuRecyclerview = null;
  }
}
