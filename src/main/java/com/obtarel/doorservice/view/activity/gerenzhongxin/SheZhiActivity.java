/*
 * Runs a settings screen: init fills the title, the current cache size and the app version name,
 * and a single click handler routes six bound views by id. Back closes the screen, two rows open
 * ZhangHaoAnQuanActivity and AboutUsActivity, one row clears the cache and shows the new size, and
 * one shows a fixed toast. Logout queues an exit request, then without waiting clears stored login
 * values, signs out of both IM helpers, opens LoginActivity and closes the tracked activities. The
 * view fields are assigned by SheZhiActivity_ViewBinding, which also routes every click here.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.ActivityUtil;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonZhuce;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.APKVersionCodeUtils;
import com.obtarel.doorservice.util.CleanDataUtils;
import com.obtarel.doorservice.util.IMUtils;
import com.obtarel.doorservice.util.MQIMUtil;
import com.obtarel.doorservice.util.ShareUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.login.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class SheZhiActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appCahe)
    TextView appCahe;
    @BindView(R.id.appVersion)
    TextView appVersion;
    @BindView(R.id.relative_qingchuhuancun)
    RelativeLayout relativeQingchuhuancun;
    @BindView(R.id.relative_jianchagengxin)
    RelativeLayout relativeJianchagengxin;
    @BindView(R.id.relative_zhanghaoanquan)
    RelativeLayout relativeZhanghaoanquan;
    @BindView(R.id.relative_guanyuwomen)
    RelativeLayout relativeGuanyuwomen;
    @BindView(R.id.tv_tuichudenglu)
    RelativeLayout tvTuichudenglu;

    /**
     * The layout must contain every id bound below, because the binding class requires each one
     * and throws if one is absent.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_she_zhi;
    }

    @Override
    protected void init() {
        tvTitle.setText("设置");
        // The cache size is read only here and after clearing, so the label can go stale if the
        // cache grows while the screen is open.
        appCahe.setText(CleanDataUtils.getTotalCacheSize(this));
        appVersion.setText(APKVersionCodeUtils.getVerName(this));
    }




    /**
     * Only the six listed ids reach this method, and the switch has no default, so any other id
     * would do nothing.
     */
    @OnClick({R.id.img_back, R.id.relative_zhanghaoanquan, R.id.relative_qingchuhuancun, R.id.relative_jianchagengxin, R.id.relative_guanyuwomen, R.id.tv_tuichudenglu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.relative_zhanghaoanquan:
                startActivity(ZhangHaoAnQuanActivity.class);
                break;
            case R.id.relative_qingchuhuancun:
                CleanDataUtils.clearAllCache(this);
                // The size is read again after clearing so the label shows what remains rather
                // than the old total.
                String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
                appCahe.setText(totalCacheSize);
                ToastUtils.show("清除成功");
                break;
            case R.id.relative_jianchagengxin:
                // Shows a fixed message; no request or version comparison is made.
                ToastUtils.show("当前是最新版本");
                break;
            case R.id.relative_guanyuwomen:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.tv_tuichudenglu:
                // goTuiChu only queues the request, so the lines below run at once without waiting
                // for its response. Its header comes from the TokenBean getters, not from the
                // stored strings cleared next.
                goTuiChu();
                // Each key is overwritten with an empty string rather than removed.
                ShareUtils.saveString(getBaseContext(), "token", "");
                ShareUtils.saveString(getBaseContext(),"tokenName","");
                ShareUtils.saveString(getBaseContext(),"id","");
                IMUtils.loginOut();
                MQIMUtil.getInstance().closeMeiqiaService();
                // The login screen is started before ActivityUtil removes its tracked activities,
                // and finish() then closes this screen as well.
                startActivity(new Intent(SheZhiActivity.this, LoginActivity.class));
                ActivityUtil.getInstance().removeAllActivity();
                finish();

                break;
        }
    }

    /**
     * POSTs to host plus "/SysUser/exitUser" with the token header, tagged with this activity. The
     * body is parsed into GsonZhuce and only a code of 200 shows a toast; any other code shows
     * nothing.
     */
    private void goTuiChu() {
        OkGo.<String>post(HttpNet.host + "/SysUser/exitUser")//
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GsonZhuce gsonZhuce = JSON.parseObject(response.body(), GsonZhuce.class);
                        if(gsonZhuce.getCode()==200){
                            ToastUtils.s(SheZhiActivity.this, "已退出登录");
                        }
                    }
                });
    }
}
