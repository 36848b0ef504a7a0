/*
 * Fetches a product's info from the "product/getInfo" endpoint and, when the asynchronous reply
 * arrives, opens the matching detail screen. Both methods send the goods uuid as the only request
 * parameter and parse the reply text into ProductInfo with fastjson. They act only when the reply
 * code is 0 and data is present. The first method chooses a screen by merchant type before product
 * type. The second looks only at product type and also forwards a source tag. A failed request
 * shows a short toast, while a reply that matches no case opens nothing and shows nothing.
 */
package com.garsarix.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.garsarix.base.BaseApplication;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.ui.main.activity.MasterWorksDetailActivity;
import com.garsarix.ui.main.activity.SelfEmployedDetailActivity;
import com.garsarix.ui.web.bean.ProductInfo;

import java.util.HashMap;

public class GoodsDetailUtil {
    /**
     * Routing runs in this order: merchantType 2 opens the self-employed screen, and 3 or 4 opens
     * the master works screen. Any other merchantType falls through to productType, where 0 opens
     * the direct-purchase screen and 1 opens the auction screen. For example, merchantType 1 with
     * productType 1 opens the auction screen.
     */
    public static void getProductInfo(Context context, String goods_uuid, String key_activity_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", goods_uuid);


        // The call is asynchronous, so this method returns before any screen opens. The callback
        // keeps the given context and uses it later to start the activity.
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("product/getInfo", 0, params, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                if (result != null) {
                    // The reply is parsed from the result's toString text. A nonzero code, null
                    // data or an unmatched type value ends here silently, with no screen and no
                    // toast.
                    ProductInfo productInfo = JSON.parseObject(result.toString(), ProductInfo.class);
                    if (productInfo != null && productInfo.code == 0) {
                        if (productInfo.data != null) {
                            if (productInfo.data.merchantType == 2) {
                                //个体馆
                                Intent intent = new Intent(context, SelfEmployedDetailActivity.class);
                                intent.putExtra("goods_uuid", goods_uuid);
                                intent.putExtra("key_activity_id", key_activity_id);
                                context.startActivity(intent);
                            } else if (productInfo.data.merchantType == 3 || productInfo.data.merchantType == 4) {
                                //大师作品
                                Intent intent = new Intent(context, MasterWorksDetailActivity.class);
                                intent.putExtra("goods_uuid", goods_uuid);
                                intent.putExtra("key_activity_id", key_activity_id);
                                context.startActivity(intent);
                            } else {
                                //供应商商品,区分是竞拍还是直接购买
                                if (productInfo.data.productType == 0) {
                                    Intent intent = new Intent(context, GoodsDetailOpActivity.class);
                                    intent.putExtra("goods_uuid", goods_uuid);
                                    intent.putExtra("key_activity_id", key_activity_id);
                                    context.startActivity(intent);
                                } else if (productInfo.data.productType == 1) {
                                    // Only the goods uuid is put on the auction intent; the
                                    // activity id is not.
                                    Intent intent = new Intent(context, GoodsDetailAuctionActivity.class);
                                    intent.putExtra("goods_uuid", goods_uuid);
                                    context.startActivity(intent);
                                }
                            }

                        }

                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // The server's errorMsg is ignored, and the user sees a fixed message.
                ToastUtils.showShort("网络请求出错");
            }
        });
    }

    /**
     * Uses the same request and the same guards as getProductInfo but never reads merchantType, so
     * a type-2 merchant's product still opens one of the two goods screens. key_from is forwarded
     * only to the direct-purchase screen.
     */
    public static void getProductFromInfo(Context context, String key_from, String goods_uuid, String key_activity_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", goods_uuid);


        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("product/getInfo", 0, params, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                if (result != null) {
                    ProductInfo productInfo = JSON.parseObject(result.toString(), ProductInfo.class);
                    if (productInfo != null && productInfo.code == 0) {
                        if (productInfo.data != null) {
                            //供应商商品,区分是竞拍还是直接购买
                            if (productInfo.data.productType == 0) {
                                Intent intent = new Intent(context, GoodsDetailOpActivity.class);
                                intent.putExtra("goods_uuid", goods_uuid);
                                intent.putExtra("key_activity_id", key_activity_id);
                                intent.putExtra("key_from", key_from);
                                context.startActivity(intent);
                            } else if (productInfo.data.productType == 1) {
                                Intent intent = new Intent(context, GoodsDetailAuctionActivity.class);
                                intent.putExtra("goods_uuid", goods_uuid);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // As in getProductInfo, only a fixed message is shown for any failure.
                ToastUtils.showShort("网络请求出错");
            }
        });
    }
}
