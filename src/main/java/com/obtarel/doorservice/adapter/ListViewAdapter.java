/*
 * Uses the platform one-line layout but replaces each row's text with the item's s2.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obtarel.doorservice.bean.String2;

import java.util.List;

/**
 * One line per choice, showing its name (s2; s1 is its id).
 */
public class ListViewAdapter extends ArrayAdapter<String2> {

    public ListViewAdapter(Context context, List<String2> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent call inflates or reuses the row and sets the item's toString text, which the
        // next line overwrites.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getS2());
        return view;
    }
}
