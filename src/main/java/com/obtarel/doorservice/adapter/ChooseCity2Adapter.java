package com.obtarel.doorservice.adapter;

import android.content.Context;

import com.obtarel.doorservice.view.activity.gerenzhongxin.city.MyRegion;

import java.util.ArrayList;

/**
 * The city grid; same as the province grid.
 */
public class ChooseCity2Adapter extends ChooseCityAdapter {

    public ChooseCity2Adapter(ArrayList<MyRegion> list, Context context) {
        super(list, context);
    }
}
