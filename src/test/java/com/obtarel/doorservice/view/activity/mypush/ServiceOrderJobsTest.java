/*
 * Drives the service-order screens through Robolectric from two sides. The provider sees the
 * orders placed on their published services under status tabs on MuPushActivty's second page. The
 * buyer sees the orders they placed in WoDeJieDanActivity's service list. Each test posts services
 * and orders to the backend under the parties' tokens, logs the app in as the side under test,
 * taps shown texts, and checks lists, the intents that detail screens start, and toasts. ordered
 * seeds two pending orders, myServiceOrders returns one status tab's page, ordersITook returns the
 * buyer's list, and avatarOf returns the intent started by a tap on the other party's photo.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan.WoDeJieDanActivity;
import com.obtarel.doorservice.view.fragment.gerenzhongxin.wodejiedan.FuWuDingDan2Fragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Orders on my published services (the provider) and the service orders I placed (the buyer): jobs 73-79. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall phone: whole lists on screen
public class ServiceOrderJobsTest extends OrderTestBase {
    /**
     * Provider, buyer, and a third user who acts as a second buyer or a second provider, depending
     * on the test.
     */
    static final String P = "13900000001", B = "13900000002", C = "13900000003";

    /** The provider publishes 修水管 (5 生活币) and 搬家具 (8); the buyer orders both: orders 1 and 2, 待审核. */
    private void ordered(String providerToken, String buyerToken) throws Exception {
        // The services get ids 1 and 2 in posting order, and the orders placed on them become
        // orders 1 and 2, the ids that later audit, proof and confirm calls use.
        post("/SerServe/addServe", providerToken, "title", "修水管", "life_bi", "5", "occupation_id", "2", "skill_list", "水电安装");
        post("/SerServe/addServe", providerToken, "title", "搬家具", "life_bi", "8", "occupation_id", "3", "skill_list", "搬家");
        // Each order is paid with the buyer's payment password; callers give the buyer 100 coins,
        // enough for 5 + 8.
        post("/SerServe/servePlaceAnOrder", buyerToken, "id", "1", "code", PAY);
        post("/SerServe/servePlaceAnOrder", buyerToken, "id", "2", "code", PAY);
    }

    /** 我的抢单 (MuPushActivty tab 1): the page of a status tab (0 待审核, 1 待完成, 2 已完成). */
    private View myServiceOrders(int status) throws Exception {
        // show 1 opens the pager on its second page, where the provider's order tabs are.
        MuPushActivty a = open(new Intent(RuntimeEnvironment.getApplication(), MuPushActivty.class).putExtra("show", 1));
        PushServiceOrderTabFragment tabs = fragment(a, PushServiceOrderTabFragment.class);
        ((TabLayout) tabs.getView().findViewById(R.id.layoutTab)).getTabAt(status).select();
        // Selecting a tab adds its page fragment, and idling lets that happen before the pages are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            // Each page's from argument is two above its tab index, so tab 0 is matched by 2, tab
            // 1 by 3 and tab 2 by 4; with no matching page the method returns null.
            if (page.getArguments().getInt("from") == status + 2) return page.getView();
        }
        return null;
    }

    @Test
    public void job73_personalCentreOpensTheOrderLists() throws Exception {
        appMember(P, 0);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.tv_gerenzhongxin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int[] entries = {R.id.tv_my_xuqiudingdan, R.id.tv_my_fuwudingdan, R.id.tv_my_shangpufuwudingdan};
        // Entry i must open MuPushActivty on page i, the same show value the helpers pass.
        for (int show = 0; show < 3; show++) {
            click(main, entries[show]);
            MuPushActivty orders = openNext();
            assertEquals(show, ((ViewPager) orders.findViewById(R.id.layoutViewPager)).getCurrentItem());
            // texts puts each visible text on its own line in view order, so this checks that the
            // three tab titles sit together in that order.
            assertTrue(texts(orders).contains("我的服务订单\n我的抢单\n商铺服务订单"));
        }
        click(main, R.id.relative_wodejiedan);
        WoDeJieDanActivity taken = openNext();
        assertTrue(texts(taken).contains("我的接单\n服务订单\n需求订单"));
        click(main, R.id.relative_wodeshangpudingdan);
        assertTrue(texts(openNext()).contains("我的商铺订单"));
    }

    @Test
    public void job74_ordersOnMyServicesByStatus() throws Exception {
        String p = appMember(P, 0);
        ordered(p, member(B, 100));
        // Only order 1 is approved, so the two tabs below must split the orders between them.
        post("/SerServe/auditNeedUserPass", p, "id", "1");
        View pending = myServiceOrders(0);
        assertTrue(shows(pending, "搬家具"));
        assertTrue(texts(pending).contains("待审核") && !texts(pending).contains("修水管"));
        View toDo = myServiceOrders(1);
        assertTrue(shows(toDo, "修水管"));
        assertTrue(texts(toDo).contains("待完成") && !texts(toDo).contains("搬家具"));
        tap(toDo, "修水管");
        // The detail intent is captured instead of opened, and it must carry the order's id and a
        // type of "4" as string extras.
        Intent detail = nextStarted(5000);
        assertEquals("1", detail.getStringExtra("list_id"));
        assertEquals("4", detail.getStringExtra("type"));
    }

    @Test
    public void job75_approveOneApplicantRejectAnother() throws Exception {
        String p = appMember(P, 0);
        ordered(p, member(B, 100));
        tap(myServiceOrders(0), "修水管");
        Activity review = openNext();
        assertTrue(shows(review, "用户0002"));
        review.findViewById(R.id.btn_tongyi).performClick();
        assertTrue(toasted("审核成功"));
        // The review screen is expected to finish only after time passes following the toast, so
        // the looper is moved 1.5 s forward before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(review.isFinishing());
        tap(myServiceOrders(0), "搬家具");
        review = openNext();
        assertTrue(shows(review, "搬家具"));
        review.findViewById(R.id.btn_jujue).performClick();
        assertTrue(toasted("拒绝成功"));
        // After one approval and one rejection the pending tab shows its 暂无数据 placeholder, and the
        // approved order waits under 待完成.
        assertTrue(shows(myServiceOrders(0), "暂无数据"));
        assertTrue(shows(myServiceOrders(1), "修水管"));
    }

    @Test
    public void job76_completeWithNoteAndImage() throws Exception {
        String p = appMember(P, 0);
        ordered(p, member(B, 100));
        post("/SerServe/auditNeedUserPass", p, "id", "1");
        tap(myServiceOrders(1), "修水管");
        Activity order = openNext();
        assertTrue(shows(order, "待完成订单"));
        assertTrue(shows(order, "修水管"));
        order.findViewById(R.id.relative_dingdanwangchengshuoming).performClick();
        Activity proof = openNext();
        proof.findViewById(R.id.add).performClick();
        // The gallery intent started by add is taken from the queue so that it can be answered
        // below as if a picture had been picked.
        Intent gallery = nextStarted(5000);
        File photo = new File(proof.getCacheDir(), "done.png");
        // The picked picture has to exist as a file at the path that LocalMedia points to.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Both path fields point at the file, so the screen finds it whichever field it reads.
        media.setAndroidQToPath(photo.getPath());
        shadowOf(proof).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        RecyclerView images = proof.findViewById(R.id.recyclerview);
        int before = images.getAdapter().getItemCount();
        // The count is read first, and the list must then grow by exactly one once the picked
        // picture is handled.
        assertTrue(idleUntil(() -> images.getAdapter().getItemCount() == before + 1, 5000));
        ((EditText) proof.findViewById(R.id.edit)).setText("水管已修好");
        proof.findViewById(R.id.yes).performClick();
        assertTrue(toasted("提交成功"));
        assertTrue(proof.isFinishing());
        // the provider cannot confirm: the buyer does (job 79)
        order.findViewById(R.id.btn_querenwancheng).performClick();
        assertTrue(toasted("需要接单人先确定"));
        tap(myServiceOrders(1), "修水管");
        Activity reopened = openNext();
        shows(reopened, "修水管");
        // click idles the looper, so the proof screen's intent is queued and can be read below
        // without being opened.
        click(reopened, R.id.relative_dingdanwangchengshuoming);
        Intent shown = nextStarted(5000);
        assertEquals("水管已修好", shown.getStringExtra("complete_content"));
        // The stored image list holds a path containing /files/, the same form as the image URL
        // posted in job77.
        assertTrue(shown.getStringExtra("complete_img_list").contains("/files/"));
    }

    /** 我的接单 › 服务订单 (FuWuDingDan2Fragment), the buyer's list. */
    private View ordersITook() {
        // The service list is the pager's default page, so the fragment is looked up without
        // switching pages.
        View list = fragment(open(WoDeJieDanActivity.class), FuWuDingDan2Fragment.class).getView();
        shows(list, "修水管");
        return list;
    }

    @Test
    public void job77_finishedOrderAndItsProofOnBothSides() throws Exception {
        // Both parties exist only on the backend while order 1 is audited, proven and confirmed;
        // the app logs in as the provider afterwards.
        String p = member(P, 0), b = member(B, 100);
        ordered(p, b);
        post("/SerServe/auditNeedUserPass", p, "id", "1");
        post("/SerServe/addServeProve", p, "id", "1", "content", "水管已修好", "imgList", "http://127.0.0.1/files/a.png");
        post("/SerServe/serveConfirmAccomplish", b, "id", "1");
        logIn(P, PW);
        tap(myServiceOrders(2), "修水管");
        Activity done = openNext();
        assertTrue(texts(done).contains("已完成订单") && texts(done).contains("用户0002"));
        // switchTo drains the intents queued by the provider's taps, so the buyer's openNext gets
        // the buyer's own screens.
        switchTo(B);
        tap(ordersITook(), "修水管");
        Activity finished = openNext();
        assertTrue(shows(finished, "用户0001"));
        finished.findViewById(R.id.relative_dingdanwangchengshuoming).performClick();
        Activity proof = openNext();
        assertTrue(texts(proof).contains("水管已修好"));
        // The one image posted with the proof shows as one item.
        assertEquals(1, ((RecyclerView) proof.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void job78_serviceOrdersITookByStatus() throws Exception {
        String p = member(P, 0);
        ordered(p, appMember(B, 100));
        post("/SerServe/auditNeedUserPass", p, "id", "1");
        View list = ordersITook();
        // The default tab lists every order, the pending 搬家具 included.
        assertTrue(texts(list).contains("搬家具") && texts(list).contains("待审核"));
        list.findViewById(R.id.relative_daiwancheng).performClick();
        assertTrue(idleUntil(() -> !texts(list).contains("搬家具") && texts(list).contains("修水管"), 5000));
        list.findViewById(R.id.relative_quanbudingdan).performClick();
        tap(list, "搬家具");
        Activity pending = openNext();
        assertTrue(shows(pending, "用户0001"));
        // Approving belongs to the provider, so the buyer's pending screen hides that button.
        assertEquals(View.GONE, pending.findViewById(R.id.btn_tongyi).getVisibility());
    }

    @Test
    public void job79_buyerConfirmsTheFinishedOrder() throws Exception {
        String p = member(P, 0);
        ordered(p, appMember(B, 100));
        post("/SerServe/auditNeedUserPass", p, "id", "1");
        post("/SerServe/addServeProve", p, "id", "1", "content", "水管已修好", "imgList", "");
        tap(ordersITook(), "修水管");
        Activity order = openNext();
        assertTrue(shows(order, "用户0001"));
        // click idles the looper, so the proof screen has started before openNext takes it.
        click(order, R.id.relative_dingdanwangchengshuoming);
        assertTrue(texts(openNext()).contains("水管已修好"));
        click(order, R.id.btn_querenwancheng);
        assertTrue(toasted("确认完成"));
        assertTrue(order.isFinishing());
        View after = ordersITook();
        after.findViewById(R.id.relative_yiwancheng).performClick();
        // After the confirm, the done tab holds only the confirmed 修水管.
        assertTrue(idleUntil(() -> !texts(after).contains("搬家具") && texts(after).contains("修水管"), 5000));
    }

    /** Opens 修水管 from a list and taps the other party's photo: the profile or chat screen it starts. */
    private Intent avatarOf(View list) throws Exception {
        tap(list, "修水管");
        Activity order = openNext();
        // The detail is awaited before the photo is tapped, so the tap acts on the loaded order.
        assertTrue(shows(order, "修水管"));
        click(order, R.id.img_icon);
        return nextStarted(5000);
    }

    @Test
    public void avatarOpensTheShownOrdersBuyer() throws Exception {
        String p = appMember(P, 0), b = member(B, 100), c = member(C, 100);
        post("/SerServe/addServe", p, "title", "修水管", "life_bi", "5", "occupation_id", "2", "skill_list", "水电安装");
        post("/SerServe/addServe", p, "title", "搬家具", "life_bi", "8", "occupation_id", "3", "skill_list", "搬家");
        post("/SerServe/servePlaceAnOrder", b, "id", "1", "code", PAY);
        // C's newer order is listed first, so a screen that took the buyer from the top row would
        // name C instead of B.
        post("/SerServe/servePlaceAnOrder", c, "id", "2", "code", PAY); // listed first, newest
        String buyer = backend.userId(B);
        // The same check is repeated in the pending, in-progress and done tabs, with both orders
        // moved through each state together.
        assertEquals(buyer, avatarOf(myServiceOrders(0)).getStringExtra("serverId"));
        post("/SerServe/auditNeedUserPass", p, "id", "1");
        post("/SerServe/auditNeedUserPass", p, "id", "2");
        assertEquals(buyer, avatarOf(myServiceOrders(1)).getStringExtra("serverId"));
        post("/SerServe/serveConfirmAccomplish", b, "id", "1");
        post("/SerServe/serveConfirmAccomplish", c, "id", "2");
        assertEquals(buyer, avatarOf(myServiceOrders(2)).getStringExtra("serverId"));
    }

    @Test
    public void avatarOpensTheShownOrdersProvider() throws Exception {
        String p = member(P, 0), c = member(C, 0), b = appMember(B, 100);
        post("/SerServe/addServe", p, "title", "修水管", "life_bi", "5", "occupation_id", "2", "skill_list", "水电安装");
        post("/SerServe/addServe", c, "title", "搬家具", "life_bi", "8", "occupation_id", "3", "skill_list", "搬家");
        post("/SerServe/servePlaceAnOrder", b, "id", "1", "code", PAY);
        // The buyer orders from two providers; C's newer order is listed first.
        post("/SerServe/servePlaceAnOrder", b, "id", "2", "code", PAY); // listed first, newest
        tap(ordersITook(), "修水管");
        Activity pending;
        // Holding the backend's monitor delays the order's details, so the first photo tap is made
        // before they arrive.
        synchronized (backend) { // the server holds the order's details back: a tap on the photo before they come
            pending = openNext();
            click(pending, R.id.img_icon);
        }
        assertTrue(shows(pending, "修水管"));
        // Once the details show, a tap must open this order's provider.
        click(pending, R.id.img_icon);
        // For a pending order the photo tap names the provider in targetId; after approval the
        // screen it starts names them in createUser.
        assertEquals(backend.userId(P), nextStarted(5000).getStringExtra("targetId"));
        post("/SerServe/auditNeedUserPass", p, "id", "1");
        post("/SerServe/auditNeedUserPass", c, "id", "2");
        assertEquals(backend.userId(P), avatarOf(ordersITook()).getStringExtra("createUser"));
    }

    @Test
    public void quickTabTapsOnOrdersITookShowTheLastTabOnly() throws Exception {
        String p = member(P, 0);
        ordered(p, appMember(B, 100));
        post("/SerServe/auditNeedUserPass", p, "id", "1");
        View list = ordersITook();
        // As on the publisher's demand list, both status taps are made before the server replies.
        synchronized (backend) { // the server answers both tabs only after both taps
            list.findViewById(R.id.relative_daiwancheng).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewById(R.id.relative_daijiedan).performClick();
        }
        // The pending tab must end with only 搬家具, and the first tab's late answer must not bring
        // 修水管 back.
        showsOnly(list, "搬家具", "修水管");
        // The coin and bean fields show 搬家具's price of 8 and no beans, which comes from the last
        // tab's answer and not the first's.
        assertEquals("8", ((TextView) list.findViewById(R.id.tv_shenghuobi)).getText().toString());
        assertEquals("0", ((TextView) list.findViewById(R.id.tv_shenghuodou)).getText().toString());
    }

    @Test
    public void proofOnAnOrderClosedMeanwhileIsRefused() throws Exception {
        String p = appMember(P, 0), b = member(B, 100);
        ordered(p, b);
        post("/SerServe/auditNeedUserPass", p, "id", "1");
        tap(myServiceOrders(1), "修水管");
        Activity order = openNext();
        assertTrue(shows(order, "修水管"));
        click(order, R.id.relative_dingdanwangchengshuoming);
        Activity proof = openNext();
        // The buyer confirms order 1 while the provider's proof screen is open, so the submit
        // below reaches an order that is no longer in progress.
        post("/SerServe/serveConfirmAccomplish", b, "id", "1");
        ((EditText) proof.findViewById(R.id.edit)).setText("水管已修好");
        click(proof, R.id.yes);
        assertTrue(toasted("订单不存在或不在进行中"));
        // The refused proof leaves the screen open for another try.
        assertFalse(proof.isFinishing());
    }

    @Test
    public void expiredLoginOnTheOrderList() throws Exception {
        // The token the app got from logging in is expired on the backend before any screen loads.
        backend.expireTokens(logIn(P, PW));
        // The returned page is not needed; opening the list makes the request that meets the
        // expired token.
        myServiceOrders(0);
        assertTrue(toasted("登录已过期,请重新登录"));
    }
}
