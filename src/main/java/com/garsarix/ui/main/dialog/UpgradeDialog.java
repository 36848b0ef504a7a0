/*
 * Shows an app-update prompt from an AppUpdateBean: its tips text, an optional version label, and
 * confirm buttons whose layout depends on the upgrade level. newInstance stores the bean in the
 * arguments, and convertView binds the views, reads the bean back and calls initView. A confirm
 * click passes the download URL to the listener set through setOnClickUpdateListener; the dialog
 * does not start any download itself.
 */
package com.garsarix.ui.main.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.AppUpdateBean;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class UpgradeDialog extends BaseAwesomeDialog {

    /**
     * Of these levels, only UPDATE_HAVE_TO changes the layout; the other three take the same
     * branch as an unknown value.
     */
    private static final int UPDATE_NO = 0;
    private static final int UPDATE_WEAK = 1;
    private static final int UPDATE_MUST = 2;
    private static final int UPDATE_HAVE_TO = 3;

    private TextView tvUpdateTitle;
    private TextView tvDesc;
    private ShapeButton sbConfirm;
    private LinearLayout llUpdate;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvVersion;
    private AppUpdateBean mBean;
    private OnClickUpdateListener mListener;

    public static UpgradeDialog newInstance(AppUpdateBean result) {
        Bundle args = new Bundle();
        args.putSerializable("appUpdate", result);
        UpgradeDialog fragment = new UpgradeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        tvUpdateTitle = holder.getView(R.id.tv_update_title);
        tvDesc = holder.getView(R.id.tv_desc);
        sbConfirm = holder.getView(R.id.sb_confirm);
        llUpdate = holder.getView(R.id.ll_update);
        tvCancel = holder.getView(R.id.tv_cancel);
        tvConfirm = holder.getView(R.id.tv_confirm);
        tvVersion = holder.getView(R.id.tv_version);

        // The bean is read before initView, which needs it to fill the views and decide which
        // buttons to show.
        mBean = (AppUpdateBean) getArguments().getSerializable("appUpdate");
        initView();
    }

    private void initView() {
        if (mBean != null) {
            if (mBean.data != null) {
                tvDesc.setText(mBean.data.tips);
                // TextUtils.isEmpty treats null and "" the same, so either value hides the version
                // label.
                if (TextUtils.isEmpty(mBean.data.appVersion)) {
                    tvVersion.setVisibility(View.GONE);
                } else {
                    tvVersion.setVisibility(View.VISIBLE);
                    tvVersion.setText(mBean.data.appVersion);
                }

                // Levels 0, 1, 2 and any unknown value show the llUpdate row and hide the single
                // button; only level 3 swaps them, so a level of 7 takes the default branch.
                switch (mBean.data.upgradeLevel) {
                    case UPDATE_MUST:
                    case UPDATE_WEAK:
                    case UPDATE_NO:
                    default:
                        llUpdate.setVisibility(View.VISIBLE);
                        sbConfirm.setVisibility(View.GONE);
                        break;
                    case UPDATE_HAVE_TO:
                        llUpdate.setVisibility(View.GONE);
                        sbConfirm.setVisibility(View.VISIBLE);
                        break;
                }
            }


            // Both confirm buttons forward the same URL to the listener, and neither dismisses the
            // dialog, so it stays open unless the listener closes it.
            tvConfirm.setOnClickListener(v -> {
                if (null != mListener) {
                    mListener.onUpdate(mBean.data.url);
                }
            });
            sbConfirm.setOnClickListener(v -> {
                if (null != mListener) {
                    mListener.onUpdate(mBean.data.url);
                }
            });
        }
        // Cancel is wired even when there is no bean, so the dialog can still be closed that way.
        tvCancel.setOnClickListener(v -> dismiss());
    }


    /**
     * Returns this typed as BaseAwesomeDialog for chaining; without a listener, the confirm
     * buttons do nothing.
     */
    public BaseAwesomeDialog setOnClickUpdateListener(OnClickUpdateListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_upgrade;
    }

    public interface OnClickUpdateListener {
        void onUpdate(String url);
    }
}
