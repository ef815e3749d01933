/*
 * Concrete binding that finds the item's seven views and hands them to MyPaidTradeinItemBinding. A
 * static table maps each view ID to a slot index. mapBindings fills an 8-slot array from the root
 * view, and the private constructor casts each slot to its field type. With no variables bound,
 * each update hook below returns false or does nothing.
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

public class MyPaidTradeinItemBindingImpl extends MyPaidTradeinItemBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 7 must line up with the casts in the private constructor. Slot 0 has no ID, and 8
    // entries cover indices 0 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_commit_order, 1);
    sViewsWithIds.put(R.id.riv_user_log, 2);
    sViewsWithIds.put(R.id.search_item_iv, 3);
    sViewsWithIds.put(R.id.search_item_s1, 4);
    sViewsWithIds.put(R.id.search_item_s2, 5);
    sViewsWithIds.put(R.id.tv_fabuzhe_txt, 6);
    sViewsWithIds.put(R.id.tv_order_state, 7);
  }

  public MyPaidTradeinItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The views are located by mapBindings before the delegated constructor assigns any field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private MyPaidTradeinItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]);
    // Clears the root's tag, then setRootTag stores this binding on the root.
    root.setTag(null);
    setRootTag(root);
  }

  // The layout has no binding expressions: nothing to set or to observe.
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is ever pending to flush.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ID is recognised.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
