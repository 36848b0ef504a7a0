/*
 * Builds a SpannableString whose whole text is one clickable span. A tap opens ProtocolActivity
 * with title and url as the extras "protocol_name" and "protocol_url", and hue is passed to
 * SuperClickableSpan.
 */
package com.garsarix.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.garsarix.ui.web.ProtocolActivity;
import com.garsarix.widget.span.SuperClickableSpan;

public class LightSpanUtil {

    public static SpannableString getLightString(final Context mContext, String notice_content, final String url , final String title , int hue){

        // Null or empty text becomes "", so the span then covers zero characters.
        if (TextUtils.isEmpty(notice_content)) {
            notice_content = "";
        }
        SpannableString spannableString = new SpannableString(notice_content);
        spannableString.setSpan(new SuperClickableSpan(mContext ,hue){
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                Intent intent = new Intent(mContext, ProtocolActivity.class);
                intent.putExtra("protocol_name" , title);
                intent.putExtra("protocol_url",url);
                mContext.startActivity(intent);
            }
        } , 0,spannableString.length() ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
