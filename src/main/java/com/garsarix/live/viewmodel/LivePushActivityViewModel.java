/*
 * Runs the server calls for a live streaming screen: fetching room info before streaming, ending
 * the stream, and loading the statistics shown after it ends. The room info request starts from
 * the constructor, so it is already running when the view receives this view model. Each success
 * stores its bean in an ObservableField and then fires the matching event in change. Two calls use
 * ApiObserver's onSuccess and onFailed split, while endLive reads the raw JSON itself.
 */
package com.garsarix.live.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.CommonBean;
import com.garsarix.model.EndStatisticsBean;
import com.garsarix.model.ReadyToPushBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class LivePushActivityViewModel extends BaseViewModel<DataRepository> {

    public ChangeObservable change = new ChangeObservable();

    /**
     * Holds the room info returned by readyToPush. It is null until that first request succeeds.
     */
    public ObservableField<ReadyToPushBean> mReadyToPush = new ObservableField<>();
    public ObservableField<EndStatisticsBean> getEndStatisticsBean = new ObservableField<>();
    public ObservableField<CommonBean> endLiveBean = new ObservableField<>();

    public LivePushActivityViewModel(Application application, DataRepository model) {
        super(application, model);

        // The request starts during construction, so the view does not need to call readyToPush.
        // Calling it again sends another request.
        readyToPush();
    }

    public class ChangeObservable {
        public SingleLiveEvent mReadyToPushFinish = new SingleLiveEvent();

        public SingleLiveEvent getEndStatisticsFinish = new SingleLiveEvent();

        public SingleLiveEvent endLiveFinish = new SingleLiveEvent();
    }

    /**
     * 准备直播
     */
    public void readyToPush() {
        model.readyToPush()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<ReadyToPushBean>() {
                    @Override
                    protected void onSuccess(ReadyToPushBean bean) {
                        if (bean != null) {
                            // The bean is stored before the event fires, so observers of
                            // mReadyToPushFinish can read mReadyToPush right away.
                            mReadyToPush.set(bean);
                            change.mReadyToPushFinish.call();
                        }
                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        // The failure message is prefixed with a fixed label so the user can tell
                        // this failure apart from the other requests.
                        ToastUtils.showShort("获取直播间信息：" + errorMsg);
                    }
                });
    }

    /**
     * 结束直播后数据统计
     */
    public void getEndStatistics() {
        // This takes no arguments, so the request depends only on what the repository sends.
        model.getEndStatistics()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<EndStatisticsBean>() {
                    @Override
                    protected void onSuccess(EndStatisticsBean bean) {
                        if (bean != null) {
                            // A null bean skips both the store and the event, so
                            // getEndStatisticsFinish fires only when there is data.
                            getEndStatisticsBean.set(bean);
                            change.getEndStatisticsFinish.call();
                        }
                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    /**
     * 结束直播
     */
    public void endLive(String roomId, String recordId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("recordId", recordId);
        // endType is always sent as 0. Callers choose only the room and record ids.
        map.put("endType", 0);

        model.endLive(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement json) {
                        // The raw JSON is mapped to CommonBean. Its code is not checked here, so
                        // any non-null response is stored and reported.
                        CommonBean bean = new Gson().fromJson(json, CommonBean.class);
                        if (bean != null) {
                            endLiveBean.set(bean);
                            // endLiveFinish fires for any non-null bean, whatever its result code.
                            // Observers must read endLiveBean to tell whether the end request
                            // succeeded.
                            change.endLiveFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
