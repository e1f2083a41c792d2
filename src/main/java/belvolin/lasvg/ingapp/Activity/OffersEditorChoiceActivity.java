/*
 * Shows a single editor's-choice offer. onCreate reads the shared game list from the application's
 * splash model and keeps the games whose tab category contains the editor's-choice tag. It then
 * fills the detail layout from the first match, plus the colour, heading and banner values passed
 * as intent extras. The three play views open that game's link in a browser, and the back arrow
 * closes the screen. Views must be bound before listeners are attached and before data is set,
 * which is the order onCreate follows.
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
import android.view.Window;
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

public class OffersEditorChoiceActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView ivBackPress;
    private TextView tvTitle, tvLabel, tvDollar, tvRatingBar, tvPlayNow, tvFreeSpins, tvButton, tvParaGraph, tvButtonBottom, linearTextViewTitle, linearTextViewSubHeading;
    private RatingBar ratingBar;
    private NetworkImageView networkImageViewBanner, networkImageViewLogo, networkImageViewBan, networkImageViewPlatforms;
    private LinearLayout linearTop;

    /**
     * Games matching the editor's-choice tag, in splash-model order; only index 0 is ever
     * displayed or linked.
     */
    private ArrayList<GameModel> gameModelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashModel splashModel = GameApplication.getInstance().getSplashModel();
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_editor_choice);
        initViews();
        initListeners();

        // Keep only the games tagged as editor's choice
        for (int i = 0; i < splashModel.getGamesArrayList().size(); i++) {
            // The match is a substring test, so a tab category such as "#Top, #Editor Choice" also
            // qualifies; every matching game is collected.
            if (splashModel.getGamesArrayList().get(i).getTabcat().contains("#Editor Choice")) {
                gameModelArrayList.add(splashModel.getGamesArrayList().get(i));
            }
        }
        Log.i("", "" + gameModelArrayList.size());

        // With no match the views keep their layout defaults and the intent extras are not read at
        // all.
        if (gameModelArrayList.size() > 0) {
            initDataSet();
        }
    }

    /**
     * Precondition: the list is non-empty. The rating string is shown as text and also parsed with
     * Float.valueOf, so "4.5" gives four and a half stars, while a non-numeric value throws
     * NumberFormatException.
     */
    private void initDataSet() {
        tvTitle.setText(gameModelArrayList.get(0).getLabel());
        tvLabel.setText(gameModelArrayList.get(0).getLabel());
        tvRatingBar.setText(gameModelArrayList.get(0).getRating());
        ratingBar.setRating(Float.valueOf(gameModelArrayList.get(0).getRating()));
        // The caller must supply a "color" extra that Color.parseColor accepts, such as "#FF0000";
        // an unparseable value throws IllegalArgumentException. The subtitle is read under the key
        // "subTitle".
        linearTop.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("color")));
        linearTextViewTitle.setText(getIntent().getStringExtra("title"));
        linearTextViewSubHeading.setText(getIntent().getStringExtra("subTitle"));

        // Images load asynchronously through the shared image loader; the top banner URL comes
        // from the caller, the logo and lower banner from the game.
        networkImageViewBanner.setImageUrl(getIntent().getStringExtra("imageName"), GameApplication.getInstance().getImageLoader());
        networkImageViewLogo.setImageUrl(gameModelArrayList.get(0).getFavicon(), GameApplication.getInstance().getImageLoader());
        networkImageViewPlatforms.setImageUrl("http://www.offers.example/appimages/icdevices.jpg", GameApplication.getInstance().getImageLoader());
        networkImageViewBan.setImageUrl(gameModelArrayList.get(0).getFavbanner(), GameApplication.getInstance().getImageLoader());
        tvDollar.setText(gameModelArrayList.get(0).getMindeposit());
        tvFreeSpins.setText(gameModelArrayList.get(0).getOffer());
        tvButton.setText(gameModelArrayList.get(0).getButtontext());
        // The long text is HTML and is rendered as styled text rather than raw markup.
        tvParaGraph.setText(Html.fromHtml(gameModelArrayList.get(0).getLongtext()));
        tvButtonBottom.setText(gameModelArrayList.get(0).getButtontext());
    }


    private void initListeners() {
        ivBackPress.setOnClickListener(this);
        tvButtonBottom.setOnClickListener(this);
        tvPlayNow.setOnClickListener(this);
        tvButton.setOnClickListener(this);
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
        // The three play views share one branch, so they all open the same link.
        switch (v.getId()) {
            case R.id.ivBackPress:
                finish();
                break;
            case R.id.tvPlayNow:
            case R.id.tvButton:
            case R.id.tvButtonBottom:
                // Guards the case where no game matched and initDataSet never ran, since get(0)
                // would otherwise throw IndexOutOfBoundsException.
                if (gameModelArrayList.size() > 0) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(gameModelArrayList.get(0).getLink()));
                    startActivity(browserIntent);
                }
                break;

        }
    }

}
