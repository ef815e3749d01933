/*
 * Robolectric tests drive the shop-order screens from both sides against the test backend. ordered
 * sets up the data over HTTP: a merchant's shop is submitted, approved through the backend and
 * given two services, and a buyer orders both. Each test then opens the merchant's
 * WoDeShangPuDingDanActivity or the buyer's ShangPuFuWuDingDan fragment and checks which rows each
 * tab lists, what an order screen shows, and that marking an order used closes that screen. The
 * last two tests hold the backend's lock across two quick tab taps, then check the rows the list
 * ends with.
 */
package com.obtarel.doorservice.view.activity.mypush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.shangpu.Business2Activity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodeshangpudingdan.WoDeShangPuDingDanActivity;
import com.obtarel.doorservice.view.fragment.gerenzhongxin.ShangPuFuWuDingDan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Shop orders, on the merchant's side (我的商铺订单) and the buyer's (商铺服务订单): jobs 86-89. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall phone: whole lists on screen
public class ShopOrderJobsTest extends OrderTestBase {
    /**
     * Phone numbers of the merchant (M) and the buyer (U). ordered approves the shop by M's user
     * id, so the merchant token passed to it must belong to M.
     */
    static final String M = "13600000001", U = "13600000002";

    /** The merchant's approved shop sells 洗车 (10 生活币) and 保养 (20); the buyer orders 1 洗车 and 2 保养. */
    private void ordered(String m, String u) throws Exception {
        post("/SysStoreAuditMessage/addStoreAuditMessage", m, "name", "小王洗车行", "category_id", "1");
        backend.approveShop(backend.userId(M));
        // The orders below name services by id, 1 for 洗车 and 2 for 保养, so the two must be added in
        // this order.
        post("/SysStoreServe/addStoreServe", m, "name", "洗车", "serve_money", "10", "serve_particulars", "精洗一次");
        post("/SysStoreServe/addStoreServe", m, "name", "保养", "serve_money", "20", "serve_particulars", "小保养");
        post("/SysStoreServe/storeServePlaceOrder", u, "id", "1", "code", PAY, "placeOrderQuantity", "1");
        // Ordering 2 of 保养 is what makes its row read 下单数量：2 in the list checks.
        post("/SysStoreServe/storeServePlaceOrder", u, "id", "2", "code", PAY, "placeOrderQuantity", "2");
    }

    /** 我的订单 › 商铺服务订单 (ShangPuFuWuDingDan), the buyer's list. */
    private View myShopServiceOrders() throws Exception {
        MuPushActivty a = open(new Intent(RuntimeEnvironment.getApplication(), MuPushActivty.class).putExtra("show", 2));
        View list = fragment(a, ShangPuFuWuDingDan.class).getView();
        // Waits for the 保养 row so callers read a loaded list; the result is not checked here.
        shows(list, "保养");
        return list;
    }

    @Test
    public void job86_merchantListsShopOrdersByStatus() throws Exception {
        String m = appMember(M, 0);
        ordered(m, member(U, 100));
        // Completes order 1, the 洗车 order, so the two orders end in different states: 洗车 done and
        // 保养 still to be used.
        post("/SysStoreServe/StoreServeAccomplish", m, "id", "1");
        Activity list = open(WoDeShangPuDingDanActivity.class);
        assertTrue(shows(list, "保养"));
        assertTrue(texts(list).contains("洗车") && texts(list).contains("下单数量：2"));
        // tv_fuwudingdan keeps only the order still to be used (保养), and tv_shangpufuwudingdan
        // below keeps only the completed one (洗车).
        click(list, R.id.tv_fuwudingdan);
        assertTrue(idleUntil(() -> !texts(list).contains("洗车") && texts(list).contains("保养"), 5000));
        click(list, R.id.tv_shangpufuwudingdan);
        assertTrue(idleUntil(() -> texts(list).contains("洗车") && !texts(list).contains("保养"), 5000));
    }

