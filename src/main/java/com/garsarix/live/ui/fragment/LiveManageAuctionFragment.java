/*
 * Paged list of live auction products with pull-to-refresh, load-more, off-shelf, pin/unpin and
 * image preview, plus a button that opens LiveCreateGoodsDialog. Requests go through the
 * activity-scoped LiveManageAucViewModel, and results come back through its LiveData.
 * goodsListFinish merges a page into mList, which the adapter shows, offShelfFinish removes a row,
 * and topFlagFinish posts CloseDialogManageEvent. Every request post-increments mCurrentPage, so
 * the value seen in the observer tells a first page from a later one.
 */
package com.garsarix.live.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentLiveManageAuctionBinding;
import com.garsarix.eventbus.CloseDialogManageEvent;
import com.garsarix.live.ui.adapter.LiveAucListAdapter;
import com.garsarix.live.ui.dialog.LiveCreateGoodsDialog;
import com.garsarix.live.viewmodel.LiveManageAucViewModel;
import com.garsarix.live.viewmodel.LivePushModelFactory;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.ui.widget.pictureview.PreviewPicDialog;
import com.garsarix.utils.LogUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 管理 tab 的拍卖主页
 */
public class LiveManageAuctionFragment extends BaseFragment<FragmentLiveManageAuctionBinding, LiveManageAucViewModel> {
    private OnAuctionCloseListener mListener;
    private List<LiveGoodsListBean.DataDTO.Data> mList = new ArrayList<>();
    private LiveAucListAdapter mAdapter;
    /**
     * UUID of the last item of the latest non-null page, sent as the cursor on load-more. Refresh
     * and first load send an empty string instead.
     */
    private String mLastId = "";//记录最后一个UUID
    /**
     * Number of the next page to request. Each request passes the current value and then
     * increments it.
     */
    private int mCurrentPage = 1;
    private BaseAwesomeDialog mLiveCreateDialog;//直播创建商品弹框

    private boolean isLoad = false;//是否第一次加载

    public static LiveManageAuctionFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveManageAuctionFragment fragment = new LiveManageAuctionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnAuctionCloseListener(OnAuctionCloseListener listener) {
        this.mListener = listener;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_manage_auction;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LiveManageAucViewModel initViewModel() {
        //使用自定义的Factory
        LivePushModelFactory factory = LivePushModelFactory.getInstance(getActivity().getApplication());
        //使用ViewModelProvider获取ViewModel
        return ViewModelProviders.of(getActivity(), factory).get(LiveManageAucViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //观察拍卖列表商品获取成功通知
        viewModel.change.goodsListFinish.observe(this, unused -> {
            // A page-1 request leaves mCurrentPage at 2, so this branch handles refresh or first
            // load by replacing the list, and any other value appends. Example: first load sends 1
            // (now 2, replace), and load-more then sends 2 (now 3, append).
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            //保存 Id
            if (viewModel.mGoodsListBean.get() != null
                    && viewModel.mGoodsListBean.get().data != null
                    && viewModel.mGoodsListBean.get().data.data != null) {
                // Only the final index assigns mLastId, so an empty page leaves the previous
                // cursor unchanged.
                for (int i = 0; i < viewModel.mGoodsListBean.get().data.data.size(); i++) {
                    if (i == viewModel.mGoodsListBean.get().data.data.size() - 1) {
                        mLastId = viewModel.mGoodsListBean.get().data.data.get(i).uuid;
                    }
                }
                mList.addAll(viewModel.mGoodsListBean.get().data.data);
                //刷新
                LogUtils.i("直播间测试 mList：" + System.identityHashCode(mList));
                LogUtils.i("直播间测试 list.size() = " + mList.size());
                mAdapter.notifyDataSetChanged();
            }
            // An empty result hides the list and turns off both refresh and load-more, leaving
            // only the empty-state view.
            if (mList != null && mList.size() != 0) {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.mrlEmpty.hideAll(0, "");
            } else {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.refreshLayout.setEnableRefresh(false);
                binding.refreshLayout.setEnableLoadMore(false);
                binding.mrlEmpty.setEmptyButton(false, "");
                binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无直播商品");
            }
        });
        //观察下架商品成功通知
        viewModel.change.offShelfFinish.observe(getViewLifecycleOwner(), unused -> {
            // Removes the row at the position held by offShelfBean.
            if (viewModel.offShelfBean.get() != null) {
                //下架商品以后移除该商品
                mAdapter.removeData(viewModel.offShelfBean.get().position);
            }
        });
        //观察置顶与取消成功回调
        viewModel.change.topFlagFinish.observe(getViewLifecycleOwner(), unused -> {
            EventBus.getDefault().post(new CloseDialogManageEvent());
        });
    }

    @Override
    public void initData() {
        super.initData();
        //创建商品弹框
        binding.sbCreate.setOnClickListener(view -> {
            // Closing the create dialog posts CloseDialogManageEvent, the same event sent after a
            // pin change succeeds.
            mLiveCreateDialog = LiveCreateGoodsDialog.newInstance(1)
                    .setOnCloseDialogListener(() -> EventBus.getDefault().post(new CloseDialogManageEvent()))
                    .setShowBottom(true)
                    .show(getChildFragmentManager());
        });
        //初始化商品列表recycler
        initRecycler();
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Restarts at page 1 with an empty cursor; the observer then clears mList because
            // mCurrentPage reads 2.
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getGoodsList("", 1, 1, mCurrentPage++, 20);
        });
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Sends mLastId as the cursor with the current page number, which then advances by
            // one.
            refreshLayout.setEnableLoadMore(true);
            //直播间+拍卖商品都传 1
            viewModel.getGoodsList(mLastId, 1, 1, mCurrentPage++, 20);
        });

    }

    //初始化商品列表recycler
    private void initRecycler() {
        binding.recyclerLiveAuc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With the item animator removed, notifyDataSetChanged and row removal redraw without
        // animation.
        binding.recyclerLiveAuc.setItemAnimator(null);
        mAdapter = new LiveAucListAdapter(getActivity(), mList);
        binding.recyclerLiveAuc.setAdapter(mAdapter);
        LiveAucListAdapter.OnLiveAucListener mOnLiveAucListener = new LiveAucListAdapter.OnLiveAucListener() {
            @Override
            public void onOffShelf(int position, String id) {
                //商品下架
                viewModel.offShelfProduct(position, id);
            }

            @Override
            public void onTopOrDown(int position, String uuid, int isTop) {
                //商品置顶与取消
                viewModel.topFlagProduct(position, uuid, isTop);
            }

            @Override
            public void onPreviewImage(int position, String imgPath) {
                // Empty paths are ignored; otherwise the single image opens at index 0 in
                // PreviewPicDialog.
                if (TextUtils.isEmpty(imgPath)) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(imgPath);
                PreviewPicDialog.newInstance(list, 0)
                        .setOutCancel(false)
                        .show(getChildFragmentManager());
            }
        };
        mAdapter.setOnLiveAucListener(mOnLiveAucListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    /**
     * 懒加载数据
     */
    private void lazyLoad() {
        //商品列表获取
        mCurrentPage = 1;
        // Clearing and restarting at page 1 makes a recreated view reload from the start instead
        // of appending to the old rows.
        mList.clear();
        viewModel.getGoodsList("", 1, 1, mCurrentPage++, 20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the adapter's timers as the view goes away. Resetting isLoad makes the next
        // onResume load the first page again.
        mAdapter.cancelAllTimers();
        isLoad = false;
    }

    public interface OnAuctionCloseListener {
        void onAuctionClose();
    }

}
