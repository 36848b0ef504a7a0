/*
 * Builds a bottom-anchored pay password dialog from the dialog_pay_password layout on a plain
 * AlertDialog. The one-argument constructor shows a fully configured dialog at once; the
 * two-argument one only inflates the layout. With the two-argument constructor, call
 * setAlertDialog before setWindowSize, and setWindowSize before setGravity, since each step uses
 * the dialog or window set by the one before. getPayViewPass exposes the password view inside the
 * layout.
 */
package com.garsarix.widget.dialog.paypwd;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garsarix.base.R;

public class PayPasswordDialog {
    private int mThemeResId;
    private Context mContext;
    private AlertDialog mDialog;
    private View mDialogLayout;
    private Window window;

    public PayPasswordView getPayViewPass() {
        // Works after either constructor, since both inflate the layout first. The layout is
        // searched again on every call.
        return (PayPasswordView) mDialogLayout.findViewById(R.id.pay_view);
    }

    public PayPasswordDialog(Context context) {
        this.mContext = context;
        mThemeResId = R.style.dialog_pay_theme;
        mDialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_password, null);
        mDialog = new AlertDialog.Builder(mContext, mThemeResId).create();
        mDialog.setCancelable(true);
        // The window is sized and given its content only after show, because an AlertDialog
        // installs its own content when first shown and would replace a view set earlier.
        mDialog.show();
        window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(mDialogLayout);
        mDialog.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.dialogOpenAnimation);
        window.setGravity(Gravity.BOTTOM);

    }


    public PayPasswordDialog(Context mContext, int mThemeResId) {
        this.mContext = mContext;
        this.mThemeResId = mThemeResId;
        mDialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_password, null);
    }

    public PayPasswordDialog setAlertDialog() {
        mDialog = new AlertDialog.Builder(mContext, mThemeResId).create();
        mDialog.setCancelable(true);
        mDialog.show();
        return this;
    }

    public PayPasswordDialog setAlertDialog(boolean flag) {
        mDialog = new AlertDialog.Builder(mContext, mThemeResId).create();
        mDialog.setCancelable(flag);
        mDialog.show();
        return this;
    }

    public PayPasswordDialog setWindowSize(int width, int height, float alpha) {
        mDialog.getWindow().setDimAmount(alpha);
        window = mDialog.getWindow();
        window.setLayout(width, height);
        window.setContentView(mDialogLayout);
        return this;
    }

    /**
     * With type 2 the height argument is ignored and the window wraps its content height; any
     * other type uses both given sizes.
     */
    public PayPasswordDialog setWindowSize(int width, int height, int type, float alpha) {
        if (type == 2) {
            mDialog.getWindow().setDimAmount(alpha);
            window = mDialog.getWindow();
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setContentView(mDialogLayout);
        } else {
            mDialog.getWindow().setDimAmount(alpha);
            window = mDialog.getWindow();
            window.setLayout(width, height);
            window.setContentView(mDialogLayout);
        }
        return this;
    }

    public PayPasswordDialog setOutClose(boolean flag) {
        if (flag) {
            mDialog.setCanceledOnTouchOutside(true);
        } else {
            mDialog.setCanceledOnTouchOutside(false);
        }
        return this;
    }

    public PayPasswordDialog setGravity(int resId, int gravity) {
        window.setWindowAnimations(resId);
        window.setGravity(gravity);
        return this;
    }


    /**
     * After a dismiss, the dialog and window are cleared, so the builder methods need a new
     * setAlertDialog call before reuse. Calling this on a hidden or already cleared dialog does
     * nothing.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
            window = null;
        }
    }
}
