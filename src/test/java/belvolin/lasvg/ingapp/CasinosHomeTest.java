/*
 * Checks the casinos home and the offers screen it leads to: each test loads the catalogue through
 * home(), then clicks rows, tiles and slides. It checks the rows shown and the intents started,
 * and, with the main looper's clock advanced by hand, the slider's timing and the double-press
 * exit.
 */
package belvolin.lasvg.ingapp;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import belvolin.lasvg.ingapp.Activity.OffersActivity;
import belvolin.lasvg.ingapp.Activity.OffersEditorChoiceActivity;
import belvolin.lasvg.ingapp.Activity.OffersNoDepositActivity;
import belvolin.lasvg.ingapp.Activity.PackagesActivity;
import belvolin.lasvg.ingapp.Activity.PlaySlotsActivity;
import belvolin.lasvg.ingapp.Activity.Tab1Activity;
import belvolin.lasvg.ingapp.Activity.Top10Activity;
import belvolin.lasvg.ingapp.Activity.Top10ReadReviews;
import belvolin.lasvg.ingapp.Activity.VIPOffersActivity;
import belvolin.lasvg.ingapp.Activity.WeeklyHashOneActivity;
import belvolin.lasvg.ingapp.AutoScrollViewPager.AutoScrollViewPager;

/** The casinos home and the offers. */
@RunWith(RobolectricTestRunner.class)
public class CasinosHomeTest extends AppRunner {

    @Test
    public void homeListsTheFeaturedCasinosByOidAndOpensTheirLinksAndReviews() throws Exception {
        ListView list = home().findViewById(R.id.listView);

        // The home list shows three rows in this order; row 1, Lucky Star Casino, is the one
        // clicked below.
        assertEquals(asList("Golden Reel", "Lucky Star Casino", "Neon Palace"), rowTexts(list, R.id.tvLink));
        assertEquals("100% match bonus", rowText(list, 1, R.id.tvOffersType));
        clickInRow(list, 1, R.id.textPlayNow);
        assertOpensLink("http://offers.example/go/lucky-star-casino");
        clickInRow(list, 1, R.id.tvReadReviews);
        Intent review = started();
        assertEquals(Top10ReadReviews.class.getName(), review.getComponent().getClassName());
        // The review intent carries the row's id as the string extra ID, here "1" for row 1; the
        // intent is only checked, not opened.
        assertEquals("1", review.getStringExtra("ID"));
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        Tab1Activity home = home();
        assertTilesOpen(home,
                new int[] {R.id.rlOffers, R.id.rlPackages, R.id.rlVIPOffers, R.id.rlPlaySlots, R.id.rlTop10, R.id.rlWeeklyHashOne},
                OffersActivity.class, PackagesActivity.class, VIPOffersActivity.class, PlaySlotsActivity.class,
                Top10Activity.class, WeeklyHashOneActivity.class);
    }

    @Test
    public void aSlideOpensTheLinkOfItsGameAndTheSliderTurnsByItself() throws Exception {
        AutoScrollViewPager slider = home().findViewById(R.id.autoScrollViewPager);

        // Clicking the first slide opens Golden Reel's link, while clicking the second slide
        // starts nothing at all.
        slider.getChildAt(0).performClick();
        assertOpensLink("http://offers.example/go/golden-reel");
        slider.getChildAt(1).performClick();
        assertNull(started());

        // The first automatic move lands after 5000 ms in total: at 4900 ms the slider is still on
        // item 0, and 100 ms later it is on item 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(0, slider.getCurrentItem());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, slider.getCurrentItem());
        // Five more seconds bring the next step, to 1 + 1 = 2, and with two slides and cycling on,
        // AutoScrollViewPager wraps it to (2 + 2) % 2 = 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("it cycles back to the first slide", 0, slider.getCurrentItem());
    }

    @Test
    public void backLeavesHomeOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        Tab1Activity home = home();

        home.onBackPressed();
        // The first press only shows a toast and leaves home open.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After a full two seconds, the next press counts as a first press again and does not
        // finish; the press right after it, with no time passed, does.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void offersListTheOfferGamesByOfferIdWithReadMoreAndLinks() throws Exception {
        OffersActivity offers = follow(home(), R.id.rlOffers);
        ListView list = offers.findViewById(R.id.listOffers);

        assertEquals(asList("Lucky Star Casino", "Royal Spin", "Neon Palace"), rowTexts(list, R.id.tvLabel));
        View row = list.getAdapter().getView(1, null, list);
        // A row's extra block starts hidden; tvReadMore opens and closes it and switches its own
        // text between Close and Read More.
        View more = row.findViewById(R.id.linearReadMoreOrLess);
        assertEquals(View.GONE, more.getVisibility());
        row.findViewById(R.id.tvReadMore).performClick();
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("Close", text(row, R.id.tvReadMore));
        row.findViewById(R.id.tvReadMore).performClick();
        assertEquals(View.GONE, more.getVisibility());
        assertEquals("Read More", text(row, R.id.tvReadMore));
        // Both the button text inside the opened block and the row's play now lead to the same
        // link, Royal Spin's.
        row.findViewById(R.id.tvButtonText).performClick();
        assertOpensLink("http://offers.example/go/royal-spin");
        row.findViewById(R.id.tvPlayNow).performClick();
        assertOpensLink("http://offers.example/go/royal-spin");
    }

    @Test
    public void offersSliderShowsTheOffersSlides() throws Exception {
        AutoScrollViewPager slider = follow(home(), R.id.rlOffers).findViewById(R.id.autoScrollViewPager);

        // The offers slider holds two slides, and its first slide opens Royal Spin, not the home
        // slider's Golden Reel.
        assertEquals(2, slider.getAdapter().getCount());
        slider.getChildAt(0).performClick();
        assertOpensLink("http://offers.example/go/royal-spin");
    }

    @Test
    public void offersTilesOpenTheirScreensAndBackGoesHome() throws Exception {
        OffersActivity offers = follow(home(), R.id.rlOffers);
        assertTilesOpen(offers,
                new int[] {R.id.rlCassinos, R.id.rlPackages, R.id.rlVIPOffers, R.id.rlPlaySlots, R.id.rlNoDeposit, R.id.rlEditorChoice},
                Tab1Activity.class, PackagesActivity.class, VIPOffersActivity.class, PlaySlotsActivity.class,
                OffersNoDepositActivity.class, OffersEditorChoiceActivity.class);

        // Back from offers both starts the casinos home and finishes the offers screen.
        offers.onBackPressed();
        assertStarts(Tab1Activity.class);
        assertTrue(offers.isFinishing());
    }
}
