/*
 * Drives each screen reached from the casinos home through real clicks: every test loads the
 * catalogue, opens home, then follows tiles and list rows, and checks labels, colours and the
 * intents that clicks start. started() from AppRunner hands back and consumes the next started
 * intent, so each assertOpensLink or assertStarts reads exactly one intent, in click order.
 */
package belvolin.lasvg.ingapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belvolin.lasvg.ingapp.Activity.OffersActivity;
import belvolin.lasvg.ingapp.Activity.OffersEditorChoiceActivity;
import belvolin.lasvg.ingapp.Activity.OffersNoDepositActivity;
import belvolin.lasvg.ingapp.Activity.PackageReadReviewActivity;
import belvolin.lasvg.ingapp.Activity.PackagesActivity;
import belvolin.lasvg.ingapp.Activity.PackagesWeeklyOffersActivity;
import belvolin.lasvg.ingapp.Activity.PlaySlotsActivity;
import belvolin.lasvg.ingapp.Activity.PlaySlotsReadReviewActivity;
import belvolin.lasvg.ingapp.Activity.ReadReviewsActivity;
import belvolin.lasvg.ingapp.Activity.Tab1Activity;
import belvolin.lasvg.ingapp.Activity.Top10Activity;
import belvolin.lasvg.ingapp.Activity.Top10ReadReviews;
import belvolin.lasvg.ingapp.Activity.VIPOffersActivity;
import belvolin.lasvg.ingapp.Activity.VIPOffersWeeklyOffersActivity;
import belvolin.lasvg.ingapp.Activity.WeeklyHashOneActivity;
import belvolin.lasvg.ingapp.Utils.GameApplication;

/** The screens that the casinos home and its tiles lead to. */
@RunWith(RobolectricTestRunner.class)
public class CasinoScreensTest extends AppRunner {

    /**
     * Works only for a plain colour background: any other drawable throws ClassCastException, and
     * a view with no background throws NullPointerException.
     */
    private static int background(Activity activity, int viewId) {
        return ((ColorDrawable) activity.findViewById(viewId).getBackground()).getColor();
    }

    @Test
    public void noDepositListsTheNoDepositCasinosUnderTheGivenBanner() throws Exception {
        OffersActivity offers = follow(home(), R.id.rlOffers);
        OffersNoDepositActivity noDeposit = follow(offers, R.id.rlNoDeposit);
        ListView list = noDeposit.findViewById(R.id.listView);

        // The list holds exactly these two rows in this order, and the banner title carries a
        // newline between its two lines.
        assertEquals(asList("Lucky Star Casino", "Royal Spin"), rowTexts(list, R.id.tvLabel));
        assertEquals("No Deposit\nCASINOS", text(noDeposit, R.id.linearTextViewTitle));
        assertEquals(Color.parseColor("#1F89F7"), background(noDeposit, R.id.rlMain));
        assertEquals("Read Review", rowText(list, 1, R.id.tvReadMore));
        // clickInRow inflates a fresh row for position 1 and clicks it, so the link checked
        // belongs to the second game, Royal Spin.
        clickInRow(list, 1, R.id.tvPlayNow);
        assertOpensLink("http://offers.example/go/royal-spin");
        // Read Review on that same row opens a review screen whose title names the same game.
        PackageReadReviewActivity review = followRow(list, 1, R.id.tvReadMore);
        assertEquals("Royal Spin", text(review, R.id.tvTitle));
    }

    @Test
    public void editorsChoiceShowsTheGameTaggedForIt() throws Exception {
        // Offers is reached first and then its editor's choice tile; this screen shows a single
        // game rather than a list.
        OffersEditorChoiceActivity choice = follow(follow(home(), R.id.rlOffers), R.id.rlEditorChoice);

        assertEquals("Lucky Star Casino", text(choice, R.id.tvLabel));
        assertEquals("Editor's CHOICE", text(choice, R.id.linearTextViewTitle));
        assertEquals(Color.parseColor("#A7006E"), background(choice, R.id.linearTop));
        // Only the start of the paragraph is checked, so the rest of its text can change without
        // breaking the test.
        assertTrue(text(choice, R.id.tvParaGraph).startsWith("Lucky Star Casino takes players"));
        choice.findViewById(R.id.tvButton).performClick();
        assertOpensLink("http://offers.example/go/lucky-star-casino");
    }

    @Test
    public void packagesListByRankWithLinksTilesAndBackHome() throws Exception {
        PackagesActivity packages = follow(home(), R.id.rlPackages);
        ListView list = packages.findViewById(R.id.listPackages);

        // Three rows in this order; the click on position 2 below hits the last one, Neon Palace.
        assertEquals(asList("Golden Reel", "Lucky Star Casino", "Neon Palace"), rowTexts(list, R.id.tvTitle));
        clickInRow(list, 2, R.id.tvPlayNow);
        assertOpensLink("http://offers.example/go/neon-palace");
        // Tiles and screens pair up by index, and each click's intent is consumed before the next
        // one; a tile that starts nothing fails with a NullPointerException on getComponent.
        assertTilesOpen(packages,
                new int[] {R.id.rlCassinos, R.id.rlOffers, R.id.rlVIPOffers, R.id.rlPlaySlots, R.id.rlWeeklyOffer},
                Tab1Activity.class, OffersActivity.class, VIPOffersActivity.class, PlaySlotsActivity.class,
                PackagesWeeklyOffersActivity.class);
        // Back is expected to start the casinos home, not just close this screen.
        packages.onBackPressed();
        assertStarts(Tab1Activity.class);
    }

