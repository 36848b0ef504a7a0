/*
 * Fetches the global NFT configuration as soon as the view model is built, and stores two of its
 * values in shared preferences under fixed keys. The constructor triggers getNftConfig, which
 * parses the JSON reply into NftGlobalConfigBean. When the code is 0 and data is present, it
 * records the local-minus-server clock offset and the order captcha value. Any other reply writes
 * nothing, so previously stored values stay in place.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.NftGlobalConfigBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

public class NftViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();
    public ObservableField<NftGlobalConfigBean.Data> nftConfig = new ObservableField<>();
    public NftViewModel(Application application, DataRepository model) {
        super(application, model);
        // Calling this from the constructor means each new instance issues one config request
        // without any call from the screen.
        getNftConfig();
    }
    public class UIChangeObservable {
        public SingleLiveEvent nftConfigFinish = new SingleLiveEvent();
    }
    public void getNftConfig(){
        model.getNftGlobalConfig()
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                NftGlobalConfigBean cfs = new Gson().fromJson(jsonElement,NftGlobalConfigBean.class);
                // Both checks must pass before anything is written, so a failing code or a null
                // data block leaves the stored offset and captcha unchanged.
                if(cfs !=null && cfs.code == 0){
                    if(cfs.data !=null){
                        // offset between local clock and server time
                        long value = System.currentTimeMillis() -cfs.data.curlTime;
                        // The keys are fixed strings, so each successful response overwrites the
                        // values from the previous one.
                        SPUtils.getInstance().put("key_nft_def_time",value);
                        SPUtils.getInstance().put("key_nft_order_captcha",cfs.data.nftOrderCaptcha);
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
