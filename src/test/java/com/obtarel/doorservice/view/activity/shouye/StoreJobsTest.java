/*
 * Exercises the store-service detail screen and the trade-in detail screen with Robolectric, as
 * viewer 13800000001. The listings belong to the account in B and to one other seller. Tests seed
 * a listing, log in, fund the viewer and set a payment code with post. They then drive the screen
 * and check toasts, started Intents, whether the screen finishes, and the orders and balances read
 * back from the backend. storeScreen opens a store service and waits for its price text. buyTwo
 * runs the purchase path from the quantity popup to the payment popup, and ship fills the delivery
 * fields the trade-in screen needs before it will buy.
 */
package com.obtarel.doorservice.view.activity.shouye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.view.activity.dialog.PayPWDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest extends HomeTestBase {
    private static final String B = "13900000001";

    /** The store service screen as the store list opens it, 111 m away. */
    private static ShouYeDetailActivity storeScreen(String id) throws Exception {
        ShouYeDetailActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), ShouYeDetailActivity.class)
                .putExtra("shangid", id).putExtra("distance", "111"));
        // Non-empty 抢购 text marks that the store service has loaded.
        assertTrue(idleUntil(() -> screen.qianggou.length() > 0, 3000));
        return screen;
    }

    /** 抢购: quantity up by one, then 购买 and the payment popup with the code. */
    private static void buyTwo(ShouYeDetailActivity screen, String code) {
        screen.qianggou.performClick();
        View pop = popup(screen);
        // The limit of 3 leaves room to raise the quantity from 1 to 2.
        assertEquals("限购3件", ((TextView) pop.findViewById(R.id.xiangou_num)).getText().toString());
        pop.findViewById(R.id.jia).performClick();
        assertEquals("2", ((TextView) pop.findViewById(R.id.num)).getText().toString());
        pop.findViewById(R.id.buy).performClick();
        View pay = popup(screen);
        // ￥30 is the price shown for the purchase, while each purchase of two takes 60 from the
        // balance (70 to 10 in the buying test), that is 2 × 30.
        assertEquals("￥30", ((TextView) pay.findViewById(R.id.money)).getText().toString());
        ((TextView) pay.findViewById(R.id.paypw)).setText(code);
        pay.findViewById(R.id.yes).performClick();
    }

    @Test
    public void viewStoreServiceLikeCallChatAndGoThere() throws Exception {
        String id = storeService(B, "深度保洁", 22.801, 108.3);
        home("13800000001");
        ShouYeDetailActivity screen = storeScreen(id);
        String seen = texts(screen);
        for (String s : new String[]{"深度保洁", "全屋清洁", "￥30", "深度保洁店", "0771-1234567", "民族大道8号", "111m", "十年老店",
                "推广 ￥5", "抢购 ￥30"}) {
            assertTrue(seen, seen.contains(s));
        }
        tap(screen.dz);
        assertTrue(idleUntil(() -> screen.dzNum.getText().toString().equals("1"), 3000));
        // The phone row first opens a popup; only its call button starts the dial Intent, whose
        // data is a tel: URI with the store's number.
        tap(screen.phone);
        popup(screen).findViewById(R.id.call).performClick();
        assertEquals("tel:0771-1234567", nextStarted(1000).getDataString());
        tap(screen.findViewById(R.id.ll_chat));
        // The chat targets the owner's user id, not the store service id.
        assertEquals(backend.userId(B), next("ConversationActivity").getStringExtra("targetId"));
        tap(screen.gohere);
        // Route guidance carries the store's latitude as a string, the 22.801 it was created with.
        assertEquals("22.801", next("WalkingRouteActivity").getStringExtra("lat"));
        // a store service that is gone
        ShouYeDetailActivity gone = open(screen.getIntent().putExtra("shangid", "99"));
        assertTrue(toast("数据获取失败"));
        // isFinishing is checked only after the main looper clock has moved on 1500 ms, giving a
        // delayed finish time to run.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(gone.isFinishing());
    }

    @Test
    public void buyStoreServiceWithPaymentPassword() throws Exception {
        String id = storeService(B, "深度保洁", 22.801, 108.3);
        home("13800000001");
        // 70 pays for one purchase of two at 30 each (60) and leaves 10, too little for a second.
        String me = funded("13800000001", 70);
        post("/SysUser/userPaymentCode", me, "paymentCode", "123456");
        ShouYeDetailActivity screen = storeScreen(id);
        buyTwo(screen, "123456");
        assertTrue(toast("购买成功"));
        assertTrue(screen.isFinishing());
        // The newest order on the buyer's list must record the quantity of 2 chosen in buyTwo.
        JSONObject order = JSON.parseObject(post("/SysStoreServe/myReceivingList", me)).getJSONArray("data").getJSONObject(0);
        assertEquals(2, order.getIntValue("place_order_quantity"));
        assertEquals(10, JSON.parseObject(post("/SysUser/findUserLifeDouCount", me)).getJSONObject("data").getIntValue("bi"));
        // what is left does not pay for two more
        buyTwo(storeScreen(id), "123456");
        assertTrue(toast("生活币余额不足"));
        next("NoMoney2Dialog");
    }

    @Test
    public void buyWithoutPaymentPasswordLeadsToSettingOne() throws Exception {
        String id = storeService(B, "深度保洁", 22.801, 108.3);
        home("13800000001");
        funded("13800000001", 70);
        ShouYeDetailActivity screen = storeScreen(id);
        buyTwo(screen, "");
        assertTrue(toast("您尚未设置支付密码"));
        // Unlike a successful purchase, the refusal keeps the screen open so a password can be
        // set.
        assertTrue(!screen.isFinishing());
        Intent asked = next("PayPWDialog");
        PayPWDialog dialog = open(asked);
        dialog.findViewById(R.id.setting).performClick();
        // The dialog's result must be handed back to the screen, or the set-password popup would
        // never open.
        shadowOf(screen).receiveResult(asked, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        View set = popup(screen);
        ((TextView) set.findViewById(R.id.newpass)).setText("123456");
        ((TextView) set.findViewById(R.id.newpass2)).setText("123456");
        set.findViewById(R.id.yes).performClick();
        assertTrue(toast("支付密码设置成功"));
    }

    @Test
    public void promoteStoreServiceByWeChatShare() throws Exception {
        String id = storeService(B, "深度保洁", 22.801, 108.3);
        home("13800000001");
        ShouYeDetailActivity screen = storeScreen(id);
        screen.tuiguang.performClick();
        View pop = popup(screen);
        // The promotion reward matches the 推广 ￥5 on the detail screen.
        assertEquals("￥5", ((TextView) pop.findViewById(R.id.jiangli)).getText().toString());
        pop.findViewById(R.id.tggo).performClick();
        View share = popup(screen);
        // WeChat is not installed on the test device, so both share targets end in the same toast.
        share.findViewById(R.id.wx).performClick();
        assertEquals("请先下载安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Resetting clears the last toast, so the next assertion can only pass on a toast raised
        // by the pyq tap.
        ShadowToast.reset();
        share.findViewById(R.id.pyq).performClick();
        assertEquals("请先下载安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills every delivery field and the payment code; with the fields blank, the buy button
     * answers 请填写完整的收货信息 instead of buying.
     */
    private static void ship(ShouYeTradeInDetailActivity screen) {
        screen.etConsignee.setText("李四");
        screen.etContactWay.setText("13800000001");
        screen.etReceivingArea.setText("广西南宁");
        screen.etShippingAddress.setText("民族大道1号");
        screen.paypw.setText("123456");
    }

    @Test
    public void viewAndBuyTradeIns() throws Exception {
        String bike = tradeIn(B, "儿童自行车", 50, 22.802, 108.3);
        // The book costs 0 生活豆 and comes from a second seller; the bike costs 50 and sits 0.001°
        // further north.
        String book = tradeIn("13900000002", "旧书一套", 0, 22.801, 108.3);
        home("13800000001");
        String me = funded("13800000001", 100);
        post("/SysUser/userPaymentCode", me, "paymentCode", "123456");
        ShouYeTradeInDetailActivity screen = open(new Intent(RuntimeEnvironment.getApplication(),
                ShouYeTradeInDetailActivity.class).putExtra("id", book));
        // The joined screen text must hold the title, the price, the seller and the condition in
        // this order, one per line.
        assertTrue(idleUntil(() -> texts(screen).contains("旧书一套\n0 生活豆\n发布者：用户0002\n九成新"), 3000));
        // The grid holds 2 entries, the same count as the trade-ins created above.
        assertEquals(2, screen.gridlist.getAdapter().getCount());
        screen.paypw.setText("123456");
        // A payment code alone is not enough: with the delivery fields blank, the purchase is
        // refused.
        tap(screen.btnBuy);
        assertTrue(toast("请填写完整的收货信息"));
        ship(screen);
        screen.btnBuy.performClick();
        assertTrue(toast("购买成功"));
        assertTrue(screen.isFinishing());
        // With type 2, the viewer's list has the book first, which shows the purchase was
        // recorded.
        assertEquals(book, JSON.parseObject(post("/SysBarter/getMyBarterList", me, "type", "2")).getJSONArray("data")
                .getJSONObject(0).getString("id"));
        // sold: no buying any more
        ShouYeTradeInDetailActivity sold = open(screen.getIntent());
        assertTrue(idleUntil(() -> texts(sold).contains("旧书一套"), 3000));
        // A sold trade-in hides the whole buy bar.
        assertEquals(View.GONE, sold.linearBuy.getVisibility());
        // the bike costs 生活豆, which 生活币 are not
        ShouYeTradeInDetailActivity dear = open(screen.getIntent().putExtra("id", bike));
        assertTrue(idleUntil(() -> texts(dear).contains("50 生活豆"), 3000));
        ship(dear);
        dear.btnBuy.performClick();
        assertTrue(toast("生活豆余额不足"));
    }
}
