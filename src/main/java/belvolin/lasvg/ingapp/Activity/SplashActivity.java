/*
 * Gathers the network country, the ANDROID_ID and a device IP address, posts them as JSON together
 * with fixed app constants, and routes the user according to the server's reply. onCreate calls
 * getLocalIpAddress, which fills the fields and calls hitAPI. hitAPI builds the request body into
 * jsonObject and calls fetchAllGames, which queues a Volley POST on GameApplication. On success,
 * parseResponse either opens HotelActivity when flag is 1, or turns the games, popups, casino
 * slides, offer slides and play slots into a SplashModel stored on GameApplication and then opens
 * Tab1Activity. On a network error it shows a toast and finishes.
 */
package belvolin.lasvg.ingapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;

import belvolin.lasvg.ingapp.Model.GameModel;
import belvolin.lasvg.ingapp.Model.OffersSlidesModel;
import belvolin.lasvg.ingapp.Model.PlayTechNetentModel;
import belvolin.lasvg.ingapp.Model.PopUpModel;
import belvolin.lasvg.ingapp.Model.SplashModel;
import belvolin.lasvg.ingapp.Model.Tab1SlidesModel;
import belvolin.lasvg.ingapp.R;
import belvolin.lasvg.ingapp.Utility.ApplicationConstants;
import belvolin.lasvg.ingapp.Utils.GameApplication;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Request body, built by hitAPI and read by fetchAllGames, so it must be filled before the
     * request is created.
     */
    private JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The returned value is ignored, because the call is made only for its side effects, which
        // start the whole request chain.
        getLocalIpAddress();
    }

    /**
     * Upper-case two-letter country codes, the same form countryCode takes after toUpperCase.
     */
    private String[] ctrs = {"AU", "AT", "CA", "DK", "FI", "IS", "JP", "NL", "NZ", "NO", "SG", "ZA", "SE", "CH", "DE"};

    /**
     * Linear search with null-aware equality: a null v matches only a null element, and otherwise
     * either identity or equals counts as a match. For example, contains2(ctrs, "DK") is true but
     * contains2(ctrs, "dk") is false, since String equality is case sensitive.
     */
    public static <T> boolean contains2(final T[] array, final T v) {
        if (v == null) {
            for (final T e : array)
                if (e == null)
                    return true;
        } else {
            for (final T e : array)
                if (e == v || v.equals(e))
                    return true;
        }
        return false;
    }

    /**
     * These values are sent if lookup stops early: "US" for the country and empty strings for the
     * IP and the device id. deviceinfo is assigned nowhere else in this class, so it is always
     * sent empty.
     */
    private String countryCode = "US";
    private String ipadd="";
    private String deviceid="";
    private String deviceinfo="";

    public String getLocalIpAddress() {
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // getNetworkCountryIso gives the lower-case code of the registered network, so "de"
            // becomes "DE". With no network it can be empty, and the empty string is then sent as
            // it is.
            String iso = tm.getNetworkCountryIso();
            countryCode = iso.toUpperCase();
            deviceid = Settings.Secure.getString(this.getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        ipadd =inetAddress.getHostAddress();
                    }
                }
            }
            // hitAPI is reached only when every lookup above succeeds. Any exception skips the
            // request altogether and leaves the activity on the splash layout with nothing further
            // started.
            hitAPI();
        } catch (Exception ex) {
            Log.e("", ex.toString());
        }
        return null;
    }

    private void hitAPI() {
        jsonObject = new JSONObject();

        try {
            // A JSONException while putting is only printed, so the request still goes out with
            // whatever fields were added before it.
            jsonObject.put("appname", ApplicationConstants.APPNAME);
            jsonObject.put("bundle", ApplicationConstants.BUNDLE);
            jsonObject.put("deviceid", deviceid);
            jsonObject.put("deviceinfo", deviceinfo);
            jsonObject.put("type", ApplicationConstants.TYPE);
            jsonObject.put("os", ApplicationConstants.OS);
            jsonObject.put("country", countryCode);
            jsonObject.put("ip", ipadd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // fetchAllGames reads the jsonObject field, so it has to be called after the body above is
        // complete.
        fetchAllGames();
    }

    private void fetchAllGames() {
        try {
            // POST with the JSON body. Volley delivers both callbacks on the main thread, so
            // parseResponse and the toast can start activities and touch the UI directly.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    "http://api.example/gamesapinew.php",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    parseResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("volley", error.toString());
                    // On any Volley error, for example no network or a timeout, the user sees the
                    // no_connection message and the splash closes.
                    Toast.makeText(SplashActivity.this, R.string.no_connection, Toast.LENGTH_LONG).show();
                    finish();
                }
            });
            GameApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (Exception ex) {
            Log.i("Excp", ex.toString());
        }
    }

    private void parseResponse(JSONObject response) {
        // optInt returns 0 when "flag" is missing or not numeric. Only a value of 1, as a number
        // or as the string "1", takes the HotelActivity branch; anything else goes to parsing.
        if (response.optInt("flag")==1)
        {
            Intent hotel = new Intent(SplashActivity.this, HotelActivity.class);
            startActivity(hotel);
            // Finishing removes the splash from the back stack, so pressing back in the next
            // screen does not return here.
            finish();
        }
        else {
        SplashModel splashModel = new SplashModel();
        // Top-level fields are copied as strings, and optString gives "" for any missing key, so
        // flag is kept as text such as "0".
        splashModel.setCountry(response.optString("country"));
        splashModel.setSlidinggames(response.optString("slidinggames"));
        splashModel.setFlag(response.optString("flag"));
        splashModel.setFlagpopup(response.optString("flagpopup"));
        splashModel.setLabelnews(response.optString("labelnews"));

        // Each list is read with optJSONArray, and the loops call length on the result, so the
        // response is expected to carry "games", "popup", "casinosSlides", "offersSlides" and
        // "playslots" as arrays.
        JSONArray jsonArrayGames = response.optJSONArray("games");
        ArrayList<GameModel> gameModelArrayList = new ArrayList<>();
        for (int i = 0; i < jsonArrayGames.length(); i++) {
            try {
                // getJSONObject throws for an element that is not an object. The catch skips that
                // element, so the games list can end up shorter than the array.
                JSONObject jsonObjectGames = jsonArrayGames.getJSONObject(i);

                GameModel gameModel = new GameModel();
                gameModel.setId(jsonObjectGames.optString("id"));
                gameModel.setOid(jsonObjectGames.optString("oid"));
                gameModel.setOfferid(jsonObjectGames.optString("offerid"));
                gameModel.setViporderid(jsonObjectGames.optString("viporderid"));
                gameModel.setPkgrank(jsonObjectGames.optString("pkgrank"));
                gameModel.setTop10(jsonObjectGames.optString("top10"));
                gameModel.setTabcat(jsonObjectGames.optString("tabcat"));
                gameModel.setLabel(jsonObjectGames.optString("label"));
                gameModel.setNodeposit(jsonObjectGames.optString("nodeposit"));
                gameModel.setFreespins(jsonObjectGames.optString("freespins"));
                gameModel.setPromocode(jsonObjectGames.optString("promocode"));
                gameModel.setOffer(jsonObjectGames.optString("offer"));
                gameModel.setOffer2(jsonObjectGames.optString("offer2"));
                gameModel.setOffergrn(jsonObjectGames.optString("offergrn"));
                gameModel.setOfferblue(jsonObjectGames.optString("offerblue"));
                gameModel.setLongoffer(jsonObjectGames.optString("longoffer"));
                gameModel.setButtontext(jsonObjectGames.optString("buttontext"));
                gameModel.setLongtext(jsonObjectGames.optString("longtext"));
                gameModel.setRating(jsonObjectGames.optString("rating"));
                gameModel.setBonustype(jsonObjectGames.optString("bonustype"));
                gameModel.setBonustype2(jsonObjectGames.optString("bonustype2"));
                gameModel.setBonusoffertext(jsonObjectGames.optString("bonusoffertext"));
                gameModel.setMindeposit(jsonObjectGames.optString("mindeposit"));
                gameModel.setFavbanner(jsonObjectGames.optString("favbanner"));
                gameModel.setFavicon(jsonObjectGames.optString("favicon"));
                gameModel.setBigicon(jsonObjectGames.optString("bigicon"));
                gameModel.setLink(jsonObjectGames.optString("link"));
                gameModel.setButton(jsonObjectGames.optString("button"));
                gameModel.setType(jsonObjectGames.optString("type"));

                gameModelArrayList.add(gameModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        splashModel.setGamesArrayList(gameModelArrayList);

        // Popups are copied field by field into PopUpModel, keeping the array order.
        JSONArray jsonArrayPopup = response.optJSONArray("popup");
        ArrayList<PopUpModel> popUpModelArrayList = new ArrayList<>();
        for (int i = 0; i < jsonArrayPopup.length(); i++) {
            JSONObject jsonObjectPopUp = jsonArrayPopup.optJSONObject(i);
            PopUpModel popUpModel = new PopUpModel();
            popUpModel.setId(jsonObjectPopUp.optString("id"));
            popUpModel.setOid(jsonObjectPopUp.optString("oid"));
            popUpModel.setLabel(jsonObjectPopUp.optString("label"));
            popUpModel.setLink(jsonObjectPopUp.optString("link"));
            popUpModel.setNodeposit(jsonObjectPopUp.optString("nodeposit"));
            popUpModel.setFreespins(jsonObjectPopUp.optString("freespins"));
            popUpModel.setPromocode(jsonObjectPopUp.optString("promocode"));
            popUpModel.setOffer(jsonObjectPopUp.optString("offer"));
            popUpModel.setLongoffer(jsonObjectPopUp.optString("longoffer"));
            popUpModel.setButtontext(jsonObjectPopUp.optString("buttontext"));
            popUpModel.setLongtext(jsonObjectPopUp.optString("longtext"));
            popUpModel.setRating(jsonObjectPopUp.optString("rating"));
            popUpModel.setBonustype(jsonObjectPopUp.optString("bonustype"));
            popUpModel.setBonusoffertext(jsonObjectPopUp.optString("bonusoffertext"));
            popUpModel.setMindeposit(jsonObjectPopUp.optString("mindeposit"));
            popUpModel.setFavbanner(jsonObjectPopUp.optString("favbanner"));
            popUpModel.setFavicon(jsonObjectPopUp.optString("favicon"));
            popUpModel.setButton(jsonObjectPopUp.optString("button"));
            popUpModel.setTitle(jsonObjectPopUp.optString("title"));
            popUpModel.setType(jsonObjectPopUp.optString("type"));

            popUpModelArrayList.add(popUpModel);
        }
        splashModel.setPopUpModelArrayList(popUpModelArrayList);

        JSONArray jsonArrayCasinosSlides = response.optJSONArray("casinosSlides");
        ArrayList<Tab1SlidesModel> tab1SlidesModelArrayList = new ArrayList<>();
        for (int i = 0; i < jsonArrayCasinosSlides.length(); i++) {
            // link stays "" when no game label matches, so a slide whose label names no game gets
            // an empty link.
            String link="";

            JSONObject jsonObjectCassinoSlide = jsonArrayCasinosSlides.optJSONObject(i);
            // Take the link of the game whose label matches this slide
            for (int j=0;j<jsonArrayGames.length();j++)
            {
                try {
                    JSONObject jGameObj = jsonArrayGames.getJSONObject(j);

                    // Matching is exact and case sensitive, and the first matching game wins.
                    // Games lacking "label" or "link" make getString throw and are skipped by
                    // continue. Example: a slide labelled "Alpha" checked against games labelled
                    // "alpha", "Alpha", "Alpha" takes the second game's link.
                    if (jGameObj.getString("label").equals(jsonObjectCassinoSlide.optString("label")))
                    {
                        link = jGameObj.getString("link");
                        break;
                    }

                }
                catch (Exception ex){
                    continue;
                }


            }

            Tab1SlidesModel tab1SlidesModel = new Tab1SlidesModel();
            tab1SlidesModel.setImg(jsonObjectCassinoSlide.optString("img"));
            tab1SlidesModel.setLabel(jsonObjectCassinoSlide.optString("label"));
            tab1SlidesModel.setLink(link);

            tab1SlidesModelArrayList.add(tab1SlidesModel);
        }
        splashModel.setTab1SlidesModelArrayList(tab1SlidesModelArrayList);

        JSONArray jsonArrayOffersSlides = response.optJSONArray("offersSlides");
        ArrayList<OffersSlidesModel> offersSlidesModelArrayList = new ArrayList<>();
        for (int i = 0; i < jsonArrayOffersSlides.length(); i++) {
            JSONObject jsonObjectOffersSlides = jsonArrayOffersSlides.optJSONObject(i);
            // Offer slides find their link with the same first-exact-label rule, applied to the
            // raw games array rather than to the parsed GameModel list.
            String link="";

            for (int j=0;j<jsonArrayGames.length();j++)
            {
                try {
                    JSONObject jGameObj = jsonArrayGames.getJSONObject(j);
                    if (jGameObj.getString("label").equals(jsonObjectOffersSlides.optString("label")))
                    {
                        link = jGameObj.getString("link");
                        break;
                    }
                }
                catch (Exception ex)
                {
                    continue;
                }
            }

            OffersSlidesModel offersSlidesModel = new OffersSlidesModel();
            offersSlidesModel.setLink(link);
            offersSlidesModel.setImg(jsonObjectOffersSlides.optString("img"));
            offersSlidesModel.setLabel(jsonObjectOffersSlides.optString("label"));

            offersSlidesModelArrayList.add(offersSlidesModel);
        }
        splashModel.setOffersSlidesModelArrayList(offersSlidesModelArrayList);

        // Play slots carry their own link and are not matched against games; each field is copied
        // exactly as the server sent it.
        JSONArray jsonplaySlots = response.optJSONArray("playslots");
        ArrayList<PlayTechNetentModel> playTechNetentModelArrayList = new ArrayList<>();

        for (int i = 0; i < jsonplaySlots.length(); i++) {
            JSONObject jsonObjectPlaySlots = jsonplaySlots.optJSONObject(i);

            PlayTechNetentModel playTechNetentModel = new PlayTechNetentModel();
            playTechNetentModel.setId(jsonObjectPlaySlots.optString("id"));
            playTechNetentModel.setLabel(jsonObjectPlaySlots.optString("label"));
            playTechNetentModel.setFavicon(jsonObjectPlaySlots.optString("favicon"));
            playTechNetentModel.setBanner(jsonObjectPlaySlots.optString("banner"));
            playTechNetentModel.setFavicon2(jsonObjectPlaySlots.optString("favicon2"));
            playTechNetentModel.setLogo(jsonObjectPlaySlots.optString("logo"));
            playTechNetentModel.setButtontext(jsonObjectPlaySlots.optString("buttontext"));
            playTechNetentModel.setDetail(jsonObjectPlaySlots.optString("detail"));
            playTechNetentModel.setButton(jsonObjectPlaySlots.optString("button"));
            playTechNetentModel.setComp(jsonObjectPlaySlots.optString("comp"));
            playTechNetentModel.setBrand(jsonObjectPlaySlots.optString("brand"));
            playTechNetentModel.setMindeposit(jsonObjectPlaySlots.optString("mindeposit"));
            playTechNetentModel.setLink(jsonObjectPlaySlots.optString("link"));

            playTechNetentModelArrayList.add(playTechNetentModel);
        }

        splashModel.setPlaySlotsModelArrayList(playTechNetentModelArrayList);

        // The model is stored on the GameApplication singleton before Tab1Activity is started, so
        // it is already set when that activity begins.
        GameApplication.getInstance().setSplashModel(splashModel);

        Intent tab1 = new Intent(SplashActivity.this, Tab1Activity.class);
        startActivity(tab1);
        // Finishing here keeps the splash off the back stack, so it does not reappear when the
        // user presses back from Tab1Activity.
        finish();
    }
    }
}
