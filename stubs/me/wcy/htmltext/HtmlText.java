// Stand-in for htmltext's HtmlText: renders HTML into a TextView with Html.fromHtml, images through the app's loader.
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

/**
 * Each img becomes an ImageHolder that shows the loader's default drawable until the callback
 * swaps in the bitmap or the error drawable and re-sets the text so it is laid out again. A bitmap
 * is scaled to getMaxWidth(), keeping its aspect ratio, when fitWidth() is true or when the bitmap
 * is wider.
 */
public class HtmlText {

    private final String mSource;
    private HtmlImageLoader mImageLoader;

    private HtmlText(String source) {
        mSource = source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public void into(TextView textView) {
        String source = mSource == null ? "" : mSource;
        Html.ImageGetter getter = mImageLoader == null ? null : url -> load(url, textView);
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, getter, null));
    }

    private Drawable load(String url, TextView textView) {
        ImageHolder holder = new ImageHolder();
        holder.show(mImageLoader.getDefaultDrawable(), -1, -1);
        mImageLoader.loadImage(url, new HtmlImageLoader.Callback() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int maxWidth = mImageLoader.getMaxWidth();
                if (maxWidth > 0 && (mImageLoader.fitWidth() || width > maxWidth)) {
                    height = height * maxWidth / Math.max(width, 1);
                    width = maxWidth;
                }
                holder.show(new BitmapDrawable(textView.getResources(), bitmap), width, height);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadFailed() {
                holder.show(mImageLoader.getErrorDrawable(), -1, -1);
                textView.setText(textView.getText());
            }
        });
        return holder;
    }

    /** Stands in the text for an image until it has loaded. */
    private static class ImageHolder extends Drawable {
        private Drawable mDrawable;

        void show(Drawable drawable, int width, int height) {
            mDrawable = drawable;
            if (drawable == null) {
                setBounds(0, 0, 0, 0);
                return;
            }
            int w = width >= 0 ? width : drawable.getIntrinsicWidth();
            int h = height >= 0 ? height : drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
            setBounds(drawable.getBounds());
        }

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
