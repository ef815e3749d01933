/*
 * Drives the publish forms through their real views against the test backend, with a fresh login
 * for each test. homeScreen signs up, gives a fixed location to the login screen's private
 * listener, logs in, gives the same location to the home tab and drains the activities the main
 * screen starts, so each test begins on a quiet MainActivity. The helpers fillForm, pickRegion and
 * pickImage reach the activities' fields directly or by reflection, answer the pickers with
 * receiveResult, and wait with until, which advances both the looper clock and real time.
 * click(Activity, String) finds a visible text by a depth-first search and climbs to its nearest
 * clickable ancestor. lastPick is the only state shared between calls and tests; it spaces out
 * picture picks.
 */
package com.obtarel.doorservice.view.activity.fabu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtarel.doorservice.AppTestBase;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.entity.WoDeTradeInEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.view.activity.gerenzhongxin.quyudaili.QuYuDaiLiShenQingActivity;
import com.obtarel.doorservice.view.activity.login.LoginActivity;
import com.obtarel.doorservice.view.activity.login.ShiMingRenZhengActivity;
import com.obtarel.doorservice.view.activity.shouye.SearchServiceActivity;
import com.obtarel.doorservice.view.fragment.ShouYeFragment;
import com.tencent.map.geolocation.TencentLocationListener;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 33-40: the publish tab; publishing a service, a demand, a store service and a trade-in item; editing the
 * item; the map and region pickers. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest extends AppTestBase {

    @Test
    public void publishTabOpensEachForm() throws Exception {
        MainActivity main = homeScreen("13800001001");
        click(main.findViewById(R.id.img_fabu));
        // Each row pairs the text of a publish entry with the simple class name it must start; the
        // expected name is built from this test's package.
        String[][] rows = {{"发布服务>>", "ServiceActivity"}, {"发布需求>>", "DemandActivity"}, {"我要换物>>", "TradeInActivity"}};
        for (String[] row : rows) {
            click(main, row[0]);
            // nextStarted returns the intent the tap started, waiting up to 2 s.
            assertEquals(getClass().getPackage().getName() + "." + row[1], nextStarted(2000).getComponent().getClassName());
        }
        click(main, "发布商家服务>>");
        // For an account without a shop, the store-service entry leaves the main screen in place
        // and shows this toast; the test waits because the toast follows a request.
        assertTrue(until(() -> "请先去入驻商家".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void expiredLoginOnThePublishTab() throws Exception {
        MainActivity main = homeScreen("13800001003");
        // The token expires after login, so the first request the tab makes afterwards is refused
        // with the expiry toast.
        backend.expireTokens(backend.userId("13800001003"));
        click(main.findViewById(R.id.img_fabu));
        click(main, "发布商家服务>>");
        assertTrue(until(() -> "登录已过期,请重新登录".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void publishService() throws Exception {
        home("13800001002");
        backend.verifyRealName(backend.userId("13800001002"), "张三");
        ServiceActivity s = open(ServiceActivity.class);
        fillForm(s, "上门保洁");
        // The wait ends once the adapter holds one picture, the sign that the form has taken it.
        pickImage(s, s.fabuDemandChoose, () -> s.adapter.getItemCount() == 1);
        s.fabuDemandAddress.setText("文三路1号");
        // Two plus taps on the first amount and one on the second set them to 2 and 1, which the
        // search row lists after the title.
        click(s.fabuJia1);
        click(s.fabuJia1);
        click(s.fabuJia2);
        click(s.fabuDemandFabu);
        assertTrue(until(s::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // others find it: the search screen lists it with its skills and prices
        SearchServiceActivity search = open(new Intent(s, SearchServiceActivity.class).putExtra("lat", "22.8").putExtra("lng", "108.3"));
        ((TextView) search.findViewById(R.id.shouye_search_edit)).setText("保洁");
        click(search.findViewById(R.id.search));
        // The expected text is the row's texts in screen order, each followed by a line break; 0m
        // holds because the search point equals the location given at login.
        assertTrue(until(() -> texts(search).contains("上门保洁\n2\n1\n日常保洁\n水电安装\n0m\n维修安装\n")));
    }

    @Test
    public void serviceFormChecksAndRealName() throws Exception {
        home("13800001004");
        ServiceActivity s = open(ServiceActivity.class);
        // With both amounts at zero the form refuses first; after one plus tap it goes on to the
        // missing fields.
        click(s.fabuDemandFabu);
        assertEquals("生活币和生活豆至少有一个", ShadowToast.getTextOfLatestToast());
        click(s.fabuJia2);
        click(s.fabuDemandFabu);
        assertEquals("请完善相关信息", ShadowToast.getTextOfLatestToast());
        fillForm(s, "家电维修");
        click(s.fabuDemandFabu);
        assertEquals("请进行图片上传后重试", ShadowToast.getTextOfLatestToast());
        // Here the wait is on mList3, the picture list, rather than on the adapter count.
        pickImage(s, s.fabuDemandChoose, () -> s.mList3.size() == 1);
        // not yet verified: the backend answers 510 and the app opens real-name verification
        click(s.fabuDemandFabu);
        // The 3 s cover the upload and publish round trips before the verification screen starts.
        Intent next = nextStarted(3000);
        assertEquals(ShiMingRenZhengActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void publishDemandWithItsReward() throws Exception {
        String id = home("13800001005");
        backend.verifyRealName(id, "李四");
        // A top-up order of 50 is made through the pay endpoint and marked paid on the backend, so
        // the balance is 50 without any payment screen.
        post("/PayThree/getPayInfoByWxAppPayBi", GsonLogin.DataBean.TokenBean.getTokenValue(), "money", "50");
        backend.markPaid(backend.pendingOrders(id).get(0));
        DemandActivity d = open(DemandActivity.class);
        assertTrue(until(() -> "50".contentEquals(d.fabuDemandShenghuobi.getText())));
        fillForm(d, "帮忙搬家");
        pickImage(d, d.fabuDemandChoose, () -> d.adapter.getItemCount() == 1);
        // Three plus taps set the reward to 3, so the balance later drops from 50 to 47.
        for (int i = 0; i < 3; i++) click(d.fabuJia1);
        click(d.fabuDemandFabu);
        assertTrue(until(d::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // the reward is held from the balance
        DemandActivity again = open(DemandActivity.class);
        assertTrue(until(() -> "47".contentEquals(again.fabuDemandShenghuobi.getText())));
    }

    @Test
    public void demandRewardChecks() throws Exception {
        String id = home("13800001006");
        backend.verifyRealName(id, "王五");
        DemandActivity d = open(DemandActivity.class);
        // A negative reward is refused at once by the form, before any other check.
        d.fabuBi.setText("-1");
        click(d.fabuDemandFabu);
        assertEquals("金额不能小于0", ShadowToast.getTextOfLatestToast());
        d.fabuBi.setText("0");
        fillForm(d, "代取快递");
        pickImage(d, d.fabuDemandChoose, () -> d.mList3.size() == 1);
        // One tap sets the reward to 1, above this account's balance of 0.
        click(d.fabuJia1);
        // a reward above the balance (0) is refused
        click(d.fabuDemandFabu);
        // The refusal comes back from the backend, so the test waits for the toast instead of
        // reading it at once.
        assertTrue(until(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!d.isFinishing());
    }

    @Test
    public void clearedAmountFields() throws Exception {
        home("13800001013");
        ServiceActivity s = open(ServiceActivity.class);
        minusThenPlusOnCleared(s.fabuBi, s.fabuJian1, s.fabuJia1);
        // Plus has already filled the first amount, so the emptied second amount is what the check
        // reports.
        s.fabuDou.setText("");
        click(s.fabuDemandFabu);
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        DemandActivity d = open(DemandActivity.class);
        minusThenPlusOnCleared(d.fabuDou, d.fabuJian2, d.fabuJia2);
        d.fabuBi.setText("");
        click(d.fabuDemandFabu);
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        // Only the minus and plus behaviour is checked on the store form.
        BusinessActivity b = open(BusinessActivity.class);
        minusThenPlusOnCleared(b.fabuBi, b.fabuJian1, b.fabuJia1);
    }

    // a cleared amount: minus leaves it empty, plus counts up from 0
    private static void minusThenPlusOnCleared(TextView amount, View minus, View plus) {
        amount.setText("");
        click(minus);
        click(plus);
        // If minus had turned the empty field into -1, plus would give 0 and this assert would
        // fail.
        assertEquals("1", amount.getText().toString());
    }

    @Test
    public void locationAllowedOnlyWhileInUse() throws Exception {
        home("13800001014");
        // since Android 10 a person may allow location only while the app is in use
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The edit screen needs an item in its data extra; this one has only text fields and empty
        // picture fields.
        WoDeTradeInEntity.DataBean item = new WoDeTradeInEntity.DataBean();
        item.setName("旧台灯");
        item.setImg("");
        item.setContent("能用");
        item.setPrice("12");
        item.setDetailsImg("");
        Activity[] screens = {open(DingWeiActivity.class), open(TradeInActivity.class),
                open(new Intent(RuntimeEnvironment.getApplication(), EditTradeInActivity.class).putExtra("data", item))};
        // getLastRequestedPermission is null when the screen asked for nothing.
        for (Activity a : screens) assertEquals(null, shadowOf(a).getLastRequestedPermission());
    }

    @Test
    public void mapPickerWhenTheGeocoderAnswersAnError() throws Exception {
        home("13800001015");
        // host2 is pointed at the test backend's geocoder path, and the test expects an error
        // answer from it.
        HttpNet.host2 = HttpNet.host + "/ws/geocoder/v0/?location=";
        DingWeiActivity map = open(DingWeiActivity.class);
        // A condition that is never true makes idleUntil run for the full 1.5 s, which gives the
        // reply time to arrive.
        idleUntil(() -> false, 1500);
        // After the error answer the list stays empty and the screen stays open.
        assertEquals(0, map.recyclerview.getChildCount());
        assertTrue(!map.isFinishing());
    }

    @Test
    public void pickAddressOnTheMap() throws Exception {
        home("13800001007");
        DemandActivity d = open(DemandActivity.class);
        click(d.fabuDemandDingwei);
        Intent pick = nextStarted(1000);
        DingWeiActivity map = open(pick);
        // Once the map gets this location it lists nearby places with distances in 米.
        deliverLocation(map, 22.8, 108.3);
        assertTrue(until(() -> texts(map).contains("米\n")));
        // Child 1 is the second place in the list; choosing it finishes the map with a result.
        click(map.recyclerview.getChildAt(1));
        assertTrue(map.isFinishing());
        // Robolectric does not pass the result back on its own, so it is handed from the map's
        // shadow to the form.
        shadowOf(d).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The region field joins province, city and district with hyphens; the address joins them
        // with no separator and adds the place in brackets.
        assertEquals("北京市-北京市-海淀区", d.fabuText3.getText().toString());
        assertTrue(d.fabuDemandAddress.getText().toString().startsWith("北京市北京市海淀区("));
    }

    @Test
    public void pickRegionForTheAgentForm() throws Exception {
        home("13800001008");
        QuYuDaiLiShenQingActivity form = open(QuYuDaiLiShenQingActivity.class);
        click(form.findViewById(R.id.ed_area));
        Intent pick = nextStarted(1000);
        Activity city = open(pick);
        click(city, "广东省");
        click(city, "深圳市");
        // an agent may claim a whole city: "确定" ends the pick
        click(city, "确定");
        shadowOf(form).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        // The agent form shows the picked province and city run together.
        assertEquals("广东省深圳市", ((TextView) form.findViewById(R.id.ed_area)).getText().toString());
    }

    @Test
    public void publishStoreServiceOnceTheShopIsApproved() throws Exception {
        MainActivity main = homeScreen("13800001009");
        String id = backend.userId("13800001009");
        backend.verifyRealName(id, "赵六");
        // The shop application goes through the app's endpoint and is approved on the backend, so
        // the entry now opens the form instead of the toast.
        post("/SysStoreAuditMessage/addStoreAuditMessage", GsonLogin.DataBean.TokenBean.getTokenValue(), "name", "小店");
        backend.approveShop(id);
        click(main.findViewById(R.id.img_fabu));
        click(main, "发布商家服务>>");
        Intent next = nextStarted(3000);
        BusinessActivity b = open(next);
        // Each submit reports only the first thing missing: type, then name, then province, then
        // pictures.
        click(b.fabuDemandFabu);
        assertEquals("选择商家服务类型", ShadowToast.getTextOfLatestToast());
        // The types come from the backend, so the popup is opened only once the list has items.
        until(() -> b.list.size() > 0);
        click(b.fabuSpinner1);
        ListView lv = b.pw.getContentView().findViewById(R.id.lv_pop);
        // performItemClick on row 0 selects the first type, as a tap on that row would.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        click(b.fabuDemandFabu);
        assertEquals("商家服务名称不能为空", ShadowToast.getTextOfLatestToast());
        b.fabuDemandTitle.setText("深度保洁套餐");
        click(b.fabuDemandFabu);
        assertEquals("服务地址省份不能为空", ShadowToast.getTextOfLatestToast());
        pickRegion(b, "上海市", "上海市", "徐汇区");
        b.fabuDemandAddress.setText("漕溪北路2号");
        b.fabuDemandPhone.setText("13800001009");
        b.fabuDemandRemark.setText("三小时上门");
        click(b.fabuDemandFabu);
        assertEquals("请进行图片上传后重试", ShadowToast.getTextOfLatestToast());
        pickImage(b, b.fabuDemandChoose, () -> b.mList3.size() == 1);
        // A price of 88 and one plus tap complete the form; the home list then shows ￥88.
        b.fabuBusinessMoney.setText("88");
        click(b.fabuJia1);
        click(b.fabuDemandFabu);
        assertTrue(until(b::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // the home tab's shop list shows it
        click(main.findViewById(R.id.tv_shouye));
        // shouye_tv3 switches the home tab to the list of shop services.
        click(main.findViewById(R.id.shouye_tv3));
        assertTrue(until(() -> texts(main).contains("深度保洁套餐\n服务项目:三小时上门\n￥88\n")));
    }

    @Test
    public void publishTradeIn() throws Exception {
        MainActivity main = homeScreen("13800001010");
        backend.verifyRealName(backend.userId("13800001010"), "孙七");
        TradeInActivity t = open(TradeInActivity.class);
        deliverLocation(t, 22.81, 108.31);
        fillTradeIn(t, "旧自行车");
        click(t.fabu_demand_fabu);
        assertTrue(until(t::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Activity mine = myTradeIns(main);
        // fillTradeIn sets the dou field to 30, the number the list shows after the name.
        assertTrue(until(() -> texts(mine).contains("旧自行车\n30\n")));
    }

    @Test
    public void editTradeInFromMyPublishedItems() throws Exception {
        MainActivity main = homeScreen("13800001011");
        backend.verifyRealName(backend.userId("13800001011"), "周八");
        // The pictures point at the backend's files path; details_img is a comma-separated list of
        // two URLs.
        String pic = "http://127.0.0.1:" + backend.port() + "/files/";
        for (String name : new String[]{"旧风扇", "旧台灯"}) {
            post("/SysBarter/add", GsonLogin.DataBean.TokenBean.getTokenValue(), "name", name, "content", "能用",
                    "img", pic + "a.png", "details_img", pic + "b.png," + pic + "c.png", "price", "12", "ext1", "108.3", "ext2", "22.8");
        }
        Activity mine = myTradeIns(main);
        // The item added last is listed first, so the first 编辑 found belongs to 旧台灯.
        assertTrue(until(() -> texts(mine).contains("编辑\n旧台灯\n12\n删除\n编辑\n旧风扇\n12\n")));
        click(mine, "编辑");
        EditTradeInActivity e = open(nextStarted(1000));
        assertEquals("旧台灯", e.et_fabu_tradein_name_txt.getText().toString());
        // Three pictures: the one in img and the two in details_img sent above.
        assertEquals(3, e.mList3.size());
        e.et_fabu_tradein_name_txt.setText("护眼台灯");
        e.et_fabu_tradeid_dou.setText("10");
        // the first detail picture is taken off
        until(() -> e.gridlist.getChildCount() == 3);
        click(e.gridlist.getChildAt(0).findViewById(R.id.item_push_share_img_cancel));
        // Removing one picture leaves 2 in mList3.
        assertEquals(2, e.mList3.size());
        click(e.fabu_demand_fabu);
        assertTrue(until(e::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reopening the list with a copy of its intent loads fresh data: the edited item with its
        // new name and 10, and the other item unchanged.
        Activity again = open(new Intent(mine.getIntent()));
        assertTrue(until(() -> texts(again).contains("护眼台灯\n10\n") && texts(again).contains("旧风扇\n12\n")));
    }

    @Test
    public void tradeInChecksAndRealName() throws Exception {
        MainActivity main = homeScreen("13800001012");
        TradeInActivity t = open(TradeInActivity.class);
        // The trade-in form checks the name first, then the picture, then the dou amount.
        click(t.fabu_demand_fabu);
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
        t.et_fabu_tradein_name_txt.setText("旧书");
        click(t.fabu_demand_fabu);
        assertEquals("请进行商品图片上传后重试", ShadowToast.getTextOfLatestToast());
        fillTradeIn(t, "旧书");
        // Clearing the dou field after a complete fill leaves only that check to fail.
        t.et_fabu_tradeid_dou.setText("");
        click(t.fabu_demand_fabu);
        assertEquals("生活豆不能为空", ShadowToast.getTextOfLatestToast());
        t.et_fabu_tradeid_dou.setText("5");
        // not verified: the app asks, and "实名认证" leads to verification
        click(t.fabu_demand_fabu);
        Intent ask = nextStarted(3000);
        Activity dialog = open(ask);
        assertTrue(texts(dialog).contains("发布以物换物需要实名认证"));
        click(dialog, "实名认证");
        // The dialog screen's result is handed back to the form, which then starts verification.
        shadowOf(t).receiveResult(ask, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertEquals(ShiMingRenZhengActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        // nothing was published: my list is empty
        Activity mine = myTradeIns(main);
        // Both tabs of the list show the empty text, because the publish was stopped.
        assertTrue(until(() -> texts(mine).contains("暂无数据\n暂无数据")));
        assertTrue(texts(mine).contains("我的发布\n我的购买"));
    }

    private void fillTradeIn(TradeInActivity t, String name) throws Exception {
        t.et_fabu_tradein_name_txt.setText(name);
        // The main picture counts as taken once getMainPic_path is not empty.
        pickImage(t, t.fabu_tradein_choose, () -> !t.getMainPic_path.isEmpty());
        t.et_fabu_tradein_content_txt.setText("八成新");
        // Before picture n the grid has n - 1 cells and the add cell sits at index n - 2, so n = 2
        // uses cell 0 and n = 3 uses cell 1. Each pick waits for mList3 to hold n pictures; size
        // copies n because the lambda needs an effectively final variable.
        for (int n = 2; n <= 3; n++) {
            int size = n;
            assertTrue(until(() -> t.gridlist.getChildCount() == size - 1));
            pickImage(t, t.gridlist.getChildAt(size - 2).findViewById(R.id.setting_opinion_item_img), () -> t.mList3.size() == size);
        }
        t.et_fabu_tradeid_dou.setText("30");
    }

    /** 我的换物 from the personal centre. */
    private Activity myTradeIns(MainActivity main) throws Exception {
        // The personal-centre tab opens first, then its trade-in entry, whose list is the next
        // activity started.
        click(main.findViewById(R.id.tv_gerenzhongxin));
        click(main.findViewById(R.id.relative_wodehuanwu));
        return open(nextStarted(1000));
    }

    /**
     * Returns the new user's backend id for tests that call the backend helpers.
     */
    private String home(String phone) throws Exception {
        homeScreen(phone);
        return backend.userId(phone);
    }

    /** Logs in as a person does (as AppTestBase.logIn), keeping the main screen; the phone's fix reaches its home tab. */
    private MainActivity homeScreen(String phone) throws Exception {
        // a normal permission, granted at install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // The account is created on the backend with a fixed password, which the login below uses.
        signUp(phone, "abc12345");
        LoginActivity login = open(LoginActivity.class);
        // The login screen's location listener is private, so it is read by reflection and given
        // the fixed location before the login request.
        Field f = LoginActivity.class.getDeclaredField("mLocationListener");
        f.setAccessible(true);
        deliverLocation((TencentLocationListener) f.get(login), 22.8, 108.3);
        ((TextView) login.findViewById(R.id.ed_shuru_shoujihao)).setText(phone);
        ((TextView) login.findViewById(R.id.ed_shuru_mima)).setText("abc12345");
        // performClick starts the login, and nextStarted waits up to 5 s for the main screen it
        // starts.
        login.findViewById(R.id.btn_denglu).performClick();
        MainActivity main = open(nextStarted(5000));
        // Each home fragment gets the same location, so its lists use the login position.
        for (Fragment fr : main.getSupportFragmentManager().getFragments()) {
            if (fr instanceof ShouYeFragment) deliverLocation((ShouYeFragment) fr, 22.8, 108.3);
        }
        // the main screen's own starts (battery and autostart settings) come 1.5 s in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return main;
    }

    /** Occupation, two skills, region, title and phone on the service/demand form (both have the same views). */
    private void fillForm(Activity form, String title) throws Exception {
        // Both option lists load from the backend, so the form is filled only once both hold
        // items.
        until(() -> this.<List<?>>field(form, "list").size() > 0 && this.<List<?>>field(form, "list2").size() > 0);
        click(form.findViewById(R.id.fabu_spinner1));
        ListView lv = this.<PopupWindow>field(form, "pw").getContentView().findViewById(R.id.lv_pop);
        // Row 1, the second occupation, is picked.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        click(form.findViewById(R.id.fabu_spinner2));
        // pw is read again to get the popup that the second spinner opened.
        lv = this.<PopupWindow>field(form, "pw").getContentView().findViewById(R.id.lv_pop);
        // The skill popup takes several choices: rows 0 and 2 are clicked, then the popup is
        // dismissed here.
        click(lv.getChildAt(0));
        click(lv.getChildAt(2));
        this.<PopupWindow>field(form, "pw").dismiss();
        pickRegion(form, "浙江省", "杭州市", "西湖区");
        ((TextView) form.findViewById(R.id.fabu_demand_title)).setText(title);
        ((TextView) form.findViewById(R.id.fabu_demand_phone)).setText("13800009999");
    }

    @SuppressWarnings("unchecked")
    private <T> T field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void pickRegion(Activity form, String... names) throws Exception {
        // Each name is tapped in turn; after the last one the picker must have finished, and its
        // result is passed back to the form here.
        click(form.findViewById(R.id.fabu_text_3));
        Intent pick = nextStarted(1000);
        Activity city = open(pick);
        for (String n : names) click(city, n);
        assertTrue(city.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
    }

    /**
     * Time of the last picture pick; it is static, so it carries over from one test to the next.
     */
    private static long lastPick;

    /** Picks a picture in the gallery: the form gets PictureSelector's result, with a real file in the app's cache. */
    private static void pickImage(Activity form, View choose, BooleanSupplier uploaded) throws Exception {
        // the picker ignores an open within 0.8 s of the last one
        Thread.sleep(Math.max(0, lastPick + 850 - System.currentTimeMillis()));
        click(choose);
        lastPick = System.currentTimeMillis();
        Intent pick = nextStarted(1000);
        // nanoTime gives a new file name on each call, in the form's cache directory.
        File img = new File(form.getCacheDir(), "p" + System.nanoTime() + ".png");
        // A few fixed bytes are enough to make a real file at that path.
        Files.write(img.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia m = new LocalMedia();
        m.setPath(img.getPath());
        // Both the plain path and the Android Q path point at the file, whichever one the form
        // reads.
        m.setAndroidQToPath(img.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        // putIntentResult packs the list into an intent the way PictureSelector's own result
        // arrives.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        assertTrue(until(uploaded));
    }

    /** Runs the main looper (time and frames too) until the condition holds, for at most 5 s. */
    static boolean until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        // Each round moves the looper clock on by 20 ms, then lets 10 ms pass in idleUntil with a
        // condition that is never true. Posted tasks and work on other threads both get time to
        // run.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            idleUntil(() -> false, 10);
        }
        // The condition is checked once more, so a state reached at the deadline still counts.
        return done.getAsBoolean();
    }

    static void click(View v) {
        v.performClick();
        // 100 ms of looper time lets delayed work after the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the visible text, as a finger does: the nearest clickable view under it gets the click. */
    static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertTrue("no " + text, v != null);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    private static View find(View v, String text) {
        // A view that isn't VISIBLE is skipped together with its children, so only text on screen
        // can match.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters, so a spanned text matches as well.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            // Depth-first search: the first match in child order wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
