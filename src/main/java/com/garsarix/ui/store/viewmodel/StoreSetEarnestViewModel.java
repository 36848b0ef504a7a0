/*
 * Holds three Boolean one-shot events for the view, one each for WeChat, Alipay and balance; this
 * class makes no requests and fires none of them.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;

public class StoreSetEarnestViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Built with the one-argument super constructor, so no repository is passed in here.
     */
    public StoreSetEarnestViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> wechatEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> alipayEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> balanceEvent = new SingleLiveEvent<>();
    }
}
