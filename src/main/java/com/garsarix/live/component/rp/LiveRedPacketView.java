/*
 * Shows a red packet icon with a countdown and reports when the countdown reaches zero. Either
 * entry method picks the logo from the style code, turns an absolute end time into remaining
 * milliseconds using a stored clock offset, and restarts a one-second CountDownTimer. When the
 * timer finishes it shows 00:00 and calls the finish listener, which must be registered before the
 * timer ends to be notified.
 */
package com.garsarix.live.component.rp;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.TimeTools;
import com.bumptech.glide.Glide;

public class LiveRedPacketView extends RelativeLayout {
    private RelativeLayout mLayoutRoot;
    private TextView tvTimer;
    private ImageView ivRpLogo;

    private CountDownTimer mCountDownTimer;

    private OnRedPacketFinishListener mListener;

    /**
     * Offset subtracted from the local clock before it is compared with end times; loaded once
     * when the view is built, and 0 when nothing is stored.
     */
    private long mTimeDiffer;

    public LiveRedPacketView(Context context) {
        super(context);
        initView(context);
    }


    public LiveRedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void setOnRedPacketFinishListener(OnRedPacketFinishListener listener) {
        mListener = listener;
    }

    private void initView(Context context) {
        mLayoutRoot = (RelativeLayout) inflate(context, R.layout.view_live_rp, this);
        tvTimer = mLayoutRoot.findViewById(R.id.tv_time);
        ivRpLogo  = mLayoutRoot.findViewById(R.id.iv_rp_logo);
        mTimeDiffer = SPUtils.getInstance().getLong("key_time_differ", 0L);
    }


    /**
     * 创建红包
     * */
    public void createRedPacket(Context context, String uuid, long endTime, int style){
        // Only style codes 2 and 3 load an image; any other value keeps whatever logo the view
        // already shows.
        if (style == 2) {
            Glide.with(context).load(R.mipmap.ic_rp_common).into(ivRpLogo);
        } else if (style == 3) {
            Glide.with(context).load(R.mipmap.bg_live_rp).into(ivRpLogo);
        }
        // Remaining time is endTime minus the offset-adjusted clock, e.g. endTime 100000, clock
        // 95000 and offset 2000 give 100000 - 93000 = 7000 ms.
        countDownTimer(endTime - (System.currentTimeMillis() - mTimeDiffer));
    }


    /***
     * 加载当前房间红包
     * */
    public void setCurrentRedPacket(Context context, String uuid, int status, String endTime, int style){
        if (style == 2) {
            Glide.with(context).load(R.mipmap.ic_rp_common).into(ivRpLogo);
        } else if (style == 3) {
            Glide.with(context).load(R.mipmap.bg_live_rp).into(ivRpLogo);
        }
        // Throws NumberFormatException when endTime is not a decimal long, before any timer is
        // started.
        long etime = Long.parseLong(endTime) - (System.currentTimeMillis() - mTimeDiffer);
        countDownTimer(etime);
    }


    private void countDownTimer(long etime){
        // Cancels any running countdown so that an older timer does not keep writing to the same
        // text view.
        clear();
        // A non-positive duration makes CountDownTimer call onFinish right after start, so an
        // already expired packet finishes at once.
        mCountDownTimer = new CountDownTimer(etime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(TimeTools.getCountTimeMS(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                tvTimer.setText("00:00");
                if (mListener!= null) {
                    mListener.onRedPacketFinish();
                }
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        }.start();
    }


    public void clear() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    

    public interface OnRedPacketFinishListener{
        void onRedPacketFinish();
    }
}
