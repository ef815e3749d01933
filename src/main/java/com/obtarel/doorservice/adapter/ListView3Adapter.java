/*
 * Binds each string into the platform one-line layout using ArrayAdapter's default text binding.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One line per string.
 */
public class ListView3Adapter extends ArrayAdapter<String> {

    public ListView3Adapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
