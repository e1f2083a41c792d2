/*
 * Shows the detail of the weekly VIP offer. onCreate takes every game from the shared SplashModel
 * whose tabcat contains "#Weekly VIP Offer". If any match, initDataSet fills the screen from the
 * first one. The header colour, title and subtitle come from intent extras, which
 * VIPOffersActivity supplies. The action labels open the first match's link, behind the same
 * non-empty check; with no match the layout keeps its defaults and those labels do nothing.
 */
package belvolin.lasvg.ingapp.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.ui.NetworkImageView;

import belvolin.lasvg.ingapp.Model.GameModel;
import belvolin.lasvg.ingapp.Model.SplashModel;
import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utils.GameApplication;

import java.util.ArrayList;

public class VIPOffersWeeklyOffersActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout linearTop;

    private TextView linearTextViewSubHeading, linearTextViewTitle, tvParaGraph,
            tvButtonBottom, tvTitle, tvPlayNow, tvFreeSpins, tvDollar,
            tvButton, tvLabel, tvRatingBar;

    private ImageView ivBackPress;

    private NetworkImageView networkImageViewBanner, networkImageViewLogo,
            networkImageViewPlatforms, networkImageViewBan;

    private RatingBar ratingBar;

    /**
     * Games tagged as the weekly VIP offer; only element 0 is ever displayed or linked.
     */
    private ArrayList<GameModel> gameModelArrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get model
        SplashModel model = GameApplication.getInstance().getSplashModel();
        // Inflate xml
        setContentView(R.layout.activity_vipoffers_weekly_offers);
        // Initialise views
        initViews();
        // Initialise Listeners
        initListeners();

        for (int i = 0; i < model.getGamesArrayList().size(); i++) {

            // contains matches a substring and is case-sensitive, so a tabcat holding several
            // tags, such as "#Top #Weekly VIP Offer", qualifies, but "#weekly vip offer" does not.
            if (model.getGamesArrayList().get(i).getTabcat().contains("#Weekly VIP Offer")) {
                gameModelArrayList.add(model.getGamesArrayList().get(i));
            }
        }
        Log.i("", gameModelArrayList.size() + "");

        // Set Data
        if (gameModelArrayList.size() > 0) {
            initDataSet();
        }

    }

    private void initListeners() {
        ivBackPress.setOnClickListener(this);
        tvButtonBottom.setOnClickListener(this);
        tvPlayNow.setOnClickListener(this);
        tvButton.setOnClickListener(this);
    }

    /**
     * Fills the game fields from the first match, and the header from the "color", "title" and
     * "subTitle" extras. Color.parseColor accepts forms like "#FCC80D" and throws
     * IllegalArgumentException for text it cannot parse.
     */
    private void initDataSet() {

        // Title Top
        tvTitle.setText(gameModelArrayList.get(0).getLabel());
        tvLabel.setText(gameModelArrayList.get(0).getLabel());
        tvRatingBar.setText(gameModelArrayList.get(0).getRating());
        // Float.valueOf turns the rating text into stars, for example "4" becomes 4.0f;
        // non-numeric text throws NumberFormatException.
        ratingBar.setRating(Float.valueOf(gameModelArrayList.get(0).getRating()));

        // Colour
        linearTop.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("color")));
        // Title
        linearTextViewTitle.setText(getIntent().getStringExtra("title"));
        linearTextViewSubHeading.setText(getIntent().getStringExtra("subTitle"));

        // The header banner uses a fixed URL, while the logo and lower banner come from the game's
        // own favicon and favbanner URLs.
        networkImageViewBanner.setImageUrl("http://www.promo-images.example/appimages/banVIPweekoffer.png", GameApplication
                .getInstance().getImageLoader());

        networkImageViewLogo.setImageUrl(gameModelArrayList.get(0).getFavicon(), GameApplication
                .getInstance().getImageLoader());

        networkImageViewPlatforms.setImageUrl("http://www.promo-images.example/appimages/icdevices.jpg", GameApplication
                .getInstance().getImageLoader());

        networkImageViewBan.setImageUrl(gameModelArrayList.get(0).getFavbanner(), GameApplication
                .getInstance().getImageLoader());

        tvDollar.setText(gameModelArrayList.get(0).getMindeposit());
        tvFreeSpins.setText(gameModelArrayList.get(0).getOffer());
        tvButton.setText(gameModelArrayList.get(0).getButtontext());

        // The long description is HTML; Html.fromHtml renders its markup as styled text.
        tvParaGraph.setText(Html.fromHtml(gameModelArrayList.get(0).getLongtext()));

        tvButtonBottom.setText(gameModelArrayList.get(0).getButtontext());
    }

    private void initViews() {
        ivBackPress = findViewById(R.id.ivBackPress);
        linearTop = findViewById(R.id.linearTop);
        tvTitle = findViewById(R.id.tvTitle);
        tvLabel = findViewById(R.id.tvLabel);
        tvDollar = findViewById(R.id.tvDollar);
        tvRatingBar = findViewById(R.id.tvRatingBar);
        tvPlayNow = findViewById(R.id.tvPlayNow);
        tvFreeSpins = findViewById(R.id.tvFreeSpins);
        tvButton = findViewById(R.id.tvButton);
        tvParaGraph = findViewById(R.id.tvParaGraph);
        tvButtonBottom = findViewById(R.id.tvButtonBottom);
        linearTextViewTitle = findViewById(R.id.linearTextViewTitle);
        linearTextViewSubHeading = findViewById(R.id.linearTextViewSubHeading);
        ratingBar = findViewById(R.id.ratingBar);
        networkImageViewBanner = findViewById(R.id.networkImageViewBanner);
        networkImageViewLogo = findViewById(R.id.networkImageViewLogo);
        networkImageViewBan = findViewById(R.id.networkImageViewBan);
        networkImageViewPlatforms = findViewById(R.id.networkImageViewPlatforms);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    public void onClick(View v) {

        // Back arrow closes the screen; the three action labels share a single case that opens the
        // first match's link.
        switch (v.getId()) {

            case R.id.ivBackPress:
                finish();
                break;

            case R.id.tvPlayNow:
            case R.id.tvButton:
            case R.id.tvButtonBottom:
                // Repeats the non-empty check from onCreate, so when no game matched, tapping an
                // action label does nothing instead of reading element 0.
                if (gameModelArrayList.size() > 0) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(gameModelArrayList.get(0).getLink()));
                    startActivity(browserIntent);
                }
                break;

        }
    }
}
