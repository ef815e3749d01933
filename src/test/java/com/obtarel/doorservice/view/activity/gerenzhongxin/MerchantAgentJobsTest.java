/*
 * End-to-end tests for the merchant entry and regional-agent applications opened from the personal
 * centre. Each test signs up and opens the centre with `centre`, then fills a form, submits it,
 * lets the backend reject or approve, and reopens the form to check what each status shows. The
 * merchant form is opened only after the centre fragment's `status` field matches the expected
 * value, and that status is passed to the form as an extra. The agent application also charges a
 * fee through a payment-password popup. Those tests walk the missing-password, wrong-password,
 * low-balance and success cases, and check the 生活币 balance after each.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.CentreTestBase;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.view.activity.dialog.PayPWDialog;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.city2Activity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.quyudaili.QuYuDaiLiShenQingActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.shangjiaruzhu.ShangJiRuZhuXieYiActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.shangjiaruzhu.ShangJiaRuZhuActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.shangjiaruzhu.XuanZeShangPuFuWuLeiXingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Every test uses a new phone number, so each one starts from a user with no application.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantAgentJobsTest extends CentreTestBase {

    /**
     * Sets the field's text directly, without typing key events.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    // the type chooser: the person taps the n-th occupation
    private static void chooseType(Activity form, int tap, int n) throws Exception {
        // A tap on the field starts the occupation chooser instead of opening a dropdown.
        click(form.findViewById(tap));
        Intent pick = nextStarted(2000);
        assertEquals(XuanZeShangPuFuWuLeiXingActivity.class.getName(), pick.getComponent().getClassName());
        answer(form, pick, a -> {
            ListView list = a.findViewById(R.id.listview);
            // The list loads asynchronously, so the test waits until it has more than `n` rows
            // before tapping row `n`. For example, n=0 yields 家政保洁 and n=1 yields 维修安装, as the
            // later checks show.
            idleUntil(() -> list.getCount() > n, 5000);
            list.performItemClick(null, n, n);
        });
    }

    // taps 商家入驻 once the personal centre has read the application's status
    private ShangJiaRuZhuActivity openShop(String status) throws Exception {
        // The centre is the fragment in `frame_layout`, and its private `status` field is read by
        // reflection.
        Fragment centre = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The status is awaited first, so the tap passes the current status and not an earlier
        // value.
        idleUntil(() -> status.equals(ReflectionHelpers.getField(centre, "status")), 5000);
        click(main.findViewById(R.id.relative_shangjiaruzhu));
        Intent i = nextStarted(2000);
        // The status flows into the form as the "status" extra: "0" for a new form, "2" after a
        // refusal and "1" once approved.
        assertEquals(status, i.getStringExtra("status"));
        return open(i);
    }

    /**
     * Fills every text field and picks the first shop type, but leaves out the photos. Callers add
     * the photos themselves or test that they are missing.
     */
    private static void fillShop(ShangJiaRuZhuActivity form) throws Exception {
        type(form, R.id.ed_dianpu_mingcheng, "张记家政");
        chooseType(form, R.id.tv_dianpu_leibie, 0);
        type(form, R.id.ed_xiangxidizhi, "民族大道1号");
        type(form, R.id.ed_name, "张三");
        type(form, R.id.ed_shenfenzhenghao, "45010219900101123X");
        type(form, R.id.ed_lianxifangshi, "13700000001");
        type(form, R.id.ed_dianpu_jianjie, "日常保洁、开荒保洁");
    }

    @Test
    public void registerAsMerchantThenReapplyAfterRefusal() throws Exception {
        String id = centre("13700000001");
        ShangJiaRuZhuActivity form = openShop("0");
        click(form.findViewById(R.id.tv_tongyi));
        Intent deal = nextStarted(2000);
        assertEquals(ShangJiRuZhuXieYiActivity.class.getName(), deal.getComponent().getClassName());
        // The agreement screen opens separately and shows its title and terms.
        assertTrue(shows(open(deal), "商家入驻协议", "商家入驻需提交真实资料，审核通过后方可发布商家服务。"));
        fillShop(form);
        assertTrue(shows(form, "家政保洁"));
        for (int slot : new int[]{R.id.img_shangpumentou, R.id.img_shenfenzheng_zhengmian,
                R.id.img_shenfenzheng_fanmian, R.id.img_yingyezhizhao}) {
            // All four photo slots must be filled before the application is accepted.
            pickImage(form, form.findViewById(slot));
        }
        click(form.findViewById(R.id.btn_querenshenqing));
        toast("开始申请");
        assertTrue(form.isFinishing());

        // the review refuses: the form comes back filled in, the person corrects it and sends it again
        backend.rejectShop(id);
        // Going back to the centre lets it read the status the backend just changed.
        back();
        ShangJiaRuZhuActivity again = openShop("2");
        assertTrue(shows(again, "您上传的资料未能通过审核，请重新认证", "张记家政", "家政保洁", "45010219900101123X"));
        type(again, R.id.ed_dianpu_mingcheng, "张记家政保洁");
        // Only the name is changed; the photos from the first application are not picked again,
        // yet the resubmission is still accepted.
        click(again.findViewById(R.id.btn_querenshenqing));
        toast("开始申请");
        assertTrue(again.isFinishing());

        backend.approveShop(id);
        back();
        ShangJiaRuZhuActivity done = openShop("1");
        assertTrue(shows(done, "审核成功！", "张记家政保洁"));
        // On an approved application the button only reports the approval and starts nothing new.
        click(done.findViewById(R.id.btn_querenshenqing));
        toast("已经通过审核");
    }

    @Test
    public void merchantFormChecksItsInput() throws Exception {
        centre("13700000002");
        ShangJiaRuZhuActivity form = openShop("0");
        click(form.findViewById(R.id.btn_querenshenqing));
        toast("店铺名称不能为空");
        type(form, R.id.ed_dianpu_mingcheng, "张记家政");
        click(form.findViewById(R.id.btn_querenshenqing));
        toast("请选择店铺类别");
        // A missing shop type both shows the toast and starts the type chooser.
        assertEquals(XuanZeShangPuFuWuLeiXingActivity.class.getName(), nextStarted(2000).getComponent().getClassName());
        fillShop(form);
        // A 10-character ID number is rejected.
        type(form, R.id.ed_shenfenzhenghao, "4501021990");
        click(form.findViewById(R.id.btn_querenshenqing));
        toast("请输入正确的身份证号码");
        // a wrong phone stops it, then the missing photos
        type(form, R.id.ed_shenfenzhenghao, "45010219900101123X");
        type(form, R.id.ed_lianxifangshi, "12345");
        click(form.findViewById(R.id.btn_querenshenqing));
        toast("请输入正确的手机号码");
        type(form, R.id.ed_lianxifangshi, "13700000002");
        click(form.findViewById(R.id.btn_querenshenqing));
        // Once the text checks pass, the first missing photo stops the submission.
        toast("商铺门头照片不能为空");
        assertTrue(!form.isFinishing());
    }

    private QuYuDaiLiShenQingActivity openAgent() throws Exception {
        // The agent application is opened from the `relative_gudong` entry.
        click(main.findViewById(R.id.relative_gudong));
        return open(nextStarted(2000));
    }

    private static void fillAgent(QuYuDaiLiShenQingActivity form) throws Exception {
        click(form.findViewById(R.id.ed_area));
        Intent pick = nextStarted(2000);
        assertEquals(city2Activity.class.getName(), pick.getComponent().getClassName());
        // In the area picker, a province, then a city, are tapped by their text before confirming.
        // The form shows these as 浙江省杭州市.
        answer(form, pick, city -> {
            click(city, "浙江省");
            click(city, "杭州市");
            click(city, "确定");
        });
        // Row 1 of the chooser gives 维修安装.
        chooseType(form, R.id.relative_suozai_hangye, 1);
        type(form, R.id.ed_zichan, "500万");
        type(form, R.id.ed_gongsiname, "杭州帮帮家政有限公司");
        type(form, R.id.ed_gongsi_dizhi, "文三路1号");
        type(form, R.id.ed_duigong_zhanghu, "6222000011112222");
        type(form, R.id.ed_jiatingzhuzhi, "文二路2号");
        type(form, R.id.ed_shenzhenghao, "33010219900101123X");
        type(form, R.id.ed_name, "李四");
        type(form, R.id.ed_lianxidianhua, "13700000003");
        type(form, R.id.ed_jinjilianxiren_guanxi, "配偶");
        type(form, R.id.ed_jinjilianxidianhua, "13700000009");
        for (int slot : new int[]{R.id.linear_gongsi_yingyezhizhao, R.id.linear_gongsi_kaihuxukezheng,
                R.id.linear_farenzhengmianzhao, R.id.linear_farenfanmianzhao, R.id.linear_farenshouchizhao}) {
            pickImage(form, form.findViewById(slot));
        }
    }

    /**
     * Unlike the base helper, this waits until the newest popup is actually showing and returns
     * the window itself.
     */
    private static PopupWindow popup() {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 5000);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void pay(String password) {
        PopupWindow pw = popup();
        // The fee is ￥4, so paying from a balance of 10 leaves 6.
        assertEquals("￥4", ((TextView) pw.getContentView().findViewById(R.id.money)).getText().toString());
        ((TextView) pw.getContentView().findViewById(R.id.paypw)).setText(password);
        click(pw.getContentView().findViewById(R.id.yes));
    }

    private String balance() throws Exception {
        String token = GsonLogin.DataBean.TokenBean.getTokenValue();
        // The 生活币 balance is read from the `bi` field of the life-bean count.
        return JSON.parseObject(post("/SysUser/findUserLifeDouCount", token)).getJSONObject("data").getString("bi");
    }

    // 10 生活币 through the app's recharge order, paid by the payment notify
    private void recharge(String id) throws Exception {
        // This creates a 10-yuan WeChat recharge order with my session; the backend then marks the
        // first pending order paid.
        post("/PayThree/getPayInfoByWxAppPayBi", GsonLogin.DataBean.TokenBean.getTokenValue(), "money", "10");
        backend.markPaid(backend.pendingOrders(id).get(0));
    }

    @Test
    public void applyAsAgentPayingTheFeeFromTheBalance() throws Exception {
        String id = centre("13700000003");
        QuYuDaiLiShenQingActivity form = openAgent();
        assertTrue(shows(form, "区域代理", "提交资料"));
        click(form.findViewById(R.id.btn_tijiaoziliao));
        // An empty form is refused before any payment is asked for.
        toast("请完善必填信息");
        fillAgent(form);
        assertTrue(shows(form, "浙江省杭州市", "维修安装"));

        // no pay password yet: the app leads to setting one
        click(form.findViewById(R.id.btn_tijiaoziliao));
        // The pay popup appears even with no password set, and the check happens after the
        // password is entered.
        pay("123456");
        toast("您尚未设置支付密码");
        Intent set = nextStarted(2000);
        assertEquals(PayPWDialog.class.getName(), set.getComponent().getClassName());
        answer(form, set, d -> click(d.findViewById(R.id.setting)));
        // Setting a password opens a second popup with two entry fields that must match.
        PopupWindow pw = popup();
        ((TextView) pw.getContentView().findViewById(R.id.newpass)).setText("123456");
        ((TextView) pw.getContentView().findViewById(R.id.newpass2)).setText("654321");
        click(pw.getContentView().findViewById(R.id.yes));
        toast("两次密码不一致");
        ((TextView) pw.getContentView().findViewById(R.id.newpass2)).setText("123456");
        click(pw.getContentView().findViewById(R.id.yes));
        toast("支付密码设置成功");

        click(form.findViewById(R.id.btn_tijiaoziliao));
        pay("111111");
        toast("支付密码错误");
        click(form.findViewById(R.id.btn_tijiaoziliao));
        pay("123456");
        // A new user's balance is 0, which is below the ￥4 fee.
        toast("生活币余额不足");
        recharge(id);
        click(form.findViewById(R.id.btn_tijiaoziliao));
        pay("123456");
        toast("缴纳成功");
        toast("开始申请");
        // 10 recharged minus the 4 fee leaves "6".
        assertEquals("6", balance());
        click(form.findViewById(R.id.btn_tijiaoziliao));
        // A second submit while the application is pending is refused and charges nothing.
        toast("当前不可修改");
        assertEquals("6", balance());

        QuYuDaiLiShenQingActivity again = openAgent();
        // The reopened form shows the pending state and the submitted values.
        assertTrue(shows(again, "审核中", "等待审核", "杭州市", "李四", "维修安装"));
        click(again.findViewById(R.id.btn_tijiaoziliao));
        toast("请等待后台审核");
    }

    @Test
    public void agentReviewDecides() throws Exception {
        String id = centre("13700000005");
        recharge(id);
        String token = GsonLogin.DataBean.TokenBean.getTokenValue();
        post("/SysUser/userPaymentCode", token, "paymentCode", "123456");
        // Paying the entry fee directly through the API keeps the UI out of this test.
        post("/SysStockholder/paymentEnterCost", token, "password", "123456");
        String img = HttpNet.host + "/files/a.png";
        // Occupation id 1 is shown as 家政保洁 when the form reloads.
        post("/SysStockholder/addStockholder", token, "province", "广西壮族自治区", "name", "王五", "occupation_id", "1",
                "asset", "100万", "company_name", "南宁帮帮", "company_address", "民族大道1号", "corporate_account", "6222",
                "home_address", "民族大道2号", "id_number", "45010219900101123X", "phone", "13700000005",
                "urgency_person_relation", "父子", "urgency_phone", "13700000008", "business_license_img", img,
                "open_licence_img", img, "identity_card1_img", img, "identity_card2_img", img, "identity_card3_img", img);
        backend.rejectAgent(id);
        QuYuDaiLiShenQingActivity again = openAgent();
        assertTrue(shows(again, "审核失败", "重新申请", "广西壮族自治区", "王五", "家政保洁"));
        type(again, R.id.ed_gongsiname, "南宁帮帮家政有限公司");
        // The resubmission after the refusal goes straight to 开始申请 without asking for the fee
        // again.
        click(again.findViewById(R.id.btn_tijiaoziliao));
        toast("开始申请");

        backend.approveAgent(id);
        QuYuDaiLiShenQingActivity done = openAgent();
        assertTrue(shows(done, "审核成功", "南宁帮帮家政有限公司"));
        // On an approved application, tapping the area field starts nothing, as the final check
        // confirms.
        click(done.findViewById(R.id.ed_area));
        click(done.findViewById(R.id.btn_tijiaoziliao));
        toast("当前审核已通过");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
