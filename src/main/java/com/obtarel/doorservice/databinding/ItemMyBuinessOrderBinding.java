/*
 * Binding base type with no view fields; the constructor only forwards its arguments to
 * ViewDataBinding.
 */
package com.obtarel.doorservice.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMyBuinessOrderBinding extends ViewDataBinding {
  protected ItemMyBuinessOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
