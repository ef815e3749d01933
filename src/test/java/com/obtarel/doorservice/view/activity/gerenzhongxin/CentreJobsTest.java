/*
 * Robolectric tests that drive the personal-centre screens of the app against the test backend.
 * Each test creates users through `logIn` or `signUp`, seeds data with direct `post` calls and
 * `backend` helpers, then opens screens from the 我的 tab. They check rendered text, toasts and the
 * intents the app starts. The fields `me` and `main` are set by `logIn` and `openCentre` and used
 * by every later helper, so a test must log in before opening the centre. Asynchronous loads are
 * awaited with `idleUntil` polls under a timeout. The tall screen qualifier gives views lower in
 * each screen room to be laid out.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.cityActivity;
import com.obtarel.doorservice.view.activity.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 57-60, 71, 72: the personal centre, profile, settings, app update, subordinates, invitations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CentreJobsTest extends CentreTestBase {

    @Test
    public void centreShowsAvatarNameLevelVipEndAndTradeInRedDot() throws Exception {
        // `me` holds the returned user id, which `vipMonth`, `setInviter` and the QR link check
        // all rely on.
        me = logIn("13800000101", PW);
        String avatar = HttpNet.host + "/files/me.png";
        // The avatar is set on the backend before the centre opens, so the centre's first load
        // already carries it.
        post("/SysUser/updateUserMessage", token(), "avatar", avatar);
        // Type "1" buys the month for `me` itself, which is why the expected end date below is one
        // month from today.
        vipMonth(me, "1");
        // a trade-in item of mine, bought by someone who earned 生活豆 by an invitation: the red dot
        post("/SysBarter/add", token(), "name", "旧书", "price", "5", "img", avatar);
        String buyer = signUp("13800000110", PW);
        backend.setInviter(signUp("13800000111", PW), buyer);
        backend.verifyRealName(buyer, "李四");
        // The buyer logs in through the API rather than the login screen, so `token()` keeps
        // returning my app session while `session` is the buyer's.
        String session = JSON.parseObject(post("/SysUser/appUserLoginPW", null, "phone", "13800000110", "pw", PW))
                .getJSONObject("data").getJSONObject("token").getString("tokenValue");
        post("/SysUser/userPaymentCode", session, "paymentCode", PAY);
        // Item id 1 is taken to be the trade-in added above, bought with the payment code just set
        // for the buyer.
        post("/SysBarter/purchaseBarter", session, "id", "1", "code", PAY, "consignee", "李四",
                "contact_way", "13800000110", "receiving_area", "北京市", "shipping_address", "中关村1号");
        // The centre is opened only after all the data exists, since it reads the state when it
        // loads.
        openCentre();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 1);
        // The date is formatted as `yyyy-MM-dd` to match the text the centre shows for the VIP
        // end.
        String vipEnd = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
        assertTrue(idleUntil(() -> texts(main).contains(vipEnd), 5000));
        String t = texts(main);
        // The default name is "用户" plus the last four digits of the phone, so 13800000101 shows as
        // 用户0101.
        assertTrue(t.contains("用户0101\n13800000101") && t.contains("0级"));
        assertTrue(idleUntil(() -> main.findViewById(R.id.iv_red_state).getVisibility() == View.VISIBLE, 5000));
        // The avatar tap starts a viewer whose `imgUrl` extra must be the URL that was stored
        // above.
        assertEquals(avatar, tapIntent(main.findViewById(R.id.circle_view)).getStringExtra("imgUrl"));
    }

    @Test
    public void expiredLoginGoesBackToLogin() throws Exception {
        me = logIn("13800000102", PW);
        // With my tokens expired, the centre's first request is refused, which triggers the
        // re-login toast and the login screen.
        backend.expireTokens(me);
        openCentre();
        assertTrue(toastShown("请重新登录"));
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void editProfileWithAvatarEducationAndAddress() throws Exception {
        signIn("13800000103");
        GeRenXinXiActivity p = fromCentre(R.id.relative_gerenxinxi);
        // Waiting for the default name ensures the profile has loaded before anything is edited.
        assertTrue(idleUntil(() -> p.edName.getText().toString().equals("用户0103"), 5000));
        // avatar from the gallery, uploaded
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            // A real 8×8 PNG on disk is needed because the picked path is uploaded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(img.getPath());
        media.setAndroidQToPath(img.getPath());
        Intent pick = tapIntent(p.circleView);
        // Robolectric does not run the picker, so its result is handed back by hand as the
        // selected media list.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The avatar counts as uploaded once the stored path is a URL under the host's `/files/`.
        assertTrue(idleUntil(() -> p.getPic_path.startsWith(HttpNet.host + "/files/"), 5000));
        p.edName.setText("小明");
        p.edAge.setText("30");
        click(p.gerenSpinner1);
        ListView education = popup().findViewById(R.id.lv_pop);
        // Row 2 of the education popup is 本科, as the reload check further down confirms.
        education.performItemClick(null, 2, 2);
        // address: region picker, then the street
        BianJiDiZhiActivity address = tapAndOpen(p.linearDizhi);
        click(address.tvSave);
        assertTrue(toastShown("请选择所在地区"));
        cityActivity city = tapAndOpen(address.tvDiqu);
        // At each step the first row is tapped, for up to three levels, stopping early once the
        // picker finishes itself.
        for (int level = 0; level < 3 && !city.isFinishing(); level++) {
            RecyclerView list = city.findViewById(R.id.recyclerview);
            // The first row's view holder exists only after the adapter has bound it, so the loop
            // waits for it before tapping.
            idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 2000);
            click(list.findViewHolderForAdapterPosition(0).itemView);
        }
        // The picker's result is delivered back to the address screen by hand, using request code
        // 8.
        shadowOf(address).receiveResult(shadowOf(address).getNextStartedActivityForResult().intent, 8, shadowOf(city).getResultIntent());
        address.edXiangxidizhi.setText("中关村大街1号");
        click(address.tvSave);
        // The address screen's result goes back to the profile under request code 1234, which
        // fills `tvDizhi`.
        shadowOf(p).receiveResult(new Intent(p, BianJiDiZhiActivity.class), 1234, shadowOf(address).getResultIntent());
        // The region text is kept so it can be compared after the profile reloads from the
        // backend.
        String region = p.tvDizhi.getText().toString();
        click(p.tvSave);
        assertTrue(idleUntil(p::isFinishing, 5000));
        // no skills chosen: none saved, not the prompt
        assertEquals("", JSON.parseObject(post("/SysUser/findUserMessage", token())).getJSONObject("data").getString("skill_list"));

        GeRenXinXiActivity again = fromCentre(R.id.relative_gerenxinxi);
        assertTrue(idleUntil(() -> again.edName.getText().toString().equals("小明"), 5000));
        assertEquals("30", again.edAge.getText().toString());
        assertEquals("本科", again.gerenSpinner1.getText().toString());
        assertEquals(region, again.tvDizhi.getText().toString());
        // The saved avatar must be the uploaded URL, not the local file path.
        assertEquals(p.getPic_path, again.head);
        // an emptied age is saved as the field's hint
        again.edAge.setText("");
        click(again.tvSave);
        assertTrue(idleUntil(again::isFinishing, 5000));
        GeRenXinXiActivity third = fromCentre(R.id.relative_gerenxinxi);
        // The reloaded age reads "0", the hint value saved for the emptied field.
        assertTrue(idleUntil(() -> third.edAge.getText().toString().equals("0"), 5000));
    }

    @Test
    public void profileSavedEarlyOrWithSkillsUntouched() throws Exception {
        signIn("13800000113");
        post("/SysUser/updateUserMessage", token(), "skill_list", "日常保洁,搬家");
        // Holding the backend's monitor keeps the tap on save ahead of the profile's load.
        synchronized (backend) { // saved before the profile has come
            click(fromCentre(R.id.relative_gerenxinxi).findViewById(R.id.tv_save));
        }
        // With nothing loaded yet, the save check stops at the missing gender.
        assertTrue(toastShown("请选择性别"));
        GeRenXinXiActivity p = fromCentre(R.id.relative_gerenxinxi);
        // Both the shown skills and `list2` must be filled, so the popup has the stored choices to
        // start from.
        assertTrue(idleUntil(() -> p.tvJinengzhanshi.getText().toString().equals("日常保洁,搬家") && !p.list2.isEmpty(), 5000));
        // the skill popup opened and closed without a tick
        click(p.tvJinengzhanshi);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertEquals("日常保洁,搬家", p.tvJinengzhanshi.getText().toString());
    }

    @Test
    public void settingsClearCacheAboutSecurityAndLogOut() throws Exception {
        signIn("13800000104");
        SheZhiActivity s = fromCentre(R.id.relative_shezhi);
        click(s.relativeQingchuhuancun);
        assertTrue(toastShown("清除成功"));
        click(s.relativeJianchagengxin);
        // The backend has no newer version published here, so the check reports the current one.
        assertTrue(toastShown("当前是最新版本"));
        AboutUsActivity about = tapAndOpen(s.relativeGuanyuwomen);
        assertTrue(idleUntil(() -> texts(about).contains("生活帮\n版本号：1.0"), 5000));
        ZhangHaoAnQuanActivity security = tapAndOpen(s.relativeZhanghaoanquan);
        assertTrue(texts(security).contains("修改登录密码\n忘记支付密码\n修改手机号"));
        // The session is kept before logging out, to prove afterwards that the backend has revoked
        // it.
        String session = token();
        click(s.tvTuichudenglu);
        assertTrue(s.isFinishing() && main.isFinishing());
        assertNotNull(started(LoginActivity.class));
        assertTrue(toastShown("已退出登录"));
        // A request with the old session returns `code` 401.
        assertTrue(post("/SysUser/findUserMessage", session).contains("\"code\":401"));
    }

    @Test
    public void newerVersionOnTheBackendOffersAnUpdate() throws Exception {
        logIn("13800000105", PW);
        // Right after login no update dialog exists, because the backend version is not newer.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        backend.publishVersion("1.1", "修复了一些问题");
        // A fresh main screen is opened so the version check runs again against the published 1.1.
        open(MainActivity.class);
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("修复了一些问题", dialog.getMessage().toString());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = nextStarted(2000);
        assertEquals(HttpNet.host + "/share", download.getData().toString());
    }

    @Test
    public void subordinatesListedWithVipState() throws Exception {
        signIn("13800000106");
        WoDeXiaJiActivity empty = fromCentre(R.id.relative_wodexiaji);
        // The condition is never true, so this simply lets the clock run 500 ms for the empty list
        // to load.
        idleUntil(() -> false, 500);
        assertEquals(0, empty.recycler.getAdapter().getItemCount());
        String a = signUp("13800000107", PW), b = signUp("13800000108", PW);
        backend.setInviter(a, me);
        backend.setInviter(b, me);
        vipMonth(b, "2");
        WoDeXiaJiActivity list = fromCentre(R.id.relative_wodexiaji);
        assertTrue(idleUntil(() -> texts(list).contains("用户0108"), 5000));
        String t = texts(list);
        // The "\n会员" match needs the line break, since "非会员" also contains 会员.
        assertTrue(t.contains("用户0107\n13800000107") && t.contains("非会员") && t.contains("\n会员"));
    }

    @Test
    public void inviteShowsQrCodeOfMyShareLink() throws Exception {
        signIn("13800000109");
        YaoQingXiaZaiActivity invite = fromCentre(R.id.relative_yaoqingxiazai);
        assertTrue(idleUntil(() -> texts(invite).contains("每邀请一位好友注册，奖励10生活豆"), 5000));
        // The QR image is read back as pixels and decoded with ZXing to recover the encoded link.
        Bitmap qr = ((BitmapDrawable) invite.imgErweima.getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // The link has the form `shareHost?type=1&userId=<my id>`.
        assertEquals(HttpNet.shareHost + "?type=1&userId=" + me, link);
        // a friend registers through it: the reward in 生活豆
        backend.setInviter(signUp("13800000112", PW), me);
        Activity w = fromCentre(R.id.relative_wodeqianbao);
        click(w.findViewById(R.id.tv_click_shenghuodou));
        assertTrue(idleUntil(() -> texts(w).contains("邀请好友奖励"), 5000));
        // One invited friend yields 10 生活豆, the same amount the invite text promises.
        assertEquals("10", ((TextView) w.findViewById(R.id.tv_yu_e)).getText().toString());
        click(invite.tvWeixin);
        // The test device has no WeChat client, so sharing stops at the install prompt.
        assertTrue(toastShown("请先下载安装微信客户端"));
    }
}
