/*
 * Every non-null bitmap passed to setImageBitmap is replaced by a circular copy before the view
 * shows it, while null passes through unchanged and clears the image.
 */
package belvolin.lasvg.ingapp.VolleyPlus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.android.volley.ui.NetworkImageView;

/**
 * A NetworkImageView that shows the image it loads cut to a circle, centred on the image.
 */
public class CircularNetworkImageView extends NetworkImageView {

    public CircularNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap == null ? null : toCircle(bitmap));
    }

    private static Bitmap toCircle(Bitmap bitmap) {
        // The diameter is the shorter side: a 200x100 bitmap gives size 100, and the shader is
        // shifted by (-50, 0), so the middle 100x100 square is what gets sampled.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // ARGB_8888 keeps an alpha channel, so the pixels outside the drawn circle stay
        // transparent.
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix centre = new Matrix();
        centre.setTranslate((size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f);
        shader.setLocalMatrix(centre);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(circle).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return circle;
    }
}
