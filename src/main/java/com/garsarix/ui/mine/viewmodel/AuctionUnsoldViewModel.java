/*
 * Loads pages of products filtered by auction status and deletes single products for a list
 * screen. Each result goes out through an observable field and a one-shot event. getAuctioningList
 * stores the fetched page in productListBean and then fires productFinish. deleteProduct stores a
 * successful delete response, tagged with the list position, in deleteBean and then fires
 * deleteFinish. Both requests go through the same scheduler and exception transformers and pass
 * this view model to doOnSubscribe.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.DeleteProductBean;
import com.garsarix.model.ProductListBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class AuctionUnsoldViewModel extends BaseViewModel<DataRepository> {

    public AuctionUnsoldViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public ChangeObservable change = new ChangeObservable();

    /**
     * productFinish fires only after productListBean has been set. deleteFinish fires after every
     * response that reaches onNext, whether or not deleteBean changed.
     */
    public class ChangeObservable {
        public SingleLiveEvent productFinish = new SingleLiveEvent();
        public SingleLiveEvent deleteFinish = new SingleLiveEvent();
    }

    public ObservableField<ProductListBean> productListBean = new ObservableField<>();
    public ObservableField<DeleteProductBean> deleteBean = new ObservableField<>();

    public void getAuctioningList(String lastId, int auctionStatus, int productType, int pageNo, int pageSize, String keywords) {
        // A raw map is used because the values mix strings and integers. lastId is left out when
        // null or empty, while keywords is put even when null.
        HashMap map = new HashMap<>();
        if (!TextUtils.isEmpty(lastId)) {
            map.put("lastId", lastId);
        }
        map.put("auctionStatus", auctionStatus);
        map.put("productType", productType);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("keywords", keywords);

        model.getProductList(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<ProductListBean>() {
                    @Override
                    protected void onSuccess(ProductListBean productListBeanApi) {
                        // The field is set before the event fires, so the event's observer can
                        // read the new page from productListBean.
                        productListBean.set(productListBeanApi);
                        change.productFinish.call();
                    }

                    @Override
                    protected void onFailed(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    public void deleteProduct(int position, String uuid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);

        DisposableObserver<JsonElement> observable = new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement value) {
                // The JSON is parsed here so the position can be attached. If parsing yields null,
                // the field and toast are skipped but deleteFinish still fires.
                DeleteProductBean bean = new Gson().fromJson(value, DeleteProductBean.class);
                if(bean != null){
                    bean.setPosition(position);
                    // Only code 0 stores the bean. Any other code shows the server's message and
                    // leaves deleteBean holding its previous value.
                    if(bean.code == 0) {
                        deleteBean.set(bean);
                        ToastUtils.showShort("商品已删除");
                    }else{
                        ToastUtils.showShort(bean.message);
                    }
                }
                change.deleteFinish.call();
            }

            @Override
            public void onError(Throwable e) {
                // An error shows a toast only, and deleteFinish is not fired on this path.
                ToastUtils.showShort("网络请求出错");
            }

            @Override
            public void onComplete() {

            }
        };
        model.deleteProduct(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(observable);
    }
}
