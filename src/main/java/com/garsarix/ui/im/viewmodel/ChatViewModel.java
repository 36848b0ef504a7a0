/*
 * Fetches the current IM identity through the repository and hands it to the view. getIMIdentity
 * runs the repository call through RxUtils' scheduler and exception transformers and ties the
 * subscription to this view model through doOnSubscribe. A response with code 0 is stored in
 * imIdentityBean, and only after that is imIdentityFinish fired, so an observer of that event can
 * read the new bean.
 */
package com.garsarix.ui.im.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.IMIdentityBean;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.RxUtils;

import io.reactivex.observers.DisposableObserver;

public class ChatViewModel extends BaseViewModel<DataRepository> {

    public ChatViewModel(@NonNull Application application, DataRepository repository) {
        super(application,repository);
    }
    public ObservableField<IMIdentityBean> imIdentityBean=new ObservableField<>();
    public ChatViewModel.ChangeObservable change =new ChatViewModel.ChangeObservable();
    public class ChangeObservable {
        public SingleLiveEvent imIdentityFinish = new SingleLiveEvent();
    }

    public void getIMIdentity(){
        model.getIMIdentity().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<IMIdentityBean>() {
                    @Override
                    public void onNext(IMIdentityBean data) {
                        // A null response or a nonzero code is dropped: the bean keeps its old
                        // value and no event fires.
                        if (data != null && data.code == 0) {
                            imIdentityBean.set(data);
                            change.imIdentityFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the view gets no event on error either.
                        LogUtils.d("IM error " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
