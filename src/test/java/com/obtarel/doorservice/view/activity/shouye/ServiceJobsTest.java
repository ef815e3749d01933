/*
 * Drives the service-detail and demand-detail screens through Robolectric, acting as viewer
 * 13800000001 on listings owned by the account in B. Each test creates a listing 0.001° of
 * latitude north of the viewer, logs the viewer in with home, and sets balances and payment codes
 * through post. It then taps through the screen and checks toasts, started activities and balances
 * read back from the backend. Three helpers hold the shared steps: serviceScreen opens a listing
 * and waits for it to load, and order runs the apply-to-order popup. goSet answers the
 * payment-password dialog and hands its result back to the screen, which must happen before the
 * screen's next popup can be fetched.
 */
package com.obtarel.doorservice.view.activity.shouye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.view.activity.dialog.PayPWDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest extends HomeTestBase {
    /**
     * Phone number of the account that owns every listing here; backend.userId turns it into the
     * id the screens take as fuwuman.
     */
    private static final String B = "13900000001";

    /** The service screen as the home map opens it for a service of B, from (22.8, 108.3). */
    private ServiceManActivity serviceScreen(String id) throws Exception {
        // The viewer sits at (22.8, 108.3) and each listing at (22.801, 108.3); 0.001° of latitude
        // is about 111 m, the 111m the first test expects on screen.
        ServiceManActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), ServiceManActivity.class)
                .putExtra("fuwu", id).putExtra("fuwuman", backend.userId(B)).putExtra("lat", "22.8").putExtra("lng", "108.3"));
        // A non-empty title is the sign that the service data has arrived; 3000 is the limit given
        // to idleUntil, and the assert fails the test if the title stays empty that long.
        assertTrue(idleUntil(() -> screen.title.length() > 0, 3000));
        return screen;
    }

    /** 申请接单 with the payment code typed into its popup. */
    private static void order(ServiceManActivity screen, String code) {
        tap(screen.shouyeBottomTitleSqjd);
        // The popup is looked up only after the tap, since the tap is what opens it.
        View pop = popup(screen);
        ((TextView) pop.findViewById(R.id.ed_zhifu)).setText(code);
        pop.findViewById(R.id.yes).performClick();
    }

    /** The payment-password dialog the screen opened for a result, answered with its "去设置". */
    private void goSet(ServiceManActivity screen) throws Exception {
        // The dialog was started for a result, so the same Intent is kept to pair the result with
        // its request.
        Intent asked = next("PayPWDialog");
        PayPWDialog dialog = open(asked);
        dialog.findViewById(R.id.setting).performClick();
        // receiveResult passes the dialog's code and data to the screen, whose result handling
        // opens the next popup that callers fetch with popup.
        shadowOf(screen).receiveResult(asked, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    @Test
    public void viewServiceAndLikeIt() throws Exception {
        String id = service(B, "上门保洁", 22.801, 108.3);
        home("13800000001");
        ServiceManActivity screen = serviceScreen(id);
        String seen = texts(screen);
        for (String s : new String[]{"上门保洁", "日常保洁,做饭", "用户0001", "性别：男", "学历：高中", "年龄：20", "自带工具",
                "非VIP", "广西省南宁市青秀区", "111m"}) {
            assertTrue(seen, seen.contains(s));
        }
        // 5 is the price in 生活币; the ordering tests take it off a balance of 20 to leave 15.
        assertEquals("5", screen.shbi.getText().toString());
        // Each tap sends a request, so the count is polled rather than read at once: the first tap
        // takes it from 0 to 1 and checks the box, the second takes it back to 0 and clears it.
        tap(screen.dz);
        assertTrue(idleUntil(() -> screen.dzNum.getText().toString().equals("1"), 3000));
        assertTrue(screen.dz.isChecked());
        tap(screen.dz);
        assertTrue(idleUntil(() -> screen.dzNum.getText().toString().equals("0"), 3000));
        assertEquals(false, screen.dz.isChecked());
    }

    @Test
    public void orderServiceWithPaymentPassword() throws Exception {
        String id = service(B, "上门保洁", 22.801, 108.3);
        home("13800000001");
        String me = funded("13800000001", 20);
        ServiceManActivity screen = serviceScreen(id);
        // The balance must have loaded before ordering, or the order step would be judged against
        // a value not yet set.
        assertTrue(idleUntil(() -> screen.shenghuobi == 20, 3000));
        // An empty code on an account with no payment password is stopped before any payment, with
        // a prompt to set one.
        order(screen, "");
        assertTrue(toast("您尚未设置支付密码"));
        goSet(screen);
        View set = popup(screen);
        ((TextView) set.findViewById(R.id.newpass)).setText("123456");
        ((TextView) set.findViewById(R.id.newpass2)).setText("654321");
        set.findViewById(R.id.yes).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) set.findViewById(R.id.newpass2)).setText("123456");
        set.findViewById(R.id.yes).performClick();
        assertTrue(toast("支付密码设置成功"));
        // 111111 is not the code just set, so this attempt is refused and the balance is
        // untouched; only the next attempt pays.
        order(screen, "111111");
        assertTrue(toast("支付密码错误"));
        order(screen, "123456");
        assertTrue(toast("下单成功,等待服务方审核"));
        next("SubmitSuccessDialog");
        // 20 funded minus the 5 shown as the price gives 15.
        assertEquals(15, JSON.parseObject(post("/SysUser/findUserLifeDouCount", me)).getJSONObject("data").getIntValue("bi"));
        // The provider's own token is needed to see the order from their side; findMyDemand with
        // status 1 must list exactly this one order.
        String provider = JSON.parseObject(post("/SysUser/appUserLoginPW", null, "phone", B, "pw", PW))
                .getJSONObject("data").getJSONObject("token").getString("tokenValue");
        assertEquals(1, JSON.parseObject(post("/SerServe/findMyDemand", provider, "status", "1")).getJSONArray("data").size());
    }

    @Test
    public void giftCountDoesNotGoBelowOne() throws Exception {
        String id = service(B, "上门保洁", 22.801, 108.3);
        home("13800000001");
        String me = funded("13800000001", 20);
        post("/SysUser/userPaymentCode", me, "paymentCode", "123456");
        ServiceManActivity screen = serviceScreen(id);
        tap(screen.findViewById(R.id.shouye_bottom_title_money));
        RecyclerView gifts = popup(screen).findViewById(R.id.recyclerview);
        // Gift rows load asynchronously, so the holder at position 1 stays null until the list is
        // bound.
        assertTrue(idleUntil(() -> gifts.findViewHolderForAdapterPosition(1) != null, 3000));
        gifts.findViewHolderForAdapterPosition(1).itemView.performClick();
        View sheet = popup(screen);
        // The quantity starts at 1, and pressing the minus button must leave it there rather than
        // take it to 0.
        sheet.findViewById(R.id.jian).performClick();
        assertEquals("1", ((TextView) sheet.findViewById(R.id.num)).getText().toString());
        sheet.findViewById(R.id.yes).performClick();
        assertTrue(toast("赠送成功"));
        // One gift at 5 from a balance of 20 leaves 15, so the quantity of 1 shown is also the
        // quantity paid for.
        assertEquals(15, JSON.parseObject(post("/SysUser/findUserLifeDouCount", me)).getJSONObject("data").getIntValue("bi"));
    }

    @Test
    public void orderNeedsRealNameAndEnoughMoney() throws Exception {
        String id = service(B, "上门保洁", 22.801, 108.3);
        home("13800000001");
        ServiceManActivity screen = serviceScreen(id);
        // Without real-name verification, ordering sends the viewer to ShiMingRenZhengActivity
        // instead of paying.
        order(screen, "123456");
        next("ShiMingRenZhengActivity");
        // 3 is below the price of 5, so the second attempt, which gets past the earlier stop,
        // fails on balance and opens NoMoneyDialog.
        String me = funded("13800000001", 3);
        post("/SysUser/userPaymentCode", me, "paymentCode", "123456");
        order(screen, "123456");
        assertTrue(toast("余额不足"));
        next("NoMoneyDialog");
    }

    @Test
    public void payTheOrderDepositThenOrder() throws Exception {
        // With this backend setting on, ordering requires a deposit first.
        backend.setConfig("if_order_pledge_gold", true);
        String id = service(B, "上门保洁", 22.801, 108.3);
        home("13800000001");
        // 120 covers the deposit of 100 and the order of 5, leaving 15.
        String me = funded("13800000001", 120);
        post("/SysUser/userPaymentCode", me, "paymentCode", "123456");
        ServiceManActivity screen = serviceScreen(id);
        order(screen, "123456");
        assertTrue(toast("您尚未缴纳保证金"));
        goSet(screen);
        View deposit = popup(screen);
        // The deposit popup shows the amount before the code is entered.
        assertEquals("100", ((TextView) deposit.findViewById(R.id.shenghuobi)).getText().toString());
        ((TextView) deposit.findViewById(R.id.ed_zhifu)).setText("123456");
        deposit.findViewById(R.id.yes).performClick();
        assertTrue(toast("缴纳成功"));
        order(screen, "123456");
        assertTrue(toast("下单成功,等待服务方审核"));
        assertEquals(15, JSON.parseObject(post("/SysUser/findUserLifeDouCount", me)).getJSONObject("data").getIntValue("bi"));
    }

    @Test
    public void viewDemandAndTakeIt() throws Exception {
        // demand creates a request rather than a service offer; XuQiuManActivity takes the same
        // four extras as the service screen.
        String id = demand(B, "帮忙搬家", 22.801, 108.3);
        home("13800000001");
        XuQiuManActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), XuQiuManActivity.class)
                .putExtra("fuwu", id).putExtra("fuwuman", backend.userId(B)).putExtra("lat", "22.8").putExtra("lng", "108.3"));
        assertTrue(idleUntil(() -> texts(screen).contains("帮忙搬家"), 3000));
        String seen = texts(screen);
        for (String s : new String[]{"搬家运输", "广西省南宁市青秀区民族大道1号", "用户0001", "非VIP", "年龄：20"}) {
            assertTrue(seen, seen.contains(s));
        }
        tap(screen.findViewById(R.id.shouye_bottom_title_sqjd));
        // Taking a demand without real-name verification sends the viewer to
        // ShiMingRenZhengActivity.
        next("ShiMingRenZhengActivity");
        backend.verifyRealName(backend.userId("13800000001"), "李四");
        screen.findViewById(R.id.shouye_bottom_title_sqjd).performClick();
        assertTrue(toast("接单成功"));
        // A successful take closes the screen.
        assertTrue(screen.isFinishing());
        // someone else comes too late
        XuQiuManActivity again = open(screen.getIntent());
        idleUntil(() -> texts(again).contains("帮忙搬家"), 3000);
        again.findViewById(R.id.shouye_bottom_title_sqjd).performClick();
        assertTrue(toast("该需求已被接单或已取消"));
    }
}
