/*
 * Bid picker for an auction. It shows the current price and three options, each one markup above
 * the last, with an agreement line whose two protocol names are links. The first option starts
 * checked, and the radio group keeps mOutPrice in line with the checked option. Confirming hands
 * that price, in cents, to the listener set through setOnClickAuctionPriceListener.
 */
package com.garsarix.ui.goods.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.config.WebConfig;
import com.garsarix.utils.LightSpanUtil;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class AuctionBidDialog extends BaseAwesomeDialog {

    private TextView tvBidPact, tvCurrentPrice;
    private ShapeButton mSbConfirm;
    private RadioGroup radioGroup;
    private RadioButton mRbFirst, mRbSecond, mRbThird;

    /**
     * In cents; read from the arguments, defaulting to 0.
     */
    private long mLastPrice;    //当前价格
    /**
     * In cents; added once per step to build the three options.
     */
    private long mMarkUp;       //拍卖幅度
    private long mFirstPrice;
    private long mSecondPrice;
    private long mThirdPrice;

    /**
     * The bid that confirm hands over, in cents; it starts as the first option.
     */
    private long mOutPrice;     //出价

    public static AuctionBidDialog newInstance(long lastPrice, long markUp) {
        Bundle args = new Bundle();
        args.putLong("lastPrice", lastPrice);
        args.putLong("markUp", markUp);
        AuctionBidDialog dialog = new AuctionBidDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_auction_bid;
    }

    private OnClickCreateAuctionListener mListener;

    /**
     * Returns the dialog so it can be chained at the call site; with no listener set, confirm
     * passes on no price.
     */
    public BaseAwesomeDialog setOnClickAuctionPriceListener(OnClickCreateAuctionListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        mLastPrice = getArguments().getLong("lastPrice", 0L);
        mMarkUp = getArguments().getLong("markUp", 0L);
        holder.getView(R.id.iv_close).setOnClickListener(view -> dismiss());
        holder.getView(R.id.sb_confirm).setOnClickListener(view -> dismiss());
        // Both agreement URLs are built by WebConfig from string resources.
        String protocolBid = WebConfig.getProtocolUrl(getString(R.string.protocol_deal));
        String protocolPrivacy = WebConfig.getProtocolUrl(getString(R.string.protocol_user_pvt));
        tvBidPact = (TextView) holder.getView(R.id.tv_bid_pact);
        // Cleared and then rebuilt by appending; LinkMovementMethod makes the link spans respond
        // to taps, and the transparent highlight keeps a tapped link from being tinted.
        tvBidPact.setText("");
        tvBidPact.setMovementMethod(LinkMovementMethod.getInstance());
        tvBidPact.setHighlightColor(Color.TRANSPARENT);
        String pvtBid = "出价即表示同意";
        tvBidPact.append(pvtBid);
        //博物有道交易服务用户协议
        String protocolName = "《博物有道交易服务用户协议》";
        tvBidPact.append(LightSpanUtil.getLightString(getActivity(), protocolName, protocolBid, "博物有道交易服务用户协议", Color.parseColor("#3295FA")));
        //隐私保护政策
        String privacy = "《隐私保护政策》";
        tvBidPact.append(LightSpanUtil.getLightString(getActivity(), privacy, protocolPrivacy, "隐私保护政策", Color.parseColor("#3295FA")));

        tvCurrentPrice = (TextView) holder.getView(R.id.tv_current_price);
        radioGroup = (RadioGroup) holder.getView(R.id.rg_auction);
        mRbFirst = (RadioButton) holder.getView(R.id.rb_first);
        mRbSecond = (RadioButton) holder.getView(R.id.rb_second);
        mRbThird = (RadioButton) holder.getView(R.id.rb_third);
        mSbConfirm = (ShapeButton) holder.getView(R.id.sb_confirm);

        initView();
    }

    private void initView() {
        // Division by 100.0 converts cents to yuan before formatting, e.g. 12345 shows as ￥123.45.
        double lastPriceDouble = mLastPrice / 100.0;
        // Example: last price 10000 and markup 500 give 10500, 11000 and 11500, shown as "105元",
        // "110元" and "115元".
        mFirstPrice = mLastPrice + mMarkUp;
        mSecondPrice = mFirstPrice + mMarkUp;
        mThirdPrice = mSecondPrice + mMarkUp;
        NumberFormat nf = new DecimalFormat("##.##");
        tvCurrentPrice.setText("￥" + nf.format(lastPriceDouble));
        mRbFirst.setText(nf.format(mFirstPrice / 100.0) + "元");      //对分元处理
        mRbSecond.setText(nf.format(mSecondPrice / 100.0) + "元");
        mRbThird.setText(nf.format(mThirdPrice / 100.0) + "元");

        // Checked before the change listener is attached, so mOutPrice is set directly here
        // instead of through the listener.
        mRbFirst.setChecked(true);
        mOutPrice = mFirstPrice;

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here leaves mOutPrice unchanged.
                switch (checkedId) {
                    case R.id.rb_first:
                        mOutPrice = mFirstPrice;
                        break;
                    case R.id.rb_second:
                        mOutPrice = mSecondPrice;
                        break;
                    case R.id.rb_third:
                        mOutPrice = mThirdPrice;
                        break;
                }
            }
        });

        // The listener is looked up at click time, so it can be set after the dialog is built.
        mSbConfirm.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onAuctionPrice(mOutPrice);
            }
        });
    }

    public interface OnClickCreateAuctionListener {
        void onAuctionPrice(long outPrice);
    }
}
