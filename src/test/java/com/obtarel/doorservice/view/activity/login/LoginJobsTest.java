package com.obtarel.doorservice.view.activity.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obtarel.doorservice.AppTestBase;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTestBase {

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        String id = signUp("13800000002", "abc12345");
        LoginActivity login = open(LoginActivity.class);
        deliverLocation(login.mLocationListener, 22.8, 108.3);
        login.edShuruShoujihao.setText("13800000002");
        login.edShuruMima.setText("abc12345");
        login.findViewById(R.id.btn_denglu).performClick();
        Intent next = nextStarted(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, String.valueOf(GsonLogin.DataBean.getUserID()));

    }
}
