/*
 * Fetches one page of the user's orders, filtered by status when one is given and always by the
 * same order-type value, and exposes the page to the screen. getOrderList assembles the query and
 * sends it through the repository with the scheduling and error transformers. It keeps a
 * successful page in orderList and afterwards fires ui.orderFinish as the signal to read it.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.OrderListBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class NftOrderCloseViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * Replaced wholesale by each successful page; nothing accumulates across pages.
     */
    public ObservableField<OrderListBean.Data> orderList = new ObservableField<>();
    public NftOrderCloseViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    public class UIChangeObservable {
        public SingleLiveEvent orderFinish = new SingleLiveEvent();
    }


    /**
     * 查询我的订单
     *
     * @param status Int 订单状态
     */
    public void getOrderList(int current, int status) {
        Map<String, String> map = new HashMap<>();
        // Passing a negative status omits the key: getOrderList(2, -1) sends orderTypes, pageNo=2
        // and pageSize=20 only.
        if (status >= 0) {
            map.put("status", String.valueOf(status));
        }
        map.put("orderTypes", "2,3");
        map.put("pageNo", String.valueOf(current));
        map.put("pageSize", String.valueOf(20));
        model.getOrderList(map)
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
                        OrderListBean mBean = new Gson().fromJson(result, OrderListBean.class);
                        if (mBean != null) {
                            // Code 0 is the sole success path. Other codes toast the returned
                            // message and keep the previous page.
                            if (mBean.code == 0) {
                                // An empty success stores nothing and raises no event.
                                if (mBean.data != null) {
                                    // Storing first and then calling the event means observers of
                                    // orderFinish always see the fresh page.
                                    orderList.set(mBean.data);
                                    ui.orderFinish.call();
                                }
                            } else {
                                ToastUtils.showShort(mBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Toasts the message of whatever error survives the exception transformer.
                        ToastUtils.showShort( e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
