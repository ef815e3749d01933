package com.obtarel.doorservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job tests that start from the personal centre tab (我的) of the main screen. */
public abstract class CentreTestBase extends AppTestBase {
    /**
     * Every user in these tests shares this password.
     */
    protected static final String PW = "pw123456";
    protected MainActivity main;

    /** Logs in and taps the 我的 tab; returns the user's id. */
    protected String centre(String phone) throws Exception {
        // the phone's part: a normal permission granted at install; the app already exempted from battery saving
        Application app = RuntimeEnvironment.getApplication();
        // These are granted before logIn, so the main screen opens with them already in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        String id = logIn(phone, PW);
        main = mainScreen;
        // Tapping this opens the personal centre tab.
        click(main.findViewById(R.id.tv_gerenzhongxin));
        return id;
    }

    /** The person comes back to the main screen from another one: it stops and starts again. */
    protected void back() {
        // Runs the full return sequence of callbacks, then idles so that work posted from
        // onRestart, onStart and onResume gets done.
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(main);
        i.callActivityOnStop(main);
        i.callActivityOnRestart(main);
        i.callActivityOnStart(main);
        i.callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another person, signed up and signed in on their own phone; returns their token. */
    protected String other(String phone) throws Exception {
        signUp(phone, PW);
        // Logs in over HTTP, not through the app. The token is read from data.token.tokenValue.
        return JSON.parseObject(post("/SysUser/appUserLoginPW", null, "phone", phone, "pw", PW))
                .getJSONObject("data").getJSONObject("token").getString("tokenValue");
    }

    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view with this text (or its clickable parent). */
    protected static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    private static View find(View v, String text) {
        // Returns the first match in depth-first order. Unlike texts(), this search also looks
        // inside hidden views.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    protected static boolean shows(Activity a, String... texts) {
        return idleUntil(() -> {
            // The screen text is rebuilt on every check. The call waits up to 5 s for all the
            // texts to appear.
            for (String t : texts) if (!texts(a).contains(t)) return false;
            return true;
        }, 5000);
    }

    /**
     * Counts the toasts already waited for, so a toast that was shown earlier cannot satisfy a new
     * wait.
     */
    private int toasts;

    /** Waits for a new toast with this text (one shown since the last one waited for). */
    protected void toast(String text) {
        idleUntil(() -> ShadowToast.shownToastCount() > toasts && text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        // If no matching toast appears within 5 s, this assertion fails and shows the latest toast
        // text.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
    }

    protected static View row(RecyclerView list, int position) {
        // Waits up to 5 s for the row to be bound. If it never is, the next line throws.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The field is static, so the 0.8 s spacing also applies across tests run in the same process.
     */
    private static long lastPick;

    /** Taps a picture slot, picks a new picture in the gallery and waits for its upload. */
    protected static void pickImage(Activity form, View slot) throws Exception {
        // the gallery does not open again within 0.8 s (PictureSelector's double-tap guard)
        idleUntil(() -> System.currentTimeMillis() - lastPick > 850, 1000);
        lastPick = System.currentTimeMillis();
        click(slot);
        Intent pick = nextStarted(2000);
        // Each pick gets a new file name in the form's cache directory.
        File img = new File(form.getCacheDir(), "p" + System.nanoTime() + ".png");
        Files.write(img.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia m = new LocalMedia();
        m.setPath(img.getPath());
        m.setAndroidQToPath(img.getPath());
        // Dialogs are compared by identity. The wait lasts until a newer dialog has appeared and
        // then closed.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing(), 5000);
    }

    /** Opens the screen a tap started, lets it answer, and hands its result back to the screen that asked. */
    protected static Activity answer(Activity asker, Intent started, Consumer<Activity> inside) throws Exception {
        Activity a = open(started);
        inside.accept(a);
        // The answering screen's result code and result intent are handed back to the asker as
        // they stand.
        shadowOf(asker).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }
}
