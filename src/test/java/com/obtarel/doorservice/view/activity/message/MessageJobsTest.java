/*
 * Robolectric tests that drive the app's messaging features end to end: conversation lists, chat
 * with its red packet, gift and video plugins, follows, system messages, background notifications
 * and customer service. Each test first calls enter(), which signs up and logs in through the
 * login screen and builds the main screen; other users come from person(), which logs in over the
 * HTTP API to obtain a token and an IM token. sendFrom() and inbox() switch the single shared
 * RongIMClient connection to another person and then reconnect this phone's own account, so every
 * such call must end by restoring it. Balances, follows and server-side state are prepared and
 * checked through post() and backend, and screens are read through the byText() and find()
 * view-tree walks.
 */
package com.obtarel.doorservice.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtarel.doorservice.AppTestBase;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.RCDTestMessage;
import com.obtarel.doorservice.bean.SendRedPackageMessage;
import com.obtarel.doorservice.bean.VidioMessage;
import com.obtarel.doorservice.server.InnerServer;
import com.obtarel.doorservice.server.RongIMServerUtils;
import com.obtarel.doorservice.util.IMUtils;
import com.obtarel.doorservice.view.activity.dialog.PayPWDialog;
import com.obtarel.doorservice.view.activity.found.ManDetailActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.WoDeHuiYuanActivity;
import com.obtarel.doorservice.view.activity.login.LoginActivity;
import com.tencent.map.geolocation.TencentLocationListener;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Jobs 47-56: conversations, chat and its plugins, follows, system messages, notifications, customer service. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends AppTestBase {
    /**
     * Shared password for every account signed up here, both by enter() and by person().
     */
    private static final String PW = "pw123456";
    /**
     * Robolectric's application, used to build intents, read shadowed system services and inspect
     * started activities, services and popups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Another person, signed in on their own phone. */
    private static class Person {
        /**
         * ry holds the IM token that connect() uses to act as this person; token is their API
         * token for post() and balance().
         */
        String id, name, token, ry;
    }

    // 47
    @Test
    public void seeConversationsWithUnreadCounts() throws Exception {
        // The screen under test belongs to the user signed in here; b and c are only IM and API
        // accounts used to send messages.
        MainActivity main = enter("13800000100").get();
        Person b = person("13800000101"), c = person("13800000102");
        String me = myId();
        sendFrom(b, me, TextMessage.obtain("你好"));
        sendFrom(b, me, TextMessage.obtain("在吗"));
        sendFrom(c, me, TextMessage.obtain("收到"));
        TextView badge = main.findViewById(R.id.nored_message);
        // Three messages from two senders make a total unread badge of 3.
        assertTrue(idleUntil(() -> "3".contentEquals(badge.getText()), 3000));
        main.findViewById(R.id.tv_xiaoxi).performClick();
        // texts() joins the row's texts with newlines: name, last message, unread count, so b's
        // row shows its newer message and 2 unread.
        assertTrue(idleUntil(() -> texts(main).contains(b.name + "\n在吗\n2\n"), 3000));
        int latest = texts(main).indexOf(c.name + "\n收到\n1\n");
        // c sent last, so c's row must come before b's in the list.
        assertTrue(latest >= 0 && latest < texts(main).indexOf(b.name));
        // in the foreground no notification is posted
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        ((View) byText(main, b.name).getParent().getParent()).performClick();
        // Tapping the row's grandparent, the whole row, has to start the chat with b's id and name
        // as extras.
        Intent chat = nextStarted(2000);
        assertEquals(b.id, chat.getStringExtra("targetId"));
        assertEquals(b.name, chat.getStringExtra("title"));
        ConversationActivity conversation = open(chat);
        assertTrue(texts(conversation).contains("你好\n") && texts(conversation).contains("在吗\n"));
        // Opening b's chat clears b's 2 unread, which leaves only c's 1 on the badge.
        assertTrue(idleUntil(() -> "1".contentEquals(badge.getText()), 2000));
    }

    // 48
    @Test
    public void chatWithUserFromProfile() throws Exception {
        enter("13800000110");
        Person b = person("13800000111");
        // profile() opens the profile the way a listing does, with from=1.
        ManDetailActivity profile = open(profile(b.id));
        assertTrue(idleUntil(() -> texts(profile).contains(b.name), 3000));
        profile.findViewById(R.id.shouye_bottom_title_talk).performClick();
        ConversationActivity chat = open(nextStarted(2000));
        // The condition never holds, so this only lets 300 ms of queued work run before the banner
        // is checked.
        idleUntil(() -> false, 300);
        // A user who is not a member sees the membership banner at the top of the chat.
        assertTrue(texts(chat).contains("开通会员"));
        find(chat.getWindow().getDecorView(), EditText.class).setText("你好，明天有空吗");
        byText(chat, "发送").performClick();
        assertTrue(texts(chat).contains("你好，明天有空吗"));
        // inbox() returns the newest message first, so index 0 is the message just typed.
        List<Message> theirs = inbox(b, myId());
        assertEquals("你好，明天有空吗", ((TextMessage) theirs.get(0).getContent()).getContent());
        assertEquals(myId(), theirs.get(0).getSenderUserId());
        sendFrom(b, myId(), TextMessage.obtain("有空"));
        assertTrue(idleUntil(() -> texts(chat).contains("有空\n"), 2000));
        // not a member: the banner leads to membership
        chat.findViewById(R.id.text).performClick();
        // The hint dialog has to be shown before its confirm button can be tapped.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null, 2000));
        View hint = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(byText(hint, "请先充值会员"));
        hint.findViewById(R.id.sure).performClick();
        // Confirming the hint opens the membership screen.
        assertEquals(WoDeHuiYuanActivity.class.getName(), nextStarted(2000).getComponent().getClassName());
    }

    // each side of a chat is shown under its own name
    @Test
    public void chatShowsEachSidesOwnName() throws Exception {
        enter("13800000115");
        Person b = person("13800000116");
        // b's message carries b's user info, which is the name the chat must show on b's side.
        sendFrom(b, myId(), TextMessage.obtain("在吗"));
        ConversationActivity chat = open(chatIntent(b));
        find(chat.getWindow().getDecorView(), EditText.class).setText("在");
        byText(chat, "发送").performClick();
        assertTrue(texts(chat).contains(b.name + "\n在吗\n"));
        // This phone's own name is the fixed label plus the last four digits of the phone passed
        // to enter().
        assertTrue(texts(chat).contains("用户0115\n在\n"));
    }

    // 49
    @Test
    public void sendRedPacketInChat() throws Exception {
        enter("13800000120");
        Person b = person("13800000121");
        // Balance goes from 0 to 100 before sending, since the packet is paid from it.
        topUp(100);
        ConversationActivity chat = open(chatIntent(b));
        byText(chat, "红包").performClick();
        View popup = popup();
        ((EditText) popup.findViewById(R.id.red_pakage_money)).setText("30");
        // The amount shown on the send button follows the typed value with two decimals: 30
        // becomes ¥30.00.
        assertEquals("¥30.00", ((TextView) popup.findViewById(R.id.send_money)).getText().toString());
        popup.findViewById(R.id.send_red_pakage_now).performClick();
        assertTrue(idleUntil(() -> "红包发送成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // 100 topped up minus the 30 sent leaves 70.
        assertEquals(70, balance(GsonLogin.DataBean.TokenBean.getTokenValue()));
        // The chat shows the custom message's placeholder text, not a rendered packet.
        assertTrue(texts(chat).contains("[App:RedEnvelopeMsg]"));
        List<Message> theirs = inbox(b, myId());
        // encode() gives the message as JSON bytes; parsing them exposes the fields the packet
        // carries.
        JSONObject packet = JSON.parseObject(new String(theirs.get(0).getContent().encode()));
        assertTrue(theirs.get(0).getContent() instanceof SendRedPackageMessage);
        // The price travels as the string "30", not as a number.
        assertEquals("30", packet.getString("price"));
        assertNotNull(packet.getString("content"));
    }

    @Test
    public void redPacketNeedsAmountAndBalance() throws Exception {
        // No topUp here, so the balance stays 0 for the second half of the test.
        enter("13800000130");
        Person b = person("13800000131");
        ConversationActivity chat = open(chatIntent(b));
        byText(chat, "红包").performClick();
        View popup = popup();
        popup.findViewById(R.id.send_red_pakage_now).performClick();
        // Tapping send with an empty amount fails at once with a toast, without a server call.
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.red_pakage_money)).setText("5");
        popup.findViewById(R.id.send_red_pakage_now).performClick();
        // 5 exceeds the zero balance, so the server refuses and the toast follows asynchronously.
        assertTrue(idleUntil(() -> "生活币余额不足".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // Neither failure may reach b.
        assertTrue(inbox(b, myId()).isEmpty());
    }

    // 50
    @Test
    public void giveGiftFromProfile() throws Exception {
        enter("13800000140");
        Person b = person("13800000141");
        // Gifts need both a balance (100) and a payment password.
        readyToPay();
        ManDetailActivity profile = open(profile(b.id));
        // Gifts must be loaded before the button is tapped, or the popup has nothing to show.
        assertTrue(giftsLoaded(profile));
        profile.findViewById(R.id.shouye_bottom_title_money).performClick();
        View count = chooseGift(popup(), "咖啡");
        // The count starts at 1, so one tap on plus makes 2.
        count.findViewById(R.id.jia).performClick();
        assertEquals("2", ((TextView) count.findViewById(R.id.num)).getText().toString());
        count.findViewById(R.id.yes).performClick();
        assertTrue(idleUntil(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // Two coffees took 10 from 100, so each costs 5, and b receives the full 10.
        assertEquals(90, balance(GsonLogin.DataBean.TokenBean.getTokenValue()));
        assertEquals(10, balance(b.token));
        MessageContent gift = inbox(b, myId()).get(0).getContent();
        // Gifts travel as RCDTestMessage, with the gift name and count as strings.
        assertTrue(gift instanceof RCDTestMessage);
        JSONObject json = JSON.parseObject(new String(gift.encode()));
        assertEquals("咖啡", json.getString("content"));
        assertEquals("2", json.getString("number"));
    }

    // a profile opened as an order without a taker opens it: no details come back, and a gift still goes out
    @Test
    public void giftFromProfileWithoutDetails() throws Exception {
        enter("13800000142");
        Person b = person("13800000143");
        readyToPay();
        // from=0 with serverId "0" is the order-without-taker case, unlike profile(), which uses
        // from=1 and the user id.
        ManDetailActivity profile = open(new Intent(app, ManDetailActivity.class).putExtra("from", 0)
                .putExtra("createUser", b.id).putExtra("serverId", "0"));
        assertTrue(giftsLoaded(profile));
        profile.findViewById(R.id.shouye_bottom_title_money).performClick();
        chooseGift(popup(), "鲜花").findViewById(R.id.yes).performClick();
        assertTrue(idleUntil(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // One flower costs 1, so 100 becomes 99.
        assertEquals(99, balance(GsonLogin.DataBean.TokenBean.getTokenValue()));
    }

    // each gift from the chat's plugin charges the count its own popup shows
    @Test
    public void twoGiftsInARowInChat() throws Exception {
        enter("13800000145");
        Person b = person("13800000146");
        readyToPay();
        ConversationActivity chat = chatWithGifts(b);
        // Each pair is a gift name and the count to send.
        String[][] gifts = {{"蛋糕", "3"}, {"鲜花", "1"}};
        for (int i = 0; i < 2; i++) {
            String name = gifts[i][0], number = gifts[i][1];
            byText(chat, "礼物").performClick();
            View grid = popup();
            assertTrue(idleUntil(() -> byText(grid, name) != null, 2000));
            // The grid's first image must have a drawable before a gift is tapped.
            assertTrue(idleUntil(() -> find(grid, ImageView.class).getDrawable() != null, 2000));
            byText(grid, name).performClick();
            View count = popup();
            // The count starts at 1, so plus is tapped number-1 times: twice for 3, never for 1.
            for (int n = 1; n < Integer.parseInt(number); n++) count.findViewById(R.id.jia).performClick();
            assertEquals(number, ((TextView) count.findViewById(R.id.num)).getText().toString());
            count.findViewById(R.id.yes).performClick();
            int sent = i + 1;
            // Splitting with limit -1 keeps trailing empty parts, so the part count is the number
            // of gift placeholders plus one: after the first gift 2 parts, after the second 3.
            assertTrue(idleUntil(() -> texts(chat).split("\\[App:GiftMsg]", -1).length == sent + 1, 3000));
        }
        // Three cakes and one flower cost 31 (cake 10, flower 1), so 100 becomes 69.
        assertEquals(69, balance(GsonLogin.DataBean.TokenBean.getTokenValue()));
        // The newest message b holds is the second gift.
        JSONObject last = JSON.parseObject(new String(inbox(b, myId()).get(0).getContent().encode()));
        assertEquals("鲜花", last.getString("content"));
        assertEquals("1", last.getString("number"));
    }

    // the count popup (chat, profile, follow list) names the gift and its price, and its minus stops at 1
    @Test
    public void giftCountPopupStopsAtOne() throws Exception {
        enter("13800000147");
        Person b = person("13800000148");
        // The two follows make b and this user mutual, which the follow list used later needs in
        // order to show b.
        post("/SysUserFollow/userFollowUniversal", GsonLogin.DataBean.TokenBean.getTokenValue(), "to_id", b.id, "type", "2");
        post("/SysUserFollow/userFollowUniversal", b.token, "to_id", myId(), "type", "2");
        ConversationActivity chat = chatWithGifts(b);
        byText(chat, "礼物").performClick();
        // Same check in the chat's gift popup, then the profile's, then the follow list's.
        minusOnFlowers(popup());
        ManDetailActivity profile = open(profile(b.id));
        assertTrue(giftsLoaded(profile));
        profile.findViewById(R.id.shouye_bottom_title_money).performClick();
        minusOnFlowers(popup());
        FollowActivity follows = open(FollowActivity.class);
        assertTrue(idleUntil(() -> texts(follows).contains(b.name), 3000) && giftsLoaded(follows));
        // The first row's gift button; b is the only follow, so it is b's row.
        follows.findViewById(R.id.follow_item_money).performClick();
        minusOnFlowers(popup());
    }

    private void minusOnFlowers(View grid) {
        View count = chooseGift(grid, "鲜花");
        // The count popup shows the gift's name and its price of 1.
        assertTrue(byText(count, "鲜花") != null && byText(count, "1生活币") != null);
        // Minus at count 1 must leave it at 1.
        count.findViewById(R.id.jian).performClick();
        assertEquals("1", ((TextView) count.findViewById(R.id.num)).getText().toString());
    }

    // paid on the server, but the chat message cannot go out: the person is told
    @Test
    public void redPacketOrGiftWhoseMessageFailsIsTold() throws Exception {
        enter("13800000157");
        Person b = person("13800000158");
        readyToPay();
        // Paying needs readyToPay() and the loaded gift list.
        ConversationActivity chat = chatWithGifts(b);
        // With the IM link down, payment can still go through the server while the chat message
        // fails.
        RongIMClient.getInstance().disconnect();
        byText(chat, "红包").performClick();
        View packet = popup();
        ((EditText) packet.findViewById(R.id.red_pakage_money)).setText("30");
        packet.findViewById(R.id.send_red_pakage_now).performClick();
        // The red packet path reports its failed message with its own toast.
        assertTrue(idleUntil(() -> "红包发送失败".equals(ShadowToast.getTextOfLatestToast()), 3000));
        byText(chat, "礼物").performClick();
        chooseGift(popup(), "鲜花").findViewById(R.id.yes).performClick();
        // The gift path has its own failure toast.
        assertTrue(idleUntil(() -> "赠送失败".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    @Test
    public void giftWithoutPaymentPasswordAsksForOne() throws Exception {
        // No readyToPay(): no password is set and the balance is 0.
        enter("13800000150");
        Person b = person("13800000151");
        // Mutual follows, so b appears in the follow list.
        post("/SysUserFollow/userFollowUniversal", GsonLogin.DataBean.TokenBean.getTokenValue(), "to_id", b.id, "type", "2");
        post("/SysUserFollow/userFollowUniversal", b.token, "to_id", myId(), "type", "2");
        FollowActivity follows = open(FollowActivity.class);
        assertTrue(idleUntil(() -> texts(follows).contains(b.name), 3000) && giftsLoaded(follows));
        follows.findViewById(R.id.follow_item_money).performClick();
        chooseGift(popup(), "鲜花").findViewById(R.id.yes).performClick();
        Intent next = nextStarted(3000);
        // Without a password the gift flow opens the password screen instead of paying.
        assertEquals(PayPWDialog.class.getName(), next.getComponent().getClassName());
        assertEquals("您尚未设置支付密码", ShadowToast.getTextOfLatestToast());
        // Nothing is sent while the password is missing.
        assertTrue(inbox(b, myId()).isEmpty());
    }

    // 51
    @Test
    public void sendVideoInChat() throws Exception {
        enter("13800000160");
        Person b = person("13800000161");
        ConversationActivity chat = open(chatIntent(b));
        byText(chat, "视频").performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null, 2000));
        // The dialog offers the gallery option, which starts the picture selector.
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        Intent gallery = nextStarted(2000);
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());
        // the person picks a video in the gallery
        File video = new File(app.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), "a short clip".getBytes());
        LocalMedia media = new LocalMedia();
        media.setPath(video.getPath());
        media.setRealPath(video.getPath());
        media.setMimeType("video/mp4");
        // The picker's static result listener is called directly, as it would be after a choice in
        // the gallery.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        assertTrue(idleUntil(() -> texts(chat).contains("[App:VideoMsg]"), 3000));
        MessageContent sent = inbox(b, myId()).get(0).getContent();
        assertTrue(sent instanceof VidioMessage);
        // The message's content field holds the uploaded file's URL.
        String url = JSON.parseObject(new String(sent.encode())).getString("content");
        // Downloading it proves the upload kept the exact bytes; try-with-resources closes the
        // response.
        try (okhttp3.Response file = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("a short clip", file.body().string());
        }
    }

    // 52
    @Test
    public void followAndUnfollowUser() throws Exception {
        enter("13800000170");
        Person b = person("13800000171");
        ManDetailActivity profile = open(profile(b.id));
        assertTrue(idleUntil(() -> texts(profile).contains(b.name), 3000));
        TextView label = profile.findViewById(R.id.follow_text);
        profile.findViewById(R.id.follow).performClick();
        // A successful follow switches the label to its unfollow text.
        assertTrue(idleUntil(() -> "取消关注".contentEquals(label.getText()), 3000));
        // The server's list of my follows has to agree with the label.
        assertTrue(post("/SysUserFollow/findMyFollow", GsonLogin.DataBean.TokenBean.getTokenValue()).contains(b.name));
        profile.findViewById(R.id.follow).performClick();
        // A second tap unfollows and restores the label.
        assertTrue(idleUntil(() -> "关注用户".contentEquals(label.getText()), 3000));
        assertFalse(post("/SysUserFollow/findMyFollow", GsonLogin.DataBean.TokenBean.getTokenValue()).contains(b.name));
    }

    @Test
    public void failedFollowIsUndone() throws Exception {
        enter("13800000180");
        // Opens this user's own profile, so the follow targets oneself.
        ManDetailActivity mine = open(profile(myId()));
        assertTrue(idleUntil(() -> texts(mine).contains("用户0180"), 3000));
        CheckBox follow = mine.findViewById(R.id.follow);
        follow.performClick();
        // The server rejects following oneself with this toast.
        assertTrue(idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // The checkbox is unchecked again after the failed request.
        assertFalse(follow.isChecked());
    }

    // 53
    @Test
    public void seeMyFollowsAndMutualFollows() throws Exception {
        MainActivity main = enter("13800000190").get();
        Person b = person("13800000191"), c = person("13800000192");
        String token = GsonLogin.DataBean.TokenBean.getTokenValue();
        // This user follows b and c, but only b follows back.
        post("/SysUserFollow/userFollowUniversal", token, "to_id", b.id, "type", "2");
        post("/SysUserFollow/userFollowUniversal", token, "to_id", c.id, "type", "2");
        post("/SysUserFollow/userFollowUniversal", b.token, "to_id", myId(), "type", "2");
        main.findViewById(R.id.tv_xiaoxi).performClick();
        // The result is not checked; this only waits for the messages fragment to hold the follow
        // entry.
        idleUntil(() -> main.findViewById(R.id.my_follow) != null, 2000);
        main.findViewById(R.id.my_follow).performClick();
        FollowActivity follows = open(nextStarted(2000));
        // The default list holds only mutual follows, so b shows and c does not.
        assertTrue(idleUntil(() -> texts(follows).contains(b.name), 3000));
        assertFalse(texts(follows).contains(c.name));
        follows.findViewById(R.id.message_follow_right_tv).performClick();
        // The right-hand tab lists everyone followed, so b and c both show.
        assertTrue(idleUntil(() -> texts(follows).contains(b.name) && texts(follows).contains(c.name), 3000));
        // Child 1 is the second row, expected to be c's.
        View row = ((ViewGroup) follows.findViewById(R.id.message_follow_recyclerview)).getChildAt(1);
        row.findViewById(R.id.follow_item_talk).performClick();
        Intent chat = nextStarted(2000);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The row's talk button opens a chat whose target is that row's user, c.
        assertEquals(c.id, chat.getStringExtra("targetId"));
    }

    @Test
    public void emptyListsWhenNothingYet() throws Exception {
        MainActivity main = enter("13800000200").get();
        main.findViewById(R.id.tv_xiaoxi).performClick();
        // The system message dot stays hidden when there are no system messages.
        assertTrue(idleUntil(() -> main.findViewById(R.id.system_message_iv) != null
                && main.findViewById(R.id.system_message_iv).getVisibility() == View.GONE, 3000));
        // The conversation list is the first child of the first child of the container.
        ViewGroup conversations = (ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.container)).getChildAt(0))
                .getChildAt(0);
        assertEquals(0, conversations.getChildCount());
        FollowActivity follows = open(FollowActivity.class);
        RecyclerView list = follows.findViewById(R.id.message_follow_recyclerview);
        assertTrue(idleUntil(() -> list.getAdapter() != null, 3000));
        // A fresh account has no follows.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // 54
    @Test
    public void readSystemMessages() throws Exception {
        ActivityController<MainActivity> controller = enter("13800000210");
        MainActivity main = controller.get();
        // Sends a shop application, which the backend can then reject and approve.
        post("/SysStoreAuditMessage/addStoreAuditMessage", GsonLogin.DataBean.TokenBean.getTokenValue(), "name", "小店");
        backend.rejectShop(myId());
        // Rejecting, then approving, leaves two audit messages, the approval newest.
        backend.approveShop(myId());
        main.findViewById(R.id.tv_xiaoxi).performClick();
        idleUntil(() -> main.findViewById(R.id.system_message_iv) != null, 2000);
        View dot = main.findViewById(R.id.system_message_iv);
        assertTrue(idleUntil(() -> dot.getVisibility() == View.VISIBLE, 3000));
        main.findViewById(R.id.system_message).performClick();
        // Stopping the main screen before the system screen opens lets the later restart refresh
        // the dot.
        controller.pause().stop();
        ActivityController<SystemActivity> system = Robolectric.buildActivity(SystemActivity.class, nextStarted(2000)).setup();
        assertTrue(idleUntil(() -> texts(system.get()).contains("已通过"), 3000));
        String shown = texts(system.get());
        // The newer approval is listed above the earlier rejection.
        assertTrue(shown.indexOf("您的商家入驻申请已通过") < shown.indexOf("您的商家入驻申请未通过"));
        assertTrue(shown.contains("审核通知"));
        system.get().findViewById(R.id.img_back).performClick();
        // The back button finishes the system screen.
        assertTrue(system.get().isFinishing());
        system.pause().stop().destroy();
        // Coming back to the main screen after reading hides the dot.
        controller.restart().start().resume();
        assertTrue(idleUntil(() -> dot.getVisibility() == View.GONE, 3000));
    }

    // 55
    @Test
    public void notifiedOfMessageInBackground() throws Exception {
        ActivityController<MainActivity> controller = enter("13800000220");
        Person b = person("13800000221");
        // the system runs the services the main screen started
        Intent first = shadowOf(app).getNextStartedService(), second = shadowOf(app).getNextStartedService();
        assertEquals(RongIMServerUtils.class.getName(), first.getComponent().getClassName());
        assertEquals(InnerServer.class.getName(), second.getComponent().getClassName());
        // startCommand(0, 1) runs each service with no flags and start id 1, as the system would.
        Robolectric.buildService(RongIMServerUtils.class, first).create().startCommand(0, 1);
        Robolectric.buildService(InnerServer.class, second).create().startCommand(0, 1);
        // the person leaves the app
        controller.pause().stop();
        // Together with stopping the main screen, an empty running-process list sets up the
        // background case.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
        sendFrom(b, myId(), TextMessage.obtain("快递到了"));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The notification is titled with the sender's name and a fixed suffix.
        assertTrue(idleUntil(() -> find(notifications, b.name + "发来新的消息") != null, 3000));
        Notification note = find(notifications, b.name + "发来新的消息");
        assertEquals("快递到了", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // a tap opens the chat; back leads to the main screen
        ConversationActivity chat = open(shadowOf(note.contentIntent).getSavedIntent());
        assertTrue(texts(chat).contains("快递到了"));
        chat.onBackPressed();
        // Back from a chat opened this way starts the main screen.
        assertEquals(MainActivity.class.getName(), nextStarted(2000).getComponent().getClassName());
    }

    // each message's sound player is let go once played (main screen, then the background service)
    @Test
    public void messageSoundPlayersAreReleased() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a 100 ms duration and no preparation delay, so each sound
        // finishes quickly.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Keeps the shadow of every player created, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        enter("13800000225");
        Person b = person("13800000226");
        sendFrom(b, myId(), TextMessage.obtain("在吗"));
        // The main screen plays one sound per incoming message.
        assertTrue(idleUntil(() -> players.size() == 1, 3000));
        // Only create() is run, so the service's own message handling takes the second message.
        Robolectric.buildService(RongIMServerUtils.class, shadowOf(app).getNextStartedService()).create();
        sendFrom(b, myId(), TextMessage.obtain("快递到了"));
        assertTrue(idleUntil(() -> players.size() == 2, 3000));
        // 200 ms covers the 100 ms playback, so every completion callback has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // END is the state a player reaches after release().
        for (ShadowMediaPlayer p : players) assertEquals(ShadowMediaPlayer.State.END, p.getState());
    }

    // 56
    @Test
    public void contactCustomerService() throws Exception {
        MainActivity main = enter("13800000230").get();
        main.findViewById(R.id.tv_gerenzhongxin).performClick();
        // The personal center has loaded once it shows the phone number.
        assertTrue(idleUntil(() -> texts(main).contains("13800000230"), 3000));
        main.findViewById(R.id.img_kefu).performClick();
        Activity service = open(nextStarted(2000));
        assertEquals("com.meiqia.meiqiasdk.activity.MQConversationActivity", service.getClass().getName());
        // The customer service chat carries the user's phone as a contact line.
        assertTrue(texts(service).contains("tel: 13800000230"));
    }

    @Test
    public void customerServiceNeedsStoragePermission() throws Exception {
        MainActivity main = enter("13800000240").get();
        // Denies storage so tapping the button has to ask for it first.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.tv_gerenzhongxin).performClick();
        idleUntil(() -> main.findViewById(R.id.img_kefu) != null, 2000);
        main.findViewById(R.id.img_kefu).performClick();
        // the person is asked for the permission; the chat does not open
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // No activity starts within 300 ms, so the customer chat stays closed.
        assertNull(nextStarted(300));
    }

    @Test
    public void expiredLoginIsToldOnFollows() throws Exception {
        enter("13800000250");
        // The backend invalidates this user's tokens while the app still holds one.
        backend.expireTokens(myId());
        open(FollowActivity.class);
        // Any API call on the follows screen must show the expired-login toast.
        assertTrue(idleUntil(() -> "登录已过期,请重新登录".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    // ---- helpers ----

    /** Signs up and logs in through the login screen (as logIn does); hands back the main screen's controller. */
    private ActivityController<MainActivity> enter(String phone) throws Exception {
        // The account must exist before the login screen can use it.
        signUp(phone, PW);
        LoginActivity login = open(LoginActivity.class);
        // The screen's location listener is private, so reflection reaches it to deliver a fix
        // before login.
        Field listener = LoginActivity.class.getDeclaredField("mLocationListener");
        listener.setAccessible(true);
        // The same coordinates person() sends, latitude 22.8 and longitude 108.3.
        deliverLocation((TencentLocationListener) listener.get(login), 22.8, 108.3);
        ((TextView) login.findViewById(R.id.ed_shuru_shoujihao)).setText(phone);
        ((TextView) login.findViewById(R.id.ed_shuru_mima)).setText(PW);
        login.findViewById(R.id.btn_denglu).performClick();
        // Login is asynchronous, so up to 5 s pass for the main screen's intent; setup() then
        // creates, starts and resumes it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(5000)).setup();
        shadowOf(app).clearNextStartedActivities(); // the system's battery-optimization prompt, left by the person
        return main;
    }

    /**
     * Creates another account and logs it in over the API, without touching this phone's screens
     * or GsonLogin.
     */
    private Person person(String phone) throws Exception {
        signUp(phone, PW);
        // No token is needed to log in, hence null.
        JSONObject data = JSON.parseObject(post("/SysUser/appUserLoginPW", null, "phone", phone, "pw", PW,
                "lat", "22.8", "lng", "108.3")).getJSONObject("data");
        Person p = new Person();
        p.id = data.getString("userID");
        p.name = data.getString("username");
        p.token = data.getJSONObject("token").getString("tokenValue");
        // The IM token, used later by connect() to act as this person.
        p.ry = data.getString("ry_token");
        return p;
    }

    private static String myId() {
        // The user id of the account enter() logged in, kept in GsonLogin.
        return String.valueOf(GsonLogin.DataBean.getUserID());
    }

    /** The other person's phone sends, its card attached as their app does; then this phone's IM connection is back. */
    private void sendFrom(Person from, String to, MessageContent content) {
        connect(from.ry);
        // Without the user info, the receiver would have no name to show for the sender.
        content.setUserInfo(new UserInfo(from.id, from.name, null));
        // The null arguments leave out push content, push data and a callback, so the outcome of
        // the send is not observed.
        RongIMClient.getInstance().sendMessage(Message.obtain(to, Conversation.ConversationType.PRIVATE, content),
                null, null, null);
        IMUtils.connectIM();
    }

    /** What the other person's phone holds of the conversation with `with`, newest first. */
    private List<Message> inbox(Person p, String with) {
        // Switches the shared IM client to p, so the history is read from their side.
        connect(p.ry);
        List<Message> found = new ArrayList<>();
        // Fetches at most 50 of the latest private messages with `with`; errors leave the list
        // empty.
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, with, 50,
                new RongIMClient.ResultCallback<List<Message>>() {
                    public void onSuccess(List<Message> messages) {
                        found.addAll(messages);
                    }

                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        // Restores this phone's own IM connection before returning.
        IMUtils.connectIM();
        return found;
    }

    /**
     * Connects the shared RongIMClient with an IM token; every callback is ignored.
     */
    private static void connect(String ry) {
        RongIMClient.connect(ry, new RongIMClient.ConnectCallback() {
            public void onSuccess(String id) {
            }

            public void onError(RongIMClient.ErrorCode e) {
            }

            public void onTokenIncorrect() {
            }
        });
    }

    /** 生活币 through a WeChat recharge order the payment notify marks paid. */
    private void topUp(int money) throws Exception {
        // Creates a WeChat recharge order of `money` for this user.
        post("/PayThree/getPayInfoByWxAppPayBi", GsonLogin.DataBean.TokenBean.getTokenValue(), "money", "" + money);
        // Marks this user's first pending order paid, crediting the balance.
        backend.markPaid(backend.pendingOrders(myId()).get(0));
    }

    /** 100 生活币 topped up and the payment password 123456 set. */
    private void readyToPay() throws Exception {
        topUp(100);
        // The same payment code for every test that pays.
        post("/SysUser/userPaymentCode", GsonLogin.DataBean.TokenBean.getTokenValue(), "paymentCode", "123456");
    }

    private int balance(String token) throws Exception {
        // The balance is the integer field bi inside data.
        return JSON.parseObject(post("/SysUser/findUserLifeDouCount", token)).getJSONObject("data").getIntValue("bi");
    }

    /**
     * from=1 with serverId equal to the user id, the usual profile entry.
     */
    private Intent profile(String id) {
        return new Intent(app, ManDetailActivity.class).putExtra("from", 1).putExtra("createUser", id)
                .putExtra("serverId", id);
    }

    /** The chat as SendChartUtils opens it. */
    private Intent chatIntent(Person p) {
        // Extras for a private chat with p, titled with p's name.
        return new Intent(app, ConversationActivity.class).putExtra("targetId", p.id).putExtra("type", "private")
                .putExtra("title", p.name).putExtra("from", 1);
    }

    /** The chat with p, once its gift plugin holds the gift list. */
    private ConversationActivity chatWithGifts(Person p) throws Exception {
        ConversationActivity chat = open(chatIntent(p));
        // The gift list lives on the chat's fragment in container_talk, so that fragment is what
        // giftsLoaded() inspects.
        assertTrue(giftsLoaded(chat.getSupportFragmentManager().findFragmentById(R.id.container_talk)));
        return chat;
    }

    /** Taps the named gift once the grid shows it: the count popup it opens. */
    private View chooseGift(View grid, String name) {
        // Waits for the grid to show the gift, then taps it.
        assertTrue(idleUntil(() -> byText(grid, name) != null, 2000));
        byText(grid, name).performClick();
        // The count popup the tap opens is now the latest popup.
        return popup();
    }

    /**
     * Content of the most recently shown popup window, so it has to be called right after the tap
     * that opens it.
     */
    private View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Until the screen holds the gift list from the backend (nothing shows it before the gift button is tapped). */
    private static boolean giftsLoaded(Object screen) throws Exception {
        // getDeclaredField only searches the screen's own class, so the field must be declared
        // there and not inherited.
        Field gifts = screen.getClass().getDeclaredField("liwulist");
        gifts.setAccessible(true);
        return idleUntil(() -> {
            try {
                // True once the list has at least one gift; polled for up to 3 s.
                return !((List<?>) gifts.get(screen)).isEmpty();
            } catch (IllegalAccessException e) {
                // The lambda cannot throw checked exceptions, so the access failure is wrapped.
                throw new IllegalStateException(e);
            }
        }, 3000);
    }

    /**
     * First posted notification whose title equals title, or null.
     */
    private static Notification find(NotificationManager manager, String title) {
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing title into "null" rather than throwing.
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        }
        return null;
    }

    /**
     * Searches the whole window, dialogs and popups aside.
     */
    private static View byText(Activity activity, String text) {
        return byText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first pre-order search for the first TextView whose text matches exactly;
     * contentEquals also matches styled text.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // null when no view in this subtree matches.
        return null;
    }

    /**
     * First view of the given type in pre-order, the root included; null if none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
