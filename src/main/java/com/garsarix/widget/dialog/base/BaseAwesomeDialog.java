/*
 * Base of the dialog fragments. onCreateView inflates the subclass's layout and passes a
 * DialogViewHolder to convertView for binding, and onStart shapes the window on every start. The
 * showBottom and outCancel flags are read in onStart, so they have to be set before show for the
 * first display to use them.
 */
package com.garsarix.widget.dialog.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garsarix.base.R;

/**
 * Base of the app's dialogs: inflates {@link #intLayoutId()} and hands the views to
 * {@link #convertView(DialogViewHolder, BaseAwesomeDialog)}. Shown centred with a margin, or at
 * the bottom at full width with {@link #setShowBottom(boolean)}.
 */
public abstract class BaseAwesomeDialog extends DialogFragment {

    /**
     * Horizontal margin of a centred dialog, in dp.
     */
    private static final int MARGIN = 40;
    /**
     * This is the fraction by which the screen behind the dialog is darkened.
     */
    private static final float DIM_AMOUNT = 0.5f;

    private boolean showBottom;
    private boolean outCancel = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        // convertView runs each time the view is created, so binding should not assume a single
        // call.
        convertView(DialogViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, and then the window
        // is left alone.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape and corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = DIM_AMOUNT;
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setWindowAnimations(R.style.dialogOpenAnimation);
            } else {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // For example, a 1080px-wide screen at density 3 gives a margin of
                // (int)(120.5)=120, so the width is 1080-240=840.
                lp.width = metrics.widthPixels - 2 * (int) (MARGIN * metrics.density + 0.5f);
            }
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Applied on each start, so a later setOutCancel call takes effect the next time the
        // dialog starts.
        setCancelable(outCancel);
    }

    public abstract int intLayoutId();

    public abstract void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog);

    /**
     * Whether a tap outside or the back key closes the dialog (default true).
     */
    public BaseAwesomeDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseAwesomeDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseAwesomeDialog show(FragmentManager manager) {
        // The tag is the current time, so every show adds a separate fragment and none can be
        // found again under a fixed tag.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
