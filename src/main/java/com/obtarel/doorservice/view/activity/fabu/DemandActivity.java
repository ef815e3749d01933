/*
 * Builds the form for publishing a service demand. Setup fetches the user's two balances, the
 * occupation list and the skill list from the server, and sets up a horizontal image strip. Clicks
 * change the two amounts, open drop-down popups that fill the occupation and skill fields, and
 * launch city, location and image pickers whose results arrive in onActivityResult. Each picked
 * image is uploaded at once, and its returned server path is kept in mList3, which feeds the
 * strip. Publishing checks the fields, joins those paths with commas and posts them with the
 * region, the DWLatLng coordinates and the chosen occupation id.
 */
package com.obtarel.doorservice.view.activity.fabu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class DemandActivity extends BaseActivity {
    private static final String TAG = "DemandActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fabu_demand_shenghuobi)
    TextView fabuDemandShenghuobi;
    @BindView(R.id.fabu_demand_shenghuodou)
    TextView fabuDemandShenghuodou;
    @BindView(R.id.fabu_bi)
    EditText fabuBi;
    @BindView(R.id.fabu_jia1)
    TextView fabuJia1;
    @BindView(R.id.fabu_dou)
    EditText fabuDou;
    @BindView(R.id.fabu_jia2)
    TextView fabuJia2;
    @BindView(R.id.fabu_demand_money)
    TextView fabuDemandMoney;
    @BindView(R.id.fabu_jian1)
    TextView fabuJian1;
    @BindView(R.id.fabu_jian2)
    TextView fabuJian2;
    @BindView(R.id.fabu_demand_title)
    EditText fabuDemandTitle;
    @BindView(R.id.fabu_text_3)
    TextView fabuText3;
    @BindView(R.id.fabu_demand_choose)
    ImageView fabuDemandChoose;
    @BindView(R.id.fabu_demand_address)
    EditText fabuDemandAddress;
    @BindView(R.id.fabu_demand_dingwei)
    TextView fabuDemandDingwei;
    @BindView(R.id.fabu_demand_phone)
    EditText fabuDemandPhone;
    @BindView(R.id.fabu_spinner1)
    TextView fabuSpinner1;
    @BindView(R.id.fabu_spinner2)
    TextView fabuSpinner2;
    @BindView(R.id.fabu_demand_remark)
    EditText fabuDemandRemark;
    @BindView(R.id.fabu_demand_fabu)
    Button fabuDemandFabu;

    List<String> mList = new ArrayList<>();
    /**
     * Occupation options filled by goZhiYe, each pairing the id as text (S1) with the display name
     * (S2); the first popup lists them.
     */
    ArrayList<String2> list = new ArrayList<String2>();
    /**
     * The popup shown most recently; each drop-down replaces it, so the item and dismiss listeners
     * act on the latest popup.
     */
    PopupWindow pw;
    /**
     * Index of the last occupation row tapped, -1 until one is chosen.
     */
    int clickPsition = -1;
    OpinionAdapter adapter;
    @BindView(R.id.fabu_demand_recyclerview)
    RecyclerView fabuDemandRecyclerview;
    String cityover = "";
    /**
     * Skill options filled by goJiNeng, each a name with a flag that starts false; the skill
     * popup's dismiss listener reads these flags.
     */
    ArrayList<StringBool> list2 = new ArrayList<StringBool>();
    /**
     * Region sent on publish; the city picker replaces it whole, while the location result
     * overwrites its fields.
     */
    private City city2 = new City();
    /**
     * Stays 0 until an occupation row is tapped, then holds the id parsed from that row's S1.
     */
    int occupation_id = 0;
    String province = "";
    String city = "";
    String area = "";
    String address = "";
    String sex = "";
    int education = 0;
    /**
     * Server path returned by the most recent successful upload.
     */
    String getPic_path = "";
    ImageUtil mImageUtil;
    /**
     * Decides which LocalMedia path is uploaded for each picked image.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Media list from the latest image picker result.
     */
    List<LocalMedia> mList2 = new ArrayList<>();
    /**
     * Server paths of uploaded images in strip order; the adapter shows this list and goAddDemand
     * joins it.
     */
    List<String> mList3 = new ArrayList<>();
    /**
     * Request code that onActivityResult treats as an image picker result.
     */
    public static final int CHOOSE_REQUEST = 188;
    /**
     * True while a publish request is in flight, so goAddDemand returns early on repeated taps;
     * the response callbacks clear it.
     */
    private boolean isDoubleHit = false;
    /**
     * -1 makes the next upload append to mList3; any other value is the strip index that the
     * upload replaces.
     */
    private int alertImgNum = -1;

    /**
     * The three requests run independently and fill their views or lists when they answer, so a
     * popup opened before its list arrives shows no rows.
     */
    @Override
    protected void init() {
        tvTitle.setText("发布需求");
        getBiDou();
        goZhiYe();
        goJiNeng();

        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        fabuDemandRecyclerview.setLayoutManager(manager3);
        adapter = new OpinionAdapter(this);
        fabuDemandRecyclerview.setAdapter(adapter);
        // Tapping an existing strip image records its position, so the upload callback replaces
        // that entry instead of appending.
        adapter.setOnItemClickListener(new OpinionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                alertImgNum = position;
                mImageUtil = ImageUtil.getInstance(DemandActivity.this);
                // One image per pick, so one upload replaces exactly one strip slot.
                mImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fabu_demand;
    }

    @OnClick({R.id.fabu_demand_fabu, R.id.fabu_jian1, R.id.fabu_jian2, R.id.fabu_jia1, R.id.fabu_jia2, R.id.img_back, R.id.fabu_spinner1, R.id.fabu_text_3,
            R.id.fabu_demand_dingwei, R.id.fabu_demand_money, R.id.fabu_spinner2, R.id.fabu_demand_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fabu_demand_dingwei:
                // Location picker; its result is matched in onActivityResult by request 1234 and
                // result 8765.
                startActivityForResult(new Intent(this, DingWeiActivity.class), 1234);
                break;
            case R.id.fabu_demand_choose:
                //从图库选择
                alertImgNum = -1;
                // Resetting alertImgNum to -1 makes this pick append a new image rather than
                // replace one.
                mImageUtil = ImageUtil.getInstance(DemandActivity.this);
                mImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                break;
            case R.id.fabu_jia1:
                // An empty field counts as 0, so plus turns "" into "1" and "4" into "5".
                fabuBi.setText(String.valueOf(Integer.parseInt(fabuBi.getText().length() == 0 ? "0" : fabuBi.getText().toString()) + 1));
                break;
            case R.id.fabu_jia2:
                fabuDou.setText(String.valueOf(Integer.parseInt(fabuDou.getText().length() == 0 ? "0" : fabuDou.getText().toString()) + 1));
                break;
            case R.id.fabu_jian1:
                // Minus does nothing on "0" or an empty field, so the buttons never take the value
                // below 0; "3" becomes "2".
                if (fabuBi.getText().toString().equals("0") || fabuBi.getText().length() == 0) {
                    return;
                }
                fabuBi.setText(String.valueOf(Integer.parseInt(fabuBi.getText().toString()) - 1));
                break;
            case R.id.fabu_jian2:
                if (fabuDou.getText().toString().equals("0") || fabuDou.getText().length() == 0) {
                    return;
                }
                fabuDou.setText(String.valueOf(Integer.parseInt(fabuDou.getText().toString()) - 1));
                break;
            case R.id.fabu_spinner1:
                //        1.通过LayoutInflater的inflate方法获取pop的View
                View view1 = this.getLayoutInflater().inflate(R.layout.pop, null);
//        2.设置出这个popupWindow的大小
                pw = new PopupWindow(view1, fabuSpinner1.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
//        3.设置背景,以便点击空白时,pop可以消失
                Drawable drawable = getResources().getDrawable(R.drawable.bg_ffffff_3);
                pw.setBackgroundDrawable(drawable);
//        4.设置获得点击事件
                pw.setFocusable(true);
                pw.showAsDropDown(fabuSpinner1);     //在底部显示

                ListView lv = view1.findViewById(R.id.lv_pop);

                // Tapping a row shows its name (S2), stores the id parsed from S1 in occupation_id
                // and closes the popup.
                lv.setAdapter(new ListViewAdapter(getBaseContext(), list));
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        fabuSpinner1.setText(list.get(position).getS2());
                        if (clickPsition != position) {
                            clickPsition = position;
                        }
                        occupation_id =Integer.parseInt( list.get(position).getS1());
                        pw.dismiss();
                    }
                });
                break;
            case R.id.fabu_spinner2:
                //        1.通过LayoutInflater的inflate方法获取pop的View
                View view2 = this.getLayoutInflater().inflate(R.layout.pop, null);
//        2.设置出这个popupWindow的大小
                pw = new PopupWindow(view2, fabuSpinner2.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
//        3.设置背景,以便点击空白时,pop可以消失
                Drawable drawable2 = getResources().getDrawable(R.drawable.bg_ffffff_3);
                pw.setBackgroundDrawable(drawable2);
//        4.设置获得点击事件
                pw.setFocusable(true);
                pw.showAsDropDown(fabuSpinner2);     //在底部显示
                ListView lv2 = view2.findViewById(R.id.lv_pop);
                //把返回的选项列表放这

                final List<String> choose = new ArrayList<String>();
                // The skill field is written only when this popup closes, by the dismiss listener
                // below, from the flags in list2.
                lv2.setAdapter(new ListView2Adapter(getBaseContext(), list2));
                // Collects the names whose flag is set and joins them with commas, e.g. selected
                // "A" and "C" give "A,C"; if none is selected the field becomes empty, which
                // blocks publishing.
                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        String string = "";
                        for (int i = 0; i < list2.size(); i++) {
                            if (list2.get(i).isBool()) {
                                choose.add(list2.get(i).getS1());
                            }
                        }
                        for (int i = 0; i < choose.size(); i++) {
                            // Only the last name is added without a trailing comma.
                            if (i + 1 == choose.size()) {
                                string = string + choose.get(i);
                            } else {
                                string = string + choose.get(i) + ",";
                            }
                        }
                        Log.d(TAG, "onDismiss: " + string);
                        fabuSpinner2.setText(string);
                    }
                });
                break;
            case R.id.fabu_demand_fabu:
                // Checks run in order: both amounts present, neither negative, then title, region,
                // phone and both drop-downs filled; only then goAddDemand, which adds the image
                // and double-tap checks.
                if (fabuBi.getText().length() == 0 || fabuDou.getText().length() == 0) {
                    ToastUtils.s(DemandActivity.this, "金额不能为空");
                    return;
                }
                if (Integer.parseInt(fabuBi.getText().toString()) < 0 || Integer.parseInt(fabuDou.getText().toString()) < 0) {
                    ToastUtils.s(DemandActivity.this, "金额不能小于0");
                    return;
                }
                if (fabuDemandTitle.getText().toString().equals("") || fabuText3.getText().toString().equals("")
                        || fabuDemandPhone.getText().toString().equals("")
                        || fabuSpinner1.getText().toString().equals("") || fabuSpinner2.getText().toString().equals("")
                ) {
                    ToastUtils.s(DemandActivity.this, "请完善相关信息");
                    return;
                }
                goAddDemand();
                break;
            case R.id.fabu_text_3:
                Intent intent = new Intent(this, cityActivity.class);
                // Passes the current region to the city picker; its answer comes back with request
                // 1 and result 8.
                intent.putExtra("city", city2);
                startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picker returns a whole City parcel, which replaces city2 and is shown as
        // "province-city-district".
        if (resultCode == 8 && requestCode == 1) {
            city2 = data.getParcelableExtra("city");
            fabuText3.setText(city2.getProvince() + "-" + city2.getCity() + "-"
                    + city2.getDistrict());

        }
        if (resultCode == 8765 && requestCode == 1234) {
            // The location result overwrites city2 field by field, fills the address box and
            // rebuilds the region text in the same "province-city-district" format.
            city2.setProvince(data.getStringExtra("province"));
            city2.setCity(data.getStringExtra("city"));
            city2.setDistrict(data.getStringExtra("district"));
            fabuDemandAddress.setText(data.getStringExtra("address"));
            fabuText3.setText(city2.getProvince() + "-" + city2.getCity() + "-"
                    + city2.getDistrict());

        }

        // Image results are matched by request code only, not by result code.
        if (requestCode == CHOOSE_REQUEST) {
            // 图片选择结果回调
            mList2 = PictureSelector.obtainMultipleResult(data);
            Log.d(TAG, "onActivityResult:       " + data);
            if (mList2.size() > 0) {
                // Each picked item is uploaded on its own; with maxSelectNum set to 1 there is
                // normally a single item.
                for (LocalMedia media : mList2) {
                    if (isAndroidQ) {
                        uploadAvatar(media.getAndroidQToPath());
                    } else {
                        uploadAvatar(media.getPath());
                    }
                }
            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadAvatar(String path) {
        // Posts the file as the "file" form field, tagged with this activity; on code 200 the
        // response data is the stored server path.
        File file = new File(path);
        PostRequest<String> request = OkGo.<String>post(HttpNet.host + "/upload/image")//
                .tag(this);
        request.params("file", file); //
        request.execute(new DialogCallback<String>(DemandActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                // 1.解析
                UploadImgBean bean = JSON.parseObject(response.body(), UploadImgBean.class);
                // 2.对比
                if (bean.getCode() == 200) {
                    getPic_path = bean.getData();
                    // Appends when alertImgNum is -1, otherwise replaces in place: with mList3
                    // [a,b,c] and alertImgNum 1 the result is [a,new,c].
                    if (alertImgNum == -1) {
                        mList3.add(getPic_path);
                    } else {
                        mList3.remove(alertImgNum);
                        mList3.add(alertImgNum, getPic_path);
                    }
                    // Hands the updated list to the adapter so the strip shows the change.
                    adapter.setData(mList3);
                    Log.d(TAG, "onSuccess: " + getPic_path);
                } else {
                    // On any other code nothing is stored and the strip is left unchanged.
                    Log.d(TAG, "detail: " + getPic_path);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void goAddDemand() {
        // Returns at once while a previous publish is still waiting for its response.
        if (isDoubleHit == true) return;
        // Publishing requires at least one uploaded image path.
        if (mList3 == null || mList3.size() <= 0) {
            ToastUtils.s(mContext, "请进行图片上传后重试");
            return;
        }
        // Set before the request is built, so taps made while it is in flight are ignored.
        isDoubleHit = true;
        String str = "";
        // Joins the paths with commas, e.g. [p1,p2] gives "p1,p2".
        for (int i = 0; i < mList3.size(); i++) {
            if (i + 1 == mList3.size()) {
                str = str + mList3.get(i);
            } else {
                str = str + mList3.get(i) + ",";
            }
        }
        Log.d(TAG, "goAddDemand: " + str);
        Log.d(TAG, "          id                    " + occupation_id);
        // Sends the login token header built from GsonLogin's static token name and value.
        PostRequest request = OkGo.<String>post(HttpNet.host + "/SerDemand/addDemand")//
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);//

        request.params("address", fabuDemandAddress.getText().toString());
        request.params("area", city2.getDistrict());
        request.params("city", city2.getCity());
        request.params("img_list", str);
        // Coordinates come from the static DWLatLng values, not from the chosen region.
        request.params("lat", DWLatLng.getLat());
        request.params("lng", DWLatLng.getLng());
        request.params("life_bi", Integer.parseInt(fabuBi.getText().toString()));
        request.params("life_dou", Integer.parseInt(fabuDou.getText().toString()));
        request.params("occupation_id", occupation_id);
        request.params("phone", fabuDemandPhone.getText().toString());
        request.params("province", city2.getProvince());

        request.params("remark", fabuDemandRemark.getText().toString());
        // skill_list is the comma-joined text written by the skill popup's dismiss listener.
        request.params("skill_list", fabuSpinner2.getText().toString());
        request.params("title", fabuDemandTitle.getText().toString());

        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "onSuccess: " + DWLatLng.getLat() + "   " + DWLatLng.getLng());
                String res = response.body();
                LogUtil.d(res);
                // Cleared before the body is parsed, so the user can publish again whatever code
                // comes back.
                isDoubleHit = false;
                GsonPerson s = JSON.parseObject(res, GsonPerson.class);
                // Code 200 closes the form; 510 opens ShiMingRenZhengActivity and keeps the form
                // open; any other code shows a failure toast.
                if (s.getCode() == 200) {
                    Log.d(TAG, "save_success");
                    ToastUtils.s(DemandActivity.this, "发布成功");
                    DemandActivity.this.finish();
                } else if (s.getCode() == 510) {
                    Intent intent = new Intent(DemandActivity.this, ShiMingRenZhengActivity.class);
                    startActivity(intent);
                } else {
                    Log.d(TAG, "detail: " + s.getMsg());
                    ToastUtils.s(DemandActivity.this, "保存失败");
                }
            }

            // 3.请求异常调用此方法
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.s(DemandActivity.this, "保存失败");
                // A failed request also clears the flag so publishing can be retried.
                isDoubleHit = false;
            }
        });
    }

    /**
     * Fills list with occupation options, reading entries through GsonZhiYe.getData(). Each id is
     * stored as text, and the occupation popup parses it back to an int.
     */
    private void goZhiYe() {
        PostRequest request = OkGo.<String>post(HttpNet.host + "/SerOccupation/getListByAPP")//
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = response.body();
                LogUtil.d(res);
                GsonZhiYe s = JSON.parseObject(res, GsonZhiYe.class);
                if (s.getCode() == 200) {
                    Log.d(TAG, "save_success");
                    for (int i = 0; i < GsonZhiYe.getData().size(); i++) {
                        list.add(new String2(String.valueOf(GsonZhiYe.getData().get(i).getId()), GsonZhiYe.getData().get(i).getName()));
                    }


                } else {
                    Log.d(TAG, "detail: " + s.getMsg());
                    ToastUtils.s(DemandActivity.this, "保存失败");
                }
            }
        });
    }

    /**
     * Fills list2 with skill names, each starting unselected; it uses the same response bean as
     * goZhiYe and keeps only the names.
     */
    private void goJiNeng() {
        PostRequest request = OkGo.<String>post(HttpNet.host + "/SerSkill/getListByAPP")//
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = response.body();
                LogUtil.d(res);
                GsonZhiYe s = JSON.parseObject(res, GsonZhiYe.class);
                if (s.getCode() == 200) {
                    Log.d(TAG, "save_success");
                    for (int i = 0; i < GsonZhiYe.getData().size(); i++) {
                        list2.add(new StringBool(GsonZhiYe.getData().get(i).getName(),false));
                    }
                } else {
                    Log.d(TAG, "detail: " + s.getMsg());
                    ToastUtils.s(DemandActivity.this, "保存失败");
                }
            }
        });
    }

    /**
     * Shows the user's two balances in their views; a 200 response with null data leaves the views
     * unchanged.
     */
    private void getBiDou() {
        PostRequest request = OkGo.<String>post(HttpNet.host + "/SysUser/findUserLifeDouCount")//
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = response.body();
                LogUtil.d(res);
                GsonBiDou s = JSON.parseObject(res, GsonBiDou.class);
                if (s.getCode() == 200) {
                    if (s.getData() != null) {
                        fabuDemandShenghuobi.setText(s.getData().getBi() + "");
                        fabuDemandShenghuodou.setText(s.getData().getDou() + "");
                    }
                    Log.d(TAG, "save_success");

                } else {
                    Log.d(TAG, "detail: " + s.getMsg());
                    ToastUtils.s(DemandActivity.this, "查询币豆失败");
                }
            }
        });
    }
}
