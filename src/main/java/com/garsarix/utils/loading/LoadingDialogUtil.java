package com.garsarix.utils.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The one loading dialog (a spinner) that view models show while a request runs.
 */
public class LoadingDialogUtil {

    private static volatile LoadingDialogUtil mInstance;

    private Dialog mDialog;

    public static LoadingDialogUtil getInstance() {
        if (mInstance == null) {
            synchronized (LoadingDialogUtil.class) {
                if (mInstance == null) {
                    mInstance = new LoadingDialogUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Shows the dialog over the given screen, replacing one still open; a screen that is closing
     * gets none.
     */
    public void showLoadingDialog(Context context) {
        closeLoadingDialog();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        mDialog = dialog;
    }

    public void closeLoadingDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                try {
                    mDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // its window is already gone with the screen
                }
            }
            mDialog = null;
        }
    }
}
