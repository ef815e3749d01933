package com.obtarel.doorservice.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtarel.doorservice.AppTestBase;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.dialog.FoundDialog;
import com.obtarel.doorservice.view.activity.found.ManDetailActivity;
import com.obtarel.doorservice.view.activity.found.NewFoundActivity;
import com.obtarel.doorservice.view.activity.message.ConversationActivity;
import com.obtarel.doorservice.view.activity.message.ViewPlayActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall 2000dp screen sets how many list rows are laid out at once; the comment-scrolling test
 * moves three screen heights to push row 0 out of view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class DiscoverJobsTest extends AppTestBase {
    /**
     * The password for the viewer and for every other account signed up here.
     */
    private static final String PW = "pw123456";
    /**
     * Set by discover, so fragment, and the clicks and receiveResult calls made on main, need
     * discover to have run first.
     */
    private MainActivity main;

    // logs in, the phone's fix reaches the home screen, then the person taps the 发现 tab
    private FaXianFragment discover() throws Exception {
        // a normal permission, granted at install on a phone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // 13900000001 is the viewer; the other accounts are numbered from 13900000002 up.
        logIn("13900000001", PW);
        main = mainScreen;
        // back from the battery-settings screen the main screen opened
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The fix at (22.8, 108.3) matches the lat and lng the tests post their dynamics and
        // demands with.
        deliverLocation(fragment(ShouYeFragment.class), 22.8, 108.3);
        click(main.findViewById(R.id.tv_faxian));
        // The tab's fragment is added only once the transaction runs, so it is polled for; if it
        // never appears, the method returns null.
        idleUntil(() -> fragment(FaXianFragment.class) != null, 2000);
        return fragment(FaXianFragment.class);
    }

    private <T extends Fragment> T fragment(Class<T> cls) {
        // Returns the first attached fragment of the class, or null when none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    // another person, signed up and signed in on their own phone; returns their token
    private String other(String phone) throws Exception {
        signUp(phone, PW);
        // Logs the new account in directly against the backend, so the app itself stays signed in
        // as the viewer.
        return JSON.parseObject(post("/SysUser/appUserLoginPW", null, "phone", phone, "pw", PW))
                .getJSONObject("data").getJSONObject("token").getString("tokenValue");
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first gets the position laid out; findViewHolderForAdapterPosition returns
        // null for rows that are not shown, and the wait covers the pass that binds the row.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shows(Activity a, String... texts) {
        // Re-reads the screen on each poll and holds only when every text is present at once; it
        // gives false after 5000.
        return idleUntil(() -> {
            for (String t : texts) if (!texts(a).contains(t)) return false;
            return true;
        }, 5000);
    }

    private static String toastUntil(String text) {
        // Returns the latest toast even when the wait ran out, so a failing assertEquals shows the
        // toast that did appear.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    private FaXianFragment feed() throws Exception {
        FaXianFragment f = discover();
        // The right-hand title switches the tab from nearby people to dynamics.
        click(main.findViewById(R.id.message_faxian_right_tv));
        return f;
    }

    @Test
    public void browseNearbyPeople() throws Exception {
        String id2 = signUp("13900000002", PW);
        String id3 = signUp("13900000003", PW);
        FaXianFragment f = discover();
        // Only the two other accounts are expected; nobodyNearbyAndNoDynamics shows the viewer is
        // not listed.
        assertTrue(shows(main, "用户0002", "用户0003"));

        // Row 1 is the later sign-up, 0003, so the list keeps 0002 first; the detail screen gets
        // the user id both as serverId and as createUser.
        row(f.messageFaxianRecyclerview, 1).performClick();
        Intent detail = nextStarted(2000);
        assertEquals(ManDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id3, detail.getStringExtra("serverId"));
        assertEquals(id3, detail.getStringExtra("createUser"));

        // The talk button inside a row starts a chat instead of the row's detail screen.
        row(f.messageFaxianRecyclerview, 0).findViewById(R.id.found_item_talk).performClick();
        Intent chat = nextStarted(2000);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(id2, chat.getStringExtra("targetId"));
    }

    @Test
    public void browseDynamicsWithImagesAndVideos() throws Exception {
        String token = other("13900000002");
        String id2 = backend.userId("13900000002");
        // The .mp4 entry is what makes a media cell start ViewPlayActivity instead of
        // ImageShowActivity.
        String img = HttpNet.host + "/files/a.jpg", video = HttpNet.host + "/files/b.mp4";
        post("/SysUserDynamic/addUserDynamic", token, "content", "第一条动态", "img_list", img, "lat", "22.8", "lng", "108.3");
        post("/SysUserDynamic/addUserDynamic", token, "content", "周末去爬山", "img_list", img + "," + video, "lat", "22.8", "lng", "108.3");
        // dynamic_id 2 is the second post, the one with the video; as the newest post it lands in
        // row 0, with this comment.
        post("/SysUserDynamicComment/DynamicComment", token, "dynamic_id", "2", "content", "一起来");
        FaXianFragment f = feed();
        assertTrue(shows(main, "周末去爬山", "第一条动态", "用户0002", "用户0002：", "一起来"));

        View newest = row(f.message_faxian_dongtai, 0);
        RecyclerView media = newest.findViewById(R.id.found_item2_recyclerview1);
        // In the newest post's media list the picture is at 0 and the video at 1, the order they
        // have in img_list.
        row(media, 1).performClick();
        Intent play = nextStarted(2000);
        assertEquals(ViewPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getStringExtra("videoUrl"));
        row(media, 0).performClick();
        assertEquals(ImageShowActivity.class.getName(), nextStarted(2000).getComponent().getClassName());

        // Tapping the post itself opens its author's detail screen, with the author's id in both
        // extras.
        newest.performClick();
        Intent detail = nextStarted(2000);
        assertEquals(id2, detail.getStringExtra("serverId"));
        assertEquals(id2, detail.getStringExtra("createUser"));
    }

    @Test
    public void likeAndUnlikeDynamic() throws Exception {
        String token = other("13900000002");
        // An empty img_list gives a text-only post.
        post("/SysUserDynamic/addUserDynamic", token, "content", "新店开业", "img_list", "", "lat", "22.8", "lng", "108.3");
        FaXianFragment f = feed();
        assertTrue(shows(main, "新店开业"));
        CheckBox like = row(f.message_faxian_dongtai, 0).findViewById(R.id.dz);
        assertFalse(like.isChecked());
        like.performClick();
        // A likeStatus of "1" marks the post as liked; the wait lets the request finish before the
        // feed is read again.
        idleUntil(() -> "1".equals(f.mList2.get(0).getLikeStatus()), 3000);

        // the feed read again shows it liked
        click(main.findViewById(R.id.message_faxian_right_tv));
        // The size check makes sure the reloaded list is the one being read.
        idleUntil(() -> f.mList2.size() == 1 && "1".equals(f.mList2.get(0).getLikeStatus()), 3000);
        CheckBox again = row(f.message_faxian_dongtai, 0).findViewById(R.id.dz);
        assertTrue(again.isChecked());
        again.performClick();
        // After the second tap, "2" marks the post as no longer liked.
        assertTrue(idleUntil(() -> "2".equals(f.mList2.get(0).getLikeStatus()), 3000));
        assertFalse(((CheckBox) row(f.message_faxian_dongtai, 0).findViewById(R.id.dz)).isChecked());
    }

    @Test
    public void likeFailsWhenLoginExpired() throws Exception {
        String token = other("13900000002");
        post("/SysUserDynamic/addUserDynamic", token, "content", "新店开业", "img_list", "", "lat", "22.8", "lng", "108.3");
        FaXianFragment f = feed();
        assertTrue(shows(main, "新店开业"));
        // Expiring the viewer's tokens makes the next request fail while the feed stays on screen.
        backend.expireTokens(backend.userId("13900000001"));
        CheckBox like = row(f.message_faxian_dongtai, 0).findViewById(R.id.dz);
        like.performClick();
        assertEquals("点赞失败", toastUntil("点赞失败"));
        // The tap itself checks the box, so it must be cleared again once the failure comes back.
        idleUntil(() -> !((CheckBox) row(f.message_faxian_dongtai, 0).findViewById(R.id.dz)).isChecked(), 2000);
        assertFalse(((CheckBox) row(f.message_faxian_dongtai, 0).findViewById(R.id.dz)).isChecked());
    }

    @Test
    public void commentOnDynamic() throws Exception {
        String token = other("13900000002");
        post("/SysUserDynamic/addUserDynamic", token, "content", "求推荐装修师傅", "img_list", "", "lat", "22.8", "lng", "108.3");
        // dynamic_id 1 is the only post, so its comment shows under row 0.
        post("/SysUserDynamicComment/DynamicComment", token, "dynamic_id", "1", "content", "顶一下");
        FaXianFragment f = feed();
        assertTrue(shows(main, "求推荐装修师傅", "顶一下"));
        EditText input = row(f.message_faxian_dongtai, 0).findViewById(R.id.ed_pinglun);
        input.setText("我认识一个");
        // The comment is sent by the keyboard's send action rather than by a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("评论成功", toastUntil("评论成功"));
        assertTrue(shows(main, "用户0002：", "顶一下", "用户0001：", "我认识一个"));
        // The input is cleared after a successful comment, which is why the next send is empty.
        assertEquals("", input.getText().toString());

        // an empty comment is refused by the server, whose message is shown
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("评论内容不能为空", toastUntil("评论内容不能为空"));
    }

    @Test
    public void commentsOfAPostStayOffTheRowThatScrolledToAnother() throws Exception {
        String token = other("13900000002");
        // Fifteen posts get ids 1 to 15; the newest, 15, shows first as 动态14 and carries the one
        // comment.
        for (int i = 0; i < 15; i++) {
            post("/SysUserDynamic/addUserDynamic", token, "content", "动态" + i, "img_list", "", "lat", "22.8", "lng", "108.3");
        }
        post("/SysUserDynamicComment/DynamicComment", token, "dynamic_id", "15", "content", "顶一下");
        FaXianFragment f = feed();
        assertTrue(shows(main, "动态14", "顶一下"));
        RecyclerView list = f.message_faxian_dongtai;
        // The holder is kept so the same view can be checked after it has been rebound to another
        // post.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        EditText input = first.itemView.findViewById(R.id.ed_pinglun);
        input.setText("我认识一个");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // the person scrolls on before the comment is answered: the first row now shows an older post
        list.scrollBy(0, list.getHeight() * 3);
        // A position above 0 proves the kept holder now shows a different post.
        assertTrue(first.getAdapterPosition() > 0);
        assertEquals("评论成功", toastUntil("评论成功"));
        RecyclerView comments = first.itemView.findViewById(R.id.found_item2_recyclerview2);
        // The condition never holds, so this runs the looper for the full 1000 limit, giving any
        // late list update time to reach the wrong row.
        idleUntil(() -> false, 1000);
        // The post now bound to the holder has no comments, so any item here would be the comment
        // meant for 动态14.
        assertEquals(0, comments.getAdapter().getItemCount());
    }

    @Test
    public void postDynamicWithTextAndImages() throws Exception {
        FaXianFragment f = feed();
        click(main.findViewById(R.id.right_txt));
        Intent start = nextStarted(2000);
        NewFoundActivity post = open(start);
        // Picks three pictures; the one at position 1 is then removed.
        for (int i = 0; i < 3; i++) pickImage(post, "p" + i + ".jpg");
        RecyclerView pics = post.findViewById(R.id.recyclerview);
        row(pics, 1).findViewById(R.id.img_delete).performClick();
        assertEquals(3, pics.getAdapter().getItemCount()); // two pictures and the add cell
        ((TextView) post.findViewById(R.id.ed_content)).setText("今天天气真好");
        click(post.findViewById(R.id.found_new_bt));
        // Publishing shows FoundDialog and closes the posting screen with result code 999.
        assertEquals(FoundDialog.class.getName(), nextStarted(5000).getComponent().getClassName());
        assertTrue(post.isFinishing());
        assertEquals(999, shadowOf(post).getResultCode());

        // back on the discover tab, the result refreshes the feed
        shadowOf(main).receiveResult(start, 999, null);
        assertTrue(shows(main, "今天天气真好", "用户0001"));
        // img_list holds the two remaining pictures joined by commas.
        assertEquals(2, f.mList2.get(0).getImg_list().split(",").length);
    }

    // the add cell, the album, and the picked file as PictureSelector hands it back; waits for its upload
    private void pickImage(NewFoundActivity post, String name) throws Exception {
        RecyclerView pics = post.findViewById(R.id.recyclerview);
        int before = pics.getAdapter().getItemCount();
        // The last cell is the add cell, so before − 1 is its position.
        row(pics, before - 1).findViewById(R.id.img).performClick();
        // The picker is a dialog fragment tagged ImageSelectDialog; it appears only after the tap
        // has been processed.
        idleUntil(() -> post.getSupportFragmentManager().findFragmentByTag("ImageSelectDialog") != null, 2000);
        View sheet = post.getSupportFragmentManager().findFragmentByTag("ImageSelectDialog").getView();
        clickText(sheet, "从相册选择");
        // Takes the album Intent off the queue so it does not answer a later nextStarted.
        nextStarted(2000);
        File file = new File(post.getCacheDir(), name);
        // Writes a small file in the cache directory so that the path handed back points at a real
        // file.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        // Calls the result listener that PictureSelectionConfig holds in a static field, as it
        // would be called after the album returns.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The count grows by one only once the picture is added after its upload.
        idleUntil(() -> pics.getAdapter().getItemCount() == before + 1, 5000);
    }

    private static void clickText(View v, String text) {
        // Walks the whole view tree and clicks every TextView whose text matches exactly, not just
        // the first one.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
    }

    @Test
    public void postDynamicChecksItsInput() throws Exception {
        discover();
        click(main.findViewById(R.id.right_txt));
        NewFoundActivity post = open(nextStarted(2000));
        TextView content = post.findViewById(R.id.ed_content);
        View send = post.findViewById(R.id.found_new_bt);
        click(send);
        // The checks come in this order: empty text, emoji, no pictures, length, then picture
        // count.
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());
        // The surrogate pair is refused with the emoji message.
        content.setText("好开心\uD83D\uDE00");
        click(send);
        assertEquals("不支持Emoji表情包内容，修改后重试", ShadowToast.getTextOfLatestToast());
        content.setText("好开心");
        click(send);
        assertEquals("发布图片不能为空", ShadowToast.getTextOfLatestToast());
        // 200 NUL chars replaced by 字 give a 200-character text; the toast comes from typing
        // alone, with no tap on send.
        content.setText(new String(new char[200]).replace('\0', '字'));
        assertEquals("文字内容不得超过200个字符", ShadowToast.getTextOfLatestToast());
        // Nine pictures fill every slot, and the add cell then sits at position 9.
        for (int i = 0; i < 9; i++) pickImage(post, "p" + i + ".jpg");
        RecyclerView pics = post.findViewById(R.id.recyclerview);
        // Tapping the add cell with nine pictures already chosen is refused.
        row(pics, 9).findViewById(R.id.img).performClick();
        assertEquals("最多可上传9张照片", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
    }

    @Test
    public void nearbyPeopleComeInPagesOfTwenty() throws Exception {
        // Creates 13900000002 to 13900000022: i below 10 gets an extra 0, so 2 becomes 13900000002
        // and 22 gives 13900000022, 21 other accounts in all.
        for (int i = 2; i <= 22; i++) signUp("139000000" + (i < 10 ? "0" : "") + i, PW);
        FaXianFragment f = discover();
        // The first page holds 20 of the 21.
        assertTrue(idleUntil(() -> f.adapter != null && f.adapter.getItemCount() == 20, 5000));
        // autoLoadMore gives true when it starts a load; the 21st person arrives on the second
        // page.
        assertTrue(f.smartRefreshLayout.autoLoadMore());
        assertTrue(idleUntil(() -> f.adapter.getItemCount() == 21, 5000));
        row(f.messageFaxianRecyclerview, 20).performClick();
        assertTrue(shows(main, "用户0022"));
        assertEquals(backend.userId("13900000022"), nextStarted(2000).getStringExtra("serverId"));
        // the last page was short: no more to load
        assertFalse(f.smartRefreshLayout.autoLoadMore());
        // the nearby tab starts again from the first page
        click(main.findViewById(R.id.message_faxian_left_tv));
        // A count of 20 with 0002 present shows the list was replaced by page one, not added to.
        assertTrue(idleUntil(() -> f.adapter.getItemCount() == 20 && texts(main).contains("用户0002"), 5000));
    }

    @Test
    public void listsFinishLoadingWhenTheServerCannotBeReached() throws Exception {
        // Exactly 20 others fill the first page, so the list still offers a second page when the
        // backend is stopped.
        for (int i = 2; i <= 21; i++) signUp("139000000" + (i < 10 ? "0" : "") + i, PW);
        FaXianFragment f = discover();
        assertTrue(idleUntil(() -> f.adapter != null && f.adapter.getItemCount() == 20, 5000));
        backend.stop();
        assertTrue(f.smartRefreshLayout.autoLoadMore());
        // the failed load ends, so the person can pull again
        assertTrue(idleUntil(() -> f.smartRefreshLayout.autoLoadMore(), 5000));
        click(main.findViewById(R.id.message_faxian_right_tv));
        // The dynamics list's own refresh layout must likewise end its failed refresh.
        assertTrue(f.layout_refresh_right.autoRefresh());
        assertTrue(idleUntil(() -> f.layout_refresh_right.autoRefresh(), 5000));
    }

    @Test
    public void nobodyNearbyAndNoDynamics() throws Exception {
        FaXianFragment f = feed();
        assertTrue(idleUntil(() -> f.adapter2 != null, 5000));
        // With no dynamics, the feed adapter exists but is empty, while the nearby adapter is
        // never created.
        assertEquals(0, f.adapter2.getItemCount());
        assertEquals(null, f.adapter);
        assertFalse(texts(main).contains("用户"));
    }

    @Test
    public void viewProfileFollowGiftAndChat() throws Exception {
        String token = other("13900000002");
        String id2 = backend.userId("13900000002");
        // sex 1 and education 3 come back as 男 and 本科 in the detail text below.
        post("/SysUser/updateUserMessage", token, "username", "王师傅", "sex", "1", "age", "35", "education", "3",
                "skill_list", "水电维修", "province", "广西", "city", "南宁", "area", "青秀区", "address", "民族大道1号");
        backend.verifyRealName(id2, "王五");
        // The demand posted here is listed on the person's detail screen.
        post("/SerDemand/addDemand", token, "title", "找人搬家", "life_bi", "0", "life_dou", "0", "lat", "22.8", "lng", "108.3");
        FaXianFragment f = discover();
        // The viewer's token as the app holds it after logging in.
        String mine = GsonLogin.DataBean.TokenBean.getTokenValue();
        // Requests a 20 生活币 top-up order, then marks the viewer's first pending order paid, so the
        // balance reaches 20 with no payment app involved.
        post("/PayThree/getPayInfoByWxAppPayBi", mine, "money", "20");
        backend.markPaid(backend.pendingOrders(backend.userId("13900000001")).get(0));
        post("/SysUser/userPaymentCode", mine, "paymentCode", "123456");
        assertTrue(shows(main, "王师傅"));
        row(f.messageFaxianRecyclerview, 0).performClick();
        ManDetailActivity detail = open(nextStarted(2000));
        assertTrue(shows(detail, "王师傅", "性别：男", "年龄：35岁", "学历：本科", "非VIP", "服务技能：水电维修",
                "广西南宁青秀区民族大道1号", "找人搬家"));

        // follow, then unfollow
        click(detail.findViewById(R.id.follow));
        // The button text toggles between 取消关注 and 关注用户 once the server answers.
        assertTrue(shows(detail, "取消关注"));
        click(detail.findViewById(R.id.follow));
        assertTrue(shows(detail, "关注用户"));

        // a gift: two coffees (5 生活币 each) from a recharged balance
        click(detail.findViewById(R.id.shouye_bottom_title_money));
        // The gift popup is the newest window, so lastWindow finds it.
        RecyclerView gifts = lastWindow().findViewById(R.id.recyclerview);
        row(gifts, 1).performClick();
        View sheet = lastWindow();
        sheet.findViewById(R.id.jia).performClick();
        assertEquals("2", ((TextView) sheet.findViewById(R.id.num)).getText().toString());
        sheet.findViewById(R.id.yes).performClick();
        assertEquals("赠送成功", toastUntil("赠送成功"));
        // Two gifts at 5 each take 10 off the viewer's 20, leaving 10, and the receiver ends with
        // 10.
        assertEquals(10, balance(mine));
        assertEquals(10, balance(token));
        List<List<Message>> sent = new ArrayList<>();
        // The gift also sends a chat message; the latest one in the private conversation with id2
        // must mention 咖啡.
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, id2, 1, callback(sent));
        // The message content is read by encoding it and decoding the bytes as UTF-8.
        assertTrue(new String(sent.get(0).get(0).getContent().encode(), StandardCharsets.UTF_8).contains("咖啡"));

        // chat
        click(detail.findViewById(R.id.shouye_bottom_title_talk));
        Intent chat = nextStarted(2000);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(id2, chat.getStringExtra("targetId"));
    }

    /**
     * Reads the 生活币 balance, the bi field, for whichever account the token belongs to.
     */
    private int balance(String token) throws Exception {
        return JSON.parseObject(post("/SysUser/findUserLifeDouCount", token)).getJSONObject("data").getIntValue("bi");
    }

    /**
     * Collects successful results into out; onError adds nothing, so after a failed call out is
     * empty and the later get(0) throws.
     */
    private static <T> RongIMClient.ResultCallback<T> callback(List<T> out) {
        return new RongIMClient.ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                out.add(t);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        };
    }

    // a tap; ButterKnife takes the next tap only once the main looper has run
    private static void click(View v) {
        v.performClick();
        // Runs every task queued on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View lastWindow() {
        // Popups added to the window manager are root views of their own; the last name in the
        // list is the newest window.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }
}
