/*
 * Drives the sign-in flows against the test backend: password and SMS login, registration,
 * password reset and real-name verification. Most tests open LoginActivity through located(),
 * which feeds a location fix, because login will not go on without one. click() runs the main
 * looper after every tap. Success is judged by the next started activity, the latest toast, the
 * user id held in GsonLogin.DataBean, and whether the screen is finishing. fillRealName()
 * completes the real-name form through the region screen and the picture picker, so the submit
 * reaches the backend.
 */
package com.obtarel.doorservice.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obtarel.doorservice.AppTestBase;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.cityActivity;
import com.tencent.map.geolocation.TencentLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2-6: log in with a password or an SMS code, register, reset the password, verify the real name. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTestBase {

    /**
     * Waits up to 5000 for the latest toast to have exactly this text; toasts that appear at once
     * are read straight from ShadowToast instead.
     */
    private static boolean toastShown(String text) {
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** A tap; ButterKnife takes the next one only once the main looper has run. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when no activity was started, so both assertNull and class-name comparisons
     * work.
     */
    private static String name(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private LoginActivity located() {
        // Delivers a fix of 22.8, 108.3 through the screen's own listener; login needs a fix
        // before it checks credentials, as wrongPasswordOrNoLocationStaysOnLogin shows.
        LoginActivity login = open(LoginActivity.class);
        deliverLocation(login.mLocationListener, 22.8, 108.3);
        return login;
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        String id = signUp("13800000002", "abc12345");
        LoginActivity login = located();
        login.edShuruShoujihao.setText("13800000002");
        login.edShuruMima.setText("abc12345");
        click(login, R.id.btn_denglu);
        assertEquals(MainActivity.class.getName(), name(nextStarted(5000)));
        // The signed-in id is kept in static state on GsonLogin.DataBean.
        assertEquals(id, String.valueOf(GsonLogin.DataBean.getUserID()));
        assertTrue(toastShown("登录成功"));
    }

    @Test
    public void logInWithLocationAllowedOnlyWhileInUse() throws Exception {
        signUp("13800000009", "abc12345");
        // Only background location is denied, and login still succeeds with foreground access.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LoginActivity login = located();
        login.edShuruShoujihao.setText("13800000009");
        login.edShuruMima.setText("abc12345");
        click(login, R.id.btn_denglu);
        assertEquals(MainActivity.class.getName(), name(nextStarted(5000)));
    }

    @Test
    public void wrongPasswordOrNoLocationStaysOnLogin() throws Exception {
        signUp("13800000003", "abc12345");
        LoginActivity login = open(LoginActivity.class);
        login.edShuruShoujihao.setText("13800000003");
        login.edShuruMima.setText("abc12345");
        click(login, R.id.btn_denglu);
        // Without a fix the toast appears straight away, so it is read without waiting.
        assertEquals("获取位置失败,请开启位置权限,检查网络状态", ShadowToast.getTextOfLatestToast());
        deliverLocation(login.mLocationListener, 22.8, 108.3);
        login.edShuruMima.setText("wrong");
        click(login, R.id.btn_denglu);
        assertTrue(toastShown("密码错误"));
        // A wrong password starts no activity.
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
    }

    @Test
    public void locationOffAsksToTurnItOn() {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both the GPS and network providers off, tapping login shows a dialog whose positive
        // button opens the system location settings.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.btn_denglu);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开启GPS位置信息", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(1000).getAction());
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        String id = signUp("13800000004", "abc12345");
        LoginActivity login = located();
        click(login, R.id.tv_duanxin_denglu);
        login.edShuruShoujihao.setText("13800000004");
        click(login, R.id.tv_huoqu_yanzhengma);
        assertTrue(toastShown("验证码已发送"));
        // Any text other than the issued code is refused.
        login.edShuruYanzhengma.setText("x");
        click(login, R.id.btn_denglu);
        assertTrue(toastShown("验证码错误"));
        login.edShuruYanzhengma.setText(backend.smsCode("13800000004"));
        click(login, R.id.btn_denglu);
        assertEquals(MainActivity.class.getName(), name(nextStarted(5000)));
        assertEquals(id, String.valueOf(GsonLogin.DataBean.getUserID()));
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        click(located(), R.id.tv_quzhuce);
        ZhuCeActivity zhuce = open(nextStarted(1000));
        click(zhuce, R.id.tv_tongyi);
        PingTaiXieYiActivity agreement = open(nextStarted(1000));
        // The agreement text arrives asynchronously, hence the wait.
        assertTrue(idleUntil(() -> texts(agreement).contains("欢迎使用生活帮"), 5000));
        // A ten-digit number is rejected before any code is requested.
        zhuce.edShuruShoujihao.setText("1380000000");
        click(zhuce, R.id.tv_hq_yanzhengma);
        assertEquals("请检查输入的手机号", ShadowToast.getTextOfLatestToast());
        zhuce.edShuruShoujihao.setText("13800000005");
        click(zhuce, R.id.tv_hq_yanzhengma);
        // The listener first gets a network error and then a real fix; the code request still ends
        // in the sent toast.
        zhuce.mLocationListener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "network"); // no fix at first
        deliverLocation(zhuce.mLocationListener, 22.81, 108.31);
        assertTrue(toastShown("验证码已发送"));
        // The button turns into a countdown once the code is sent.
        assertTrue(zhuce.tvHuoquYanzhengma.getText().toString().startsWith("重新获取("));
        zhuce.edShuruYanzhengma.setText(backend.smsCode("13800000005"));
        zhuce.edShuruMima.setText("pw123456");
        zhuce.edQuerenMima.setText("pw123456");
        click(zhuce, R.id.btn_zhuce);
        assertEquals("请重新检查信息", ShadowToast.getTextOfLatestToast()); // agreement not ticked
        zhuce.checkboxTongyi.setChecked(true);
        click(zhuce, R.id.btn_zhuce);
        // Registration goes straight on to the real-name screen and closes itself.
        assertEquals(ShiMingRenZhengActivity.class.getName(), name(nextStarted(5000)));
        assertTrue(toastShown("注册成功"));
        assertTrue(zhuce.isFinishing());

        LoginActivity login = located();
        login.edShuruShoujihao.setText("13800000005");
        login.edShuruMima.setText("pw123456");
        click(login, R.id.btn_denglu);
        assertEquals(MainActivity.class.getName(), name(nextStarted(5000)));
    }

    @Test
    public void registerChecksItsForm() {
        ZhuCeActivity zhuce = open(ZhuCeActivity.class);
        zhuce.checkboxTongyi.setChecked(true);
        click(zhuce, R.id.btn_zhuce);
        assertEquals("请重新检查信息", ShadowToast.getTextOfLatestToast());
        zhuce.edShuruShoujihao.setText("13800000006");
        zhuce.edShuruYanzhengma.setText("123456");
        zhuce.edShuruMima.setText("pw123456");
        zhuce.edQuerenMima.setText("pw654321");
        // Both rejections show the same text, so the toast is reset to prove the second one is
        // new.
        ShadowToast.reset();
        click(zhuce, R.id.btn_zhuce);
        assertEquals("请重新检查信息", ShadowToast.getTextOfLatestToast());
        zhuce.edQuerenMima.setText("pw123456");
        // The form now matches, but the made-up code 123456 is refused and no user is created for
        // the number.
        click(zhuce, R.id.btn_zhuce);
        assertTrue(toastShown("验证码错误"));
        assertNull(backend.userId("13800000006"));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        signUp("13800000007", "old12345");
        click(located(), R.id.tv_wangji_mima);
        WangJiMiMaActivity wangji = open(nextStarted(1000));
        // Checks run phone, code, new password, then match, and each stops at its own toast.
        click(wangji, R.id.btn_queding);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        wangji.edShuruShoujihao.setText("13800000007");
        click(wangji, R.id.btn_queding);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(wangji, R.id.tv_huoqu_yanzhengma);
        assertTrue(toastShown("验证码已发送"));
        wangji.edShuruYanzhengma.setText(backend.smsCode("13800000007"));
        click(wangji, R.id.btn_queding);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        wangji.edShuruXinmima.setText("new12345");
        wangji.edQuerenXinmima.setText("new1234");
        click(wangji, R.id.btn_queding);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        wangji.edQuerenXinmima.setText("new12345");
        click(wangji, R.id.btn_queding);
        assertTrue(toastShown("密码修改成功"));
        assertTrue(wangji.isFinishing());

        // After the reset the old password no longer works.
        LoginActivity login = located();
        login.edShuruShoujihao.setText("13800000007");
        login.edShuruMima.setText("old12345");
        click(login, R.id.btn_denglu);
        assertTrue(toastShown("密码错误"));
        login.edShuruMima.setText("new12345");
        click(login, R.id.btn_denglu);
        assertEquals(MainActivity.class.getName(), name(nextStarted(5000)));
    }

    /** Fills the form as a person does: the region from the region screen, the photos from the gallery. */
    private void fillRealName(ShiMingRenZhengActivity screen) throws Exception {
        // The picker library's static lastClickTime, reached by reflection so it can be zeroed
        // before each photo tap.
        Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        screen.edShuruXingming.setText("张三");
        screen.edShuruZhengjianhao.setText("45010219900101123X");
        screen.edShuruLianxifangshi.setText("13800000008");
        screen.edShuruXiangxidizhi.setText("民族大道1号");
        click(screen, R.id.tv_xuanzedizhi);
        Intent asked = nextStarted(1000);
        cityActivity city = open(asked);
        // Picks the first entry on up to three levels and stops early if the region screen
        // finishes. measure and layout are needed so that getChildAt(0) has a child to return.
        for (int level = 0; level < 3 && !city.isFinishing(); level++) {
            RecyclerView list = city.findViewById(R.id.recyclerview);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).performClick();
        }
        // The region result is handed back by hand and must read as three parts joined by hyphens.
        shadowOf(screen).receiveResult(asked, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertTrue(screen.tvXuanzedizhi.getText().toString().matches(".+-.+-.+"));
        for (int view : new int[] {R.id.img_zhengmian, R.id.img_fanmian, R.id.img_shouchizhao}) {
            // Writes an 8x8 JPEG for each photo slot, named by the view id, to serve as the picked
            // image.
            File file = new File(screen.getCacheDir(), view + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            lastPick.setLong(null, 0); // the picker takes no second tap within 0.8 s; a person is slower
            click(screen, view);
            // Builds the picker's result as a one-item list with both path fields set to that
            // file, and delivers it to the intent the tap started.
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setAndroidQToPath(file.getPath());
            shadowOf(screen).receiveResult(nextStarted(1000), Activity.RESULT_OK,
                    PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
            shadowOf(Looper.getMainLooper()).idle();
            // Each upload shows a dialog, and the next photo waits until that dialog closes.
            Dialog uploading = ShadowDialog.getLatestDialog();
            assertTrue(idleUntil(() -> !uploading.isShowing(), 5000));
        }
    }

    @Test
    public void verifyRealNameAfterSignUp() throws Exception {
        signUp("13800000008", "abc12345");
        ShiMingRenZhengActivity screen = open(ShiMingRenZhengActivity.class);
        click(screen, R.id.btn_queren);
        // The empty name is checked first; a 17-character ID number is then refused, while
        // fillRealName uses 18 characters ending in X.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        screen.edShuruXingming.setText("张三");
        screen.edShuruZhengjianhao.setText("45010219900101123");
        click(screen, R.id.btn_queren);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        fillRealName(screen);
        click(screen, R.id.btn_queren);
        assertTrue(toastShown("实名认证成功"));
        assertTrue(screen.isFinishing());

        // A second submission for the same account is refused as already verified.
        ShiMingRenZhengActivity again = open(ShiMingRenZhengActivity.class);
        fillRealName(again);
        click(again, R.id.btn_queren);
        assertTrue(toastShown("您已实名认证"));
    }
}
