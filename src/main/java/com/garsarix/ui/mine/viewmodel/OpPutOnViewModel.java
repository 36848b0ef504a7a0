/*
 * Backs the list of products on sale: it fetches pages filtered by publish status, toggles a
 * product's recommended flag and takes a product off sale. Results go to putOnList, recommend and
 * publish, each announced by its event in change. The recommend and publish calls parse the raw
 * JSON response themselves to stamp the list position onto the bean, so the screen can update or
 * remove one row. All requests use the shared scheduler and exception transformers and pass this
 * view model to doOnSubscribe.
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
import com.garsarix.model.CommonBean;
import com.garsarix.model.ProductListBean;
import com.garsarix.model.PublishBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class OpPutOnViewModel extends BaseViewModel<DataRepository> {

    public OpPutOnViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public ChangeObservable change = new ChangeObservable();

    /**
     * putOnFinish and recommendFinish fire only on success. publishFinish fires after any response
     * that reaches onNext, whatever its code.
     */
    public class ChangeObservable {
        public SingleLiveEvent putOnFinish = new SingleLiveEvent();
        public SingleLiveEvent recommendFinish = new SingleLiveEvent();
        public SingleLiveEvent publishFinish = new SingleLiveEvent();
    }

    public ObservableField<ProductListBean> putOnList = new ObservableField<>();

    //商品推荐bean
    public ObservableField<CommonBean> recommend = new ObservableField<>();
    //商品下架bean
    public ObservableField<PublishBean> publish = new ObservableField<>();

    public void getPutOnList(String lastId, int publishStatus, int productType, int pageNo, int pageSize, String keywords) {
        // A raw map holds both string and integer values. lastId is omitted when null or empty,
        // while keywords is always put, null included.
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
                        // The field is set first and the event second, so the observer can read
                        // the new page.
                        putOnList.set(productListBeanApi);
                        change.putOnFinish.call();
                    }

                    @Override
                    protected void onFailed(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    //推荐和取消推荐
    public void recommendProduct(int position, String uuid, int status) {
        HashMap<String, Object> map = new HashMap<>();
        // Object values let the Integer status sit beside the uuid string.
        map.put("uuid", uuid);
        map.put("status", status);//1-推荐,0-取消推荐

        model.recommendProduct(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        // A null parse result goes to the last else, which shows a toast without
                        // firing an event.
                        CommonBean bean = new Gson().fromJson(value, CommonBean.class);
                        if(bean != null){
                            bean.setPosition(position);
                            if (0 == bean.code) {
                                // The requested status is written onto the bean so observers know
                                // the new state. For example, status 0 with code 0 stores status
                                // 0, shows the cancel toast and fires recommendFinish. Any other
                                // status with code 0 still stores the bean and fires the event,
                                // but sets no status and shows no toast.
                                if (status == 1) {
                                    bean.setStatus(1);
                                    ToastUtils.showShort("推荐成功");
                                } else if (status == 0) {
                                    bean.setStatus(0);
                                    ToastUtils.showShort("取消推荐");
                                }
                                recommend.set(bean);
                                change.recommendFinish.call();
                            }else {
                                ToastUtils.showShort(bean.message);
                            }
                        }else {
                            ToastUtils.showShort("请求出错");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络请求出错");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    //下架
    public void publishProduct(int position,String uuid, int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("status", status);

        model.publishProduct(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        // The bean gets the list position so the observer knows which row left the
                        // on-sale list.
                        PublishBean bean = new Gson().fromJson(value, PublishBean.class);
                        if(bean != null){
                            bean.setPosition(position);
                            // Only code 0 stores the bean. publishFinish below fires regardless,
                            // also when the bean is null or the code is non-zero.
                            if (0 == bean.code) {
                                publish.set(bean);
                                ToastUtils.showShort("商品下架成功");
                            }else {
                                ToastUtils.showShort(bean.message);
                            }
                        }
                        change.publishFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows a toast and fires no event.
                        ToastUtils.showShort("网络请求出错");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
