// Stand-in for htmltext's HtmlImageLoader: how the app loads and sizes the images of an HTML text.
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface HtmlImageLoader {

    void loadImage(String url, Callback callback);

    Drawable getDefaultDrawable();

    Drawable getErrorDrawable();

    /** Widest an image may be drawn, in pixels. */
    int getMaxWidth();

    /** Whether images are scaled to getMaxWidth(). */
    boolean fitWidth();

    interface Callback {

        void onLoadComplete(Bitmap bitmap);

        void onLoadFailed();
    }
}
