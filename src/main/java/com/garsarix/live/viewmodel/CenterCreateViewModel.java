/*
 * Holds an OSS token field and an ossFinish event shaped like those of the other create view
 * models, but sends no request of its own. The repository is only passed to BaseViewModel.
 */
package com.garsarix.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.OssTokenBean;

public class CenterCreateViewModel extends BaseViewModel<DataRepository> {
    public ChangeObservable change = new ChangeObservable();
    public ObservableField<OssTokenBean> ossTokenBean = new ObservableField<>();

    public class ChangeObservable {
        public SingleLiveEvent ossFinish = new SingleLiveEvent();
    }

    public CenterCreateViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

}
