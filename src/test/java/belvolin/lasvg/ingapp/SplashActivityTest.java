package belvolin.lasvg.ingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import belvolin.lasvg.ingapp.Activity.HotelActivity;
import belvolin.lasvg.ingapp.Activity.SplashActivity;
import belvolin.lasvg.ingapp.Activity.Tab1Activity;
import belvolin.lasvg.ingapp.Model.SplashModel;
import belvolin.lasvg.ingapp.Utils.GameApplication;
import offers.OffersBackend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private HttpServer backend;

    @After
    public void stopBackend() {
        backend.stop(0);
    }

    @Test
    public void catalogueFillsTheModelAndOpensTheCasinosHome() throws Exception {
        backend = StartApp.startBackend(OffersBackend.DEFAULT_CATALOGUE);
        Intent next = StartApp.openSplash();

        assertEquals(Tab1Activity.class.getName(), next.getComponent().getClassName());
        SplashModel model = GameApplication.getInstance().getSplashModel();
        // The default catalogue gives four games, and the third has the label Royal Spin.
        assertEquals(4, model.getGamesArrayList().size());
        assertEquals("Royal Spin", model.getGamesArrayList().get(2).getLabel());
        assertEquals("Offer of the day", model.getPopUpModelArrayList().get(0).getTitle());
        assertEquals(5, model.getPlaySlotsModelArrayList().size());
        // A slide takes the link of the game with its label; a slide without one has none.
        assertEquals("http://offers.example/go/golden-reel", model.getTab1SlidesModelArrayList().get(0).getLink());
        // A slide with no matching game gets an empty link, not null.
        assertEquals("", model.getTab1SlidesModelArrayList().get(1).getLink());
        assertEquals("http://offers.example/go/royal-spin", model.getOffersSlidesModelArrayList().get(0).getLink());
        assertEquals("", model.getOffersSlidesModelArrayList().get(1).getLink());
    }

    @Test
    public void flagOneOpensTheHotelFinder() throws Exception {
        backend = StartApp.startBackend("src/test/resources/flag1.json");
        assertEquals(HotelActivity.class.getName(), StartApp.openSplash().getComponent().getClassName());
    }

    @Test
    public void aFailedRequestTellsTheUserAndClosesTheSplash() throws Exception {
        backend = StartApp.startBackend("no/such/catalogue.json");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls the main looper for up to ten seconds until something is logged under the volley
        // tag, which marks the end of the failed request.
        StartApp.runUntil(() -> !ShadowLog.getLogsForTag("volley").isEmpty());

        // A null intent here means no next screen was started.
        assertNull(AppRunner.started());
        assertEquals(splash.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }
}
