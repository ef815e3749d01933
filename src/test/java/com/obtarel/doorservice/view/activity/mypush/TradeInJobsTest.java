/*
 * Robolectric tests of the 我的换物 area, opened from the personal centre, with each test's data set
 * up over HTTP against the test backend. publish, verify and buy create items, real names, pay
 * passwords and purchases, either for the person signed into the app (me) or for another phone's
 * token. openArea taps the centre entry, checks which tab its intent asks for and keeps the opened
 * screen in area; list walks that screen's nested ViewPagers down to a RecyclerView, and rows
 * polls its count. The tests cover the red-dot tab choice, editing and deleting published items,
 * confirming receipt from the paid list or the order screen, and the failures of a missing order
 * and an expired login.
 */
package com.obtarel.doorservice.view.activity.mypush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obtarel.doorservice.CentreTestBase;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.entity.WoDeTradeInEntity;
import com.obtarel.doorservice.view.activity.dialog.ShowMsgDialog;
import com.obtarel.doorservice.view.activity.fabu.EditTradeInActivity;
import com.obtarel.doorservice.view.activity.message.ConversationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeInJobsTest extends CentreTestBase {
    /**
     * Set by openArea and read by list, so a test must open the area before it asks for a list.
     */
    private MyTradeInActivty area;

    // a verified person with a pay password publishes an item (as on their phone); returns its id
    private String publish(String token, String name) throws Exception {
        // Price 0 and coordinates ext1 108.3 and ext2 22.8, the longitude and latitude slots as
        // tradeIn in HomeTestBase fills them. The picture path follows the name, e.g.
        // /files/旧书架.png.
        post("/SysBarter/add", token, "name", name, "price", "0", "img", "/files/" + name + ".png",
                "details_img", "", "content", name + "，九成新", "ext1", "108.3", "ext2", "22.8");
        // Row 0 of the person's type 1 list is taken as the new item. The tests rely on the newest
        // coming first: after 旧书架 then 电饭煲, row 0 of the published tab is 电饭煲.
        JSONArray mine = JSON.parseObject(post("/SysBarter/getMyBarterList", token, "type", "1")).getJSONArray("data");
        return mine.getJSONObject(0).getString("id");
    }

    private void verify(String phone, String token) throws Exception {
        // The real name is 实名 plus the phone's last four digits, so 13600000002 gets 实名0002.
        backend.verifyRealName(backend.userId(phone), "实名" + phone.substring(7));
        // This pay password is the 123456 that buy sends as its code, so a buyer goes through
        // verify before buy.
        post("/SysUser/userPaymentCode", token, "paymentCode", "123456");
    }

    private void buy(String token, String id) throws Exception {
        post("/SysBarter/purchaseBarter", token, "id", id, "code", "123456", "consignee", "李四",
                "contact_way", "13600000009", "receiving_area", "广西南宁市青秀区", "shipping_address", "民族大道1号");
    }

    private String me() {
        // The signed-in person's token, read through a static getter, so after centre signs
        // someone in it is that person's token.
        return GsonLogin.DataBean.TokenBean.getTokenValue();
    }

    // taps 我的换物 on the personal centre: the area opens on the tab the red dot asks for
    private MyTradeInActivty openArea(int tab) throws Exception {
        click(main.findViewById(R.id.relative_wodehuanwu));
        Intent i = nextStarted(2000);
        // The red dot picks the tab: 0 while nothing is sold, and 2 (已卖出) once an item of the
        // signed-in person has been bought, as the first test shows. A missing extra reads as -1
        // and fails.
        assertEquals(tab, i.getIntExtra("show", -1));
        area = open(i);
        return area;
    }

    // the list a person sees after tapping the tab at each level (area tabs, then the inner tabs)
    private RecyclerView list(int... tabs) {
        View v = area.getWindow().getDecorView();
        // Each number picks a page at one level. list(1, 0) is 我的购买 and then its 已付款 page, list(1,
        // 1) is its 已完成 page, list(0, 0) holds the published items and list(2) the sold ones.
        for (int tab : tabs) {
            ViewPager pager = v.findViewById(R.id.layoutViewPager);
            pager.setCurrentItem(tab);
            // The always-false condition only runs the main looper for 50 ms, so the page switch
            // is processed before the fragment's view is read.
            idleUntil(() -> false, 50);
            v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        }
        View list = v.findViewById(R.id.recycler);
        // A page holds its list under either R.id.recycler or R.id.refresh_recycler.
        return list != null ? (RecyclerView) list : v.findViewById(R.id.refresh_recycler);
    }

    private static boolean rows(RecyclerView list, int n) {
        // Waits up to 5 s for exactly n rows, since a list fills only after the backend answers.
        return idleUntil(() -> list.getAdapter().getItemCount() == n, 5000);
    }

    @Test
    public void openTradeInAreaOnTheRedDotTab() throws Exception {
        centre("13600000001");
        verify("13600000001", me());
        publish(me(), "旧书架");
        String bike = publish(me(), "儿童自行车");
        View dot = main.findViewById(R.id.iv_red_state);
        // Nothing is sold yet, so the dot stays INVISIBLE and openArea(0) expects the first tab.
        assertTrue(idleUntil(() -> dot.getVisibility() == View.INVISIBLE, 5000));
        openArea(0);
        assertTrue(shows(area, "我的换物", "我的发布", "我的购买", "已卖出", "旧书架", "儿童自行车"));
        list(2);
        assertTrue(shows(area, "暂无数据"));

        String buyer = other("13600000002");
        verify("13600000002", buyer);
        buy(buyer, bike);
        // Back on the centre, the dot must become VISIBLE within 5 s and the next tap must open
        // the area on tab 2.
        back();
        assertTrue(idleUntil(() -> dot.getVisibility() == View.VISIBLE, 5000));
        openArea(2);
        assertEquals(2, ((ViewPager) area.findViewById(R.id.layoutViewPager)).getCurrentItem());
        RecyclerView sold = list(2);
        assertTrue(rows(sold, 1));
        assertTrue(shows(area, "儿童自行车", "用户0002", "已付款"));
        // The sold row opens the order, which shows the buyer's nickname and the delivery details
        // that buy sent.
        click(row(sold, 0));
        Activity order = open(nextStarted(2000));
        assertTrue(shows(order, "买家昵称", "用户0002", "李四", "民族大道1号", "已付款"));
    }

    @Test
    public void editAndDeleteMyPublishedItems() throws Exception {
        centre("13600000011");
        verify("13600000011", me());
        publish(me(), "旧书架");
        publish(me(), "电饭煲");
        openArea(0);
        RecyclerView mine = list(0, 0);
        assertTrue(rows(mine, 2));
        assertTrue(shows(area, "电饭煲", "旧书架"));
        // Row 0 is the newer 电饭煲, and its edit button passes the row's item as the serializable
        // "data" extra.
        click(row(mine, 0).findViewById(R.id.btn_edit_order));
        Intent edit = nextStarted(2000);
        assertEquals(EditTradeInActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("电饭煲", ((WoDeTradeInEntity.DataBean) edit.getSerializableExtra("data")).getName());

        // the person first changes their mind, then deletes
        click(row(mine, 1).findViewById(R.id.btn_del_order));
        // Left declines, so 旧书架 stays at row 1 for the second delete.
        answer(area, nextStarted(2000), d -> click(d.findViewById(R.id.left)));
        click(row(mine, 1).findViewById(R.id.btn_del_order));
        Intent ask = nextStarted(2000);
        assertEquals(ShowMsgDialog.class.getName(), ask.getComponent().getClassName());
        answer(area, ask, d -> {
            assertTrue(shows(d, "确定要删除该商品吗？"));
            click(d.findViewById(R.id.right));
        });
        toast("删除成功");
        assertTrue(rows(mine, 1));
        assertEquals("电饭煲", ((TextView) row(mine, 0).findViewById(R.id.search_item_s1)).getText());
    }

    @Test
    public void aSoldItemCannotBeDeleted() throws Exception {
        centre("13600000012");
        verify("13600000012", me());
        String lamp = publish(me(), "台灯");
        String buyer = other("13600000013");
        verify("13600000013", buyer);
        buy(buyer, lamp);
        openArea(0);
        RecyclerView mine = list(0, 0);
        assertTrue(rows(mine, 1));
        click(row(mine, 0).findViewById(R.id.btn_del_order));
        // Confirming the delete of a sold item is refused with a toast, and the row stays.
        answer(area, nextStarted(2000), d -> click(d.findViewById(R.id.right)));
        toast("商品已售出,不能删除");
        assertTrue(rows(mine, 1));
    }

    // the test person bought two items of another seller
    private void boughtTwo(String phone, String seller) throws Exception {
        // The seller's token comes from other before centre signs the test person in, because
        // verify(phone, me()) needs me() to be the test person.
        String token = other(seller);
        verify(seller, token);
        String lamp = publish(token, "台灯");
        String desk = publish(token, "书桌");
        centre(phone);
        verify(phone, me());
        // The lamp is bought first and the desk second; the paid list then shows the desk at row
        // 0, as the tests below check.
        buy(me(), lamp);
        buy(me(), desk);
        openArea(0);
    }

    @Test
    public void listPaidAndCompletedOrdersAndConfirmReceipt() throws Exception {
        boughtTwo("13600000021", "13600000022");
        RecyclerView paid = list(1, 0);
        assertTrue(rows(paid, 2));
        assertTrue(shows(area, "已付款", "已完成", "书桌", "台灯", "用户0022", "确认收货"));
        // Confirms row 0, the desk, which leaves the paid list with 台灯 alone.
        click(row(paid, 0).findViewById(R.id.btn_commit_order));
        Intent ask = nextStarted(2000);
        answer(area, ask, d -> {
            assertTrue(shows(d, "是否要确认收货吗？"));
            click(d.findViewById(R.id.right));
        });
        toast("确认收货成功");
        assertTrue(rows(paid, 1));
        assertEquals("台灯", ((TextView) row(paid, 0).findViewById(R.id.search_item_s1)).getText());

        RecyclerView done = list(1, 1);
        ((SmartRefreshLayout) done.getParent()).autoRefresh();
        assertTrue(rows(done, 1));
        View received = row(done, 0);
        assertEquals("书桌", ((TextView) received.findViewById(R.id.search_item_s1)).getText());
        assertEquals("已完成", ((TextView) received.findViewById(R.id.tv_order_state)).getText());
        assertEquals(View.INVISIBLE, received.findViewById(R.id.btn_commit_order).getVisibility());
    }

    @Test
    public void aPaidRowOfAnItemWithoutPictureOpensNoOtherPicture() throws Exception {
        String token = other("13600000052");
        verify("13600000052", token);
        // Published directly with an empty img, unlike publish, so the lamp has no picture; its id
        // is then row 0 of the seller's list.
        post("/SysBarter/add", token, "name", "台灯", "price", "0", "img", "", "details_img", "", "content", "台灯",
                "ext1", "108.3", "ext2", "22.8");
        String lamp = JSON.parseObject(post("/SysBarter/getMyBarterList", token, "type", "1")).getJSONArray("data")
                .getJSONObject(0).getString("id");
        String desk = publish(token, "书桌");
        centre("13600000051");
        verify("13600000051", me());
        buy(me(), lamp);
        buy(me(), desk);
        openArea(0);
        RecyclerView paid = list(1, 0);
        assertTrue(rows(paid, 2));
        // the desk's row is received; its row now shows the lamp, which has no picture
        click(row(paid, 0).findViewById(R.id.btn_commit_order));
        answer(area, nextStarted(2000), d -> click(d.findViewById(R.id.right)));
        toast("确认收货成功");
        assertTrue(rows(paid, 1));
        click(row(paid, 0).findViewById(R.id.search_item_iv));
        // With no picture to open, tapping the image must start nothing, so nextStarted gives null
        // after 500 ms.
        assertEquals(null, nextStarted(500));
    }

    @Test
    public void viewATradeInOrderAndConfirmReceiptThere() throws Exception {
        boughtTwo("13600000031", "13600000032");
        RecyclerView paid = list(1, 0);
        assertTrue(rows(paid, 2));
        // Row 1 is the lamp, the earlier purchase.
        click(row(paid, 1));
        Intent open = nextStarted(2000);
        assertEquals(TradeInOrderItemActivity.class.getName(), open.getComponent().getClassName());
        Activity order = open(open);
        assertTrue(shows(order, "详情", "台灯", "0 生活豆", "卖家昵称", "用户0032", "李四", "13600000009",
                "广西南宁市青秀区", "民族大道1号", "已付款"));
        click(order.findViewById(R.id.tradein_chat));
        Intent chat = nextStarted(2000);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(backend.userId("13600000032"), chat.getStringExtra("targetId"));
        click(order.findViewById(R.id.commit));
        answer(order, nextStarted(2000), d -> click(d.findViewById(R.id.right)));
        assertTrue(order.isFinishing());
        // Robolectric does not pass results back by itself, so the order screen's result code and
        // intent are handed to area. area then toasts and reloads the paid list down to the desk
        // alone.
        shadowOf(area).receiveResult(open, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
        toast("确认收货成功");
        assertTrue(rows(paid, 1));
        assertEquals("书桌", ((TextView) row(paid, 0).findViewById(R.id.search_item_s1)).getText());
    }

    @Test
    public void orderThatCannotBeReadOrConfirmed() throws Exception {
        boughtTwo("13600000041", "13600000042");
        // a gone order: the screen says so and closes
        Intent gone = new Intent(area, TradeInOrderItemActivity.class).putExtra("id", 99).putExtra("state", 2);
        Activity order = open(gone);
        toast("数据获取失败");
        // The failed screen closes after a delay, so 1.5 s of looper time runs before it is
        // checked as finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(order.isFinishing());
        // the login expired: confirming shows the server's answer and keeps the order
        RecyclerView paid = list(1, 0);
        assertTrue(rows(paid, 2));
        // The tokens are expired only after the paid list has loaded, so it is the confirm request
        // that meets the expired login.
        backend.expireTokens(backend.userId("13600000041"));
        click(row(paid, 0).findViewById(R.id.btn_commit_order));
        answer(area, nextStarted(2000), d -> click(d.findViewById(R.id.right)));
        toast("登录已过期,请重新登录");
    }
}
