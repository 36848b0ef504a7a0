/*
 * Shows a fixed reservation-success message whose only button closes the dialog. newInstance
 * passes an empty argument bundle because convertView reads no arguments and only looks up the
 * confirm button.
 */
package com.garsarix.ui.nft.dialog;

import android.os.Bundle;

import com.garsarix.R;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class NftReserveSuccessDialog extends BaseAwesomeDialog {
    private ShapeButton shapeButton;

    public static NftReserveSuccessDialog newInstance() {
        Bundle bundle = new Bundle();
        NftReserveSuccessDialog dialog = new NftReserveSuccessDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nft_reserve_success;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        shapeButton = holder.getView(R.id.sb_confirm);
        shapeButton.setOnClickListener(v -> {
            dismiss();
        });
    }
}
