/*
 * Shows the auction records of one product as a paged list with pull-to-refresh and load-more.
 * convertView reads the product id from the arguments, requests the first page and builds the
 * list; the two refresh listeners then request further pages. Every request posts increments
 * mCurrentPage, and the response handler treats a value of 2 as "first page answered": it clears
 * mList and sets the title count. A failed request puts mCurrentPage back to the page it asked
 * for. mList is the same list instance the adapter shows, so adding to it and calling
 * notifyDataSetChanged is how rows appear.
 */
package com.garsarix.ui.goods.dialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garsarix.R;
import com.garsarix.base.BaseApplication;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.model.AuctionAllBean;
import com.garsarix.ui.goods.adapter.AuctionRecordAdapter;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc   : 拍卖记录
 * </pre>
 */
public class AuctionRecordDialog extends BaseAwesomeDialog {
    private TextView tvTitle;
    private RecyclerView mRecycler;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Shared with AuctionRecordAdapter by reference; it is cleared only when a first-page response
     * arrives and otherwise only grows.
     */
    private List<AuctionAllBean.Data.DataDTO> mList = new ArrayList<>();
    private AuctionRecordAdapter mAdapter;
    private String mUuid;

    /**
     * Holds the next page to request, not the page on screen. Every request uses mCurrentPage++,
     * so this value stays one ahead of the page sent; a failed request puts it back.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 20;//每次 请求 多少条

    /**
     * The id is stored under "uuid", the key convertView reads back as the productId sent with
     * each request.
     */
    public static AuctionRecordDialog newInstance(String id) {
        final Bundle args = new Bundle();
        args.putString("uuid", id);

        AuctionRecordDialog dialog = new AuctionRecordDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        mUuid = getArguments().getString("uuid");
        holder.getView(R.id.iv_close).setOnClickListener(view -> dismiss());
        holder.getView(R.id.sb_confirm).setOnClickListener(view -> dismiss());
        tvTitle = holder.getView(R.id.tv_auction_record);
        mRecycler = holder.getView(R.id.recycler_record);
        mRefreshLayout = holder.getView(R.id.refresh_layout);

        // Post-increment sends page 1 and leaves mCurrentPage at 2. initRecycler must have run
        // before the response is handled, because the success callback writes to mAdapter.
        getAuctionRecords(mUuid, mCurrentPage++, mPageSize);

        initRecycler();
    }

    /**
     * 初始化Recycler
     */
    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AuctionRecordAdapter(getActivity(), mList);
        mRecycler.setAdapter(mAdapter);
        refreshAndLoad();
    }

    /**
     * 设置下拉刷新和加载更多
     */
    private void refreshAndLoad() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // Resetting to 1 lets the next line send page 1 and leave 2, so the success handler
            // clears the old rows instead of appending.
            mCurrentPage = 1;
            getAuctionRecords(mUuid, mCurrentPage++, mPageSize);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // Sends the current next page, for example 3, and moves mCurrentPage on to 4.
            getAuctionRecords(mUuid, mCurrentPage++, mPageSize);
        });
    }

    /**
     * 拍卖记录
     */
    private void getAuctionRecords(String productId, int pageNo, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf turns a null id into the text "null" rather than throwing.
        map.put("productId", String.valueOf(productId));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("auction/records", 0, map, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                //关闭刷新和加载
                if (mCurrentPage == 2) {
                    // A first-page response replaces the list instead of adding to it, so a
                    // refresh does not duplicate rows.
                    mList.clear();
                    //第一页的话 关闭刷新
                    mRefreshLayout.finishRefresh();
                } else {
                    //不是第一页 关闭加载更多
                    mRefreshLayout.finishLoadMore();
                }

                AuctionAllBean auction = JSON.parseObject(result.toString(), AuctionAllBean.class);
                if (auction != null) {
                    // Rows are added only when the server code is 0 and both data levels are
                    // present; anything else shows the server's message.
                    if (auction.code == 0 && auction.data != null && auction.data.data != null) {
                        if (mCurrentPage == 2) {
                            //第一页的话需要设置记录总数
                            tvTitle.setText("竞拍记录(" + auction.data.total + ")");
                        }

                        //将返回的集合加入到总的集合中
                        mList.addAll(auction.data.data);
                        //通知更新
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(auction.message);
                    }
                } else {
                    ToastUtils.showShort("网络出错");
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtils.showShort(errorMsg);
                // Puts the counter back to the page that failed. For example, a failed request for
                // page 3 leaves mCurrentPage at 3, so the next load-more asks for page 3 again.
                mCurrentPage = pageNo;

                // Both finish calls run because the callback does not record whether it was a
                // refresh or a load-more.
                if (mRefreshLayout != null) {
                    //关闭刷新加载更多
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_auction_record;
    }
}
