/*
 * Shows a streamer the closing summary of a broadcast from data passed through newInstance:
 * avatar, name, title, duration, order count, viewers and new fans. convertView binds the views
 * and unpacks the arguments, then setView wires the two buttons and fills in the text. The
 * continue button only dismisses the dialog, while the end button calls OnClickLiveEndListener and
 * leaves closing to it.
 */
package com.garsarix.live.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.EndStatisticsBean;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;

/**
 * 直播间--直播结束--弹窗
 */
public class LiveEndDialog extends BaseAwesomeDialog {

    private CircleImageView civAnchorAvatar;
    private TextView tvAnchorName;
    private TextView tvLiveTitle;
    private TextView tvLiveTime;
    private TextView tvDealCount;
    private TextView tvAudiCount;
    private TextView tvAddCount;
    private TextView tvLivePoint;
    private ShapeButton sbEnd;
    private ShapeButton sbContinue;
    private OnClickLiveEndListener mListener;
    private EndStatisticsBean mBean;
    private String mRoomId;
    private String mRoomName;
    private String mAvatar;
    private String mRoomTitle;

    public BaseAwesomeDialog setOnClickLiveEndListener(OnClickLiveEndListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The statistics bean is stored with putSerializable, so EndStatisticsBean has to implement
     * Serializable for this call to compile.
     */
    public static LiveEndDialog newInstance(String roomName, String avatar, String title, EndStatisticsBean endStatisticsBean) {
        Bundle args = new Bundle();
        args.putSerializable("end", endStatisticsBean);
        args.putString("name", roomName);
        args.putString("avatar", avatar);
        args.putString("title", title);
        LiveEndDialog dialog = new LiveEndDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        civAnchorAvatar = holder.getView(R.id.civ_anchor_avatar);
        tvAnchorName = holder.getView(R.id.tv_anchor_name);
        tvLiveTitle = holder.getView(R.id.tv_live_title);
        tvLiveTime = holder.getView(R.id.tv_live_time);
        tvDealCount = holder.getView(R.id.tv_deal_count);
        tvAudiCount = holder.getView(R.id.tv_audi_count);
        tvAddCount = holder.getView(R.id.tv_add_count);
        sbEnd = holder.getView(R.id.sb_end);
        sbContinue = holder.getView(R.id.sb_continue);

        mRoomName = getArguments().getString("name");
        mAvatar = getArguments().getString("avatar");
        mRoomTitle = getArguments().getString("title");
        mBean = (EndStatisticsBean) getArguments().getSerializable("end");

        setView();
    }

    private void setView() {
        // The buttons are wired before the null check so they still work when no statistics were
        // passed.
        sbContinue.setOnClickListener(v -> {
            dismiss();
        });

        sbEnd.setOnClickListener(v -> {
            if (mListener != null) mListener.onLiveEnd();
        });
        // Without statistics, even the avatar, name and title stay unfilled, although they arrive
        // as separate arguments.
        if (mBean == null) return;
        Glide.with(getActivity()).load(ImageUrlUtils.autoAddImageHost(mAvatar)).into(civAnchorAvatar);
        tvAnchorName.setText(mRoomName);
        tvLiveTitle.setText(mRoomTitle);
        // duration goes through DateUtil.secondToTime, viewer and fan counts go through
        // StringUtils.viewCountFormat, and the order count is shown as is.
        tvLiveTime.setText("直播时长 " + DateUtil.secondToTime(mBean.duration));
        tvDealCount.setText(mBean.orderCount + "");
        tvAudiCount.setText(StringUtils.viewCountFormat(mBean.userCount) + "");
        tvAddCount.setText(StringUtils.viewCountFormat(mBean.newFansCount) + "");
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_live_end;
    }

    public interface OnClickLiveEndListener {
        void onLiveEnd();
    }
}
