/*
 * Auction record view model that only passes the application and a raw BaseModel to BaseViewModel.
 */
package com.garsarix.ui.goods.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garsarix.base.BaseModel;
import com.garsarix.base.BaseViewModel;

public class RecordAuctionViewModel extends BaseViewModel {

    public RecordAuctionViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }
}
