/*
 * Abstract binding for a list item that exposes seven views as public final fields: btnCommitOrder
 * typed as a plain View, two image views and four text views. MyPaidTradeinItemBindingImpl finds
 * the views and passes them in. The fields never change afterwards.
 */
package com.obtarel.doorservice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyPaidTradeinItemBinding extends ViewDataBinding {
  @NonNull
  public final View btnCommitOrder;

  @NonNull
  public final ImageView rivUserLog;

  @NonNull
  public final ImageView searchItemIv;

  @NonNull
  public final TextView searchItemS1;

  @NonNull
  public final TextView searchItemS2;

  @NonNull
  public final TextView tvFabuzheTxt;

  @NonNull
  public final TextView tvOrderState;

  /**
   * Arguments must follow the field order; _localFieldCount goes straight to ViewDataBinding.
   */
  protected MyPaidTradeinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnCommitOrder, ImageView rivUserLog, ImageView searchItemIv, TextView searchItemS1,
      TextView searchItemS2, TextView tvFabuzheTxt, TextView tvOrderState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommitOrder = btnCommitOrder;
    this.rivUserLog = rivUserLog;
    this.searchItemIv = searchItemIv;
    this.searchItemS1 = searchItemS1;
    this.searchItemS2 = searchItemS2;
    this.tvFabuzheTxt = tvFabuzheTxt;
    this.tvOrderState = tvOrderState;
  }
}
