package com.garsarix.widget.span;

import android.content.Context;
import android.text.SpannableString;

import com.garsarix.utils.LightSpanUtil;

/**
 * 高亮文字
 * The same highlighted, clickable text as LightSpanUtil builds, under the name the store screens use.
 */
public class LightSpanString {

    public static SpannableString getLightString(Context mContext, String notice_content, String url, String title, int hue) {
        return LightSpanUtil.getLightString(mContext, notice_content, url, title, hue);
    }
}
