/*
 * Shows a static rules dialog whose layout holds all the content. Its close icon and its confirm
 * button both only dismiss it.
 */
package com.garsarix.ui.goods.dialog;

import android.os.Bundle;

import com.garsarix.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class MarginRulesDialog extends BaseAwesomeDialog {

    /**
     * The arguments bundle is empty, because the dialog needs no input.
     */
    public static MarginRulesDialog newInstance() {
        Bundle args = new Bundle();
        MarginRulesDialog fragment = new MarginRulesDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        holder.getView(R.id.iv_close).setOnClickListener((v)->{
            dismiss();
        });
        holder.getView(R.id.sb_confirm).setOnClickListener((v)->{
            dismiss();
        });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_margin_rules;
    }
}
