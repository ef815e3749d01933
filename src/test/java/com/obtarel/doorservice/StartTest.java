/*
 * Checks which screen the splash, startActivity, starts next while the backend replacement from
 * AppTestBase is running. With no saved login it goes to login, and with a saved id the backend
 * knows it goes to the main screen. With an unknown id, or with the backend stopped, it goes to
 * login, and the stopped case shows a toast first. A saved login is three preference entries
 * written before the splash opens.
 */
package com.obtarel.doorservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obtarel.doorservice.util.ShareUtils;
import com.obtarel.doorservice.view.activity.login.LoginActivity;
import com.obtarel.doorservice.view.startActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    private String screenAfterSplash() {
        open(startActivity.class);
        Intent next = nextStarted(5000);
        // Null when the splash starts nothing within five seconds, so a stuck splash fails the
        // assertion instead of throwing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void withoutSavedLoginStartEndsOnLogin() {
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());
    }

    private static void saveLogin(String id) {
        ShareUtils.saveString(RuntimeEnvironment.getApplication(), "id", id);
        ShareUtils.saveString(RuntimeEnvironment.getApplication(), "token", "t");
        ShareUtils.saveString(RuntimeEnvironment.getApplication(), "tokenName", "satoken");
    }

    @Test
    public void savedLoginTheBackendKnowsEndsOnMain() throws Exception {
        saveLogin(signUp("13800000001", "abc12345"));
        assertEquals(MainActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void savedLoginTheBackendNoLongerKnowsEndsOnLogin() {
        saveLogin("4242");
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void unreachableBackendLeavesSplashWithNotice() throws Exception {
        saveLogin(signUp("13800000009", "abc12345"));
        // The stop comes after signUp: the user exists, but the splash's check can no longer reach
        // the backend.
        backend.stop();
        open(startActivity.class);
        assertTrue(idleUntil(() -> "获取用户信息失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(LoginActivity.class.getName(), nextStarted(2000).getComponent().getClassName());
    }
}
