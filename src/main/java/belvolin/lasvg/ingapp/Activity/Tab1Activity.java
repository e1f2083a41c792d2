/*
 * Builds the home screen. On creation it reads the shared SplashModel held by GameApplication and
 * keeps only games whose oid is not "0". It orders them with the FeaturedModel comparator and
 * shows them in a ListView through MyCassinoListAdapter, while CustomScrollImages feeds the slide
 * list into an auto-scrolling pager. Six tiles route clicks through onClick to other screens, some
 * passing title, colour and banner extras. List rows and slides open their links in a browser via
 * ACTION_VIEW, and rows also open a review screen keyed by the game id. Back must be pressed twice
 * within two seconds to leave.
 */
package belvolin.lasvg.ingapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ui.NetworkImageView;

import belvolin.lasvg.ingapp.AutoScrollViewPager.AutoScrollViewPager;
import belvolin.lasvg.ingapp.Model.FeaturedModel;
import belvolin.lasvg.ingapp.Model.GameModel;
import belvolin.lasvg.ingapp.Model.SplashModel;
import belvolin.lasvg.ingapp.Model.Tab1SlidesModel;
import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utils.GameApplication;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as its own click listener: initListeners registers it on all six tiles, and onClick
 * dispatches on the clicked view's id.
 */
