/*
 * Shows one finished service order from a JSON list handed in through the intent, in read-only
 * form. init reads "position" and "json", parses the list into allResult, and fills every view
 * from the entry at that index through setOrderInfo. It hides the confirm button and the
 * completion-description row. setOrderInfo also stores the entry's skill list and image list in
 * content and imglist, which the description-row click forwards to WanChengShuoMing4Activity. A
 * tap on the avatar opens ManDetailActivity with the order's creator and receiver ids.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.fuwu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonFuWuListBean;
import com.obtarel.doorservice.util.GlideCircleTransform;
import com.obtarel.doorservice.view.activity.found.ManDetailActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan.WanChengShuoMing4Activity;

public class FuWuYiWanFinshActivity extends BaseActivity {
    private static final String TAG = "FuWuYiWanFinshActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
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
    ImageView imgIcon;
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
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.fuwuren_xinxi)
    TextView fuwurenXinxi;
    String fuwuleixing = "";
    String type = "";
    String content = "";
    String imglist = "";
    String json = "";
    /**
     * Index into allResult.getData(); it picks the one order this screen shows, and every lookup
     * below uses it.
     */
    int position = 0;
    GsonFuWuListBean allResult;

    @Override
    protected int getLayoutId() {
        return R.layout.fuwu_daiwancheng;
    }

    @Override
    protected void init() {
        tvTitle.setText("已完成订单");
        // A missing extra gives 0, which selects the first order in the list.
        position = getIntent().getIntExtra("position", 0);
        json = getIntent().getStringExtra("json");
        btnQuerenwancheng.setVisibility(View.GONE);
        // Parsing has to come before setOrderInfo, because that method and the click handler both
        // index into allResult.
        allResult = JSON.parseObject(json, GsonFuWuListBean.class);
        setOrderInfo();
        fuwurenXinxi.setText("服务人信息：");
        relativeDingdanwangchengshuoming.setVisibility(View.GONE);
    }

    /**
     * Every value comes from allResult.getData().get(position), so the list must hold an entry at
     * position or the first lookup throws.
     */
    private void setOrderInfo() {
        // Saved in fields so a later click on the description row can pass them on without reading
        // the JSON again.
        content = allResult.getData().get(position).getSkill_list();
        imglist = allResult.getData().get(position).getImg_list();
        tvXuqiuName.setText(allResult.getData().get(position).getTitle());
        tvXuqiuLeixing.setText(allResult.getData().get(position).getSer_occupation_name());
        tvXuqiuJineng.setText(allResult.getData().get(position).getSkill_list());
        tvBeizhu.setText(allResult.getData().get(position).getRemark());
        // Appending "" makes a String, so the view gets text even when the getter returns a
        // number; an int passed to setText would be read as a resource id.
        tvJiageShenghuodou.setText("￥" + allResult.getData().get(position).getLife_dou() + "");
        tvJiageShenghuobi.setText("￥" + allResult.getData().get(position).getLife_bi() + "");
        tvDingdanbianhao.setText(allResult.getData().get(position).getId() + "");
        tvDingdanTime.setText(allResult.getData().get(position).getCreate_time() );
        // The avatar is cropped to a circle by GlideCircleTransform before it goes into imgIcon.
        Glide.with(this).load(allResult.getData().get(position).getAvatar() + "").transform(new GlideCircleTransform(this)).into(imgIcon);
        tvJiedanrenName.setText(allResult.getData().get(position).getUsername());

        // Only the exact string "1" counts as VIP, and any other value shows the non-VIP label.
        if (allResult.getData().get(position).getIfVIP().equals("1")){
            vip.setText("VIP");
        }else {
            vip.setText("非VIP");
        }

        // Sex code 1 shows male, and every other value, including 0, shows female.
        if (allResult.getData().get(position).getSex() == 1) {
            tvJiedanrenSex.setText("男");
        } else {
            tvJiedanrenSex.setText("女");
        }
        // Height is shown with a "cm" suffix, for example 175 becomes "175cm".
        age.setText(allResult.getData().get(position).getAge()+"");
        tvJiedanrenShengao.setText(allResult.getData().get(position).getHeight()+"cm");
        // Education codes 1 to 5 map to high school through doctorate. Any other code leaves xueli
        // with whatever text the layout gave it.
        if (allResult.getData().get(position).getEducation() == 1){
            xueli.setText("高中");
        }else if (allResult.getData().get(position).getEducation() == 2){
            xueli.setText("大专");
        }else if (allResult.getData().get(position).getEducation() == 3){
            xueli.setText("本科");
        }else if (allResult.getData().get(position).getEducation() == 4){
            xueli.setText("研究生");
        }else if (allResult.getData().get(position).getEducation() == 5){
            xueli.setText("博士");
        }
        // Province, city, area and street address are joined with no separator, so the parts run
        // together in one string.
        tvFuwurenyuanAddress.setText(allResult.getData().get(position).getProvince()
                +allResult.getData().get(position).getCity() + allResult.getData().get(position).getArea() + allResult.getData().get(position).getUserAddress() + "");
        tvLianxiDianhua.setText(allResult.getData().get(position).getPhone());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs the generated binding, which fills the @BindView fields and wires
        // the @OnClick targets to onViewClicked.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.img_back, R.id.img_icon, R.id.relative_dingdanwangchengshuoming, R.id.btn_querenwancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_icon:
                // The list is checked for null or empty only here, before the creator and receiver
                // ids are read.
                if (allResult.getData() != null && allResult.getData().size() != 0) {
                    // Passes 0 and both user ids as strings; the creator id comes first and the
                    // receiver id second.
                    ManDetailActivity.froward(mContext, 0, allResult.getData().get(position).getCreate_userid() + "", allResult.getData().get(position).getReceiving_userid() + "");
                }
                break;
            // init sets this row to GONE, and a GONE view takes no clicks, so this branch runs
            // only if the row is shown again.
            case R.id.relative_dingdanwangchengshuoming:
                Intent intent = new Intent(this, WanChengShuoMing4Activity.class);
                intent.putExtra("id", allResult.getData().get(position).getId());
                intent.putExtra("complete_content", content);
                intent.putExtra("complete_img_list", imglist);
                startActivity(intent);
                break;
            // Bound for clicks, but it does nothing, and init hides the button anyway.
            case R.id.btn_querenwancheng:
                break;
        }
    }
}
