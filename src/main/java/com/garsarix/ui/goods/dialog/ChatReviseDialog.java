/*
 * Same two-choice chat dialog as ChatDialog, built on its own layout, with the second choice on a
 * black button. Each button forwards its choice to an optional listener, and only the close icon
 * dismisses the dialog.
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
 *     desc   : 提供聊天选择（一般用于专人鉴定）
 * </pre>
 */
public class ChatReviseDialog extends BaseAwesomeDialog {
    private ImageView ivClose;
    private TextView tvTitle;
    private ShapeButton sbWhite, sbBlack;
    /**
     * Taps on either choice do nothing while this is null.
     */
    private OnClickPvtChatListener mListener;

    public interface OnClickPvtChatListener {
        //点击专人鉴定聊天
        void onClickPvtChat();

        //点击按图索骥聊天
        void onClickByInfoChat();
    }

    /**
     * No arguments are passed; the bundle is only there so setArguments has a value.
     */
    public static ChatReviseDialog newInstance() {
        final Bundle args = new Bundle();
        ChatReviseDialog dialog = new ChatReviseDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns this for chaining; a listener set after the user taps a button misses that tap.
     */
    public BaseAwesomeDialog setOnClickChatListener(OnClickPvtChatListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivClose = holder.getView(R.id.iv_close);
        tvTitle = holder.getView(R.id.tv_title);
        sbWhite = holder.getView(R.id.sb_white);
        sbBlack = holder.getView(R.id.sb_black);

        ivClose.setOnClickListener(view -> dismiss());
        // Neither button calls dismiss, so the dialog stays open unless the listener closes it.
        sbWhite.setOnClickListener(view -> {
            if (mListener != null) mListener.onClickPvtChat();
        });
        sbBlack.setOnClickListener(view -> {
            if (mListener != null) mListener.onClickByInfoChat();
        });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_chat_revise;
    }
}
