/*
 * Collects a new nickname in a dialog. The red button trims the typed text, rejects an empty
 * result with a toast, and otherwise hands the name to the registered listener. The white button
 * only dismisses.
 */
package com.garsarix.ui.mine.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class ModifyNameDialog extends BaseAwesomeDialog {
    private TextView tvTitle;
    private RoundRelativeLayout rlName;
    private EditText edtName;
    private ShapeButton sbWhite;
    private ShapeButton sbRed;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_modify;
    }

    private OnClickConfirmListener mListener;

    /**
     * Returns this, typed as the base dialog, so calls can be chained; if no listener is set, a
     * valid confirm does nothing.
     */
    public BaseAwesomeDialog setClickConfirmListener(OnClickConfirmListener listener) {
        mListener = listener;
        return this;
    }

    public static ModifyNameDialog newInstance() {
        Bundle args = new Bundle();
        ModifyNameDialog fragment = new ModifyNameDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        tvTitle = holder.getView(R.id.tv_title);
        rlName = holder.getView(R.id.rl_name);
        edtName = holder.getView(R.id.edt_name);
        sbWhite = holder.getView(R.id.sb_white);
        sbRed = holder.getView(R.id.sb_red);

        sbWhite.setOnClickListener(v -> dismiss());
        // Confirming does not dismiss the dialog itself; only the white button does.
        sbRed.setOnClickListener(v -> {
            // Trimming means input made only of spaces becomes empty and is rejected like blank
            // input.
            String name = edtName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("昵称不能为空");
                return;
            }
            if (mListener != null) {
                mListener.onClickConfirm(name);
            }
        });


    }

    public interface OnClickConfirmListener{
        void onClickConfirm(String name);
    }
}
