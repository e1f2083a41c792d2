package belvolin.lasvg.ingapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import belvolin.lasvg.ingapp.Activity.SplashActivity;
import offers.OffersBackend;

/**
 * The app's start: brings the offers backend stand-in up, opens SplashActivity under Robolectric,
 * lets its real request reach the stand-in, opens the screen that it hands on to and prints the
 * texts that screen shows.
 *
 * mvn -q test -Dtest=StartApp [-Dcatalogue=path/to/catalogue.json]
 *
 * Real graphics lay the screen out with real text sizes, so the rows that fit are the ones printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Starts the stand-in on a free port and points the app's fixed addresses at it. */
    public static HttpServer startBackend(String catalogue) throws IOException {
        HttpServer server = OffersBackend.start(Paths.get(catalogue), 0);
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /** Runs the main thread's tasks until the condition holds, for ten seconds at most. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the launcher activity and returns the intent of the screen that it hands on to. */
    public static Intent openSplash() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = application.getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the activity that the intent names, as the app would when it is started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        HttpServer server = startBackend(System.getProperty("catalogue", OffersBackend.DEFAULT_CATALOGUE));
        try {
            Intent next = openSplash();
            Activity activity = open(next);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
        } finally {
            server.stop(0);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
