package com.obtarel.doorservice.view.activity.mypush;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.AppTestBase;
import com.obtarel.doorservice.bean.GsonLogin;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the order tests share: the other party acting from their own phone, and tapping what a person sees. */
abstract class OrderTestBase extends AppTestBase {
    /**
     * Every member shares the login password PW and the payment password PAY. Orders are placed
     * with PAY as their code.
     */
    static final String PW = "abc12345", PAY = "123456";

    /** A user signed up, verified, with a payment password and bi 生活币 recharged and paid; returns their token. */
    String member(String phone, int bi) throws IOException {
        String id = signUp(phone, PW);
        backend.verifyRealName(id, "张三");
        String token = JSON.parseObject(post("/SysUser/appUserLoginPW", null, "phone", phone, "pw", PW))
                .getJSONObject("data").getJSONObject("token").getString("tokenValue");
        post("/SysUser/userPaymentCode", token, "paymentCode", PAY);
        if (bi > 0) {
            post("/PayThree/getPayInfoByWxAppPayBi", token, "money", String.valueOf(bi));
            // A fresh user's only pending order is the recharge just made, so index 0 is that
            // order. Marking it paid credits the bi.
            backend.markPaid(backend.pendingOrders(id).get(0));
        }
        return token;
    }

    /** Logs the app in as a member (see member); returns the app's token for the person's other device. */
    String appMember(String phone, int bi) throws Exception {
        // The token member returns is dropped. The app's own login makes a new one, which is read
        // back from the app's login data.
        member(phone, bi);
        logIn(phone, PW);
        return GsonLogin.DataBean.TokenBean.getTokenValue();
    }

    /** Logs the app in as another member, past what the last screens started. */
    void switchTo(String phone) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above drains every started activity, so the next openNext or nextStarted sees
        // only what this login starts.
        logIn(phone, PW);
    }

    static <T extends Activity> T openNext() throws ClassNotFoundException {
        return open(nextStarted(5000));
    }

    /**
     * Only the latest toast is compared, so a later toast hides an earlier one.
     */
    static boolean toasted(String text) {
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** The texts a person sees in a part of a screen (a list, a tab's page), in order. */
    static String texts(View v) {
        // A hidden view adds nothing, and neither do any of its children.
        if (v.getVisibility() != View.VISIBLE) return "";
        boolean text = v instanceof TextView && ((TextView) v).length() > 0;
        // Each text ends in "\n", so a check like contains("A\nB") also proves that A comes right
        // before B.
        StringBuilder sb = new StringBuilder(text ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static boolean shows(View v, String text) {
        return idleUntil(() -> texts(v).contains(text), 5000);
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** After two quick tab taps: the list shows {@code shown} without {@code gone}, and the first tab's late answer adds nothing. */
    static void showsOnly(View list, String shown, String gone) {
        assertTrue(idleUntil(() -> texts(list).contains(shown) && !texts(list).contains(gone), 5000));
        // The condition never holds, so this always waits the full 1000 ms.
        idleUntil(() -> false, 1000); // the first tab's answer comes back meanwhile
        assertFalse(texts(list).contains(gone));
    }

    /** A tap on a view; the looper runs after it, as between a person's taps (ButterKnife ignores taps in one frame). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's fragment of that class, once it is there. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // The array carries the match out of the lambda, which can only capture effectively final
        // locals.
        Object[] f = new Object[1];
        idleUntil(() -> (f[0] = a.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance)
                .findFirst().orElse(null)) != null, 5000);
        // If no fragment came within 5000 ms, this returns null.
        return cls.cast(f[0]);
    }

    /** Taps what shows the text (once it shows), as a person's finger would: its nearest clickable view. */
    static void tap(View root, String text) {
        // The result is not checked. If the text never shows, find returns null and the next lines
        // throw.
        shows(root, text);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped, so a tap never lands on a view a person can't see.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Unlike shows, this needs the whole text to match. The first match in depth-first order
        // wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
