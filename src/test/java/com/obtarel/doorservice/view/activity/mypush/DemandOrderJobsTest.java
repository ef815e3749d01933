/*
 * Drives the demand-order screens through Robolectric from both sides of a demand: the user who
 * published it and the user who took it. Each test first creates backend state with posts made
 * under one party's token. It then logs the app in as the party under test, opens a list, taps
 * shown texts and checks lists, detail screens, popups and toasts. Seeding has to come before a
 * list is opened, since myDemands and demandsITook wait for a seeded title to appear. publishedAt
 * reaches into the backend's private store by reflection and rewrites a demand's create_time,
 * which is how behaviour that depends on a demand's age is reached.
 */
package com.obtarel.doorservice.view.activity.mypush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.backend.BackendServer;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan.WoDeJieDanActivity;
import com.obtarel.doorservice.view.fragment.gerenzhongxin.XuQiuDingDanFragment;
import com.obtarel.doorservice.view.fragment.gerenzhongxin.wodejiedan.XuQiuDingDan2Fragment;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My demands (the publisher) and the demands I took (the taker): jobs 80-85. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall phone: whole lists on screen
public class DemandOrderJobsTest extends OrderTestBase {
    /**
     * Phone numbers of the publisher and the taker; each is signed up once per test through member
     * or appMember, so the two must differ.
     */
    static final String A = "13700000001", T = "13700000002";

    /** The publisher's demands: 1 打扫卫生 untaken, 2 接送孩子 taken, 3 代取快递 done with the taker's proof. */
    private void published(String a, String t) throws Exception {
        // The demands get ids 1, 2 and 3 in posting order, and the take, proof and confirm calls
        // below address them by those ids, so the order of the titles matters.
        for (String title : new String[]{"打扫卫生", "接送孩子", "代取快递"}) {
            post("/SerDemand/addDemand", a, "title", title, "remark", title + "，每周一次", "life_bi", "3", "occupation_id", "1");
        }
        // The taker takes demands 2 and 3, which leaves demand 1 untaken.
        post("/SerDemand/receivingDemand", t, "id", "2");
        post("/SerDemand/receivingDemand", t, "id", "3");
        // The taker's proof on demand 3 comes before the publisher confirms it, so demand 3 ends
        // done with a proof to show; the empty imgList gives a proof without images.
        post("/SerServe/addServeProve", t, "id", "3", "content", "快递已送到", "imgList", "");
        post("/SerDemand/demandConfirmAccomplish", a, "id", "3");
    }

    /** 我的订单 › 我的服务订单 (XuQiuDingDanFragment), the publisher's list. */
    private View myDemands() throws Exception {
        // The show extra picks the pager's starting page; job73 checks that 0 lands on the first
        // page.
        MuPushActivty a = open(new Intent(RuntimeEnvironment.getApplication(), MuPushActivty.class).putExtra("show", 0));
        View list = fragment(a, XuQiuDingDanFragment.class).getView();
        // Waiting for the untaken title means the first answer is drawn before callers read or tap
        // the list; the result is ignored, so a list that never fills still returns after five
        // seconds.
        shows(list, "打扫卫生");
        return list;
    }

    /** 我的接单 › 需求订单 (XuQiuDingDan2Fragment), the taker's list. */
    private View demandsITook() throws Exception {
        WoDeJieDanActivity a = open(WoDeJieDanActivity.class);
        ((ViewPager) a.findViewById(R.id.layoutViewPager)).setCurrentItem(1);
        // The fragment is looked up after the pager has moved to page 1, where this list sits.
        View list = fragment(a, XuQiuDingDan2Fragment.class).getView();
        // The untaken 打扫卫生 never appears in the taker's list, so the wait is on a demand the taker
        // took.
        shows(list, "接送孩子");
        return list;
    }

    /** Backdates a demand, as if published on 1 Jan 2020 at 23:00 (the backend has no clock to turn). */
    private void publishedLongAgo(int id) throws Exception {
        publishedAt(id, "2020-01-01 23:00:00");
    }

    /** Backdates a demand to a time written as the backend writes it, yyyy-MM-dd HH:mm:ss. */
    @SuppressWarnings("unchecked")
    private void publishedAt(int id, String time) throws Exception {
        // Walks BackendServer's private store field, then that object's tables field, which maps a
        // table name to its rows; demands are rows of the "order" table.
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field tables = store.getType().getDeclaredField("tables");
        tables.setAccessible(true);
        for (JSONObject o : ((Map<String, List<JSONObject>>) tables.get(store.get(backend))).get("order")) {
            // Every row with a matching id gets the new time; an id with no row changes nothing
            // and raises no error.
            if (o.getIntValue("id") == id) o.put("create_time", time);
        }
    }