    @Test
    public void packageReviewShowsTheGameOfItsId() throws Exception {
        ListView list = follow(home(), R.id.rlPackages).findViewById(R.id.listPackages);
        // On this list the review link of a row has the id tvReadView, not tvReadMore as on the
        // no-deposit list.
        PackageReadReviewActivity review = followRow(list, 0, R.id.tvReadView);

        assertEquals("Golden Reel", text(review, R.id.tvTitle));
        // The amount, the bonus text and the button label all come from the game in row 0, Golden
        // Reel.
        assertEquals("$20", text(review, R.id.tvDollar));
        assertEquals("200% up to $100", text(review, R.id.tvFreeSpins));
        assertEquals("Claim at Golden Reel", text(review, R.id.tvButtonBottom));
        review.findViewById(R.id.tvButtonBottom).performClick();
        assertOpensLink("http://offers.example/go/golden-reel");
        // The back arrow is expected to finish the review screen.
        review.findViewById(R.id.ivBackPress).performClick();
        assertTrue(review.isFinishing());
    }

    @Test
    public void packagesWeeklyOfferShowsTheLiveOfferGame() throws Exception {
        PackagesWeeklyOffersActivity weekly = follow(follow(home(), R.id.rlPackages), R.id.rlWeeklyOffer);

        assertEquals("Golden Reel", text(weekly, R.id.tvLabel));
        weekly.findViewById(R.id.tvPlayNow).performClick();
        assertOpensLink("http://offers.example/go/golden-reel");
    }

    @Test
    public void vipOffersListByVipOrderWithTheirMinimumDeposit() throws Exception {
        VIPOffersActivity vip = follow(home(), R.id.rlVIPOffers);
        ListView list = vip.findViewById(R.id.listVIPOffers);

        // VIP rows put Royal Spin before Golden Reel, and each row shows its minimum deposit after
        // a label and a dollar sign.
        assertEquals(asList("Royal Spin", "Golden Reel"), rowTexts(list, R.id.tvLabel));
        assertEquals("Minimum VIP Deposit: $50", rowText(list, 0, R.id.tvNumberOfSpins));
        assertEquals("Become a VIP", text(vip, R.id.linearTextViewTitle));
        clickInRow(list, 1, R.id.tvPlayNow);
        assertOpensLink("http://offers.example/go/golden-reel");
        // Here the last tile is rlWeeklyOffers, which leads to the VIP weekly screen, while the
        // packages screen uses rlWeeklyOffer.
        assertTilesOpen(vip,
                new int[] {R.id.rlCassinos, R.id.rlOffers, R.id.rlPackages, R.id.rlPlaySlots, R.id.rlWeeklyOffers},
                Tab1Activity.class, OffersActivity.class, PackagesActivity.class, PlaySlotsActivity.class,
                VIPOffersWeeklyOffersActivity.class);
    }

    @Test
    public void weeklyVipOfferShowsTheGameTaggedForIt() throws Exception {
        VIPOffersWeeklyOffersActivity weekly = follow(follow(home(), R.id.rlVIPOffers), R.id.rlWeeklyOffers);

        assertEquals("Royal Spin", text(weekly, R.id.tvTitle));
        assertEquals("Weekly BEST\nVIP Offer", text(weekly, R.id.linearTextViewTitle));
        assertEquals(Color.parseColor("#FCC80D"), background(weekly, R.id.linearTop));
    }

    @Test
    public void playSlotsSwitchBetweenPlayTechAndNetent() throws Exception {
        PlaySlotsActivity slots = follow(home(), R.id.rlPlaySlots);
        ListView list = slots.findViewById(R.id.listViewPlaySlots);

        // The list opens on the PlayTech slots; clicking the Netent tab swaps in a different pair.
        assertEquals(asList("Jungle Riches", "Pharaoh Gold"), rowTexts(list, R.id.tvLabel));
        slots.findViewById(R.id.rlNetent).performClick();
        // Looked up again after the switch, so the check sees whichever list view and adapter the
        // tab click left in place.
        list = slots.findViewById(R.id.listViewPlaySlots);
        assertEquals(asList("Star Burst Deluxe", "Viking Voyage"), rowTexts(list, R.id.tvLabel));
        // The selected tab takes the coloured background and the other tab turns white with grey
        // text; switching back below turns the PlayTech text white.
        assertEquals(Color.parseColor("#2567f6"), background(slots, R.id.rlNetent));
        assertEquals(Color.WHITE, background(slots, R.id.rlPlayTech));
        assertEquals(Color.parseColor("#6C6C6C"), ((TextView) slots.findViewById(R.id.tvPlayTech)).getCurrentTextColor());
        clickInRow(list, 0, R.id.tvPlayNow);
        // Slot links use the slots path, not the go path that casino links use.
        assertOpensLink("http://offers.example/slots/star-burst-deluxe");
        slots.findViewById(R.id.rlPlayTech).performClick();
        assertEquals("Jungle Riches", rowText(slots.findViewById(R.id.listViewPlaySlots), 0, R.id.tvLabel));
        assertEquals(Color.WHITE, ((TextView) slots.findViewById(R.id.tvPlayTech)).getCurrentTextColor());
    }

