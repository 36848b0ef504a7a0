/*
 * Backs a store reviews view. getCommentList fetches one page of a merchant's comments, optionally
 * filtered by score state, and getStoreDetail fetches the store's details. Each stores its typed
 * reply in an ObservableField and then fires the matching event in change. Both onFailed handlers
 * are empty, so on failure the view gets no event and the fields keep their last values.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.CommentBean;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class StoreEvaViewModel extends BaseViewModel<DataRepository> {
    public ChangeObservable change = new ChangeObservable();
    public ObservableField<CommentBean> commentList = new ObservableField<>();
    public ObservableField<StoreDetailBean> storeDetailBean = new ObservableField<>();

    public StoreEvaViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    public void getCommentList(String merchantId, int scoreState, int pageNo, int pageSize) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merchantId", merchantId);
        // -1 means no filter, and the scoreState key is left out of the query entirely; for
        // example, scoreState -1 with page 2 and size 10 sends only merchantId, pageNo "2" and
        // pageSize "10".
        if (scoreState != -1) {
            hashMap.put("scoreState", String.valueOf(scoreState));
        }
        hashMap.put("pageNo", String.valueOf(pageNo));
        hashMap.put("pageSize", String.valueOf(pageSize));
        model.getCommentList(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<CommentBean>() {
                    @Override
                    protected void onSuccess(CommentBean item) {
                        // commentList is replaced with the latest page, not appended to, so
                        // combining pages is left to the observer.
                        commentList.set(item);
                        change.commentFinish.call();
                    }

                    @Override
                    protected void onFailed(String msg) {

                    }
                });
    }

    //店铺详情
    public void getStoreDetail(String merchantId) {
        // Same store-detail request as in StoreImpViewModel.getStoreDetail, signalled here through
        // storeDetailFinish.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merchantId", merchantId);
        model.getStoreDetail(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<StoreDetailBean>() {
                    @Override
                    protected void onSuccess(StoreDetailBean item) {
                        storeDetailBean.set(item);
                        change.storeDetailFinish.call();
                    }

                    @Override
                    protected void onFailed(String msg) {

                    }
                });
    }

    public class ChangeObservable {
        public SingleLiveEvent commentFinish = new SingleLiveEvent();
        public SingleLiveEvent storeDetailFinish = new SingleLiveEvent();
    }
}
