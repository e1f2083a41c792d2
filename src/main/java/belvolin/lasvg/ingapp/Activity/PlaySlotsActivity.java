/*
 * Lists play-slot entries from the shared splash data, split into two tabs by the entry's comp
 * value: PlayTech and Netent. onCreate sorts each entry into one of the two lists and starts on
 * the PlayTech tab. Tapping a tab recolors both tab headers and gives the ListView a new adapter
 * over that tab's list. Rows come from the inner PlaySlotsAdapter; each row can open the entry's
 * link in a browser or open PlaySlotsReadReviewActivity with the entry's details. The remaining
 * buttons move to other sections and finish this screen.
 */
package belvolin.lasvg.ingapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.ui.NetworkImageView;

import belvolin.lasvg.ingapp.Model.PlayTechNetentModel;
import belvolin.lasvg.ingapp.Model.SplashModel;
import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utils.GameApplication;

import java.util.ArrayList;

public class PlaySlotsActivity extends AppCompatActivity implements View.OnClickListener {

    private ListView listViewPlaySlots;
    private NetworkImageView networkImageView;
    private RelativeLayout rlCassinos;
    private TextView tvPlayTech, tvNetent;
    private RelativeLayout  rlOffers, rlPackages, rlVIPOffers, rlPlaySlots,rlPlayTech,rlNetent;
    /**
     * Both lists are created in initViews, so they exist only after initViews has run.
     */
    ArrayList<PlayTechNetentModel> playTechArrayList;
    ArrayList<PlayTechNetentModel> netentArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashModel splashModel = GameApplication.getInstance().getSplashModel();
        setContentView(R.layout.activity_play_slots);
        initViews();
        // initViews must run before the loop below, because it creates the two lists the loop
        // fills.
        initListeners();
        for(int i=0;i<splashModel.getPlaySlotsModelArrayList().size();i++){

            // The comp value is compared ignoring case, so "playtech" and "PLAYTECH" both match.
            // An entry whose comp is neither name goes into neither list.
            if(splashModel.getPlaySlotsModelArrayList().get(i).getComp().equalsIgnoreCase("PlayTech")){
                playTechArrayList.add(splashModel.getPlaySlotsModelArrayList().get(i));
            }
            else if(splashModel.getPlaySlotsModelArrayList().get(i).getComp().equalsIgnoreCase("Netent")){
                netentArrayList.add(splashModel.getPlaySlotsModelArrayList().get(i));
            }

        }
        // The screen opens on the PlayTech tab, which matches the colors the first tab branch
        // applies.
        listViewPlaySlots.setAdapter(new PlaySlotsAdapter(this,playTechArrayList));
        // The header banner is loaded from a fixed URL rather than from the slot data.
        networkImageView.setImageUrl("http://www.casino-images.example/appimages/bancasinogame.png",
                GameApplication.getInstance().getImageLoader());
    }

    @Override
    public void onBackPressed() {
        // Back always lands on Tab1Activity. A new instance is started, and this screen is then
        // finished.
        super.onBackPressed();
        Intent cassinos = new Intent(PlaySlotsActivity.this , Tab1Activity.class);
        startActivity(cassinos);
        finish();
    }

    private void initListeners() {
        rlCassinos.setOnClickListener(this);
        rlOffers.setOnClickListener(this);
        rlPackages.setOnClickListener(this);
        rlVIPOffers.setOnClickListener(this);
        rlPlayTech.setOnClickListener(this);
        rlNetent.setOnClickListener(this);
    }

    private void initViews() {
        networkImageView = findViewById(R.id.networkImageView);
        listViewPlaySlots = findViewById(R.id.listViewPlaySlots);
        tvNetent = findViewById(R.id.tvNetent);
        tvPlayTech = findViewById(R.id.tvPlayTech);
        rlPlayTech = findViewById(R.id.rlPlayTech);
        rlNetent = findViewById(R.id.rlNetent);
        rlCassinos = findViewById(R.id.rlCassinos);
        rlOffers = findViewById(R.id.rlOffers);
        rlPackages = findViewById(R.id.rlPackages);
        rlVIPOffers = findViewById(R.id.rlVIPOffers);
        rlPlaySlots = findViewById(R.id.rlPlaySlots);
        // Creating the lists here, rather than in onCreate after the loop, is what makes them
        // ready when the loop adds to them.
        playTechArrayList=new ArrayList<>();
        netentArrayList=new ArrayList<>();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rlCassinos:
                Intent cassinos = new Intent(PlaySlotsActivity.this, Tab1Activity.class);
                startActivity(cassinos);
                finish();
                break;
            case R.id.rlOffers:
                Intent offers = new Intent(PlaySlotsActivity.this, OffersActivity.class);
                startActivity(offers);
                finish();
                break;
            case R.id.rlPackages:
                Intent packages = new Intent(PlaySlotsActivity.this, PackagesActivity.class);
                startActivity(packages);
                finish();
                break;
            case R.id.rlVIPOffers:
                Intent VIPOffers = new Intent(PlaySlotsActivity.this, VIPOffersActivity.class);
                startActivity(VIPOffers);
                finish();
                break;
            case R.id.rlPlayTech:
                // The selected tab gets the blue background and white text, and the other tab is
                // reset to a white background with grey text. The Netent branch mirrors this.
                rlPlayTech.setBackgroundColor(Color.parseColor("#2567f6"));
                tvPlayTech.setTextColor(Color.WHITE);
                rlNetent.setBackgroundColor(Color.WHITE);
                tvNetent.setTextColor(Color.parseColor("#6C6C6C"));
                // A fresh adapter is built on each tab tap. Its rows are created anew and are not
                // recycled from the previous tab's adapter.
                listViewPlaySlots.setAdapter(new PlaySlotsAdapter(this,playTechArrayList));

                break;
            case R.id.rlNetent:
                rlNetent.setBackgroundColor(Color.parseColor("#2567f6"));
                tvNetent.setTextColor(Color.WHITE);
                rlPlayTech.setBackgroundColor(Color.WHITE);
                tvPlayTech.setTextColor(Color.parseColor("#6C6C6C"));
                listViewPlaySlots.setAdapter(new PlaySlotsAdapter(this,netentArrayList));
                break;
        }

    }
    public class PlaySlotsViewHolder{
        private TextView tvLabel,tvCompanyName,tvReadReviews,tvPlayNow,tvBrand;
        private NetworkImageView networkImageView;
    }

    public class PlaySlotsAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        /**
         * Refers to one of the activity's two lists; the adapter does not copy it.
         */
        private ArrayList<PlayTechNetentModel> playTechNetentModelArrayList;

        public PlaySlotsAdapter(Context context,ArrayList<PlayTechNetentModel> playTechNetentModelArrayList) {
            this.context = context;
            this.playTechNetentModelArrayList=playTechNetentModelArrayList;
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return playTechNetentModelArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the PlayTechNetentModel at that position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            PlaySlotsViewHolder playSlotsViewHolder;
            // Row views are inflated once and then reused. The PlaySlotsViewHolder kept in the tag
            // avoids repeating the findViewById lookups.
            if (view == null) {
                view = inflater.inflate(R.layout.item_play_slots, null);
                playSlotsViewHolder=new PlaySlotsViewHolder();
                playSlotsViewHolder.networkImageView= view.findViewById(R.id.networkImageView);
                playSlotsViewHolder.tvLabel= view.findViewById(R.id.tvLabel);
                playSlotsViewHolder.tvCompanyName= view.findViewById(R.id.tvCompanyName);
                playSlotsViewHolder.tvReadReviews= view.findViewById(R.id.tvReadReviews);
                playSlotsViewHolder.tvPlayNow= view.findViewById(R.id.tvPlayNow);
                playSlotsViewHolder.tvBrand= view.findViewById(R.id.tvBrand);

                view.setTag(playSlotsViewHolder);
            } else {
                playSlotsViewHolder=(PlaySlotsViewHolder)view.getTag();
            }


            // The row icon uses favicon2, not the logo or banner values that are passed to the
            // review screen.
            playSlotsViewHolder.networkImageView.setImageUrl(playTechNetentModelArrayList.get(position).getFavicon2(),
                    GameApplication.getInstance().getImageLoader());
            playSlotsViewHolder.tvLabel.setText(playTechNetentModelArrayList.get(position).getLabel());
            playSlotsViewHolder.tvCompanyName.setText(playTechNetentModelArrayList.get(position).getComp());
            playSlotsViewHolder.tvBrand.setText(playTechNetentModelArrayList.get(position).getBrand());
            // The play button's label comes from the entry's button field. The review screen
            // instead receives buttontext.
            playSlotsViewHolder.tvPlayNow.setText(playTechNetentModelArrayList.get(position).getButton());
            // The listener is replaced on every bind, so a recycled row opens the link of the
            // entry it currently shows.
            playSlotsViewHolder.tvPlayNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String URL = playTechNetentModelArrayList.get(position).getLink();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                    startActivity(browserIntent);

                }
            });
            // Everything the review screen displays travels as extras, here seven keyed strings.
            // The receiving activity must read the same key names: banner, logo, brand,
            // buttonText, detail, label and link.
            playSlotsViewHolder.tvReadReviews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent readReview=new Intent(PlaySlotsActivity.this,PlaySlotsReadReviewActivity.class);
                    readReview.putExtra("banner",playTechNetentModelArrayList.get(position).getBanner());
                    readReview.putExtra("logo",playTechNetentModelArrayList.get(position).getLogo());
                    readReview.putExtra("brand",playTechNetentModelArrayList.get(position).getBrand());
                    readReview.putExtra("buttonText",playTechNetentModelArrayList.get(position).getButtontext());
                    readReview.putExtra("detail",playTechNetentModelArrayList.get(position).getDetail());
                    readReview.putExtra("label",playTechNetentModelArrayList.get(position).getLabel());
                    readReview.putExtra("link",playTechNetentModelArrayList.get(position).getLink());
                    startActivity(readReview);
                }
            });
            return view;
        }
    }
}
