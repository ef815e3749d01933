package com.obtarel.doorservice.view.activity.gerenzhongxin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obtarel.doorservice.AppTestBase;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.ActivityUtil;
import com.obtarel.doorservice.bean.GsonLogin;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the personal-centre, wallet and VIP job tests share: a signed-in person on the 我的 tab. */
abstract class CentreTestBase extends AppTestBase {
    /**
     * PW is the login password of every test account; PAY the six-digit payment password.
     */
    static final String PW = "abc12345";
    static final String PAY = "123456";
    /**
     * The signed-in person's id, also the payer in topUp and vipMonth.
     */
    String me;
    MainActivity main;

    /** Logs in through the login screen, then opens the 我的 tab. */
    void signIn(String phone) throws Exception {
        me = logIn(phone, PW);
        openCentre();
    }

    /** The 我的 tab of the main screen the login led to (the newest one the app keeps). */
    void openCentre() throws Exception {
        // ActivityUtil keeps the live activities in a private field, read here by reflection.
        Field live = ActivityUtil.class.getDeclaredField("activities");
        live.setAccessible(true);
        // Every match overwrites main, so the last MainActivity in the list wins; with none, main
        // keeps its old value.
        for (Object a : (List<?>) live.get(ActivityUtil.getInstance())) if (a instanceof MainActivity) main = (MainActivity) a;
        click(main.findViewById(R.id.tv_gerenzhongxin));
    }

    /** Taps an entry of the personal centre and opens the screen it starts. */
    <T extends Activity> T fromCentre(int id) throws Exception {
        return tapAndOpen(main.findViewById(id));
    }

    static <T extends Activity> T tapAndOpen(View v) throws Exception {
        return open(tapIntent(v));
    }

    /** The intent of the screen a tap starts. */
    static Intent tapIntent(View v) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        click(v);
        return nextStarted(5000);
    }

    /** The intent of the next screen of this class the app starts, letting the clock run (others are passed over). */
    static Intent started(Class<? extends Activity> cls) {
        Intent[] i = new Intent[1];
        // Each round runs the looper 100 ms and takes one started intent; intents of other classes
        // are taken and lost. Null after 5 s.
        return idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i[0] != null && i[0].getComponent() != null && i[0].getComponent().getClassName().equals(cls.getName());
        }, 5000) ? i[0] : null;
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    static void click(View v) {
        v.performClick();
        idleUntil(() -> true, 100);
    }

    static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean toastShown(String text) {
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String token() {
        // The token the app holds after its own login.
        return GsonLogin.DataBean.TokenBean.getTokenValue();
    }

    /** A WeChat recharge order made with the app's session, then paid by the payment notify. */
    void topUp(int money) throws IOException {
        post("/PayThree/getPayInfoByWxAppPayBi", token(), "money", String.valueOf(money));
        // Pays the first pending order of me; an older unpaid order would be paid instead of this
        // one.
        backend.markPaid(backend.pendingOrders(me).get(0));
    }

    void setPayPassword() throws IOException {
        post("/SysUser/userPaymentCode", token(), "paymentCode", PAY);
    }

    /** A month of VIP paid from a recharged balance by a verified me: type 1 for me, 2 a gift to another. */
    void vipMonth(String to, String type) throws IOException {
        // 15 covers one month: the VIP tests pay one month from 100 and are left with 85.
        topUp(15);
        // A verified real name and a pay password are both needed before VIP can be bought.
        backend.verifyRealName(me, "张三");
        setPayPassword();
        post("/SysVipPayafeeRule/userTopUpRechargeVIP", token(), "friend_id", to, "password", PAY, "quantity", "1", "type", type);
    }
}