    @Test
    public void job87_markAShopOrderUsedByMerchantOrBuyer() throws Exception {
        ordered(appMember(M, 0), member(U, 100));
        Activity list = open(WoDeShangPuDingDanActivity.class);
        tap(list, "洗车");
        Activity order = openNext();
        assertTrue(texts(order).contains("待使用订单") && texts(order).contains("精洗一次"));
        click(order, R.id.yes);
        assertTrue(toasted("订单已完成"));
        assertTrue(order.isFinishing());
        // A fresh list screen, so the completed tab is loaded after the change and not read from
        // the first screen.
        Activity after = open(WoDeShangPuDingDanActivity.class);
        click(after, R.id.tv_shangpufuwudingdan);
        assertTrue(shows(after, "洗车"));
        // From here the session is the buyer's: 洗车 must be gone from the pending tab, while 保养 is
        // still there to be used.
        switchTo(U);
        View mine = myShopServiceOrders();
        mine.findViewById(R.id.relative_daishiyong).performClick();
        assertTrue(idleUntil(() -> !texts(mine).contains("洗车"), 5000));
        tap(mine, "保养");
        Activity detail = openNext();
        assertTrue(texts(detail).contains("待使用"));
        click(detail, R.id.btn_hexiaodingdan);
        assertTrue(toasted("订单已完成"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void job88_findAShopOrderByItsNumber() throws Exception {
        String m = appMember(M, 0);
        ordered(m, member(U, 100));
        // The search checks below expect row 0 of the merchant's type 3 list to be the 保养 order,
        // so number is that order's serial number.
        String number = JSON.parseObject(post("/SysStoreServe/myOrderList", m, "type", "3"))
                .getJSONArray("data").getJSONObject(0).getString("serial_number");
        Activity list = open(WoDeShangPuDingDanActivity.class);
        click(list, R.id.img_search);
        Activity search = openNext();
        ((EditText) search.findViewById(R.id.ed_content)).setText("000000");
        click(search, R.id.img_search);
        assertTrue(toasted("未找到该订单"));
        ((EditText) search.findViewById(R.id.ed_content)).setText(number);
        click(search, R.id.img_search);
        assertTrue(shows(search, "保养"));
        assertFalse(texts(search).contains("洗车"));
        tap(search, "保养");
        // The tap starts the order screen with the serial number as the "bianhao" extra, and
        // opening that intent must show the pending heading.
        Intent order = nextStarted(5000);
        assertEquals(number, order.getStringExtra("bianhao"));
        assertTrue(texts(open(order)).contains("待使用订单"));
    }

    @Test
    public void job89_buyerListsStoreServiceOrders() throws Exception {
        // Here U is the app account and M a plain member, the reverse of the merchant tests, so
        // the screen under test is the buyer's list.
        String m = member(M, 0);
        ordered(m, appMember(U, 100));
        post("/SysStoreServe/StoreServeAccomplish", m, "id", "1");
        View list = myShopServiceOrders();
        assertTrue(texts(list).contains("洗车") && texts(list).contains("下单数量：2"));
        tap(list, "保养");
        Activity order = openNext();
        assertTrue(shows(order, "待使用订单"));
        assertTrue(texts(order).contains("小保养"));
        // relative_yiwancheng is the completed tab, so only 洗车 must remain.
        list.findViewById(R.id.relative_yiwancheng).performClick();
        assertTrue(idleUntil(() -> texts(list).contains("洗车") && !texts(list).contains("保养"), 5000));
        tap(list, "洗车");
        Activity done = openNext();
        assertTrue(texts(done).contains("已完成订单"));
        assertEquals(View.GONE, done.findViewById(R.id.btn_hexiaodingdan).getVisibility());
    }

    @Test
    public void quickTabTapsOnMerchantOrdersShowTheLastTabOnly() throws Exception {
        String m = appMember(M, 0);
        ordered(m, member(U, 100));
        post("/SysStoreServe/StoreServeAccomplish", m, "id", "1");
        Activity list = open(WoDeShangPuDingDanActivity.class);
        assertTrue(shows(list, "保养"));
        synchronized (backend) { // the server answers both tabs only after both taps
            click(list, R.id.tv_fuwudingdan);
            click(list, R.id.tv_shangpufuwudingdan);
        }
        // Both answers arrive once the lock is released, and the list must match the last tab
        // tapped: 洗车 belongs to it and 保养 does not.
        showsOnly(list.getWindow().getDecorView(), "洗车", "保养");
    }

    @Test
    public void quickTabTapsOnBuyerOrdersShowAndOpenTheirOwnRows() throws Exception {
        String m = member(M, 0);
        ordered(m, appMember(U, 100));
        post("/SysStoreServe/StoreServeAccomplish", m, "id", "1");
        View list = myShopServiceOrders();
        synchronized (backend) { // the server answers both tabs only after both taps
            list.findViewById(R.id.relative_daishiyong).performClick();
            // Runs the first tap's queued work before the second tap, so each tap starts its own
            // request.
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewById(R.id.relative_yiwancheng).performClick();
            tap(list, "保养"); // a row of 全部订单, still on screen
            // Opening a row does not wait on the held requests: the 保养 row must start
            // Business2Activity within 5 s.
            assertEquals(Business2Activity.class.getName(), nextStarted(5000).getComponent().getClassName());
        }
        showsOnly(list, "洗车", "保养");
    }
}
