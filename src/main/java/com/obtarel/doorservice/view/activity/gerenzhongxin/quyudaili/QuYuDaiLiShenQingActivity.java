/*
 * Drives an application form that is posted to the /SysStockholder endpoints. It holds region,
 * company, bank account, identity and emergency-contact fields, plus five uploaded document
 * images. On start it hides required-field markers according to the static GsonDuiGong.DataBean
 * flags, then fetches the user's saved application; if one exists, it fills the form and sets
 * REQUEST from the review status. REQUEST is the state every path shares: the submit button
 * dispatches on it, goPanduan validates against the same flags, and a new application goes through
 * getJiaoNa, which either submits at once or first runs the fee popup and gopay. Image slots work
 * through the shared type field: a click sets it, the picked file arrives in onActivityResult, and
 * uploadAvatar stores the returned URL in the matching field.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.quyudaili;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonDataStatus;
import com.obtarel.doorservice.bean.GsonDuiGong;
import com.obtarel.doorservice.bean.GsonGuDong;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPerson;
import com.obtarel.doorservice.bean.GsonShangDetail;
import com.obtarel.doorservice.bean.String2;
import com.obtarel.doorservice.bean.UploadImgBean;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.http.okgo.DialogCallback;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.pic.ImageUtil;
import com.obtarel.doorservice.view.activity.dialog.PayPWDialog;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.City;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.city2Activity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.shangjiaruzhu.XuanZeShangPuFuWuLeiXingActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuYuDaiLiShenQingActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.xx_area)
    TextView xxArea;
    @BindView(R.id.ed_area)
    TextView edArea;
    @BindView(R.id.xx_zc)
    TextView xxZc;
    @BindView(R.id.ed_zichan)
    EditText edZichan;
    @BindView(R.id.xx_yyzz)
    TextView xxYyzz;
    @BindView(R.id.img1)
    ImageView img1;

    @BindView(R.id.linear_farenfanmianzhao)
    LinearLayout linearFarenfanmianzhao;
    @BindView(R.id.img4)
    ImageView img4;

    @BindView(R.id.ed_gongsi_dizhi)
    EditText edGongsiDizhi;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.xx_khxk)
    TextView xxKhxk;
    @BindView(R.id.linear_gongsi_kaihuxukezheng)
    LinearLayout linearGongsiKaihuxukezheng;
    @BindView(R.id.ed_gongsiname)
    EditText edGongsiname;
    @BindView(R.id.xx_dgzh)
    TextView xxDgzh;
    @BindView(R.id.ed_duigong_zhanghu)
    EditText edDuigongZhanghu;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.xx_frzm)
    TextView xxFrzm;
    @BindView(R.id.linear_farenzhengmianzhao)
    LinearLayout linearFarenzhengmianzhao;
    @BindView(R.id.xx_frfm)
    TextView xxFrfm;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.xx_frsc)
    TextView xxFrsc;
    @BindView(R.id.linear_farenshouchizhao)
    LinearLayout linearFarenshouchizhao;
    @BindView(R.id.ed_jiatingzhuzhi)
    EditText edJiatingzhuzhi;
    @BindView(R.id.ed_shenzhenghao)
    EditText edShenzhenghao;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.xx_name)
    TextView xxName;
    @BindView(R.id.xx_idnum)
    TextView xxIdnum;
    @BindView(R.id.ed_lianxidianhua)
    EditText edLianxidianhua;
    @BindView(R.id.ed_jinjilianxiren_guanxi)
    EditText edJinjilianxirenGuanxi;
    @BindView(R.id.ed_jinjilianxidianhua)
    EditText edJinjilianxidianhua;
    @BindView(R.id.xx_phone)
    TextView xxPhone;
    @BindView(R.id.xx_company)
    TextView xxCompany;
    @BindView(R.id.xx_company_address)
    TextView xxCompanyAddress;
    @BindView(R.id.xx_home)
    TextView xxHome;
    @BindView(R.id.xx_jjphone)
    TextView xxJjphone;
    @BindView(R.id.xx_jjgx)
    TextView xxJjgx;
    @BindView(R.id.xx_hy)
    TextView xxHy;
    @BindView(R.id.relative_suozai_hangye)
    LinearLayout relativeSuozaiHangye;
    @BindView(R.id.tv_suozai_hangye)
    TextView tvSuozaiHangye;
    @BindView(R.id.linear_gongsi_yingyezhizhao)
    LinearLayout linearGongsiYingyezhizhao;

    @BindView(R.id.btn_tijiaoziliao)
    TextView btnTijiaoziliao;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.choose_type)
    TextView chooseType;
    @BindView(R.id.enter)
    ImageView enter;
    /**
     * Industry id sent as occupation_id. It is set from the 5555 picker result or from a loaded
     * application, and stays empty otherwise.
     */
    String typeid = "";
    String typename = "";

    /**
     * Server URL of the uploaded business-license image. An empty string means nothing has been
     * uploaded, which is what goPanduan tests for; the four fields below hold the other image
     * slots the same way.
     */
    private String yingyezhizhao = "";
    private String kaihuxuke = "";
    private String shenfenzhengzhengmian = "";
    private String shenfenzhengfanmian = "";
    private String shouchishenfenzheng = "";
    ArrayList<String2> list = new ArrayList<>();
    /**
     * Most recent URL returned by uploadAvatar, whichever slot it went to.
     */
    String getPic_path = "";
    /**
     * Fetched again on every image click and set to single selection before the picker opens.
     */
    ImageUtil mImageUtil;
    /**
     * Evaluated once, when the activity is constructed. On Android 10 and later the picked file is
     * read from getAndroidQToPath instead of getPath.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    List<LocalMedia> mList2 = new ArrayList<>();
    /**
     * Image slot that the next successful upload fills, 1 to 5, matching img1 to img5 in
     * uploadAvatar. It is 0 until a slot is clicked, and an upload that arrives while it is 0 only
     * updates getPic_path.
     */
    int type = 0;
    /**
     * Selected region, null until getSubmit finds a saved application or the city picker returns.
     * goSubmit and goSubmit2 read it without a null check. goPanduan's non-empty area test covers
     * this, because edArea only receives text on those same two paths.
     */
    private City city2;
    /**
     * Server id of the loaded application, which goSubmit2 sends to update that record. It stays 0
     * when no application was found.
     */
    int id = 0;
    int type2 = 0;
    /**
     * Application state that drives the submit button and the click guards: 0 no application, 1
     * under review, 2 approved, 3 rejected and editable, 200 fee unpaid, 201 fee paid and
     * application added. Only getSubmit, getJiaoNa and gopay change it.
     */
    int REQUEST = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qu_yu_dai_li_shen_qing;
    }

    /**
     * The area text is cleared so that goPanduan's area check fails until a region is picked or
     * loaded. getSubmit is asynchronous, so until its reply arrives REQUEST is 0 and the form
     * behaves as for a new application.
     */
    @Override
    protected void init() {
        tvTitle.setText("区域代理");
        status.setVisibility(View.GONE);
        edArea.setText("");

        init2();
        getSubmit();//请求数据
    }

    /**
     * 根据必填配置隐藏非必填项的标记
     */
    private void init2() {
        // Each xx view is the required marker beside a field. The same sixteen flags gate the
        // checks in goPanduan, so a marker stays visible exactly when its field is validated. The
        // area marker is never hidden, which matches the unconditional area check there.
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_business_license()) {
            xxYyzz.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_open_licence()) {
            xxKhxk.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_corporate_account()) {
            xxDgzh.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_identity_card1()) {
            xxFrzm.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_identity_card2()) {
            xxFrfm.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_identity_card3()) {
            xxFrsc.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_phone()) {
            xxPhone.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_company_name()) {
            xxCompany.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_company_address()) {
            xxCompanyAddress.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_home_address()) {
            xxHome.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_emergency_contact_number()) {
            xxJjphone.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_emergency_contact_relation()) {
            xxJjgx.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_business()) {
            xxHy.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_asset()) {
            xxZc.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_ID_number()) {
            xxIdnum.setVisibility(View.GONE);
        }
        if (!GsonDuiGong.DataBean.isApply_stockholder_required_name()) {
            xxName.setVisibility(View.GONE);
        }

    }


    /**
     * One handler serves all bound views. Each picker case returns early when REQUEST is 2, so an
     * approved application's region, industry and images cannot be changed. falseClick only
     * changes focus, so these REQUEST tests are the only click guards.
     */
    @OnClick({R.id.img_back, R.id.relative_suozai_hangye, R.id.ed_area, R.id.btn_tijiaoziliao, R.id.linear_gongsi_yingyezhizhao, R.id.linear_gongsi_kaihuxukezheng, R.id.linear_farenzhengmianzhao, R.id.linear_farenfanmianzhao, R.id.linear_farenshouchizhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_suozai_hangye://所在行业
                if (REQUEST == 2) {
                    return;
                }
                Intent intent6 = new Intent(this, XuanZeShangPuFuWuLeiXingActivity.class);
                // Request code 5555 is read back in onActivityResult, which takes typename and
                // typeid from the returned Intent.
                startActivityForResult(intent6, 5555);

                break;
            case R.id.ed_area://选择区域
                if (REQUEST == 2) {
                    return;
                }
                Intent intent = new Intent(this, city2Activity.class);
                // The current region goes along as the "city" extra and is null if none has been
                // loaded or picked yet. The picker's answer is accepted only with result code 8
                // under request code 1.
                intent.putExtra("city", city2);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_tijiaoziliao:
                // Submit dispatches by state. States 0 and 3 validate first, while 1, 2 and 201
                // only show a toast. State 200 opens the payment popup directly: REQUEST becomes
                // 200 only in getJiaoNa, which runs only after goPanduan has passed.
                switch (REQUEST) {
                    case 0://不通过 不存在 提交资料
                        goPanduan();
                        break;
                    case 1:
                        ToastUtils.show("请等待后台审核");
                        break;
                    case 2:
                        ToastUtils.show("当前审核已通过");
                        break;
                    case 3://不通过 存在 提交资料
                        goPanduan();
                        break;
                    case 200://缴纳费用
                        showPayDialog();

                        break;
                    case 201:
                        ToastUtils.show("当前不可修改");

                        break;


                }

                break;
            case R.id.img_back:
                finish();
                break;

            //执照上传
            case R.id.linear_gongsi_yingyezhizhao:
                if (REQUEST == 2) {
                    return;
                }
                // Each image case follows the same order: open a single-selection picker, then
                // record the slot in type. An activity result is delivered to onActivityResult
                // only after this handler has returned, so type is already set when the upload
                // reply is handled.
                mImageUtil = ImageUtil.getInstance(this);
                mImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                type = 1;
                break;
            case R.id.linear_gongsi_kaihuxukezheng:
                if (REQUEST == 2) {
                    return;
                }
                mImageUtil = ImageUtil.getInstance(this);
                mImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                type = 2;
                break;
            case R.id.linear_farenzhengmianzhao:
                if (REQUEST == 2) {
                    return;
                }
                mImageUtil = ImageUtil.getInstance(this);
                mImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                type = 3;
                break;
            case R.id.linear_farenfanmianzhao:
                if (REQUEST == 2) {
                    return;
                }
                mImageUtil = ImageUtil.getInstance(this);
                mImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                type = 4;
                break;
            case R.id.linear_farenshouchizhao:
                if (REQUEST == 2) {
                    return;
                }
                mImageUtil = ImageUtil.getInstance(this);
                mImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                type = 5;
                break;

        }
    }


    /**
     * Sets focusability on every input, image and the submit button. False blocks keyboard entry
     * into the EditTexts but leaves click listeners registered, so the bound pickers and the
     * submit button still respond and rely on the REQUEST checks. It is called with false for
     * states 1 and 2, and with true for state 3 and when no application exists.
     */
    private void falseClick(boolean click) {

        setViewFocusable(edZichan, click);//注册资产

        setViewFocusable(edGongsiDizhi, click);//公司地址
        setViewFocusable(edGongsiname, click);//公司名称
        setViewFocusable(edDuigongZhanghu, click);//对公账户
        setViewFocusable(edJiatingzhuzhi, click);//家庭住址
        setViewFocusable(edShenzhenghao, click);//身份证号
        setViewFocusable(img1, click);//营业执照
        setViewFocusable(img2, click);//开户许可证上传
        setViewFocusable(img3, click);//身份证正面
        setViewFocusable(img4, click);//身份证反面
        setViewFocusable(img5, click);//身份证手持
        setViewFocusable(edLianxidianhua, click);//联系电话
        setViewFocusable(edJinjilianxirenGuanxi, click);//紧急联系人关系
        setViewFocusable(edJinjilianxidianhua, click);//紧急联系人电话


        setViewFocusable(chooseType, click);//所在行业
        setViewFocusable(btnTijiaoziliao, click);//提交资料
        setViewFocusable(edArea, click);//所在区域
        setViewFocusable(edName, click);//姓名


    }

    private void setViewFocusable(View view, boolean click) {
        view.setFocusable(click);
    }

    /**
     * Shows the fee popup at the bottom of the window, with the window dimmed to half opacity. The
     * dismiss listener restores full opacity however the popup closes. The amount shown is the
     * static commission fee from GsonDuiGong.DataBean, prefixed with a yen sign.
     */
    private void showPayDialog() {
        //设置屏幕背景半透明
        backgroundAlpha(0.5f);

        //设置pop的view
        View pay = getLayoutInflater().inflate(R.layout.shouyedetail_pay_pop, null);

        // The last argument makes the popup focusable, so the payment-password field can take
        // keyboard input.
        final PopupWindow pw = new PopupWindow(pay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));

        pw.setFocusable(true);

        pw.showAtLocation(btnTijiaoziliao, Gravity.BOTTOM, 0, 0);
        //pop关闭后背景恢复
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        ImageView guanbi = pay.findViewById(R.id.guanbi);
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pw.dismiss();
            }
        });
        TextView tvMoney = pay.findViewById(R.id.money);
        tvMoney.setText("￥" + GsonDuiGong.DataBean.getStockholder_commission_fees());
        EditText paypw = pay.findViewById(R.id.paypw);
        Button yes = pay.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed password goes to gopay and the popup closes at once, without waiting
                // for the server's reply.
                gopay(paypw.getText().toString());
                pw.dismiss();
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Pays the application fee through paymentEnterCost, sending the payment password with the
     * login token header. On code 200 it marks the fee paid with state 201 and adds the
     * application through goSubmit; any other code shows the server message.
     */
    private void gopay(String paypw) {

        PostRequest postRequest = OkGo.<String>post(HttpNet.host + "/SysStockholder/paymentEnterCost")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        postRequest
                .params("password", paypw)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonData = response.body();

                        LogUtil.d(jsonData);

                        // The reply is parsed into GsonShangDetail, and only its code and msg are
                        // used.
                        GsonShangDetail gson = JSON.parseObject(jsonData, GsonShangDetail.class);
                        if (gson.getCode() == 200) {
                            ToastUtils.s(QuYuDaiLiShenQingActivity.this, "缴纳成功");
                            REQUEST = 201;//已付钱情况 只能新增 不能修改
                            goSubmit();
                        } else {
                            // This branch depends on an exact match with the server's message text
                            // "您尚未设置支付密码". When it matches, PayPWDialog opens under request 789,
                            // and a result code of 9999 brings up the new-password popup in
                            // onActivityResult.
                            if (gson.getMsg().equals("您尚未设置支付密码")) {
                                Intent intent = new Intent(QuYuDaiLiShenQingActivity.this, PayPWDialog.class);
                                startActivityForResult(intent, 789);
                            }
                            ToastUtils.s(QuYuDaiLiShenQingActivity.this, gson.getMsg());
                            Log.d(TAG, gson.getMsg());
                        }
                    }

                });
    }

    /**
     * Sets the payment password through userPaymentCode and shows the server message on either
     * outcome. It does not retry the payment: REQUEST is still 200, so the user presses submit
     * again to reopen the fee popup.
     */
    private void gopay2(String paypw) {


        PostRequest postRequest = OkGo.<String>post(HttpNet.host + "/SysUser/userPaymentCode")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        postRequest
                .params("paymentCode", paypw)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonData = response.body();

                        LogUtil.d(jsonData);

                        GsonShangDetail gson = JSON.parseObject(jsonData, GsonShangDetail.class);
                        if (gson.getCode() == 200) {
                            ToastUtils.s(QuYuDaiLiShenQingActivity.this, gson.getMsg());
                            Log.d(TAG, gson.getMsg());
                        } else {
                            ToastUtils.s(QuYuDaiLiShenQingActivity.this, gson.getMsg());
                            Log.d(TAG, gson.getMsg());
                        }
                    }

                });
    }

    /**
     * Exactly 23 characters long, within the tag-length limit that older Android releases enforce.
     */
    private static final String TAG = "QuYuDaiLiShenQingActivi";


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 窗口透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window; the changed attributes only take effect once
        // written back with setAttributes. 0.5f is used while a popup is open and 1f after it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Request code under which picked images come back; onActivityResult uploads files only for
     * this code.
     */
    public static final int CHOOSE_REQUEST = 188;

    /**
     * Routes four kinds of result. Picked images (188) and the industry choice (5555) are matched
     * by request code alone. The password-setup result (789 with 9999) and the region result (1
     * with 8) must match both codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_REQUEST:
                // Each selected item is uploaded separately. With maxSelectNum set to 1 there is
                // normally one item; if several arrived, every reply would write to the same slot
                // and the one handled last would remain.
                mList2 = PictureSelector.obtainMultipleResult(data);
                Log.d(TAG, "onActivityResult:       " + data);
                if (mList2.size() > 0) {
                    for (LocalMedia media : mList2) {
                        if (isAndroidQ) {
                            String path = media.getAndroidQToPath();
                            uploadAvatar(path);
                        } else {
                            String path = media.getPath();
                            uploadAvatar(path);
                        }
                    }
                }
                break;
            case 5555://所在行业
                // With no Intent returned, the label goes back to the placeholder "所在行业", which
                // goPanduan treats as no industry chosen, while typeid keeps its earlier value.
                if (data != null) {
                    typename = data.getStringExtra("typename");
                    typeid = data.getStringExtra("typeid");
                    chooseType.setText(typename);
                    chooseType.setTextColor(getResources().getColor(R.color.black));
                    Log.d(TAG, "onActivityResult: " + typename + typeid);
                } else {
                    chooseType.setText("所在行业");
                }
                break;
        }
        // Reached after PayPWDialog reports 9999 for request 789. The popup asks for the new
        // payment password twice and calls gopay2 only when both entries are equal; on a mismatch
        // it stays open and shows a toast.
        if (resultCode == 9999 && requestCode == 789) {
            //设置pop的view
            View pay = getLayoutInflater().inflate(R.layout.shouyedetail_pay2_pop, null);

            final PopupWindow pw = new PopupWindow(pay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
            pw.setFocusable(true);
            pw.showAtLocation(btnTijiaoziliao, Gravity.BOTTOM, 0, 0);
            //设置屏幕背景半透明
            backgroundAlpha(0.5f);

            //pop关闭后背景恢复
            pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            EditText newpass = pay.findViewById(R.id.newpass);//新密码
            EditText newpass2 = pay.findViewById(R.id.newpass2);//确认密码
            Button is = pay.findViewById(R.id.yes);
            is.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (newpass.getText().toString().equals(newpass2.getText().toString())) {
                        gopay2(newpass.getText().toString());
                        pw.dismiss();
                    } else {
                        ToastUtils.s(QuYuDaiLiShenQingActivity.this, "两次密码不一致");
                    }
                }
            });

        }
        if (resultCode == 8 && requestCode == 1) {
            // The Parcelable City from the picker replaces city2. The label joins province, city
            // and district with no separator, so "P", "C", "D" shows as "PCD".
            city2 = data.getParcelableExtra("city");
            LogUtil.d(city2.toString());
            edArea.setText(city2.getProvince() + city2.getCity() + city2.getDistrict());
        }

    }

    /**
     * Uploads one local image as the multipart "file" part to /upload/image, without the token
     * header the other requests send. On code 200 the response data is taken as the image URL,
     * stored in the slot chosen by type and shown in the matching ImageView. Any other code only
     * writes a log line, and the slot keeps its previous URL.
     */
    public void uploadAvatar(String img) {
        File file = new File(img);
        PostRequest postRequest = OkGo.<String>post(HttpNet.host + "/upload/image")
                .tag(this);
        postRequest
                .params("file", file)
                .execute(new DialogCallback<String>(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();

                        UploadImgBean detail = JSON.parseObject(s, UploadImgBean.class);
                        if (detail.getCode() == 200) {
                            getPic_path = detail.getData();
                            if (type==1){//营业执照
                                yingyezhizhao = getPic_path;
                                Glide.with(QuYuDaiLiShenQingActivity.this).load(getPic_path)
                                        .transform(new GlideRoundTransform(QuYuDaiLiShenQingActivity.this, 0))
                                        .into(img1);
                            }else if (type==2){//开户许可证
                                kaihuxuke = getPic_path;
                                Glide.with(QuYuDaiLiShenQingActivity.this).load(getPic_path)
                                        .transform(new GlideRoundTransform(QuYuDaiLiShenQingActivity.this, 0))
                                        .into(img2);
                            }else if (type==3){//身份证正面
                                shenfenzhengzhengmian = getPic_path;
                                Glide.with(QuYuDaiLiShenQingActivity.this).load(getPic_path)
                                        .transform(new GlideRoundTransform(QuYuDaiLiShenQingActivity.this, 0))
                                        .into(img3);
                            }else if (type==4){//身份证反面
                                shenfenzhengfanmian = getPic_path;
                                Glide.with(QuYuDaiLiShenQingActivity.this).load(getPic_path)
                                        .transform(new GlideRoundTransform(QuYuDaiLiShenQingActivity.this, 0))
                                        .into(img4);
                            }else if (type==5){//手持身份证
                                shouchishenfenzheng = getPic_path;
                                Glide.with(QuYuDaiLiShenQingActivity.this).load(getPic_path)
                                        .transform(new GlideRoundTransform(QuYuDaiLiShenQingActivity.this, 0))
                                        .into(img5);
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


    /**
     * Adds a new application through addStockholder with every form field and image URL. First it
     * reduces city2 to its most specific non-empty level: "P", "C", "D" becomes "", "", "D", and
     * "P", "C", "" becomes "", "C", "". The reduction edits city2 in place, gives the same result
     * if run again, and leaves the edArea text unchanged.
     */
    private void goSubmit() {
        //请求数据

        if (city2.getDistrict() != null && city2.getDistrict().length() > 0) {
            city2.setProvince("");
            city2.setCity("");
        } else if (city2.getCity() != null && city2.getCity().length() > 0) {
            city2.setProvince("");
            city2.setDistrict("");
        } else if (city2.getProvince() != null && city2.getProvince().length() > 0) {
            city2.setCity("");
            city2.setDistrict("");

        }
        PostRequest postRequest = OkGo.<String>post(HttpNet.host + "/SysStockholder/addStockholder")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        postRequest
                .params("area", city2.getDistrict())
                .params("city", city2.getCity())
                .params("province", city2.getProvince())
                .params("asset", edZichan.getText().toString())//注册资产
                .params("business_license_img", yingyezhizhao)
                .params("company_address", edGongsiDizhi.getText().toString())//公司地址
                .params("company_name", edGongsiname.getText().toString())//公司名称
                .params("corporate_account", edDuigongZhanghu.getText().toString())//对公账户
                .params("home_address", edJiatingzhuzhi.getText().toString())//家庭住址
                .params("id_number", edShenzhenghao.getText().toString())//身份证号
                .params("identity_card1_img", shenfenzhengzhengmian)//身份证照片正面
                .params("identity_card2_img", shenfenzhengfanmian)//身份证照片反面
                .params("identity_card3_img", shouchishenfenzheng)//手持身份证照片
                .params("name", edName.getText().toString())//名字
                .params("occupation_id", typeid)
                .params("open_licence_img", kaihuxuke)//开户许可证
                .params("phone", edLianxidianhua.getText().toString())//联系电话
                .params("urgency_person_relation", edJinjilianxirenGuanxi.getText().toString())//紧急联系人关系
                .params("urgency_phone", edJinjilianxidianhua.getText().toString())//紧急联系人电话
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonData = response.body();
                        LogUtil.d(jsonData);
                        GsonPerson gson = JSON.parseObject(jsonData, GsonPerson.class);
                        // Success only brings a toast. REQUEST stays 201, so later submit presses
                        // show "当前不可修改", and the screen does not reload the saved application.
                        if (gson.getCode() == 200) {
                            Log.d(TAG, "marketapply success");
                            ToastUtils.s(QuYuDaiLiShenQingActivity.this, "开始申请");

                        } else {

                            Log.d(TAG, "onSuccess: 2");
                            ToastUtils.s(QuYuDaiLiShenQingActivity.this, gson.getMsg());
                        }

                    }
                });

    }

    /**
     * Sends the same fields as goSubmit, after the same region reduction, to updateSysStockholder,
     * adding the loaded id so the existing record is updated. It is reached when resubmitting a
     * rejected application. REQUEST is left unchanged, so the button still offers resubmission.
     */
    private void goSubmit2() {
        //请求数据

        if (city2.getDistrict() != null && city2.getDistrict().length() > 0) {
            city2.setProvince("");
            city2.setCity("");
        } else if (city2.getCity() != null && city2.getCity().length() > 0) {
            city2.setProvince("");
            city2.setDistrict("");
        } else if (city2.getProvince() != null && city2.getProvince().length() > 0) {
            city2.setCity("");
            city2.setDistrict("");

        }
        LogUtil.d("开始网络请求");
        PostRequest postRequest = OkGo.<String>post(HttpNet.host + "/SysStockholder/updateSysStockholder")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        postRequest
                .params("id", id)
                .params("area", city2.getDistrict())
                .params("city", city2.getCity())
                .params("province", city2.getProvince())
                .params("asset", edZichan.getText().toString())//注册资产
                .params("business_license_img", yingyezhizhao)
                .params("company_address", edGongsiDizhi.getText().toString())//公司地址
                .params("company_name", edGongsiname.getText().toString())//公司名称
                .params("corporate_account", edDuigongZhanghu.getText().toString())//对公账户
                .params("home_address", edJiatingzhuzhi.getText().toString())//家庭住址
                .params("id_number", edShenzhenghao.getText().toString())//身份证号
                .params("identity_card1_img", shenfenzhengzhengmian)//身份证照片正面
                .params("identity_card2_img", shenfenzhengfanmian)//身份证照片反面
                .params("identity_card3_img", shouchishenfenzheng)//手持身份证照片
                .params("name", edName.getText().toString())//名字
                .params("occupation_id", typeid)
                .params("open_licence_img", kaihuxuke)//开户许可证
                .params("phone", edLianxidianhua.getText().toString())//联系电话
                .params("urgency_person_relation", edJinjilianxirenGuanxi.getText().toString())//紧急联系人关系
                .params("urgency_phone", edJinjilianxidianhua.getText().toString())//紧急联系人电话
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonData = response.body();
                        LogUtil.d(jsonData);
                        GsonPerson gson = JSON.parseObject(jsonData, GsonPerson.class);
                        if (gson.getCode() == 200) {
                            Log.d(TAG, "marketapply success");
                            ToastUtils.s(QuYuDaiLiShenQingActivity.this, "开始申请");

                        } else {

                            Log.d(TAG, "onSuccess: 2");
                            ToastUtils.s(QuYuDaiLiShenQingActivity.this, gson.getMsg());
                        }

                    }
                });

    }

    /**
     * Loads the user's saved application, using only the first element of the returned list. Its
     * values are written both into the views and into the backing fields (image URLs, typeid, id,
     * city2). A resubmission from goPanduan therefore sends them unchanged unless the user
     * replaces them.
     */
    private void getSubmit() {
        //查询用户申请的股东信息

        PostRequest postRequest = OkGo.<String>post(HttpNet.host + "/SysStockholder/findUserStockholder")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        postRequest
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonData = response.body();
                        LogUtil.d(jsonData);

                        GsonGuDong gson = JSON.parseObject(jsonData, GsonGuDong.class);
                        if (gson.getCode() == 200) {
                            if (gson.getData().size() != 0) {
                                GsonGuDong.DataBean g0 = gson.getData().get(0);
                                // This is the id that goSubmit2 later sends to update the record.
                                id = g0.getId();
                                //赋值
                                if (city2 == null) {
                                    city2 = new City();
                                }
                                city2.setProvince(g0.getProvince());
                                city2.setCity(g0.getCity());
                                city2.setDistrict(g0.getArea());

                                // The label shows only the most specific non-empty level: area,
                                // else city, else province. city2 keeps all three levels until a
                                // submit reduces it.
                                if (g0.getArea() != null && !g0.getArea().equals("")) {
                                    edArea.setText(g0.getArea());
                                } else if (g0.getCity() != null && !g0.getCity().equals("")) {
                                    edArea.setText(g0.getCity());
                                } else if (g0.getProvince() != null && !g0.getProvince().equals("")) {
                                    edArea.setText(g0.getProvince());
                                }
                                edZichan.setText(g0.getAsset() + "");//注册资产

                                yingyezhizhao = g0.getBusiness_license_img();
                                // Saved images load by URL into the same ImageViews that
                                // uploadAvatar fills, so replacing an image only changes the field
                                // for its own slot.
                                Glide.with(QuYuDaiLiShenQingActivity.this).load(yingyezhizhao)
                                        .transform(new GlideRoundTransform(QuYuDaiLiShenQingActivity.this))
                                        .into(img1);

                                edGongsiDizhi.setText(g0.getCompany_address());//公司地址
                                edGongsiname.setText(g0.getCompany_name());//公司名称
                                edDuigongZhanghu.setText(g0.getCorporate_account());//对公账户
                                edJiatingzhuzhi.setText(g0.getHome_address());//家庭住址

                                edShenzhenghao.setText(g0.getId_number());//身份证号
                                shenfenzhengzhengmian = g0.getIdentity_card1_img();
                                Glide.with(QuYuDaiLiShenQingActivity.this).load(shenfenzhengzhengmian)
                                        .transform(new GlideRoundTransform(QuYuDaiLiShenQingActivity.this))
                                        .into(img3);
                                shenfenzhengfanmian = g0.getIdentity_card2_img();
                                Glide.with(QuYuDaiLiShenQingActivity.this).load(shenfenzhengfanmian)
                                        .transform(new GlideRoundTransform(QuYuDaiLiShenQingActivity.this))
                                        .into(img4);
                                shouchishenfenzheng = g0.getIdentity_card3_img();
                                Glide.with(QuYuDaiLiShenQingActivity.this).load(shouchishenfenzheng)
                                        .transform(new GlideRoundTransform(QuYuDaiLiShenQingActivity.this))
                                        .into(img5);

                                edName.setText(g0.getName());//名字

                                // chooseType receives the saved industry name below, so
                                // goPanduan's placeholder test passes without picking the industry
                                // again.
                                typeid = String.valueOf(g0.getOccupation_id());//所在行业
                                kaihuxuke = g0.getOpen_licence_img();
                                Glide.with(QuYuDaiLiShenQingActivity.this).load(kaihuxuke)
                                        .transform(new GlideRoundTransform(QuYuDaiLiShenQingActivity.this))
                                        .into(img2);

                                edLianxidianhua.setText(g0.getPhone());//联系电话
                                edJinjilianxirenGuanxi.setText(g0.getUrgency_person_relation());//紧急联系人关系
                                edJinjilianxidianhua.setText(g0.getUrgency_phone());//紧急联系人电话

                                chooseType.setText(g0.getSer_occupation_name());//所在行业

                                // Statuses other than 1, 2 and 3 match no case, which leaves
                                // REQUEST at its current value and focus untouched.
                                switch (g0.getStatus()) {
                                    case 1:
                                        //请等待审核
                                        REQUEST = 1;
                                        status.setVisibility(View.VISIBLE);
                                        status.setText("审核中");
                                        btnTijiaoziliao.setText("等待审核");
                                        // Review pending: the inputs lose focus, and submit shows
                                        // only a wait toast while the state is 1.
                                        falseClick(false);
                                        break;
                                    case 2:
                                        //审核通过
                                        REQUEST = 2;
                                        status.setVisibility(View.VISIBLE);
                                        status.setText("审核成功");
                                        // Approved: the status badge and the submit button change
                                        // colour, and every picker case in onViewClicked now
                                        // returns early.
                                        status.setBackground(getResources().getDrawable(R.drawable.wangjimima_queding_anniu));
                                        status.setTextColor(getResources().getColor(R.color.white));

                                        btnTijiaoziliao.setText("审核成功");
                                        btnTijiaoziliao.setBackgroundColor(getResources().getColor(R.color.white));
                                        btnTijiaoziliao.setTextColor(getResources().getColor(R.color.black));

                                        falseClick(false);
                                        break;
                                    case 3:
                                        //审核不通过 可修改
                                        REQUEST = 3;
                                        status.setVisibility(View.VISIBLE);
                                        status.setText("审核失败");
                                        btnTijiaoziliao.setText("重新申请");
                                        // Rejected: the inputs become editable again, and submit
                                        // goes through goPanduan to goSubmit2.
                                        falseClick(true);
                                        break;
                                }


                            } else {
                                //无申请信息  可修改
                                falseClick(true);
                                // No saved application: state 0, so submit goes through getJiaoNa
                                // and adds a new application.
                                btnTijiaoziliao.setText("提交资料");
                                REQUEST = 0;
                            }

                        } else {
                            // When the query fails, REQUEST stays 0 and the form still behaves as
                            // for a new application.
                            ToastUtils.s(QuYuDaiLiShenQingActivity.this, gson.getMsg());
                        }

                    }

                });
    }


    /**
     * Checks whether the application fee is already paid. A data status equal to the string "1"
     * means paid: the state becomes 201 and the application is added at once. Any other value sets
     * state 200 and opens the fee popup, whose confirm button leads to gopay and then goSubmit.
     */
    private void getJiaoNa() {

        // 查询用户成为股东的费用缴纳状态
        PostRequest postRequest = OkGo.<String>post(HttpNet.host + "/SysStockholder/isUserShareholderCost")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        postRequest
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonData = response.body();
                        LogUtil.d(jsonData);
                        GsonDataStatus gson = JSON.parseObject(jsonData, GsonDataStatus.class);
                        if (gson.getCode() == 200) {
                            if (gson.getData().getStatus().equals("1")) {
                                REQUEST = 201;//已付钱情况 只能新增 不能修改
                                goSubmit();
                            } else {
                                REQUEST = 200;//需要交钱
                                showPayDialog();
                            }
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                            ToastUtils.s(QuYuDaiLiShenQingActivity.this, gson.getMsg());
                        }

                    }
                });

    }


    /**
     * 提交审核 条件判断
     */
    private void goPanduan() {
        // i stays 1 only if every check passes. A failing check sets it to 2 and checking goes on,
        // so one result covers all missing fields. Only the area text is trimmed, so the other
        // text fields count as filled when they hold only spaces.
        int i = 1;
        // The area is required whatever the flags say. This also ensures city2 has been set before
        // goSubmit or goSubmit2 reads it.
        if (edArea.getText().toString().trim().equals("")) {
            i = 2;
        }//注册区域
        if (GsonDuiGong.DataBean.isApply_stockholder_required_business_license()) {
            if (yingyezhizhao.equals("")) {//营业执照
                i = 2;
            }
        }
        if (GsonDuiGong.DataBean.isApply_stockholder_required_open_licence()) {
            if (kaihuxuke.equals("")) {//开户许可证
                i = 2;
            }
        }
        if (GsonDuiGong.DataBean.isApply_stockholder_required_corporate_account()) {
            if (edDuigongZhanghu.getText().toString().length() == 0) {//对公账户
                i = 2;
            }
        }
        LogUtil.d("申请股东必须对公账户=" + GsonDuiGong.DataBean.isApply_stockholder_required_corporate_account());


        if (GsonDuiGong.DataBean.isApply_stockholder_required_identity_card1()) {
            if (shenfenzhengzhengmian.equals("")) {//身份证正面照片
                i = 2;
            }
        }
        if (GsonDuiGong.DataBean.isApply_stockholder_required_identity_card2()) {
            if (shenfenzhengfanmian.equals("")) {//身份证反面照片
                i = 2;
            }
        }
        if (GsonDuiGong.DataBean.isApply_stockholder_required_identity_card3()) {
            if (shouchishenfenzheng.equals("")) {//手持身份证照片
                i = 2;
            }
        }


        if (GsonDuiGong.DataBean.isApply_stockholder_required_phone()) {
            if (edLianxidianhua.getText().toString().equals("")) {//联系电话
                i = 2;
            }
        }
        if (GsonDuiGong.DataBean.isApply_stockholder_required_company_name()) {
            if (edGongsiname.getText().toString().equals("")) {//公司名称
                i = 2;
            }
        }
        if (GsonDuiGong.DataBean.isApply_stockholder_required_company_address()) {
            if (edGongsiDizhi.getText().toString().equals("")) {//公司地址
                i = 2;
            }
        }
        if (GsonDuiGong.DataBean.isApply_stockholder_required_home_address()) {
            if (edJiatingzhuzhi.getText().toString().equals("")) {//家庭住址
                i = 2;
            }
        }


        if (GsonDuiGong.DataBean.isApply_stockholder_required_emergency_contact_number()) {
            if (edJinjilianxidianhua.getText().toString().equals("")) {//紧急联系人电话
                i = 2;
            }
        }
        if (GsonDuiGong.DataBean.isApply_stockholder_required_emergency_contact_relation()) {
            if (edJinjilianxirenGuanxi.getText().toString().equals("")) {//紧急联系人关系
                i = 2;
            }
        }

        if (GsonDuiGong.DataBean.isApply_stockholder_required_business()) {
            // The industry counts as missing while the label reads the placeholder "所在行业", which
            // onActivityResult restores when the industry picker returns no data.
            if (chooseType.getText().toString().equals("所在行业")) {//所在行业id
                i = 2;
            }
        }
        if (GsonDuiGong.DataBean.isApply_stockholder_required_asset()) {

            if (edZichan.getText().toString().equals("")) {//注册资产
                i = 2;
            }
        }
        if (GsonDuiGong.DataBean.isApply_stockholder_required_ID_number()) {

            if (edShenzhenghao.getText().toString().equals("")) {//身份证号
                i = 2;
            }
        }
        if (GsonDuiGong.DataBean.isApply_stockholder_required_name()) {
            if (edName.getText().toString().equals("")) {//姓名
                i = 2;
            }
        }
        // onViewClicked calls this method only from states 0 and 3. A new application checks the
        // fee first, and a rejected one updates the existing record.
        if (i == 1) {
            switch (REQUEST) {
                case 0://不通过 不存在 提交资料
                    getJiaoNa();
                    break;
                case 3://不通过 存在 提交资料
                    goSubmit2();
                    break;
                case 200://缴纳费用
                    goSubmit2();
                    break;
            }

            // Shown as soon as the requests are started, before any reply arrives, so it appears
            // even if the later submit fails.
            ToastUtils.show("必填信息都填写完了");
        } else {
            // Any missing required field produces this single toast, without saying which field it
            // was.
            ToastUtils.s(QuYuDaiLiShenQingActivity.this, "请完善必填信息");
        }
    }

}
