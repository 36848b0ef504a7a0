/*
 * Lets the user pick a red packet from a paged list in a dialog. convertView wires the adapter and
 * refresh callbacks, then requests page 1. Pull-to-refresh and load-more both go through
 * getRedPacketList and share mPageNo as the next page number. Tapping a row forwards that row's
 * red packet id to the listener registered with setOnSelectRedPacketListener, and the dialog stays
 * open.
 */
package com.garsarix.live.ui.dialog;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.base.BaseApplication;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.live.model.entity.LiveRedPacketList;
import com.garsarix.live.ui.adapter.LiveRedPacketListAdapter;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择红包弹窗
 */
public class LiveRedPacketListDialog extends BaseAwesomeDialog {
    private ImageView ivClose;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycler;

    /**
     * Next page to request. It is post-incremented on each request, so it reads 2 right after page
     * 1 is asked for, and the success callback relies on that.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;
    private LiveRedPacketListAdapter mAdapter;
    private List<LiveRedPacketList.Data.Children> mList = new ArrayList<>();

    /**
     * Optional; a tap with no listener set does nothing.
     */
    private OnSelectRedPacketListener mListener;

    public static LiveRedPacketListDialog newInstance() {
        Bundle bundle = new Bundle();
        LiveRedPacketListDialog dialog = new LiveRedPacketListDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_live_red_packet_list;
    }

    /**
     * Returns the dialog so callers can chain further setup calls.
     */
    public BaseAwesomeDialog setOnSelectRedPacketListener(OnSelectRedPacketListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        ivClose = (ImageView) holder.getView(R.id.iv_close);
        refreshLayout = (SmartRefreshLayout) holder.getView(R.id.refresh_layout);
        recycler = (RecyclerView) holder.getView(R.id.recycler);

        ivClose.setOnClickListener(v -> dismiss());
        initRecycler();
        // Requests page 1 and leaves mPageNo at 2, which makes the first response clear the list
        // and finish the refresh.
        getRedPacketList(mPageNo++, mPageSize);
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LiveRedPacketListAdapter(getActivity(), mList);
        recycler.setAdapter(mAdapter);
        //点击事件
        mAdapter.setOnRedPacketItemClickListener((position, redPacketId) -> {
            // Only the id is passed on; choosing a packet does not dismiss this dialog.
            if (mListener != null) {
                mListener.onSelectRedPacket(redPacketId);
            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Sets the counter to 2 before page 1 is requested, matching the first-page check in
            // the success callback.
            mPageNo = 1;
            mPageNo++;
            getRedPacketList(1, mPageSize);
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getRedPacketList(mPageNo++, mPageSize));
    }

    //获取红包列表
    private void getRedPacketList(int pageNo, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        // The list request always sends type 2 together with the page parameters.
        map.put("type", "2");
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("red/packet/merchant/list", 0, map, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                LiveRedPacketList list = new Gson().fromJson(result.toString(), LiveRedPacketList.class);
                if (list != null) {
                    if (list.code.longValue() == 0L) {
                        if (list.data != null && list.data.data != null) {
                            // mPageNo is 2 only after page 1 was requested, so a refresh replaces
                            // the rows and any other page appends to them.
                            if (mPageNo == 2) {
                                mList.clear();
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            mList.addAll(list.data.data);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Undoes the increment only if no newer request has moved the counter. For
                        // example, a failed page 3 resets mPageNo from 4 back to 3 so the next
                        // load-more asks for page 3 again.
                        if (pageNo > 1 && mPageNo == pageNo + 1) {
                            mPageNo = pageNo;
                        }
                        // Both spinners are stopped because the failed call may have come from a
                        // refresh or from a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtils.showShort(errorMsg);
                if (pageNo > 1 && mPageNo == pageNo + 1) {
                    mPageNo = pageNo;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Implemented by the caller to receive the chosen red packet id.
     */
    public interface OnSelectRedPacketListener{
        void onSelectRedPacket(String redPacketId);
    }
}
