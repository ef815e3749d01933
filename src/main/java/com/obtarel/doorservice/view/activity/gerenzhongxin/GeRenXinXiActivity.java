/*
 * Shows and edits the signed-in user's profile. init starts three independent POST requests: one
 * fills the profession options, one fills the skill options, and one loads the current profile
 * into the views and into the fields that goSave later sends. The education, profession and skill
 * popups write the user's choices back into those fields and labels. The address screen and the
 * image picker return through onActivityResult; a picked image is uploaded first, and the URL the
 * server returns replaces the stored avatar. goSave reads every field, posts them and closes the
 * screen once the server answers with code 200. The requests finish asynchronously, so a popup
 * opened early lists only what has arrived by then.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.ListView2Adapter;
import com.obtarel.doorservice.adapter.ListView3Adapter;
import com.obtarel.doorservice.adapter.ListViewAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPerson;
import com.obtarel.doorservice.bean.GsonPerson2;
import com.obtarel.doorservice.bean.GsonZhiYe;
import com.obtarel.doorservice.bean.String2;
import com.obtarel.doorservice.bean.StringBool;
import com.obtarel.doorservice.bean.UploadImgBean;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.http.okgo.DialogCallback;
import com.obtarel.doorservice.util.GlideCircleTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.pic.ImageUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeRenXinXiActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Request code that onActivityResult treats as an image-picker result.
     */
    public static final int CHOOSE_REQUEST = 188;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.circle_view)
    ImageView circleView;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.rb_nan)
    RadioButton rbNan;
    @BindView(R.id.rb_nv)
    RadioButton rbNv;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.ed_age)
    EditText edAge;
    @BindView(R.id.linear_dizhi)
    LinearLayout linearDizhi;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_shoujihao)
    TextView tvShoujihao;
    @BindView(R.id.tv_click_xiugai)
    TextView tvClickXiugai;
    @BindView(R.id.relative_xueli)
    RelativeLayout relativeXueli;
    @BindView(R.id.geren_spinner1)
    TextView gerenSpinner1;
    @BindView(R.id.relative_zhiye)
    RelativeLayout relativeZhiye;
    @BindView(R.id.geren_spinner2)
    TextView gerenSpinner2;
    @BindView(R.id.relative_jinengzhanshi)
    RelativeLayout relativeJinengzhanshi;
    @BindView(R.id.tv_jinengzhanshi)
    TextView tvJinengzhanshi;
    @BindView(R.id.ed_pingjia)
    EditText edPingjia;
    /**
     * Fetched afresh on each avatar click before the picker opens.
     */
    ImageUtil mImageUtil;
    private static final String TAG = "GeRenXinXiActivity";
    PopupWindow pw;
    /**
     * Profession options as (id as decimal text, name) pairs, appended by goZhiYe and read by the
     * profession popup.
     */
    ArrayList<String2> list = new ArrayList<>();
    /**
     * Education labels, rebuilt each time the education popup opens; the list position plus one is
     * the education code.
     */
    ArrayList<String> list3 = new ArrayList<>();
    /**
     * Shared by both the education and profession popups, so it holds whichever position was
     * picked last.
     */
    int clickPsition = -1;
    /**
     * Text of the form province-city-area returned by the address screen, split on "-" in
     * onActivityResult.
     */
    String cityover = "";
    /**
     * Skill options with a checked flag each, appended by goJiNeng; the flags are reset from the
     * skill label each time the popup opens.
     */
    ArrayList<StringBool> list2 = new ArrayList<>();
    /**
     * URL returned by a successful upload; while it is empty, goSave falls back to head.
     */
    String getPic_path = "";
    /**
     * Chooses which LocalMedia path is handed to uploadAvatar.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    List<LocalMedia> mList2 = new ArrayList<>();


    /**
     * Address parts come from goPerson, may be replaced by the address screen, and are sent
     * unchanged by goSave.
     */
    String province = "";
    String city = "";
    String area = "";
    String address = "";
    /**
     * Stays empty until a sex radio button is checked; goSave refuses to save while it is empty
     * and parses "1" or "2" to an int.
     */
    String sex = "";
    String head = "";
    int education = 0;//1高中，2大专3本科4研究生
    /**
     * Occupation id from the profile or from the profession popup; it stays 0 if neither supplies
     * one.
     */
    int zhiye = 0;


    @Override
    protected void init() {
        tvTitle.setText("个人信息");
        tvSave.setText("保存");
        goJiNeng();
        goPerson();
        goZhiYe();
        rgSex.setOnCheckedChangeListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ge_ren_xin_xi;
    }


    @OnClick({R.id.circle_view, R.id.img_back, R.id.tv_save, R.id.linear_dizhi, R.id.tv_click_xiugai, R.id.geren_spinner1, R.id.geren_spinner2, R.id.tv_jinengzhanshi, R.id.relative_xueli, R.id.relative_zhiye, R.id.relative_jinengzhanshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                goSave();


                break;
            case R.id.linear_dizhi://跳转编辑地址界面
                Intent i = new Intent(this, BianJiDiZhiActivity.class);
                i.putExtra("province", province);
                i.putExtra("city", city);
                i.putExtra("area", area);
                i.putExtra("address", address);
                // Paired with result code 1234 in onActivityResult, which then reads the picked
                // address.
                startActivityForResult(i, 555);
                break;

            case R.id.tv_click_xiugai:
                startActivity(XiuGaiShouJiHaoActivity.class);
                break;

            case R.id.geren_spinner1:

                View view5 = getLayoutInflater().inflate(R.layout.pop, null);
                // The popup is as wide as its anchor and is focusable, so it takes focus and
                // closes on outside touches.
                pw = new PopupWindow(view5, gerenSpinner1.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                pw.showAsDropDown(gerenSpinner1);
                ListView lv_pop = view5.findViewById(R.id.lv_pop);
                // Clearing first keeps repeated openings from duplicating the four labels.
                list3.clear();
                list3.add("高中");
                list3.add("大专");
                list3.add("本科");
                list3.add("研究生及以上");

                lv_pop.setAdapter(new ListView3Adapter(getBaseContext(), list3));

                lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        gerenSpinner1.setText(list3.get(position));
                        if (clickPsition != position) {
                            clickPsition = position;
                        }
                        // Position 0 maps to code 1; for example, picking the third item gives
                        // education 3.
                        education = position + 1;
                        pw.dismiss();
                    }

                });
                break;
            case R.id.geren_spinner2:
                View view3 = getLayoutInflater().inflate(R.layout.pop, null);
                pw = new PopupWindow(view3, gerenSpinner2.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                pw.showAsDropDown(gerenSpinner2);
                ListView lv_pop2 = view3.findViewById(R.id.lv_pop);
                // Uses the list that goZhiYe fills; if that request has not answered yet, the
                // popup is empty.
                lv_pop2.setAdapter(new ListViewAdapter(getBaseContext(), list));
                lv_pop2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        gerenSpinner2.setText(list.get(position).getS2());
                        if (clickPsition != position) {
                            clickPsition = position;
                        }
                        // S1 holds the id as text built in goZhiYe, so parsing recovers it; for
                        // example, id 7 is stored as "7" and parsed back to 7.
                        zhiye = Integer.parseInt(list.get(position).getS1());
                        pw.dismiss();
                    }

                });
                break;

            case R.id.circle_view:
                //换头像
                mImageUtil = ImageUtil.getInstance(this);
                // Limits the picker to one image; the picked file comes back in onActivityResult
                // under CHOOSE_REQUEST.
                mImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                break;

            case R.id.tv_jinengzhanshi:
                View view2 = getLayoutInflater().inflate(R.layout.pop, null);
                pw = new PopupWindow(view2, tvJinengzhanshi.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                pw.showAsDropDown(tvJinengzhanshi);
                ListView lv_pop3 = view2.findViewById(R.id.lv_pop);
                // Created anew on each opening, so each dismissal builds the selection from
                // scratch.
                final List<String> choose = new ArrayList<>();
                // 已有的技能先勾选上
                List<String> had = Arrays.asList(tvJinengzhanshi.getText().toString().split(","));
                for (StringBool skill : list2) skill.setBool(had.contains(skill.getS1()));
                // Nothing is written back while the popup is open; the checked flags in list2 are
                // read only when it closes, so whatever ends up flagged there becomes the
                // selection.
                lv_pop3.setAdapter(new ListView2Adapter(getBaseContext(), list2));

                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Collects the checked names in list2 order.
                        for (int k = 0; k < list2.size(); k++) {
                            if (list2.get(k).isBool()) {
                                choose.add(list2.get(k).getS1());
                            }
                        }
                        // 选中的技能以逗号拼接
                        String skills = "";
                        // Adds a comma after every name except the last; for example, [A, B, C]
                        // becomes "A,B,C". With none checked the label becomes empty rather than
                        // the placeholder, and goSave sends that empty text.
                        for (int i = 0, len = choose.size(); i < len; i++) {
                            skills += (i + 1) == choose.size() ? choose.get(i) : (choose.get(i) + ",");
                        }
                        tvJinengzhanshi.setText(skills);
                    }
                });
                break;
        }
    }

    private void goZhiYe() {
        // Sends the login token as a header; tag(this) groups the request under this activity.
        PostRequest post = OkGo.<String>post(HttpNet.host + "/SerOccupation/getListByAPP").headers(GsonLogin.DataBean.TokenBean.getTokenName(),GsonLogin.DataBean.TokenBean.getTokenValue()).tag(this);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                LogUtil.d(body);
                GsonZhiYe gsonZhiYe = JSON.parseObject(body, GsonZhiYe.class);
                if (gsonZhiYe.getCode() == 200) {
                    Log.d(TAG, "save_success");
                    // Entries are appended, so the list grows with each successful call; init
                    // calls this once.
                    for (int i = 0; i < gsonZhiYe.getData().size(); i++) {
                        list.add(new String2("" + gsonZhiYe.getData().get(i).getId(), gsonZhiYe.getData().get(i).getName()));
                    }
                }

            }
        });
    }

    private void goJiNeng() {
        PostRequest post = OkGo.<String>post(HttpNet.host + "/SerSkill/getListByAPP").headers(GsonLogin.DataBean.TokenBean.getTokenName(),GsonLogin.DataBean.TokenBean.getTokenValue()).tag(this);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                LogUtil.d(body);
                // Parsed with the same bean as professions; only the names are kept, each starting
                // unchecked.
                GsonZhiYe gsonZhiYe = JSON.parseObject(body, GsonZhiYe.class);
                if (gsonZhiYe.getCode() == 200) {
                    Log.d(TAG, "save_success");
                    for (int i = 0; i < gsonZhiYe.getData().size(); i++) {
                        list2.add(new StringBool(gsonZhiYe.getData().get(i).getName(), false));
                    }
                } else {
                    Log.d(TAG, "detail: " + gsonZhiYe.getMsg());
                    ToastUtils.s(GeRenXinXiActivity.this, "保存失败");
                }

            }
        });
    }

    private void goPerson() {

        // This request carries no token header; the user id goes as a form parameter.
        String userId = String.valueOf(GsonLogin.DataBean.getUserID());
        Log.d(TAG, "goPerson: " + userId);
        PostRequest post = OkGo.<String>post(HttpNet.host + "/SysUser/findUserAvatarAndUsernameAndId").tag(this);
        post.params("id", userId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                LogUtil.d(body);
                GsonPerson2 gsonPerson = JSON.parseObject(body, GsonPerson2.class);
                if (gsonPerson.getCode() == 200) {
                    Glide.with(GeRenXinXiActivity.this).load(String.valueOf(gsonPerson.getData().getAvatar())).transform(new GlideCircleTransform(GeRenXinXiActivity.this)).into(circleView);
                    //get头像
                    head = gsonPerson.getData().getAvatar();
                    city = gsonPerson.getData().getCity();
                    province = gsonPerson.getData().getProvince();
                    area = gsonPerson.getData().getArea();
                    address = gsonPerson.getData().getAddress();

                    edName.setText(gsonPerson.getData().getUsername() + "");
                    // Code 1 checks rbNan and any other value checks rbNv; the check fires
                    // onCheckedChanged, which sets sex.
                    if (gsonPerson.getData().getSex() == 1) {
                        rbNan.setChecked(true);
                    } else {
                        rbNv.setChecked(true);
                    }

                    edAge.setText(gsonPerson.getData().getAge() + "");
                    tvShoujihao.setText(gsonPerson.getData().getPhone() + "");
                    // 1高中，2大专3本科4研究生
                    if (gsonPerson.getData().getEducation() == 1) {
                        gerenSpinner1.setText("高中");
                    } else if (gsonPerson.getData().getEducation() == 2) {
                        gerenSpinner1.setText("大专");
                    } else if (gsonPerson.getData().getEducation() == 3) {
                        gerenSpinner1.setText("本科");
                    } else if (gsonPerson.getData().getEducation() == 4) {
                        gerenSpinner1.setText("研究生及以上");
                    }
                    // Stored even when it is outside 1 to 4, in which case the education label is
                    // left as it was.
                    education = gsonPerson.getData().getEducation();
                    zhiye = gsonPerson.getData().getOccupation_id();
                    gerenSpinner2.setText(gsonPerson.getData().getSer_occupation_name());
                    if (gsonPerson.getData().getSkill_list() != null) {
                        // An empty skill string shows the placeholder, which goSave maps back to
                        // an empty value.
                        tvJinengzhanshi.setText(gsonPerson.getData().getSkill_list().isEmpty() ? "请选择技能" : gsonPerson.getData().getSkill_list());
                    }
                    if (gsonPerson.getData().getIntro() != null) {
                        edPingjia.setText(gsonPerson.getData().getIntro() + "");
                    }
                    // Builds the label in the same "-" format that onActivityResult splits; it is
                    // set only when a province is present.
                    if (!TextUtils.isEmpty(gsonPerson.getData().getProvince())) {
                        tvDizhi.setText(gsonPerson.getData().getProvince() + "-" + gsonPerson.getData().getCity() + "-" + gsonPerson.getData().getArea());
                    }

                }

            }
        });
    }

    //保存到服务器中
    private void goSave() {
        // sex is set only by onCheckedChanged, so this blocks saving until a radio button has been
        // checked.
        if (sex.equals("")) {
            ToastUtils.s(this, "请选择性别");
            return;
        }

        if (edAge.getText().toString().equals("")) {
            // An empty age falls back to the hint text, which is then parsed as the age below.
            edAge.setText(edAge.getHint());
        }
        if (getPic_path.equals("")) {
            // Without a new upload, the avatar loaded by goPerson is resent.
            getPic_path = head;
        }
        int userId = GsonLogin.DataBean.getUserID();
        Log.d(TAG, "savePerson: " + userId);
        PostRequest post = OkGo.<String>post(HttpNet.host + "/SysUser/updateUserMessage").headers(GsonLogin.DataBean.TokenBean.getTokenName(),GsonLogin.DataBean.TokenBean.getTokenValue()).tag(this);
        // Sends every editable field. The skill placeholder becomes an empty string, sex "1" or
        // "2" becomes an int, and education and occupation_id hold their last chosen or loaded
        // codes.
        post.params("id", userId).params("address", address).params("age", Integer.parseInt(edAge.getText().toString())).params("area", area).params("city", city).params("avatar", getPic_path).params("education", education)//学历
                .params("occupation_id", zhiye).params("intro", edPingjia.getText().toString()).params("province", province).params("sex", Integer.parseInt(sex)).params("skill_list", tvJinengzhanshi.getText().toString().equals("请选择技能") ? "" : tvJinengzhanshi.getText().toString()).params("username", edName.getText().toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                LogUtil.d(body);
                GsonPerson gsonPerson = JSON.parseObject(body, GsonPerson.class);
                if (gsonPerson.getCode() == 200) {
                    Log.d(TAG, "save_success");
                    // The screen closes only on code 200; on any other code it stays open with a
                    // toast so the user can retry.
                    finish();
                } else {
                    Log.d(TAG, "detail: " + gsonPerson.getMsg());
                    ToastUtils.s(GeRenXinXiActivity.this, "保存失败");
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. cityover needs three "-" separated parts; for example, "A-B-C"
        // gives province A, city B and area C.
        if (resultCode == 1234 && requestCode == 555) {
            cityover = data.getStringExtra("cityover");
            tvDizhi.setText(cityover);
            String[] result = cityover.split("-");
            province = result[0];
            city = result[1];
            area = result[2];
            address = data.getStringExtra("address");
            LogUtil.d(address);
        }

        // This branch is taken on the request code alone, whatever the resultCode.
        if (requestCode == CHOOSE_REQUEST) {
            mList2 = PictureSelector.obtainMultipleResult(data);
            Log.d(TAG, "onActivityResult:       " + data);
            if (mList2.size() > 0) {
                for (LocalMedia media : mList2) {
                    // Each selected item is uploaded separately, and each success overwrites
                    // getPic_path, so the last upload to succeed decides the avatar.
                    if (isAndroidQ) {
                        uploadAvatar(media.getAndroidQToPath());
                    } else {
                        uploadAvatar(media.getPath());
                    }
                }


            }


        }
    }

    public void uploadAvatar(String path) {
        File file = new File(path);

        PostRequest post = OkGo.<String>post(HttpNet.host + "/upload/image").tag(this);
        // Sends the image as a multipart "file" parameter.
        post.params("file", file).execute(new DialogCallback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                UploadImgBean uploadImgBean = JSON.parseObject(body, UploadImgBean.class);
                if (uploadImgBean.getCode() == 200) {
                    //获取保存好的图片
                    getPic_path = uploadImgBean.getData();

                    Glide.with(GeRenXinXiActivity.this).load(getPic_path).transform(new GlideCircleTransform(GeRenXinXiActivity.this)).into(circleView);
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


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the two radio ids to the codes goSave sends; any other id leaves sex unchanged.
        switch (checkedId) {
            case R.id.rb_nan://男
                sex = "1";
                break;
            case R.id.rb_nv://女
                sex = "2";
                break;
        }
    }
}
