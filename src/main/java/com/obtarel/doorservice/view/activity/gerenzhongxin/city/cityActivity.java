/*
 * Lets the user drill down from provinces to cities to districts in a three-column grid and
 * returns the choice. load replaces the shared list with the children of a parent ID. Each tap
 * records the name at the current level, raises level and loads the tapped region's children. The
 * pick ends at the third level, or earlier when a region has no children, and done returns result
 * 8 with the City in the extra "city". rightTxt ends it early once at least one level is chosen.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.city;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.ChooseCityAdapter;
import com.obtarel.doorservice.base.BaseActivity;

import java.util.ArrayList;

/**
 * Province, then city, then district picker over the region table; returns 8 with "city" (City).
 */
public class cityActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private final ArrayList<MyRegion> list = new ArrayList<>();
    /**
     * A single City is filled in across the taps, and it is what done sends back.
     */
    private final City city = new City();
    private ChooseCityAdapter adapter;
    // levels picked so far: 0 none, 1 province, 2 city, 3 district
    private int level;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void init() {
        tvTitle.setText("选择地区");
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChooseCityAdapter(list, this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            MyRegion region = list.get(position);
            // Picking a level resets the levels below it to empty strings, so a pick that ends
            // early returns "" for them rather than null.
            if (level == 0) {
                city.setProvince(region.getName());
                city.setCity("");
                city.setDistrict("");
            } else if (level == 1) {
                city.setCity(region.getName());
                city.setDistrict("");
            } else {
                city.setDistrict(region.getName());
            }
            level++;
            // The order matters here: level == 3 short-circuits, so no query runs after a
            // district. Otherwise a region with no children ends the pick. For example, tapping a
            // province with no cities sets level to 1, load finds no rows, and done returns that
            // province with an empty city and district.
            if (level == 3 || !load(region.getId())) {
                done();
            }
        });
        // The screen starts at level 0 with the regions whose parent_id is '1'.
        load("1");
    }

    @OnClick({R.id.img_back, R.id.right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.right_txt:
                // The tap is ignored until a province has been picked, so this path never returns
                // an all-empty City.
                if (level > 0) {
                    done();
                }
                break;
        }
    }

    // shows the regions under parentId; false if there are none
    private boolean load(String parentId) {
        ArrayList<MyRegion> regions = new ArrayList<>();
        CityDBManager dbManager = new CityDBManager(this);
        dbManager.openDatabase();
        // parentId is bound as a query argument rather than placed into the SQL text.
        Cursor cursor = dbManager.getDatabase().rawQuery("SELECT id,name FROM REGION WHERE parent_id=?", new String[]{parentId});
        while (cursor.moveToNext()) {
            MyRegion region = new MyRegion();
            region.setId(cursor.getString(0));
            region.setName(cursor.getString(1));
            region.setParent_id(parentId);
            regions.add(region);
        }
        cursor.close();
        dbManager.closeDatabase();
        // When there are no rows, the visible list is left untouched and the caller decides to
        // finish.
        if (regions.isEmpty()) {
            return false;
        }
        list.clear();
        list.addAll(regions);
        adapter.notifyDataSetChanged();
        return true;
    }

    private void done() {
        // Callers see result code 8 with the City as a Parcelable under the key "city"; the
        // activity then closes.
        setResult(8, new Intent().putExtra("city", city));
        finish();
    }
}
