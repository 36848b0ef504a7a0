/*
 * Runs the checkout screen for buying a single product, from the product details passed in the
 * launch intent to creating the order and handing off to payment. Each preview request to the view
 * model produces a PreviewOrderBean, and setData copies its prices, SKU text and discounts into
 * both the views and several fields. Those fields then feed the coupon and red packet dialogs and
 * the order request. Coupon, red packet and address choices each trigger a new preview or an
 * address list reload, whose observers refresh the screen. Creating the order opens a web payment
 * page, and a balance payment result or a WXPayResultEvent on EventBus closes this screen.
 */
package com.garsarix.ui.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityOrderSettleOnePieceBinding;
import com.garsarix.eventbus.WXPayResultEvent;
import com.garsarix.model.AddressBean;
import com.garsarix.model.PreviewOrderBean;
import com.garsarix.ui.goods.dialog.CouponListDialog;
import com.garsarix.ui.goods.dialog.RedPacketRuleDialog;
import com.garsarix.ui.goods.dialog.RedPacketSelectDialog;
import com.garsarix.ui.goods.viewmodel.GoodsViewModelFactory;
import com.garsarix.ui.goods.viewmodel.OrderSettleOpViewModel;
import com.garsarix.ui.mine.activity.AddressActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.view.OnClickFastListener;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.MessageEvent;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.paypwd.PayPswDialog;
import com.garsarix.wxapi.WXPayEntryActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The data binding and OrderSettleOpViewModel supplied through the generic parameters are used by
 * every handler, so initViewModel must return the instance that the observers in
 * initViewObservable subscribe to.
 */
public class OrderSettleOnePieceActivity extends BaseActivity<ActivityOrderSettleOnePieceBinding, OrderSettleOpViewModel> {

