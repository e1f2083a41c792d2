/*
 * Stand-in for VolleyPlus (not served by any registry): fetches an image over HTTP through the
 * request queue and decodes it.
 */
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;

public class ImageLoader {

    private final RequestQueue requestQueue;

    public ImageLoader(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void get(String url, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        // Each call sends a new request, with no bitmap cache, unlike Volley's ImageLoader, which
        // checks its image cache first.
        requestQueue.add(new Request<Bitmap>(Request.Method.GET, url, listener, errorListener) {
            @Override
            protected Bitmap parseResponse(byte[] data) throws VolleyError {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    throw new VolleyError("not an image: " + url);
                }
                return bitmap;
            }
        });
    }
}
