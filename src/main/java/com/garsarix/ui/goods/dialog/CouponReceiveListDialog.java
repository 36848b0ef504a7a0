/*
 * Shows a paged list of coupons in a dialog and lets the user claim them one at a time.
 * convertView reads the product, merchant and activity ids from the arguments, asks for page 1,
 * then wires the list and the refresh layout. Pull-to-refresh and load-more both go through
 * getCouponList, whose success handler either replaces or extends mList and ends the matching
 * animation. mCurrentPage is shared between the two listeners and that handler. Claiming a coupon
 * posts its id and, on success, marks the matching rows as taken in the same list the adapter
 * draws.
 */
package com.garsarix.ui.goods.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.base.BaseApplication;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.model.CommonBean;
import com.garsarix.model.ShopCouponsBean;
import com.garsarix.ui.goods.adapter.CouponReceiveAdapter;
import com.garsarix.utils.ParseUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponReceiveListDialog extends BaseAwesomeDialog {
    /**
     * The adapter is given this very list, so it is only ever cleared and extended in place and
     * never reassigned, or the adapter would keep showing stale rows.
     */
    private List<ShopCouponsBean.Data.DataDTO> mList = new ArrayList<>();
    private ImageView ivClose;
    private SmartRefreshLayout mRefresh;
    private RecyclerView mRecycler;
    private CouponReceiveAdapter mAdapter;
    /**
     * Holds the next page to ask for, not the page on screen. It reads 2 once page 1 has been
     * requested, and a load-more moves it on only once its page has arrived.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize on every request, so each page asks for 20 coupons.
     */
    private int mPageSize = 20;
    /**
     * The three ids may be null or empty. getCouponList leaves such ids out of the query rather
     * than sending blanks.
     */
    private String mProductId;
    private String mMerchantId;
    private String mActivityId;

    /**
     * Stores the ids under the keys that convertView reads back. Any of them may be null.
     */
    public static CouponReceiveListDialog newInstance(String mProductId,String mMerchantId,String mActivityId) {
        Bundle args = new Bundle();
        args.putString("productId",mProductId);
        args.putString("merchantId",mMerchantId);
        args.putString("activityId",mActivityId);
        CouponReceiveListDialog fragment = new CouponReceiveListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        ivClose = holder.getView(R.id.iv_close);
        mRefresh = holder.getView(R.id.refresh_layout);
        mRecycler = holder.getView(R.id.recycler_coupon);
        ivClose.setOnClickListener((v)->{
            dismiss();
        });

        // Read before the first request, since getCouponList builds its query from these fields.
        mProductId = getArguments().getString("productId");
        mMerchantId = getArguments().getString("merchantId");
        mActivityId = getArguments().getString("activityId");


        // Asks for page 1 and leaves the counter at 2. The response handler reads page 1 as a
        // first page, so it clears the list before adding.
        getCouponList(mCurrentPage++,mPageSize);
        initRecycler();
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mList is passed by reference, so later clear, addAll and takeState changes show up after
        // a notify call.
        mAdapter = new CouponReceiveAdapter(getActivity(),mList);
        mRecycler.setAdapter(mAdapter);
        // The adapter reports the tapped row and its coupon id. takeCoupon finds the row again by
        // id.
        mAdapter.setOnClickTakeStateListener((position, couponId) -> {
            takeCoupon(position,couponId);
        });

        // The counter is set to 2, not 1, as it holds the next page. Page 1 is passed directly, so
        // the response counts as a first page: the list is replaced and finishRefresh is called,
        // and the next load-more asks for page 2.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            mCurrentPage = 1;
            mCurrentPage++;
            getCouponList(1,mPageSize);
        });
        // The counter moves on only when the page arrives, so a failed page is asked for again.
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getCouponList(mCurrentPage,mPageSize);
        });
    }

    /**
     * pageNo doubles as the first-page test in the handler, so any request for page 1 replaces the
     * list.
     */
    private void getCouponList(int pageNo,int pageSize) {
        HashMap<String , String > map = new HashMap<>();
        if (!TextUtils.isEmpty(mProductId)){
            map.put("productId",mProductId);
        }
        if (!TextUtils.isEmpty(mMerchantId)){
            map.put("merchantId",mMerchantId);
        }
        if (!TextUtils.isEmpty(mActivityId)){
            map.put("activityId",mActivityId);
        }
        // Page values go into the string map as text, so page 2 is sent as "2".
        map.put("pageNo",pageNo+"");
        map.put("pageSize",pageSize+"");
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("shop/coupon/coupons", 0, map,
                new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {
                        // The result is parsed through its toString form into ShopCouponsBean.
                        ShopCouponsBean bean = new Gson().fromJson(result.toString(),ShopCouponsBean.class);
                        if (bean != null){
                            if (bean.code == 0){
                                if (bean.data != null && bean.data.data != null){
                                    // page 1 is the first page, whichever request asked for it
                                    if (pageNo == 1){
                                        mList.clear();
                                        mRefresh.finishRefresh();
                                    }else {
                                        // Only a later page moves the counter, to one past the
                                        // page received. If page 3 arrives, the next load-more
                                        // asks for 4.
                                        mCurrentPage = pageNo + 1;
                                        mRefresh.finishLoadMore();
                                    }
                                    mList.addAll(bean.data.data);
                                    mAdapter.notifyDataSetChanged();
                                }else {
                                    mRefresh.finishRefresh();
                                    mRefresh.finishLoadMore();
                                }
                            }else {
                                mRefresh.finishRefresh();
                                mRefresh.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }


    /**
     * Posts a claim for one coupon. The UI changes only after the server answers with code 0.
     */
    private void takeCoupon(int position, String couponId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("requestId", System.currentTimeMillis() + ParseUtils.getRandom(100) + "");//请求流水号
        params.put("couponId", couponId);
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("coupon/take", 1, params,
                 new RequestManager.ReqCallBack<Object>() {
                     @Override
                     public void onReqSuccess(Object result) {
                         CommonBean data = new Gson().fromJson(result.toString(),CommonBean.class);
                         if (data != null){
                             if (data.code == 0){
                                 ToastUtils.showShort("领取成功");
                                 if (mList != null){
                                     // Matches by uuid, not by the tapped position, and checks
                                     // every row, so each row holding this coupon is updated even
                                     // if the list changed after the tap.
                                     for (int i = 0;i<mList.size();i++){
                                         if (couponId.equals(mList.get(i).uuid)){
                                             // Sets takeState to 1 on the row holding this
                                             // coupon, and redraws only that row.
                                             mList.get(i).takeState = 1;
                                             mAdapter.notifyItemChanged(i);
                                         }
                                     }
                                 }
                             }else {
                                 ToastUtils.showShort(data.message);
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
    public int intLayoutId() {
        return R.layout.dialog_coupon_receive_list;
    }
}
