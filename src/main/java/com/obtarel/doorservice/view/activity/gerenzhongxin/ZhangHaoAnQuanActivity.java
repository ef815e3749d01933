/*
 * Shows the account-security menu: init sets the title, and onViewClicked maps the back image to
 * finish and each of the three rows to starting its own activity. The screen keeps no state of its
 * own; each row simply hands a Class to the startActivity(Class) helper.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;

/**
 * 账号安全: login password, payment password and phone number.
 */
public class ZhangHaoAnQuanActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.relative_xiugaidenglumima)
    RelativeLayout relativeXiugaidenglumima;
    @BindView(R.id.relative_wangjizhifumima)
    RelativeLayout relativeWangjizhifumima;
    @BindView(R.id.relative_xiugaishoujihao)
    RelativeLayout relativeXiugaishoujihao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhang_hao_an_quan;
    }

    @Override
    protected void init() {
        tvTitle.setText("账号安全");
    }

    /**
     * The IDs listed here are the ones the binding wires to this method, and the switch ignores
     * any other ID. A new row therefore needs both an entry in this list and a case below.
     */
    @OnClick({R.id.img_back, R.id.relative_xiugaidenglumima, R.id.relative_wangjizhifumima, R.id.relative_xiugaishoujihao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.relative_xiugaidenglumima:
                // The rows launch the screens for the login password, the payment password and the
                // phone number, in the order they appear in this switch.
                startActivity(XiuGaiDengLuMiMaActivity.class);
                break;
            case R.id.relative_wangjizhifumima:
                startActivity(WangJiZhiFuMiMaActivity.class);
                break;
            case R.id.relative_xiugaishoujihao:
                startActivity(XiuGaiShouJiHaoActivity.class);
                break;
        }
    }
}
