/*
 * Android screen where a merchant fills in a service listing and publishes it to the server. init
 * starts an asynchronous category fetch that fills `list`, which the category popup then shows.
 * Picked images are uploaded one at a time; each returned URL is appended to, or replaces a slot
 * in, mList3, which drives the horizontal image strip. City and location screens return the region
 * into city2. submitData checks the form in a fixed order, then goAddDemand posts everything with
 * the login token header, and isDoubleHit blocks further submits until that request answers.
 */
package com.obtarel.doorservice.view.activity.fabu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.obtarel.doorservice.adapter.ListViewAdapter;
import com.obtarel.doorservice.adapter.OpinionAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.DWLatLng;
import com.obtarel.doorservice.bean.GsonDataTrue;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonMarket;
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

public class BusinessActivity extends BaseActivity {
    private static final String TAG = "BusinessActivity";
    List<String> mList = new ArrayList<>();
    /**
     * Category options for the popup, filled by goZhiYe; each String2 holds the category id as
     * text in s1 and its display name in s2.
     */
    ArrayList<String2> list = new ArrayList<>();
    /**
     * Index of the popup row picked last; it is set on the first pick and changes only when a
     * different row is chosen.
     */
    int clickPsition = -1;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.fabu_demand_fabu)
    Button fabuDemandFabu;
    @BindView(R.id.fabu_demand_title)
    EditText fabuDemandTitle;
    @BindView(R.id.fabu_spinner1)
    TextView fabuSpinner1;
    @BindView(R.id.fabu_text_3)
    TextView fabuText3;
    @BindView(R.id.fabu_demand_address)
    EditText fabuDemandAddress;
    @BindView(R.id.fabu_demand_dingwei)
    TextView fabuDemandDingwei;
    @BindView(R.id.fabu_demand_phone)
    EditText fabuDemandPhone;
    @BindView(R.id.fabu_demand_remark)
    EditText fabuDemandRemark;
    @BindView(R.id.fabu_business_money)
    EditText fabuBusinessMoney;
    @BindView(R.id.fabu_jian1)
    TextView fabuJian1;
    @BindView(R.id.fabu_bi)
    EditText fabuBi;
    @BindView(R.id.fabu_jia1)
    TextView fabuJia1;
    @BindView(R.id.fabu_demand_recyclerview)
    RecyclerView fabuDemandRecyclerview;
    @BindView(R.id.fabu_demand_choose)
    ImageView fabuDemandChoose;
    String cityover = "";
    ArrayList<StringBool> list2 = new ArrayList<>();
    /**
     * Province, city and district of the listing; a cityActivity result replaces the whole object,
     * while a DingWeiActivity result overwrites its three fields, and submitData requires all
     * three to be non-empty.
     */
    private City city2 = new City();
    OpinionAdapter adapter;
    /**
     * Selected service category id
     */
    int occupation_id = 0;
    String province = "";
    String city = "";
    String area = "";
    String address = "";
    String sex = "";
    int education = 0;
    ImageUtil mImageUtil;
    PopupWindow pw;
    /**
     * URL returned by the most recent successful image upload.
     */
    String getPic_path = "";
    /**
     * On API 29 and later the upload uses LocalMedia.getAndroidQToPath instead of getPath.
     */
    private boolean isAndroidQ = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;
    List<LocalMedia> mList2 = new ArrayList<>();
    /**
     * URLs of uploaded images in display order; the adapter shows this list and goAddDemand joins
     * it into one string.
     */
    List<String> mList3 = new ArrayList<>();
    /**
     * Request code matched in onActivityResult to recognise image picker results.
     */
    public static final int CHOOSE_REQUEST = 188;
    /**
     * Submit guard: set when the publish request is sent and cleared when it answers, either way.
     */
    private boolean isDoubleHit = false;
    /**
     * Slot of mList3 that the next upload replaces; -1 means the next upload is appended instead.
     */
    private int alertImgNum = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fabu_business;
    }

    @Override
    protected void init() {
        tvTitle.setText("商家发布服务");
        isDoubleHit = false;
        goZhiYe();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fabuDemandRecyclerview.setLayoutManager(mLayoutManager);
        adapter = new OpinionAdapter(this);
        fabuDemandRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OpinionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // Storing the tapped position makes the upload that follows replace that image
                // rather than add a new one.
                alertImgNum = postion;
                mImageUtil = ImageUtil.getInstance(BusinessActivity.this);
                // A static limit of one keeps each pick to a single image, so a replacement fills
                // exactly one slot.
                ImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
            }
        });
    }

    @OnClick({R.id.fabu_demand_choose, R.id.fabu_demand_fabu, R.id.fabu_spinner1, R.id.fabu_text_3, R.id.img_back, R.id.fabu_demand_dingwei, R.id.fabu_jia1, R.id.fabu_jian1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabu_jian1:
                // Minus stops at "0" or empty text; otherwise the text is parsed as an int, so "5"
                // becomes "4", and text that is not a whole number makes parseInt throw.
                if (fabuBi.getText().toString().equals("0") || fabuBi.getText().length() == 0) {
                    return;
                }
                fabuBi.setText(String.valueOf(Integer.parseInt(fabuBi.getText().toString()) - 1));
                break;
            case R.id.fabu_jia1:
                // Plus treats empty text as 0, so an empty field becomes "1" and "4" becomes "5".
                fabuBi.setText(String.valueOf(Integer.parseInt(fabuBi.getText().length() == 0 ? "0" : fabuBi.getText().toString()) + 1));
                break;
            case R.id.fabu_demand_choose:
                // Resetting to -1 makes the next upload append a new image rather than replace the
                // last slot chosen from the strip.
                alertImgNum = -1;
                mImageUtil = ImageUtil.getInstance(this);
                ImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                break;
            case R.id.fabu_demand_dingwei:
                // The result comes back with result code 8765 and carries province, city, district
                // and a street address.
                startActivityForResult(new Intent(this, DingWeiActivity.class), 1234);
                break;
            case R.id.fabu_demand_fabu:
                submitData();
                break;
            case R.id.fabu_spinner1:
                // The popup is as wide as the category label and lists the current contents of
                // `list`; being focusable, it closes on an outside touch.
                View view1 = getLayoutInflater().inflate(R.layout.pop, null);
                pw = new PopupWindow(view1, fabuSpinner1.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                Drawable d = getResources().getDrawable(R.drawable.bg_ffffff_3);
                pw.setBackgroundDrawable(d);
                pw.setFocusable(true);
                pw.showAsDropDown(fabuSpinner1);
                ListView list1 = view1.findViewById(R.id.lv_pop);
                list1.setAdapter(new ListViewAdapter(getBaseContext(), list));
                list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        fabuSpinner1.setText(list.get(position).getS2());
                        if (clickPsition != position) {
                            clickPsition = position;
                        }
                        // The category id is parsed from s1, so a non-zero value here lets
                        // submitData past its first check.
                        occupation_id = Integer.parseInt(list.get(position).getS1());
                        pw.dismiss();
                    }
                });
                break;
            case R.id.fabu_text_3:
                Intent i1 = new Intent(this, cityActivity.class);
                // The current region is passed in, and the chosen one returns with result code 8
                // under request code 1.
                i1.putExtra("city", city2);
                startActivityForResult(i1, 1);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 8 && requestCode == 1) {
            city2 = data.getParcelableExtra("city");
            fabuText3.setText(city2.getProvince() + "-" + city2.getCity() + "-" + city2.getDistrict());
        }
        if (resultCode == 8765 && requestCode == 1234) {
            // The location result also fills the detailed address field, which overwrites anything
            // typed there.
            city2.setProvince(data.getStringExtra("province"));
            city2.setCity(data.getStringExtra("city"));
            city2.setDistrict(data.getStringExtra("district"));
            fabuDemandAddress.setText(data.getStringExtra("address"));
            fabuText3.setText(city2.getProvince() + "-" + city2.getCity() + "-" + city2.getDistrict());
        }
        if (requestCode == CHOOSE_REQUEST) {
            // Each picked item is uploaded on its own; with a one-image limit this is normally a
            // single upload.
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

    public void uploadAvatar(String file) {
        // Posts the file as the "file" field to the upload endpoint, tagged with this activity. On
        // code 200 the returned URL goes into mList3. Example: mList3 is [a, b], alertImgNum is 1
        // and the new URL is c, which gives [a, c]. alertImgNum is not reset here, so later
        // uploads keep replacing that slot until the choose button sets it back to -1.
        File file1 = new File(file);
        PostRequest<String> request = OkGo.<String>post(HttpNet.host + "/upload/image").tag(this);
        request.params("file", file1);
        request.execute(new DialogCallback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                UploadImgBean uploadImgBean = JSON.parseObject(response.body(), UploadImgBean.class);
                if (uploadImgBean.getCode() == 200) {
                    getPic_path = uploadImgBean.getData();
                    if (alertImgNum == -1) {
                        mList3.add(getPic_path);
                    } else {
                        mList3.remove(alertImgNum);
                        mList3.add(alertImgNum, getPic_path);
                    }
                    adapter.setData(mList3);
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

    private void submitData() {
        // Validates in a fixed order and stops at the first failure with its own toast. The order
        // decides which message appears: category, name, province, city, district, address, phone,
        // intro, images, amount, then purchase limit.
        if (isDoubleHit) {
            return;
        }
        if (occupation_id == 0) {
            ToastUtils.s(this, "选择商家服务类型");
            return;
        }
        String name = fabuDemandTitle.getText().toString();
        // isEditTextNull returns true when the value is present, so the negation here means the
        // field is missing.
        if (!isEditTextNull(name, "商家服务名称不能为空")) {
            return;
        }
        if (!isEditTextNull(city2.getProvince(), "服务地址省份不能为空")) {
            return;
        }
        if (!isEditTextNull(city2.getCity(), "服务地址市级不能为空")) {
            return;
        }
        if (!isEditTextNull(city2.getDistrict(), "服务地址县区不能为空")) {
            return;
        }
        String addressStr = fabuDemandAddress.getText().toString();
        if (!isEditTextNull(addressStr, "店铺详细地址不能为空")) {
            return;
        }
        String phone = fabuDemandPhone.getText().toString();
        if (!isEditTextNull(phone, "联系电话不能为空")) {
            return;
        }
        String remark = fabuDemandRemark.getText().toString();
        if (!isEditTextNull(remark, "店铺简介不能为空")) {
            return;
        }
        // At least one image must already have uploaded successfully.
        if (mList3 == null || mList3.size() <= 0) {
            ToastUtils.s(mContext, "请进行图片上传后重试");
            return;
        }
        String money = fabuBusinessMoney.getText().toString();
        if (!isEditTextNull(money, "金额不能为空")) {
            return;
        }
        String bi = fabuBi.getText().toString();
        if (!isEditTextNull(bi, "采购限额不能为空")) {
            return;
        }

        goAddDemand(name, addressStr, phone, remark, money, bi);
    }

    private void goAddDemand(String name, String addressStr, String phone, String remark, String money, String bi) {
        // The guard is set before the request is built, so a second tap is ignored while this one
        // is in flight. Images are joined with commas and no trailing comma, so [a, b, c] becomes
        // "a,b,c". money and bi go through parseInt while the request is being built, so both must
        // be whole-number text. The store id, the coordinates and the token come from static
        // holders that are filled elsewhere. The intro text is sent both as serve_particulars and
        // as store_brief.
        isDoubleHit = true;
        String imgs = "";
        for (int i = 0; i < mList3.size(); i++) {
            if ((i + 1) == mList3.size()) {
                imgs = imgs + mList3.get(i);
            } else {
                imgs = imgs + mList3.get(i) + ",";
            }
        }
        Log.d(TAG, "goAddDemand: " + imgs);
        Log.d(TAG, "          id                    " + occupation_id);
        int id = GsonMarket.DataBean.getId();
        PostRequest<String> request = OkGo.<String>post(HttpNet.host + "/SysStoreServe/addStoreServe")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("address", addressStr)
                .params("astrict_quantity", Integer.parseInt(bi))
                .params("category_id", occupation_id)
                .params("district", city2.getDistrict())
                .params("city", city2.getCity())
                .params("serve_img", imgs)
                .params("lat", DWLatLng.getLat())
                .params("lng", DWLatLng.getLng())
                .params("name", name)
                .params("contact_number", phone)
                .params("province", city2.getProvince())
                .params("serve_money", Integer.parseInt(money))
                .params("serve_particulars", remark)
                .params("store_brief", remark)
                .params("store_id", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                LogUtil.d(data);
                isDoubleHit = false;
                GsonDataTrue dataDetail = JSON.parseObject(data, GsonDataTrue.class);
                if (dataDetail.getCode() == 200) {
                    Log.d(TAG, "save_success");
                    ToastUtils.s(BusinessActivity.this, "发布成功");
                    finish();
                } else if (dataDetail.getCode() == 510) {
                    Intent intent = new Intent(BusinessActivity.this, ShiMingRenZhengActivity.class);
                    startActivity(intent);
                } else {
                    Log.d(TAG, "detail: " + dataDetail.getMsg());
                    ToastUtils.s(BusinessActivity.this, dataDetail.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.s(BusinessActivity.this, "发布失败");
                isDoubleHit = false;
            }
        });
    }

    private boolean isEditTextNull(String editT, String toast) {
        // Treats null, empty text and the literal text "null" as missing, shows the given toast
        // and returns false; any other value returns true.
        if (editT == null || editT.equals("") || editT.equals("null")) {
            ToastUtils.s(this, toast);
            return false;
        }
        return true;
    }

    private void goZhiYe() {
        // Fetches the category list with the token header and appends each entry to `list` as (id,
        // name). It reads the entries through the static GsonZhiYe.getData(). It appends without
        // clearing, and it runs once from init. A non-200 code shows the server message.
        PostRequest<String> request = OkGo.<String>post(HttpNet.host + "/SerOccupation/getListByAPP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                LogUtil.d(data);
                GsonZhiYe gsonZhiYe = JSON.parseObject(data, GsonZhiYe.class);
                if (gsonZhiYe.getCode() == 200) {
                    Log.d(TAG, "save_success");

                    for (int i = 0; i < GsonZhiYe.getData().size(); i++) {
                        list.add(new String2(String.valueOf(GsonZhiYe.getData().get(i).getId()), GsonZhiYe.getData().get(i).getName()));
                    }

                } else {
                    ToastUtils.s(BusinessActivity.this, gsonZhiYe.getMsg());
                }
            }
        });
    }
}
