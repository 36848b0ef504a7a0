/*
 * Shows the amount to pay, a pay button and a notice with a tappable link to the deposit rules
 * page. The amount arrives as whole-number text and is shown divided by 100. Pressing pay calls
 * OnClickPayListener but does not dismiss the dialog, unlike the close icon.
 */
package com.garsarix.ui.store.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.config.WebConfig;
import com.garsarix.utils.LightSpanUtil;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

import java.text.DecimalFormat;

/**
 * @Description 支付保证金动态
 */
public class PayDialog extends BaseAwesomeDialog {

    private ShapeButton sbPay;
    private OnClickPayListener mListener;
    private TextView tvMargin;
    /**
     * Raw amount text from the arguments, in hundredths of the displayed value.
     */
    private String mStrMargin;
    private TextView tvProtocol;


    public static PayDialog newInstance(String margin) {
        Bundle bundle = new Bundle();
        bundle.putString("margin", margin);
        PayDialog dialog = new PayDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        mStrMargin = getArguments().getString("margin");
        holder.getView(R.id.iv_close).setOnClickListener(view -> dismiss());
        sbPay = holder.getView(R.id.sb_pay);
        tvProtocol = holder.getView(R.id.tv_margin_protocol);
        tvMargin = holder.getView(R.id.tv_margin);
        // parseInt needs a whole-number string; null or non-numeric text throws
        // NumberFormatException.
        int margin = Integer.parseInt(mStrMargin);
        // "##.##" keeps at most two decimals and drops trailing zeros: 12345 shows as 123.45, and
        // 5000 as 50.
        DecimalFormat df = new DecimalFormat("##.##");
        tvMargin.setText(df.format(margin/100.0));
        sbPay.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickPay();
            }
        });
        setProtocol();
    }

    public interface OnClickPayListener {
        void onClickPay();
    }

    public BaseAwesomeDialog setOnClickPayListener(OnClickPayListener listener) {
        this.mListener = listener;
        return this;
    }


    /**
     * Clears the text, then appends a leading sentence, the linked span for the protocol_margin
     * URL and a trailing phrase. LinkMovementMethod makes the span respond to taps, and the
     * transparent highlight hides the pressed colour.
     */
    private void setProtocol() {
        String url = WebConfig.getProtocolUrl(getString(R.string.protocol_margin));
        tvProtocol.setText("");
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        tvProtocol.append("设置保证金后，买卖双方均需缴纳，正常交易后原路全额退回，如一方违约，将按");
        tvProtocol.append(LightSpanUtil.getLightString(getActivity(), "保证金规则", url,
                "保证金规则", Color.parseColor("#3295FA")));
        tvProtocol.append("赔付给对方");
    }
}
