/*
 * Collects the fields of a service offer, uploads its pictures one by one and posts the whole form
 * to the server. When the screen opens, it fires three independent requests. Two fill the option
 * lists shown in the popups of fabuSpinner1 and fabuSpinner2, and one shows the user's two
 * balances. Each picked image is uploaded first, and the path the server returns is stored in
 * mList3, which backs the horizontal thumbnail row. The city picker and the location picker both
 * write into the shared city2. On submit, onClick checks the form, and goAddDemand joins the image
 * paths and sends every field, guarded by isDoubleHit.
 */
package com.obtarel.doorservice.view.activity.fabu;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.ListView2Adapter;
import com.obtarel.doorservice.adapter.ListViewAdapter;
import com.obtarel.doorservice.adapter.OpinionAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.DWLatLng;
import com.obtarel.doorservice.bean.GsonBiDou;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPerson;
import com.obtarel.doorservice.bean.GsonZhiYe;
import com.obtarel.doorservice.bean.String2;
import com.obtarel.doorservice.bean.StringBool;
import com.obtarel.doorservice.bean.UploadImgBean;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.http.okgo.DialogCallback;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.pic.ImageUtil;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.City;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.cityActivity;
import com.obtarel.doorservice.view.activity.login.ShiMingRenZhengActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.fabu_demand_title)
    EditText fabuDemandTitle;
    @BindView(R.id.fabu_text_3)
    TextView fabuText3;
    @BindView(R.id.fabu_demand_address)
    EditText fabuDemandAddress;
    @BindView(R.id.fabu_demand_dingwei)
    TextView fabuDemandDingwei;
    @BindView(R.id.fabu_demand_money)
    TextView fabuDemandMoney;
    @BindView(R.id.fabu_demand_shenghuobi)
    TextView fabuDemandShenghuobi;
    @BindView(R.id.fabu_demand_shenghuodou)
    TextView fabuDemandShenghuodou;
    @BindView(R.id.fabu_jian1)
    TextView fabuJian1;
    @BindView(R.id.fabu_bi)
    EditText fabuBi;
    @BindView(R.id.fabu_jia1)
    TextView fabuJia1;
    @BindView(R.id.fabu_jian2)
    TextView fabuJian2;
    @BindView(R.id.fabu_dou)
    EditText fabuDou;
    @BindView(R.id.fabu_jia2)
    TextView fabuJia2;
    @BindView(R.id.fabu_demand_phone)
    EditText fabuDemandPhone;
    @BindView(R.id.fabu_demand_remark)
    EditText fabuDemandRemark;
    @BindView(R.id.fabu_demand_recyclerview)
    RecyclerView fabuDemandRecyclerview;
    @BindView(R.id.fabu_demand_choose)
    ImageView fabuDemandChoose;
    @BindView(R.id.fabu_demand_fabu)
    Button fabuDemandFabu;
    @BindView(R.id.fabu_spinner1)
    TextView fabuSpinner1;
    @BindView(R.id.fabu_spinner2)
    TextView fabuSpinner2;
    private static final String TAG = "ServiceActivity";
    List<String> mList = new ArrayList<>();
    /**
     * Entries for the first popup, appended by goZhiYe; S1 holds the id as a string (parsed into
     * occupation_id on pick), S2 the text shown.
     */
    ArrayList<String2> list = new ArrayList<>();
    /**
     * Index last picked in the first popup; -1 means nothing picked yet.
     */
    int clickPsition = -1;
    String cityover = "";//地址
    /**
     * Entries for the second popup, appended by goJiNeng with the flag false; on dismiss only
     * entries whose flag is true end up in the joined text.
     */
    ArrayList<StringBool> list2 = new ArrayList<>();
    PopupWindow pw;
    /**
     * Shared by both pickers in onActivityResult and read by goAddDemand for province, city and
     * area, so whichever picker returned last wins.
     */
    private City city2 = new City();//用于城市间的传递
    /**
     * Stays 0 until an item of the first popup is tapped; submit only checks that fabuSpinner1
     * shows text, not this value.
     */
    int occupation_id = 0;
    String province = "";
    String city = "";
    String area = "";
    String address = "";
    @Override
    protected void init() {
        tvTitle.setText("发布服务");
        getBiDou();
        goZhiYe();
        goJiNeng();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fabuDemandRecyclerview.setLayoutManager(manager);
        // The adapter holds mList3 itself, so uploadAvatar only has to mutate that list and call
        // notifyDataSetChanged.
        adapter = new OpinionAdapter(this, mList3);
        fabuDemandRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OpinionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an existing thumbnail stores its index, so the next successful upload
                // replaces that entry instead of appending.
                alertImgNum = position;
                mImageUtil = ImageUtil.getInstance(ServiceActivity.this);
                mImageUtil.maxSelectNum = 1;//最大选择数
                mImageUtil.albumCamera();//相册和照相
            }
        });
    }

    String sex = "";
    int education = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fabu_service;
    }

    @OnClick({R.id.fabu_spinner1, R.id.fabu_spinner2, R.id.fabu_jian1, R.id.fabu_jia1, R.id.fabu_jian2, R.id.fabu_jia2, R.id.fabu_text_3, R.id.fabu_demand_dingwei, R.id.fabu_demand_choose, R.id.fabu_demand_fabu, R.id.img_back, R.id.fabu_demand_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabu_spinner1:
                View view1 = getLayoutInflater().inflate(R.layout.pop, null);
                // Width matches the trigger view so the dropdown lines up under it; the focusable
                // flag lets a tap outside dismiss it.
                pw = new PopupWindow(view1, fabuSpinner1.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                pw.showAsDropDown(fabuSpinner1);
                ListView lv_pop = view1.findViewById(R.id.lv_pop);
                lv_pop.setAdapter(new ListViewAdapter(getBaseContext(), list));
                lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        fabuSpinner1.setText(list.get(position).getS2());
                        if (clickPsition != position) {
                            clickPsition = position;
                        }
                        // S1 must be numeric text, which holds for entries built from ids in
                        // goZhiYe.
                        occupation_id = Integer.parseInt(list.get(position).getS1());
                        pw.dismiss();
                    }
                });
                break;
            case R.id.fabu_spinner2:
                View view2 = getLayoutInflater().inflate(R.layout.pop, null);
                pw = new PopupWindow(view2, fabuSpinner2.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                pw.showAsDropDown(fabuSpinner2);
                ListView lv_pop1 = view2.findViewById(R.id.lv_pop);

                // A new list for each popup opening, so each dismiss rebuilds the text only from
                // the flags set at that moment.
                List<String> choose = new ArrayList<>();
                lv_pop1.setAdapter(new ListView2Adapter(getBaseContext(), list2));

                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        for (int i = 0; i < list2.size(); i++) {
                            if (list2.get(i).isBool()) {
                                choose.add(list2.get(i).getS1());
                            }
                        }
                        String s = "";
                        // Joins without a trailing comma; flags true for "A" and "C" give "A,C",
                        // none gives "", which the submit check then rejects.
                        for (int i = 0; i < choose.size(); i++) {
                            if (i + 1 == choose.size()) {
                                s = s + choose.get(i);
                            } else {
                                s = s + choose.get(i) + ",";
                            }
                        }
                        Log.d(TAG, "onDismiss: " + s);
                        fabuSpinner2.setText(s);
                    }
                });


                break;
            case R.id.fabu_jian1:
                // Stops at zero: "3" becomes "2", while "0" or empty returns with no change.
                if (fabuBi.getText().toString().equals("0") || fabuBi.getText().length() == 0) {
                    return;
                } else {
                    fabuBi.setText(String.valueOf(Integer.parseInt(fabuBi.getText().toString()) - 1));
                }
                break;
            case R.id.fabu_jia1:
                // Empty text counts as 0, so the first tap on an empty field gives "1".
                fabuBi.setText(String.valueOf(Integer.parseInt(fabuBi.getText().length() == 0 ? "0" : fabuBi.getText().toString()) + 1));
                break;
            case R.id.fabu_jian2:
                if (fabuDou.getText().toString().equals("0") || fabuDou.getText().length() == 0) {
                    return;
                } else {
                    fabuDou.setText(String.valueOf(Integer.parseInt(fabuDou.getText().toString()) - 1));
                }
                break;
            case R.id.fabu_jia2:
                fabuDou.setText(String.valueOf(Integer.parseInt(fabuDou.getText().length() == 0 ? "0" : fabuDou.getText().toString()) + 1));
                break;
            case R.id.fabu_text_3:
                Intent intent = new Intent(this, cityActivity.class);
                intent.putExtra("city", city2);
                // Request code 1 pairs with result code 8 in onActivityResult, where the returned
                // City replaces city2.
                startActivityForResult(intent, 1);
                break;
            case R.id.fabu_demand_dingwei:
                Intent intent2 = new Intent(this, DingWeiActivity.class);
                // Request code 1234 pairs with result code 8765, where the picked place fills
                // city2 and the address field.
                startActivityForResult(intent2, 1234);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.fabu_demand_choose:
                // -1 tells uploadAvatar to append the next image rather than replace one.
                alertImgNum = -1;
                mImageUtil = ImageUtil.getInstance(ServiceActivity.this);
                mImageUtil.maxSelectNum = 1;//最大选择数
                mImageUtil.albumCamera();//相册和照相
                break;
            case R.id.fabu_demand_fabu:
                // Checks run in order: both amounts present, not both zero (for example, 0 and 5
                // passes), then the required text fields; the image requirement is checked later
                // in goAddDemand.
                if (fabuBi.getText().length() == 0 || fabuDou.getText().length() == 0) {
                    ToastUtils.s(this, "金额不能为空");
                    return;
                }
                int dou = Integer.parseInt(fabuDou.getText().toString());
                int b = Integer.parseInt(fabuBi.getText().toString());
                if (b == 0 && dou == 0) {
                    ToastUtils.show("生活币和生活豆至少有一个");
                    return;
                }
                if (fabuDemandTitle.getText().toString().equals("") ||
                        fabuText3.getText().toString().equals("") ||
                        fabuDemandPhone.getText().toString().equals("") ||
                        fabuSpinner1.getText().toString().equals("") ||
                        fabuSpinner2.getText().toString().equals("")
                ) {
                    ToastUtils.s(this, "请完善相关信息");
                } else {
                    goAddDemand();
                }
                break;
        }

    }

    OpinionAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two pickers return data in different shapes: a parcelled City here, and separate
        // strings below. Both end by writing the same "province-city-district" label.
        if (resultCode == 8 && requestCode == 1) {
            city2 = data.getParcelableExtra("city");
            fabuText3.setText(city2.getProvince() + "-" + city2.getCity() + "-" + city2.getDistrict());
        }
        if (resultCode == 8765 && requestCode == 1234) {
            city2.setProvince(data.getStringExtra("province"));
            city2.setCity(data.getStringExtra("city"));
            city2.setDistrict(data.getStringExtra("district"));
            fabuDemandAddress.setText(data.getStringExtra("address"));
            fabuText3.setText(city2.getProvince() + "-" + city2.getCity() + "-" + city2.getDistrict());
        }
        // Checked without looking at resultCode; each returned media item is uploaded on its own,
        // using the Android Q path on API 29 and up.
        if (requestCode == CHOOSE_REQUEST) {
            mList2 = PictureSelector.obtainMultipleResult(data);
            Log.d(TAG, "onActivityResult:       " + data);
            if (mList2.size() > 0) {
                for (LocalMedia localMedia : mList2) {
                    if (isAndroidQ) {
                        uploadAvatar(localMedia.getAndroidQToPath());
                    } else {
                        uploadAvatar(localMedia.getPath());
                    }
                }
            }
        }
    }

    String getPic_path = "";
    /**
     * Evaluated once when the activity object is created.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    List<LocalMedia> mList2 = new ArrayList<>();
    /**
     * Request code handed to the picture picker; onActivityResult matches it to read the
     * selection.
     */
    public static final int CHOOSE_REQUEST = 188;
    ImageUtil mImageUtil;
    List<String> mList3 = new ArrayList<>();

    /**
     * Sends the file as a multipart field to /upload/image and, on code 200, stores the returned
     * data string in mList3. With maxSelectNum at 1, each pick gives one upload, so alertImgNum
     * refers to a single result.
     */
    public void uploadAvatar(String getPic_path2) {
        File filep = new File(getPic_path2);
        OkGo.<String>post(HttpNet.host + "/upload/image")
                .tag(this)
                .params("file", filep)
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UploadImgBean uploadImgBean = JSON.parseObject(response.body(), UploadImgBean.class);
                        if (uploadImgBean.getCode() == 200) {//获取图片成功
                            getPic_path = uploadImgBean.getData();
                            if (alertImgNum == -1) {
                                mList3.add(getPic_path);
                            } else {
                                // Remove-then-insert at the same index keeps the list size and
                                // order; alertImgNum is not reset here, and the choose button sets
                                // it back to -1.
                                mList3.remove(alertImgNum);
                                mList3.add(alertImgNum, getPic_path);
                            }
                            adapter.notifyDataSetChanged();
                            Log.d(TAG, "onSuccess: " + getPic_path);
                        } else {
                            Log.d(TAG, "detail: " + getPic_path);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * -1 means append; any other value is the index in mList3 to overwrite.
     */
    private int alertImgNum = -1;

    //防重复点击
    private boolean isDoubleHit = false;//用于按钮防重复点击

    private void goAddDemand() {
        if (isDoubleHit) {
            return;
        }
        // At least one uploaded image is required; with none, the request is never sent and the
        // guard stays false.
        if (mList3 != null && mList3.size() > 0) {
            isDoubleHit = true;
            String getPic2 = "";
            // Joins the stored paths with commas; ["a","b"] gives "a,b".
            for (int i = 0; i < mList3.size(); i++) {
                if (i + 1 == mList3.size()) {
                    getPic2 = getPic2 + mList3.get(i);
                } else {
                    getPic2 = getPic2 + mList3.get(i) + ",";
                }
            }
            Log.d(TAG, "goAddDemand: " + getPic2);
            Log.d(TAG, "          id                    " + occupation_id);
            // The token header comes from the static login data, and lat and lng from the static
            // DWLatLng; the amount fields were already checked non-empty in onClick before this
            // runs.
            OkGo.<String>post(HttpNet.host + "/SerServe/addServe")
                    .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                    .tag(this)
                    .params("address",fabuDemandAddress.getText().toString())
                    .params("area", city2.getDistrict())
                    .params("city", city2.getCity())
                    .params("img_list", getPic2)
                    .params("lat", DWLatLng.getLat())
                    .params("lng", DWLatLng.getLng())
                    .params("life_bi", Integer.parseInt(fabuBi.getText().toString()))
                    .params("life_dou", Integer.parseInt(fabuDou.getText().toString()))
                    .params("occupation_id", occupation_id)//职业的id
                    .params("phone", fabuDemandPhone.getText().toString())
                    .params("province", city2.getProvince())
                    .params("remark", fabuDemandRemark.getText().toString())
                    .params("skill_list", fabuSpinner2.getText().toString())
                    .params("title", fabuDemandTitle.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String str = response.body();
                            LogUtil.d(str);
                            // The guard is cleared before parsing, so any server answer allows
                            // another tap.
                            isDoubleHit = false;//保存成功按钮恢复点击
                            GsonPerson gsonPerson = JSON.parseObject(str, GsonPerson.class);
                            // 200 finishes the screen, 510 opens ShiMingRenZhengActivity, and any
                            // other code shows a failure toast while keeping the form.
                            if (gsonPerson.getCode() == 200) {
                                Log.d(TAG, "save_success");
                                ToastUtils.s(ServiceActivity.this, "发布成功");
                                finish();
                            } else if (gsonPerson.getCode() == 510) {
                                startActivity(new Intent(ServiceActivity.this, ShiMingRenZhengActivity.class));
                            } else {
                                Log.d(TAG, "detail: " + gsonPerson.getMsg());
                                ToastUtils.s(ServiceActivity.this, "保存失败");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.s(ServiceActivity.this, "保存失败");
                            isDoubleHit = false;//保存失败按钮恢复点击
                        }
                    });

        } else {
            ToastUtils.s(mContext, "请进行图片上传后重试");
        }


    }

    /**
     * Posts to /SerOccupation/getListByAPP with the token header; each returned item becomes an
     * id/name pair for the first popup.
     */
    private void goZhiYe() {
        OkGo.<String>post(HttpNet.host + "/SerOccupation/getListByAPP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.d(str);
                        GsonZhiYe gsonZhiYe = JSON.parseObject(str, GsonZhiYe.class);
                        if (gsonZhiYe.getCode() == 200) {
                            Log.d(TAG, "save_success");
                            for (int i = 0; i < GsonZhiYe.getData().size(); i++) {
                                // Appends without clearing, so entries accumulate if this runs
                                // more than once; init calls it once.
                                list.add(new String2(String.valueOf(GsonZhiYe.getData().get(i).getId()), GsonZhiYe.getData().get(i).getName()));
                            }
                        } else {
                            Log.d(TAG, "detail: " + gsonZhiYe.getMsg());
                            ToastUtils.s(ServiceActivity.this, "保存失败");
                        }
                    }

                });
    }


    /**
     * Posts to /SerSkill/getListByAPP; only each item's name is kept, all starting unselected.
     */
    private void goJiNeng() {
        OkGo.<String>post(HttpNet.host + "/SerSkill/getListByAPP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.d(str);
                        GsonZhiYe gsonZhiYe = JSON.parseObject(str, GsonZhiYe.class);
                        if (gsonZhiYe.getCode() == 200) {
                            Log.d(TAG, "save_success");
                            for (int i = 0; i < GsonZhiYe.getData().size(); i++) {
                                list2.add(new StringBool(GsonZhiYe.getData().get(i).getName(), false));
                            }
                        } else {
                            Log.d(TAG, "detail: " + gsonZhiYe.getMsg());
                            ToastUtils.s(ServiceActivity.this, "保存失败");
                        }
                    }

                });
    }
//    获取用户生活豆生活币数量

    private void getBiDou() {
        // Posts to /SysUser/findUserLifeDouCount and shows the two returned counts in their text
        // views.
        OkGo.<String>post(HttpNet.host + "/SysUser/findUserLifeDouCount")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.d(str);
                        GsonBiDou gsonBiDou = JSON.parseObject(str, GsonBiDou.class);
                        if (gsonBiDou.getCode() == 200) {
                            // Appending "" hands setText a String built from the returned value.
                            fabuDemandShenghuobi.setText(gsonBiDou.getData().getBi() + "");
                            fabuDemandShenghuodou.setText(gsonBiDou.getData().getDou() + "");
                            Log.d(TAG, "豆子成功");
                        } else {
                            Log.d(TAG, "detail: " + gsonBiDou.getMsg());
                            ToastUtils.s(ServiceActivity.this, "查询币豆失败");
                        }
                    }

                });
    }
}
