/*
 * Robolectric tests of the home screen's four searches: services, demands, stores and trade-ins.
 * Other phones publish through HomeTestBase's helpers or the local serve. searchFrom logs a person
 * in, feeds the home fragment a location at (22.8, 108.3), picks the home tab and opens its search
 * screen. search types a keyword and presses search, and click lays a RecyclerView out at 320×800
 * so a row's holder exists before it is clicked. The tests check row texts and distances, the
 * region drawer and filter popup, which screen and extras a row opens, that a row shows no other
 * item's picture or skills, and that an expired login leads to the login screen.
 */
package com.obtarel.doorservice.view.activity.shouye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLogin;
import com.tencent.map.geolocation.TencentLocationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SearchJobsTest extends HomeTestBase {

    /** From the home screen at (22.8, 108.3): the tab, then the search bar; the search screen it opens. */
    private <T extends android.app.Activity> T searchFrom(int tab) throws Exception {
        MainActivity main = home("13800000001");
        // The main screen's first fragment is the location listener; the rows' distances are
        // measured from (22.8, 108.3).
        deliverLocation((TencentLocationListener) main.getSupportFragmentManager().getFragments().get(0), 22.8, 108.3);
        tap(main.findViewById(tab));
        main.findViewById(R.id.search_title_tv).performClick();
        return open(nextStarted(2000));
    }

    private static void click(RecyclerView list, int position) {
        // A RecyclerView creates view holders only after measure and layout; without these,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void search(android.app.Activity screen, String keyword) {
        ((TextView) screen.findViewById(R.id.shouye_search_edit)).setText(keyword);
        screen.findViewById(R.id.search).performClick();
    }

    /** A 40-year-old publishes a cleaning service in the given region. */
    private void serve(String phone, String title, String province, String city) throws Exception {
        String t = other(phone);
        // Age 40 keeps these services out of the 18-25 filter used below, while service() in
        // HomeTestBase sets age 20.
        post("/SysUser/updateUserMessage", t, "sex", "1", "age", "40", "education", "1");
        post("/SerServe/addServe", t, "title", title, "life_bi", "8", "life_dou", "2", "lat", "22.9", "lng", "108.3",
                "skill_list", "日常保洁", "img_list", "", "occupation_id", "1", "province", province, "city", city);
    }

    @Test
    public void searchServicesByKeywordRegionAndFilters() throws Exception {
        String young = service("13900000001", "上门保洁", 22.801, 108.3);
        serve("13900000002", "保洁到家", "广西省", "南宁市");
        serve("13900000003", "保洁找我", "北京市", "北京市");
        SearchServiceActivity screen = searchFrom(R.id.shouye_tv1);
        RecyclerView list = screen.findViewById(R.id.shouye_search_recyclerview);
        search(screen, "保洁");
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 3, 3000));
        // The 111m is the distance from 22.8 to 22.801: 0.001 degree of latitude is about 111 m.
        assertTrue(texts(screen), texts(screen).contains("上门保洁\n5\n0\n日常保洁\n做饭\n111m\n家政保洁"));
        // region drawer: 广西 / 南宁, then closed
        screen.findViewById(R.id.shouye_search_left).performClick();
        View drawer = popup(screen);
        // Province row 4 and city row 0 pick 广西 and 南宁. Closing the drawer searches again and
        // drops the 北京市 service, leaving 2 rows.
        click(drawer.findViewById(R.id.choose_region_province_recyclerview), 4);
        click(drawer.findViewById(R.id.choose_region_city_recyclerview), 0);
        drawer.findViewById(R.id.back).performClick();
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 2, 3000));
        assertEquals("广西省-南宁市", screen.leftText.getText().toString());
        // filters: 18-25, 高中, 家政保洁, 日常保洁, 男
        screen.findViewById(R.id.shouye_search_right).performClick();
        View filters = popup(screen);
        filters.findViewById(R.id.age).performClick();
        // age0 is the 18-25 choice, which the 20-year-old meets and the 40-year-olds do not.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.age0).performClick();
        filters.findViewById(R.id.leibie).performClick();
        ListView occupations = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_pop);
        occupations.performItemClick(null, 0, 0);
        filters.findViewById(R.id.jineng).performClick();
        AlertDialog skills = ShadowAlertDialog.getLatestAlertDialog();
        ListView skillList = skills.findViewById(R.id.lv_pop);
        ((CheckBox) skillList.getAdapter().getView(0, null, skillList)).setChecked(true);
        skills.dismiss();
        idleUntil(() -> false, 50);
        assertEquals("日常保洁", ((TextView) filters.findViewById(R.id.jineng)).getText().toString());
        filters.findViewById(R.id.yes).performClick();
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 1, 3000));
        click(list, 0);
        Intent next = next("ServiceManActivity");
        // The row opens ServiceManActivity with the service id as fuwu and its publisher's user id
        // as fuwuman.
        assertEquals(young, next.getStringExtra("fuwu"));
        assertEquals(backend.userId("13900000001"), next.getStringExtra("fuwuman"));
    }

    @Test
    public void searchDemands() throws Exception {
        String need = demand("13900000001", "帮忙搬家", 22.801, 108.3);
        demand("13900000002", "搬家具上楼", 22.81, 108.3);
        demand("13900000003", "上门做饭", 22.802, 108.3);
        SearchDemandActivity screen = searchFrom(R.id.shouye_tv2);
        search(screen, "搬家");
        assertTrue(idleUntil(() -> screen.mList.size() == 2, 3000));
        // Row 0 is 帮忙搬家 at 111 m; 搬家具上楼 lies at 22.81, about 1.1 km away, while 上门做饭 doesn't
        // match.
        assertTrue(texts(screen), texts(screen).contains("帮忙搬家\n0生活币\n0生活豆\n111m\n搬家运输"));
        click(screen.shouyeSearchRecyclerview, 0);
        Intent next = next("XuQiuManActivity");
        assertEquals(need, next.getStringExtra("fuwu"));
    }

    @Test
    public void searchStores() throws Exception {
        String store = storeService("13900000001", "深度保洁", 22.801, 108.3);
        storeService("13900000002", "家电清洗", 22.81, 108.3);
        SearchBusinessActivity screen = searchFrom(R.id.shouye_tv3);
        search(screen, "保洁");
        assertTrue(idleUntil(() -> texts(screen).contains("深度保洁\n服务项目:全屋清洁\n￥30\n111m"), 3000));
        // Only 深度保洁 matches; its row reads the name, the particulars, the price ￥30 and 111m.
        assertEquals(1, screen.list.size());
        click(screen.shouyeSearchRecyclerview, 0);
        Intent next = next("ShouYeDetailActivity");
        assertEquals(store, next.getStringExtra("shangid"));
    }

    private static ImageView firstPicture(RecyclerView list) {
        return list.getChildAt(0).findViewById(R.id.search_item_iv);
    }

    @Test
    public void searchRowsShowOnlyTheirOwnServicesPictureAndSkills() throws Exception {
        service("13900000001", "上门保洁", 22.801, 108.3);
        // A service with no skills and no pictures, searched in the same list right after one that
        // has both.
        post("/SerServe/addServe", other("13900000002"), "title", "保洁找我", "life_bi", "8", "life_dou", "2", "lat", "22.9",
                "lng", "108.3", "skill_list", "", "img_list", "", "occupation_id", "1", "province", "广西省", "city", "南宁市");
        SearchServiceActivity screen = searchFrom(R.id.shouye_tv1);
        RecyclerView list = screen.findViewById(R.id.shouye_search_recyclerview);
        search(screen, "上门保洁");
        assertTrue(idleUntil(() -> list.getChildCount() == 1 && firstPicture(list).getDrawable() != null, 3000));
        search(screen, "保洁找我");
        assertTrue(idleUntil(() -> texts(screen).contains("保洁找我\n8\n2\n"), 3000));
        // After switching to the picture-less service, the row must show no picture, not the
        // previous one's.
        assertNull(firstPicture(list).getDrawable());
        search(screen, "上门保洁");
        // Searching the first service again must bring its skills back.
        assertTrue(texts(screen), idleUntil(() -> texts(screen).contains("上门保洁\n5\n0\n日常保洁\n做饭\n"), 3000));
    }

    @Test
    public void storeSearchRowShowsNoPictureOfAnotherStore() throws Exception {
        storeService("13900000001", "深度保洁", 22.801, 108.3);
        String t = other("13900000002");
        post("/SysStoreAuditMessage/addStoreAuditMessage", t, "name", "家电店", "category_id", "1");
        backend.approveShop(backend.userId("13900000002"));
        // The second store has no picture and no particulars, so its row reads 服务项目: with nothing
        // after.
        post("/SysStoreServe/addStoreServe", t, "name", "家电清洗", "serve_money", "20", "astrict_quantity", "3",
                "serve_img", "", "lat", "22.81", "lng", "108.3");
        SearchBusinessActivity screen = searchFrom(R.id.shouye_tv3);
        search(screen, "深度保洁");
        assertTrue(idleUntil(() -> screen.list.size() == 1 && firstPicture(screen.shouyeSearchRecyclerview).getDrawable() != null, 3000));
        search(screen, "家电清洗");
        assertTrue(idleUntil(() -> texts(screen).contains("家电清洗\n服务项目:\n￥20"), 3000));
        assertNull(firstPicture(screen.shouyeSearchRecyclerview).getDrawable());
    }

    @Test
    public void searchTradeIns() throws Exception {
        tradeIn("13900000001", "旧书一套", 20, 22.801, 108.3);
        String bike = tradeIn("13900000002", "儿童自行车", 50, 22.81, 108.3);
        SearchTradeInActivity screen = searchFrom(R.id.shouye_tv4);
        search(screen, "自行车");
        // The bike lies 0.01 degree north, about 1.1 km away, shown as 1.1km; 旧书一套 doesn't match.
        assertTrue(idleUntil(() -> texts(screen).contains("儿童自行车\n50\n1.1km"), 3000));
        assertEquals(1, screen.list.size());
        click(screen.shouyeSearchRecyclerview, 0);
        Intent next = next("ShouYeTradeInDetailActivity");
        assertEquals(bike, next.getStringExtra("id"));
        // nothing matches: an empty list
        search(screen, "钢琴");
        // A keyword with no match empties the list and removes the bike's row.
        assertTrue(idleUntil(() -> screen.list.isEmpty(), 3000));
        assertFalse(texts(screen).contains("儿童自行车"));
    }

    @Test
    public void expiredLoginLeadsBackToLogin() throws Exception {
        SearchServiceActivity screen = searchFrom(R.id.shouye_tv1);
        backend.expireTokens(String.valueOf(GsonLogin.DataBean.getUserID()));
        screen.findViewById(R.id.shouye_search_left).performClick();
        // Closing the region drawer sends a search, as in the first test; with the token expired,
        // it gets the re-login toast.
        popup(screen).findViewById(R.id.back).performClick();
        assertTrue(toast("请重新登录"));
        // Runs 1.5 s of looper time, after which the login screen must have started and the search
        // screen must be finishing.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        next("LoginActivity");
        assertTrue(screen.isFinishing());
    }
}
