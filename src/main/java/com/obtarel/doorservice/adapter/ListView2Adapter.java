/*
 * Each row is a bare CheckBox labelled with the item's s1. Its check state is read from the item
 * and written back to it, so the items themselves hold the selection.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.obtarel.doorservice.bean.StringBool;

import java.util.List;

/**
 * Multiple choice: one check box per item, whose state is kept in the item (isBool).
 */
public class ListView2Adapter extends ArrayAdapter<StringBool> {

    public ListView2Adapter(Context context, List<StringBool> list) {
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBox box = convertView != null ? (CheckBox) convertView : new CheckBox(getContext());
        StringBool item = getItem(position);
        // Clears the listener before setChecked, so restoring a recycled box does not write into
        // the item it showed before.
        box.setOnCheckedChangeListener(null);
        box.setText(item.getS1());
        box.setChecked(item.isBool());
        box.setOnCheckedChangeListener((v, checked) -> item.setBool(checked));
        return box;
    }
}
