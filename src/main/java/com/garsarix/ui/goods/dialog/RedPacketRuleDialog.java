/*
 * Dialog that shows a rules text passed in at creation; the close icon and the confirm area both
 * just dismiss it.
 */
package com.garsarix.ui.goods.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class RedPacketRuleDialog extends BaseAwesomeDialog {
    private ImageView ivClose;
    private LinearLayout llConfirm;
    private TextView tvRule;

    private String mRules;

    /**
     * The text travels in the argument Bundle under "rule" so that convertView can read it back
     * when the view is built.
     */
    public static RedPacketRuleDialog newInstance(String rules) {
        Bundle bundle = new Bundle();
        bundle.putString("rule",rules);
        RedPacketRuleDialog redPacketRuleDialog = new RedPacketRuleDialog();
        redPacketRuleDialog.setArguments(bundle);
        return redPacketRuleDialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivClose = (ImageView) holder.getView(R.id.iv_close);
        llConfirm = (LinearLayout) holder.getView(R.id.ll_confirm);
        tvRule = (TextView) holder.getView(R.id.tv_rule);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        llConfirm.setOnClickListener(v -> {
            dismiss();
        });

        // Reads the text stored by newInstance.
        mRules = getArguments().getString("rule");
        tvRule.setText(mRules);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_red_packet_rules;
    }
}