    @Test
    public void job80_myDemandsByStatus() throws Exception {
        // appMember logs the app in as the publisher, while the taker exists only on the backend.
        published(appMember(A, 20), member(T, 0));
        View list = myDemands();
        assertTrue(texts(list).contains("接送孩子") && texts(list).contains("代取快递"));
        // The default list holds the taken and the done demand; this tab narrows it to the one
        // that is taken but not finished.
        list.findViewById(R.id.relative_daiwancheng).performClick();
        // The untaken demand vanishing shows that the tab's answer has replaced the list, so the
        // checks that follow see the filtered rows.
        assertTrue(idleUntil(() -> !texts(list).contains("打扫卫生"), 5000));
        assertTrue(texts(list).contains("接送孩子"));
        assertFalse(texts(list).contains("代取快递"));
    }

    @Test
    public void job81_cancelADemandNobodyTook() throws Exception {
        published(appMember(A, 20), member(T, 0));
        tap(myDemands(), "打扫卫生");
        Activity demand = openNext();
        assertTrue(shows(demand, "打扫卫生，每周一次"));
        demand.findViewById(R.id.btn_quxiaodingdan).performClick();
        assertTrue(demand.isFinishing());
        View list = myDemands();
        assertTrue(idleUntil(() -> texts(list).contains("已取消"), 5000));
    }

    @Test
    public void cancellingADemandTakenMeanwhileFails() throws Exception {
        String a = appMember(A, 20);
        post("/SerDemand/addDemand", a, "title", "打扫卫生", "remark", "每周一次", "life_bi", "3");
        tap(myDemands(), "打扫卫生");
        Activity demand = openNext();
        shows(demand, "每周一次");
        // The taker signs up and takes the demand only after the detail screen has loaded it as
        // untaken, so the refusal has to come from the server's answer.
        post("/SerDemand/receivingDemand", member(T, 0), "id", "1");
        demand.findViewById(R.id.btn_quxiaodingdan).performClick();
        assertTrue(toasted("需求已接单,不能取消"));
    }

    @Test
    public void job82_raiseTheRewardOfAnUntakenDemand() throws Exception {
        Activity edit = raiseOfferOnAnOldDemand();
        // The edit screen fills its fields after its own load, so the title is awaited before the
        // reward is read.
        assertTrue(idleUntil(() -> "打扫卫生".contentEquals(((EditText) edit.findViewById(R.id.fabu_demand_title)).getText()), 5000));
        assertEquals("3", ((TextView) edit.findViewById(R.id.fabu_bi)).getText().toString());
        // Each tap adds one: 3 + 1 + 1 gives the ￥5 expected on the detail screen afterwards.
        click(edit, R.id.fabu_jia1);
        click(edit, R.id.fabu_jia1);
        click(edit, R.id.fabu_demand_fabu);
        assertTrue(toasted("发布成功"));
        assertTrue(edit.isFinishing());
        tap(myDemands(), "打扫卫生");
        assertTrue(shows(openNext(), "￥5"));
    }

    // an untaken demand published long ago: its detail offers to raise the reward, and the edit screen opens
    private Activity raiseOfferOnAnOldDemand() throws Exception {
        published(appMember(A, 20), member(T, 0));
        // Demand 1 is the untaken one; making it look old is what brings up the popup, which a
        // fresh demand does not get.
        publishedLongAgo(1);
        tap(myDemands(), "打扫卫生");
        openNext();
        // The detail screen shows the popup after its load, so the popup is awaited rather than
        // read at once.
        assertTrue(idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.zjyj).performClick();
        return openNext();
    }