    @Test
    public void slotReviewShowsTheSlotItWasGiven() throws Exception {
        ListView list = follow(home(), R.id.rlPlaySlots).findViewById(R.id.listViewPlaySlots);
        // Row 1 of the PlayTech list is Pharaoh Gold, and its review screen also shows Golden Reel
        // in its label.
        PlaySlotsReadReviewActivity review = followRow(list, 1, R.id.tvReadReviews);

        assertEquals("Pharaoh Gold", text(review, R.id.tvTitle));
        assertEquals("Golden Reel", text(review, R.id.tvLabel));
        assertEquals("Spin Pharaoh Gold now", text(review, R.id.tvButton));
        review.findViewById(R.id.tvButton).performClick();
        assertOpensLink("http://offers.example/slots/pharaoh-gold");
    }

    @Test
    public void top10ListsByRankUnderTheGivenBanner() throws Exception {
        Top10Activity top10 = follow(home(), R.id.rlTop10);
        ListView list = top10.findViewById(R.id.listViewTop10);

        // Top 10 rows show their names in tvLink, the same id the home list uses.
        assertEquals(asList("Lucky Star Casino", "Royal Spin", "Golden Reel"), rowTexts(list, R.id.tvLink));
        assertEquals("TOP 10\nCASINOS", text(top10, R.id.linearTextViewTitle));
        assertEquals(Color.parseColor("#33CD5F"), background(top10, R.id.rlMain));
        clickInRow(list, 0, R.id.textPlayNow);
        assertOpensLink("http://offers.example/go/lucky-star-casino");
    }

    @Test
    public void top10ReviewShowsTheCasinoOfItsId() throws Exception {
        ListView list = follow(home(), R.id.rlTop10).findViewById(R.id.listViewTop10);
        // Position 2 is the third row, Golden Reel, so both the review and its play link are for
        // that game.
        Top10ReadReviews review = followRow(list, 2, R.id.tvReadReviews);

        assertEquals("Golden Reel", text(review, R.id.tvTitle));
        review.findViewById(R.id.tvPlayNow).performClick();
        assertOpensLink("http://offers.example/go/golden-reel");
    }

    @Test
    public void weeklyNumberOneShowsTheGameTaggedForIt() throws Exception {
        WeeklyHashOneActivity weekly = follow(home(), R.id.rlWeeklyHashOne);

        assertEquals("Neon Palace", text(weekly, R.id.tvTitle));
        assertEquals(Color.parseColor("#FA6F17"), background(weekly, R.id.linearTop));
        weekly.findViewById(R.id.tvButtonBottom).performClick();
        assertOpensLink("http://offers.example/go/neon-palace");
    }

    @Test
    public void taggedGameScreensFillNothingWithoutATaggedGame() throws Exception {
        Tab1Activity home = home();
        // Clearing every game's tabcat in the shared catalogue after home has loaded it leaves no
        // tagged game for the screens opened below; the change comes before the follows, so it is
        // already in place when each screen opens.
        GameApplication.getInstance().getSplashModel().getGamesArrayList().forEach(game -> game.setTabcat(""));
        // Every follow consumes the intent it opened, so no started intent is waiting when the
        // loop begins.
        Activity[] screens = {follow(home, R.id.rlWeeklyHashOne), follow(follow(home, R.id.rlOffers), R.id.rlEditorChoice),
                follow(follow(home, R.id.rlPackages), R.id.rlWeeklyOffer), follow(follow(home, R.id.rlVIPOffers), R.id.rlWeeklyOffers)};

        for (Activity screen : screens) {
            // With no tagged game, the title stays empty and play now starts nothing, which
            // assertNull(started()) checks.
            assertEquals("", text(screen, R.id.tvTitle));
            screen.findViewById(R.id.tvPlayNow).performClick();
            assertNull(started());
        }
        // Only the weekly number one screen is checked for an empty banner title.
        assertEquals("", text(screens[0], R.id.linearTextViewTitle));
    }

    @Test
    public void readReviewsShowsItsLayout() {
        // Built directly instead of through home(), so no catalogue is loaded through
        // SplashActivity first; the check only asks that the content root holds one child, the
        // inflated layout.
        ReadReviewsActivity reviews = Robolectric.buildActivity(ReadReviewsActivity.class).setup().get();

        assertEquals(1, ((ViewGroup) reviews.findViewById(android.R.id.content)).getChildCount());
    }
}
