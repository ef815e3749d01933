/*
 * A shop-owner application screen: the user enters shop details, picks a shop category, uploads
 * four photos and submits them to the server. The launch Intent's "status" extra sets the mode:
 * "0" starts an empty form, while "1", "2" and "3" first call goMatket2, which fills the form, the
 * image views and the four image URL fields from the stored application and then calls goZhiYe to
 * show the category name. Tapping an image slot sets type before the picker opens;
 * onActivityResult uploads the chosen file, and the upload callback stores the returned URL in the
 * slot type names. The submit button runs isSubmmitData, then goMatket creates an application or
 * goMatket3 updates the loaded one, both guarded by isDoubleHit.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.shangjiaruzhu;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonMarket;
import com.obtarel.doorservice.bean.GsonPerson;
import com.obtarel.doorservice.bean.GsonZhiYe;
import com.obtarel.doorservice.bean.String2;
import com.obtarel.doorservice.bean.StringBool;
import com.obtarel.doorservice.bean.UploadImgBean;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.http.okgo.DialogCallback;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.StringUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.pic.ImageUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShangJiaRuZhuActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ed_dianpu_mingcheng)
    EditText edDianpuMingcheng;
    @BindView(R.id.checkbox_tongyi)
    CheckBox checkboxTongyi;
    @BindView(R.id.tv_dianpu_leibie)
    TextView tvDianpuLeibie;
    @BindView(R.id.tv_shangpumentou)
    TextView tvShangpumentou;
    @BindView(R.id.tv_shenfenzheng_zhengmian)
    TextView tvShenfenzhengZhengmian;
    @BindView(R.id.tv_shenfenzheng_fanmian)
    TextView tvShenfenzhengFanmian;
    @BindView(R.id.tv_yingyezhizhao)
    TextView tvYingyezhizhao;
    @BindView(R.id.ed_xiangxidizhi)
    EditText edXiangxidizhi;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_shenfenzhenghao)
    EditText edShenfenzhenghao;
    @BindView(R.id.ed_lianxifangshi)
    EditText edLianxifangshi;
    @BindView(R.id.ed_dianpu_jianjie)
    EditText edDianpuJianjie;
    @BindView(R.id.img_shangpumentou)
    ImageView imgShangpumentou;
    @BindView(R.id.img_shenfenzheng_zhengmian)
    ImageView imgShenfenzhengZhengmian;
    @BindView(R.id.img_shenfenzheng_fanmian)
    ImageView imgShenfenzhengFanmian;
    @BindView(R.id.img_yingyezhizhao)
    ImageView imgYingyezhizhao;
    @BindView(R.id.tv_tongyi)
    TextView tvTongyi;
    @BindView(R.id.btn_querenshenqing)
    Button btnQuerenshenqing;


    private static final String TAG = "ShangJiaRuZhuActivity";

    /**
     * These four fields hold server image URLs, either returned by /upload/image or copied from
     * the stored application; an empty string means no photo yet, and isSubmmitData rejects it
     * with the matching message.
     */
    private String mentoutupian = "";
    private String shenfenzhengzhengmian = "";
    private String shenfenzhengfanmian = "";
    private String yingyezhizhao = "";
    private int occupation_id = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shang_jia_ru_zhu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    PopupWindow pw;

    ArrayList<String2> list = new ArrayList<>();

    int clickPsition = -1;

    String cityover = "";

    ArrayList<StringBool> list2 = new ArrayList<>();

    ImageUtil mImageUtil;
    /**
     * Holds the URL from the latest successful upload; it is copied into exactly one of the four
     * URL fields, chosen by type.
     */
    String getPic_path = "";

    /**
     * Computed once per instance; it decides whether onActivityResult uploads getAndroidQToPath or
     * getPath of each picked item.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * onActivityResult only uploads when a result arrives under this request code, so the picker
     * that ImageUtil.albumCamera opens has to report back with 188.
     */
    public final static int CHOOSE_REQUEST = 188;
    List<LocalMedia> mList2 = new ArrayList<LocalMedia>();
    /**
     * Image slot of the pending pick: 1 is mentoutupian, 2 is shenfenzhengzhengmian, 3 is
     * shenfenzhengfanmian and 4 is yingyezhizhao. It is read when the upload response arrives, not
     * when the upload starts, so tapping another slot before the response retargets it.
     */
    int type = 0;

    /**
     * Category id as text; both submit methods run Integer.parseInt on it, so by submit time it
     * must hold digits, set either by the category picker (request 5555) or by goMatket2.
     */
    String typeid = "";
    String typename = "";
    /**
     * Starts as the Intent extra and is replaced by the server's value in goMatket2; onViewClicked
     * uses it to choose create ("0"), message only ("1") or update ("2" or "3").
     */
    String status = "";
    /**
     * Server id of the loaded application, sent as "id" to updateAPP; it stays 0 when nothing was
     * loaded.
     */
    int marketid = 0;

    @Override
    protected void init() {

        tvTitle.setText("商家入驻");


        // Clears the submit lock so a new screen instance can always submit once.
        isDoubleHit = false;


        // The launch Intent must carry a "status" string, because equals is called on it here and
        // in onViewClicked; "0" leaves the form empty.
        status = getIntent().getStringExtra("status");
        if (!status.equals("0")) {
            if (status.equals("1")) {
                // All three non-zero states load the stored application, so the user sees and can
                // edit what was submitted before; any other value loads nothing and shows no
                // status label.
                goMatket2();
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("审核成功！");

            } else if (status.equals("2")) {
                goMatket2();
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("您上传的资料未能通过审核，请重新认证");

            } else if (status.equals("3")) {
                goMatket2();
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("审核中");
            }
        }


    }

    /**
     * 获取信息
     */
    private void goMatket2() {
        // Sends the login token header with the request; tag(this) groups it under this Activity
        // so OkGo can cancel it by tag.
        OkGo.<String>post(HttpNet.host + "/SysStoreAuditMessage/findUserSysStoreAuditMessage")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonMarket gsonMarket = JSON.parseObject(body, GsonMarket.class);
                        if (gsonMarket.getCode() == 200) {
                            if (gsonMarket.getData() != null) {
                                // Replacing status with the server's value makes the submit button
                                // follow the real review state. For example, launched with "2"
                                // while the server now reports 3, submit still goes to goMatket3,
                                // but with 1 it only shows the approved message.
                                status = "" + gsonMarket.getData().getStatus();
                            }
                            edDianpuMingcheng.setText(gsonMarket.getData().getName());
                            Glide.with(ShangJiaRuZhuActivity.this)
                                    .load(gsonMarket.getData().getDoorhead_img())
                                    .transform(new GlideRoundTransform(ShangJiaRuZhuActivity.this, 0))
                                    .into(imgShangpumentou);

                            Glide.with(ShangJiaRuZhuActivity.this)
                                    .load(gsonMarket.getData().getIdcard_img1())
                                    .transform(new GlideRoundTransform(ShangJiaRuZhuActivity.this, 0))
                                    .into(imgShenfenzhengZhengmian);
                            Glide.with(ShangJiaRuZhuActivity.this)
                                    .load(gsonMarket.getData().getIdcard_img2())
                                    .transform(new GlideRoundTransform(ShangJiaRuZhuActivity.this, 0))
                                    .into(imgShenfenzhengFanmian);
                            Glide.with(ShangJiaRuZhuActivity.this)
                                    .load(gsonMarket.getData().getBusinesslicense_img())
                                    .transform(new GlideRoundTransform(ShangJiaRuZhuActivity.this, 0))
                                    .into(imgYingyezhizhao);
                            // The category name comes from a second request, so the category label
                            // fills in after the rest of the form.
                            goZhiYe(gsonMarket.getData().getCategory_id());
                            edLianxifangshi.setText(gsonMarket.getData().getContact_way() + "");
                            edShenfenzhenghao.setText(gsonMarket.getData().getId_number() + "");
                            edDianpuJianjie.setText(gsonMarket.getData().getShop_introduction() + "");
                            edXiangxidizhi.setText(gsonMarket.getData().getSite() + "");
                            edName.setText(gsonMarket.getData().getUsername() + "");
                            // Restoring typeid and marketid lets an update be sent without
                            // choosing the category again.
                            typeid = gsonMarket.getData().getCategory_id() + "";
                            marketid = gsonMarket.getData().getId();

                            // Copying the stored URLs means photos the user leaves alone are
                            // resent unchanged by goMatket3, with no new upload needed.
                            mentoutupian = gsonMarket.getData().getDoorhead_img();
                            shenfenzhengzhengmian = gsonMarket.getData().getIdcard_img1();
                            shenfenzhengfanmian = gsonMarket.getData().getIdcard_img2();
                            yingyezhizhao = gsonMarket.getData().getBusinesslicense_img();
                            Log.d(TAG, "market");
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                        }

                    }

                });
    }


    @OnClick({R.id.img_back, R.id.tv_dianpu_leibie, R.id.img_shangpumentou, R.id.img_shenfenzheng_zhengmian,
            R.id.img_shenfenzheng_fanmian, R.id.img_yingyezhizhao, R.id.tv_tongyi, R.id.btn_querenshenqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_dianpu_leibie:
                // 5555 is the request code onActivityResult matches to read typename and typeid
                // from the category screen.
                startActivityForResult(new Intent(this, XuanZeShangPuFuWuLeiXingActivity.class), 5555);
                break;

            case R.id.img_shangpumentou:
                mImageUtil = ImageUtil.getInstance(this);
                // maxSelectNum is static and shared with every ImageUtil user, so it is reset to 1
                // before each pick instead of being set once.
                ImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                // Setting type after albumCamera still works because the pick result comes back
                // later through onActivityResult.
                type = 1;
                break;
            case R.id.img_shenfenzheng_zhengmian:
                mImageUtil = ImageUtil.getInstance(this);
                ImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                type = 2;
                break;
            case R.id.img_shenfenzheng_fanmian:
                mImageUtil = ImageUtil.getInstance(this);
                ImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                type = 3;
                break;
            case R.id.img_yingyezhizhao:
                mImageUtil = ImageUtil.getInstance(this);
                ImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                type = 4;
                break;
            case R.id.tv_tongyi:
                startActivity(ShangJiRuZhuXieYiActivity.class);
                break;
            case R.id.btn_querenshenqing:
                // Only "0" creates a new record; "2" and "3" update the loaded record through
                // marketid, and "1" is refused with a message. Any other status does nothing.
                if (status.equals("0")) {
                    goMatket();
                } else if (status.equals("1")) {
                    ToastUtils.s(this, "已经通过审核");
                } else if (status.equals("2")) {
                    goMatket3();
                } else if (status.equals("3")) {
                    goMatket3();

                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_REQUEST:
                // Collects the picked media from the result Intent; each item is uploaded in turn.
                mList2 = PictureSelector.obtainMultipleResult(data);
                Log.d(TAG, "onActivityResult:       " + data);
                // With maxSelectNum set to 1 there is normally one item; if there were more, every
                // upload would target the same type slot and the last response would win.
                if (mList2.size() > 0) {
                    for (LocalMedia localMedia : mList2) {
                        // On Android Q and above the item's getAndroidQToPath path is uploaded;
                        // below that, its plain getPath.
                        if (isAndroidQ) {
                            uploadAvatar(localMedia.getAndroidQToPath());
                        } else {
                            uploadAvatar(localMedia.getPath());
                        }
                    }
                }
                break;
            case 5555:
                // A null Intent (for example, the category screen closed without a choice) shows
                // the unselected label but leaves typeid as it was.
                if (data != null) {
                    typename = data.getStringExtra("typename");
                    typeid = data.getStringExtra("typeid");
                    tvDianpuLeibie.setText(typename);
                    tvDianpuLeibie.setTextColor(getResources().getColor(R.color.black));
                    Log.d(TAG, "onActivityResult: " + typename + typeid);
                } else {
                    tvDianpuLeibie.setText("未选择");
                }
                break;
        }
    }


    /**
     * 上传图片
     */
    public void uploadAvatar(String avatarFilePath) {
        File mAvatarFile = new File(avatarFilePath);
        // Sends the file as a multipart "file" field; this request carries no token header, unlike
        // the others here.
        OkGo.<String>post(HttpNet.host + "/upload/image").tag(this).
                params("file", mAvatarFile)
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        UploadImgBean gsonMsg = JSON.parseObject(result, UploadImgBean.class);
                        // With code 200, data is the stored image URL, which is both saved for
                        // submission and shown in the slot's ImageView.
                        if (gsonMsg.getCode() == 200) {
                            getPic_path = gsonMsg.getData();
                            if (type == 1) {
                                mentoutupian = getPic_path;
                                Glide.with(ShangJiaRuZhuActivity.this).load(getPic_path).transform(new GlideRoundTransform(ShangJiaRuZhuActivity.this, 0)).into(imgShangpumentou);//图片的uri
                            } else if (type == 2) {
                                shenfenzhengzhengmian = getPic_path;
                                Glide.with(ShangJiaRuZhuActivity.this).load(getPic_path).transform(new GlideRoundTransform(ShangJiaRuZhuActivity.this, 0)).into(imgShenfenzhengZhengmian);//图片的uri
                            } else if (type == 3) {
                                shenfenzhengfanmian = getPic_path;
                                Glide.with(ShangJiaRuZhuActivity.this).load(getPic_path).transform(new GlideRoundTransform(ShangJiaRuZhuActivity.this, 0)).into(imgShenfenzhengFanmian);//图片的uri
                            } else if (type == 4) {
                                yingyezhizhao = getPic_path;
                                Glide.with(ShangJiaRuZhuActivity.this).load(getPic_path).transform(new GlideRoundTransform(ShangJiaRuZhuActivity.this, 0)).into(imgYingyezhizhao);//图片的uri
                            }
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

    private boolean isDoubleHit = false;

    /**
     * 校验申请资料
     */
    private boolean isSubmmitData() {
        // Checks run in a fixed order and stop at the first failure, so the user sees one message
        // at a time, starting with the shop name.
        if (StringUtils.isEditTextViewNull(this, edDianpuMingcheng, "店铺名称不能为空")) return false;
        // A missing category also reopens the category picker, whose result comes back through
        // request 5555.
        if (StringUtils.isTextViewNull(this, tvDianpuLeibie, "请选择店铺类别")) {
            startActivityForResult(new Intent(this, XuanZeShangPuFuWuLeiXingActivity.class), 5555);
            return false;
        }
        if (StringUtils.isEditTextViewNull(this, edXiangxidizhi, "详细地址不能为空")) return false;
        if (StringUtils.isEditTextViewNull(this, edName, "姓名不能为空")) return false;
        if (StringUtils.isEditTextViewNull(this, edShenfenzhenghao, "身份证号不能为空")) return false;
        // The trimmed text is checked, but the submit methods send the untrimmed EditText text.
        if (!StringUtils.isIdCardNum(edShenfenzhenghao.getText().toString().trim())) {
            ToastUtils.s(this, "请输入正确的身份证号码");
            return false;
        }
        if (!StringUtils.isMobileNO(edLianxifangshi.getText().toString().trim())) {
            ToastUtils.s(this, "请输入正确的手机号码");
            return false;
        }
        if (StringUtils.isEditTextViewNull(this, edDianpuJianjie, "店铺简介不能为空")) return false;
        // The photo checks come last and look at the stored URLs, not the ImageViews, so only a
        // successful upload or a loaded application satisfies them.
        if (StringUtils.isStrNull(this, mentoutupian, "商铺门头照片不能为空")) return false;
        if (StringUtils.isStrNull(this, shenfenzhengzhengmian, "身份证正面照片不能为空")) return false;
        if (StringUtils.isStrNull(this, shenfenzhengfanmian, "身份证反面照片不能为空")) return false;
        if (StringUtils.isStrNull(this, yingyezhizhao, "营业执照照片不能为空")) return false;
        return true;
    }
    ///商家申请

    private void goMatket() {
        // Validation runs before the lock is taken, so a failed check never leaves isDoubleHit
        // set.
        if (!isSubmmitData()) return;
        if (isDoubleHit) {
            return;
        }
        // The lock is released in both onSuccess and onError, so after any answer the user can
        // submit again; a second tap while the request is pending is ignored.
        isDoubleHit = true;
        int userId = GsonLogin.DataBean.getUserID();
        OkGo.<String>post(HttpNet.host + "/SysStoreAuditMessage/addStoreAuditMessage")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("businesslicense_img", yingyezhizhao)
                .params("category_id", Integer.parseInt(typeid))
                .params("contact_way", edLianxifangshi.getText().toString())
                .params("doorhead_img", mentoutupian)
                .params("id_number", edShenfenzhenghao.getText().toString())
                .params("idcard_img1", shenfenzhengzhengmian)
                .params("idcard_img2", shenfenzhengfanmian)
                .params("name", edDianpuMingcheng.getText().toString())
                .params("shop_introduction", edDianpuJianjie.getText().toString())
                .params("site", edXiangxidizhi.getText().toString())
                .params("user_id", userId)
                .params("username", edName.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.d(result);
                        isDoubleHit = false;
                        GsonPerson gsonMsg = JSON.parseObject(result, GsonPerson.class);
                        // Only code 200 closes the screen; any other code keeps the form open and
                        // unlocked, with no message to the user.
                        if (gsonMsg.getCode() == 200) {
                            Log.d(TAG, "marketapply success");
                            ToastUtils.s(ShangJiaRuZhuActivity.this, "开始申请");
                            // Closing the screen returns the user to the previous page, which can
                            // launch this screen again with a new status.
                            finish();
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        isDoubleHit = false;
                        ToastUtils.s(ShangJiaRuZhuActivity.this, "申请失败");
                    }

                });
    }

    /**
     * Same validation, lock and fields as goMatket, plus "id" from marketid, posted to updateAPP
     * so the loaded application is changed rather than a new one created.
     */
    private void goMatket3() {
        if (!isSubmmitData()) return;
        if (isDoubleHit) {
            return;
        }
        isDoubleHit = true;
        int userId = GsonLogin.DataBean.getUserID();
        Log.d(TAG, "goMatket3: " + userId + "  " + typeid);
        OkGo.<String>post(HttpNet.host + "/SysStoreAuditMessage/updateAPP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", marketid)
                .params("businesslicense_img", yingyezhizhao)
                .params("category_id", Integer.parseInt(typeid))
                .params("contact_way", edLianxifangshi.getText().toString())
                .params("doorhead_img", mentoutupian)
                .params("id_number", edShenfenzhenghao.getText().toString())
                .params("idcard_img1", shenfenzhengzhengmian)
                .params("idcard_img2", shenfenzhengfanmian)
                .params("name", edDianpuMingcheng.getText().toString())
                .params("shop_introduction", edDianpuJianjie.getText().toString())
                .params("site", edXiangxidizhi.getText().toString())
                .params("user_id", userId)
                .params("username", edName.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.d(result);
                        isDoubleHit = false;
                        GsonPerson gsonMsg = JSON.parseObject(result, GsonPerson.class);
                        if (gsonMsg.getCode() == 200) {
                            Log.d(TAG, "marketapply success");
                            ToastUtils.s(ShangJiaRuZhuActivity.this, "开始申请");
                            finish();
                        } else {
                            // The server's msg goes only to the log; the user sees nothing and the
                            // form stays open for another try.
                            Log.d(TAG, "onSuccess: 2"+gsonMsg.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure releases the lock and shows the failure toast,
                        // so the user can tap submit again.
                        isDoubleHit = false;
                        ToastUtils.s(ShangJiaRuZhuActivity.this, "申请失败");
                    }

                });
    }

    /**
     * 职业
     */
    private void goZhiYe(int id) {
        // Clears list before the request starts; the response handler below reads only the server
        // data.
        list.clear();

        OkGo.<String>post(HttpNet.host + "/SerOccupation/getListByAPP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonZhiYe gsonZhiYe = JSON.parseObject(body, GsonZhiYe.class);
                        if (gsonZhiYe.getCode() == 200) {
                            Log.d(TAG, "save_success");
                            // Linear search of the full category list for the stored category_id;
                            // the first match sets the label, and no match leaves the label as it
                            // was.
                            for (int i = 0; i < gsonZhiYe.getData().size(); i++) {
                                if (gsonZhiYe.getData().get(i).getId() == id) {
                                    Log.d(TAG, "kk:           " + gsonZhiYe.getData().get(i).getName());
                                    tvDianpuLeibie.setText(gsonZhiYe.getData().get(i).getName());
                                    break;
                                }
                            }
                        } else {
                            Log.d(TAG, "detail: " + gsonZhiYe.getMsg());
                            // A non-200 answer shows a toast and leaves the category label
                            // unchanged, while the form fields already filled by goMatket2 stay as
                            // they are.
                            ToastUtils.s(ShangJiaRuZhuActivity.this, "保存失败");
                        }
                    }
                });

    }

}
