/*
 * Exercises the app's full-screen picture viewers and its cached video player end to end against a
 * live backend under Robolectric. Each test first uploads real bytes through upload, which posts a
 * multipart form to HttpNet.host plus the given path and returns the reply's data field as the
 * file's URL. The test then opens the screen with that URL and waits, through the base class's
 * idleUntil, for the picture to load or the cache to fill. The tests share two builders: png makes
 * an image in memory, and touch makes a single-pointer event at a fixed height.
 */
package com.obtarel.doorservice.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.photoview.PhotoView;
import com.obtarel.doorservice.App;
import com.obtarel.doorservice.CentreTestBase;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPerson2;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.PhotoViewActivity;
import com.obtarel.doorservice.view.activity.message.ViewPlayActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest extends CentreTestBase {

    // a file uploaded as the app uploads one; returns its URL on the backend
    private static String upload(String path, String name, byte[] bytes) throws Exception {
        // The content type is octet-stream whatever the name's extension; the part is named file.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
        // A new OkHttpClient is built for each call, and try-with-resources closes the response
        // and its body.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(HttpNet.host + path).post(body).build()).execute()) {
            // The backend's JSON reply carries the URL under data; a missing key gives null, which
            // the later equals checks then fail on.
            return JSON.parseObject(r.body().string()).getString("data");
        }
    }

    /**
     * A 64 x 48 RGB image, all black since nothing is drawn on it, encoded as PNG so the image
     * views get something real to decode.
     */
    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Down time and event time are both now, y is fixed at 300 and meta state is 0, so x is the
     * only coordinate the tests vary.
     */
    private static MotionEvent touch(int action, float x) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 300, 0);
    }

    @Test
    public void viewMyPictureFullScreenAndCloseIt() throws Exception {
        centre("13500000001");
        // the personal centre has shown my profile before I change it elsewhere
        assertTrue(idleUntil(() -> texts(main).contains("13500000001"), 5000));
        // The avatar is changed on the backend directly, so the test waits until the static
        // GsonPerson2 bean holds the new URL after back().
        String url = upload("/upload/image", "me.png", png());
        post("/SysUser/updateUserMessage", GsonLogin.DataBean.TokenBean.getTokenValue(), "avatar", url);
        back();
        assertTrue(idleUntil(() -> url.equals(GsonPerson2.DataBean.getAvatar()), 5000));
        ImageView avatar = main.findViewById(R.id.circle_view);
        click(avatar);
        // The avatar tap must start the picture screen and pass the avatar URL in the imgUrl
        // extra.
        Intent show = nextStarted(2000);
        assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(url, show.getStringExtra("imgUrl"));
        ImageShowActivity picture = open(show);
        ImageView big = picture.findViewById(R.id.bigImageView);
        assertTrue(idleUntil(() -> big.getDrawable() != null, 5000));
        // A click on the view with id other finishes the picture screen.
        click(picture.findViewById(R.id.other));
        assertTrue(picture.isFinishing());

        // a swipe to the right of more than 500 px closes it too
        ImageShowActivity again = open(show);
        again.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        // This move is 400 - 10 = 390 px from the down point, under the limit, so the screen stays
        // open.
        again.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 400));
        assertFalse(again.isFinishing());
        // This move is 600 - 10 = 590 px from the down point, past 500, so the screen finishes.
        again.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 600));
        assertTrue(again.isFinishing());
    }

    @Test
    public void viewPicturesInThePagerAndCloseIt() throws Exception {
        // as the nearby list opens a person's picture
        String url = upload("/upload/image", "a.png", png());
        // currentPosition 0 selects the only page of a one-element urls list.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("currentPosition", 0)
                .putStringArrayListExtra("urls", new ArrayList<>(Collections.singletonList(url)));
        PhotoViewActivity photos = open(i);
        ViewPager pager = photos.findViewById(android.R.id.list);
        assertEquals(1, pager.getAdapter().getCount());
        // The pager creates its page views on layout, so the test waits for the page before
        // reading child 0.
        assertTrue(idleUntil(() -> pager.getChildCount() == 1, 2000));
        PhotoView photo = (PhotoView) pager.getChildAt(0);
        assertTrue(idleUntil(() -> photo.getDrawable() != null, 5000));
        // a tap on the picture (a single tap once the double-tap time is over)
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100));
        // Idling the main looper for one second lets the double-tap timeout pass, so the tap
        // counts as single.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(photos.isFinishing());
    }

    @Test
    public void playAVideoThroughTheAppsCache() throws Exception {
        App.mHttpProxyCacheServer = null; // a fresh app process
        byte[] clip = new byte[50000];
        // Each byte is its index cut to 8 bits, so k = 300 gives 44 and the values repeat every
        // 256; a truncated or reordered copy then fails the array compare.
        for (int k = 0; k < clip.length; k++) clip[k] = (byte) k;
        String url = upload("/upload/video", "clip.mp4", clip);
        Activity feed = open(Activity.class);
        // froward starts the player from the feed, and nextStarted picks up the intent it sent.
        ViewPlayActivity.froward(feed, url);
        ViewPlayActivity play = open(nextStarted(2000));
        // first played from the server while the cache fills
        assertEquals(url, shadowOf((VideoView) play.findViewById(R.id.video_view)).getVideoPath());
        click(play.findViewById(R.id.finish1));
        assertTrue(play.isFinishing());

        // The test waits until the proxy answers with a file URL for the clip, the sign that the
        // clip is now in the cache.
        assertTrue(idleUntil(() -> App.getProxy().getProxyUrl(url).startsWith("file:"), 5000));
        ViewPlayActivity.froward(feed, url);
        ViewPlayActivity again = open(nextStarted(2000));
        String local = shadowOf((VideoView) again.findViewById(R.id.video_view)).getVideoPath();
        // The second play must point at that cached file, and the file's bytes must equal the
        // uploaded clip exactly.
        assertArrayEquals(clip, Files.readAllBytes(new File(Uri.parse(local).getPath()).toPath()));
        // The second screen is closed with finish2 rather than finish1.
        click(again.findViewById(R.id.finish2));
        assertTrue(again.isFinishing());
    }
}