    private PayPswDialog mPayDialog;
    private String mPayPrice;
    /**
     * Holds the payAmount from the most recent preview; createOrderFinish builds the payment page
     * URL from it.
     */
    private long mPayAmount;
    /**
     * Starts as the launch price, then setData replaces it with the activity price or the product
     * price from each preview; the buy button posts it in a MessageEvent and sends it to
     * createOrder.
     */
    private long mPrice;
    private String mGoodsName;
    private String mStoreName;
    private String mProductId;
    private long mFrightPrice;
    /**
     * Overwritten in initData by the launch extra; every preview and order call parses it with
     * Integer.valueOf, so it must hold a decimal integer string.
     */
    private String mCount = "1";
    private String mIcon;
    private String mUserId;
    private long mAvailableAmount;
    /**
     * Request code for the address picker; onActivityResult accepts only results that come back
     * with this code.
     */
    private static final int REQUEST_CODE = 103;
    private static final int CHOICE_RESULT_CODE = 130;
    private static final int ADD_RESULT_CODE = 131;
    private List<AddressBean.Data> mAddressList = new ArrayList<>();
    private String mAddress;
    private String mNote = "";
    private String mAddressNo;
    /**
     * Set from the preview's totalAmount and passed to CouponListDialog so the coupon list can be
     * judged against the order amount.
     */
    private long mProductAmount;
    private PreviewOrderBean mPreviewBean;
    private String mActivityId;
    private long mActivityPrice = 0;
    /**
     * Starts as "0" so that the first preview with no discounts shows the "no coupon available"
     * label; setData clears it to "" in that case, so later empty previews show the "not using a
     * coupon" label instead.
     */
    private String mCouponId = "0";
    private Long mRedPacketAmount = 0L;
    /**
     * Red packet balance from the latest preview; together with mRedPacketAmount and
     * mIsUseRedPacket it is passed to RedPacketSelectDialog.
     */
    private Long mUserRedPacketAmount = 0L;
    /**
     * Red packet amount the user picked, or the one the preview applied; it is sent with each
     * later preview and with createOrder, and setData resets it to 0 when no red packet discount
     * is present.
     */
    private Long mSelectRedAmount = 0L;
    private int mIsUseRedPacket = 0;
    private String mMerchantId;
    /**
     * Launch flag; when it is 1, the first preview's default address fills the address block, then
     * the flag drops to 0.
     */
    private int mIsOpenActivity = 0;
    private String mSkuCode;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_settle_one_piece;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public OrderSettleOpViewModel initViewModel() {
        return ViewModelProviders.of(this, GoodsViewModelFactory.getInstance(getApplication())).get(OrderSettleOpViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs after each preview request completes, including the ones that coupon or red packet
        // changes trigger.
        viewModel.change.previewFinish.observe(this, o -> {
            mPreviewBean = viewModel.previewBean.get();
            if (mPreviewBean != null) {
                setData();
                //用户地址
                if (mIsOpenActivity == 1) {
                    // Cleared before the address is applied so that later previews cannot
                    // overwrite an address the user picked from AddressActivity.
                    mIsOpenActivity = 0;
                    if (mPreviewBean.address != null) {
                        mAddressNo = mPreviewBean.address.addressNo;
                        // The full address is the province, city, district and detail strings
                        // joined with no separator; the same form is built in addressFinish.
                        mAddress = mPreviewBean.address.province + mPreviewBean.address.city + mPreviewBean.address.district + mPreviewBean.address.detailAddress;
                        binding.rlUserAddress.setVisibility(View.VISIBLE);
                        binding.tvAddAddress.setVisibility(View.GONE);
                        binding.tvUserName.setText(mPreviewBean.address.name);
                        binding.tvUserPhone.setText(mPreviewBean.address.mobile);
                        binding.tvUserAddress.setText(mAddress);
                    } else {
                        binding.tvAddAddress.setVisibility(View.VISIBLE);
                        binding.rlUserAddress.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Reloads the address list after AddressActivity returns and shows the entry whose
        // addressNo matches the one stored in onActivityResult; if no entry matches, the address
        // views stay unchanged.
        viewModel.change.addressFinish.observe(this, o -> {
            mAddressList.clear();
            mAddressList.addAll(viewModel.addressBean.get());
            for (int i = 0; i < mAddressList.size(); i++) {
                if (mAddressList.get(i).addressNo.equals(mAddressNo)) {
                    mAddressNo = mAddressList.get(i).addressNo;
                    mAddress = mAddressList.get(i).province + mAddressList.get(i).city + mAddressList.get(i).district + mAddressList.get(i).detailAddress;
                    binding.rlUserAddress.setVisibility(View.VISIBLE);
                    binding.tvAddAddress.setVisibility(View.GONE);
                    binding.tvUserName.setText(mAddressList.get(i).name);
                    binding.tvUserPhone.setText(mAddressList.get(i).mobile);
                    binding.tvUserAddress.setText(mAddress);
                }
            }
        });
        viewModel.change.wechatFinish.observe(this, o -> {
            viewModel.wechatBean.get();
        });
        // Stores the available balance from the user capital request; after a successful balance
        // payment, balanceFinish issues that request again.
        viewModel.change.userCapitalFinish.observe(this, o -> {
            mAvailableAmount = viewModel.userCapitalInfo.get().availableAmount;
        });
        // A response code of 0 means the request went through, and payStatus then tells success
        // (1) from failure; any other code clears the entered password so the user can try again,
        // and shows the server message.
        viewModel.change.balanceFinish.observe(this, o -> {
            if (viewModel.balanceBean != null && viewModel.balanceBean.get() != null) {
                if (viewModel.balanceBean.get().code == 0) {
                    String orderNo = viewModel.balanceBean.get().data.orderNo;
                    int payStatus = viewModel.balanceBean.get().data.payStatus;
                    if (mPayDialog != null) {
                        mPayDialog.dismiss();
                    }
                    if (payStatus == 1) { //支付成功
                        viewModel.getUserCapitalInfo();
                        // On success, the order number goes to WXPayEntryActivity with key_from
                        // set to orderSettle, and this screen finishes so that back navigation
                        // does not return to checkout.
                        Intent intent = new Intent(this, WXPayEntryActivity.class);
                        intent.putExtra("key_from", "orderSettle");
                        intent.putExtra("key_create_op_order_no", orderNo);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                } else {
                    if (mPayDialog != null) {
                        mPayDialog.clearPassword();
                    }
                    ToastUtils.showShort(viewModel.balanceBean.get().message);
                }
            }

        });
        // A response code of 0 opens the web payment page, whose URL is built from the created
        // order data and the last previewed pay amount; otherwise the server message is shown and
        // the screen stays open.
        viewModel.change.createOrderFinish.observe(this, o -> {
            if (viewModel.createOrderBean.get() != null) {
                if (viewModel.createOrderBean.get().code == 0) {
                    //唤起支付
                    Intent intent = new Intent(this, JsBridgeActivity.class);
                    intent.putExtra("key_create_order", viewModel.createOrderBean.get().data);
                    intent.putExtra("h5_url", WebConfig.createOrder(viewModel.createOrderBean.get().data, mPayAmount));
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShort(viewModel.createOrderBean.get().message);
                }
            }
        });
        // Shows the red packet usage rules only when the config response has data, and the dialog
        // cannot be dismissed by tapping outside it.
        viewModel.change.redPacketConfigFinish.observe(this, o -> {
            if (viewModel.redPacketConfigBean.get().data != null) {
                RedPacketRuleDialog.newInstance(viewModel.redPacketConfigBean.get().data.useRule)
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());
            }
        });
    }

    @Subscribe
    @Override
    public void initData() {
        super.initData();
        // Registration is needed for onMessageEvent to receive WXPayResultEvent; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        ActivityCollector.addActivity(this);
        // Every later call reads the launch extras and the user id stored in preferences, so these
        // assignments must come before the first preview request.
        mUserId = SPUtils.getInstance().getString("user_id");
        mProductId = getIntent().getStringExtra("add_cart_id");
        mGoodsName = getIntent().getStringExtra("add_cart_name");
        mStoreName = getIntent().getStringExtra("add_cart_store");
        mPrice = getIntent().getLongExtra("add_cart_price", 0);
        mFrightPrice = getIntent().getLongExtra("add_cart_fright", 0);
        mIcon = getIntent().getStringExtra("add_cart_pic");
        mCount = getIntent().getStringExtra("add_cart_count");
        mActivityId = getIntent().getStringExtra("key_activity_id");
        mActivityPrice = getIntent().getLongExtra("key_activity_price", 0); //活动价格
        mMerchantId = getIntent().getStringExtra("key_merchant_id");
        mIsOpenActivity = getIntent().getIntExtra("key_open_activity", 0);
        mSkuCode = getIntent().getStringExtra("key_sku_code");
        findViewById(R.id.iv_back).setOnClickListener(s -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("订单结算");
        // The first preview passes the "0" coupon sentinel and a null red packet amount, so the
        // server picks the default discounts.
        viewModel.getPreviewOrder(mProductId, Integer.valueOf(mCount), mActivityId, mCouponId, null, mSkuCode);
        initView();
        setAddress(); //选择地址
        binding.sbBuy.setOnClickListener(v -> {
            // The order is only created when ClickUtil.isFastClick() returns true, and only once
            // an address number is set.
            if (ClickUtil.isFastClick()) {
                if (TextUtils.isEmpty(mAddressNo)) {
                    ToastUtils.showShort("请设置收货地址");
                } else {
                    EventBus.getDefault().post(new MessageEvent(String.valueOf(mPrice)));
                    // The note is trimmed, and the channel comes from preferences at tap time; the
                    // coupon and red packet values are the ones the latest preview left in the
                    // fields.
                    mNote = binding.edtNote.getText().toString().trim();
                    String mChannel = SPUtils.getInstance().getString("X-CHANNEL");
                    viewModel.createOrder(mUserId, mChannel, mActivityId, mCouponId, mNote, mAddressNo, mProductId, mPrice, Integer.valueOf(mCount), mSelectRedAmount, mSkuCode);
                }
            }
        });
    }

    public void initView() {
        // Click handlers built on OnClickFastListener; each dialog choice leads to a new preview
        // request, and its result is redrawn in previewFinish.
        binding.ivQuestionRed.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View v) {
                viewModel.getRedPacketConfig();
            }
        });
        binding.rlCoupon.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View v) {
                CouponListDialog.newInstance(mMerchantId, mProductId, mActivityId, mProductAmount, mCouponId).setOnSelectCouponListener(new CouponListDialog.OnSelectCouponListener() {
                    //不使用优惠券
                    @Override
                    public void onNotSelectCoupon() {
                        // The "" coupon id asks for a preview without a coupon; because it is no
                        // longer "0", an empty discount list then shows the "not using a coupon"
                        // label.
                        mCouponId = "";
                        viewModel.getPreviewOrder(mProductId, Integer.valueOf(mCount), mActivityId, "", mSelectRedAmount, mSkuCode);
                    }

                    //选择的优惠券
                    @Override
                    public void onSelectCoupon(String couponId) {
                        mCouponId = couponId;
                        viewModel.getPreviewOrder(mProductId, Integer.valueOf(mCount), mActivityId, couponId, mSelectRedAmount, mSkuCode);
                    }
                })
                        .setOutCancel(false)
                        .setShowBottom(true)
                        .show(getSupportFragmentManager());
            }
        });
        binding.rlRpLayout.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View v) {
                RedPacketSelectDialog.newInstance(mUserRedPacketAmount, mRedPacketAmount, mIsUseRedPacket)
                        .setOnSelectRedPacketListener(new RedPacketSelectDialog.OnSelectRedPacketListener() {
                            @Override
                            public void onSelectRedPacket(long price) {
                                // The picked amount is stored before the preview so that later
                                // coupon changes and createOrder send the same red packet amount.
                                mSelectRedAmount = price;
                                viewModel.getPreviewOrder(mProductId, Integer.valueOf(mCount), mActivityId, mCouponId, price, mSkuCode);
                            }
                        })
                        .setOutCancel(true)
                        .setShowBottom(true)
                        .show(getSupportFragmentManager());
            }
        });
    }

    /**
     * Copies the latest preview into the views and into the fields that the dialogs and the order
     * use; it assumes mPreviewBean is not null, which previewFinish checks before calling it.
     */
    private void setData() {
        if (mPreviewBean.productInfo != null) {
            //产品
            binding.tvStoreName.setText(mPreviewBean.merchantName);
            binding.tvGoodsName.setText(mPreviewBean.productInfo.name);
            Glide.with(this).load(mPreviewBean.productInfo.icon).into(binding.sivGoods);
            // When actInfo is present but its actPrice is null, mPrice keeps its previous value
            // instead of falling back to the product price.
            if (mPreviewBean.productInfo.actInfo != null) {
                if (mPreviewBean.productInfo.actInfo.actPrice != null) {
                    mPrice = mPreviewBean.productInfo.actInfo.actPrice;
                }
            } else {
                mPrice = mPreviewBean.productInfo.price;
            }
            binding.tvPiece.setText("￥" + StringUtils.getPriceLongFormatString(mPrice));
            binding.tvCount.setText("x" + mPreviewBean.productQuantity);

            //运费
            if (mPreviewBean.freightAmount == 0) {
                binding.tvFreight.setText("包邮免运费");
            } else {
                binding.tvFreight.setText("￥" + StringUtils.getPriceLongFormatString(mPreviewBean.freightAmount));
            }

            //价格
            mProductAmount = mPreviewBean.totalAmount;
            // totalAmount goes to the coupon dialog, while payAmount is both the amount displayed
            // and the one later sent to the payment page.
            binding.tvAmount.setText(getString(R.string.product_count, mPreviewBean.productQuantity));
            binding.tvTotalPrice.setText("￥" + StringUtils.getPriceLongFormatString(mPreviewBean.productAmount));
            binding.tvFreightDiscount.setText("￥" + StringUtils.getPriceLongFormatString(mPreviewBean.freightAmount));
            binding.tvSubtotal.setText("￥" + StringUtils.getPriceLongFormatString(mPreviewBean.payAmount));
            binding.tvBottomTotalPrice.setText("￥" + StringUtils.getPriceLongFormatString(mPreviewBean.payAmount));
            mPayAmount = mPreviewBean.payAmount;
            //sku信息
            if (mPreviewBean.skuAttributes == null || mPreviewBean.skuAttributes.size() == 0) {
                binding.tvSku.setVisibility(View.GONE);
            } else {
                binding.tvSku.setVisibility(View.VISIBLE);
                String skuStr = "";
                for (int i = 0; i < mPreviewBean.skuAttributes.size(); i++) {
                    if (i == mPreviewBean.skuAttributes.size() - 1) {
                        skuStr += mPreviewBean.skuAttributes.get(i).value;
                    } else {
                        skuStr += mPreviewBean.skuAttributes.get(i).value + "; ";
                    }
                }
                binding.tvSku.setText(skuStr);
            }
        }

        //可用的最大红包额度
        mUserRedPacketAmount = mPreviewBean.userRedPacketAmount;
        mRedPacketAmount = mPreviewBean.maxRedPacketAmount;
        //优惠或红包
        if (mPreviewBean.discountList == null || mPreviewBean.discountList.size() == 0) {
            //优惠券
            binding.tvDiscount.setTextColor(getResources().getColor(R.color.textColorVice));
            binding.tvCouponType.setVisibility(View.INVISIBLE);
            if ("0".equals(mCouponId)) {
                binding.tvDiscount.setText("暂无可用优惠券");
            } else {
                binding.tvDiscount.setText("不使用优惠券");
            }
            mCouponId = "";
            //红包
            binding.tvRedDiscount.setTextColor(getResources().getColor(R.color.textColorVice));
            binding.tvRedDiscount.setText("￥0");
            mIsUseRedPacket = 0;
            mSelectRedAmount = 0L;
        } else {
            // objType 3 is handled as a red packet and objType 2 as a coupon; entries of any other
            // type change nothing here.
            for (int i = 0; i < mPreviewBean.discountList.size(); i++) {
                if (mPreviewBean.discountList.get(i).objType == 3) {
                    mIsUseRedPacket = 1;
                    //红包
                    binding.tvRedDiscount.setTextColor(getResources().getColor(R.color.textColorDarkRed));
                    binding.tvRedDiscount.setText("-￥" + StringUtils.getPriceLongFormatString(mPreviewBean.discountList.get(i).discountAmount));
                    mRedPacketAmount = mPreviewBean.discountList.get(i).discountAmount;
                    mSelectRedAmount = mPreviewBean.discountList.get(i).discountAmount;
                } else if (mPreviewBean.discountList.get(i).objType == 2) {
                    mCouponId = mPreviewBean.discountList.get(i).objId;
                    //优惠券
                    binding.tvCouponType.setVisibility(View.VISIBLE);
                    binding.tvCouponType.setText(mPreviewBean.discountList.get(i).objName);
                    binding.tvDiscount.setTextColor(getResources().getColor(R.color.textColorDarkRed));
                    binding.tvDiscount.setText("-￥" + StringUtils.getPriceLongFormatString(mPreviewBean.discountList.get(i).discountAmount));
                }
                // A one-entry list means only one kind of discount applies, so the other kind is
                // reset; for example, a single type-3 entry of 500 sets mSelectRedAmount to 500,
                // empties mCouponId and resets the coupon label.
                if (mPreviewBean.discountList.size() == 1) {
                    if (mPreviewBean.discountList.get(i).objType == 3) {
                        mCouponId = "";
                        //优惠券
                        binding.tvCouponType.setVisibility(View.INVISIBLE);
                        binding.tvDiscount.setTextColor(getResources().getColor(R.color.textColorVice));
                        binding.tvDiscount.setText("不使用优惠券");
                    } else if (mPreviewBean.discountList.get(i).objType == 2) {
                        //红包
                        binding.tvRedDiscount.setTextColor(getResources().getColor(R.color.textColorVice));
                        binding.tvRedDiscount.setText("￥0");
                        mIsUseRedPacket = 0;
                        mSelectRedAmount = 0L;
                    }
                }
            }
        }
    }

    /**
     * Opens AddressActivity for a result, marked with key_from from_op_order; the chosen or added
     * address comes back through onActivityResult.
     */
    private void setAddress() {
        binding.llSetAddress.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("key_from", "from_op_order");
            startActivityForResult(intent, REQUEST_CODE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 131 (address added) and 130 (address chosen) are handled the same way: the
        // returned addressNo is stored and the list is reloaded, and addressFinish then fills in
        // the address views.
        if (requestCode == REQUEST_CODE && resultCode == ADD_RESULT_CODE) {
            mAddressNo = data.getStringExtra("addressNo");
            viewModel.getAddressList();
        }
        if (requestCode == REQUEST_CODE && resultCode == CHOICE_RESULT_CODE) {
            mAddressNo = data.getStringExtra("addressNo");
            viewModel.getAddressList();
        }
    }

    /**
     * Closes checkout when a WeChat pay result is posted, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResultEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the user status each time the screen comes back to the foreground, including
        // after returning from AddressActivity.
        viewModel.getUserStatus();
    }
}
