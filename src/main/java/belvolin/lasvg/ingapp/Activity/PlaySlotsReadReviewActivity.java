/*
 * Shows one play-slots review built from values passed in the launching Intent, and opens that
 * review's link in an external viewer. onCreate binds views through initViews and wires clicks
 * through initListeners. It then fills the images and texts from the extras "banner", "logo",
 * "brand", "detail", "buttonText" and "label", while the rating is set to a fixed five. Three
 * views share one click branch that reads the "link" extra at click time, and the back arrow and
 * the system back key both end by finishing the activity.
 */
package belvolin.lasvg.ingapp.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.ui.NetworkImageView;

import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utils.GameApplication;

public class PlaySlotsReadReviewActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivBackPress;
    private TextView tvTitle, tvLabel, tvParaGraph, tvButton, tvPlayNow, tvButtonBottom ,tvRatingBar;
    private NetworkImageView networkImageViewBanner, networkImageViewLogo, networkImageViewPlatforms;
    private RatingBar ratingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_slots_read_review);

        // initViews must run before initListeners and the setters below, because every view field
        // stays null until findViewById fills it.
        initViews();
        initListeners();


        // Each NetworkImageView load uses the ImageLoader held by the GameApplication singleton,
        // so all three images go through that one loader.
        networkImageViewBanner.setImageUrl(getIntent().getStringExtra("banner"), GameApplication.getInstance().getImageLoader());
        networkImageViewLogo.setImageUrl(getIntent().getStringExtra("logo"), GameApplication.getInstance().getImageLoader());
        networkImageViewPlatforms.setImageUrl("http://www.images.example/appimages/icdevices.jpg", GameApplication.getInstance().getImageLoader());
        tvRatingBar.setText("5");
        ratingBar.setRating(5f);
        tvLabel.setText(getIntent().getStringExtra("brand"));
        // The detail extra is parsed as HTML and shown as styled text, and the same buttonText
        // extra labels both the top and the bottom button.
        tvParaGraph.setText(Html.fromHtml(getIntent().getStringExtra("detail")));
        tvButton.setText(getIntent().getStringExtra("buttonText"));
        tvButtonBottom.setText(getIntent().getStringExtra("buttonText"));
        tvTitle.setText(getIntent().getStringExtra("label"));
    }

    private void initListeners() {
        ivBackPress.setOnClickListener(this);
        tvButton.setOnClickListener(this);
        tvPlayNow.setOnClickListener(this);
        tvButtonBottom.setOnClickListener(this);
    }

    private void initViews() {
        tvRatingBar = findViewById(R.id.tvRatingBar);
        tvPlayNow = findViewById(R.id.tvPlayNow);
        tvButton = findViewById(R.id.tvButton);
        tvButtonBottom = findViewById(R.id.tvButtonBottom);
        tvTitle = findViewById(R.id.tvTitle);
        tvLabel = findViewById(R.id.tvLabel);
        tvParaGraph = findViewById(R.id.tvParaGraph);
        networkImageViewBanner = findViewById(R.id.networkImageViewBanner);
        networkImageViewLogo = findViewById(R.id.networkImageViewLogo);
        networkImageViewPlatforms = findViewById(R.id.networkImageViewPlatforms);
        ivBackPress = findViewById(R.id.ivBackPress);
        ratingBar = findViewById(R.id.ratingBar);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBackPress:
                finish();
                break;

            case R.id.tvPlayNow:
            case R.id.tvButton:
            case R.id.tvButtonBottom:
                // The link is read from the Intent only when clicked and parsed into a Uri for an
                // ACTION_VIEW intent, so the system picks which app handles it.
                String URL = getIntent().getStringExtra("link");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                startActivity(browserIntent);
                break;
        }
    }
}
