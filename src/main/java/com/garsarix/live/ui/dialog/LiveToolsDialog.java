/*
 * Shows the host's live-room tool panel as a dialog of six clickable rows. One shared onClick maps
 * each row's id to a single method of OnClickToolsListener. The mute row's label and the flag
 * passed to onAllMute both come from the isMute argument, so the caller passes the current mute
 * state in newInstance and handles the toggle itself.
 */
package com.garsarix.live.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

/**
 * 工具弹窗（主播）
 */
public class LiveToolsDialog extends BaseAwesomeDialog implements View.OnClickListener {
    private LinearLayout llToolsMute;
    private LinearLayout llToolsRefresh;
    private LinearLayout llToolsClear;
    private LinearLayout llToolsNotice;
    private LinearLayout llToolsSwitch;
    private LinearLayout llToolsChat;

    private TextView tvToolsMute;

    /**
     * Current mute state as passed in, not the requested new state; it is read in initView and
     * forwarded unchanged by the mute row.
     */
    private boolean mIsMute;

    private OnClickToolsListener mListener;

    /**
     * Returns the dialog for chaining. Without a listener, every row tap is ignored.
     */
    public BaseAwesomeDialog setOnClickToolsListener(OnClickToolsListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Stores the current all-members mute state in the arguments, which initView reads back.
     */
    public static LiveToolsDialog newInstance(boolean isMute) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMute", isMute);
        LiveToolsDialog dialog = new LiveToolsDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_live_tools;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        llToolsMute = (LinearLayout) holder.getView(R.id.ll_tools_mute);
        llToolsRefresh = (LinearLayout) holder.getView(R.id.ll_tools_refresh);
        llToolsClear = (LinearLayout) holder.getView(R.id.ll_tools_clear);
        llToolsNotice = (LinearLayout) holder.getView(R.id.ll_tools_notice);
        llToolsSwitch = (LinearLayout) holder.getView(R.id.ll_tools_switch);
        llToolsChat = (LinearLayout) holder.getView(R.id.ll_tools_chat);
        tvToolsMute = (TextView) holder.getView(R.id.tv_tools_mute);

        llToolsMute.setOnClickListener(this);
        llToolsRefresh.setOnClickListener(this);
        llToolsClear.setOnClickListener(this);
        llToolsNotice.setOnClickListener(this);
        llToolsSwitch.setOnClickListener(this);
        llToolsChat.setOnClickListener(this);
        initView();
    }

    private void initView() {
        // Defaults to false when the argument is missing. True labels the row "lift mute"; false
        // labels it "mute everyone".
        mIsMute = getArguments().getBoolean("isMute", false);
        if (mIsMute) {
            tvToolsMute.setText("解除禁言");
        } else {
            tvToolsMute.setText("全员禁言");
        }
    }

    @Override
    public void onClick(View v) {
        // All six rows share this handler and are told apart by view id; no branch dismisses the
        // dialog.
        switch (v.getId()) {
            case R.id.ll_tools_mute:
                if (mListener != null) {
                    // Passes the state the dialog was opened with, so the listener decides whether
                    // to mute or unmute.
                    mListener.onAllMute(mIsMute);
                }
                break;
            case R.id.ll_tools_refresh:
                if (mListener != null) {
                    mListener.onRefresh();
                }
                break;
            case R.id.ll_tools_clear:
                if (mListener != null) {
                    mListener.onClearHistory();
                }
                break;
            case R.id.ll_tools_notice:
                if (mListener != null) {
                    mListener.onLiveNotice();
                }
                break;
            case R.id.ll_tools_switch:
                if (mListener != null) {
                    mListener.onSwitchCamera();
                }
                break;
            case R.id.ll_tools_chat:
                if (mListener != null) {
                    mListener.onOpenChat();
                }
                break;
        }
    }

    /**
     * Implemented by the caller; each method matches one tool row in the panel.
     */
    public interface OnClickToolsListener{
        void onAllMute(boolean isMute);   //全员禁言
        void onRefresh();   //刷新
        void onClearHistory();  //清空聊天记录
        void onLiveNotice();    //直播预告
        void onSwitchCamera();  //切换摄像头
        void onOpenChat();  //开启会话
    }
}
