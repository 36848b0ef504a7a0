/*
 * Fetches one page of the user's resale sales orders, optionally filtered by status, and publishes
 * it for the screen. getOrderSales builds the query and runs the repository call through the
 * scheduling and error transformers. It stores a successful page in resaleOrderList and then fires
 * ui.orderFinish.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.NftResaleOrderBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class NftResaleAllViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * Replaced, not appended to, by each successful page. A page with no data leaves it untouched.
     */
    public ObservableField<NftResaleOrderBean.Data> resaleOrderList = new ObservableField<>();
    public NftResaleAllViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    public class UIChangeObservable {
        public SingleLiveEvent orderFinish = new SingleLiveEvent();
    }


    /**
     * 查询我的商品订单
     *
     * @param status Int 订单状态
     */
    public void getOrderSales(int current, int status) {
        Map<String, String> map = new HashMap<>();
        // A negative status drops the filter, so getOrderSales(3, -1) sends just pageNo=3 and
        // pageSize=20. Unlike the order list view models, no order-type key is sent.
        if (status >= 0) {
            map.put("status", String.valueOf(status));
        }
        map.put("pageNo", String.valueOf(current));
        map.put("pageSize", String.valueOf(20));
        model.getNFTOrderSales(map)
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
                        NftResaleOrderBean mBean = new Gson().fromJson(result, NftResaleOrderBean.class);
                        if (mBean != null) {
                            // Code 0 is the only success path; any other code toasts the server's
                            // message.
                            if (mBean.code == 0) {
                                if (mBean.data != null) {
                                    // Setting the field before calling the event means observers
                                    // of orderFinish read the fresh page.
                                    resaleOrderList.set(mBean.data);
                                    ui.orderFinish.call();
                                }
                            } else {
                                ToastUtils.showShort(mBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the message of the error as delivered after the exception
                        // transformer.
                        ToastUtils.showShort( e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
