/*
 * Shows a wallet screen with two balances, each on its own tab, the bill list for the selected
 * tab, and entries to the top-up, withdrawal, bank card and deposit screens. init starts three
 * independent asynchronous POSTs, each carrying the login token header. One fills bi, dou, maxBi
 * and the balance text. One loads the bill entries for the current type. One reads the withdrawal
 * minimum into minBi and the note text. Tab clicks swap visibility, text sizes and the shared type
 * field, then reload the list. The withdrawal check reads type, minBi and maxBi, so its result
 * depends on which responses have already arrived.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.WoDeQianBaoAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonBiDou;
import com.obtarel.doorservice.bean.GsonDuiGong;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonZhangDan;
import com.obtarel.doorservice.entity.WoDeQianBaoEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class WoDeQianBaoActivity extends BaseActivity {

    private static final String TAG = "WoDeQianBaoActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_click_shenghuobi)
    TextView tvClickShenghuobi;
    @BindView(R.id.tv_click_shenghuodou)
    TextView tvClickShenghuodou;
    @BindView(R.id.tv_yu_e)
    TextView tvYuE;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_beizhu1)
    TextView tvBeizhu1;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.img_yinhangka)
    ImageView imgYinhangka;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.bi_under_line)
    ImageView biUnderLine;
    @BindView(R.id.dou_under_line)
    ImageView douUnderLine;
    /**
     * Selected tab: 1 for the bi tab, 2 for the dou tab. The same number is sent as the type param
     * and compared with each bill's currency type in getList.
     */
    int type = 1;
    /**
     * String forms of the two balances, null until getBiDou succeeds; a tab click before then
     * makes tvYuE show the text "null", since "" + null concatenates to that.
     */
    String bi;
    String dou;
    /**
     * Cleared and refilled on every successful getList response, then handed to a freshly built
     * adapter.
     */
    private List<WoDeQianBaoEntity> list = new ArrayList<>();
    /**
     * minBi comes from the config response and maxBi is the current bi balance; both start at 0,
     * so withdrawal stays blocked (0 <= 0) until a balance above the minimum arrives. Example:
     * minBi 100 with maxBi 100 is blocked, while maxBi 101 opens TiXianActivity.
     */
    private int minBi = 0;
    private int maxBi= 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_qian_bao;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的钱包");
        tvSave.setText("我的保证金");
        getBiDou();
        getList(type);
        getConfig();
    }

    @OnClick({R.id.img_back, R.id.img_yinhangka, R.id.tv_chongzhi, R.id.tv_click_shenghuobi, R.id.tv_click_shenghuodou, R.id.tv_tixian, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_yinhangka:
                startActivity(WoDeYingHangKaActivity.class);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_chongzhi:
                startActivity(ChongZhiActivity.class);
                break;
            // Shows the bi-only note, top-up button and bank card icon, and sets type before
            // reloading so a later withdrawal click sees the bi tab.
            case R.id.tv_click_shenghuobi:
                tvBeizhu1.setVisibility(View.GONE);
                tvBeizhu.setVisibility(View.VISIBLE);
                tvChongzhi.setVisibility(View.VISIBLE);
                imgYinhangka.setVisibility(View.VISIBLE);
                douUnderLine.setVisibility(View.VISIBLE);
                biUnderLine.setVisibility(View.INVISIBLE);
                tvClickShenghuobi.setTextSize(20);
                tvClickShenghuodou.setTextSize(16);
                tvYuE.setText("" + bi);
                type = 1;
                getList(1);
                break;
            // The dou tab hides the top-up and bank card entries and switches the list to currency
            // type 2.
            case R.id.tv_click_shenghuodou:
                tvYuE.setText("" + dou);
                tvBeizhu.setVisibility(View.GONE);
                tvBeizhu1.setVisibility(View.VISIBLE);
                tvChongzhi.setVisibility(View.GONE);
                imgYinhangka.setVisibility(View.GONE);
                biUnderLine.setVisibility(View.VISIBLE);
                douUnderLine.setVisibility(View.INVISIBLE);
                tvClickShenghuobi.setTextSize(16);
                tvClickShenghuodou.setTextSize(20);
                type = 2;
                getList(2);
                break;
            // Withdrawal opens only from the bi tab, and only when the bi balance is strictly
            // greater than the configured minimum.
            case R.id.tv_tixian:
                if(type == 2){
                    ToastUtils.s(this,"暂不支持提现生活豆");
                    return;
                }
                if(maxBi<=minBi){
                    ToastUtils.s(this,"当前生活币低于最少提现数量");
                    return;
                }
                startActivity(TiXianActivity.class);
                break;
            case R.id.tv_save:
                startActivity(WoDeBaoZhengJinActivity.class);
                break;
        }
    }

    /**
     * 获取生活币或生活豆数量
     */
    private void getBiDou() {
        OkGo.<String>post(HttpNet.host + "/SysUser/findUserLifeDouCount")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue()).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String json = response.body();
                        LogUtil.d(json);
                        GsonBiDou biDou = JSON.parseObject(json, GsonBiDou.class);
                        // Anything other than code 200 is only logged; bi, dou and maxBi keep
                        // their previous values.
                        if(biDou.getCode()==200){
                            bi = String.valueOf(biDou.getData().getBi());
                            dou = String.valueOf(biDou.getData().getDou());
                            // Kept as an int so the withdrawal check can compare it with minBi.
                            maxBi = biDou.getData().getBi();
                            tvYuE.setText(""+bi);
                            Log.d(TAG, "onSuccess: 1" );
                        }else {
                            Log.d(TAG, "onSuccess: 2" );
                        }

                    }
                });
    }

    /**
     * 账单明细
     */
    private void getList(int type) {
        // Requests the first page of at most 100 entries. Inside the callback, type refers to this
        // method's parameter as captured at call time, not to the field. When two tab clicks come
        // quickly, whichever response arrives last fills the list.
        OkGo.<String>post(HttpNet.host + "/SysBillingDetails/findMyBillingList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue()).tag(this)
                .params("pageNo",1)
                .params("pageSize",100)
                .params("type",type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String json = response.body();
                        LogUtil.d(json);
                        GsonZhangDan zhangDan = JSON.parseObject(json, GsonZhangDan.class);
                        // A non-200 reply leaves the previous list and adapter on screen.
                        if(zhangDan.getCode()==200){
                            list.clear();
                            for(int i =0;i<zhangDan.getData().size();i++){
                                // Only entries whose currency type equals the requested type are
                                // kept.
                                if(zhangDan.getData().get(i).getCurrency_type() == type){
                                    WoDeQianBaoEntity entity = new WoDeQianBaoEntity();
                                    entity.setState(zhangDan.getData().get(i).getDescribe());
                                    entity.setDate(zhangDan.getData().get(i).getDeal_time());
                                    // Deal type 1 gets a "+" prefix and every other deal type gets
                                    // "-". Example: a variation of 50 with deal type 1 shows
                                    // "+50"; with deal type 2 it shows "-50".
                                    if(zhangDan.getData().get(i).getDeal_type() == 1){
                                        entity.setJine("+"+zhangDan.getData().get(i).getVariation_money());
                                    }else{
                                        entity.setJine("-"+zhangDan.getData().get(i).getVariation_money());
                                    }

                                    list.add(entity);
                                    Log.d(TAG, "type: "+type );
                                }

                            }
                            // A new adapter and layout manager are attached on each response,
                            // rather than the existing adapter being refreshed.
                            WoDeQianBaoAdapter adapter = new WoDeQianBaoAdapter(WoDeQianBaoActivity.this,list);
                            LinearLayoutManager laym = new LinearLayoutManager(WoDeQianBaoActivity.this);
                            recycler.setLayoutManager(laym);
                            recycler.setAdapter(adapter);
                            Log.d(TAG, "onSuccess: 1" );
                        }else {
                            Log.d(TAG, "onSuccess: 2" );
                        }

                    }
                });
    }

    /**
     * Loads app configuration and takes the withdrawal minimum for bi from it; this handler does
     * not check the response code.
     */
    private void getConfig() {
        OkGo.<String>post(HttpNet.host + "/SfCfg/APPCfg")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue()).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String json = response.body();
                        LogUtil.d(json);
                        GsonDuiGong gonDuiGong = JSON.parseObject(json, GsonDuiGong.class);

                         // The minimum arrives as a string; Integer.parseInt throws
                         // NumberFormatException if it is not a plain integer, and in that case
                         // the note text is not set either.
                         minBi= Integer.parseInt(gonDuiGong.getData().getLive_bi_under_under_withdraw());
                        tvBeizhu.setText("注：生活币低于" + gonDuiGong.getData().getLive_bi_under_under_withdraw()+"不能提现");

                    }
                });
    }

}
