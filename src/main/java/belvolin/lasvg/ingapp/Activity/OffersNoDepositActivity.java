/*
 * Lists every game offering a no-deposit bonus. onCreate filters the shared splash-model game list
 * on its no-deposit flag, sorts the result with the NoDepositModel comparator and hands it to the
 * inner OffersAdapter, which builds one row per game. The header colour, title, subtitle and
 * banner come from intent extras. Each row's play button opens the game's link in a browser. Its
 * review button starts PackageReadReviewActivity with the game's id under the key "ID", which that
 * screen uses to look the game up again.
 */
package belvolin.lasvg.ingapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.ui.NetworkImageView;

import belvolin.lasvg.ingapp.Model.GameModel;
import belvolin.lasvg.ingapp.Model.NoDepositModel;
import belvolin.lasvg.ingapp.Model.SplashModel;
import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utils.GameApplication;

import java.util.ArrayList;
import java.util.Collections;

public class OffersNoDepositActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView ivBackPress;
    private ListView listView;
    private TextView linearTextViewTitle, linearTextViewSubHeading;
    private NetworkImageView networkImageViewBanner;
    private LinearLayout rlMain;
    /**
     * Filtered and sorted games; the adapter is given this same list reference, so rows follow its
     * order.
     */
    ArrayList<GameModel> gameModelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashModel splashModel = GameApplication.getInstance().getSplashModel();

        setContentView(R.layout.activity_no_deposit);
        initViews();
        initListeners();

        // Keep only the games that offer a no-deposit bonus
        for (int i = 0; i < splashModel.getGamesArrayList().size(); i++) {
            // The comparison ignores case, so "yes" and "YES" both count, while any other value
            // such as "No" excludes the game.
            if (splashModel.getGamesArrayList().get(i).getNodeposit().equalsIgnoreCase("Yes")) {
                gameModelArrayList.add(splashModel.getGamesArrayList().get(i));
            }
        }

        // Sorting happens before the adapter is set, so the list is shown already ordered; an
        // empty result simply gives an empty list view.
        Collections.sort(gameModelArrayList, new NoDepositModel());

        listView.setAdapter(new OffersAdapter(OffersNoDepositActivity.this,gameModelArrayList));
        // Unlike the editor's-choice screen, this runs even when no game matched, since it reads
        // only intent extras.
        initDataSet();
    }

    private void initListeners() {
        ivBackPress.setOnClickListener(this);
    }

    private void initViews() {
        ivBackPress = findViewById(R.id.ivBackPress);
        listView = findViewById(R.id.listView);

        linearTextViewTitle = findViewById(R.id.linearTextViewTitle);
        linearTextViewSubHeading = findViewById(R.id.linearTextViewSubHeading);

        networkImageViewBanner = findViewById(R.id.networkImageViewBanner);
        rlMain = findViewById(R.id.rlMain);
    }


    private void initDataSet() {

        // Requires a "color" extra that Color.parseColor accepts, for example "#3F51B5", otherwise
        // IllegalArgumentException is thrown. The subtitle here is read under the key "sub_title".
        rlMain.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("color")));

        linearTextViewTitle.setText(getIntent().getStringExtra("title"));
        linearTextViewSubHeading.setText(getIntent().getStringExtra("sub_title"));

        networkImageViewBanner.setImageUrl(getIntent().getStringExtra("imageName"), GameApplication.getInstance().getImageLoader());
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

        }
    }

    /**
     * Adapter over a fixed list of games; the item id of each row is simply its position.
     */
    public class OffersAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        private ArrayList<GameModel> gameModelArrayList;

        /**
         * The inflater is obtained once here and reused for every new row.
         */
        OffersAdapter(Context context, ArrayList<GameModel> gameModelArrayList) {
            this.context = context;
            this.gameModelArrayList = gameModelArrayList;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        @Override
        public int getCount() {
            return gameModelArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return gameModelArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            OffersViewHolder holder = null;

            // Row views are inflated only when the list has no recycled view to offer; the holder
            // caches the child lookups in the view's tag so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_offers, null);
                holder = new OffersViewHolder();
                holder.networkImageView = convertView.findViewById(R.id.networkImageView);
                holder.tvLabel = convertView.findViewById(R.id.tvLabel);
                holder.tvRatingBar = convertView.findViewById(R.id.tvRatingBar);
                holder.ratingBar = convertView.findViewById(R.id.ratingBar);
                holder.tvReadMore = convertView.findViewById(R.id.tvReadMore);
                holder.tvPlayNow = convertView.findViewById(R.id.tvPlayNow);
                holder.tvNumberOfSpins = convertView.findViewById(R.id.tvNumberOfSpins);
                holder.tvOffersType = convertView.findViewById(R.id.tvOffersType);

                convertView.setTag(holder);
            } else {
                holder = (OffersViewHolder) convertView.getTag();

            }

            // Every field and both click listeners are set on each call because a recycled view
            // still carries the previous row's values and listeners; skipping one would show or
            // open the wrong game.
            holder.tvReadMore.setText("Read Review");
            holder.tvLabel.setText(gameModelArrayList.get(position).getLabel());
            holder.networkImageView.setImageUrl(gameModelArrayList.get(position).getFavicon(), GameApplication.getInstance().getImageLoader());
            holder.tvRatingBar.setText(gameModelArrayList.get(position).getRating());
            // Float.valueOf parses the rating string, so "3.5" draws three and a half stars, and a
            // non-numeric value throws NumberFormatException.
            holder.ratingBar.setRating(Float.valueOf(gameModelArrayList.get(position).getRating()));
            holder.ratingBar.setClickable(false);
            holder.tvOffersType.setText(Html.fromHtml(gameModelArrayList.get(position).getBonustype()));
            holder.tvNumberOfSpins.setText(gameModelArrayList.get(position).getBonusoffertext());
            // The listener captures this call's final position, so it reads the game at that index
            // when tapped.
            holder.tvPlayNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String URL = gameModelArrayList.get(position).getLink();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                    startActivity(browserIntent);
                }
            });

            holder.tvReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id passed here must match a game's getId in the splash model, since
                    // PackageReadReviewActivity shows the first game it finds with that id.
                    Intent readReview = new Intent(OffersNoDepositActivity.this, PackageReadReviewActivity.class);
                    readReview.putExtra("ID", gameModelArrayList.get(position).getId());
                    startActivity(readReview);
                }
            });

            return convertView;
        }
    }

    /**
     * Holds a row's child views so getView can refill them without looking them up again.
     */
    public class OffersViewHolder {
        private TextView tvLabel, tvRatingBar, tvPlayNow, tvNumberOfSpins, tvOffersType, tvReadMore;
        private RatingBar ratingBar;
        private NetworkImageView networkImageView;
    }

}
