/*
 * Lets a streamer set up and pay for a red packet in the live room. The count and amount inputs
 * drive the pay button's label and enabled state. Four radio groups write the amount strategy,
 * claim window, use window and scope into fields, and the red button sends those fields to the
 * create endpoint. convertView binds the views and shows the balance passed through newInstance.
 * initView then sets the default selections before initRadio attaches listeners, so the field
 * defaults must match those selections. A successful creation hands the new packet's uuid and
 * formatted total to OnCreateRedPacketIdListener, while the white button only asks the listener to
 * open the packet list.
 */
package com.garsarix.live.ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.base.BaseApplication;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.model.LiveCreateRedPacketBean;
import com.garsarix.ui.widget.view.OnClickFastListener;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 直播间发红包弹窗
 */
public class LiveCreateRedPacketDialog extends BaseAwesomeDialog {

    //红包过期时间 默认1分钟
    private int mExpireSeconds = 60;
    //接收红包过期时间 默认10分钟
    private int mReceiveExpireSeconds = 600;
    //红包金额策略 2固定面额 3拼手气红包
    private int mAmountStrategy = 2;
    //用户使用红包使用范围 默认2-店铺
    private int mUserRange = 2;
    //红包形式
    private int mType = 2;

    private ImageView ivClose;
    private RadioGroup rgType;
    private EditText edtCount;
    private EditText edtRedPrice;
    private RadioGroup rgReceive;
    private RadioGroup rgUse;
    private RadioGroup rgUserScope;
    private ShapeButton sbRed;
    private ShapeButton sbWhite;
    private TextView tvBalance;
    private TextView tvPriceTitle;
    private RadioButton rbCommon;
    private RadioButton rbLuck;

    //可用余额
    private long mAvailableAmount;
    //红包总金额
    private long mTotalPrice;
    private OnCreateRedPacketIdListener mListener;

