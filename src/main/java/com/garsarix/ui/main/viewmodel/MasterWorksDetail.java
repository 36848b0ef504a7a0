/*
 * Loads one goods detail and publishes it to the detail screen. getGoodsInfo builds the query map
 * and, on success, stores the bean in goodsInfo before calling ui.goodsInfoFinish, so an observer
 * of the event can read the field.
 */
package com.garsarix.ui.main.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.GoodsDetailBean;
import com.garsarix.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class MasterWorksDetail extends BaseViewModel<DataRepository> {

    public MasterWorksDetail.UIChangeObservable ui = new MasterWorksDetail.UIChangeObservable();
    public ObservableField<GoodsDetailBean> goodsInfo = new ObservableField<>();

    public MasterWorksDetail(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * 获取商品详情
     *
     * @param uuid
     */
    public void getGoodsInfo(String uuid, String activityId) {
        // uuid is always sent, even when null or empty; activityId is added only when
        // TextUtils.isEmpty is false, so both null and "" leave it out.
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }

        model.getGoodsDetail(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        })
                .subscribe(new ApiObserver<GoodsDetailBean>() {
                    @Override
                    protected void onSuccess(GoodsDetailBean data) {
                        // The bean is published as ApiObserver hands it over, with no null check
                        // here; onFailed leaves goodsInfo and the event untouched.
                        goodsInfo.set(data);
                        ui.goodsInfoFinish.call();
                    }

                    @Override
                    protected void onFailed(String errorMsg) {

                    }
                });
    }

    public class UIChangeObservable {
        public SingleLiveEvent goodsInfoFinish = new SingleLiveEvent<>();
    }
}
