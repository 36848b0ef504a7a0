/*
 * Counts down ten seconds in a dialog, showing whole seconds left, and then closes itself. The
 * timer starts when the view is bound and is cancelled when the view is destroyed.
 */
package com.garsarix.live.ui.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

/**
 * @description: 倒计时dialog
 */
public class CountDownDialog extends BaseAwesomeDialog {

    private TextView tvCountDown;
    private CountDownTimer mCountDownTimer;

    public static CountDownDialog newInstance() {
        Bundle args = new Bundle();
        CountDownDialog fregment = new CountDownDialog();
        fregment.setArguments(args);
        return fregment;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        tvCountDown = holder.getView(R.id.tv_count_down);

        //默认10秒
        mCountDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 9500 ms left shows "9s".
                tvCountDown.setText(millisUntilFinished / 1000 + "s后可重新刷新");
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops any later tick or finish from touching tvCountDown or calling
        // dismiss after the view is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_count_down;
    }
}
