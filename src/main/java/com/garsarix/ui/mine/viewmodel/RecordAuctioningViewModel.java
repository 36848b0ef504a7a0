/*
 * Requests one page of auction records for the given queryType. The reply is parsed with Gson into
 * a RecordAuctionInfo and stored in recordInfo, and only then does recordFinish fire. Keeping that
 * order means a listener always sees the freshly loaded page. Request or parse failures surface
 * only as a toast.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.RecordAuctionInfo;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

/*
 * @Description: 我的竞拍
 */
public class RecordAuctioningViewModel extends BaseViewModel<DataRepository> {

    public ChangeObservable change = new ChangeObservable();

    public ObservableField<RecordAuctionInfo> recordInfo = new ObservableField<>();


    public RecordAuctioningViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public class ChangeObservable {
        public SingleLiveEvent
                recordFinish = new SingleLiveEvent<>();

    }

    /**
     * 查询我的竞拍列表
     */
    public void getAuctionProduct(int queryType, int pageNo, int pageSize) {
        // All three parameters are stringified, so queryType 2 with page 3 of size 10 sends "2",
        // "3" and "10".
        Map<String, String> map = new HashMap<>();
        map.put("queryType", String.valueOf(queryType));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        model.getAuctionProduct(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Gson gson = new Gson();
                        // No null or code check is made, so listeners on recordFinish must handle
                        // a null or failed recordInfo themselves.
                        RecordAuctionInfo info = gson.fromJson(jsonElement, RecordAuctionInfo.class);
                        recordInfo.set(info);
                        change.recordFinish.call();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast uses toString(), so it carries the exception class name, and
                        // recordInfo keeps its earlier value.
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
