package com.garsarix.ui.goods.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.HotSearchBean;
import com.garsarix.utils.RxUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Loads the hot search list as soon as the view model is built. It stores the reply in
 * hotSearchBean and then fires change.hotFinish, but only when the reply has code 0. Errors are
 * ignored.
 */
public class SearchGoodsViewModel extends BaseViewModel<DataRepository> {
    public ChangeObservable change = new ChangeObservable();
    /**
     * Starts as an empty string instead of null, so bound views see "" before any input.
     */
    public ObservableField<String> mKeyword = new ObservableField<>("");
    public ObservableField<HotSearchBean> hotSearchBean = new ObservableField<>();

    public SearchGoodsViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        getHotSearch();
    }

    public void getHotSearch() {
        model.getHotSearch()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<HotSearchBean>() {
                    @Override
                    public void onNext(HotSearchBean data) {
                        // A null reply or one with a non-zero code leaves hotSearchBean unchanged,
                        // and hotFinish does not fire.
                        if (data != null && data.code == 0) {
                            hotSearchBean.set(data);
                            change.hotFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    public class ChangeObservable {
        public SingleLiveEvent hotFinish = new SingleLiveEvent<>();
    }
}