public class Tab1Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tile containers assigned in initViews; they stay null until then, so initListeners must run
     * after it.
     */
    private RelativeLayout rlOffers, rlPackages, rlVIPOffers, rlPlaySlots, rlTop10, rlWeeklyHashOne;
    private AutoScrollViewPager autoScrollViewPager;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Game and slide data come from the application singleton, not from the intent, so it must
        // already be loaded when this screen starts.
        SplashModel splashModel = GameApplication.getInstance().getSplashModel();
        setContentView(R.layout.activity_tab1);
        // Order matters: views exist only after setContentView, listeners need the views, and the
        // adapters below need listView and autoScrollViewPager.
        initViews();
        initListeners();
        // Filter step: a game with oid "0" is left out, so oids "3", "0", "7" keep the first and
        // third. equals is called on getOid, so a null oid would throw NullPointerException.
        for (int i = 0; i < splashModel.getGamesArrayList().size(); i++) {
            if (!splashModel.getGamesArrayList().get(i).getOid().equals("0"))
                gameModelArrayList.add(splashModel.getGamesArrayList().get(i));
        }
        // FeaturedModel serves as the Comparator here. Collections.sort is stable, so games it
        // ranks equal keep their splash order.
        Collections.sort(gameModelArrayList, new FeaturedModel());
        // The adapter's constructor assigns this same list object rather than copying it, so both
        // refer to one list.
        listView.setAdapter(new MyCassinoListAdapter(gameModelArrayList, this));
        autoScrollViewPager.setAdapter(new CustomScrollImages(this, splashModel.getTab1SlidesModelArrayList()));
        autoScrollViewPager.startAutoScroll();
        autoScrollViewPager.startAutoScroll(5 * 1000);//Start Auto Scroll
        autoScrollViewPager.setAutoScrollDurationFactor(9.0); // Set the factor
        autoScrollViewPager.setStopScrollWhenTouch(false); // Keep scrolling when the screen is touched
        autoScrollViewPager.setDirection(1); // Set scroll direction
        autoScrollViewPager.setCycle(true); // Scroll in cycle
        autoScrollViewPager.setSlideBorderMode(2); // Behaviour when sliding at the border
    }

    /**
     * Declared after onCreate but initialised at construction, so it already exists when onCreate
     * fills it. It holds the filtered, sorted games.
     */
    private ArrayList<GameModel> gameModelArrayList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Two-press exit: the first press arms the flag and shows a toast, and a second press
        // within 2000 ms reaches super.onBackPressed. Presses at 0 ms and 1500 ms exit; presses at
        // 0 ms and 2500 ms just show the toast twice.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // A Handler created here posts to the main thread's looper, so the reset runs on the
            // same UI thread that reads the flag.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    private void initListeners() {
        rlOffers.setOnClickListener(this);
        rlPackages.setOnClickListener(this);
        rlVIPOffers.setOnClickListener(this);
        rlPlaySlots.setOnClickListener(this);
        rlTop10.setOnClickListener(this);
        rlWeeklyHashOne.setOnClickListener(this);
    }

    private void initViews() {
        autoScrollViewPager = findViewById(R.id.autoScrollViewPager);
        rlWeeklyHashOne = findViewById(R.id.rlWeeklyHashOne);
        rlTop10 = findViewById(R.id.rlTop10);
        rlOffers = findViewById(R.id.rlOffers);
        rlPackages = findViewById(R.id.rlPackages);
        rlVIPOffers = findViewById(R.id.rlVIPOffers);
        rlPlaySlots = findViewById(R.id.rlPlaySlots);
        listView = findViewById(R.id.listView);

    }

    @Override
    public void onClick(View v) {
        // The four offer, package, VIP and slots tiles call finish() after starting their screen,
        // so Back there does not return here. The Top10 and weekly tiles leave this activity on
        // the stack.
        switch (v.getId()) {
            case R.id.rlOffers:
                Intent Offers = new Intent(this, OffersActivity.class);
                startActivity(Offers);
                finish();
                break;
            case R.id.rlPackages:
                Intent packages = new Intent(this, PackagesActivity.class);
                startActivity(packages);
                finish();
                break;
            case R.id.rlVIPOffers:
                Intent VIPOffers = new Intent(this, VIPOffersActivity.class);
                startActivity(VIPOffers);
                finish();
                break;
            case R.id.rlPlaySlots:
                Intent playSlots = new Intent(this, PlaySlotsActivity.class);
                startActivity(playSlots);
                finish();
                break;
            case R.id.rlTop10:
                Intent top10 = new Intent(this, Top10Activity.class);
                // Top10Activity.initDataSet reads these keys. The colour must be a string
                // Color.parseColor accepts, and the "\n" breaks the title over two lines.
                top10.putExtra("title", "TOP 10\nCASINOS");
                top10.putExtra("sub_title", "Explore the best CASINOS and choose the one for you");
                top10.putExtra("color", "#33CD5F");
                top10.putExtra("ImageName", "http://www.images.example/appimages/bannertop10.png");
                startActivity(top10);
                break;
            case R.id.rlWeeklyHashOne:
                Intent weeklyHashOne = new Intent(this, WeeklyHashOneActivity.class);
                // These key spellings differ from the Top10 tile ("imageName" and "subTitle"
                // versus "ImageName" and "sub_title"), so they must match what
                // WeeklyHashOneActivity reads, not what Top10Activity reads.
                weeklyHashOne.putExtra("color", "#FA6F17");
                weeklyHashOne.putExtra("imageName", "http://www.images.example/appimages/bannerweeklytop.png");
                weeklyHashOne.putExtra("title", "Weekly \nTop CASINO");
                weeklyHashOne.putExtra("subTitle", "See who is our top weekly CASINO brand");
                startActivity(weeklyHashOne);
                break;
        }
    }

    /**
     * Binds each GameModel to an item_cassino_featured row and reuses recycled rows through a
     * MyCassinoViewHolder stored in the view's tag.
     */
    public class MyCassinoListAdapter extends BaseAdapter {
        private ArrayList<GameModel> gameModelArrayList = new ArrayList<>();
        private LayoutInflater inflater;
        private Context context;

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
            // The position doubles as the id, so an id follows the position, not the game, if the
            // list order changes.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            MyCassinoViewHolder myCassinoViewHolder;
            // A new row is inflated and its child views are looked up once. Recycled rows reuse
            // the holder from getTag, so every field below must be reset for each position.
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
            // The image loads through the shared Volley ImageLoader from GameApplication. Setting
            // the URL on a recycled row replaces the previous game's image.
            myCassinoViewHolder.networkImageView.setImageUrl(gameModelArrayList.get(i).getFavicon(), GameApplication.getInstance().getImageLoader());
            myCassinoViewHolder.tvTitle.setText(gameModelArrayList.get(i).getOffer());
            myCassinoViewHolder.tvRatingBar.setText(gameModelArrayList.get(i).getRating());
            // The rating string is both shown as text and parsed with Float.valueOf. A non-numeric
            // rating throws NumberFormatException, and a null one throws NullPointerException.
            myCassinoViewHolder.ratingBar.setRating(Float.valueOf(gameModelArrayList.get(i).getRating()));
            myCassinoViewHolder.ratingBar.setClickable(false);
            myCassinoViewHolder.tvLink.setText(gameModelArrayList.get(i).getLabel());
            // The bonus type is HTML markup, rendered to styled text.
            myCassinoViewHolder.tvOffersType.setText(Html.fromHtml(gameModelArrayList.get(i).getBonustype()));
            // Listeners are set on every bind because rows are recycled. Each one captures the
            // final position i, so it acts on the game currently shown in that row.
            myCassinoViewHolder.textPlayNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String URL = gameModelArrayList.get(i).getLink();
                    // Uri.parse does not validate the link, and startActivity throws
                    // ActivityNotFoundException if no app can handle it.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                    startActivity(browserIntent);
                }
            });

            myCassinoViewHolder.tvReadReviews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tab1Activity.this is needed because, inside the anonymous listener, this
                    // refers to the listener itself.
                    Intent readReview = new Intent(Tab1Activity.this, Top10ReadReviews.class);
                    readReview.putExtra("ID", gameModelArrayList.get(i).getId());
                    startActivity(readReview);
                }
            });
            return view;
        }

    }


    /**
     * Pager adapter for the top slides: each page is a NetworkImageView created on demand and
     * removed when the pager discards it.
     */
    public class CustomScrollImages extends PagerAdapter {
        private ArrayList<Tab1SlidesModel> tab1SlidesModelArrayList;
        private Context context;
        private LayoutInflater mLayoutInflater;

        CustomScrollImages(Context context, ArrayList<Tab1SlidesModel> tab1SlidesModelArrayList) {
            this.context = context;
            this.tab1SlidesModelArrayList = tab1SlidesModelArrayList;
            mLayoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return tab1SlidesModelArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own root view, which is what instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated with attachToRoot false and then added explicitly, because the pager
            // expects instantiateItem itself to add the page to the container.
            View itemView = mLayoutInflater.inflate(R.layout.item_slider_images, container, false);
            NetworkImageView networkImageView = itemView.findViewById(R.id.networkImageView);
            networkImageView.setImageUrl(tab1SlidesModelArrayList.get(position).getImg(), GameApplication.getInstance().getImageLoader());
            // The launcher icon serves as a placeholder until the slide image is loaded.
            networkImageView.setDefaultImageResId(R.mipmap.ic_launcher);
            networkImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = tab1SlidesModelArrayList.get(position).getLink();
                    // Only open slides that have a link
                    if (url != null && !url.equals("")) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(browserIntent);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, keeping the container in step with
            // the pager's pages.
            container.removeView((View) object);
        }
    }

    /**
     * Starts false; onBackPressed sets it, and the delayed runnable clears it.
     */
    private boolean doubleBackToExitPressedOnce;

    /**
     * Holds one row's child views, so findViewById runs only when a row is first inflated. Its
     * private fields are reachable from the adapter because both are nested in the activity.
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
