/*
 * Binds a list item layout with no variables or expressions: only the constructor does work,
 * tagging the root view with this binding, while the remaining overrides are empty or return
 * false.
 */
package com.obtarel.doorservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ShouyePushTradeinItemBindingImpl extends ShouyePushTradeinItemBinding {

  public ShouyePushTradeinItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable local fields, so the base class never registers listeners for this binding.
    super(bindingComponent, root, 0);
    root.setTag(null);
    // The plain layout tag is cleared before the binding is set as the root's tag, which lets
    // DataBindingUtil.getBinding(root) return it.
    setRootTag(root);
  }

  // The layout has no binding expressions: nothing to set or to observe.
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
