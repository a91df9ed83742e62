/*
 * Starts a local stub server and points the app's URL host at it. It then opens the manifest's
 * launcher activity and follows up to two further screens that the app starts. Each screen gets
 * looper time while its permission requests are granted; its visible texts are then printed and
 * its decor view is drawn to a PNG. A static field remembers the last request answered, so no
 * prompt is answered twice.
 */
package com.sx.tttyjs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sx.tttyjs.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The host's part of the start: the server replacement on this machine, then, under Robolectric as the Android
 * host on a phone-sized screen, the launcher activity of the manifest; the permission prompt is answered as a
 * user would (allow), and each screen is printed as it comes (its activity and the texts it shows) with a PNG
 * of it in target/.
 * Run: mvn -B -q test -Dtest=AppStart [-Dport=8080]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port comes from the system property port, or 8080 when it is absent.
        StubServer server = new StubServer(Integer.getInteger("port", 8080));
        server.start();
        // This must be set before any screen is built, so that the app's network calls reach the
        // stub.
        Constants.URLHost = "http://localhost:" + server.getPort() + "/";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent within the app's own package finds the launcher activity;
        // its class name is then set explicitly so that open can load it by name.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity screen = open(launcher, 1);
        // n numbers the screens. The launcher is screen 1, so at most two more are followed.
        for (int n = 2; n <= 3; n++) {
            Intent next = null;
            // Waits up to 20 rounds for the screen to start another one. Each round gives 500 ms
            // of looper time and a 100 ms real sleep for network threads.
            for (int s = 0; s < 20 && next == null; s++) {
                answerPermissions(screen);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(100);
                next = shadowOf(screen).getNextStartedActivity();
            }
            // If no new screen appears within the rounds, the walk ends early.
            if (next == null) {
                break;
            }
            // An intent without a component goes to some system handler rather than an app class,
            // so it is only printed. n-- cancels the loop's increment, so the next screen reuses
            // this number.
            if (next.getComponent() == null) {
                System.out.println("  (asks the system for " + next + ")");
                n--;
                continue;
            }
            screen = open(next, n);
        }
        server.stop();
    }

    /**
     * Holds the last request answered, so repeated polls of getLastRequestedPermission do not
     * deliver the same result again. It is static and shared across screens.
     */
    private static ShadowActivity.PermissionsRequest answered;

    private static void answerPermissions(Activity screen) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            // Grants the permissions to the application first, so that later checks pass. It then
            // reports all of them as granted to the activity, as the system prompt would.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            System.out.println("  permission prompt " + Arrays.toString(asked.requestedPermissions) + ": allowed");
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent, int n) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, resume and makes the activity visible. The 25 rounds that
        // follow give about 2.5 s of looper and real time for requests and loads to finish.
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        for (int i = 0; i < 25; i++) {
            answerPermissions(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Screen " + n + ": " + cls.getName());
        System.out.println("  texts: " + texts);
        // Math.max keeps a zero-sized decor view from giving createBitmap a zero dimension, which
        // it rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Names carry the screen number and the activity's simple name, as in screen-1-<simple
        // name>.png.
        File png = new File("target/screen-" + n + "-" + cls.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
        return screen;
    }

    private static void collect(View v, List<String> texts) {
        // Skips an invisible or gone view together with its whole subtree. Texts are collected
        // depth-first in hierarchy order, and empty ones are left out.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
