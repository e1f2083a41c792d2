package belvolin.lasvg.ingapp;

import static belvolin.lasvg.ingapp.StartApp.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import belvolin.lasvg.ingapp.Activity.Tab1Activity;
import offers.OffersBackend;

/** Runs the app as it joins itself: the backend stand-in up, SplashActivity loading its catalogue. */
public abstract class AppRunner {

    private HttpServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = StartApp.startBackend(OffersBackend.DEFAULT_CATALOGUE);
    }

    @After
    public void stopBackend() {
        backend.stop(0);
    }

    /** Loads the catalogue through SplashActivity and opens the casinos home that it hands on to. */
    protected static Tab1Activity home() throws Exception {
        return open(StartApp.openSplash());
    }

    /** Clicks the view and opens the activity that the click started. */
    protected static <T extends Activity> T follow(Activity from, int viewId) throws Exception {
        from.findViewById(viewId).performClick();
        return open(started());
    }

    /** Clicks the view with that id in the row at that position and opens what it started. */
    protected static <T extends Activity> T followRow(ListView list, int position, int viewId) throws Exception {
        clickInRow(list, position, viewId);
        return open(started());
    }

    /** The intent that was started last and not looked at yet, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void assertStarts(Class<? extends Activity> type) {
        assertEquals(type.getName(), started().getComponent().getClassName());
    }

    /** Clicks each tile in turn and checks the screen that it starts. */
    protected static void assertTilesOpen(Activity activity, int[] tiles, Class<?>... screens) {
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
    }

    protected static void assertOpensLink(String link) {
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    protected static void clickInRow(ListView list, int position, int viewId) {
        list.getAdapter().getView(position, null, list).findViewById(viewId).performClick();
    }

    protected static String rowText(ListView list, int position, int viewId) {
        return text(list.getAdapter().getView(position, null, list), viewId);
    }

    protected static List<String> rowTexts(ListView list, int viewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(rowText(list, i, viewId));
        }
        return texts;
    }

    protected static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    protected static String text(View root, int viewId) {
        return ((TextView) root.findViewById(viewId)).getText().toString();
    }
}