    /**
     * The balance travels in the arguments Bundle under "availableAmount" so convertView can read
     * it back; when the key is missing, 0 is shown.
     */
    public static LiveCreateRedPacketDialog newInstance(long availableAmount) {
        Bundle args = new Bundle();
        args.putLong("availableAmount", availableAmount);
        LiveCreateRedPacketDialog dialog = new LiveCreateRedPacketDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns this so the call can be chained after newInstance; with no listener set, a
     * successful creation and the list button have no effect.
     */
    public BaseAwesomeDialog setOnCreateRedPacketIdListener(OnCreateRedPacketIdListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivClose = holder.getView(R.id.iv_close);
        rgType = holder.getView(R.id.rg_type);
        edtCount = holder.getView(R.id.edt_count);
        edtRedPrice = holder.getView(R.id.edt_red_price);
        rgReceive = holder.getView(R.id.rg_receive);
        rgUse = holder.getView(R.id.rg_use);
        rgUserScope = holder.getView(R.id.rg_user_scope);
        sbRed = holder.getView(R.id.sb_red);
        sbWhite = holder.getView(R.id.sb_white);
        tvBalance = holder.getView(R.id.tv_balance);
        tvPriceTitle = holder.getView(R.id.tv_price_title);
        rbCommon = holder.getView(R.id.rb_common);
        rbLuck = holder.getView(R.id.rb_luck);

        mAvailableAmount = getArguments().getLong("availableAmount", 0);
        tvBalance.setText("￥" + StringUtils.getPriceLongFormatString(mAvailableAmount));

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        initView();
    }

    private void initView() {
        // These checks run before initRadio attaches listeners, so they fire no callbacks; the
        // field defaults 2, 60, 600 and 2 are what keep the request in line with these preselected
        // buttons.
        rgType.check(R.id.rb_common);
        rgReceive.check(R.id.rb_receive1);
        rgUse.check(R.id.rb_use_ten);
        rgUserScope.check(R.id.rb_use_store);
        // Each input gets its own TextChange, and each one recomputes from both fields, so editing
        // either input refreshes the pay button.
        edtCount.addTextChangedListener(new TextChange());
        edtRedPrice.addTextChangedListener(new TextChange());

        initRadio();

        sbRed.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View v) {
                createRedPacket();
            }
        });

        sbWhite.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View v) {
                if (mListener != null) mListener.onOpenRedPacketList();
            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void initRadio() {
        //监听红包类型
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            // Switching type recomputes the label only when both inputs are non-empty; otherwise
            // only the strategy and title change. A fixed amount multiplies the per-packet price
            // by the count, so "5" and "3" give 500 × 3 = 1500 before formatting, while a lucky
            // packet treats the entry as the total and shows 500.
            switch (checkedId) {
                case R.id.rb_common:
                    mAmountStrategy = 2;
                    tvPriceTitle.setText("单个红包金额");
                    String etdPrice1 = edtRedPrice.getText().toString().trim();
                    String etdCount1 = edtCount.getText().toString().trim();
                    if (!TextUtils.isEmpty(etdPrice1) && !TextUtils.isEmpty(etdCount1)) {
                        long price = Long.valueOf(etdPrice1) * 100;
                        int count = Integer.parseInt(etdCount1);
                        sbRed.setEnabled(true);
                        sbRed.setText("支付 ￥" + StringUtils.getPriceLongFormatString(price * count));
                    }
                    break;
                case R.id.rb_luck:
                    mAmountStrategy = 3;
                    tvPriceTitle.setText("总金额");
                    String etdPrice2 = edtRedPrice.getText().toString().trim();
                    String etdCount2 = edtCount.getText().toString().trim();
                    if (!TextUtils.isEmpty(etdPrice2) && !TextUtils.isEmpty(etdCount2)) {
                        long price = Long.valueOf(etdPrice2) * 100;
                        sbRed.setEnabled(true);
                        sbRed.setText("支付 ￥" + StringUtils.getPriceLongFormatString(price));
                    }
                    break;
            }
        });
        //监听有效期
        rgReceive.setOnCheckedChangeListener((group, checkedId) -> {
            // Claim window in seconds: 60, 120 or 180.
            switch (checkedId) {
                case R.id.rb_receive1:
                    mExpireSeconds = 60;
                    break;
                case R.id.rb_receive2:
                    mExpireSeconds = 60 * 2;
                    break;
                case R.id.rb_receive3:
                    mExpireSeconds = 60 * 3;
                    break;
            }
        });
        //监听使用有效期
        rgUse.setOnCheckedChangeListener((group, checkedId) -> {
            // How long a received packet stays usable: 600, 1200 or 1800 seconds.
            switch (checkedId) {
                case R.id.rb_use_ten:
                    mReceiveExpireSeconds = 60 * 10;
                    break;
                case R.id.rb_use_twenty:
                    mReceiveExpireSeconds = 60 * 20;
                    break;
                case R.id.rb_use_thirty:
                    mReceiveExpireSeconds = 60 * 30;
                    break;
            }
        });
        //监听使用条件
        rgUserScope.setOnCheckedChangeListener((group, checkedId) -> {
            // Scope 1 is sent for all, 2 for the store.
            switch (checkedId) {
                case R.id.rb_use_all:
                    mUserRange = 1;
                    break;
                case R.id.rb_use_store:
                    mUserRange = 2;
                    break;
            }
        });
    }

    /**
     * 创建红包
     */
    private void createRedPacket() {
        // Reads both inputs again rather than reusing the watcher's result, and scales the entry
        // by 100 as the label does, so the amount sent equals the amount displayed.
        String etdPrice = edtRedPrice.getText().toString().trim();
        String etdCount = edtCount.getText().toString().trim();
        long price = Long.valueOf(etdPrice) * 100;
        int count = Integer.parseInt(etdCount);
        //红包总金额
        if (mAmountStrategy == 2) {
            // Strategy 2 sends price × count (500 and 3 give 1500); strategy 3 sends the entry
            // itself as the pool.
            mTotalPrice = price * count;
        } else if (mAmountStrategy == 3) {
            mTotalPrice = price;
        }

        // mType is always sent as 2, because no control changes it.
        HashMap<String, Object> body = new HashMap<>();
        body.put("redPacketAmount", mTotalPrice);
        body.put("redPacketCount", count);
        body.put("expireSeconds", mExpireSeconds);
        body.put("receiveExpireSeconds", mReceiveExpireSeconds);
        body.put("amountStrategy", mAmountStrategy);
        body.put("useRange", mUserRange);
        body.put("type", mType);

        RequestManager.getInstance(BaseApplication.getInstance())
                .requestAsyn("red/packet/merchant/create", 1, body,
                        new RequestManager.ReqCallBack<Object>() {
                            @Override
                            public void onReqSuccess(Object result) {
                                Gson gson = new Gson();
                                LiveCreateRedPacketBean bean = gson.fromJson(result.toString(), LiveCreateRedPacketBean.class);
                                if (bean != null) {
                                    // Code 0 means the packet was created: the listener gets the
                                    // new uuid and the total kept in mTotalPrice, formatted the
                                    // same way as the pay button. Any other code shows the server
                                    // message, and a null parse result is ignored without
                                    // feedback.
                                    if (bean.code == 0) {
                                        if (mListener != null)
                                            mListener.onRedPacketId(bean.data.uuid, StringUtils.getPriceLongFormatString(mTotalPrice));
                                    } else {
                                        ToastUtils.showShort(bean.message);
                                    }
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                // Request-layer failures show the error message it passes in as a
                                // toast.
                                ToastUtils.showShort(errorMsg);
                            }
                        });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_live_create_red_packet;
    }

    /**
     * 发送红包回调
     */
    public interface OnCreateRedPacketIdListener {
        /**
         * uuid identifies the created packet; price is the already formatted total string.
         */
        void onRedPacketId(String uuid, String price);

        void onOpenRedPacketList();
    }

    /**
     * 监听红包个数和金额
     */
    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field disables the button and resets the label to ￥0, while a field equal
            // to exactly "0" disables the button but keeps the last label.
            if (edtCount.length() > 0 && edtRedPrice.length() > 0) {
                if (edtCount.getText().toString().trim().equals("0") || edtRedPrice.getText().toString().trim().equals("0")) {
                    sbRed.setEnabled(false);
                } else {
                    String etdPrice = edtRedPrice.getText().toString().trim();
                    String etdCount = edtCount.getText().toString().trim();
                    long price = Long.valueOf(etdPrice) * 100;
                    int count = Integer.parseInt(etdCount);
                    sbRed.setEnabled(true);
                    long priceString = 0;
                    // Reads the radio buttons directly rather than mAmountStrategy; both give the
                    // same choice, because the type listener updates the field on the same check.
                    if (rbCommon.isChecked()) {
                        priceString = price * count;
                    } else if (rbLuck.isChecked()) {
                        priceString = price;
                    }

                    sbRed.setText("支付 ￥" + StringUtils.getPriceLongFormatString(priceString));
                }
            } else {
                sbRed.setEnabled(false);
                sbRed.setText("支付 ￥0");
            }
        }
    }
}
