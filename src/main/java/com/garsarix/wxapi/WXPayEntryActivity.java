/*
 * Shows the outcome of a WeChat payment with a grid of recommended goods underneath. onCreate
 * passes the launching intent to the WeChat SDK, which reports back through onResp; onResp stores
 * the result code and rebroadcasts it on EventBus as a WXPayResultEvent. The order number comes
 * from an intent extra or from a sticky OrderResultOpEvent, and the header's detail button uses
 * it. getRecGoods fetches the first page of products asynchronously into the list the adapter
 * displays.
 */
package com.garsarix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.garsarix.R;
import com.garsarix.base.BaseApplication;
import com.garsarix.config.WebConfig;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.eventbus.OrderResultOpEvent;
import com.garsarix.eventbus.WXPayResultEvent;
import com.garsarix.model.ActivityProductsBean;
import com.garsarix.ui.adapter.NiceDividerItemDecoration;
import com.garsarix.ui.goods.adapter.PayResultAdapter;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    /**
     * Starts nonzero, so the header shows failure unless onResp or an order-number extra sets it
     * to 0 before initView reads it.
     */
    private int mErrCode = 1010;
    private RecyclerView mRecycler;
    private PayResultAdapter mAdapter;
    private LinearLayout llLayout;
    private View mHeader;
    private ImageView ivResult;
    private TextView tvResult;
    private TextView tvResultPrice;
    private ShapeButton sbWhite;
    private ShapeButton sbRed;
    /**
     * The adapter is built over this list, so getRecGoods refills it in place with clear and
     * addAll rather than replacing it.
     */
    private List<ActivityProductsBean.Data.Datas> mList = new ArrayList<>();
    private String mOrderNo;
    /**
     * Set from the payment response; only the value op_order_pay keeps the screen open after a
     * WeChat payment result.
     */
    private String mExtData;
    private String mFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);

        // Read after handleIntent, so a non-empty order number sets mErrCode to 0 whatever the SDK
        // callback may already have stored.
        String orderNo = getIntent().getStringExtra("key_create_op_order_no");
        mFrom = getIntent().getStringExtra("key_from");
        if (!TextUtils.isEmpty(orderNo)) {
            mOrderNo = orderNo;
            mErrCode = 0;
        }
        // Registration comes after the extra is read, so a sticky OrderResultOpEvent already
        // posted is delivered here and can replace mOrderNo.
        EventBus.getDefault().register(this);

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("支付页面");
        llLayout = findViewById(R.id.ll_layout);
        mRecycler = findViewById(R.id.recycler_result);

        // initView must run before getRecGoods so that mAdapter exists when the async success
        // callback notifies it.
        initView();
        getRecGoods();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        // Lets a payment result delivered to an already-running instance reach onResp as well.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.transaction);
        mErrCode = resp.errCode;
        PayResp payResp = (PayResp) resp;
        mExtData = payResp.extData;

        // Codes other than -1, -2 and 0 post no event but still reach the finish check below;
        // non-payment responses simply close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case -1:
                    WXPayResultEvent fail = new WXPayResultEvent();
                    fail.setCode(-1);
                    EventBus.getDefault().post(fail);
                    break;
                case -2:
                    //用户取消
                    WXPayResultEvent cancel = new WXPayResultEvent();
                    cancel.setCode(-2);
                    EventBus.getDefault().post(cancel);
                    break;
                case 0:
                    //成功
                    WXPayResultEvent success = new WXPayResultEvent();
                    success.setCode(0);
                    EventBus.getDefault().post(success);
                    break;
            }

            // An op_order_pay payment keeps this screen open to show its result; any other payment
            // closes it once the event is posted.
            if (!"op_order_pay".equals(mExtData)) {
                finish();
            }
        } else {
            finish();
        }
    }

    private void initView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.addItemDecoration(new NiceDividerItemDecoration(this, 8, 2, true));
        mAdapter = new PayResultAdapter(this, mList);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滚动时重新分配span，防止瀑布流item错位
                layoutManager.invalidateSpanAssignments();
            }
        });
        mRecycler.setAdapter(mAdapter);
        // The header is inflated against llLayout only for layout parameters and is added to the
        // adapter rather than to llLayout.
        mHeader = LayoutInflater.from(this).inflate(R.layout.header_pay_result, llLayout, false);
        mAdapter.addHeaderView(mHeader);
        mRecycler.setAdapter(mAdapter);

        ivResult = mHeader.findViewById(R.id.iv_pay_type);
        tvResult = mHeader.findViewById(R.id.tv_pay_type);
        tvResultPrice = mHeader.findViewById(R.id.tv_result_price);
        sbWhite = mHeader.findViewById(R.id.sb_white);
        sbRed = mHeader.findViewById(R.id.sb_red);

        // The header's text and icon are chosen once, from mErrCode as it stands when initView
        // runs.
        if (mErrCode == 0) {
            tvResult.setText("支付成功");
            Glide.with(this).load(R.mipmap.ic_closed_success).into(ivResult);
        } else {
            tvResult.setText("支付失败");
            Glide.with(this).load(R.mipmap.ic_closed_fail).into(ivResult);
        }
        // Opens the buyer order page for mOrderNo, as set by the extra or the sticky event, and
        // closes this screen.
        sbWhite.setOnClickListener(v -> {
            Intent intent = new Intent(WXPayEntryActivity.this, JsBridgeActivity.class);
            intent.putExtra("h5_url", WebConfig.getBuyerOrderDetail(WebConfig.USER_TYPE_BUYER, mOrderNo));
            startActivity(intent);
            finish();
        });
        // Returns to the main screen with the return-home flag but leaves this activity running.
        sbRed.setOnClickListener(v -> {
            Intent intent = new Intent(WXPayEntryActivity.this, MainActivity.class);
            intent.putExtra("key_return_home", "value_return_home");
            startActivity(intent);
        });
    }

    /**
     * Sticky, so an event posted before this activity existed is still delivered when register is
     * called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(OrderResultOpEvent event) {
        // When the screen was opened from orderSettle, the order number from the intent extra is
        // kept and the event's is ignored.
        if (TextUtils.isEmpty(mFrom) || !"orderSettle".equals(mFrom)) {
            mOrderNo = event.getOrderNo();
        }
    }

    /**
     * 猜你喜欢
     */
    private void getRecGoods() {
        HashMap<String, String> params = new HashMap<>();
        // Always asks for page 1, so only the first page of recommendations is shown.
        params.put("activityId", "100004");
        params.put("pageNo", String.valueOf(1));

        RequestManager
                .getInstance(BaseApplication.getInstance())
                .requestAsyn("activity/products", 0, params, new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {
                        if (result != null) {
                            ActivityProductsBean bean = JSON.parseObject(result.toString(), ActivityProductsBean.class);
                            // The list is replaced only when the response parses, reports code 0
                            // and carries a non-null data list; otherwise the grid keeps whatever
                            // it showed before.
                            if (bean != null && bean.code == 0) {
                                if (bean.data.data != null) {
                                    mList.clear();
                                    mList.addAll(bean.data.data);
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus stops delivering OrderResultOpEvent
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
