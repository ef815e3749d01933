package com.obtarel.doorservice.view.activity.shouye;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obtarel.doorservice.AppTestBase;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.base.ActivityUtil;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** What the home, search and detail job tests share: other people's items, my money, the main screen. */
public abstract class HomeTestBase extends AppTestBase {
    /**
     * The one password used to sign up and log in everyone in these tests.
     */
    protected static final String PW = "abc12345";

    // a normal permission, granted at install
    @Before
    public void grantNetworkState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    // runs what the last click queued: ButterKnife re-enables clicks (a static flag) from the main looper
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A verified user signed in on another phone; returns the session token. */
    protected String other(String phone) throws Exception {
        // The real name is verified before logging in, so the token returned belongs to a verified
        // user.
        backend.verifyRealName(signUp(phone, PW), "张三");
        return JSON.parseObject(post("/SysUser/appUserLoginPW", null, "phone", phone, "pw", PW))
                .getJSONObject("data").getJSONObject("token").getString("tokenValue");
    }

    /** Another person (t), with no photo of their own, publishes fields (IMG: an uploaded picture); returns the new id. */
    private String publish(String t, String path, String list, String... fields) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 PNG as the upload; PNG ignores the quality value of 100.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "a.png",
                RequestBody.create(MediaType.parse("image/png"), png.toByteArray())).build();
        String img;
        // The multipart upload goes through OkHttp directly and carries the session in the
        // "satoken" header.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(HttpNet.host + "/upload/image")
                .header("satoken", t).post(body).build()).execute()) {
            img = JSON.parseObject(r.body().string()).getString("data");
        }
        // Every publisher gets sex 1, age 20; the 18-25 age filter in SearchJobsTest keeps these
        // and drops the age-40 ones.
        post("/SysUser/updateUserMessage", t, "sex", "1", "age", "20", "education", "1");
        // Only values (odd indices) are rewritten: "IMG,IMG" becomes the uploaded path twice, and
        // the keys stay as they are.
        for (int i = 1; i < fields.length; i += 2) fields[i] = fields[i].replace("IMG", img);
        post(path, t, fields);
        JSONArray rows = JSON.parseObject(post(list, t, "lat", "0", "lng", "0")).getJSONArray("data");
        int id = 0;
        // The new id is taken as the largest id listed, so ids must grow; an empty list yields
        // "0".
        for (int i = 0; i < rows.size(); i++) id = Math.max(id, rows.getJSONObject(i).getIntValue("id"));
        return "" + id;
    }

    protected String service(String phone, String title, double lat, double lng) throws Exception {
        return publish(other(phone), "/SerServe/addServe", "/SerServe/findNearbyServeUser", "title", title, "life_bi", "5",
                "life_dou", "0", "lat", "" + lat, "lng", "" + lng, "skill_list", "日常保洁,做饭", "img_list", "IMG",
                "occupation_id", "1", "province", "广西省", "city", "南宁市", "area", "青秀区", "remark", "自带工具");
    }

    protected String demand(String phone, String title, double lat, double lng) throws Exception {
        return publish(other(phone), "/SerDemand/addDemand", "/SerDemand/findNearbyDemand", "title", title, "life_bi", "0",
                "life_dou", "0", "lat", "" + lat, "lng", "" + lng, "skill_list", "搬家", "img_list", "IMG",
                "occupation_id", "3", "province", "广西省", "city", "南宁市", "area", "青秀区", "address", "民族大道1号");
    }

    /** A merchant, whose shop the admin approves, publishes a store service (30 生活币, 3 at most). */
    protected String storeService(String phone, String name, double lat, double lng) throws Exception {
        String t = other(phone);
        post("/SysStoreAuditMessage/addStoreAuditMessage", t, "name", name + "店", "category_id", "1");
        backend.approveShop(backend.userId(phone));
        return publish(t, "/SysStoreServe/addStoreServe", "/SysStoreServe/storeRecommendList", "name", name,
                "serve_money", "30", "astrict_quantity", "3", "serve_img", "IMG", "lat", "" + lat, "lng", "" + lng,
                "contact_number", "0771-1234567", "serve_particulars", "全屋清洁", "store_brief", "十年老店",
                "address", "民族大道8号");
    }

    protected String tradeIn(String phone, String name, int price, double lat, double lng) throws Exception {
        // ext2 carries latitude and ext1 longitude, the same order TradeInJobsTest publishes with.
        return publish(other(phone), "/SysBarter/add", "/SysBarter/getBarterList", "name", name, "price", "" + price,
                "img", "IMG", "details_img", "IMG,IMG", "content", "九成新", "ext2", "" + lat, "ext1", "" + lng);
    }

    /** Logs in through the login screen; the main screen it opened (what that asks the system for is let go). */
    protected MainActivity home(String phone) throws Exception {
        logIn(phone, PW);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Field f = ActivityUtil.class.getDeclaredField("activities");
        f.setAccessible(true);
        // ActivityUtil's private list of live screens; its last entry is the newest, which must be
        // MainActivity or the cast fails.
        List<?> live = (List<?>) f.get(ActivityUtil.getInstance());
        return (MainActivity) live.get(live.size() - 1);
    }

    /** My real name verified and a paid recharge of money 生活币; returns my session token. */
    protected String funded(String phone, int money) throws Exception {
        // The token of whoever is logged in, so home() must have run first.
        String t = GsonLogin.DataBean.TokenBean.getTokenValue();
        backend.verifyRealName(backend.userId(phone), "李四");
        post("/PayThree/getPayInfoByWxAppPayBi", t, "money", "" + money);
        // Marks the first pending order paid, which must be the recharge just requested.
        backend.markPaid(backend.pendingOrders(backend.userId(phone)).get(0));
        return t;
    }

    protected static View popup(Activity activity) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The view added last to the window manager is the popup just shown.
        return views.get(views.size() - 1);
    }

    /** The next screen started, which must be the one named. */
    protected static Intent next(String screen) {
        Intent next = nextStarted(3000);
        // Only the short name is compared, e.g. ".shouye.ServiceManActivity" becomes
        // "ServiceManActivity"; no started screen compares as null and fails.
        assertEquals(screen, next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return next;
    }

    protected static boolean toast(String text) {
        // Only the latest toast counts; true once its text matches within 3 s.
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 3000);
    }

    // a click, then the main looper runs (ButterKnife takes one click at a time)
    protected static void tap(View view) {
        view.performClick();
        idleUntil(() -> false, 50);
    }
}
