/*
 * Shows the details of one demand order, picked by the "list_id" intent extra, and lets the user
 * cancel it. init stores the id and posts it to the detail endpoint. The success callback fills
 * the text views. When the order was created more than two minutes ago, the callback also shows a
 * bottom popup and dims the window. Cancelling posts the same id to the cancel endpoint and closes
 * the screen at once, without waiting for the reply. Both requests send the login token header and
 * are tagged with this activity.
 */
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

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class XuQiuDaiJieDanDingDanActivity extends BaseActivity {

    /**
     * Log tag used by Log.d in both request callbacks.
     */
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

    /**
     * Order id from the intent, kept as text. Both requests pass it to Integer.parseInt, so it
     * must hold a decimal integer, or parseInt throws NumberFormatException.
     */
    String list_id = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_xu_qiu_dai_jie_dan_ding_dan;
    }

    @Override
    protected void init() {
        // The id must be stored before getXuQiu runs, because the popup's second button later
        // reads this field rather than the method parameter.
        list_id = getIntent().getStringExtra("list_id");
        tvTitle.setText("需求订单");
        getXuQiu(list_id);
    }
    /**
     * Sets the alpha of the whole window's layout params. The popup code uses 0.5f to dim the
     * screen behind it and 1.0f to restore it.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);

    }
    /**
     * Handles clicks on both bound views. The binding class wraps each click in a debouncing
     * listener before calling here.
     */
    @OnClick({R.id.img_back, R.id.btn_quxiaodingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_quxiaodingdan:
                // The cancel request is sent asynchronously and the activity finishes right away,
                // so a success result only reaches the log. An error message is still shown with
                // ToastUtils.
                getQuXiao(list_id);
                finish();
                break;
        }
    }
    /**
     * Posts the numeric order id to /SerDemand/cancelDemand. Only code 200 counts as success; any
     * other code shows the server's msg as a toast.
     */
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
                        // The body is parsed with fastjson into the same bean type that the detail
                        // request uses; only code and msg are read here.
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

        // Fetches one order's details and binds them to the views. This is also where the
        // two-minute check for the "not yet taken" popup runs.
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
                            // Both price fields are shown with a "￥" prefix directly in front of
                            // the raw value, with nothing in between.
                            tvJiageShenghuobi.setText("￥"+gsonDingDanInform.getData().getLife_bi());
                            tvJiageShenghuodou.setText("￥"+gsonDingDanInform.getData().getLife_dou());
                            // Concatenating with "" turns the id and the creation time into
                            // strings before setText.
                            tvDingdanbianhao.setText(gsonDingDanInform.getData().getId() + "");
                            tvDingdanTime.setText(gsonDingDanInform.getData().getCreate_time() + "");
                            // The pattern must match the server's create_time text, because that
                            // text is parsed back below; "date" is the current time in the same
                            // format and is used only for logging.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String date = sdf.format(new Date(System.currentTimeMillis()));
                            String dingdan = tvDingdanTime.getText().toString();
                            // The creation time is read back from the view, not from the bean. If
                            // the text doesn't match the pattern, parse returns null and the popup
                            // is skipped.
                            Date created = sdf.parse(dingdan, new ParsePosition(0));//下单时间
                            Log.d(TAG, "init:   "+date+"  "+dingdan);
                            //下单超过两分钟仍未被接单
                            if (created != null && System.currentTimeMillis() - created.getTime() > 2 * 60 * 1000) {
                                // Example: created at 10:00:00 and viewed at 10:02:01 gives 121000
                                // ms, which is more than 120000 ms, so the popup appears; viewed
                                // at 10:01:59, it does not.
                                View contentView = getLayoutInflater().inflate(R.layout.pop_weijiedan, null);

                                // Full width, content height, focusable, so touches outside or the
                                // back key can dismiss it; dismissal then runs the listener set
                                // below.
                                final PopupWindow pw = new PopupWindow(contentView,
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                                pw.setFocusable(true);
                                pw.showAtLocation(tvDingdanTime, Gravity.BOTTOM, 0, 0);
                                // Dims the window while the popup shows; it must be undone on
                                // every dismiss path.
                                backgroundAlpha(0.5f);
                                // Restores full opacity however the popup closes, whether by
                                // button, outside touch or back key.
                                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        backgroundAlpha(1.0f);
                                    }
                                });
                                // This button only closes the popup and leaves the user on this
                                // screen.
                                TextView jxdd = contentView.findViewById(R.id.jxdd);
                                jxdd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pw.dismiss();
                                    }
                                });
                                // This button closes the popup and opens Demand2Activity, passing
                                // the stored order id as the "xuqiu_id" extra.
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
                            // Any code other than 200 shows the server's msg and leaves the views
                            // unfilled.
                            Log.d(TAG, "detail: " + gsonDingDanInform.getMsg());
                            ToastUtils.s(XuQiuDaiJieDanDingDanActivity.this, gsonDingDanInform.getMsg());
                        }
                    }
                });
    }

}
