/*
 * Checks how the app ends a session and how it handles the settings and security screens, against
 * the test backend under Robolectric. Tests log in through the base class and then expire tokens
 * or sign in a second time on the backend. They tap through the screens with click(Activity, int),
 * which idles the main looper after each tap. started drains the started-activity queue until it
 * sees the wanted class, passes over other pages, and opens it. savedLoginCleared reads the stored
 * token and id through ShareUtils and is the common proof that the saved login was cleared.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.AppTestBase;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.util.ShareUtils;
import com.obtarel.doorservice.view.activity.login.LoginActivity;
import com.obtarel.doorservice.view.startActivity;
import com.tencent.map.geolocation.TencentLocationListener;

import java.lang.reflect.Field;
import java.time.Duration;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7-13: the session ending (expired, signed in elsewhere, logged out, back key), settings and security. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestBase {

    private static boolean toastShown(String text) {
        // Waits up to 5 s of looper progress for the latest toast to equal the text.
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** A tap; ButterKnife takes the next one only once the main looper has run. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen of this class the app starts next (passing over system pages it opens meanwhile), opened. */
    private static <T extends Activity> T started(Class<T> cls) throws Exception {
        // A one-slot array, because the lambda can only write to an effectively final variable.
        Intent[] next = new Intent[1];
        assertTrue(cls.getSimpleName(), idleUntil(() -> {
            Intent i;
            // Every queued intent is taken from the queue; a later match replaces an earlier one,
            // so the last start of the class is the one opened.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents with no component are passed over.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) next[0] = i;
            }
            return next[0] != null;
        }, 5000));
        return open(next[0]);
    }

    private MainActivity main() {
        // mainScreen is inherited from AppTestBase.
        return mainScreen;
    }

    private static boolean savedLoginCleared() {
        // The empty default makes a missing key count as cleared.
        return ShareUtils.getString(RuntimeEnvironment.getApplication(), "token", "").isEmpty()
                && ShareUtils.getString(RuntimeEnvironment.getApplication(), "id", "").isEmpty();
    }

    /** The 1.5 s the app waits after "请重新登录". */
    private static void waitOutNotice() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private SheZhiActivity openSettings() throws Exception {
        MainActivity main = main();
        click(main, R.id.tv_gerenzhongxin);
        click(main, R.id.relative_shezhi);
        // Settings is reached through the personal-centre tab, as a person would reach it.
        return started(SheZhiActivity.class);
    }

    private void logInAgain(String phone, String password, boolean works) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // The same reflection as at login: the private listener gets the fixed location before the
        // request.
        Field listener = LoginActivity.class.getDeclaredField("mLocationListener");
        listener.setAccessible(true);
        deliverLocation((TencentLocationListener) listener.get(login), 22.8, 108.3);
        ((TextView) login.findViewById(R.id.ed_shuru_shoujihao)).setText(phone);
        ((TextView) login.findViewById(R.id.ed_shuru_mima)).setText(password);
        click(login, R.id.btn_denglu);
        // works decides which toast proves the outcome.
        assertTrue(toastShown(works ? "登录成功" : "密码错误"));
    }

    @Test
    public void expiredSessionAtStartGoesBackToLogin() throws Exception {
        String id = signUp("13900000001", "abc12345");
        // The login goes straight to the endpoint, which gives a token without using the login
        // screen.
        String token = JSON.parseObject(post("/SysUser/appUserLoginPW", null, "lat", "22.8", "lng", "108.3",
                "phone", "13900000001", "pw", "abc12345")).getJSONObject("data").getJSONObject("token").getString("tokenValue");
        // The id, token and token name are saved the way a logged-in app keeps them, so the start
        // screen goes on to the main screen.
        ShareUtils.saveString(RuntimeEnvironment.getApplication(), "id", id);
        ShareUtils.saveString(RuntimeEnvironment.getApplication(), "token", token);
        ShareUtils.saveString(RuntimeEnvironment.getApplication(), "tokenName", "satoken");
        // The token expires after it is saved, so it looks valid until the backend is asked.
        backend.expireTokens(id);
        open(startActivity.class);
        started(MainActivity.class);
        assertTrue(toastShown("请重新登录"));
        waitOutNotice();
        // After the notice delay the login screen follows, and the saved login must be cleared.
        started(LoginActivity.class);
        assertTrue(savedLoginCleared());
    }

    @Test
    public void expiredSessionInPersonalCentreGoesBackToLogin() throws Exception {
        backend.expireTokens(logIn("13900000002", "abc12345"));
        MainActivity main = main();
        click(main, R.id.tv_gerenzhongxin);
        assertTrue(toastShown("请重新登录"));
        waitOutNotice();
        started(LoginActivity.class);
        assertTrue(savedLoginCleared());
        // The main screen also finishes when it sends the person to login.
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredSessionNoticeOutlivesTheClosedMainScreen() throws Exception {
        backend.expireTokens(logIn("13900000011", "abc12345"));
        MainActivity main = main();
        click(main, R.id.tv_gerenzhongxin);
        assertTrue(toastShown("请重新登录"));
        // the system closes the main screen within the notice's 1.5 s
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        // Pause, stop and destroy run through Instrumentation, so the activity's own lifecycle
        // callbacks run; the saved login must still be cleared after the delay.
        i.callActivityOnPause(main);
        i.callActivityOnStop(main);
        i.callActivityOnDestroy(main);
        waitOutNotice();
        assertTrue(savedLoginCleared());
    }

    @Test
    public void signedInElsewhereLogsOut() throws Exception {
        logIn("13900000003", "abc12345");
        MainActivity main = main();
        // the same account signs in on another phone, whose IM connection takes over
        String other = JSON.parseObject(post("/SysUser/appUserLoginPW", null, "lat", "22.8", "lng", "108.3",
                "phone", "13900000003", "pw", "abc12345")).getJSONObject("data").getString("ry_token");
        // The callbacks are empty; the test reads the outcome from the dialog and from the
        // connection status.
        RongIMClient.connect(other, new RongIMClient.ConnectCallback() {
            public void onSuccess(String userId) {
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            public void onTokenIncorrect() {
            }
        });
        // One idle lets the main screen show its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("BusinessDialog");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        // iknow sends the person to the login screen.
        dialog.getView().findViewById(R.id.iknow).performClick();
        started(LoginActivity.class);
        assertTrue(savedLoginCleared());
        assertTrue(main.isFinishing());
        // The IM connection ends up disconnected.
        assertEquals(ConnectionStatus.DISCONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
    }

    @Test
    public void logOutFromSettings() throws Exception {
        logIn("13900000004", "abc12345");
        // The token is read before logging out so the backend can be asked about it afterwards.
        String token = ShareUtils.getString(RuntimeEnvironment.getApplication(), "token", "");
        SheZhiActivity settings = openSettings();
        click(settings, R.id.tv_tuichudenglu);
        assertTrue(settings.isFinishing());
        assertTrue(savedLoginCleared());
        started(LoginActivity.class);
        assertTrue(toastShown("已退出登录"));
        // The old token now gets code 401, so logging out also ended the session on the backend.
        assertEquals(401, JSON.parseObject(post("/SysUser/findUserMessage", token)).getIntValue("code"));
    }

    @Test
    public void logOutWhenTheSessionHasAlreadyEnded() throws Exception {
        backend.expireTokens(logIn("13900000012", "abc12345"));
        // Opened directly; logging out must still reach login and clear the saved data even though
        // the backend refuses the token.
        SheZhiActivity settings = open(SheZhiActivity.class);
        click(settings, R.id.tv_tuichudenglu);
        started(LoginActivity.class);
        assertTrue(savedLoginCleared());
    }

    @Test
    public void accountSecurityLeadsToItsThreeScreens() throws Exception {
        logIn("13900000005", "abc12345");
        click(openSettings(), R.id.relative_zhanghaoanquan);
        // Each entry starts its own screen, and the taps stay on the same security screen.
        ZhangHaoAnQuanActivity security = started(ZhangHaoAnQuanActivity.class);
        assertTrue(texts(security).contains("账号安全"));
        click(security, R.id.relative_xiugaidenglumima);
        started(XiuGaiDengLuMiMaActivity.class);
        click(security, R.id.relative_wangjizhifumima);
        started(WangJiZhiFuMiMaActivity.class);
        click(security, R.id.relative_xiugaishoujihao);
        started(XiuGaiShouJiHaoActivity.class);
    }

    @Test
    public void changeLoginPassword() throws Exception {
        logIn("13900000006", "abc12345");
        XiuGaiDengLuMiMaActivity screen = open(XiuGaiDengLuMiMaActivity.class);
        screen.edYuandenglumima.setText("abc12345");
        screen.edXindenglumima.setText("new12345");
        // The confirmation differs by one character, and the screen catches the mismatch itself.
        screen.edQuerenXinmima.setText("new1234");
        click(screen, R.id.btn_queding);
        assertEquals("两次新密码不一致", ShadowToast.getTextOfLatestToast());
        screen.edYuandenglumima.setText("wrong");
        screen.edQuerenXinmima.setText("new12345");
        click(screen, R.id.btn_queding);
        // A condition that is never true waits out 500 ms of looper time, as no toast is expected
        // here.
        idleUntil(() -> false, 500);
        assertFalse(screen.isFinishing()); // a wrong old password is only logged
        screen.edYuandenglumima.setText("abc12345");
        click(screen, R.id.btn_queding);
        assertTrue(toastShown("修改成功"));
        assertTrue(screen.isFinishing());
        // The old password now fails and the new one works.
        logInAgain("13900000006", "abc12345", false);
        logInAgain("13900000006", "new12345", true);
    }

    @Test
    public void changeBoundPhoneNumber() throws Exception {
        logIn("13900000007", "abc12345");
        signUp("13900000008", "other123");
        XiuGaiShouJiHaoActivity screen = open(XiuGaiShouJiHaoActivity.class);
        // Ten digits, one short, so the number check fails.
        screen.edShoujihao.setText("1390000000");
        click(screen, R.id.tv_huoqu_yanzhengma);
        assertEquals("请检查输入的手机号", ShadowToast.getTextOfLatestToast());
        screen.edShoujihao.setText("13900000008");
        click(screen, R.id.tv_huoqu_yanzhengma);
        // A number that is already registered is refused when a code is requested.
        assertTrue(toastShown("该手机号已注册"));
        screen.edShoujihao.setText("13900000009");
        click(screen, R.id.btn_queding);
        // Without a code, the confirm button stops at the form check.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_huoqu_yanzhengma);
        assertTrue(toastShown("验证码已发送"));
        // smsCode reads the code the backend sent to this number.
        screen.edShuruYanzhengma.setText(backend.smsCode("13900000009"));
        click(screen, R.id.btn_queding);
        assertTrue(toastShown("手机号修改成功"));
        assertTrue(screen.isFinishing());
        // Logs in with the new number and the unchanged password.
        logInAgain("13900000009", "abc12345", true);
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        logIn("13900000010", "abc12345");
        MainActivity main = main();
        // The first back press only warns; a second press right after it finishes the main screen
        // and leaves IM disconnected.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertEquals(ConnectionStatus.DISCONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
    }
}
