/*
 * Shows the read-reviews layout and nothing more: no views are bound, no data is loaded and no
 * listeners are set.
 */
package belvolin.lasvg.ingapp.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import belvolin.lasvg.ingapp.R;

public class ReadReviewsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_reviews);
    }
}
