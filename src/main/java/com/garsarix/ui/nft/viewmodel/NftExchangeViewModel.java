/*
 * Backs the screen where a user exchanges a blind box or an NFT for a physical item. It loads the
 * city list for the address form, the open-box result and the NFT detail, and it sends the two
 * exchange requests with the recipient's name, mobile and address. Each method builds its
 * parameters, calls the repository, parses the JSON reply with Gson and stores the parsed bean in
 * its ObservableField. It then calls the matching event in ui, so the view should read the field
 * when that event fires. Only getCity shows a loading dialog, and it closes that dialog when the
 * request completes or fails.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.CityBean;
import com.garsarix.model.CommonBean;
import com.garsarix.model.NftBlindBoxDetailBean;
import com.garsarix.model.NftOpenBlindBoxResultBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.loading.LoadingDialogUtil;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class NftExchangeViewModel extends BaseViewModel<DataRepository> {

    /**
     * Holds one event per request. Each event is called right after its field is set, so a
     * listener that reads the field sees the new value.
     */
    public UIChangeObservable ui = new UIChangeObservable();

    /**
     * Set only by getCity, and holds the whole parsed city reply.
     */
    public ObservableField<CityBean> cityInfo = new ObservableField<>();

    /**
     * Set only when the open-box result comes back with code 0.
     */
    public ObservableField<NftOpenBlindBoxResultBean> resultBean = new ObservableField<>();

    public ObservableField<NftBlindBoxDetailBean> boxDetailBean = new ObservableField<>();

    /**
     * Holds the last successful blind-box exchange reply. A failed exchange leaves the previous
     * value in place.
     */
    public ObservableField<CommonBean> blindBoxExchange = new ObservableField<>();

    public ObservableField<CommonBean> nftExchange = new ObservableField<>();

    private BaseAwesomeDialog loadDialog;

    /**
     * The repository passed here is the model that every request method calls.
     */
    public NftExchangeViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * An inner, non-static class, so each view model instance has its own set of events.
     */
    public class UIChangeObservable {
        //城市列表
        public SingleLiveEvent cityFinish = new SingleLiveEvent();
        //开盲盒结果
        public SingleLiveEvent resultFinish = new SingleLiveEvent();
        //盲盒详情
        public SingleLiveEvent boxDetailFinish = new SingleLiveEvent();
        //盲盒换购
        public SingleLiveEvent blindBoxFinish = new SingleLiveEvent();
        //NFT换购
        public SingleLiveEvent nftExchangeFinish = new SingleLiveEvent();
    }

    //获取城市信息
    public void getCity(Context context) {
        // The dialog is shown before the request is subscribed. It is closed in onComplete and in
        // onError, so a reply skipped by the guard in onNext still closes it.
        LoadingDialogUtil.getInstance().showLoadingDialog(context);
        // Unlike the other methods, this reply has no code check: any non-empty JSON is parsed
        // straight into CityBean.
        model.getCityAddressList().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // When the text form is empty, nothing is stored and cityFinish is not called, but
                // onComplete still closes the dialog.
                if (!TextUtils.isEmpty(jsonElement.toString())) {
                    Gson gson = new Gson();
                    CityBean result = gson.fromJson(jsonElement, CityBean.class);
                    cityInfo.set(result);
                    ui.cityFinish.call();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // Every failure shows the same network_error toast, whatever the cause.
                Toast.makeText(getApplication(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }
        });
    }

    //获取开箱结果
    public void getOpenBoxResult(String nftUserId) {
        // The only parameter is nftUserId, which the caller passes unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("nftUserId", nftUserId);
        model.getOpenBlindBoxResult(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // Gson returns null for a JSON null element, which is why the null check follows.
                Gson gson = new Gson();
                NftOpenBlindBoxResultBean result = gson.fromJson(jsonElement, NftOpenBlindBoxResultBean.class);
                if (result != null) {
                    // Only code 0 stores the result and calls resultFinish. Any other code, and
                    // any request error, changes nothing and shows nothing to the user.
                    if (result.code == 0) {
                        resultBean.set(result);
                        ui.resultFinish.call();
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
    //nft详情
    public void getNFTMyDetail(String nftUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("nftUserId", nftUserId);
        // Same pattern as getOpenBoxResult, but the parsed bean goes into boxDetailBean and
        // boxDetailFinish is called.
        model.getNFTMyDetails(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Gson gson = new Gson();
                        NftBlindBoxDetailBean result = gson.fromJson(jsonElement, NftBlindBoxDetailBean.class);
                        if (result != null) {
                            // A non-zero code is ignored silently, so the view keeps whatever
                            // detail it showed before.
                            if (result.code==0) {
                                boxDetailBean.set(result);
                                ui.boxDetailFinish.call();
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
    //盲盒换购
    public void blindBoxExchange(String uuid, int type, String id, String name,String mobile,String address) {
        // The body is built from five entries: uuid, type, name, mobile and address. The type is
        // turned into text, so 2 is sent as "2".
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("type", String.valueOf(type));
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("address", address);
        // mapToBody turns the map into the request body that exchangeBlindBoxLog posts.
        model.exchangeBlindBoxLog(NetworkUtil.mapToBody(params))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Gson gson = new Gson();
                        CommonBean result = gson.fromJson(jsonElement, CommonBean.class);
                        if (result != null) {
                            // Code 0 stores the reply and calls blindBoxFinish. Any other code
                            // shows the server's message as a short toast and calls no event.
                            if (result.code==0) {
                                blindBoxExchange.set(result);
                                ui.blindBoxFinish.call();
                            }else {
                                ToastUtils.showShort(result.message);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parse failures show the generic network_error toast instead
                        // of a server message.
                        Toast.makeText(getApplication(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
    //NFT换购
    public void nftExchange(String uuid, int type, String id, String name,String mobile,String address) {
        // Builds the same five entries as blindBoxExchange, but posts them to exchangeNftPhysical
        // and reports success through nftExchange and nftExchangeFinish.
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("type", String.valueOf(type));
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("address", address);
        model.exchangeNftPhysical(NetworkUtil.mapToBody(params))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Gson gson = new Gson();
                        CommonBean result = gson.fromJson(jsonElement, CommonBean.class);
                        if (result != null) {
                            // Same split as the blind-box exchange: code 0 fires
                            // nftExchangeFinish, and any other code shows result.message.
                            if (result.code==0) {
                                nftExchange.set(result);
                                ui.nftExchangeFinish.call();
                            }else {
                                ToastUtils.showShort(result.message);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getApplication(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
