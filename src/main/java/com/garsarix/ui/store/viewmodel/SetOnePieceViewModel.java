/*
 * Drives the single-product publish screen. On construction it loads merchant services and
 * commission percentages, then offers calls to create, update, publish and load a product for
 * editing, and to create, update or delete a draft. Each call builds a request map from a
 * LocalProductBean or a uuid and sends it through the DataRepository with the same Rx transformer
 * chain. It stores the parsed reply in an ObservableField before firing the matching
 * SingleLiveEvent in change, so the view reads the field when the event fires. A successful create
 * or update chains straight into publishProduct with status 1, and the finish events fire under
 * different conditions for each call.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.local.publish.LocalProductBean;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.DeleteProductBean;
import com.garsarix.model.DisPercentsBean;
import com.garsarix.model.EditProductBean;
import com.garsarix.model.ProductResultBean;
import com.garsarix.model.ProductServiceBean;
import com.garsarix.model.PublishBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.ParseUtils;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class SetOnePieceViewModel extends BaseViewModel<DataRepository> {
    /**
     * Holds one SingleLiveEvent per request outcome; observers read the matching ObservableField
     * when an event fires.
     */
    public ChangeObservable change = new ChangeObservable();
    //获取商家服务
    public ObservableField<ProductServiceBean> productServiceBean = new ObservableField<>();
    //获取商品分佣比例
    public ObservableField<DisPercentsBean> disPercentsBean = new ObservableField<>();
    //创建商品成功
    public ObservableField<ProductResultBean> opResultBean = new ObservableField<>();
    //获取编辑商品
    public ObservableField<EditProductBean> editGoods = new ObservableField<>();
    //是否上架商品
    public ObservableField<Boolean> productStatusInfo = new ObservableField<>();
    //创建草稿信息
    public ObservableField<ProductResultBean> createDraftInfo = new ObservableField<>();
    //更新草稿信息
    public ObservableField<ProductResultBean> updateDraftInfo = new ObservableField<>();
    //删除草稿信息
    public ObservableField<DeleteProductBean> deleteDraftBean = new ObservableField<>();

    /**
     * Both lookups start here, so every instance sends two network requests as soon as it is
     * built, and their replies can arrive before the view has attached observers to change.
     */
    public SetOnePieceViewModel(Application application, DataRepository repository) {
        super(application, repository);
        getProductService();
        getDisPercents();
    }

    /**
     * Loads merchant services; the reply arrives as a typed ProductServiceBean, unlike most calls
     * here, which convert a raw JsonElement themselves.
     */
    public void getProductService() {
        // Passing this to doOnSubscribe gives the view model each subscription's Disposable; every
        // request below repeats this pattern.
        model.getProductService()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<ProductServiceBean>() {
                    @Override
                    public void onNext(ProductServiceBean item) {
                        // A null item skips both the field update and the toast, yet serviceFinish
                        // still fires below.
                        if (item != null) {
                            if (item.code == 0) {
                                productServiceBean.set(item);
                            } else {
                                ToastUtils.showShort("商家服务获取失败");
                            }
                        }
                        // Fires for every delivered reply, success or not; the onError path never
                        // reaches here, so after a network failure the view gets no finish signal
                        // and productServiceBean keeps its previous value.
                        change.serviceFinish.call();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a toast; serviceFinish is not fired on this path.
                        ToastUtils.showShort("商家服务获取失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same flow as getProductService, except the reply is a raw JsonElement that Gson converts
     * into DisPercentsBean before the code check.
     */
    public void getDisPercents() {
        model.getDisPercents()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        // A null result skips straight to the finish event, the same as in
                        // getProductService.
                        DisPercentsBean item = new Gson().fromJson(element, DisPercentsBean.class);
                        if (item != null) {
                            if (item.code == 0) {
                                disPercentsBean.set(item);
                            } else {
                                ToastUtils.showShort("获取商品分佣比例失败");
                            }
                        }
                        // As with serviceFinish, this fires for any parsed reply, including those
                        // with a non-zero code.
                        change.percentFinish.call();
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort("获取商品分佣比例失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //创建商品
    public void createProduct(LocalProductBean local) {
        // Builds the create body. Keys follow the server field names and values are copied from
        // local as they are, so a null field in local goes into the map as a null value; how it is
        // serialized is up to NetworkUtil.mapObjectToBody.
        HashMap<String, Object> map = new HashMap<>();
        // requestId is the current time in milliseconds plus ParseUtils.getRandom(100), sent as a
        // string; for example, a clock reading of 1000 and a random part of 42 give "1042".
        long reqId = System.currentTimeMillis() + ParseUtils.getRandom(100);
        map.put("requestId", reqId + "");
        map.put("categoryId", local.categoryId);
        map.put("albumPics", local.albumPics);
        map.put("videoLinks", local.videoLink);
        map.put("name", local.name);
        map.put("icon", local.icon);
        map.put("price", local.price);
        // originalPrice is sent under both originalPiece here and originalPrice below, so the two
        // keys always carry the same value.
        map.put("originalPiece", local.originalPrice);
        map.put("freightPrice", local.freightPrice);
        map.put("mobileHtml", local.mobileHtml);
        map.put("serviceIds", local.serviceIds);
        map.put("distPercent", local.disPercent);
        // productType is fixed at 0 for every product created from this screen.
        map.put("productType", 0);
        map.put("stock", local.stock);
        map.put("originalPrice",local.originalPrice);
        map.put("merchantId",local.merchantId);
        model.createProduct(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        ProductResultBean result = new Gson().fromJson(element, ProductResultBean.class);
                        // On code 0 this first chains publishProduct, passing result.data as the
                        // new product's uuid with status 1 and productStatus false, so that
                        // publish sends no success event back.
                        if (result != null) {
                            if (result.code == 0) {
                                publishProduct(result.data,1,false);
                                // opResultBean is set after the publish request has been started,
                                // not after it succeeds, so observers see a created product even
                                // if publishing later fails.
                                opResultBean.set(result);
                            } else {
                                ToastUtils.showShort(result.message);
                            }
                        }
                        // createFinish fires for every parsed reply, including a non-zero code;
                        // only onError skips it.
                        change.createFinish.call();
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort("创建商品失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void updateProduct(LocalProductBean local) {
        // uuid is copied to a final local so the anonymous observer can use it for the follow-up
        // publish; unlike createProduct, this call does not read the publish uuid from the
        // response.
        final String uuid = local.uuid;
        HashMap<String, Object> map = new HashMap<>();
        long reqId = System.currentTimeMillis() + ParseUtils.getRandom(100);
        map.put("requestId", reqId + "");
        map.put("categoryId", local.categoryId);
        map.put("albumPics", local.albumPics);
        map.put("videoLinks", local.videoLink);
        map.put("name", local.name);
        map.put("icon", local.icon);
        map.put("price", local.price);
        // Apart from this uuid key, the update body matches the create body key for key.
        map.put("uuid", local.uuid);
        map.put("originalPiece", local.originalPrice);
        map.put("freightPrice", local.freightPrice);
        map.put("mobileHtml", local.mobileHtml);
        map.put("serviceIds", local.serviceIds);
        map.put("distPercent", local.disPercent);
        map.put("productType", 0);
        map.put("stock", local.stock);
        map.put("originalPrice",local.originalPrice);
        map.put("merchantId",local.merchantId);
        model.updateProduct(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        ProductResultBean result = new Gson().fromJson(element, ProductResultBean.class);
                        if (result != null) {
                            if (result.code == 0) {
                                ToastUtils.showShort("修改成功");
                                // After a successful update, the product is republished by its
                                // local uuid with status 1.
                                publishProduct(uuid,1,false);
                                opResultBean.set(result);
                            } else {
                                ToastUtils.showShort(result.message);
                            }
                        }
                        // Update reuses createFinish, so an observer cannot tell an update reply
                        // from a create reply by the event alone.
                        change.createFinish.call();
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort("修改失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends only uuid and status. productStatus does not go into the request; it only decides
     * whether a successful status-0 call is reported back.
     */
    public void publishProduct(String uuid, int status, boolean productStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("status", status);
        model.publishProduct(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        PublishBean result = new Gson().fromJson(element, PublishBean.class);
                        if (result != null) {
                            // On code 0, only a status-0 call made with productStatus true sets
                            // productStatusInfo and fires productStatusFinish. Status-1 calls, as
                            // made by createProduct and updateProduct, succeed silently and show a
                            // toast only on a non-zero code or an error.
                            if (result.code == 0) {
                                //status   1上架 0下架
                                if (status == 0 && productStatus) {
                                    productStatusInfo.set(true);
                                    change.productStatusFinish.call();
                                }
                            } else {
                                ToastUtils.showShort(result.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error toast picks its message by status: 1 gets the on-sale failure
                        // text and any other value gets the off-sale text.
                        ToastUtils.showShort(status == 1 ? "上架失败" : "下架失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //编辑商品获取数据
    public void getEditProduct(String uuid) {
        // The uuid travels as a query map. onSuccess stores the bean and fires editFinish;
        // onFailed does nothing, so a failure leaves editGoods unchanged and sends no event.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uuid", uuid);
        model.getEditProduct(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<EditProductBean>() {
                    @Override
                    protected void onSuccess(EditProductBean item) {
                        editGoods.set(item);
                        change.editFinish.call();
                    }

                    @Override
                    protected void onFailed(String msg) {

                    }
                });
    }


    //创建草稿
    public void createProductDraft(LocalProductBean local) {
        // Unlike createProduct, the draft body adds bizSource 0 and sends originalPrice only under
        // originalPrice, with no originalPiece key.
        HashMap<String, Object> map = new HashMap<>();
        // Same time-plus-random requestId scheme as createProduct.
        long reqId = System.currentTimeMillis() + ParseUtils.getRandom(100);
        map.put("requestId", reqId + "");//request id
        map.put("stock", local.stock); //库存
        map.put("categoryId", local.categoryId);//类目编号,拍品必填
        map.put("albumPics", local.albumPics);//相册图集
        map.put("videoLinks", local.videoLink);//视频连接
        map.put("mobileHtml", local.mobileHtml);//商品描述
        map.put("name", local.name);//商品名称
        map.put("icon", local.icon);//商品封面图
        map.put("price", local.price);//商品售价
        map.put("freightPrice", local.freightPrice);//运费
        map.put("serviceIds", local.serviceIds);//商家服务id集合
        map.put("originalPrice", local.originalPrice);//厂家指导价「参考价」
        map.put("distPercent", local.disPercent);//分佣比例
        map.put("productType", 0);//商品类型 默认0 [0:普通，1:拍品]
        map.put("bizSource", 0);//来源[ [0:C端， 1:B端 ]]
        map.put("merchantId", local.merchantId);
        model.createProductDraft(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        ProductResultBean result = new Gson().fromJson(element, ProductResultBean.class);
                        if (result != null) {
                            // Unlike createFinish, createDraftFinish fires only on code 0; a
                            // non-zero code shows the server message and sends no event.
                            if (result.code == 0) {
                                createDraftInfo.set(result);
                                change.createDraftFinish.call();
                            } else {
                                ToastUtils.showShort(result.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort("保存草稿失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //更新草稿
    public void updateProductDraft(String uuid, LocalProductBean local) {
        // The draft uuid comes from the parameter, not from local.uuid, so the caller chooses
        // which draft is overwritten.
        HashMap<String, Object> map = new HashMap<>();
        long reqId = System.currentTimeMillis() + ParseUtils.getRandom(100);
        map.put("requestId", reqId + "");//request-id
        map.put("uuid", uuid);
        map.put("stock", local.stock); //库存
        map.put("categoryId", local.categoryId);//类目编号,拍品必填
        map.put("albumPics", local.albumPics);//相册图集
        map.put("videoLinks", local.videoLink);//视频连接
        map.put("mobileHtml", local.mobileHtml);//商品描述
        map.put("name", local.name);//商品名称
        map.put("icon", local.icon);//商品封面图
        map.put("price", local.price);//商品售价
        map.put("freightPrice", local.freightPrice);//运费
        map.put("serviceIds", local.serviceIds);//商家服务id集合
        map.put("originalPrice", local.originalPrice);//厂家指导价「参考价」
        map.put("distPercent", local.disPercent);//分佣比例
        map.put("productType", 0);//商品类型 默认0 [0:普通，1:拍品]
        map.put("bizSource", 0);//来源[ [0:C端， 1:B端 ]]
        map.put("merchantId", local.merchantId);
        model.updateProductDraft(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        ProductResultBean result = new Gson().fromJson(element, ProductResultBean.class);
                        if (result != null) {
                            // Same rule as draft creation: only code 0 sets updateDraftInfo and
                            // fires updateDraftFinish.
                            if (result.code == 0) {
                                updateDraftInfo.set(result);
                                change.updateDraftFinish.call();
                            } else {
                                ToastUtils.showShort(result.message);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort("更新草稿失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //删除草稿
    public void deleteProductDraft(String uuid) {
        // A draft is deleted by its uuid alone.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        model.deleteProductDraft(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        DeleteProductBean result = new Gson().fromJson(element, DeleteProductBean.class);
                        // Null results and non-zero codes are dropped without a toast, and onError
                        // below is empty, so only success produces any signal.
                        if (result != null && result.code == 0) {
                            deleteDraftBean.set(result);
                            change.deleteDraftFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A non-static inner class, so each ChangeObservable belongs to the view model instance that
     * created it.
     */
    public class ChangeObservable {
        public SingleLiveEvent serviceFinish = new SingleLiveEvent();
        public SingleLiveEvent percentFinish = new SingleLiveEvent();
        public SingleLiveEvent createFinish = new SingleLiveEvent();
        public SingleLiveEvent editFinish = new SingleLiveEvent();
        public SingleLiveEvent productStatusFinish = new SingleLiveEvent();
        public SingleLiveEvent createDraftFinish = new SingleLiveEvent();
        public SingleLiveEvent updateDraftFinish = new SingleLiveEvent();
        public SingleLiveEvent deleteDraftFinish = new SingleLiveEvent();
    }
}
