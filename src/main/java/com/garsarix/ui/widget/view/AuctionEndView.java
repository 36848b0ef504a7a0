/*
 * Shows an end time. The constructor inflates the layout and keeps its text view, and setEndTime
 * writes the formatted time into it.
 */
package com.garsarix.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.utils.DateUtil;

public class AuctionEndView extends LinearLayout {
    private TextView tvEndTime;

    public AuctionEndView(Context context) {
        // Delegates with null attributes, so instances created in code also inflate the layout.
        this(context, null);
    }

    /**
     * This constructor inflates the layout and sets tvEndTime, which setEndTime needs.
     */
    public AuctionEndView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_auction_end, this);
        tvEndTime = view.findViewById(R.id.tv_end_time);
    }

    public void setEndTime(String endTime) {
        // The time is formatted by DateUtil.getDateFormatMdHm, and then a space and 结束 are
        // appended.
        tvEndTime.setText(DateUtil.getDateFormatMdHm(endTime) + " 结束");
    }
}
