/*
 * Dialog that lets the buyer use or skip a red packet deduction. newInstance packs the total
 * amount, the maximum deduction and the current choice into arguments. convertView shows both
 * amounts and pre-checks the matching option. Every use or not-use tap reports either 0 or the
 * maximum deduction to the optional listener, then closes the dialog.
 */
package com.garsarix.ui.goods.dialog;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class RedPacketSelectDialog extends BaseAwesomeDialog {
    private ImageView ivClose;
    private TextView tvTotalAmount;
    private TextView tvNotUse;
    private RoundRelativeLayout rlLayout;
    private TextView tvDeductionAmount;
    private CheckBox cbNotUse;
    private CheckBox cbUse;

    /**
     * Amounts go to StringUtils for display unchanged; the stored flag is compared with 0 and 1 to
     * pick the initial option.
     */
    private long mRedAmount = 0l;
    private long mMaxRedAmount = 0l;
    private int mIsUseRedPacket = 0;
    private OnSelectRedPacketListener mListener;

    public static RedPacketSelectDialog newInstance(long redPacketAmount, long maxRedPacketAmount, int isUseRed) {
        Bundle bundle = new Bundle();
        bundle.putLong("redPacketAmount", redPacketAmount);
        bundle.putLong("maxRedPacketAmount", maxRedPacketAmount);
        bundle.putInt("isUseRed", isUseRed);
        RedPacketSelectDialog redPacketRuleDialog = new RedPacketSelectDialog();
        redPacketRuleDialog.setArguments(bundle);
        return redPacketRuleDialog;
    }

    /**
     * Returns the dialog so the call can be chained after newInstance; without a listener, taps
     * only close the dialog.
     */
    public BaseAwesomeDialog setOnSelectRedPacketListener(OnSelectRedPacketListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivClose = (ImageView) holder.getView(R.id.iv_close);
        tvTotalAmount = (TextView) holder.getView(R.id.tv_total_amount);
        tvNotUse = (TextView) holder.getView(R.id.tv_not_use);
        rlLayout = (RoundRelativeLayout) holder.getView(R.id.rl_layout);
        tvDeductionAmount = (TextView) holder.getView(R.id.tv_deduction_amount);
        cbNotUse = (CheckBox) holder.getView(R.id.cb_not_use);
        cbUse = (CheckBox) holder.getView(R.id.cb_use);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        mRedAmount = getArguments().getLong("redPacketAmount", 0l);
        mMaxRedAmount = getArguments().getLong("maxRedPacketAmount", 0l);
        mIsUseRedPacket = getArguments().getInt("isUseRed", 0);

        tvTotalAmount.setText("￥" + StringUtils.getPriceLongFormatString(mRedAmount));
        tvDeductionAmount.setText("￥" + StringUtils.getPriceLongFormatString(mMaxRedAmount));

        // A zero maximum forces "not use" whatever the flag says, e.g. max 0 with flag 1 still
        // checks not-use. Flag values other than 0 and 1 leave both boxes at their layout
        // defaults. The checks are set before the listeners are attached, so this setup fires no
        // callback and does not dismiss.
        if (mMaxRedAmount == 0 || mIsUseRedPacket == 0) {
            cbNotUse.setChecked(true);
            cbUse.setChecked(false);
        } else if (mIsUseRedPacket == 1) {
            cbNotUse.setChecked(false);
            cbUse.setChecked(true);
        }

        // Fires on any state change, checked or unchecked, so tapping this box reports 0 and
        // closes; the text label beside it does the same.
        cbNotUse.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mListener != null) {
                mListener.onSelectRedPacket(0);
            }
            dismiss();
        });

        tvNotUse.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSelectRedPacket(0);
            }
            dismiss();
        });

        // The use checkbox and the whole rounded row report mMaxRedAmount, not the total
        // mRedAmount, and both close the dialog.
        cbUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null) {
                    mListener.onSelectRedPacket(mMaxRedAmount);
                }
                dismiss();
            }
        });

        rlLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSelectRedPacket(mMaxRedAmount);
            }
            dismiss();
        });

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_red_packet_select;
    }

    public interface OnSelectRedPacketListener {
        void onSelectRedPacket(long amount);
    }
}
