/*
 * Lets the user pick a coupon for an order, or choose none, and reports the choice through
 * OnSelectCouponListener before closing. The order details come from the arguments. Two requests
 * to the same endpoint, with enableStatus 0 and 1, fill mUselessList and mUseList. The main list
 * shows the unusable coupons. Its header view holds the usable coupons in a second list, together
 * with the "do not use" checkbox and text. Every path that reports a choice also dismisses the
 * dialog, and a failed or empty response leaves the existing rows in place.
 */
package com.garsarix.ui.goods.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garsarix.R;
import com.garsarix.base.BaseApplication;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.model.CouponListBean;
import com.garsarix.ui.goods.adapter.CouponAdapter;
import com.garsarix.ui.goods.adapter.CouponUseAdapter;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc   : 订单支付 选择优惠券
 * </pre>
 */
public class CouponListDialog extends BaseAwesomeDialog {
    private ImageView ivClose;
    private LinearLayout layout;
    private TextView tvUseCoupon;//可使用的优惠券
    private TextView tvUselessCoupon;//不可使用的优惠券
    private RecyclerView recyclerCoupon;//不可使用优惠券的展示列表
    private RecyclerView recyclerUseCoupon;//可使用优惠券的展示列表
    private ShapeButton sbConfirm;//确认使用
    private TextView tvNotUse;//不使用 优惠券
    private CheckBox mCheckNot;//不使用优惠券
    private View mHeaderView;

    /**
     * Sent as enableStatus and used in the response handler to decide which list and label get
     * updated.
     */
    private static final int USE_COUPON = 1;//可用的
    private static final int USELESS_COUPON = 0;//不可用的

    /**
     * Never changes, so only the first page is requested and each list holds at most the first 100
     * entries the server returns.
     */
    private int mPageNo = 1;
    private int mPageSize = 100;

    private String mMerchantId;
    private String mProductId;
    private String mActivityId;
    private String mCouponId;//默认选中的优惠券ID
    private long mOrderAmount;//订单 总金额
    private long mFrightPrice;//商品的 运费
    private CouponAdapter mAdapter;
    private CouponUseAdapter mUseAdapter;

    /**
     * Each list is shared by reference with its adapter, so refilling it and calling
     * notifyDataSetChanged updates the screen.
     */
    private List<CouponListBean.Data.Children> mUselessList = new ArrayList<>(), mUseList = new ArrayList<>();//不可使用优惠券（优惠券不满足条件时）
    private OnSelectCouponListener mListener;

    /**
     * 选择优惠券回调
     */
    public interface OnSelectCouponListener {
        void onSelectCoupon(String serialNo);

        void onNotSelectCoupon();
    }

    /**
     * couponId may be null or empty; setHeaderView then starts with "do not use" checked.
     */
    public static CouponListDialog newInstance(String merchantId, String productId, String activityId, long orderAmount, String couponId) {
        final Bundle args = new Bundle();
        args.putString("merchantId", merchantId);
        args.putString("productId", productId);
        args.putString("activityId", activityId);
        args.putLong("orderAmount", orderAmount);
        args.putString("couponId", couponId);

        CouponListDialog dialog = new CouponListDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns this for chaining; with no listener set, a selection still dismisses the dialog but
     * reports nothing.
     */
    public BaseAwesomeDialog setOnSelectCouponListener(OnSelectCouponListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivClose = holder.getView(R.id.iv_close);
        layout = holder.getView(R.id.layout);
        recyclerCoupon = holder.getView(R.id.recycler_coupon);
        sbConfirm = holder.getView(R.id.sb_confirm);

        ivClose.setOnClickListener(view -> dismiss());

        mMerchantId = getArguments().getString("merchantId");
        mProductId = getArguments().getString("productId");
        mActivityId = getArguments().getString("activityId");
        // Defaults to 0 when the argument is missing.
        mOrderAmount = getArguments().getLong("orderAmount", 0);
        mCouponId = getArguments().getString("couponId");
        // Must run after the arguments are read, because setHeaderView passes mCouponId to
        // CouponUseAdapter and checks it for the default state.
        initRecycler();
    }

    private void initRecycler() {
        recyclerCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CouponAdapter(getActivity(), mUselessList);
        recyclerCoupon.setAdapter(mAdapter);

        //给列表添加头部
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_coupon, layout, false);
        // The header must be inflated and added before setHeaderView looks up its child views.
        mAdapter.addHeaderView(mHeaderView);
        //设置 可使用 优惠券列表
        setHeaderView(mHeaderView);

        // The two requests run independently and may answer in either order. Each branch of the
        // handler touches only its own list and label, so the order does not matter.
        getCouponList(USELESS_COUPON);
        getCouponList(USE_COUPON);
    }

