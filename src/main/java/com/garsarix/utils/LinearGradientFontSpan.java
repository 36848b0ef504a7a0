/*
 * Draws a span's text with a gradient shader instead of a flat color. getSize measures the text,
 * stores the width in mSize and copies the paint's font metrics, so line height matches plain
 * text. draw then uses the mSize left by the last getSize call to size the horizontal gradient.
 * Mode 0 shades top to bottom between the two given colors; any other mode ignores them and uses a
 * fixed red, black and yellow sweep.
 */
package com.garsarix.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class LinearGradientFontSpan extends ReplacementSpan {
    /** 着色模式，0 为纵向渐变，其他为横向三色渐变 */
    private int mode;
    /** 记录文字宽度 */
    private int mSize;
    /** 记录渐变开始色 */
    private int mStartColor;
    /** 记录渐变结束色 */
    private int mEndColor;
    public LinearGradientFontSpan(int mode,
                                  int startColor, int endColor) {
        this.mode = mode;
        this.mStartColor = startColor;
        this.mEndColor = endColor;
    }

    /**
     * The width is rounded to whole pixels, for example 42.6 becomes 43, and that value is also
     * kept for draw.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fm) {
        //测量文字宽度
        mSize = Math.round(paint.measureText(text, start, end));
        //获取字体距离
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // fm is null when only the width is asked for; then just the width is returned.
        if(fm != null) {
            //设置字体 top，bottom，ascent，descent
            fm.top = fmPaint.top;
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.bottom = fmPaint.bottom;
        }
        //返回文字宽度
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        //获取文字距底部距离
        float descent = paint.descent();
        //获取文字顶部距离
        float ascent = paint.ascent();
        //记录LinearGradient
        LinearGradient shader = null;
        // The vertical gradient runs from 0 to descent - ascent, the text height. For example,
        // ascent -28 and descent 7 give a 35 px gradient.
        if (mode == 0) {
            //纵向渐变上色
            shader = new LinearGradient(0,0,0,descent - ascent,mStartColor,mEndColor,
                    Shader.TileMode.REPEAT);
        } else {
            /**
             * 横向着色法，红、黑、黄三色分别位于 0、50%、100% 处。
             */
            shader = new LinearGradient(x + mSize, 0, x, 0,
                    new int[] { Color.RED, Color.BLACK, Color.YELLOW },
                    new float[] { 0, 0.5f, 1 }, Shader.TileMode.REPEAT);
        }
        //获取画笔
        Paint paint2 = paint;
        //设置着色器
        paint2.setShader(shader);
        //将文字写到画布上
        canvas.drawText(text, start, end, x, y, paint2);
    }


}
