/*
 * Shows a ranked list of games whose top10 value is not "0", ordered by the Top10Model comparator.
 * The list sits under a header whose background colour, title, subtitle and banner image come from
 * the starting intent's extras. Tab1Activity's Top10 tile supplies those extras under "color",
 * "title", "sub_title" and "ImageName". Rows use the same layout and binding as the home screen
 * list: each row opens its link in a browser or opens a review screen keyed by the game id. The
 * back image closes the screen.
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
import belvolin.lasvg.ingapp.Model.SplashModel;
import belvolin.lasvg.ingapp.Model.Top10Model;
import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utils.GameApplication;

import java.util.ArrayList;
import java.util.Collections;

public class Top10Activity extends AppCompatActivity implements View.OnClickListener {
    private ListView listViewTop10;
    private ImageView ivBackPress;
    private NetworkImageView networkImageViewBanner;
    private TextView linearTextViewTitle, linearTextViewSubHeading;
    private LinearLayout rlMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Games come from the shared SplashModel in GameApplication, not from the intent.
        SplashModel splashModel = GameApplication.getInstance().getSplashModel();
        setContentView(R.layout.activity_top10);
        initViews();
        initListeners();
        // A game is kept when getTop10 is not "0", so values "2", "0", "1" keep the first and
        // third, and the Top10Model sort then orders them.
        for (int i = 0; i < splashModel.getGamesArrayList().size(); i++) {
            if (!splashModel.getGamesArrayList().get(i).getTop10().equals("0"))
                gameModelArrayList.add(splashModel.getGamesArrayList().get(i));
        }
        // Top10Model acts as the Comparator. Collections.sort is stable, so ties keep their splash
        // order.
        Collections.sort(gameModelArrayList, new Top10Model());
        listViewTop10.setAdapter(new MyCassinoListAdapter(gameModelArrayList, this));
        // Runs last, after initViews has assigned the header views it writes to.
        initDataSet();
    }

    private void initDataSet() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // "color" extra must take a form such as "#33CD5F".
        rlMain.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("color")));
        linearTextViewTitle.setText(getIntent().getStringExtra("title"));
        linearTextViewSubHeading.setText(getIntent().getStringExtra("sub_title"));
        networkImageViewBanner.setImageUrl(getIntent().getStringExtra("ImageName"), GameApplication.getInstance().getImageLoader());
    }

    private void initListeners() {
        ivBackPress.setOnClickListener(this);
    }

    private void initViews() {
        listViewTop10 = findViewById(R.id.listViewTop10);
        ivBackPress = findViewById(R.id.ivBackPress);
        linearTextViewTitle = findViewById(R.id.linearTextViewTitle);
        linearTextViewSubHeading = findViewById(R.id.linearTextViewSubHeading);
        networkImageViewBanner = findViewById(R.id.networkImageViewBanner);
        rlMain = findViewById(R.id.rlMain);

    }

    /**
     * Initialised at construction, so onCreate can fill it even though the field is declared below
     * it.
     */
    private ArrayList<GameModel> gameModelArrayList = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackPress:
                // Closing returns to the screen below, because Tab1Activity does not finish itself
                // when opening this one.
                finish();
                break;
        }
    }

    /**
     * Same row binding as the home screen adapter: a view holder kept in the view tag, and
     * listeners set on every bind that capture the final position.
     */
    public class MyCassinoListAdapter extends BaseAdapter {
        ArrayList<GameModel> gameModelArrayList = new ArrayList<>();
        Context context;
        LayoutInflater inflater;

        MyCassinoListAdapter(ArrayList<GameModel> gameModelArrayList, Context context) {
            this.gameModelArrayList = gameModelArrayList;
            this.context = context;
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

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            MyCassinoViewHolder myCassinoViewHolder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_cassino_featured, null);
                myCassinoViewHolder = new MyCassinoViewHolder();
                myCassinoViewHolder.networkImageView = view.findViewById(R.id.networkImageView);
                myCassinoViewHolder.tvTitle = view.findViewById(R.id.tvTitle);
                myCassinoViewHolder.ratingBar = view.findViewById(R.id.ratingBar);
                myCassinoViewHolder.tvRatingBar = view.findViewById(R.id.tvRatingBar);
                myCassinoViewHolder.tvLink = view.findViewById(R.id.tvLink);
                myCassinoViewHolder.tvOffersType = view.findViewById(R.id.tvOffersType);
                myCassinoViewHolder.textPlayNow = view.findViewById(R.id.textPlayNow);
                myCassinoViewHolder.tvReadReviews = view.findViewById(R.id.tvReadReviews);
                view.setTag(myCassinoViewHolder);
            } else {
                myCassinoViewHolder = (MyCassinoViewHolder) view.getTag();
            }
            myCassinoViewHolder.networkImageView.setImageUrl(gameModelArrayList.get(i).getFavicon(), GameApplication.getInstance().getImageLoader());
            myCassinoViewHolder.tvTitle.setText(gameModelArrayList.get(i).getOffer());
            myCassinoViewHolder.tvRatingBar.setText(gameModelArrayList.get(i).getRating());
            // Float.valueOf throws on a rating that is not a number, and on null.
            myCassinoViewHolder.ratingBar.setRating(Float.valueOf(gameModelArrayList.get(i).getRating()));
            myCassinoViewHolder.ratingBar.setClickable(false);
            myCassinoViewHolder.tvLink.setText(gameModelArrayList.get(i).getLabel());
            myCassinoViewHolder.tvOffersType.setText(Html.fromHtml(gameModelArrayList.get(i).getBonustype()));
            myCassinoViewHolder.textPlayNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String URL = gameModelArrayList.get(i).getLink();
                    // startActivity throws ActivityNotFoundException if no app handles the parsed
                    // link.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                    startActivity(browserIntent);
                }
            });
            myCassinoViewHolder.tvReadReviews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the game id under "ID" to the review screen.
                    Intent readReview = new Intent(Top10Activity.this, Top10ReadReviews.class);
                    readReview.putExtra("ID", gameModelArrayList.get(i).getId());
                    startActivity(readReview);
                }
            });
            return view;
        }
    }

    /**
     * Caches one row's child views, so lookups happen once per inflated row.
     */
    public class MyCassinoViewHolder {
        private NetworkImageView networkImageView;
        private TextView tvTitle;
        private RatingBar ratingBar;
        private TextView tvRatingBar;
        private TextView tvLink;
        private TextView tvOffersType;
        private TextView textPlayNow;
        private TextView tvReadReviews;
    }
}
