/*
 * Loads a page of product drafts and deletes single drafts through the repository. Each result
 * goes into an observable field first, and then the matching one-shot event in change fires, so
 * the view reads the field after the signal. The list call goes through ApiObserver and shows any
 * failure text as a toast. The delete call parses the raw JSON reply itself and decides success
 * from its code. Both requests hand their subscription to this view model through
 * doOnSubscribe(this).
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.DeleteProductBean;
import com.garsarix.model.ProductDraftListBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class ProductDraftViewModel extends BaseViewModel<DataRepository> {

    public ChangeObservable change = new ChangeObservable();

    public ObservableField<ProductDraftListBean> productDraftList = new ObservableField<>();
    public ObservableField<DeleteProductBean> deleteDraftBean = new ObservableField<>();

    public ProductDraftViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public class ChangeObservable {
        public SingleLiveEvent

        productDraftFinish = new SingleLiveEvent<>();
        public SingleLiveEvent deleteDraftFinish = new SingleLiveEvent<>();
    }

    /**
     * 获取商品草稿箱列表
     */
    public void getProductDraftList(int type, String keyword, int pageNo, int pageSize) {
        // Values keep their own types, so the numbers stay Integer. For (1, "shoe", 1, 20) the map
        // is productType=1, keywords="shoe", pageNo=1, pageSize=20. A null keyword is stored as a
        // null value, which HashMap accepts.
        Map map = new HashMap<>();
        map.put("productType", type);
        map.put("keywords", keyword);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        model.getProductDraftList(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<ProductDraftListBean>() {
                    @Override
                    protected void onSuccess(ProductDraftListBean bean) {
                        // The field is set before the event fires, so an observer reacting to
                        // productDraftFinish reads this page and not the previous one.
                        productDraftList.set(bean);
                        change.productDraftFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        ToastUtils.showShort(message);
                    }
                });

    }

    /**
     * 删除商品草稿
     */
    public void deleteProductDraft(int position ,String uuid) {
        // The uuid goes in a request body built from the map, unlike the list call, which passes
        // the map itself; deleting "a1" sends uuid="a1".
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        model.deleteProductDraft(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>(){

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Gson gson = new Gson();
                        DeleteProductBean bean = gson.fromJson(jsonElement,DeleteProductBean.class);
                        // A null bean ends the handler with no toast and no event.
                        if (bean != null) {
                            // The position is attached before the code check, so the bean stored
                            // on success tells the view which row to drop. For
                            // deleteProductDraft(3, "a1") with code 0, deleteDraftBean holds
                            // position 3.
                            bean.setPosition(position);
                            if (bean.code == 0) {
                                deleteDraftBean.set(bean);
                                change.deleteDraftFinish.call();
                            } else {
                                ToastUtils.showShort(bean.message);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse failures show only the exception message, and
                        // deleteDraftBean keeps its earlier value.
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }
}
