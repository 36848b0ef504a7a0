/*
 * Compound view that inflates the member-entry layout into itself and shows a single line of text
 * supplied by its controller.
 */
package com.garsarix.live.component.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;

public class LiveMemberEnterView extends RelativeLayout {

    private TextView tvMemberEnter;

    public LiveMemberEnterView(Context context) {
        super(context);
        initView(context);
    }

    public LiveMemberEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveMemberEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here, so tvMemberEnter is found before setData can run. The layout is
     * inflated with this view as its parent.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_live_member_enter, this);
        tvMemberEnter = (TextView) findViewById(R.id.tv_member_enter);
    }

    public void setData(String nickname) {
        tvMemberEnter.setText(nickname);
    }


}
