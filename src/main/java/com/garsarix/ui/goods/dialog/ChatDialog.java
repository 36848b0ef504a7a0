/*
 * Shows two chat choices as buttons plus a close icon, and passes each choice to a listener set by
 * the caller. Picking a choice does not close the dialog by itself; only the close icon dismisses
 * it.
 */
package com.garsarix.ui.goods.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

/**
 * <pre>
 *     desc   : 提供聊天选择（一般用于专人服务）
 * </pre>
 */
public class ChatDialog extends BaseAwesomeDialog {
    private ImageView ivClose;
    private TextView tvTitle;
    private ShapeButton sbWhite, sbRed;
    /**
     * May stay null; button taps are then ignored.
     */
    private OnClickPvtChatListener mListener;

    public interface OnClickPvtChatListener {
        //点击专人服务聊天
        void onClickPvtChat();

        //点击按图索骥聊天
        void onClickByInfoChat();
    }

    /**
     * Returns this so it can be chained after newInstance; it must be set before the user taps a
     * choice.
     */
    public BaseAwesomeDialog setOnClickChatListener(OnClickPvtChatListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The bundle is empty; the dialog takes no arguments.
     */
    public static ChatDialog newInstance() {
        final Bundle args = new Bundle();
        ChatDialog dialog = new ChatDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivClose = holder.getView(R.id.iv_close);
        tvTitle = holder.getView(R.id.tv_title);
        sbWhite = holder.getView(R.id.sb_white);
        sbRed = holder.getView(R.id.sb_red);

        ivClose.setOnClickListener(view -> dismiss());
        // Neither choice calls dismiss, so the listener decides whether the dialog closes.
        sbWhite.setOnClickListener(view -> {
            if (mListener != null) mListener.onClickPvtChat();
        });
        sbRed.setOnClickListener(view -> {
            if (mListener != null) mListener.onClickByInfoChat();
        });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_chat;
    }
}
