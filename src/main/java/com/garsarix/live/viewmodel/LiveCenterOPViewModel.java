/*
 * Backs a list screen of live goods. getGoodsList requests one page, and deleteProduct removes one
 * item by uuid. A success is stored in an ObservableField and then announced through the matching
 * SingleLiveEvent in change, so a listener can read the field when the event arrives. Both calls
 * use the shared transformer chain and hand their subscription to the view model. Error and
 * non-zero-code paths only toast.
 */
package com.garsarix.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.DeleteProductBean;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class LiveCenterOPViewModel  extends BaseViewModel<DataRepository> {
    public ChangeObservable change = new ChangeObservable();
    /**
     * The most recent successful page. Each success overwrites it rather than merging.
     */
    public ObservableField<LiveGoodsListBean> goodsListBean = new ObservableField<>();
    /**
     * The last successful delete result, including the row position passed in.
     */
    public ObservableField<DeleteProductBean> deleteBean = new ObservableField<>();

    public class ChangeObservable {
        public SingleLiveEvent goodsListFinish = new SingleLiveEvent();
        public SingleLiveEvent deleteFinish = new SingleLiveEvent();
    }

    public LiveCenterOPViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 获取商品列表
     * @param lastId
     * @param status
     * @param productType
     * @param pageNo
     * @param pageSize
     */
    public void getGoodsList(String lastId, int status,int productType,int pageNo,int pageSize){
        // Every value goes in as a string: productType 3 becomes "3". A null lastId is kept as a
        // null entry.
        Map data = new HashMap<>();
        data.put("lastId", lastId);
        data.put("productType", "" + productType);
        data.put("pageNo", "" + pageNo);
        data.put("pageSize", "" + pageSize);
        // The repository returns a typed LiveGoodsListBean here, while the delete call returns raw
        // JSON.
        model.getLiveGoodsList(data)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<LiveGoodsListBean>() {
                    @Override
                    public void onNext(LiveGoodsListBean bean) {
                        if (bean != null) {
                            // Code 0 publishes the page. Any other code shows the server message
                            // and fires no event.
                            if (bean.code == 0) {
                                goodsListBean.set(bean);
                                change.goodsListFinish.call();
                            } else {
                                ToastUtils.showShort(bean.message);
                            }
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

    /**
     * The uuid is the only key sent. position stays local and is attached to the response for the
     * view.
     */
    public void deleteProduct(int position,String uuid){
        Map<String, String> data = new HashMap<>();
        data.put("uuid", uuid);
        RequestBody params = NetworkUtil.mapToBody(data);
        model.deleteLiveProduct(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        // The raw JSON is decoded here. A JSON null yields a null bean and a
                        // silent return.
                        DeleteProductBean bean = new Gson().fromJson(element, DeleteProductBean.class);
                        if (bean != null) {
                            // Done before checking the code, so the position is on the bean in
                            // both branches, though only code 0 publishes it.
                            bean.setPosition(position);
                            if (bean.code == 0) {
                                ToastUtils.showShort("商品已删除");
                                deleteBean.set(bean);
                                change.deleteFinish.call();
                            }else {
                                ToastUtils.showShort(bean.message);
                            }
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
