package com.sx.tttyjs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sx.tttyjs.Zxing.CaptureActivity;
import com.sx.tttyjs.afferent.LoginAfferent;
import com.sx.tttyjs.afferent.RegisterAfferent;
import com.sx.tttyjs.network.ApiClient;
import com.sx.tttyjs.network.ApiService;
import com.sx.tttyjs.network.CookieManger;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Busy;
import stubserver.StubServer;

/**
 * Base of the tests: one server replacement for the whole run on a free local port, the app pointed at it,
 * and what a user does (start a screen, type, click, wait for the network, read what shows).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static int phones;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = new StubServer(0);
            server.start();
        }
        Constants.URLHost = "http://localhost:" + server.getPort() + "/";
        Constants.token = "";
        setStatic(CookieManger.class, "cookieStore", null);
        setStatic(ApiClient.class, "apiService", null);
        ((List<?>) getStatic(ActivityUtil.class, "activities")).clear();
        MainActivity.count = 0;
        App.lat = 0;
        App.lng = 0;
    }

    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    protected static Object getStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** Runs the main looper (and lets the network threads work) until the condition holds; fails after 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the toast that the screen shows reads the given text. */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the screen that the given one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(cls, intent);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static ApiService api() {
        return ApiClient.getApiService(RuntimeEnvironment.getApplication());
    }

    /** Shows the scanner a camera frame holding the QR code of the text (null: a frame with none). */
    protected static void frame(CaptureActivity scan, String text) throws Exception {
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.surface_view)).getHolder());
        Field f = CaptureActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] data = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(data, (byte) 255);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    data[y * size.width + x] = m.get(x, y) ? 0 : (byte) 255;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(data);
    }

    /** A table of the server's state, where a test sets up what a purchase would give and reads what a job left. */
    @SuppressWarnings("unchecked")
    protected static List<JSONObject> table(String name) throws Exception {
        Method m = StubServer.class.getDeclaredMethod("t", String.class);
        m.setAccessible(true);
        return (List<JSONObject>) m.invoke(server, name);
    }

    /** Adds a row to a table of the server's state, which gives it its id. */
    protected static JSONObject serverAdd(String table, JSONObject row) throws Exception {
        Method add = StubServer.class.getDeclaredMethod("add", String.class, JSONObject.class);
        add.setAccessible(true);
        return (JSONObject) add.invoke(server, table, row);
    }

    protected static JSONObject user(String phone) throws Exception {
        for (JSONObject u : table("users")) {
            if (phone.equals(u.getString("phone"))) {
                return u;
            }
        }
        throw new AssertionError(phone);
    }

    /** The server answers the next request at the path (e.g. "fitness/mBar/index") with code 0, "系统繁忙". */
    protected static void failNext(String path) {
        Busy.next(server, path);
    }

    /** A phone number no earlier test used. */
    protected static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
    }

    /** Registers an account through the app's own client (server replacement's SMS code) and returns its phone. */
    protected static String register(String password) {
        String phone = newPhone();
        api().getRegisteredCode(phone).toBlocking().first();
        RegisterAfferent a = new RegisterAfferent();
        a.setPhone(phone);
        a.setCode(server.lastSmsCode(phone));
        a.setPassword(password);
        JSONObject r = api().getRegistered(a).toBlocking().first();
        if (r.getIntValue("code") != 1) {
            throw new AssertionError(r.toJSONString());
        }
        return phone;
    }

    /** Logs in through the app's own client, so that its cookie store holds the session, as LogInActivity does. */
    protected static void login(String phone, String password) {
        LoginAfferent a = new LoginAfferent();
        a.setUsername(phone);
        a.setPassword(password);
        a.setJpushId("");
        JSONObject r = api().getDoLogin(a).toBlocking().first();
        if (r.getIntValue("code") != 1) {
            throw new AssertionError(r.toJSONString());
        }
        Constants.token = r.getJSONObject("data").getString("token");
    }
}
