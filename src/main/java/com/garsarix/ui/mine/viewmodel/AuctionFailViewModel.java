/*
 * Serves a product list screen with the same filtered, paged product query as AuctionCapViewModel,
 * plus deletion of a single product. Listing stores its result in productListBean and fires
 * productFinish, and failures are toasted. deleteProduct sends the product's uuid. It tags the
 * parsed response with the caller's list position and fires deleteFinish after every response.
 * deleteBean is set only when the code is 0, so observers use it, with its position, to decide
 * which row to drop.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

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

public class AuctionFailViewModel extends BaseViewModel<DataRepository> {
    public ChangeObservable change = new ChangeObservable();
    public ObservableField<ProductListBean> productListBean = new ObservableField<>();
    public ObservableField<DeleteProductBean> deleteBean = new ObservableField<>();

    public AuctionFailViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public class ChangeObservable{
        public SingleLiveEvent productFinish = new SingleLiveEvent<>();
        public SingleLiveEvent deleteFinish = new SingleLiveEvent<>();
    }

    /**
     * lastId is added only when it is not empty; every other filter and paging value is always
     * placed in the map.
     */
    public void getAuctioningList(String lastId, int auctionStatus, int productType, int pageNo, int pageSize, String keywords){
        HashMap map = new HashMap<>();
        if (!TextUtils.isEmpty(lastId)){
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
                    protected void onSuccess(ProductListBean data) {
                        productListBean.set(data);
                        change.productFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * position is never sent to the server; it only travels back on the parsed response so the
     * observer knows which row the result belongs to.
     */
    public void deleteProduct(int position, String uuid){
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        model.deleteProduct(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        DeleteProductBean data = new Gson().fromJson(jsonElement, DeleteProductBean.class);
                        if (data != null) {
                            // The position is attached before the code check, so even a failed
                            // response carries it.
                            data.setPosition(position);
                            if (data.code == 0) {
                                deleteBean.set(data);
                                ToastUtils.showShort("商品已删除");
                            } else {
                                ToastUtils.showShort(data.message);
                            }
                        }
                        // Fires after every response; observers must check deleteBean to tell
                        // whether this deletion succeeded.
                        change.deleteFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error shows the same fixed message instead of the exception's text,
                        // and deleteFinish does not fire.
                        ToastUtils.showShort("网络请求出错");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