    @Test
    public void raiseOfferOnlyOnceADemandWaitedOverTwoMinutes() throws Exception {
        String a = appMember(A, 20);
        published(a, member(T, 0));
        // This fourth demand gets id 4, the id backdated next.
        post("/SerDemand/addDemand", a, "title", "遛狗", "remark", "遛狗，每天一次", "life_bi", "3", "occupation_id", "1");
        // Backdating by exactly one year keeps today's clock time, so a check that compared only
        // the time of day would see no wait; the pattern matches the backend's time format.
        publishedAt(4, LocalDateTime.now().minusYears(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        tap(myDemands(), "打扫卫生"); // published just now
        assertTrue(shows(openNext(), "打扫卫生，每周一次"));
        // getLatestPopupWindow reports the application's most recent popup, so the fresh demand is
        // checked before the old one's popup exists.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        tap(myDemands(), "遛狗"); // a year ago at this time of day
        assertTrue(shows(openNext(), "遛狗，每天一次"));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void typedRewardOfAnUntakenDemand() throws Exception {
        Activity edit = raiseOfferOnAnOldDemand();
        TextView bi = edit.findViewById(R.id.fabu_bi);
        assertTrue(idleUntil(() -> "3".contentEquals(bi.getText()), 5000));
        click(edit, R.id.fabu_jian1);
        assertEquals("2", bi.getText().toString());
        // Clearing the field and then adding one gives 1, so an empty reward counts as zero.
        bi.setText("");
        click(edit, R.id.fabu_jia1);
        assertEquals("1", bi.getText().toString());
        // From 1, two subtractions end at 0, not -1: the reward stops at zero.
        click(edit, R.id.fabu_jian1);
        click(edit, R.id.fabu_jian1);
        assertEquals("0", bi.getText().toString());
        ((TextView) edit.findViewById(R.id.fabu_dou)).setText("");
        // With the bean field emptied the form is incomplete, so publishing is refused and the
        // screen stays open.
        click(edit, R.id.fabu_demand_fabu);
        assertTrue(toasted("请完善相关信息"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void quickTabTapsOnMyDemandsShowTheLastTabOnly() throws Exception {
        published(appMember(A, 20), member(T, 0));
        View list = myDemands();
        // Holding the backend's monitor keeps the server from answering until both taps are made,
        // so the first tab's answer can arrive after the second tap.
        synchronized (backend) { // the server answers both tabs only after both taps
            list.findViewById(R.id.relative_daiwancheng).performClick();
            // The looper runs between the taps, so the first tab's request goes out and the second
            // tap does not fall in the same frame.
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewById(R.id.relative_yiwancheng).performClick();
        }
        // The done tab must end showing only 代取快递, and showsOnly waits a further second to check
        // that the first tab's late answer does not bring 接送孩子 back.
        showsOnly(list, "代取快递", "接送孩子");
    }

    @Test
    public void demandsITookShowTheirCoinsAndBeansInPlace() throws Exception {
        // The roles are swapped against the publisher tests: appMember logs the app in as the
        // taker, who starts with no coins.
        published(member(A, 20), appMember(T, 0));
        View list = demandsITook();
        assertEquals("3", ((TextView) list.findViewById(R.id.tv_shenghuobi)).getText().toString());
        assertEquals("0", ((TextView) list.findViewById(R.id.tv_shenghuodou)).getText().toString());
    }

    @Test
    public void job83_followADemandInProgressAsTakerThenPublisher() throws Exception {
        published(member(A, 20), appMember(T, 0));
        tap(demandsITook(), "接送孩子");
        Activity taken = openNext();
        // The taker sees the publisher, who was signed up first.
        assertTrue(shows(taken, "用户0001"));
        // Only the publisher confirms, so the taker's screen hides the confirm button.
        assertEquals(View.GONE, taken.findViewById(R.id.btn_querenwancheng).getVisibility());
        taken.findViewById(R.id.relative_dingdanwangchengshuoming).performClick();
        Activity proof = openNext();
        ((EditText) proof.findViewById(R.id.edit)).setText("孩子已接到");
        proof.findViewById(R.id.yes).performClick();
        assertTrue(toasted("提交成功"));
        // switchTo drains the activities started so far, so the next openNext gets the publisher's
        // screen and not one left over from the taker's taps.
        switchTo(A);
        tap(myDemands(), "接送孩子");
        Activity mine = openNext();
        assertTrue(shows(mine, "用户0002"));
        mine.findViewById(R.id.relative_dingdanwangchengshuoming).performClick();
        assertTrue(shows(openNext(), "孩子已接到"));
        mine.findViewById(R.id.btn_querenwancheng).performClick();
        assertTrue(toasted("确认完成"));
        assertTrue(mine.isFinishing());
        View list = myDemands();
        list.findViewById(R.id.relative_yiwancheng).performClick();
        // 接送孩子 in the done tab, without the untaken demand, shows that the confirm moved it out of
        // progress.
        assertTrue(idleUntil(() -> texts(list).contains("接送孩子") && !texts(list).contains("打扫卫生"), 5000));
    }

    @Test
    public void job84_finishedDemandItsProofAndDeleting() throws Exception {
        published(appMember(A, 20), member(T, 0));
        tap(myDemands(), "代取快递");
        Activity done = openNext();
        assertTrue(shows(done, "用户0002"));
        done.findViewById(R.id.relative_dingdanwangchengshuoming).performClick();
        assertTrue(shows(openNext(), "快递已送到"));
        // On a demand that is already done, the same button deletes it, as the toast shows.
        done.findViewById(R.id.btn_querenwancheng).performClick();
        assertTrue(toasted("删除成功"));
        assertTrue(done.isFinishing());
        View list = myDemands();
        // myDemands waits for 打扫卫生, which is not deleted, so the list has loaded before the
        // deleted title is looked for.
        assertFalse(texts(list).contains("代取快递"));
    }

    @Test
    public void job85_demandsITookByStatus() throws Exception {
        published(member(A, 20), appMember(T, 0));
        View list = demandsITook();
        assertTrue(shows(list, "代取快递"));
        assertFalse(texts(list).contains("打扫卫生"));
        // This tab keeps only the taken demand that is still in progress.
        list.findViewById(R.id.relative_daishiyong).performClick();
        assertTrue(idleUntil(() -> !texts(list).contains("代取快递"), 5000));
        assertTrue(texts(list).contains("接送孩子"));
        // The done tab swaps the two, so only the confirmed demand remains.
        list.findViewById(R.id.relative_yiwancheng).performClick();
        assertTrue(idleUntil(() -> !texts(list).contains("接送孩子") && texts(list).contains("代取快递"), 5000));
    }
}