    /**
     * 处理 可使用 优惠券
     */
    private void setHeaderView(View headerView) {
        mCheckNot = headerView.findViewById(R.id.cb_not_use);
        tvNotUse = headerView.findViewById(R.id.tv_not_use);
        tvUseCoupon = headerView.findViewById(R.id.tv_use_coupon);
        tvUselessCoupon = headerView.findViewById(R.id.tv_useless_coupon);
        recyclerUseCoupon = headerView.findViewById(R.id.recycler_user_coupon);
        recyclerUseCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));

        mUseAdapter = new CouponUseAdapter(getActivity(), mUseList, mCouponId);
        recyclerUseCoupon.setAdapter(mUseAdapter);

        if (TextUtils.isEmpty(mCouponId)) {
            // The checkbox is set before its listener is attached below, so this initial check
            // does not report "no coupon" or dismiss the dialog.
            mCheckNot.setChecked(true);
        }
        mCheckNot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking the box acts; unchecking it does nothing.
                if (isChecked) {
                    if (mListener != null) {
                        mListener.onNotSelectCoupon();
                    }
                    dismiss();
                }
            }
        });
        tvNotUse.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onNotSelectCoupon();
            }
            dismiss();
        });
        // The adapter passes back the id of the tapped coupon, which is forwarded as serialNo.
        mUseAdapter.setOnSelectCouponItemListener(couponId -> {
            if (mListener != null) {
                mListener.onSelectCoupon(couponId);
            }
            dismiss();
        });
    }

    /**
     * 获取优惠券
     */
    private void getCouponList(int enableStatus) {//up 1 可用的，0 不可用的
        // Raw map, so values keep their types: the amount, page values and status are put as
        // numbers, not strings.
        HashMap map = new HashMap<>();
        map.put("merchantId", mMerchantId);
        map.put("productId", mProductId);
        map.put("activityId", mActivityId);
        map.put("orderAmount", mOrderAmount);
        map.put("pageNo", mPageNo);
        map.put("pageSize", mPageSize);
        map.put("enableStatus", enableStatus);

        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("coupon/userSelectList",
                1, map, new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object response) {
                        // If the dialog is no longer attached, the response is dropped; the
                        // branches below need getActivity for resources.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response != null) {
                            CouponListBean CouponListBean = JSON.parseObject(response.toString(), CouponListBean.class);
                            if (CouponListBean.code == 0) {
                                if (CouponListBean.data != null) {
                                    if (enableStatus == USELESS_COUPON) {
                                        //不可用优惠券
                                        if (CouponListBean.data.data == null || CouponListBean.data.data.size() == 0 || CouponListBean.data.total == 0) {
                                            // An empty result only hides the label; mUselessList
                                            // keeps whatever it held before.
                                            tvUselessCoupon.setVisibility(View.GONE);
                                        } else {
                                            tvUselessCoupon.setVisibility(View.VISIBLE);
                                            // The total comes from the server, not from the size
                                            // of the returned list, so it can exceed the rows
                                            // shown.
                                            tvUselessCoupon.setText(getActivity().getResources().getString(R.string.coupon_useless_count, CouponListBean.data.total));
                                            //设置不可用的优惠券列表
                                            mUselessList.clear();
                                            // Clearing first makes a repeated response replace the
                                            // rows instead of adding to them.
                                            mUselessList.addAll(CouponListBean.data.data);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else if (enableStatus == USE_COUPON) {
                                        //可用优惠券
                                        if (CouponListBean.data.data == null || CouponListBean.data.data.size() == 0 || CouponListBean.data.total == 0) {
                                            // As with the unusable list, an empty result hides the
                                            // label and leaves mUseList unchanged.
                                            tvUseCoupon.setVisibility(View.GONE);
                                        } else {
                                            tvUseCoupon.setVisibility(View.VISIBLE);
                                            tvUseCoupon.setText(getActivity().getResources().getString(R.string.coupon_use_count, CouponListBean.data.total));
                                            //设置可用优惠券
                                            mUseList.clear();
                                            mUseList.addAll(CouponListBean.data.data);
                                            mUseAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                            } else {
                                // A nonzero code shows the server message and leaves both lists as
                                // they were.
                                ToastUtils.showShort(CouponListBean.message);
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // A failed request only shows a message; the dialog stays open with
                        // whatever rows it already had.
                        ToastUtils.showShort(errorMsg);
                    }
                });

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_coupon_list;
    }
}
