/*
 * Shows one "Weekly Live Offer" game in full detail: its labels, rating, images, deposit, offer,
 * button text and HTML description. onCreate collects every game whose tabcat contains that phrase
 * from the shared splash data, and then displays only the first match. When nothing matches, the
 * views keep their layout defaults. The three action buttons all open the same game's link in a
 * browser.
 */
package belvolin.lasvg.ingapp.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.ui.NetworkImageView;

import belvolin.lasvg.ingapp.Model.GameModel;
import belvolin.lasvg.ingapp.Model.SplashModel;
import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utils.GameApplication;

import java.util.ArrayList;

public class PackagesWeeklyOffersActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivBackPress;
    private NetworkImageView networkImageViewLogo,networkImageViewBan,networkImageViewPlatforms;
    private RatingBar ratingBar;
    private TextView tvPlayNow,tvLabel,tvTitle,tvRatingBar,tvDollar,tvFreeSpins,tvButton,tvParaGraph,tvButtonBottom;
    /**
     * Holds the matching games in splash order; only index 0 is ever read.
     */
    private ArrayList<GameModel> gameModelArrayList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        SplashModel splashModel = GameApplication.getInstance().getSplashModel();
        setContentView(R.layout.activity_packages_weekly_offers);
        initViews();
        initListeners();

        // The match is a substring test, so a tabcat that lists several categories including
        // "Weekly Live Offer" also qualifies.
        for(int i=0;i<splashModel.getGamesArrayList().size();i++){

            if(splashModel.getGamesArrayList().get(i).getTabcat().contains("Weekly Live Offer")){
                gameModelArrayList.add(splashModel.getGamesArrayList().get(i));
            }
        }
        Log.i("",""+gameModelArrayList.size());
        // The guard keeps initDataSet from reading index 0 of an empty list.
        if(gameModelArrayList.size()>0){
            initDataSet();
        }

    }

    private void initDataSet() {
        tvTitle.setText(gameModelArrayList.get(0).getLabel());
        tvLabel.setText(gameModelArrayList.get(0).getLabel());
        tvRatingBar.setText(gameModelArrayList.get(0).getRating());
        // A rating string that is not numeric throws NumberFormatException from Float.valueOf.
        ratingBar.setRating(Float.valueOf(gameModelArrayList.get(0).getRating()));
        networkImageViewLogo.setImageUrl(gameModelArrayList.get(0).getFavicon(),GameApplication.getInstance().getImageLoader());
        // The devices image comes from a fixed URL rather than from the game data.
        networkImageViewPlatforms.setImageUrl("http://www.casino-images.example/appimages/icdevices.jpg",GameApplication.getInstance().getImageLoader());
        networkImageViewBan.setImageUrl(gameModelArrayList.get(0).getFavbanner(),GameApplication.getInstance().getImageLoader());
        tvDollar.setText(gameModelArrayList.get(0).getMindeposit());
        tvFreeSpins.setText(gameModelArrayList.get(0).getOffer());
        tvButton.setText(gameModelArrayList.get(0).getButtontext());
        // longtext is treated as HTML, so its markup is rendered rather than shown as raw tags.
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
        tvTitle = findViewById(R.id.tvTitle);
        tvLabel = findViewById(R.id.tvLabel);
        tvDollar = findViewById(R.id.tvDollar);
        tvRatingBar = findViewById(R.id.tvRatingBar);
        tvPlayNow = findViewById(R.id.tvPlayNow);
        tvFreeSpins = findViewById(R.id.tvFreeSpins);
        tvButton = findViewById(R.id.tvButton);
        tvParaGraph = findViewById(R.id.tvParaGraph);
        tvButtonBottom = findViewById(R.id.tvButtonBottom);
        ratingBar = findViewById(R.id.ratingBar);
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
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivBackPress:
                // The back icon only finishes this screen, which returns to the screen beneath it
                // on the stack.
                finish();
                break;
            // These three buttons fall through to one handler that opens the first game's link.
            case R.id.tvPlayNow:
            case R.id.tvButton:
            case R.id.tvButtonBottom:
                // The handler checks for an empty list again, because the buttons stay clickable
                // even when no offer was loaded.
                if (gameModelArrayList.size() > 0) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(gameModelArrayList.get(0).getLink()));
                    startActivity(browserIntent);
                }
                break;
        }

    }
}
