/*
 * Renders a goods or order card inside a chat message and routes taps on it. onDraw inflates the
 * card, fills it from the parsed message according to _type, and attaches click and long-press
 * listeners. A tap opens either the order detail web page or a goods detail screen chosen by
 * merchantType. For merchantType 0 the product kind is not known locally, so openGoodsDetail asks
 * the server before picking the auction or regular screen. Activities are started from the
 * application context, which is why each intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.garsarix.ui.im.helper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseApplication;
import com.garsarix.config.WebConfig;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.ui.main.activity.MasterWorksDetailActivity;
import com.garsarix.ui.main.activity.SelfEmployedDetailActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.web.bean.ProductInfo;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.text.DecimalFormat;
import java.util.HashMap;

public class CustomGoodsTIMUIController {
    private static final String TAG = CustomGoodsTIMUIController.class.getSimpleName();

    public CustomGoodsTIMUIController() {

    }

    /**
     * @param viewGroup    用于承载自定义消息内容的 viewGroup，可以通过 addMessageContentView 方法直接添加布局
     * @param data         自定义消息数据
     * @param position     当前列表位置，可用于定位当前位置的消息
     * @param longListener 长按事件
     */
    public static void onDraw(ICustomMessageViewGroup viewGroup, CustomGoodsMessage data, final int position, MessageLayout.OnItemLongClickListener longListener, final MessageInfo info) {
        // This final copy lets the click listener read the card after onDraw returns.
        final CustomGoodsMessage _data = data;
        LayoutInflater inflater = LayoutInflater.from(AppApplication.getInstance());
        // The view is inflated without a parent and then handed to the message view group, which
        // hosts it as the message content.
        View view = inflater.inflate(R.layout.view_item_im_goods, null, false);
        viewGroup.addMessageContentView(view);

        TextView tv_goods_name = view.findViewById(R.id.tv_goods_name);
        ImageView iv_cover = view.findViewById(R.id.iv_cover);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        TextView tv_price = view.findViewById(R.id.tv_price);
        LinearLayout ll_order = view.findViewById(R.id.ll_order);
        TextView tv_order_no = view.findViewById(R.id.tv_order_no);
        // A null card, from JSON that failed to parse, leaves the inflated layout with its default
        // content. It still gets the listeners, but the click handler then does nothing.
        if (data != null) {

            Glide.with(AppApplication.getInstance().getApplicationContext())
                    .load(data.productIcon)
                    .error(R.mipmap.text_image)
                    .into(iv_cover);
            tv_desc.setText(data.porductName);
            // productCard shows a price and hides the order row. orderCard shows the order row and
            // puts the status text where the price would be. Any other type gets only the icon and
            // name.
            if (data._type.equals("productCard")) {//普通商品信息

                ll_order.setVisibility(View.GONE);
                // 价格以分为单位，显示为元
                double lDiv = data.price.longValue();
                double dDiv = 100;
                double r = lDiv / dDiv;
                DecimalFormat df = new DecimalFormat("##.##");
                tv_price.setText("￥" + df.format(r));

            } else if (data._type.equals("orderCard")) {//带订单的商品信息
                ll_order.setVisibility(View.VISIBLE);
                tv_order_no.setText(data.orderNo);
                tv_price.setText(data.orderSatusStr);
            }

        }
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_data == null)
                    return;
                // An order number takes priority over a product id, so a card that has both opens
                // the order page.
                if (!TextUtils.isEmpty(_data.orderNo)) {//订单跳转
                    Intent intent = new Intent(AppApplication.getInstance().getBaseContext(), JsBridgeActivity.class);
                    String mIdentifier = SPUtils.getInstance().getString("identifier");
                    String sUserType = "";
                    if (!TextUtils.isEmpty(mIdentifier)) {
                        // The sender field names the role of whoever sent the card. If the current
                        // user sent it, their role is that sender role; otherwise it is the
                        // opposite role. For example, a card marked merchant and received from
                        // someone else yields the buyer type. With no stored identifier or no
                        // sender field, the type stays empty.
                        if (mIdentifier.equals(info.getFromUser())) {//相等是自己发的
                            if (!TextUtils.isEmpty(_data._sender)) {

                                sUserType = WebConfig.USER_TYPE_MERCHANT.equals(_data._sender) ? WebConfig.USER_TYPE_MERCHANT : WebConfig.USER_TYPE_BUYER;
                            }
                        } else {//不相等是别人发的

                            if (!TextUtils.isEmpty(_data._sender)) {

                                sUserType = WebConfig.USER_TYPE_MERCHANT.equals(_data._sender) ? WebConfig.USER_TYPE_BUYER : WebConfig.USER_TYPE_MERCHANT;
                            }
                        }

                    }
                    // The web page URL combines the chosen user type with the order number.
                    intent.putExtra("h5_url", WebConfig.getBuyerOrderDetail(sUserType, _data.orderNo));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppApplication.getInstance().startActivity(intent);

                } else if (!TextUtils.isEmpty(_data.productId)) {//商品详情跳转
                    // Zero means the product kind must be fetched from the server first. Other
                    // values go to openReviseDetail.
                    int type = _data.merchantType;
                    if (type == 0) {
                        openGoodsDetail(_data.productId);
                    } else {//商家商品
                        openReviseDetail(_data.productId, type);
                    }
                }
            }
        });
        //长按事件监听处理
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longListener != null) {
                    longListener.onMessageLongClick(view, position, info);
                }
                // The long press is forwarded with this item's position and message info.
                // Returning false reports the event as not consumed.
                return false;
            }
        });
    }

    /**
     * Opens the detail screen for merchant goods by productType. 2 goes to the self-employed
     * screen, and 3 or 4 go to the master works screen. Any other value starts nothing.
     */
    private static void openReviseDetail(String goodsUuid, int productType) {

        if (productType == 2) {
            Intent in = new Intent(AppApplication.getInstance().getBaseContext(), SelfEmployedDetailActivity.class);
            in.putExtra("goods_uuid", goodsUuid);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppApplication.getInstance().startActivity(in);

        } else if (productType == 3 || productType == 4) {
            Intent in = new Intent(AppApplication.getInstance().getBaseContext(), MasterWorksDetailActivity.class);
            in.putExtra("goods_uuid", goodsUuid);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppApplication.getInstance().startActivity(in);
        }


    }

    /**
     * Fetches product info for the uuid asynchronously. It then opens the regular detail screen
     * for productType 0 or the auction screen for productType 1; other product types open nothing.
     */
    private static void openGoodsDetail(String goodsUuid) {

        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", goodsUuid);
        RequestManager.getInstance(BaseApplication.getInstance())
                .requestAsyn("product/getInfo", 0, params, new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {

                        if (result != null) {

                            // The result is parsed from its string form. A code other than 0, or
                            // missing data, shows an error toast. A null result or a null parse
                            // shows nothing.
                            ProductInfo productInfo = JSON.parseObject(result.toString(), ProductInfo.class);
                            if (productInfo != null) {
                                if (productInfo.code == 0 && productInfo.data != null) {
                                    if (productInfo.data.productType == 0) {//正价
                                        Intent in = new Intent(AppApplication.getInstance().getBaseContext(), GoodsDetailOpActivity.class);
                                        in.putExtra("goods_uuid", goodsUuid);
                                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        AppApplication.getInstance().startActivity(in);
                                    } else if (productInfo.data.productType == 1) {//拍品
                                        Intent in = new Intent(AppApplication.getInstance().getBaseContext(), GoodsDetailAuctionActivity.class);
                                        in.putExtra("goods_uuid", goodsUuid);
                                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        AppApplication.getInstance().startActivity(in);
                                    }
                                } else {
                                    ToastUtils.showShort("网络请求出错");
                                }
                            }

                        }

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // Request failures show the same error toast as a bad response code.
                        ToastUtils.showShort("网络请求出错");
                    }
                });


    }
}
