/*
 * Shows one order on published services. init reads the screen title and a serialized
 * PushNeedBean.DataBean from the intent. It copies the bean's image list, title, occupation name,
 * skill list, two prices, id and creation time into the views. Nothing is fetched: the screen
 * shows exactly what the opening screen passed in.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.util.image.ImgLoader;
import com.obtarel.doorservice.view.activity.mypush.PushNeedBean;

/**
 * Detail of one order on my published services, from the list's item ("data") under the given "title".
 */
public class ServiceOrderDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_xuqiu_name)
    TextView tvXuqiuName;
    @BindView(R.id.tv_xuqiu_leixing)
    TextView tvXuqiuLeixing;
    @BindView(R.id.tv_xuqiu_jineng)
    TextView tvXuqiuJineng;
    @BindView(R.id.tv_jiage_shenghuobi)
    TextView tvJiageShenghuobi;
    @BindView(R.id.tv_jiage_shenghuodou)
    TextView tvJiageShenghuodou;
    @BindView(R.id.tv_dingdanbianhao)
    TextView tvDingdanbianhao;
    @BindView(R.id.tv_dingdan_time)
    TextView tvDingdanTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_detail;
    }

    @Override
    protected void init() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The caller must put a PushNeedBean.DataBean under "data". The cast assumes that type and
        // the fields below are read without a check.
        PushNeedBean.DataBean data = (PushNeedBean.DataBean) getIntent().getSerializableExtra("data");
        // ImgLoader.display gets the bean's whole image-list value along with the target view.
        ImgLoader.display(data.getImg_list(), imgIcon);
        tvXuqiuName.setText(data.getTitle());
        tvXuqiuLeixing.setText(data.getSer_occupation_name());
        tvXuqiuJineng.setText(data.getSkill_list());
        tvJiageShenghuobi.setText(data.getLife_bi());
        tvJiageShenghuodou.setText(data.getLife_dou());
        tvDingdanbianhao.setText(data.getId());
        tvDingdanTime.setText(data.getCreate_time());
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }
}
