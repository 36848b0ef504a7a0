/*
 * Supplies the data a product-upload screen needs and publishes each result through a field plus
 * an event in change. The constructor starts three requests at once, for the OSS token, the
 * merchant status and the goods categories. Their results arrive after construction in no fixed
 * order. Editing an existing product or draft needs getEditProduct or getDraftMobileHtml called
 * with its uuid. Each success sets its field before calling its event, and failures leave the
 * fields unchanged.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.CommonBean;
import com.garsarix.model.EditProductBean;
import com.garsarix.model.GoodsSortBean;
import com.garsarix.model.MerchantStatusBean;
import com.garsarix.model.OssTokenBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

/**
 *上传
 */
public class UploadImageViewModel extends BaseViewModel<DataRepository> {

    public RequestChangeObservable change = new RequestChangeObservable();
    /**
     * ossToken
     */
    public ObservableField<OssTokenBean> ossTokenBean = new ObservableField<>();
    /**
     * merchantStatus
     */
    public ObservableField<MerchantStatusBean> merchantStatus = new ObservableField<>();

    /**
     * 商品分类列表
     */
    public ObservableField<List<GoodsSortBean.Data>> goodsSort = new ObservableField<>();

    /**
     * 获取编辑商品
     */
    public ObservableField<EditProductBean> editGoods = new ObservableField<>();

    /**
     * 移动端详情
     */
    public ObservableField<CommonBean> draftMobileHtml = new ObservableField<>();

    /**
     * Requests fire as the model is built, possibly before any observer is attached; an observer
     * that arrives after a result can still read it from the matching field.
     */
    public UploadImageViewModel(Application application, DataRepository model) {
        super(application, model);
        getOssToken();
        getMerchantStatus();
        getCategories();//获取分类
    }

    /**
     * Events for the request methods below; each request's success path calls its own event right
     * after setting its field.
     */
    public class RequestChangeObservable {
        public SingleLiveEvent nextButton = new SingleLiveEvent();
        public SingleLiveEvent ossToken = new SingleLiveEvent();
        public SingleLiveEvent merchantStatus = new SingleLiveEvent();
        public SingleLiveEvent sortFinish = new SingleLiveEvent<>();
        public SingleLiveEvent editFinish = new SingleLiveEvent<>();
        public SingleLiveEvent draftMobileHtmlFinish = new SingleLiveEvent<>();
    }


    /**
     * 获取ossToken
     */
    public void getOssToken() {
        // Public, so it can run again after the constructor's call; each success replaces
        // ossTokenBean.
        model.getOssToken()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<OssTokenBean>() {
                    @Override
                    protected void onSuccess(OssTokenBean data) {
                        ossTokenBean.set(data);
                        change.ossToken.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /**
     * 获取merchantStatus
     */
    public void getMerchantStatus() {
        // Public like getOssToken and re-runnable; each success replaces merchantStatus and calls
        // change.merchantStatus.
        model.getMerchantStatus()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<MerchantStatusBean>() {
                    @Override
                    protected void onSuccess(MerchantStatusBean data) {
                        merchantStatus.set(data);
                        change.merchantStatus.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /**
     * 获取分类数据
     */
    private void getCategories() {
        // Private and called only from the constructor, so the category list loads once per view
        // model.
        model.getCategories()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new ApiObserver<List<GoodsSortBean.Data>>() {
                    @Override
                    protected void onSuccess(List<GoodsSortBean.Data> list) {
                        goodsSort.set(list);
                        change.sortFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        // The only failure in this class that shows the user anything.
                        ToastUtils.showShort("请求出错！");
                    }
                });
    }

    /**
     * 根据uuid获取商品信息
     */
    public void getEditProduct (String uuid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uuid", uuid);
        // uuid selects the product; a success stores the whole reply in editGoods, and a failure
        // leaves it unchanged with editFinish not called.
        model.getEditProduct(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<EditProductBean>(){

                    @Override
                    protected void onSuccess(EditProductBean data) {
                        editGoods.set(data);
                        change.editFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /** 获取草稿移动端详情*/
    public void getDraftMobileHtml (String uuid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uuid", uuid);
        model.getDraftMobileHtml(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>(){

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        CommonBean data = new Gson().fromJson(jsonElement, CommonBean.class);
                        // Parsed from raw JSON like the follow requests in StoreViewModel, but
                        // only a code 0 reply is kept. A non-zero code, a null parse or a
                        // transport error all leave draftMobileHtml unchanged and never call
                        // draftMobileHtmlFinish.
                        if (data != null && data.code == 0) {
                            draftMobileHtml.set(data);
                            change.draftMobileHtmlFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
