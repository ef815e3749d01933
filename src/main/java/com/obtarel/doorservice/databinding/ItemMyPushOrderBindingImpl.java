/*
 * Concrete binding that finds the item's eight views and hands them to ItemMyPushOrderBinding. A
 * static table maps each view ID to a slot index. mapBindings walks the root view and fills a
 * 9-slot array, which the private constructor casts and forwards. Since no variables are bound,
 * every update hook below returns false or does nothing.
 */
package com.obtarel.doorservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obtarel.doorservice.R;

public class ItemMyPushOrderBindingImpl extends ItemMyPushOrderBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 8 must match the casts in the private constructor. No ID is mapped to slot 0, and
    // the array asked of mapBindings has 9 entries to cover indices 0 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_icon, 1);
    sViewsWithIds.put(R.id.tv_dingdan_state, 2);
    sViewsWithIds.put(R.id.tv_dingdanbianhao, 3);
    sViewsWithIds.put(R.id.tv_jineng, 4);
    sViewsWithIds.put(R.id.tv_shenghuobi, 5);
    sViewsWithIds.put(R.id.tv_shenghuodou, 6);
    sViewsWithIds.put(R.id.tv_time, 7);
    sViewsWithIds.put(R.id.tv_work_content, 8);
  }

  public ItemMyPushOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The views are located by mapBindings before the delegated constructor assigns any field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ItemMyPushOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]);
    // Clears the root's tag, then setRootTag records this binding on the root view.
    root.setTag(null);
    setRootTag(root);
  }

  // The layout has no binding expressions: nothing to set or to observe.
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is ever pending, so the framework has nothing to flush.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ID is recognised.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
