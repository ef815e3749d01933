/*
 * Edits a region and a street address. init prefills both from the intent extras. Tapping the
 * region text opens cityActivity to pick a region, and save sends both values back to the caller
 * and closes. The three region parts are fields shared by init, the pick result and save, so save
 * uses whichever values were set last. Save will not return while any region part is empty.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.City;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.cityActivity;

/**
 * Edits my region and street address; returns 1234 with "cityover" ("省-市-区") and "address".
 */
public class BianJiDiZhiActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_diqu)
    TextView tvDiqu;
    @BindView(R.id.ed_xiangxidizhi)
    EditText edXiangxidizhi;
    /**
     * Region parts. They stay null until the intent or a pick from cityActivity supplies them.
     */
    String province;
    String city;
    String area;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bian_ji_di_zhi;
    }

    @Override
    protected void init() {
        tvTitle.setText("编辑地址");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        area = getIntent().getStringExtra("area");
        // Only province is checked before the label is filled. Province A, city B and area C show
        // as "A-B-C".
        if (!TextUtils.isEmpty(province)) {
            tvDiqu.setText(province + "-" + city + "-" + area);
        }
        // If the address extra is missing, the edit field shows empty.
        edXiangxidizhi.setText(getIntent().getStringExtra("address"));
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.tv_diqu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_diqu:
                // onActivityResult matches request code 1 to accept the pick.
                startActivityForResult(new Intent(this, cityActivity.class), 1);
                break;
            case R.id.tv_save:
                // the caller splits "cityover" into exactly three parts
                if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
                    // The toast asks for a region. Nothing is returned and the screen stays open.
                    ToastUtils.s(this, "请选择所在地区");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("cityover", province + "-" + city + "-" + area);
                // The address is sent as typed, even if empty; only the region is required.
                data.putExtra("address", edXiangxidizhi.getText().toString());
                // The caller receives result code 1234 with these two extras.
                setResult(1234, data);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other request or result, such as leaving cityActivity without
        // picking, keeps the current region.
        if (resultCode == 8 && requestCode == 1) {
            City c = data.getParcelableExtra("city");
            province = c.getProvince();
            city = c.getCity();
            area = c.getDistrict();
            // The label is refreshed so the new region shows before the user saves.
            tvDiqu.setText(province + "-" + city + "-" + area);
        }
    }
}
