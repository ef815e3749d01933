/*
 * Generic callback that passes a clicked item of type T with its position.
 */
package com.obtarel.doorservice.adapter;

public interface OnItemClickListener<T> {
    void onClickItem(T obj, int position);
}
