/*
 * Shows a dialog built from a shared token, with a cover image and subtitle, that the user can
 * confirm, report or close. newInstance stores the token bean in the arguments. convertView binds
 * the views, wires close and report, then setData reads the bean and cached login data and
 * attaches the confirm handler. On confirm, goods-detail share links open a native goods screen
 * chosen by share type, and every other link opens a web page with the login token added. Close
 * and report only notify the listener and leave dismissal to it.
 */
package com.garsarix.ui.main.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.ShareTokenBean;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.NetworkUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;

public class SignWordDialog extends BaseAwesomeDialog {

    private ImageView ivCover;
    private TextView tvName;
    private ShapeButton sbConfirm;
    private TextView tvReport;
    private ImageView ivClose;
    private ShareTokenBean mBean;
    /**
     * The default of 0 is replaced in setData by the cached user type before any click can use it.
     */
    private int mUserType = 0;
    /**
     * Optional; every callback is guarded by a null check, so without a listener close and report
     * do nothing.
     */
    private OnSignWordDialogClickListener mListener;

    public static SignWordDialog newInstance(ShareTokenBean result) {
        Bundle args = new Bundle();
        args.putSerializable("shareToken", result);
        SignWordDialog fragment = new SignWordDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this typed as BaseAwesomeDialog so the call can be chained right after newInstance.
     */
    public BaseAwesomeDialog setOnSignWordDialogClickListener(OnSignWordDialogClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivCover = holder.getView(R.id.iv_cover);
        tvName = holder.getView(R.id.tv_name);
        sbConfirm = holder.getView(R.id.sb_confirm);
        tvReport = holder.getView(R.id.tv_report);
        ivClose = holder.getView(R.id.iv_close);
        // initView only wires close and report; setData must run after the views are bound because
        // it also fills them and attaches the confirm handler.
        initView();
        setData();
    }

    private void initView() {
        // The dialog does not dismiss itself here, so the listener has to close it.
        ivClose.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onCloseDialog();
            }
        });
        tvReport.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onClickReport();
            }
        });
    }

    private void setData() {
        // The token and user type are read once when the view is built and are then used by a
        // later click, so a login change made while the dialog is open is not seen.
        String token = SPUtils.getInstance().getString("X-TOKEN");
        mUserType = SPUtils.getInstance().getInt("user_type");
        mBean = (ShareTokenBean) getArguments().getSerializable("shareToken");
        // If the bean or its data is missing, the confirm button gets no handler and does nothing.
        if (mBean != null && mBean.data != null) {
            Glide.with(getActivity()).load(mBean.data.picUrl).into(ivCover);
            tvName.setText(mBean.data.subTitle);
            sbConfirm.setOnClickListener(v -> {
                // The listener is notified before navigation starts and before dismiss.
                if (null != mListener) {
                    mListener.onConfirm();
                }
                // For example, a share URL containing the goods-detail path with productId=88 and
                // shareType 4 opens the auction screen with goods_uuid "88".
                if (mBean.data.shareUrl.contains("pages/goods/goodsDetail/index")) {
                    String goodsUuid = NetworkUrlUtils.getValueByName(mBean.data.shareUrl, "productId");
                    String activityId = NetworkUrlUtils.getValueByName(mBean.data.shareUrl, "activityId");
                    String channel = NetworkUrlUtils.getValueByName(mBean.data.shareUrl, "channel");
                    // The channel is stored only when the URL carries one; otherwise the previous
                    // X-CHANNEL value stays as it is.
                    if (!TextUtils.isEmpty(channel)) {
                        SPUtils.getInstance().put("X-CHANNEL", channel);
                    }
                    // Only share types 3 and 4 open a screen; for any other type nothing opens,
                    // yet the dialog is still dismissed.
                    if (mBean.data.shareType == 3) {
                        Intent intent = new Intent(getActivity(), GoodsDetailOpActivity.class);
                        intent.putExtra("goods_uuid", goodsUuid);
                        intent.putExtra("key_activity_id", activityId);
                        startActivity(intent);
                    } else if (mBean.data.shareType == 4) {
                        Intent intent = new Intent(getActivity(), GoodsDetailAuctionActivity.class);
                        intent.putExtra("goods_uuid", goodsUuid);
                        startActivity(intent);
                    }
                } else {
                    // Every non-goods link becomes a web page, with the cached token and user type
                    // passed to StringUtils.getH5Url to build the URL.
                    String h5Url = StringUtils.getH5Url(mBean.data.shareUrl, token, mUserType);
                    Intent intent = new Intent(getActivity(), JsBridgeActivity.class);
                    intent.putExtra("h5_url", h5Url);
                    intent.putExtra("key_sign_word", "value_sign_word");
                    // Any share URL containing "nft" also marks the web screen with an extra
                    // source key.
                    if (mBean.data.shareUrl.contains("nft")) {
                        intent.putExtra("key_from", "value_nft_from");
                    }
                    startActivity(intent);
                }
                // Dismiss runs after every branch, including when no screen was started.
                dismiss();
            });
        }

    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_sign_word;
    }

    /**
     * Callbacks the host implements, because the dialog does not act on close or report by itself.
     */
    public interface OnSignWordDialogClickListener {
        void onClickReport();
        void onCloseDialog();
        void onConfirm();
    }
}
