package com.obtarel.doorservice;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtarel.doorservice.backend.BackendServer;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.view.activity.login.LoginActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import io.rong.imlib.RongIMClient;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What every job test shares: the backend replacement on a free port, and the host's part of a phone. */
public abstract class AppTestBase {
    /**
     * A new backend starts for each test. Port 0 lets the system choose a free port.
     */
    protected BackendServer backend;
    /** The main screen the last logIn led to. */
    protected MainActivity mainScreen;

    @Before
    public void startBackend() {
        backend = BackendServer.start(0);
        HttpNet.host = "http://127.0.0.1:" + backend.port();
        HttpNet.host2 = HttpNet.host + "/ws/geocoder/v1/?location=";
        HttpNet.shareHost = HttpNet.host + "/share";
        RongIMClient.resetForTests();
        // the person allows what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE);
    }

    @After
    public void stopBackend() {
        // lets ButterKnife re-enable taps after a test's last click
        shadowOf(Looper.getMainLooper()).idle();
        // The main looper is idled before the backend stops.
        backend.stop();
    }

    /** A form post to the backend, as a phone or a person's other device would send it; returns the body. */
    protected String post(String path, String token, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // fields holds name/value pairs. An odd count throws on the last name.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request.Builder request = new Request.Builder().url(HttpNet.host + path).post(form.build());
        // The token goes in the satoken header. Pass null for calls made before login.
        if (token != null) request.header("satoken", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The body is read inside try-with-resources, so the response is always closed.
            return response.body().string();
        }
    }

    /** Registers a user with the SMS code the backend keeps; returns the user's id. */
    protected String signUp(String phone, String password) throws IOException {
        // The code must be requested first, because smsCode returns the code the backend kept for
        // this phone.
        post("/SysUser/sendRegisterCode", null, "phone", phone);
        post("/SysUser/addUser", null, "code", backend.smsCode(phone), "lat", "22.8", "lng", "108.3",
                "phone", phone, "pw", password);
        return backend.userId(phone);
    }

    /**
     * Signs up, then logs in with phone and password through the login screen, as a person does, and opens the
     * main screen it leads to; from then on the session is the app's own. Returns the user's id.
     */
    protected String logIn(String phone, String password) throws Exception {
        String id = signUp(phone, password);
        LoginActivity login = open(LoginActivity.class);
        // The login screen keeps its location listener in a private field. The test reaches it
        // through reflection and delivers a fix at the sign-up position before the tap.
        Field listener = LoginActivity.class.getDeclaredField("mLocationListener");
        listener.setAccessible(true);
        deliverLocation((TencentLocationListener) listener.get(login), 22.8, 108.3);
        ((TextView) login.findViewById(R.id.ed_shuru_shoujihao)).setText(phone);
        ((TextView) login.findViewById(R.id.ed_shuru_mima)).setText(password);
        login.findViewById(R.id.btn_denglu).performClick();
        // Waits up to 5 s for the next screen. If none starts, open fails on the null intent.
        mainScreen = open(nextStarted(5000));
        return id;
    }

    /** Runs the main looper until the condition holds or the time is up. */
    protected static boolean idleUntil(BooleanSupplier done, long millis) {
        // The timeout uses wall-clock time. The condition is checked once more after time runs
        // out.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try {
                // The short sleep gives background threads, such as HTTP callbacks, a chance to
                // post to the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the caller can still see it.
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /** The next activity the app starts, waiting for it; null when none is started in time. */
    protected static Intent nextStarted(long millis) {
        Intent[] next = new Intent[1];
        // The lambda cannot assign a local variable, so a one-element array carries the intent
        // out. getNextStartedActivity removes the intent it returns, so each call sees a later
        // start.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The texts a person sees on a screen, in order. */
    protected static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Subtrees that are invisible or gone are skipped completely.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are left out. Every other text ends with a newline.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    /** The phone's position fix, handed to a location listener as the location SDK would. */
    protected static void deliverLocation(TencentLocationListener listener, double lat, double lng) {
        // A proxy answers only latitude, longitude, accuracy, bearing and toString. Other methods
        // get 0 if they return int and null otherwise, so a listener calling a method that returns
        // another primitive type would fail.
        TencentLocation location = (TencentLocation) Proxy.newProxyInstance(TencentLocation.class.getClassLoader(),
                new Class<?>[] {TencentLocation.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "toString":
                            return "TxLocation{level=0,name=,address=,provider=gps,latitude=" + lat + ",longitude=" + lng + "}";
                        case "getLatitude":
                            return lat;
                        case "getLongitude":
                            return lng;
                        case "getAccuracy":
                        case "getBearing":
                            return 0f;
                        default:
                            return method.getReturnType() == int.class ? 0 : null;
                    }
                });
        // ERROR_OK with an empty reason, the same as a successful fix.
        listener.onLocationChanged(location, TencentLocation.ERROR_OK, "");
    }
}
