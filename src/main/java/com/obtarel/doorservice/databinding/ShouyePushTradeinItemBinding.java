/*
 * Binding base type without view fields; its constructor passes everything straight to
 * ViewDataBinding.
 */
package com.obtarel.doorservice.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShouyePushTradeinItemBinding extends ViewDataBinding {
  protected ShouyePushTradeinItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
