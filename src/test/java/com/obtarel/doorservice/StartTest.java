package com.obtarel.doorservice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obtarel.doorservice.util.ShareUtils;
import com.obtarel.doorservice.view.activity.login.LoginActivity;
import com.obtarel.doorservice.view.startActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    private String screenAfterSplash() {
        open(startActivity.class);
        Intent next = nextStarted(5000);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void withoutSavedLoginStartEndsOnLogin() {
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void savedLoginTheBackendKnowsEndsOnMain() throws Exception {
        String id = signUp("13800000001", "abc12345");
        ShareUtils.saveString(RuntimeEnvironment.getApplication(), "id", id);
        ShareUtils.saveString(RuntimeEnvironment.getApplication(), "token", "t");
        ShareUtils.saveString(RuntimeEnvironment.getApplication(), "tokenName", "satoken");
        assertEquals(MainActivity.class.getName(), screenAfterSplash());
    }
}
