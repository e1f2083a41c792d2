/*
 * Shows casino offers as a sorted list of games that carry an offer, with an auto-scrolling slider
 * of offer banners and a row of tiles that open other screens. Both data sets come from the
 * SplashModel held by GameApplication, so that model must be loaded before this activity starts.
 * onCreate looks up views, routes tile clicks to onClick, filters and sorts the games, then
 * installs OffersAdapter and CustomScrollImages. Row buttons and slides open their links with
 * ACTION_VIEW intents.
 */
package belvolin.lasvg.ingapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.ui.NetworkImageView;

import belvolin.lasvg.ingapp.AutoScrollViewPager.AutoScrollViewPager;
import belvolin.lasvg.ingapp.Model.FreeSpinsModel;
import belvolin.lasvg.ingapp.Model.GameModel;
import belvolin.lasvg.ingapp.Model.OffersSlidesModel;
import belvolin.lasvg.ingapp.Model.SplashModel;
import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utils.GameApplication;

import java.util.ArrayList;
import java.util.Collections;

public class OffersActivity extends AppCompatActivity implements View.OnClickListener{

    private AutoScrollViewPager autoScrollViewPager;
    ListView listOffers;
    /**
     * Holds only the games kept by the offer filter in onCreate, in the order the comparator
     * leaves them.
     */
    ArrayList<GameModel> gameModelArrayList = new ArrayList<>();
    private RelativeLayout rlEditorChoice,rlNoDeposit,rlCassinos,rlOffers,rlPackages,rlVIPOffers,rlPlaySlots;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SplashModel splashModel = GameApplication.getInstance().getSplashModel();
        setContentView(R.layout.activity_offers);
        initViews();
        initListeners();
        // Keeps every game whose offer id is not the string "0". For ids "0", "12", "0", only the
        // middle game is kept. The test is string equality, so "00" would be kept.
        for (int i=0;i<splashModel.getGamesArrayList().size();i++){
            if (!splashModel.getGamesArrayList().get(i).getOfferid().equals("0")){
                gameModelArrayList.add(splashModel.getGamesArrayList().get(i));
            }
        }
        // FreeSpinsModel serves as the Comparator; the sort reorders gameModelArrayList in place
        // before the adapter receives it.
        Collections.sort(gameModelArrayList,new FreeSpinsModel());
        listOffers.setAdapter(new OffersAdapter(this,gameModelArrayList));
        // The slider is bound directly to the SplashModel's slide list, not to a copy.
        autoScrollViewPager.setAdapter(new CustomScrollImages(this,splashModel.getOffersSlidesModelArrayList()));
        autoScrollViewPager.startAutoScroll();
        autoScrollViewPager.startAutoScroll(5 * 1000);
        autoScrollViewPager.setAutoScrollDurationFactor(9.0);
        autoScrollViewPager.setStopScrollWhenTouch(false);
        autoScrollViewPager.setDirection(1);
        autoScrollViewPager.setCycle(true);
        autoScrollViewPager.setSlideBorderMode(2);
    }

    /**
     * Lets the default back handling run, then opens Tab1Activity and finishes this one, so Back
     * from here lands on Tab1Activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(OffersActivity.this, Tab1Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Only these six tiles get a listener, and each click is dispatched in onClick by view id.
     */
    private void initListeners() {
        rlCassinos.setOnClickListener(this);
        rlPackages.setOnClickListener(this);
        rlVIPOffers.setOnClickListener(this);
        rlPlaySlots.setOnClickListener(this);
        rlNoDeposit.setOnClickListener(this);
        rlEditorChoice.setOnClickListener(this);

    }

    private void initViews() {
        autoScrollViewPager = findViewById(R.id.autoScrollViewPager);
        listOffers = findViewById(R.id.listOffers);
        rlEditorChoice = findViewById(R.id.rlEditorChoice);
        rlNoDeposit = findViewById(R.id.rlNoDeposit);
        rlCassinos = findViewById(R.id.rlCassinos);
        rlOffers = findViewById(R.id.rlOffers);
        rlPackages = findViewById(R.id.rlPackages);
        rlVIPOffers = findViewById(R.id.rlVIPOffers);
        rlPlaySlots = findViewById(R.id.rlPlaySlots);

    }

    /**
     * The two offer-list tiles start their screen with banner extras and keep this activity on the
     * stack. The other four tiles start their screen and finish this one. An unmatched id does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.rlNoDeposit:
                intent = new Intent(this,OffersNoDepositActivity.class);
                // The extras describe the next screen's banner: a color string, an image address,
                // and title lines where "\n" breaks the text.
                intent.putExtra("color","#1F89F7");
                intent.putExtra("imageName","http://images.example/appimages/bannernodeposit.png");
                intent.putExtra("title","No Deposit\nCASINOS");
                intent.putExtra("sub_title","Want to play without deposit? See which\nCASINOS offer that");
                startActivity(intent);
                break;
            case R.id.rlEditorChoice:
                intent = new Intent(this,OffersEditorChoiceActivity.class);
                intent.putExtra("color","#A7006E");
                intent.putExtra("imageName","http://images.example/appimages/bannereditor.jpg");
                intent.putExtra("title","Editor's CHOICE");
                intent.putExtra("subTitle","Here is what our team of CASINO Lovers\nhave to suggest you");
                startActivity(intent);
                break;
            case R.id.rlCassinos:
                intent = new Intent(this, Tab1Activity.class);
                startActivity(intent);
                // Finishing after the start means Back from the next screen does not return here.
                finish();
                break;
            case R.id.rlPackages:
                intent = new Intent(this, PackagesActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rlVIPOffers:
                intent = new Intent(this, VIPOffersActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rlPlaySlots:
                intent = new Intent(this, PlaySlotsActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Pager adapter whose page key is the inflated view itself. instantiateItem adds the view to
     * the container and returns it, isViewFromObject compares by identity, and destroyItem removes
     * that same view.
     */
    public class CustomScrollImages extends PagerAdapter {
        private Context context;
        private LayoutInflater mLayoutInflater;
        private ArrayList<OffersSlidesModel> offersSlidesModelArrayList;

        CustomScrollImages(Context context,ArrayList<OffersSlidesModel> offersSlidesModelArrayList) {
            this.context = context;
            this.offersSlidesModelArrayList = offersSlidesModelArrayList;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public int getCount() {
            return offersSlidesModelArrayList.size();
        }
        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            container.removeView((View) object);
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, final int pos) {
            // attachToRoot is false because the view is added to the container explicitly below.
            View itemView = mLayoutInflater.inflate(R.layout.item_slider_images, container, false);
            NetworkImageView networkImageView = itemView.findViewById(R.id.networkImageView);
            networkImageView.setImageUrl(offersSlidesModelArrayList.get(pos).getImg(),GameApplication.getInstance().getImageLoader());
            networkImageView.setDefaultImageResId(R.mipmap.ic_launcher);
            networkImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link is looked up at click time from pos. A null or empty link makes the
                    // slide do nothing.
                    String url = offersSlidesModelArrayList.get(pos).getLink();
                    if (url != null && !url.equals("")) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }
    }

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
     */
    public class OffersViewHolder{
        private NetworkImageView networkImageView;
        private TextView tvLabel,tvRatingBar,tvReadMore,tvPlayNow,tvNumberOfSpins,tvText,tvButtonText,tvOffersType;
        private RatingBar ratingBar;
        private LinearLayout linearReadMoreOrLess;
    }

    public class OffersAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private ArrayList<GameModel> gameModelArrayList;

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
        public Object getItem(int i) {
            return gameModelArrayList.get(i);
        }
        @Override
        public long getItemId(int i) {
            return i;
        }
        /**
         * Inflates a row and fills a holder only when no recycled view is passed; otherwise it
         * reuses the holder stored in the tag. Text, rating and listeners are set again on every
         * call, so a recycled row takes the current item's data and click targets.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final OffersViewHolder holder;
            if (view == null){
                view = inflater.inflate(R.layout.item_offers, null);
                holder = new OffersViewHolder();
                holder.networkImageView = view.findViewById(R.id.networkImageView);
                holder.tvLabel = view.findViewById(R.id.tvLabel);
                holder.tvRatingBar = view.findViewById(R.id.tvRatingBar);
                holder.ratingBar = view.findViewById(R.id.ratingBar);
                holder.tvReadMore = view.findViewById(R.id.tvReadMore);
                holder.tvPlayNow = view.findViewById(R.id.tvPlayNow);
                holder.tvNumberOfSpins = view.findViewById(R.id.tvNumberOfSpins);
                holder.tvText = view.findViewById(R.id.tvText);
                holder.tvButtonText = view.findViewById(R.id.tvButtonText);
                holder.linearReadMoreOrLess = view.findViewById(R.id.linearReadMoreOrLess);
                holder.tvOffersType = view.findViewById(R.id.tvOffersType);
                view.setTag(holder);
            }else {
                holder = (OffersViewHolder) view.getTag();
            }
            holder.tvText.setText(gameModelArrayList.get(position).getLongoffer());
            holder.tvButtonText.setText(gameModelArrayList.get(position).getButtontext());
            holder.tvLabel.setText(gameModelArrayList.get(position).getLabel());
            holder.networkImageView.setImageUrl(gameModelArrayList.get(position).getFavicon(), GameApplication.getInstance().getImageLoader());
            holder.tvRatingBar.setText(gameModelArrayList.get(position).getRating());
            // The rating string is parsed as a float, so it must be numeric text: "4.5" gives 4.5
            // stars, while non-numeric text throws NumberFormatException.
            holder.ratingBar.setRating(Float.valueOf(gameModelArrayList.get(position).getRating()));
            holder.ratingBar.setClickable(false);
            holder.tvNumberOfSpins.setText(gameModelArrayList.get(position).getBonusoffertext());
            // The bonus type is rendered as HTML, so any markup in it appears as formatted text.
            holder.tvOffersType.setText(Html.fromHtml(gameModelArrayList.get(position).getBonustype()));
            // The button text and Play Now both open the same game link through a view intent.
            holder.tvButtonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String URL = gameModelArrayList.get(position).getLink();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(URL));
                    startActivity(browserIntent);
                }
            });
            holder.tvPlayNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String URL = gameModelArrayList.get(position).getLink();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(URL));
                    startActivity(browserIntent);
                }
            });
            // Toggles the details panel and its label between "Read More" and "Close". This state
            // is kept in the row's views, not in the data.
            holder.tvReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.linearReadMoreOrLess.getVisibility()==View.VISIBLE){
                        holder.linearReadMoreOrLess.setVisibility(View.GONE);
                        holder.tvReadMore.setText("Read More");
                    }else {
                        holder.linearReadMoreOrLess.setVisibility(View.VISIBLE);
                        holder.tvReadMore.setText("Close");
                    }
                }
            });

            return view;
        }
    }
}
