/*
 * Stand-in for VolleyPlus (not served by any registry): an ImageView that shows the image at a
 * URL once it has loaded, and its default image until then.
 */
package com.android.volley.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

public class NetworkImageView extends ImageView {

    private String url;
    private int defaultImageId;

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(final String url, ImageLoader imageLoader) {
        this.url = url;
        if (defaultImageId != 0) {
            setImageResource(defaultImageId);
        } else {
            setImageDrawable(null);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        imageLoader.get(url, bitmap -> {
            // A recycled row may have been given another URL while this one loaded.
            if (url.equals(NetworkImageView.this.url)) {
                setImageBitmap(bitmap);
            }
        }, null);
    }

    public void setDefaultImageResId(int defaultImage) {
        defaultImageId = defaultImage;
        if (getDrawable() == null) {
            setImageResource(defaultImage);
        }
    }
}
