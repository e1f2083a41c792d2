/*
 * Loads one JSON asset chosen from the "category" extra, parses its items into HotelModel objects
 * and lists them. onCreate picks the file and reads it fully, then parseResponse builds the list
 * and installs MyHotelAdapter. That adapter's constructor hides the progress bar shown during the
 * load. Each row shows the item's image through the application's shared image loader, plus its
 * text fields.
 */
package belvolin.lasvg.ingapp.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.ui.NetworkImageView;

import belvolin.lasvg.ingapp.Model.HotelModel;
import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utils.GameApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelsActivity extends AppCompatActivity{

    String cat;
    String filename="shows.json";
    private String json = null;
    ListView listView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotels);

        // The extra must be present, since a null cat makes the first equals call throw. A
        // category outside the four names keeps the default "shows.json".
        cat = getIntent().getStringExtra("category");
        if(cat.equals("Shows"))
                filename = "shows.json";
        if(cat.equals("Tours"))
            filename = "tours.json";
        if(cat.equals("Attractions"))
            filename = "attractions.json";
        if(cat.equals("Hotels"))
            filename = "hotels.json";
        listView = findViewById(R.id.listView);
        progressBar = findViewById(R.id.progressBar);

        try {
            // Stays visible until MyHotelAdapter is constructed; if opening or reading the asset
            // throws, that never happens.
            progressBar.setVisibility(View.VISIBLE);
            InputStream is = getAssets().open(filename);

            // The whole asset is taken with a single read into a buffer sized by available(), then
            // decoded as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            parseResponse(json);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void parseResponse(String json) {
        ArrayList<HotelModel> hotelModelArrayList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Every file is read through the "shows" key, so each asset must keep its array under
            // that name whatever its category.
            JSONArray jsonArray = jsonObject.getJSONArray("shows");
            HotelModel hotelModel;
            for (int i=0;i<jsonArray.length();i++){
                hotelModel = new HotelModel();
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                // optString returns a default instead of throwing when a field is missing, so an
                // item with absent keys still becomes a row.
                hotelModel.setId(jsonObject1.optString("id"));
                hotelModel.setImg(jsonObject1.optString("img"));
                hotelModel.setHeading(jsonObject1.optString("heading"));
                hotelModel.setCategory(jsonObject1.optString("category"));
                hotelModel.setLocation(jsonObject1.optString("location"));
                hotelModel.setShowDays(jsonObject1.optString("Days"));
                hotelModel.setShowTimes(jsonObject1.optString("Times"));
                hotelModelArrayList.add(hotelModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the catch too, so a JSONException partway through the array still shows the
        // items parsed before it, or an empty list.
        listView.setAdapter(new MyHotelAdapter(hotelModelArrayList,this));
    }

    public class MyHotelAdapter extends BaseAdapter{
        private ArrayList<HotelModel> hotelModelArrayList = new ArrayList<>();
        private Context context;
        private LayoutInflater inflater;

        public MyHotelAdapter(ArrayList<HotelModel> hotelModelArrayList, Context context) {
            this.context = context;
            // Hiding the progress bar here ties the end of the loading state to the moment the
            // parsed list is handed over.
            progressBar.setVisibility(View.GONE);
            this.hotelModelArrayList=hotelModelArrayList;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return hotelModelArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the HotelModel at that position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the recycled view passed in is never reused.
            view = inflater.inflate(R.layout.item_hotel,null);
            NetworkImageView networkImageView = view.findViewById(R.id.networkImageView);
            TextView tvHeading = view.findViewById(R.id.tvHeading);
            TextView tvCategory = view.findViewById(R.id.tvCategory);
            TextView tvLocation = view.findViewById(R.id.tvLocation);
            TextView tvDays = view.findViewById(R.id.tvDays);
            TextView tvTimes = view.findViewById(R.id.tvTimes);
            networkImageView.setImageUrl(hotelModelArrayList.get(position).getImg(), GameApplication.getInstance().getImageLoader());
            tvHeading.setText(hotelModelArrayList.get(position).getHeading());
            tvCategory.setText("Category : "+hotelModelArrayList.get(position).getCategory());
            tvLocation.setText("Location : "+hotelModelArrayList.get(position).getLocation());
            tvDays.setText("Days : "+hotelModelArrayList.get(position).getShowDays());
            // The label prefixes are fixed here; the values come straight from the model's
            // strings.
            tvTimes.setText("Timeings are : "+hotelModelArrayList.get(position).getShowTimes());
            return view;
        }
    }


}
