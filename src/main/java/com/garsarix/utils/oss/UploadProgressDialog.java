/*
 * Dialog fragment that displays the dialog_upload_progress layout on top of BaseAwesomeDialog.
 */
package com.garsarix.utils.oss;

import android.os.Bundle;

import com.garsarix.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class UploadProgressDialog extends BaseAwesomeDialog {

    /**
     * Attaches an empty argument bundle.
     */
    public static UploadProgressDialog newInstance() {

        Bundle bundle = new Bundle();

        UploadProgressDialog fragment = new UploadProgressDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_upload_progress;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {

    }
}
