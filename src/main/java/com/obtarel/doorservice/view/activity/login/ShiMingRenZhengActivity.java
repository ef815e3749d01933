/*
 * Collects real-name verification data and submits it. The region row opens the city picker for a
 * result. Each photo view records its slot (1 front, 2 back, 3 hand-held) and opens the image
 * picker. Confirm validates the form, then posts it. onActivityResult uploads each chosen image
 * and, for the city request, stores the picked City. Each upload callback stores the returned
 * image address in the slot named by type and shows it. Submission needs every field and all three
 * uploaded addresses, and a flag blocks a second submit until the first one answers.
 */
package com.obtarel.doorservice.view.activity.login;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonData1;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.UploadImgBean;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.http.okgo.DialogCallback;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.StringUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.pic.ImageUtil;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.City;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.cityActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

/**
 * 实名认证: name, ID number, contact, region, address and three ID photos.
 */
public class ShiMingRenZhengActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_shuru_xingming)
    EditText edShuruXingming;
    @BindView(R.id.ed_shuru_zhengjianhao)
    EditText edShuruZhengjianhao;
    @BindView(R.id.ed_shuru_lianxifangshi)
    EditText edShuruLianxifangshi;
    @BindView(R.id.tv_xuanzedizhi)
    TextView tvXuanzedizhi;
    @BindView(R.id.ed_shuru_xiangxidizhi)
    EditText edShuruXiangxidizhi;
    @BindView(R.id.img_zhengmian)
    ImageView imgZhengmian;
    @BindView(R.id.img_fanmian)
    ImageView imgFanmian;
    @BindView(R.id.img_shouchizhao)
    ImageView imgShouchizhao;
    @BindView(R.id.btn_queren)
    Button btnQueren;

    /**
     * Null until the city picker returns one; the submit check rejects a null city.
     */
    private City city;
    /**
     * This and the next two stay empty until the matching upload succeeds; validation rejects an
     * empty slot.
     */
    private String zhengmian = "";
    private String fanmian = "";
    private String shouchizhao = "";
    private int type;// which photo is being picked: 1 front, 2 back, 3 hand-held
    /**
     * Set when a submit request goes out, and cleared on both success and error.
     */
    private boolean isDoubleHit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shi_ming_ren_zheng;
    }

    @Override
    protected void init() {
        tvTitle.setText("实名认证");
    }

    @OnClick({R.id.img_back, R.id.tv_xuanzedizhi, R.id.img_zhengmian, R.id.img_fanmian, R.id.img_shouchizhao, R.id.btn_queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_xuanzedizhi:
                Intent intent = new Intent(this, cityActivity.class);
                // The current selection is passed along, and it is null before the first pick.
                intent.putExtra("city", city);
                // Request code 1 is matched in onActivityResult, together with result code 8.
                startActivityForResult(intent, 1);
                break;
            case R.id.img_zhengmian:
                pick(1);
                break;
            case R.id.img_fanmian:
                pick(2);
                break;
            case R.id.img_shouchizhao:
                pick(3);
                break;
            case R.id.btn_queren:
                goSubmit();
                break;
        }
    }

    /**
     * The upload callback reads type when its response arrives, so it names the slot of the most
     * recent pick at that moment.
     */
    private void pick(int type) {
        this.type = type;
        // Set on the shared static before the picker opens, so each pick returns at most one
        // image.
        ImageUtil.maxSelectNum = 1;
        ImageUtil.getInstance(this).albumCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check drops a picker that returned no data.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : list) {
                // From Android 10 (Q) on, the picker's Android-Q path is used; older versions use
                // the plain path.
                uploadImg(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? media.getAndroidQToPath() : media.getPath());
            }
        }
        // Only result code 8 with request 1 is treated as a chosen city.
        if (resultCode == 8 && requestCode == 1) {
            city = data.getParcelableExtra("city");
            // For example, province 广东, city 广州 and district 天河 display as "广东-广州-天河".
            tvXuanzedizhi.setText(city.getProvince() + "-" + city.getCity() + "-" + city.getDistrict());
        }
    }

    private void uploadImg(String path) {
        // The image goes up as a multipart file field without the token header; the reply's data
        // is the stored image address.
        OkGo.<String>post(HttpNet.host + "/upload/image")
                .tag(this)
                .params("file", new File(path))
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UploadImgBean bean = JSON.parseObject(response.body(), UploadImgBean.class);
                        // On a non-200 code the slot keeps its old value and the server's message
                        // is toasted.
                        if (bean.getCode() != 200) {
                            ToastUtils.s(ShiMingRenZhengActivity.this, bean.getMsg());
                            return;
                        }
                        ImageView into;
                        if (type == 1) {
                            zhengmian = bean.getData();
                            into = imgZhengmian;
                        } else if (type == 2) {
                            fanmian = bean.getData();
                            into = imgFanmian;
                        } else {
                            shouchizhao = bean.getData();
                            into = imgShouchizhao;
                        }
                        // The uploaded address, not the local file, is loaded into the chosen
                        // slot's view.
                        Glide.with(ShiMingRenZhengActivity.this).load(bean.getData())
                                .transform(new GlideRoundTransform(ShiMingRenZhengActivity.this, 0))
                                .into(into);
                    }
                });
    }

    /**
     * Checks run in form order and stop at the first failure, which returns false; each check is
     * given its own message. For example, a filled name with a bad ID number reports 请输入正确的身份证号码,
     * and the phone is never checked.
     */
    private boolean isSubmitData() {
        if (StringUtils.isEditTextViewNull(this, edShuruXingming, "姓名不能为空")) return false;
        if (!StringUtils.isIdCardNum(edShuruZhengjianhao.getText().toString().trim())) {
            ToastUtils.s(this, "请输入正确的身份证号码");
            return false;
        }
        if (!StringUtils.isMobileNO(edShuruLianxifangshi.getText().toString().trim())) {
            ToastUtils.s(this, "请输入正确的手机号码");
            return false;
        }
        if (city == null) {
            ToastUtils.s(this, "请选择所在地区");
            return false;
        }
        if (StringUtils.isEditTextViewNull(this, edShuruXiangxidizhi, "详细地址不能为空")) return false;
        if (StringUtils.isStrNull(this, zhengmian, "身份证正面照片不能为空")) return false;
        if (StringUtils.isStrNull(this, fanmian, "身份证反面照片不能为空")) return false;
        // isStrNull reports true when the photo is missing, so its negation is the overall result.
        return !StringUtils.isStrNull(this, shouchizhao, "手持身份证照片不能为空");
    }

    private void goSubmit() {
        // Validation comes first, so a failed check never sets the flag; a set flag drops taps
        // while a request is pending.
        if (!isSubmitData() || isDoubleHit) return;
        // Set before sending, so quick repeated taps produce one request.
        isDoubleHit = true;
        OkGo.<String>post(HttpNet.host + "/SysUser/userRealName")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("real_name", edShuruXingming.getText().toString().trim())
                .params("id_number", edShuruZhengjianhao.getText().toString().trim())
                .params("phone", edShuruLianxifangshi.getText().toString().trim())
                .params("province", city.getProvince())
                .params("city", city.getCity())
                .params("area", city.getDistrict())
                .params("address", edShuruXiangxidizhi.getText().toString().trim())
                .params("identity_card1_img", zhengmian)
                .params("identity_card2_img", fanmian)
                .params("identity_card3_img", shouchizhao)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Cleared before anything else, so the user can submit again after a
                        // non-200 reply.
                        isDoubleHit = false;
                        String body = response.body();
                        LogUtil.d(body);
                        GsonData1 gson = JSON.parseObject(body, GsonData1.class);
                        ToastUtils.s(ShiMingRenZhengActivity.this, gson.getMsg());
                        // The message is toasted on every reply; only code 200 closes the page.
                        if (gson.getCode() == 200) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request also clears the flag, so the form can be sent again.
                        isDoubleHit = false;
                        ToastUtils.s(ShiMingRenZhengActivity.this, "提交失败");
                    }
                });
    }
}
