/*
 * Shows the detail screen for one service order and switches it between a pending mode and a
 * completed mode from the intent extra "flag". In init the title and the bottom button label are
 * set for that mode, and the view fields it writes to are filled by the separate binding class.
 * Taps on the back icon and on the completion-explanation row reach onViewClicked, which branches
 * on the tapped view's id.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan.WanChengShuoMingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Description：代完成订单的详情
 */
public class FuWuDaiWanChengDingDanActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_xuqiu_name)
    TextView tvXuqiuName;
    @BindView(R.id.tv_xuqiu_leixing)
    TextView tvXuqiuLeixing;
    @BindView(R.id.tv_xuqiu_jineng)
    TextView tvXuqiuJineng;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_jiage_shenghuobi)
    TextView tvJiageShenghuobi;
    @BindView(R.id.tv_jiage_shenghuodou)
    TextView tvJiageShenghuodou;
    @BindView(R.id.tv_dingdanbianhao)
    TextView tvDingdanbianhao;
    @BindView(R.id.tv_dingdan_time)
    TextView tvDingdanTime;
    @BindView(R.id.img_icon)
    CircleImageView imgIcon;
    @BindView(R.id.tv_jiedanren_name)
    TextView tvJiedanrenName;
    @BindView(R.id.tv_jiedanren_sex)
    TextView tvJiedanrenSex;
    @BindView(R.id.tv_jiedanren_shengao)
    TextView tvJiedanrenShengao;
    @BindView(R.id.tv_fuwurenyuan_address)
    TextView tvFuwurenyuanAddress;
    @BindView(R.id.tv_lianxi_dianhua)
    TextView tvLianxiDianhua;

    @BindView(R.id.relative_dingdanwangchengshuoming)
    RelativeLayout relativeDingdanwangchengshuoming;
    @BindView(R.id.btn_querenwancheng)
    Button btnQuerenwancheng;
    /**
     * Holds the "flag" intent extra: "1" selects pending mode, any other non-null value selects
     * completed mode, and null leaves the layout's own texts in place.
     */
    private String flag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fu_wu_dai_wan_cheng_ding_dan;
    }

    @Override
    protected void init() {
        // getStringExtra returns null when the extra is absent, which replaces the "" default, so
        // the null check below is needed before calling equals.
        flag = getIntent().getStringExtra("flag");
        if (flag != null) {
            // Example: flag "1" gives the title 待完成订单 and the button 确认完成, while flag "2" gives
            // 已完成订单 and 删除订单.
            if (flag.equals("1")) {//待完成订单
                tvTitle.setText("待完成订单");
                btnQuerenwancheng.setText("确认完成");
            } else {//已完成订单
                tvTitle.setText("已完成订单");
                btnQuerenwancheng.setText("删除订单");
            }
        }
    }

    @OnClick({R.id.img_back, R.id.relative_dingdanwangchengshuoming, R.id.btn_querenwancheng})
    public void onViewClicked(View view) {
        // The same handler serves several views, so the view id picks the action.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.relative_dingdanwangchengshuoming:
                // Opens the completion-explanation screen and leaves this one on the back stack,
                // so returning comes back here.
                startActivity(WanChengShuoMingActivity.class);
                break;

        }
    }
}
