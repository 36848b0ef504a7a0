/*
 * Backs the list of products taken off sale: it fetches pages filtered by publish status,
 * republishes a product and deletes one. Results land in putDownList, publish and delete, each
 * followed by its event in change. The publish and delete calls parse the raw JSON response
 * themselves and attach the caller's list position to the bean, so the screen can act on one row.
 * All calls use the shared scheduler and exception transformers and pass this view model to
 * doOnSubscribe.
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
import com.garsarix.model.PublishBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class OpPutDownViewModel extends BaseViewModel<DataRepository> {

    public OpPutDownViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public ChangeObservable change = new ChangeObservable();

    /**
     * putDownFinish fires only on a successful fetch. publishFinish and deleteFinish fire after
     * every response that reaches onNext, whatever its code.
     */
    public class ChangeObservable {
        public SingleLiveEvent putDownFinish = new SingleLiveEvent();
        public SingleLiveEvent publishFinish = new SingleLiveEvent();
        public SingleLiveEvent deleteFinish = new SingleLiveEvent();
    }

    public ObservableField<ProductListBean> putDownList = new ObservableField<>();
    //商品上架bean
    public ObservableField<PublishBean> publish = new ObservableField<>();
    //删除bean
    public ObservableField<DeleteProductBean> delete = new ObservableField<>();

    public void getPutDownList(String lastId, int publishStatus, int productType, int pageNo, int pageSize, String keywords) {
        // The request has the same shape as the auction lists but is keyed by publishStatus.
        // lastId is dropped when null or empty, and keywords is put even when null.
        HashMap map = new HashMap<>();
        if (!TextUtils.isEmpty(lastId)) {
            map.put("lastId", lastId);
        }
        map.put("publishStatus", publishStatus);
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
                        // The field is set before the event fires so the observer reads the fresh
                        // page.
                        putDownList.set(productListBeanApi);
                        change.putDownFinish.call();
                    }

                    @Override
                    protected void onFailed(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    //上架
    public void publishProduct(int position,String uuid,int status) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("uuid",uuid);
        // status is passed through as given, so the caller chooses the value sent.
        map.put("status",status);

        model.publishProduct(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        // If parsing yields null, storing and toasting are skipped but
                        // publishFinish still fires.
                        PublishBean bean = new Gson().fromJson(value, PublishBean.class);
                        if(bean != null){
                            bean.setPosition(position);
                            // Only code 0 updates publish and shows the toast. Other codes leave
                            // publish as it was.
                            if(0 == bean.code){
                                publish.set(bean);
                                ToastUtils.showShort("商品已重新上架");
                            }
                        }
                        change.publishFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    //删除
    public void deleteProduct(int position,String uuid) {
        HashMap<String,String> map = new HashMap<>();
        map.put("uuid",uuid);

        model.deleteProduct(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        // If Gson returns null, nothing is stored, but the event below still
                        // fires.
                        DeleteProductBean bean = new Gson().fromJson(value, DeleteProductBean.class);
                        if(bean != null){
                            bean.setPosition(position);
                            // On code 0 the bean, carrying its position, goes into delete.
                            // Otherwise the server's message is shown and delete keeps its
                            // previous value.
                            if(0 == bean.code){
                                delete.set(bean);
                                ToastUtils.showShort("商品已删除");
                            }else{
                                ToastUtils.showShort(bean.message);
                            }
                        }
                        change.deleteFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows a toast and fires no event.
                        ToastUtils.showShort("网络出错");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
