/*
 * Dialog built from the dialog_select_image layout. Its only wired action is the cancel text,
 * which dismisses it.
 */
package com.garsarix.ui.store.dialog;

import android.os.Bundle;
import android.view.View;

import com.garsarix.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class SelectImageDialog extends BaseAwesomeDialog {
  /**
   * Sets an empty arguments bundle, the same as the other dialogs' factories, so getArguments is
   * not null.
   */
  public static SelectImageDialog newInstance() {
    Bundle bundle = new Bundle();
    SelectImageDialog dialog = new SelectImageDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
    // The cancel view just closes the dialog; no result or callback is sent.
    holder.getConvertView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  @Override
  public int intLayoutId() {
    return R.layout.dialog_select_image;
  }

}
