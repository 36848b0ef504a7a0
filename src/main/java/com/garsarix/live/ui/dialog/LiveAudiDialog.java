/*
 * Shows a viewer's masked name and avatar and offers two actions, sending an order and changing
 * the blacklist state. Both actions are handed to the listener set through setAudienceListener
 * rather than carried out here. When the view is built, the dialog asks
 * live/room/checkUserInBlacklist whether the viewer is blacklisted in the room stored under
 * key_anchor_room_id. The answer sets both the button text and mCheckBlacklist, which the listener
 * then receives. Instances must come from newInstance so the three arguments exist.
 */
package com.garsarix.live.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsarix.R;
import com.garsarix.base.BaseApplication;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.model.CheckBlackListBean;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;

import java.util.HashMap;

/**
 * 观众信息弹窗（赠送订单、加入黑名单）
 */
public class LiveAudiDialog extends BaseAwesomeDialog {

    private OnAudienceListener mListener;
    private CircleImageView civAudiAvatar;
    private TextView tvAudiName, tvBlackList, tvBill;
    private String mUserId, mUserName, mUserAvatar;
    /**
     * Stays false until the check returns code 0 with true; after a failure or a non-zero code,
     * the listener receives false.
     */
    private boolean mCheckBlacklist;

    public interface OnAudienceListener {
        void onSendAssignOrder(String userId); // 赠送订单

        /**
         * isInBlacklist is the state the server last reported, not the requested new state.
         */
        void onSetBlackList(String userId, boolean isInBlacklist); // 设置、移除黑名单
    }

    public static LiveAudiDialog newInstance(String userId, String userName, String userAvatar) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("userAvatar", userAvatar);
        LiveAudiDialog fragment = new LiveAudiDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns this so it can be chained after newInstance; without a listener, both buttons do
     * nothing.
     */
    public BaseAwesomeDialog setAudienceListener(OnAudienceListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        tvAudiName = holder.getView(R.id.tv_audi_name);
        tvBlackList = holder.getView(R.id.tv_black_list);
        tvBill = holder.getView(R.id.tv_bill);
        civAudiAvatar = holder.getView(R.id.civ_audi_avatar);
        initView();
        // Runs after initView so mUserId has already been read from the arguments.
        checkUserInBlacklist();
    }

    private void initView() {
        mUserId = getArguments().getString("userId");
        mUserName = getArguments().getString("userName");
        mUserAvatar = getArguments().getString("userAvatar");

        // The name goes through StringUtils.userNameReplaceOneStar before display, and the avatar
        // path gets its host added by ImageUrlUtils.autoAddImageHost.
        tvAudiName.setText(StringUtils.userNameReplaceOneStar(mUserName));
        Glide.with(getContext()).load(ImageUrlUtils.autoAddImageHost(mUserAvatar)).into(civAudiAvatar);

        tvBill.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSendAssignOrder(mUserId);
            }
        });

        tvBlackList.setOnClickListener(v -> {
            if (mListener != null) {
                // The dialog never flips mCheckBlacklist itself, so the caller must perform the
                // add or remove and reopen or refresh the dialog to see the new state.
                mListener.onSetBlackList(mUserId, mCheckBlacklist);
            }
        });
    }

    /**
     * 检查 用户是否在直播间黑名单列表中
     */
    private void checkUserInBlacklist() {
        String roomId = SPUtils.getInstance().getString("key_anchor_room_id");
        HashMap<String, String> maps = new HashMap<>();
        maps.put("roomId", roomId);
        maps.put("userIdentify", mUserId);
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("live/room/checkUserInBlacklist",
                1, maps, new RequestManager.ReqCallBack<Object>() {

                    @Override
                    public void onReqSuccess(Object result) {
                        if (result != null) {
                            CheckBlackListBean blackListBean = JSON.parseObject(result.toString(),
                                    CheckBlackListBean.class);
                            if (blackListBean != null) {
                                if (blackListBean.code == 0) {
                                    // data true means the viewer is already blacklisted, so the
                                    // button offers removal.
                                    if (blackListBean.data) {
                                        mCheckBlacklist = true;
                                        tvBlackList.setText("移除黑名单");
                                    } else {
                                        mCheckBlacklist = false;
                                        tvBlackList.setText("加入黑名单");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_live_audi;
    }

}
