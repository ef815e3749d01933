package com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.xuqiu;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonDingDanInform;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XuQiuDaiJieDanDingDanActivity extends BaseActivity {

    private static final String TAG = "XuQiuDaiJieDanDingDanAc";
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
    @BindView(R.id.btn_quxiaodingdan)
    Button btnQuxiaodingdan;

    String list_id = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_xu_qiu_dai_jie_dan_ding_dan;
    }

    @Override
    protected void init() {
        list_id = getIntent().getStringExtra("list_id");
        tvTitle.setText("需求订单");
        getXuQiu(list_id);
    }
    public void Myy(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);

    }
    @OnClick({R.id.img_back, R.id.btn_quxiaodingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_quxiaodingdan:
                getQuXiao(list_id);
                finish();
                break;
        }
    }
    private void getQuXiao(String list_id) {
        OkGo.<String>post(HttpNet.host + "/SerDemand/cancelDemand")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", Integer.parseInt(list_id))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonDingDanInform gsonInform = JSON.parseObject(s, GsonDingDanInform.class);
                        if (gsonInform.getCode() == 200) {
                            Log.d(TAG, "get_success");
                        } else {
                            Log.d(TAG, "detail: " + gsonInform.getMsg());
                            ToastUtils.s(XuQiuDaiJieDanDingDanActivity.this, gsonInform.getMsg());
                        }
                    }
                });
    }
    //请求需求订单的详情
    private void getXuQiu(String list_id) {

        OkGo.<String>post(HttpNet.host + "/SerDemand/findMyDemandInform")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", Integer.parseInt(list_id))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d("需求-->待接单="+s);
                        GsonDingDanInform gsonDingDanInform = JSON.parseObject(s, GsonDingDanInform.class);
                        if (gsonDingDanInform.getCode() == 200) {
                            Log.d(TAG, "get_success");
                            //需求名称
                            tvXuqiuName.setText(gsonDingDanInform.getData().getRemark());
                            //需求类型
                            tvXuqiuLeixing.setText(gsonDingDanInform.getData().getSer_occupation_name());
                            //需求技能
                            tvXuqiuJineng.setText(gsonDingDanInform.getData().getSkill_list());
                            //地址
                            tvBeizhu.setText(gsonDingDanInform.getData().getAddress() + "");
                            tvJiageShenghuobi.setText("￥"+gsonDingDanInform.getData().getLife_bi());
                            tvJiageShenghuodou.setText("￥"+gsonDingDanInform.getData().getLife_dou());
                            tvDingdanbianhao.setText(gsonDingDanInform.getData().getId() + "");
                            tvDingdanTime.setText(gsonDingDanInform.getData().getCreate_time() + "");
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                            String date = sdf.format(new Date(System.currentTimeMillis()));
                            String[] strings0 = date.split(" ");//日期时间拆分  年-月-日   时：分：秒
                            String dingdan = tvDingdanTime.getText().toString();
                            String[] strings = dingdan.split(" ");
                            String[] string = strings0[1].split(":");//当前时间      时  分  秒
                            String[] strings1 = strings[1].split(":");//请求时间       时  分  秒
                            String[] string2 = strings0[0].split("-");// 年   月   日
                            String[] strings3 = strings[0].split("-");//  年   月   日
                            Log.d(TAG, "init:   "+string[0]+"  "+strings1[0]);
                            Log.d(TAG, "init:   "+string[1]+"  "+strings1[1]);
                            if (Integer.parseInt(string[1])-Integer.parseInt(strings1[1])>2||Integer.parseInt(strings1[0])-Integer.parseInt(string[0])>=1
                                    ||Integer.parseInt(string2[2])-Integer.parseInt(strings3[2])>=1) {
                                View contentView = getLayoutInflater().inflate(R.layout.pop_weijiedan, null);

                                final PopupWindow pw = new PopupWindow(contentView,
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                                pw.setFocusable(true);
                                pw.showAtLocation(tvDingdanTime, Gravity.BOTTOM, 0, 0);
                                Myy(0.5f);
                                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        Myy(1.0f);
                                    }
                                });
                                TextView jxdd = contentView.findViewById(R.id.jxdd);
                                jxdd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pw.dismiss();
                                    }
                                });
                                TextView zjyj = contentView.findViewById(R.id.zjyj);
                                zjyj.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pw.dismiss();
                                        Intent intent = new Intent(XuQiuDaiJieDanDingDanActivity.this, Demand2Activity.class);
                                        intent.putExtra("xuqiu_id", XuQiuDaiJieDanDingDanActivity.this.list_id);
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            Log.d(TAG, "detail: " + gsonDingDanInform.getMsg());
                            ToastUtils.s(XuQiuDaiJieDanDingDanActivity.this, gsonDingDanInform.getMsg());
                        }
                    }
                });
    }

}
