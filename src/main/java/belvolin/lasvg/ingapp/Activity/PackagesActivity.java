/*
 * Shows a ranked list of games taken from the splash data the application already holds, and links
 * to the other sections of the app. onCreate binds the views and click handlers, then keeps only
 * the games whose pkgrank is not "0" and sorts them with the PackagesModel comparator. It hands
 * that list to the inner PackagesAdapter, which fills one row per game through a recycled
 * PackageViewHolder. Each row opens the game's link in a browser or opens
 * PackageReadReviewActivity for that game's id.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.ui.NetworkImageView;

import belvolin.lasvg.ingapp.Model.GameModel;
import belvolin.lasvg.ingapp.Model.PackagesModel;
import belvolin.lasvg.ingapp.Model.SplashModel;
import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utils.GameApplication;
import belvolin.lasvg.ingapp.VolleyPlus.CircularNetworkImageView;

import java.util.ArrayList;
import java.util.Collections;

public class PackagesActivity extends AppCompatActivity implements View.OnClickListener{
    EditText edittext;
    private ListView listPackages;
    private RelativeLayout rlCassinos,rlWeeklyOffer;
    private RelativeLayout rlOffers,rlPackages,rlVIPOffers,rlPlaySlots;
    /**
     * The filtered and sorted games; the adapter gets this same list object, not a copy.
     */
    private ArrayList<GameModel> gameModelArrayList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashModel splashModel = GameApplication.getInstance().getSplashModel();
        // setContentView must come before initViews, or every findViewById there returns null.
        setContentView(R.layout.activity_packages);
        initViews();
        initListeners();

        // A game is kept only when its pkgrank is not the string "0". For example, ranks "2", "0",
        // "1" keep two games. A null pkgrank would throw here.
        for(int i=0;i<splashModel.getGamesArrayList().size();i++){

            if(!splashModel.getGamesArrayList().get(i).getPkgrank().equals("0")){
                gameModelArrayList.add(splashModel.getGamesArrayList().get(i));

            }
        }
        // Ordering comes entirely from the Comparator that PackagesModel implements. It is applied
        // once, before the adapter is created.
        Collections.sort(gameModelArrayList,new PackagesModel());
        listPackages.setAdapter(new PackagesAdapter(this,gameModelArrayList));

    }

    @Override
    public void onBackPressed() {
        // Back always lands on Tab1Activity. A new instance is started, and this screen is then
        // finished.
        super.onBackPressed();
        Intent cassinos = new Intent(PackagesActivity.this , Tab1Activity.class);
        startActivity(cassinos);
        finish();
    }

    private void initListeners() {
        rlCassinos.setOnClickListener(this);
        rlOffers.setOnClickListener(this);
        rlVIPOffers.setOnClickListener(this);
        rlPlaySlots.setOnClickListener(this);
        rlWeeklyOffer.setOnClickListener(this);
    }

    private void initViews() {
        listPackages = findViewById(R.id.listPackages);
        rlCassinos = findViewById(R.id.rlCassinos);
        rlWeeklyOffer = findViewById(R.id.rlWeeklyOffer);
        rlOffers = findViewById(R.id.rlOffers);
        rlPackages = findViewById(R.id.rlPackages);
        rlVIPOffers = findViewById(R.id.rlVIPOffers);
        rlPlaySlots = findViewById(R.id.rlPlaySlots);

    }

    @Override
    public void onClick(View view) {

        // Each section button except the weekly offer finishes this screen, so Back from those
        // sections does not return here. The weekly offer keeps this screen on the stack
        // underneath it.
        switch (view.getId()) {
            case R.id.rlCassinos:
                Intent cassinos = new Intent(PackagesActivity.this, Tab1Activity.class);
                startActivity(cassinos);
                finish();
                break;
            case R.id.rlOffers:
                Intent offers = new Intent(PackagesActivity.this, OffersActivity.class);
                startActivity(offers);
                finish();
                break;
            case R.id.rlVIPOffers:
                Intent VIPOffers = new Intent(PackagesActivity.this, VIPOffersActivity.class);
                startActivity(VIPOffers);
                finish();
                break;
            case R.id.rlPlaySlots:
                Intent playSlots = new Intent(PackagesActivity.this, PlaySlotsActivity.class);
                startActivity(playSlots);
                finish();
                break;
            case R.id.rlWeeklyOffer:
                Intent weeklyOffer = new Intent(PackagesActivity.this, PackagesWeeklyOffersActivity.class);
                startActivity(weeklyOffer);
                break;
        }

    }
    /**
     * Caches one row's child views so that findViewById runs only when a row is first inflated.
     */
    public class PackageViewHolder{
        private NetworkImageView networkImageView;
        private CircularNetworkImageView circularImage;
        private RatingBar ratingBar;
        private TextView tvTitle,tvRatingBar,tvReadView,tvPlayNow;
    }

    public class PackagesAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private ArrayList<GameModel> gameModelArrayList=new ArrayList<>();

        public PackagesAdapter(Context context,ArrayList<GameModel> gameModelArrayList) {
            this.context = context;
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The field's initial empty list is replaced here, so the adapter reads the activity's
            // list directly.
            this.gameModelArrayList=gameModelArrayList;
        }

        @Override
        public int getCount() {
            return gameModelArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the GameModel at that position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            PackageViewHolder packageViewHolder;
            // A null view means there is no row to recycle, so a new one is inflated and its
            // holder is stored as the tag. Otherwise the holder is read back from the tag.
            if (view == null) {
                view = inflater.inflate(R.layout.item_packages, null);
                packageViewHolder=new PackageViewHolder();

                packageViewHolder.networkImageView= view.findViewById(R.id.networkImageView);
                packageViewHolder.circularImage= view.findViewById(R.id.circularImage);
                packageViewHolder.tvTitle= view.findViewById(R.id.tvTitle);
                packageViewHolder.tvRatingBar= view.findViewById(R.id.tvRatingBar);
                packageViewHolder.tvReadView= view.findViewById(R.id.tvReadView);
                packageViewHolder.tvPlayNow= view.findViewById(R.id.tvPlayNow);
                packageViewHolder.ratingBar= view.findViewById(R.id.ratingBar);

                view.setTag(packageViewHolder);
            } else {
                packageViewHolder=(PackageViewHolder)view.getTag();
            }
            packageViewHolder.networkImageView.setImageUrl(gameModelArrayList.get(position).getFavbanner(),
                    GameApplication.getInstance().getImageLoader());
            packageViewHolder.circularImage.setImageUrl(gameModelArrayList.get(position).getFavicon(),
                    GameApplication.getInstance().getImageLoader());
            packageViewHolder.tvTitle.setText(gameModelArrayList.get(position).getLabel());
            packageViewHolder.tvRatingBar.setText(gameModelArrayList.get(position).getRating());
            // The rating string is parsed as a float, and a value that is not numeric throws
            // NumberFormatException. The text view shows the same string unparsed.
            packageViewHolder.ratingBar.setRating(Float.valueOf(gameModelArrayList.get(position).getRating()));
            packageViewHolder.ratingBar.setClickable(false);
            // Listeners are set again on every bind, so a recycled row captures the position it
            // now shows rather than the one it was built for.
            packageViewHolder.tvPlayNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String URL = gameModelArrayList.get(position).getLink();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                    startActivity(browserIntent);

                }
            });
            packageViewHolder.tvReadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent readReview=new Intent(PackagesActivity.this,PackageReadReviewActivity.class);
                    // Only the game's id is passed, under the "ID" key.
                    readReview.putExtra("ID",gameModelArrayList.get(position).getId());
                    startActivity(readReview);
                }
            });
            return view;
        }
    }
}
