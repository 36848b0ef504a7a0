/*
 * Shows an informational dialog from the dialog_auth_info layout, whose only wired action is the
 * close icon dismissing it; newInstance attaches an empty argument bundle.
 */
package com.garsarix.ui.mine.dialog;

import android.os.Bundle;

import com.garsarix.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class AuthInfoDialog extends BaseAwesomeDialog {

    @Override
    public int intLayoutId() {
        return R.layout.dialog_auth_info;
    }

    public static AuthInfoDialog newInstance() {
        Bundle args = new Bundle();
        AuthInfoDialog fragment = new AuthInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        holder.getView(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

}
