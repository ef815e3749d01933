/*
 * Robolectric tests of the main screen's home tab and its bottom bar: switching tabs, the
 * unread-message badge, banner clicks, map markers for providers and demands, the store and
 * trade-in lists, and the location-settings dialog. Each test seeds accounts and listings at a
 * small latitude step from the fix it delivers, then waits with idleUntil for the asynchronous
 * loads. After that it checks the shown views and the intent that each click starts. Expected
 * distances follow from latitude alone: 0.001° north is about 111 m and 0.01° is about 1.1 km.
 */
package com.obtarel.doorservice.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.util.IMUtils;
import com.obtarel.doorservice.view.activity.shouye.HomeTestBase;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The h1200dp qualifier gives a very tall screen, so RecyclerView rows and ViewPager pages are
 * laid out as children that getChildAt can reach.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeJobsTest extends HomeTestBase {

    /** My main screen with the home tab located at (22.8, 108.3). */
    private ShouYeFragment located(MainActivity main) {
        // Takes fragment 0 as the home tab, so this relies on the home fragment being the first
        // one added to the manager.
        ShouYeFragment home = (ShouYeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Every listing in these tests sits at 22.801 or 22.81 with the same longitude, which is
        // 111m or 1.1km from this fix.
        deliverLocation(home, 22.8, 108.3);
        return home;
    }

    /**
     * The map's info window for a marker is expected to be a plain TextView holding the distance
     * label, for example "111m". Any other view type makes this cast throw.
     */
    private static String infoWindow(TencentMap map, Marker marker) {
        return ((TextView) map.getInfoWindow(marker)).getText().toString();
    }

    @Test
    public void fiveTabsSwitch() throws Exception {
        // The tabs and pages arrays are index-aligned. The last tap goes back to home, so the
        // final colour check sees the home label as selected.
        MainActivity main = home("13800000001");
        int[] tabs = {R.id.tv_faxian, R.id.img_fabu, R.id.tv_xiaoxi, R.id.tv_gerenzhongxin, R.id.tv_shouye};
        Class<?>[] pages = {FaXianFragment.class, FaBuFragment.class, XiaoXiFragment.class, GeRenZhongXinFragment.class,
                ShouYeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            List<Class<?>> shown = new ArrayList<>();
            // Switching tabs only hides the other fragments and leaves them in the manager, so
            // only fragments that are not hidden are collected. The list comparison fails on a
            // wrong class and on a second visible fragment.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden()) shown.add(f.getClass());
            assertEquals(Arrays.asList(pages[i]), shown);
        }
        assertEquals(main.getResources().getColor(R.color.green), ((TextView) main.findViewById(R.id.tv_shouye)).getCurrentTextColor());
    }

    @Test
    public void messagesTabCountsUnread() throws Exception {
        // A second account is registered and logged in through the backend, only to obtain its IM
        // token.
        signUp("13900000001", PW);
        String ryB = JSON.parseObject(post("/SysUser/appUserLoginPW", null, "phone", "13900000001", "pw", PW))
                .getJSONObject("data").getString("ry_token");
        MainActivity main = home("13800000001");
        TextView badge = main.findViewById(R.id.nored_message);
        // With no unread messages the badge is gone rather than showing zero.
        assertEquals(View.GONE, badge.getVisibility());
        // B writes twice from their phone; then my phone's IM connection comes back
        RongIMClient.connect(ryB, new RongIMClient.ConnectCallback() {
            public void onSuccess(String id) {
            }

            public void onError(RongIMClient.ErrorCode e) {
            }

            public void onTokenIncorrect() {
            }
        });
        for (String text : new String[]{"你好", "在吗"}) {
            // Each message goes to the signed-in user's ID as a private conversation, so two texts
            // should make the badge read "2".
            RongIM.getInstance().sendMessage(Message.obtain(String.valueOf(GsonLogin.DataBean.getUserID()),
                    Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)), null, null, null);
        }
        // The unread count reaches the badge only after this user's own IM connection is
        // re-established, within the 2000 ms wait below.
        IMUtils.connectIM();
        assertTrue(idleUntil(() -> badge.getVisibility() == View.VISIBLE, 2000));
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void bannersOpenByTheirType() throws Exception {
        // The array index doubles as the banner type. Indices 0 and 1 are fixed ids for the
        // platform adverts, and types 2 to 5 point at a service, a demand, a store service and a
        // trade-in created here.
        String[] ids = {"1", "2", service("13900000001", "上门保洁", 22.801, 108.301),
                demand("13900000002", "帮忙搬家", 22.802, 108.302), storeService("13900000003", "深度保洁", 22.803, 108.303),
                tradeIn("13900000004", "旧书一套", 0, 22.804, 108.304)};
        // Only types 2 to 5 are added here, yet the pager must hold six pages, so the two platform
        // adverts have to come from the backend already.
        for (int type = 2; type <= 5; type++) backend.addBanner(type, Integer.parseInt(ids[type]));
        ShouYeFragment home = located(home("13800000001"));
        // The banner's first child is its ViewPager.
        ViewPager pages = (ViewPager) home.shouyeBanner.getChildAt(0);
        assertTrue(idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 6, 3000));
        // By default a ViewPager creates only the pages next to the current one. A limit of 6
        // makes all six exist, so getChildAt(i) works for every i below.
        pages.setOffscreenPageLimit(6);
        // Waits for the first page's image to load, so the pages are ready to be clicked.
        assertTrue(idleUntil(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null, 3000));
        String[] screens = {"PingTaiGuangGaoActivity", "PingTaiGuangGaoActivity", "ServiceManActivity", "XuQiuManActivity",
                "ShouYeDetailActivity", "ShouYeTradeInDetailActivity"};
        // Index-aligned with screens and ids: the click on page i must start screens[i] with
        // ids[i] under extra keys[i].
        String[] keys = {"bannerid", "bannerid", "fuwu", "fuwu", "shangid", "id"};
        Intent advert = null;
        for (int i = 0; i < 6; i++) {
            pages.getChildAt(i).performClick();
            Intent next = next(screens[i]);
            assertEquals(ids[i], next.getStringExtra(keys[i]));
            // Keeps the first advert's intent so it can be opened after the loop.
            if (i == 0) advert = next;
        }
        // the platform advert reads its text
        android.app.Activity page = open(advert);
        assertTrue(idleUntil(() -> texts(page).contains("生活帮上线啦"), 3000));
    }

    @Test
    public void mapShowsNearbyProvidersAndOpensOne() throws Exception {
        // The near provider is 0.001° north, about 111m away. The second is 0.01° north and should
        // be labelled 1.1km.
        String near = service("13900000001", "上门保洁", 22.801, 108.3);
        service("13900000002", "家电维修", 22.81, 108.3);
        ShouYeFragment home = located(home("13800000001"));
        TencentMap map = home.tencentMap;
        // my marker with its accuracy circle, and a marker a provider with the distance
        assertTrue(idleUntil(() -> map.getMarkers().size() == 3, 5000));
        assertEquals(1, map.getCircles().size());
        // The two provider markers may come in either order, so their labels are compared as a
        // set.
        List<String> distances = Arrays.asList(infoWindow(map, map.getMarkers().get(1)), infoWindow(map, map.getMarkers().get(2)));
        assertTrue(distances.containsAll(Arrays.asList("111m", "1.1km")));
        // a new fix: fresh provider markers in place of the old
        deliverLocation(home, 22.8, 108.3);
        assertTrue(idleUntil(() -> map.getMarkers().size() == 3, 5000));
        Marker first = map.getMarkers().get(1);
        // Clicks whichever provider marker is labelled 111m, which should open the near provider.
        map.performMarkerClick("111m".equals(infoWindow(map, first)) ? first : map.getMarkers().get(2));
        Intent next = next("ServiceManActivity");
        assertEquals(near, next.getStringExtra("fuwu"));
        // The lat extra equals the delivered fix's latitude (22.8), not the provider's 22.801.
        assertEquals("22.8", next.getStringExtra("lat"));
    }

    @Test
    public void demandTabShowsNearbyDemandsOnTheMap() throws Exception {
        String need = demand("13900000001", "帮忙搬家", 22.801, 108.3);
        String other = demand("13900000002", "上门做饭", 22.802, 108.3);
        MainActivity main = home("13800000001");
        // The demand tab is chosen before the fix arrives, so the markers that load are demands
        // and not providers.
        tap(main.findViewById(R.id.shouye_tv2));
        ShouYeFragment home = located(main);
        TencentMap map = home.tencentMap;
        assertTrue(idleUntil(() -> map.getMarkers().size() == 3, 5000));
        // a new fix: fresh demand markers in place of the old
        Marker old = map.getMarkers().get(1);
        deliverLocation(home, 22.8, 108.3);
        assertTrue(idleUntil(() -> map.getMarkers().size() == 3 && !map.getMarkers().contains(old), 5000));
        List<String> opened = new ArrayList<>();
        // Indices 1 and 2 are taken as the two demand markers, with index 0 as the user's own
        // marker. Their order is not assumed, so the collected ids are compared as a set.
        for (Marker m : map.getMarkers().subList(1, 3)) {
            map.performMarkerClick(m);
            Intent next = next("XuQiuManActivity");
            opened.add(next.getStringExtra("fuwu"));
        }
        assertTrue(opened.containsAll(Arrays.asList(need, other)));
    }

    @Test
    public void homeAsksNothingMoreWithLocationAllowedOnlyWhileInUse() throws Exception {
        MainActivity main = home("13800000001");
        // since Android 10 a person may allow location only while the app is in use
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        tap(main.findViewById(R.id.shouye_tv1));
        // The home tab must not ask for any permission when background location is missing.
        assertEquals(null, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void storeTabListsRecommendedStores() throws Exception {
        String store = storeService("13900000001", "深度保洁", 22.801, 108.3);
        storeService("13900000002", "家电清洗", 22.81, 108.3);
        MainActivity main = home("13800000001");
        // The fix comes before switching tabs, so the store list is loaded with known distances.
        located(main);
        tap(main.findViewById(R.id.shouye_tv3));
        // texts joins the visible texts with newlines. The expected run is the first row in full,
        // with distance 111m, then the start of the second row, so the nearer store must be listed
        // first.
        assertTrue(idleUntil(() -> texts(main).contains("深度保洁\n服务项目:全屋清洁\n￥30\n111m\n家电清洗"), 3000));
        ((RecyclerView) main.findViewById(R.id.shouye_recyclerview)).getChildAt(0).performClick();
        Intent next = next("ShouYeDetailActivity");
        assertEquals(store, next.getStringExtra("shangid"));
        // The distance extra is the metre count without a unit, "111" instead of the label "111m".
        assertEquals("111", next.getStringExtra("distance"));
    }

    @Test
    public void tradeInTabListsNearbyGoods() throws Exception {
        String book = tradeIn("13900000001", "旧书一套", 20, 22.801, 108.3);
        tradeIn("13900000002", "儿童自行车", 50, 22.81, 108.3);
        MainActivity main = home("13800000001");
        located(main);
        tap(main.findViewById(R.id.shouye_tv4));
        // The two rows show name, price and distance, nearest first, with the 1.1km row second.
        assertTrue(idleUntil(() -> texts(main).contains("旧书一套\n20\n111m\n儿童自行车\n50\n1.1km"), 3000));
        ((RecyclerView) main.findViewById(R.id.shouye_recyclerview2)).getChildAt(0).performClick();
        Intent next = next("ShouYeTradeInDetailActivity");
        assertEquals(book, next.getStringExtra("id"));
    }

    @Test
    public void noFixWithGpsOffAsksToOpenLocationSettings() throws Exception {
        MainActivity main = home("13800000001");
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // Both GPS and network providers are turned off, so the failed fix should lead to the
        // settings prompt.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ((ShouYeFragment) main.getSupportFragmentManager().getFragments().get(0))
                .onLocationChanged(null, TencentLocation.ERROR_NETWORK, "no fix");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("为获取更好的附近服务，请开启GPS定位", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button must start the system location-source settings, seen within
        // 1000 ms.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(1000).getAction());
    }
}
