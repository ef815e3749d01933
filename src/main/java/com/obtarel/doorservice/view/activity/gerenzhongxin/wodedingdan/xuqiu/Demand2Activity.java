/*
 * Loads one of the user's existing demands into an editable form and posts the edited version back
 * to the server. init starts four separate OkGo requests: the coin and bean balances, the
 * occupation list, the skill list, and the demand named by the "xuqiu_id" extra. Their callbacks
 * fill the option lists, form fields, city2 and mList3 whenever each one arrives, so a popup
 * opened early shows only the options loaded so far. Occupation, skills, region and images are
 * chosen through popups, cityActivity and the picture picker, and each writes into shared fields
 * that goAddDemand reads at submit time. Submission needs both count fields to hold 1 to 9 digits,
 * and the screen closes once the server answers with code 200.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.xuqiu;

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
import com.obtarel.doorservice.bean.GsonDingDanInform;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布需求
 */
public class Demand2Activity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.fabu_demand_title)
    EditText fabuDemandTitle;
    @BindView(R.id.fabu_spinner1)
    TextView fabuSpinner1;
    @BindView(R.id.fabu_spinner2)
    TextView fabuSpinner2;
    @BindView(R.id.fabu_text_3)
    TextView fabuText3;
    @BindView(R.id.fabu_demand_address)
    EditText fabuDemandAddress;
    @BindView(R.id.fabu_demand_dingwei)
    TextView fabuDemandDingwei;

    @BindView(R.id.fabu_demand_money)
    TextView fabuDemandMoney;
    @BindView(R.id.fabu_jian1)
    TextView fabuJian1;
    @BindView(R.id.fabu_bi)
    EditText fabuBi;
    @BindView(R.id.fabu_jia1)
    TextView fabuJia1;
    @BindView(R.id.fabu_demand_shenghuobi)
    TextView fabuDemandShenghuobi;

    @BindView(R.id.fabu_jian2)
    TextView fabuJian2;
    @BindView(R.id.fabu_dou)
    EditText fabuDou;
    @BindView(R.id.fabu_jia2)
    TextView fabuJia2;
    @BindView(R.id.fabu_demand_shenghuodou)
    TextView fabuDemandShenghuodou;

    @BindView(R.id.fabu_demand_phone)
    EditText fabuDemandPhone;

    @BindView(R.id.fabu_demand_remark)
    EditText fabuDemandRemark;
    @BindView(R.id.fabu_demand_fabu)
    Button fabuDemandFabu;
    @BindView(R.id.fabu_demand_choose)
    ImageView fabuDemandChoose;
    @BindView(R.id.fabu_demand_recyclerview)
    RecyclerView fabuDemandRecyclerview;

    List<String> mList=new ArrayList<>(); //存储
    /**
     * Occupation options stored as (id string, name) pairs. goZhiYe appends them and the first
     * popup shows them; on selection the id string is parsed back into occupation_id.
     */
    ArrayList<String2> list = new ArrayList<>();
    int clickPsition = -1;//用于记录上次选中的position
    String cityover = "";
    /**
     * Request code compared in onActivityResult to recognise a return that carries picked media.
     */
    public static final int CHOOSE_REQUEST = 188;
    private static final String TAG = "Demand2Activity";
    /**
     * Holds whichever popup was opened last, since both popups assign it; the occupation item
     * listener dismisses the popup through this field.
     */
    PopupWindow pw;
    /**
     * Skill options stored as (name, flag) pairs, which goJiNeng always adds with the flag false.
     * Entries whose flag is true when the skill popup closes are the ones joined into
     * fabuSpinner2.
     */
    ArrayList<StringBool> list2 = new ArrayList<>();
    ImageUtil mImageUtil;
    /**
     * Region sent on submit. getXuQiu first fills its province, city and district from the loaded
     * demand, and the whole object is replaced when cityActivity returns a new one.
     */
    private City city2 = new City();
    /**
     * Occupation id sent on submit. It starts at 0, is set from the loaded demand, and each pick
     * in the first popup overwrites it.
     */
    int occupation_id=0;//职业
    String province="";
    String city="";
    String area="";
    String address="";
    String sex="";
    int education=0;
    /**
     * Server path returned by the most recent successful upload.
     */
    String getPic_path = "";
    /**
     * Evaluated once when the activity object is constructed; it decides which LocalMedia path is
     * uploaded.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    List<LocalMedia> mList2=new ArrayList<>();
    OpinionAdapter adapter;
    /**
     * Image paths shown by the horizontal adapter and joined into img_list on submit. getXuQiu
     * fills it from the stored list and each successful upload appends to it, and both are
     * followed by notifyDataSetChanged.
     */
    List<String> mList3=new ArrayList<>();
    /**
     * Start as "0.0" text and are overwritten in init with the DWLatLng values, which are sent as
     * lat and lng.
     */
    String latitude = "0.0";
    String longitude = "0.0";
    /**
     * Id of the demand being edited, read from the intent in init and used both to load the demand
     * and to name it in the update.
     */
    String xuqiu_id="";
    @Override
    protected int getLayoutId() {
        return R.layout.fabu_demand;
    }
    @Override
    protected void init() {
        tvTitle.setText("发布需求");
        getBiDou();
        goZhiYe();//职业
        goJiNeng();
        // The extra must be present and numeric, because getXuQiu passes it to Integer.parseInt
        // before it sends the request.
        xuqiu_id= getIntent().getStringExtra("xuqiu_id");
        latitude = DWLatLng.getLat();
        longitude = DWLatLng.getLng();
        getXuQiu(xuqiu_id);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fabuDemandRecyclerview.setLayoutManager(linearLayoutManager);
        // The adapter is given mList3 itself, and every place that adds to mList3 calls
        // notifyDataSetChanged afterwards.
        adapter=new OpinionAdapter(this,mList3);
        fabuDemandRecyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.fabu_demand_fabu, R.id.fabu_spinner1, R.id.fabu_spinner2, R.id.fabu_text_3, R.id.fabu_jian1, R.id.fabu_jia1, R.id.img_back,R.id.fabu_jian2,R.id.fabu_jia2,R.id.fabu_demand_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fabu_demand_choose:
                mImageUtil = ImageUtil.getInstance(this);
                // The static limit is set before albumCamera opens the picker, so each selection
                // returns at most one image.
                ImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                break;
            case R.id.fabu_demand_fabu://发布
                // Both counts must be 1 to 9 unsigned digits, so empty or negative text is
                // rejected and the later Integer.parseInt calls stay within int range (999999999
                // is below 2147483647). Example: pressing plus on "999999999" gives "1000000000",
                // which has ten digits, so submission stops with the toast.
                if (!fabuBi.getText().toString().matches("\\d{1,9}") || !fabuDou.getText().toString().matches("\\d{1,9}")) {
                    ToastUtils.s(Demand2Activity.this, "请完善相关信息");
                    return;
                }
                goAddDemand();
                break;
            case R.id.fabu_jia1://空的输入框按0算
                // The "0" prefix makes the text parseable even when empty: "" becomes "0" and then
                // 1, and "12" becomes "012" and then 13.
                fabuBi.setText(String.valueOf(Integer.parseInt("0" + fabuBi.getText()) + 1));
                break;
            case R.id.fabu_jia2:
                fabuDou.setText(String.valueOf(Integer.parseInt("0" + fabuDou.getText()) + 1));
                break;
            case R.id.fabu_jian1:
                // The guard treats empty text as 0, so an empty field is left unchanged. Only a
                // positive value reaches the decrement, which parses the text without the prefix:
                // "3" becomes "2", while "0" stays "0".
                if (Integer.parseInt("0" + fabuBi.getText()) > 0) {
                    fabuBi.setText(String.valueOf(Integer.parseInt(fabuBi.getText().toString()) - 1));
                }
                break;
            case R.id.fabu_jian2:
                if (Integer.parseInt("0" + fabuDou.getText()) > 0) {
                    fabuDou.setText(String.valueOf(Integer.parseInt(fabuDou.getText().toString()) - 1));
                }
                break;
            case R.id.fabu_spinner1:
                //显示popupwindow
                final View view2 = getLayoutInflater().inflate(R.layout.pop, null);
                // The popup is as wide as the anchor TextView, is shown directly below it, and is
                // created again on every click.
                pw = new PopupWindow(view2, fabuSpinner1.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                pw.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                pw.showAsDropDown(fabuSpinner1);
                ListView lv1 = view2.findViewById(R.id.lv_pop);
                // Built from whatever goZhiYe has appended to list up to this moment.
                lv1.setAdapter(new ListViewAdapter(getBaseContext(), list));
                lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        //更新数据
                        fabuSpinner1.setText(list.get(arg2).getS2());
                        if (clickPsition != arg2) {
                            clickPsition = arg2;
                        }
                        // S1 holds String.valueOf of the server id, so it parses back to the same
                        // int that goZhiYe received.
                        occupation_id=Integer.parseInt(list.get(arg2).getS1());
                        pw.dismiss();
                    }
                });
                break;
            case R.id.fabu_spinner2:
                //显示popupwindow
                final View view3 = getLayoutInflater().inflate(R.layout.pop, null);
                pw = new PopupWindow(view3, fabuSpinner2.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                pw.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                pw.showAsDropDown(fabuSpinner2);
                ListView lv2 = view3.findViewById(R.id.lv_pop);
                // Collects the names of flagged skills when this popup is dismissed; a new list is
                // made each time the popup opens.
                List<String> choose = new ArrayList<>();
                ListView2Adapter adapter = new ListView2Adapter(getBaseContext(), list2);
                lv2.setAdapter(adapter);
                // The selection is read only when the popup closes, not on each item click.
                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //选中的数据
                        for (int i = 0; i < list2.size(); i++) {
                            if (list2.get(i).isBool()) {
                                choose.add(list2.get(i).getS1());
                            }
                        }
                        String s = "";

                        // Joins the names with commas and no trailing comma: ["a","b","c"] gives
                        // "a,b,c". With no selection the result is "", which clears the label and
                        // is what goAddDemand later sends as skill_list.
                        for (int i = 0; i < choose.size(); i++) {
                            if ((i + 1) == choose.size()) {
                                s += choose.get(i);
                            } else {
                                s += choose.get(i) + ",";
                            }
                        }
                        Log.d(TAG, "onDismiss: " + s);
                        fabuSpinner2.setText(s);
                    }
                });
                break;
            case R.id.fabu_text_3:
                // Sends the current city2 under the key "city"; the reply is handled in
                // onActivityResult under request code 1.
                Intent intent = new Intent(Demand2Activity.this, cityActivity.class);
                intent.putExtra("city", city2);
                startActivityForResult(intent, 1);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A region choice is taken only when resultCode is 8 and requestCode is 1. The label
        // becomes province, city and district joined by hyphens, for example "P-C-D".
        if (resultCode == 8 && requestCode == 1) {
            city2 = data.getParcelableExtra("city");
            fabuText3.setText(city2.getProvince() + "-" + city2.getCity() + "-" + city2.getDistrict());
        }
        // Each returned LocalMedia is uploaded in its own request. On Android Q and above the path
        // comes from getAndroidQToPath, and on earlier versions from getPath.
        if (requestCode == CHOOSE_REQUEST) {
            mList2 = PictureSelector.obtainMultipleResult(data);

            Log.d(TAG, "onActivityResult:       " + data);

            if (mList2.size() > 0) {
                for (LocalMedia media : mList2) {
                    if (isAndroidQ) {
                        // Android Q 特有Path
                        uploadAvatar(media.getAndroidQToPath());
                    } else {
                        // Android Q 以下版本正常取值
                        uploadAvatar(media.getPath());
                    }
                }

            }
        }
    }
    /**
     * 上传图片。
     */
    public void uploadAvatar(String path) {
        // Sends the file as the "file" parameter to /upload/image. This request carries no token
        // header, unlike the demand requests.
        File f = new File(path);

        PostRequest<String> request = OkGo.<String>post(HttpNet.host + "/upload/image")
                .tag(this)
                .params("file", f);

        request.execute(new DialogCallback<String>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                UploadImgBean imgBean = JSON.parseObject(response.body(), UploadImgBean.class);
                // On code 200 the returned data string is appended to mList3, so it shows in the
                // list and is included in the next submit; any other code is only logged.
                if (imgBean.getCode() == 200) {
                    getPic_path = imgBean.getData();
                    mList3.add(getPic_path);
                    adapter.notifyDataSetChanged();
                    Log.d(TAG, "onSuccess: " + getPic_path);
                } else {
                    Log.d(TAG, "detail: " + getPic_path);
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

        });

    }
    private void goAddDemand() {
        String s = "";

        // Joins the image paths the same way as the skill names, so ["p1","p2"] gives "p1,p2" and
        // an empty list gives "".
        for (int i = 0; i < mList3.size(); i++) {
            if ((i + 1) == mList3.size()) {
                s += mList3.get(i);
            } else {
                s += mList3.get(i) + ",";
            }
        }
        Log.d(TAG, "goAddDemand: " + s);
        Log.d(TAG, "          id                    " + occupation_id);

        // The token header name and value are read from GsonLogin's static token, and "id" tells
        // the server which demand to update. Province, city and area come from city2, not from the
        // fabuText3 label.
        OkGo.<String>post(HttpNet.host + "/SerDemand/APPUpdate")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("address", fabuDemandAddress.getText().toString())//地址
                .params("area", city2.getDistrict())//区
                .params("city", city2.getCity())//市
                .params("img_list", s)//图片列表
                .params("lat", latitude)//纬度
                .params("id", xuqiu_id)//id
                .params("lng", longitude)//经度
                .params("life_bi", Integer.parseInt(fabuBi.getText().toString()))//生活币
                .params("life_dou", Integer.parseInt(fabuDou.getText().toString()))//生活豆
                .params("occupation_id", occupation_id)//职业id
                .params("phone", fabuDemandPhone.getText().toString())//手机号
                .params("province", city2.getProvince())//省
                .params("remark", fabuDemandRemark.getText().toString())//备注
                .params("skill_list", fabuSpinner2.getText().toString())//技能
                .params("title", fabuDemandTitle.getText().toString())//标题
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonPerson g = JSON.parseObject(s, GsonPerson.class);
                        // On code 200 the activity shows a toast and finishes. On any other code
                        // it stays open with the form intact, so the user can submit again.
                        if (g.getCode() == 200) {
                            Log.d(TAG, "save_success");
                            Log.d(TAG, "detail 经" + latitude + "   纬 " + longitude);
                            ToastUtils.s(Demand2Activity.this, "发布成功");
                            finish();
                        } else {
                            Log.d(TAG, "detail: " + g.getMsg());
                            Log.d(TAG, "detail 经" + latitude + "   纬 " + longitude);
                            ToastUtils.s(Demand2Activity.this, "保存失败");
                        }
                    }
                });

    }

    //获取职业
    private void goZhiYe() {
        OkGo.<String>post(HttpNet.host + "/SerOccupation/getListByAPP")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String s = response.body();
                        LogUtil.d("职业信息=" + s);
                        GsonZhiYe gsonzhiye = JSON.parseObject(s, GsonZhiYe.class);
                        if (gsonzhiye.getCode() == 200) {

                            // Each occupation is stored with its numeric id turned into text,
                            // paired with its display name.
                            for (int i = 0; i < gsonzhiye.getData().size(); i++) {
                                list.add(new String2(String.valueOf(gsonzhiye.getData().get(i).getId()), gsonzhiye.getData().get(i).getName()));
                            }

                        } else {
                            Log.d(TAG, "detail: " + gsonzhiye.getMsg());
                            ToastUtils.s(Demand2Activity.this, "保存失败");
                        }
                    }
                });
    }
    //获取技能
    private void goJiNeng() {
        OkGo.<String>post(HttpNet.host + "/SerSkill/getListByAPP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        GsonZhiYe g = JSON.parseObject(response.body(), GsonZhiYe.class);
                        if (g.getCode() == 200) {
                            Log.d(TAG, "save_success");
                            // Every skill starts unselected; only the names are kept, so
                            // skill_list is sent as names.
                            for (int i = 0; i < g.getData().size(); i++) {
                                list2.add(new StringBool(g.getData().get(i).getName(), false));
                            }
                        } else {
                            Log.d(TAG, "detail: " + g.getMsg());
                            ToastUtils.s(Demand2Activity.this, g.getMsg());
                        }
                    }
                });
    }
    private void getBiDou() {
        OkGo.<String>post(HttpNet.host + "/SysUser/findUserLifeDouCount")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String s = response.body();
                        LogUtil.d("币豆信息=" + s);
                        GsonBiDou gsonBiDou = JSON.parseObject(s, GsonBiDou.class);
                        if (gsonBiDou.getCode() == 200) {

                            // Appending "" turns the numeric balances into text for the labels.
                            fabuDemandShenghuobi.setText(gsonBiDou.getData().getBi() + "");
                            fabuDemandShenghuodou.setText(gsonBiDou.getData().getDou() + "");

                        } else {
                            Log.d(TAG, "detail: " + gsonBiDou.getMsg());
                            ToastUtils.s(Demand2Activity.this, "查询币豆失败");
                        }
                    }
                });
    }
    private void getXuQiu(String xuqiuId) {

        OkGo.<String>post(HttpNet.host + "/SerDemand/findMyDemandInform")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", Integer.parseInt(xuqiuId))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonDingDanInform dingdan = JSON.parseObject(s, GsonDingDanInform.class);
                        if (dingdan.getCode() == 200) {
                            Log.d(TAG, "get_success");
                            fabuDemandAddress.setText(dingdan.getData().getAddress());
                            // The city2 fields are set one at a time, and fabuText3 is rebuilt
                            // from them after all three are filled.
                            city2.setDistrict(dingdan.getData().getArea());
                            city2.setCity(dingdan.getData().getCity());
                            String s2 = dingdan.getData().getImg_list();
                            // Splitting on commas reverses the join done at submit: "u1,u2" gives
                            // two entries. An empty img_list still yields one entry, the empty
                            // string.
                            String[] split = s2.split(",");
                            for (int i = 0; i < split.length; i++) {
                                mList3.add(split[i]);

                            }

                            adapter.notifyDataSetChanged();
                            // Writing the stored counts back as text lets the plus and minus
                            // buttons and the submit check work from the server values.
                            fabuBi.setText(dingdan.getData().getLife_bi()+"");
                            fabuDou.setText(dingdan.getData().getLife_dou()+"");
                            // This sets occupation_id directly, so the value is kept even if the
                            // occupation popup is never opened.
                            occupation_id=dingdan.getData().getOccupation_id();
                            fabuSpinner1.setText(dingdan.getData().getSer_occupation_name());
                            fabuDemandPhone.setText(dingdan.getData().getPhone());
                            city2.setProvince(dingdan.getData().getProvince());
                            fabuDemandRemark.setText(dingdan.getData().getRemark());
                            fabuSpinner2.setText(dingdan.getData().getSkill_list());
                            fabuDemandTitle.setText(dingdan.getData().getTitle());
                            // Fetches the coin and bean balances a second time, after the demand
                            // has loaded.
                            getBiDou();
                            fabuText3.setText(city2.getProvince() + "-" + city2.getCity() + "-" + city2.getDistrict());
                        } else {
                            Log.d(TAG, "detail: " + dingdan.getMsg());
                            ToastUtils.s(Demand2Activity.this, dingdan.getMsg());
                        }
                    }
                });

    }

}
