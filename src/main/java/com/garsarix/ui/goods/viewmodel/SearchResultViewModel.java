/*
 * Search result view model that passes the application and repository to BaseViewModel and
 * declares a searchResult method with an empty body.
 */
package com.garsarix.ui.goods.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garsarix.base.BaseViewModel;
import com.garsarix.data.DataRepository;

public class SearchResultViewModel extends BaseViewModel<DataRepository> {
    public SearchResultViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public void searchResult() {

    }
}
