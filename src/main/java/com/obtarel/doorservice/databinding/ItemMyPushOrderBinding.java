/*
 * Abstract binding for a list item that exposes one image view and seven text views as public
 * final fields. The fields are assigned once, in the constructor. ItemMyPushOrderBindingImpl
 * locates the views and passes them in, and callers then set text and images directly through
 * these fields.
 */
package com.obtarel.doorservice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyPushOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvDingdanState;

  @NonNull
  public final TextView tvDingdanbianhao;

  @NonNull
  public final TextView tvJineng;

  @NonNull
  public final TextView tvShenghuobi;

  @NonNull
  public final TextView tvShenghuodou;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkContent;

  /**
   * The view arguments must arrive in the order of the field assignments below. _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected ItemMyPushOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView tvDingdanState, TextView tvDingdanbianhao, TextView tvJineng,
      TextView tvShenghuobi, TextView tvShenghuodou, TextView tvTime, TextView tvWorkContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvDingdanState = tvDingdanState;
    this.tvDingdanbianhao = tvDingdanbianhao;
    this.tvJineng = tvJineng;
    this.tvShenghuobi = tvShenghuobi;
    this.tvShenghuodou = tvShenghuodou;
    this.tvTime = tvTime;
    this.tvWorkContent = tvWorkContent;
  }
}
