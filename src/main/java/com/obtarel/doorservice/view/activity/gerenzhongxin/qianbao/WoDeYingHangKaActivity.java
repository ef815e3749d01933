/*
 * Lists the user's bank cards with masked numbers and lets a card be deleted or a new one added.
 * init creates the adapter once and then calls getBank. On a 200 reply, getBank turns each card
 * into a display entity, pushes the list to the adapter and installs the item click listener. On a
 * delete tap, the listener removes the same position from both the display list and the response
 * data, refreshes the adapter, and posts the removed card's id to delete. The two lists must keep
 * the same order and length, because one position indexes both.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.WoDeYinHangKaAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonBankCard;
import com.obtarel.doorservice.bean.GsonData1;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.entity.WoDeYinHangKaEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class WoDeYingHangKaActivity extends BaseActivity {

    private static final String TAG = "WoDeYingHangKaActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.linear_tianjiayinhangka)
    LinearLayout linearTianjiayinhangka;

    /**
     * Created once in init; later changes reach the screen only through setData.
     */
    private WoDeYinHangKaAdapter adapter;
    /**
     * Display entities in the same order as the card data in the response, which the delete
     * listener depends on.
     */
    private List<WoDeYinHangKaEntity> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_ying_hang_ka;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的银行卡");
        adapter = new WoDeYinHangKaAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setAdapter(adapter);
        getBank();
    }

    @OnClick({R.id.img_back, R.id.linear_tianjiayinhangka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.linear_tianjiayinhangka:
                startActivity(TianJiaYinHangKaActivity.class);
                break;
        }
    }

    /**
     * 获得银行卡列表
     */
    private void getBank() {
        // A non-200 reply changes nothing, and a transport failure only logs in onError.
        OkGo.<String>post(HttpNet.host + "/SysBankCard/getMyBankCardList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue()).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String json = response.body();
                        LogUtil.d(response.message());
                        GsonBankCard allResult = JSON.parseObject(json, GsonBankCard.class);
                        Log.d(TAG, "onSuccess: ");
                        if (allResult.getCode() == 200) {
                            // Each card becomes an entity holding the bank name, a masked number
                            // and flag false, appended to list.
                            for (int i = 0; i < allResult.getData().size(); i++) {
                                WoDeYinHangKaEntity entity = new WoDeYinHangKaEntity();
                                entity.setBankname(allResult.getData().get(i).getBank_of_deposit());
                                // The card number must be non-null, because calling toCharArray on
                                // a null reference throws NullPointerException.
                                char[] chars = allResult.getData().get(i).getCard_number().toCharArray();

                                // Group the card number in blocks of four and mask all but the first and last block
                                String kahao = "";
                                String kahao1 = "";
                                // Example: "1111222233334444" is built into "1111   2222   3333
                                // 4444", with a three-space separator placed before every fourth
                                // character after the first.
                                for (int j = 0; j < chars.length; j++) {
                                    if (j % 4 == 0 && j > 0) {
                                        kahao += "   ";
                                    }
                                    kahao += chars[j];
                                }
                                // Splitting on the same three-space separator gives back the
                                // four-character groups, plus a shorter final group when the
                                // length is not a multiple of four.
                                String[] split = kahao.split("   ");
                                for (int j = 0; j < split.length; j++) {
                                    if (j != 0) {
                                        // Only middle groups are replaced, so with one or two
                                        // groups nothing is masked. Example: the four groups above
                                        // become "1111   ****   ****   4444", while "123456"
                                        // becomes "1234   56" unchanged.
                                        if (j + 1 < split.length) {
                                            split[j] = "****";
                                        }
                                    }
                                    if (j == 0) {
                                        kahao1 += split[j];
                                    } else {
                                        kahao1 += "   " + split[j];
                                    }

                                }
                                entity.setKahao(kahao1);
                                entity.setFlag(false);
                                list.add(entity);
                            }
                            adapter.setData(list);

                            // The listener is installed inside the success path, so item clicks do
                            // nothing until a list has loaded.
                            adapter.setOnItemClickListener(new WoDeYinHangKaAdapter.OnRecyclerViewItemClickListener() {

                                @Override
                                public void onClick(View v, WoDeYinHangKaAdapter.ViewName name, int position) {

                                    // Only taps on Button1 delete; other views in the item are
                                    // ignored.
                                    if (WoDeYinHangKaAdapter.ViewName.Button1.equals(name)) {

                                        // The entity is removed from list first, and the same
                                        // position is then removed from the response data to get
                                        // the card id, so both lists shrink together and later
                                        // positions still line up.
                                        list.remove(position);

                                        adapter.setData(list);

                                        // The card disappears from the screen before the server
                                        // replies, and a failed delete does not put it back.
                                        delete(allResult.getData().remove(position).getId());
                                        ToastUtils.s(WoDeYingHangKaActivity.this, "323");
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtil.e("获取银行卡失败");
                    }
                });
    }

    /**
     * 删除银行卡
     */
    private void delete(int i) {
        // Sends the card id; on code 200 the server's message is shown as a toast, otherwise it is
        // only logged.
        OkGo.<String>post(HttpNet.host + "/SysBankCard/deleteBankCard")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue()).tag(this)
                .params("id",i)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String json = response.body();
                        LogUtil.d(json);
                        GsonData1 data1 = JSON.parseObject(json, GsonData1.class);
                        Log.d(TAG, "onSuccess: ");
                        if (data1.getCode() == 200) {
                            ToastUtils.s(WoDeYingHangKaActivity.this, data1.getMsg());
                            Log.d(TAG, "delete"+data1.getMsg());
                        }else {
                            Log.d(TAG, "delete"+data1.getMsg());
                        }

                    }
                });
    }

}
