package belvolin.lasvg.ingapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;
import static belvolin.lasvg.ingapp.AppRunner.rowText;
import static belvolin.lasvg.ingapp.AppRunner.started;
import static belvolin.lasvg.ingapp.AppRunner.text;
import static belvolin.lasvg.ingapp.StartApp.open;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import belvolin.lasvg.ingapp.Activity.HotelActivity;
import belvolin.lasvg.ingapp.Activity.HotelsActivity;

/** The hotel finder and the list of a category. */
@RunWith(RobolectricTestRunner.class)
public class HotelFinderTest {

    /**
     * Clicks the field to open its date dialog and sets the date on the latest dialog shown. It
     * then confirms with the positive button and idles the main looper so that the field's text is
     * updated before the caller reads it. The month is zero-based as in Calendar, so 0 is January.
     */
    private static void pickDate(HotelActivity finder, int fieldId, int year, int month, int day) {
        finder.findViewById(fieldId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs the list screen through its full lifecycle with only the category extra, so no backend
     * is needed.
     */
    private static HotelsActivity listOf(String category) {
        Intent intent = new Intent().putExtra("category", category);
        return Robolectric.buildActivity(HotelsActivity.class, intent).setup().get();
    }

    @Test
    public void searchOpensTheListOfTheChosenCategoryWithBothDatesPicked() throws Exception {
        // The backend only has to answer the splash's request; the finally block stops it once the
        // finder is open, even if opening fails.
        HttpServer backend = StartApp.startBackend("src/test/resources/flag1.json");
        HotelActivity finder;
        try {
            finder = open(StartApp.openSplash());
        } finally {
            backend.stop(0);
        }

        finder.findViewById(R.id.rbTours).performClick();
        finder.findViewById(R.id.etStartdt).performClick();
        // Before any pick, the dialog opens at today's date; only the day of the month is
        // compared.
        DatePicker today = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), today.getDayOfMonth());
        // Picking (2027, 0, 5) shows as "05/01/2027": day first, then the one-based month.
        pickDate(finder, R.id.etStartdt, 2027, 0, 5);
        pickDate(finder, R.id.etEnddt, 2027, 0, 9);
        finder.findViewById(R.id.tvSearch).performClick();

        assertEquals("05/01/2027", text(finder, R.id.etStartdt));
        assertEquals("09/01/2027", text(finder, R.id.etEnddt));
        Intent search = started();
        assertEquals(HotelsActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Tours", search.getStringExtra("category"));
    }

    @Test
    public void aClickThatLeavesTheButtonUncheckedKeepsTheCategory() {
        HotelActivity finder = Robolectric.buildActivity(HotelActivity.class).setup().get();

        finder.findViewById(R.id.rbHotels).performClick();
        // The handler is called with a button that was never clicked, so it stays unchecked and
        // the earlier Hotels choice stands.
        finder.onRadioButtonClicked(finder.findViewById(R.id.rbAttractions));
        finder.findViewById(R.id.tvSearch).performClick();

        assertEquals("Hotels", started().getStringExtra("category"));
    }

    @Test
    public void eachCategoryListsItsOwnAsset() {
        // Each pair holds a category extra and the heading expected on the first row of its list.
        String[][] firsts = {{"Shows", "Magic Under the Lights"}, {"Tours", "Grand Canyon Day Trip"},
                {"Attractions", "High Roller Wheel"}, {"Hotels", "Desert Palms Resort"}};
        for (String[] first : firsts) {
            HotelsActivity hotels = listOf(first[0]);
            assertEquals(first[1], rowText(hotels.findViewById(R.id.listView), 0, R.id.tvHeading));
            // The progress bar is gone once setup returns, so each list is filled during setup.
            assertEquals(View.GONE, hotels.findViewById(R.id.progressBar).getVisibility());
        }
        ListView shows = listOf("Shows").findViewById(R.id.listView);
        assertEquals(3, shows.getAdapter().getCount());
        assertEquals("Location : Strip Theatre, Las Vegas", rowText(shows, 0, R.id.tvLocation));
    }

    @Test
    public void anUnknownCategoryListsTheShows() {
        // A category with no list of its own falls back to the Shows rows.
        assertEquals("Magic Under the Lights", rowText(listOf("Cinemas").findViewById(R.id.listView), 0, R.id.tvHeading));
    }
}
