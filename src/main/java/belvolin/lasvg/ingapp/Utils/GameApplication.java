/*
 * Keeps process-wide state for the app: onCreate stores the instance in a static field and builds
 * one request queue and an image loader over that queue, and screens reach all of it through
 * getInstance().
 */
package belvolin.lasvg.ingapp.Utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import belvolin.lasvg.ingapp.Model.SplashModel;

/**
 * Holds what every screen shares: the request queue, the image loader and the catalogue that
 * SplashActivity loads.
 */
public class GameApplication extends Application {

    /**
     * Null until onCreate has run, so getInstance() returns null before then.
     */
    private static GameApplication mInstance;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    /**
     * Held only in memory and null until setSplashModel is called; the getter hands back the same
     * object, so a caller can change the shared catalogue in place.
     */
    private SplashModel splashModel;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mRequestQueue = new RequestQueue();
        mImageLoader = new ImageLoader(mRequestQueue);
    }

    public static synchronized GameApplication getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public SplashModel getSplashModel() {
        return splashModel;
    }

    public void setSplashModel(SplashModel splashModel) {
        this.splashModel = splashModel;
    }
}
