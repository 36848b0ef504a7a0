/*
 * Static information dialog for auctions, built from its own layout, where both the close icon and
 * the confirm button simply dismiss it.
 */
package com.garsarix.ui.goods.dialog;

import android.os.Bundle;

import com.garsarix.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class AuctionDescDialog extends BaseAwesomeDialog {

    /**
     * The arguments bundle is empty because the dialog needs no input.
     */
    public static AuctionDescDialog newInstance() {
        Bundle args = new Bundle();
        AuctionDescDialog dialog = new AuctionDescDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_auction_desc;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        // No result is reported back; both controls only close the dialog.
        holder.getView(R.id.iv_close).setOnClickListener(view -> dismiss());
        holder.getView(R.id.sb_confirm).setOnClickListener(view -> dismiss());
    }
}
