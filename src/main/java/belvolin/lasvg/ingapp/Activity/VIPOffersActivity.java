/*
 * Lists the games that take part in the VIP program. onCreate keeps every game from the shared
 * SplashModel whose viporderid is not "0" and sorts them with the VIPOrderIdModel comparator. It
 * then passes the list to VIPOffersAdapter, which renders one row per game in the ListView. The
 * navigation layouts at the bottom launch other sections, and most of them finish this screen.
 * Weekly Offers instead opens a detail screen with header extras and keeps this screen beneath it.
 * Pressing back goes to Tab1Activity instead of only closing.
 */
package belvolin.lasvg.ingapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.ui.NetworkImageView;

import belvolin.lasvg.ingapp.Model.GameModel;
import belvolin.lasvg.ingapp.Model.SplashModel;
import belvolin.lasvg.ingapp.Model.VIPOrderIdModel;
import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utils.GameApplication;

import java.util.ArrayList;
import java.util.Collections;

public class VIPOffersActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout rlCassinos, rlOffers, rlPackages, rlVIPOffers, rlPlaySlots, rlWeeklyOffers, rlMain;

    private ListView listVIPOffers;

    private TextView linearTextViewTitle, linearTextViewSubHeading;

    /**
     * Filtered and sorted VIP games. The adapter receives this same list reference, so the rows
     * follow this list's order.
     */
    private ArrayList<GameModel> gameModelArrayList = new ArrayList<>();

    private NetworkImageView networkImageViewBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get model data
        SplashModel model = GameApplication.getInstance().getSplashModel();
        // Inflate Xml
        setContentView(R.layout.activity_vipoffers);
        // Initialise views
        initViews();
        // Initialise Listeners
        initListeners();

        // Extract VIP Offer when viporderid is not 0
        for (int i = 0; i < model.getGamesArrayList().size(); i++) {

            // The check is an exact string comparison, so only the text "0" is left out; a value
            // such as "00" or "3" is kept. The kept games are then ordered by the VIPOrderIdModel
            // comparator before the adapter is set.
            if (!model.getGamesArrayList().get(i).getViporderid().equals("0")) {
                gameModelArrayList.add(model.getGamesArrayList().get(i));
            }
        }

        // Sort the list according to viporder id
        Collections.sort(gameModelArrayList, new VIPOrderIdModel());

        // Set adapter
        listVIPOffers.setAdapter(new VIPOffersAdapter(VIPOffersActivity.this, gameModelArrayList));

        // Fills only fixed header text and a fixed banner; none of it depends on the filtered
        // games.
        initDataSet();
    }

    /**
     * After the default back handling, opens Tab1Activity and finishes this screen, so back always
     * lands on that tab.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent cassinos = new Intent(VIPOffersActivity.this, Tab1Activity.class);
        startActivity(cassinos);
        finish();
    }

    private void initDataSet() {

        linearTextViewTitle.setText("Become a VIP");
        linearTextViewSubHeading.setText("Explore the deposit CASINO VIP programs and become a VIP");

        networkImageViewBanner.setImageUrl("http://www.promo-images.example/appimages/bannerVIPweeklyoffer.png", GameApplication
                .getInstance().getImageLoader());

    }

    /**
     * Five navigation layouts send their clicks to onClick, which switches on the view ID.
     */
    private void initListeners() {
        rlCassinos.setOnClickListener(this);
        rlOffers.setOnClickListener(this);
        rlPackages.setOnClickListener(this);
        rlPlaySlots.setOnClickListener(this);
        rlWeeklyOffers.setOnClickListener(this);
    }

    private void initViews() {
        listVIPOffers = findViewById(R.id.listVIPOffers);
        rlCassinos = findViewById(R.id.rlCassinos);
        rlOffers = findViewById(R.id.rlOffers);
        rlPackages = findViewById(R.id.rlPackages);
        rlVIPOffers = findViewById(R.id.rlVIPOffers);
        rlPlaySlots = findViewById(R.id.rlPlaySlots);
        rlWeeklyOffers = findViewById(R.id.rlWeeklyOffers);
        linearTextViewTitle = findViewById(R.id.linearTextViewTitle);
        linearTextViewSubHeading = findViewById(R.id.linearTextViewSubHeading);
        networkImageViewBanner = findViewById(R.id.networkImageViewBanner);
        rlMain = findViewById(R.id.rlMain);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Each section switch starts the target activity and then finishes this one, so back
            // from the target does not return here.
            case R.id.rlCassinos:
                Intent cassinos = new Intent(VIPOffersActivity.this, Tab1Activity.class);
                startActivity(cassinos);
                finish();
                break;

            case R.id.rlOffers:
                Intent offers = new Intent(VIPOffersActivity.this, OffersActivity.class);
                startActivity(offers);
                finish();
                break;

            case R.id.rlPackages:
                Intent packages = new Intent(VIPOffersActivity.this, PackagesActivity.class);
                startActivity(packages);
                finish();
                break;

            // FLAG_ACTIVITY_NO_ANIMATION and overridePendingTransition(0, 0) both ask for no
            // transition animation for this switch.
            case R.id.rlPlaySlots:
                Intent playSlots = new Intent(VIPOffersActivity.this, PlaySlotsActivity.class);
                playSlots.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                overridePendingTransition(0, 0);
                startActivity(playSlots);
                finish();
                break;

            // VIPOffersWeeklyOffersActivity reads "color" through Color.parseColor and shows
            // "title" and "subTitle" in its header. This activity is not finished, so back from
            // the weekly screen returns here.
            case R.id.rlWeeklyOffers:
                Intent weeklyOffers = new Intent(VIPOffersActivity.this, VIPOffersWeeklyOffersActivity.class);
                weeklyOffers.putExtra("color", "#FCC80D");
                weeklyOffers.putExtra("imageName", "#FA6F17");
                weeklyOffers.putExtra("title", "Weekly BEST\nVIP Offer");
                weeklyOffers.putExtra("subTitle", "Become a VIP and get more from your\nchoosen CASINO");
                startActivity(weeklyOffers);
                break;

        }

    }

    /**
     * BaseAdapter over the filtered VIP list: the count is the list size, each item is the
     * GameModel at that position, and each item ID is the position itself.
     */
    public class VIPOffersAdapter extends BaseAdapter {

        private Context context;

        private LayoutInflater inflater;

        private ArrayList<GameModel> gameModelArrayList;

        /**
         * Obtains the LayoutInflater from the given context once and reuses it for every row it
         * inflates.
         */
        VIPOffersAdapter(Context context, ArrayList<GameModel> gameModelArrayList) {
            this.context = context;
            this.gameModelArrayList = gameModelArrayList;

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return gameModelArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return gameModelArrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Uses the view-holder pattern. A row layout is inflated only when the ListView has no
         * recycled view; the looked-up children are kept in a holder stored as the view's tag. On
         * a recycled row, every field is rebound from the current position, so no earlier row's
         * data stays visible.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            VIPOffersViewHolder holder;

            if (view == null) {
                view = inflater.inflate(R.layout.item_vipoffers, null);

                holder = new VIPOffersViewHolder();

                holder.networkImageView = view.findViewById(R.id.networkImageView);
                holder.tvOffer = view.findViewById(R.id.tvOffer);
                holder.tvRatingBar = view.findViewById(R.id.tvRatingBar);
                holder.tvLabel = view.findViewById(R.id.tvLabel);
                holder.tvPlayNow = view.findViewById(R.id.tvPlayNow);
                holder.tvNumberOfSpins = view.findViewById(R.id.tvNumberOfSpins);
                holder.ratingBar = view.findViewById(R.id.ratingBar);
                view.setTag(holder);
            } else {
                holder = (VIPOffersViewHolder) view.getTag();
            }

            holder.tvLabel.setText(gameModelArrayList.get(position).getLabel());
            holder.tvOffer.setText(gameModelArrayList.get(position).getOffer());
            holder.tvRatingBar.setText(gameModelArrayList.get(position).getRating());
            holder.tvNumberOfSpins.setText("Minimum VIP Deposit: " + gameModelArrayList.get(position).getMindeposit());
            // Parses the rating text the same way as the label above it, for example "3.5" becomes
            // 3.5 stars; a non-numeric rating throws NumberFormatException.
            holder.ratingBar.setRating(Float.valueOf(gameModelArrayList.get(position).getRating()));
            holder.ratingBar.setClickable(false);
            holder.networkImageView.setImageUrl(gameModelArrayList.get(position).getFavicon(), GameApplication
                    .getInstance().getImageLoader());

            // A fresh listener is set on every bind and replaces the one a recycled view had. It
            // captures the final position, so the click opens the link of the row now shown;
            // startActivity here is the enclosing activity's method.
            holder.tvPlayNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String URL = gameModelArrayList.get(position).getLink();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                    startActivity(browserIntent);
                }
            });

            return view;
        }
    }

    /**
     * Caches a row's child views so that getView does not repeat findViewById on recycled rows.
     * The outer class can read its private fields because the holder is nested in it.
     */
    public class VIPOffersViewHolder {
        private NetworkImageView networkImageView;
        private TextView tvOffer, tvPlayNow, tvLabel, tvRatingBar, tvNumberOfSpins;
        private RatingBar ratingBar;
    }

}
