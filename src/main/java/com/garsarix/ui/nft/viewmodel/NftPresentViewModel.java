/*
 * Backs a screen that looks up a user by mobile number, transfers an NFT to a user id and loads
 * one NFT's details. Each of the three methods makes a single repository call through the shared
 * scheduling and error transformers. Each reports back through its own ObservableField and
 * SingleLiveEvent pair, setting the field first and then firing the event. The three calls share
 * no state, so the code imposes no order between them.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.CommonBean;
import com.garsarix.model.NftBlindBoxDetailBean;
import com.garsarix.model.SearchUserBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class NftPresentViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * Set only when the lookup returns code 0; otherwise it keeps its previous value.
     */
    public ObservableField<SearchUserBean.Data> searchInfo = new ObservableField<>();
    /**
     * Holds the whole parsed transfer reply whatever its code, so observers of transferFinish must
     * check the code themselves.
     */
    public ObservableField<CommonBean> transfer = new ObservableField<>();
    public ObservableField<NftBlindBoxDetailBean> nftDetailBean = new ObservableField<>();
    public NftPresentViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * One event per request, each fired right after its own field is set, so observers can tell
     * which call finished.
     */
    public class UIChangeObservable {
        public SingleLiveEvent searchUserFinish = new SingleLiveEvent();
        public SingleLiveEvent transferFinish = new SingleLiveEvent();
        public SingleLiveEvent nftDetailFinish = new SingleLiveEvent();
    }


    /**
     * 查找用户
     * @param mobile
     */
    public void getSearchUserInfo(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        // The mobile number goes out as a query map entry, while transferNFT sends its map as a
        // request body.
        map.put("mobile", mobile);

        model.getSearchUserInfo(map)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement result) {
                        SearchUserBean mBean = new Gson().fromJson(result, SearchUserBean.class);
                        if (mBean.code == 0) {
                            searchInfo.set(mBean.data);
                            ui.searchUserFinish.call();
                        } else {
                            ToastUtils.showShort(mBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort( e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 赠送
     *
     * @param uuid
     * @param userId
     */
    public void transferNFT(String uuid, String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("userId", userId);
        // NetworkUtil.mapToBody turns the uuid and userId pair into the request body, unlike the
        // other two methods, which pass the map directly.
        model.transferNFT(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement result) {
                        CommonBean mBean = new Gson().fromJson(result, CommonBean.class);
                        // Any parsed reply, success or not, is stored and announced; only a null
                        // parse result is skipped.
                        if (mBean != null) {
                            transfer.set(mBean);
                            ui.transferFinish.call();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // toString includes the exception class name as well as its message,
                        // unlike the other error handlers in this class.
                        ToastUtils.showShort(e.toString());
                    }
                });
    }

    /**
     * 查询nft的详情
     *
     * @param  nftUserId
     */
    public void getNFTMyDetail(String nftUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("nftUserId", nftUserId);
        model.getNFTMyDetails(map)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement result) {
                        NftBlindBoxDetailBean mBean = new Gson().fromJson(result, NftBlindBoxDetailBean.class);
                        // A non-zero code is dropped quietly: no toast and no event.
                        if (mBean != null && mBean.code == 0) {
                            nftDetailBean.set(mBean);
                            ui.nftDetailFinish.call();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Failures here produce no toast, so the screen keeps whatever detail it
                    // showed before.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


}
