/*
 * Handles the save-draft dialog of SetOnePieceActivity: cancel closes every collected activity and
 * this one, while confirm saves a draft and dismisses the dialog.
 */
package com.garsarix.ui.store.activity;

import com.garsarix.utils.ActivityCollector;
import com.garsarix.widget.dialog.DoubleChoiceDialog;

class SaveChoiceListener implements DoubleChoiceDialog.OnDoubleChoiceListener {
    final SetOnePieceActivity activity;
    SaveChoiceListener(SetOnePieceActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClickCancel() {
        ActivityCollector.finishAll();
        activity.finish();
    }
    @Override
    public void onClickConfirm() {
        activity.createDraft();
        activity.mSaveDialog.dismiss();
    }
}
