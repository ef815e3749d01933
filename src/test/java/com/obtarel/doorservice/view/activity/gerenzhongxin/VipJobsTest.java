/*
 * Drives the VIP membership screen, opened from the personal centre, against the test backend.
 * Each test first sets up what it needs: a signed-in phone number, balance, real name and pay
 * password. It then ticks package rows, presses confirm and fills the payment popup, checking
 * toasts, the expiry date and the balance. vip() must come before any row click, because it waits
 * until the package list has bound its rows. pay() and payInPopup() both work on the popup that
 * the confirm button opens.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.view.activity.dialog.PayPWDialog;
import com.obtarel.doorservice.view.activity.login.ShiMingRenZhengActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 67-70: payment password (set, forgotten), buying VIP, giving VIP. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VipJobsTest extends CentreTestBase {

    private WoDeHuiYuanActivity vip() throws Exception {
        WoDeHuiYuanActivity v = fromCentre(R.id.tv_huiyuan_chakanxiangqing);
        // Waits for the row at adapter position 2, so rows 0 and 1, which the tests tick, are
        // bound before anyone clicks them; the test fails if this takes past the 5000 limit.
        assertTrue(idleUntil(() -> v.vipRecyclerview.findViewHolderForAdapterPosition(2) != null, 5000));
        return v;
    }

    /** Ticks a package (or none: custom months) and pays with this password in the popup. */
    private void pay(WoDeHuiYuanActivity v, int pack, String password) {
        // A negative pack skips the tick entirely, so findViewHolderForAdapterPosition is never
        // asked for -1.
        if (pack >= 0) click(v.vipRecyclerview.findViewHolderForAdapterPosition(pack).itemView.findViewById(R.id.vip_check));
        click(v.btnQueding);
        payInPopup(password);
    }

    /**
     * Types the password straight into the popup's field and confirms; an empty string is allowed
     * and leaves the popup open, as buyVipPackageFromTheBalance checks.
     */
    private static void payInPopup(String password) {
        ((TextView) popup().findViewById(R.id.paypw)).setText(password);
        click(popup().findViewById(R.id.yes));
    }

    /**
     * Returns the amount exactly as the popup shows it, e.g. "￥40" for package row 1 but "45" or
     * "30" on other paths, so callers compare the whole text.
     */
    private static String popupMoney() {
        return ((TextView) popup().findViewById(R.id.money)).getText().toString();
    }

    @Test
    public void buyVipPackageFromTheBalance() throws Exception {
        signIn("13800000301");
        topUp(100);
        backend.verifyRealName(me, "张三");
        setPayPassword();
        WoDeHuiYuanActivity v = vip();
        click(v.vipRecyclerview.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vip_check));
        click(v.btnQueding);
        // Row 1 costs 40, and paying for it pushes the expiry three months ahead.
        assertEquals("￥40", popupMoney());
        // An empty password must not pay: the latest popup window is still showing afterwards.
        payInPopup("");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        payInPopup(PAY);
        assertTrue(toastShown("VIP 充值成功"));
        // Expected expiry is today plus three months in yyyy-MM-dd, e.g. a purchase on the 15th
        // ends on the 15th three months on; the label only has to start with it.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 3);
        String end3 = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
        assertTrue(idleUntil(() -> v.tvHuiyuanYouxiaoqi.getText().toString().startsWith(end3), 5000));
    }

    @Test
    public void vipNeedsTheRightPayPasswordAndRealName() throws Exception {
        signIn("13800000302");
        topUp(100);
        setPayPassword();
        WoDeHuiYuanActivity v = vip();
        // No real name is on record here, so the password check comes first: a wrong one gives the
        // wrong-password toast, and a right one leads to the real-name screen instead of paying.
        pay(v, 0, "000000");
        assertTrue(toastShown("支付密码错误"));
        pay(v, 0, PAY);
        assertNotNull(started(ShiMingRenZhengActivity.class));
    }

    @Test
    public void setPayPasswordWhenPayingWithoutOne() throws Exception {
        signIn("13800000303");
        backend.verifyRealName(me, "张三");
        WoDeHuiYuanActivity v = vip();
        pay(v, 0, "111111");
        // Without a pay password the screen shows a toast and starts PayPWDialog. The test opens
        // that dialog, taps its setting button and hands the result back to v by hand, which
        // brings up the new-password popup.
        assertTrue(toastShown("您尚未设置支付密码"));
        Intent ask = started(PayPWDialog.class);
        Activity dialog = open(ask);
        tap(dialog, R.id.setting);
        shadowOf(v).receiveResult(ask, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        ((TextView) popup().findViewById(R.id.newpass)).setText(PAY);
        ((TextView) popup().findViewById(R.id.newpass2)).setText("654321");
        // Mismatched entries are refused before anything is saved.
        click(popup().findViewById(R.id.yes));
        assertTrue(toastShown("两次密码不一致"));
        ((TextView) popup().findViewById(R.id.newpass2)).setText(PAY);
        click(popup().findViewById(R.id.yes));
        assertTrue(toastShown("支付密码设置成功"));
        // the password now lets the payment go on, to the (empty) balance
        pay(v, -1, PAY);
        assertTrue(toastShown("生活币余额不足"));
    }

    @Test
    public void resetForgottenPayPasswordWithSmsCode() throws Exception {
        signIn("13800000304");
        setPayPassword();
        backend.verifyRealName(me, "张三");
        SheZhiActivity settings = fromCentre(R.id.relative_shezhi);
        ZhangHaoAnQuanActivity security = tapAndOpen(settings.relativeZhanghaoanquan);
        WangJiZhiFuMiMaActivity f = tapAndOpen(security.relativeWangjizhifumima);
        // Keeps the code on record before the request, so the wait below passes only once a new
        // code has been issued.
        String before = backend.smsCode("13800000304");
        f.edShoujihao.setText("13800000304");
        click(f.tvHuoquYanzhengma);
        assertTrue(idleUntil(() -> !backend.smsCode("13800000304").equals(before), 5000));
        // Appending 0 gives a code that cannot match the issued one.
        f.edShuruYanzhengma.setText(backend.smsCode("13800000304") + "0");
        f.edXinzhifumima.setText("888888");
        f.edQuerenXinzhifumima.setText("888888");
        click(f.btnQueding);
        assertTrue(toastShown("验证码错误"));
        f.edShuruYanzhengma.setText(backend.smsCode("13800000304"));
        // The code is now right, but the confirmation differs by one digit, so the mismatch check
        // trips.
        f.edQuerenXinzhifumima.setText("888889");
        click(f.btnQueding);
        assertTrue(toastShown("两次支付密码不一致"));
        f.edQuerenXinzhifumima.setText("888888");
        click(f.btnQueding);
        assertTrue(toastShown("支付密码修改成功"));
        assertTrue(f.isFinishing());
        // This account was never topped up, so reaching the insufficient-balance toast proves that
        // 888888 passed the password check.
        WoDeHuiYuanActivity v = vip();
        pay(v, 0, "888888");
        assertTrue(toastShown("生活币余额不足"));
    }

    private int balance() {
        try {
            // Reads data.bi from the balance query; IOException is rewrapped as unchecked, so
            // balance() declares no checked exception and can sit inside an idleUntil condition.
            return JSON.parseObject(post("/SysUser/findUserLifeDouCount", token())).getJSONObject("data").getIntValue("bi");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void buyCustomMonths() throws Exception {
        signIn("13800000307");
        topUp(100);
        backend.verifyRealName(me, "张三");
        setPayPassword();
        // Holding the backend's lock while the screen opens keeps the package list from arriving,
        // so the plus tap hits the count before any package loads; the count goes from the default
        // 1 to 2.
        synchronized (backend) { // plus, before the packages have come
            WoDeHuiYuanActivity early = fromCentre(R.id.tv_huiyuan_chakanxiangqing);
            click(early.tvJiashuliang);
            assertEquals("2", early.tvShuliang.getText().toString());
        }
        // the default one month, untouched
        WoDeHuiYuanActivity v = vip();
        pay(v, -1, PAY);
        // One default month taken from 100 leaves 85, so a month costs 15.
        assertTrue(idleUntil(() -> balance() == 85, 5000));
        // a package confirmed, the popup closed, then the custom months
        click(v.vipRecyclerview.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vip_check));
        click(v.btnQueding);
        click(popup().findViewById(R.id.guanbi));
        click(v.relativeZidingyi);
        click(v.btnQueding);
        // Paying 45 out of the 85 leaves the 40 awaited below.
        assertEquals("45", popupMoney());
        payInPopup(PAY);
        assertTrue(idleUntil(() -> balance() == 40, 5000));
    }

    @Test
    public void giveVipToSomeoneIFollow() throws Exception {
        signIn("13800000305");
        String friend = signUp("13800000306", PW);
        // Following the friend first gives the gift list a row at position 0.
        post("/SysUserFollow/userFollowUniversal", token(), "to_id", friend, "type", "2");
        topUp(100);
        backend.verifyRealName(me, "张三");
        setPayPassword();
        WoDeHuiYuanActivity v = vip();
        click(v.tvZongsonghuiyuan);
        assertTrue(idleUntil(() -> v.recycler.findViewHolderForAdapterPosition(0) != null, 5000));
        // The row name is 用户 plus the last four digits of the friend's number.
        assertTrue(texts(v).contains("用户0306"));
        Intent ask = tapIntent(v.recycler.findViewHolderForAdapterPosition(0).itemView);
        Activity months = open(ask);
        // One plus tap raises the months to 2; the popup then asks 30, and the wallet bill later
        // names 2 months.
        tap(months, R.id.fabu_jia1);
        tap(months, R.id.yes);
        shadowOf(v).receiveResult(ask, shadowOf(months).getResultCode(), shadowOf(months).getResultIntent());
        assertEquals("30", popupMoney());
        payInPopup(PAY);
        assertTrue(toastShown("赠送成功"));
        // Asked without a token, ifVIP reports data 1 for the friend once the gift is paid.
        assertTrue(post("/SysUser/ifVIP", null, "id", friend).contains("\"data\":1"));
        Activity w = fromCentre(R.id.relative_wodeqianbao);
        assertTrue(idleUntil(() -> texts(w).contains("赠送用户0306会员2个月"), 5000));
    }

    // the months popup takes a cleared field and hands back the count typed into it
    @Test
    public void vipGiftMonthsAreTheTypedCount() throws Exception {
        signIn("13800000307");
        post("/SysUserFollow/userFollowUniversal", token(), "to_id", signUp("13800000308", PW), "type", "2");
        WoDeHuiYuanActivity v = vip();
        click(v.tvZongsonghuiyuan);
        assertTrue(idleUntil(() -> v.recycler.findViewHolderForAdapterPosition(0) != null, 5000));
        Activity months = tapAndOpen(v.recycler.findViewHolderForAdapterPosition(0).itemView);
        // From an emptied field, one plus tap shows 2, and a typed 5 is handed back unchanged as
        // the string extra num.
        type(months, R.id.fabu_bi, "");
        tap(months, R.id.fabu_jia1);
        assertEquals("2", text(months, R.id.fabu_bi));
        type(months, R.id.fabu_bi, "5");
        tap(months, R.id.yes);
        assertEquals("5", shadowOf(months).getResultIntent().getStringExtra("num"));
    }
}
