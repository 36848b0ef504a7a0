// Stand-in for the xl MyRatingBar: a small read-only row of five stars showing a score.
package com.xl.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class MyRatingBar extends RatingBar {

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
