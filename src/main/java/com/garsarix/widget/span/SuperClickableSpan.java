package com.garsarix.widget.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击高亮文字
 * Draws its text in the given colour without underline; subclasses say what a click does.
 */
public abstract class SuperClickableSpan extends ClickableSpan {

    private final int mColor;

    public SuperClickableSpan(Context context, int color) {
        this.mColor = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
    }
}
