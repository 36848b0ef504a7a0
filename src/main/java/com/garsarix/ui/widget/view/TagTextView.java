/*
 * Builds a single spannable text in which each non-empty tag is covered by a TagSpan, followed by
 * a space and then the content. The span measures and draws its tag in white at its own text size
 * over an optional drawable, centred on the line. The spans read mTagsBackground and mTagTextSize
 * at the moment they measure or draw, not when they are created.
 */
package com.garsarix.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

/**
 * Text led by small tag labels (white text on the tag background), e.g. "[自营][名家] name". Set the
 * tag background and text size before the tags.
 */
public class TagTextView extends AppCompatTextView {

    private int mTagsBackground;
    private float mTagTextSize;

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The default tag size is the body text's size in pixels, so tags match the text until
        // setTagTextSize is called.
        mTagTextSize = getTextSize();
    }

    /**
     * Drawable resource drawn behind each tag.
     */
    public void setTagsBackgroundStyle(int drawableRes) {
        // 0 means no background is drawn behind the tags.
        mTagsBackground = drawableRes;
    }

    /**
     * Tag text size in sp.
     */
    public void setTagTextSize(int sp) {
        // Stored in pixels; for example 10sp at a scaled density of 2 gives 20px.
        mTagTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public void setMultiTagAndContent(List<String> tags, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // tags itself must be non-null; null or empty entries are skipped and get no span and no
        // space.
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            int start = builder.length();
            builder.append(tag);
            // EXCLUSIVE_EXCLUSIVE keeps the space and content appended after the tag out of the
            // span.
            builder.setSpan(new TagSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // A null content leaves only the tags.
        if (content != null) {
            builder.append(content);
        }
        setText(builder);
    }

    /**
     * An empty tag shows the content alone.
     */
    public void setSingleTagAndContent(String tag, String content) {
        // A null tag is skipped the same way as an empty one.
        setMultiTagAndContent(Collections.singletonList(tag), content);
    }

    private class TagSpan extends ReplacementSpan {

        /**
         * 4dp of space on each side of the tag text, inside the background.
         */
        private final float padding = 4 * getResources().getDisplayMetrics().density;

        private Paint tagPaint(Paint paint) {
            // Works on a copy so the text view's own paint keeps its size and colour for the rest
            // of the line.
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(mTagTextSize);
            tagPaint.setColor(Color.WHITE);
            return tagPaint;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // Width is the tag text at the tag size plus both paddings; at density 1, text 30px
            // wide gives 38. fm is left alone, so the line height still comes from the body text.
            return Math.round(tagPaint(paint).measureText(text, start, end) + 2 * padding);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            Paint tagPaint = tagPaint(paint);
            Paint.FontMetrics metrics = tagPaint.getFontMetrics();
            // Tag centred on the middle of the surrounding text line.
            float center = y + (paint.ascent() + paint.descent()) / 2;
            float height = metrics.descent - metrics.ascent;
            float width = tagPaint.measureText(text, start, end) + 2 * padding;
            // The drawable is fetched on each draw; an id of 0 skips the background.
            Drawable background = mTagsBackground == 0 ? null : ContextCompat.getDrawable(getContext(), mTagsBackground);
            if (background != null) {
                background.setBounds(Math.round(x), Math.round(center - height / 2),
                        Math.round(x + width), Math.round(center + height / 2));
                background.draw(canvas);
            }
            // The baseline is shifted by half of (ascent + descent), which places the middle of
            // the tag's glyphs on the same centre as the background.
            canvas.drawText(text, start, end, x + padding, center - (metrics.ascent + metrics.descent) / 2, tagPaint);
        }
    }
}
