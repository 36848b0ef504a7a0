/*
 * Shows the paged goods list for the live center and keeps it in step with the server. Requests go
 * out through the activity-scoped view model from lazyLoad, pull-to-refresh and load-more. Each
 * response arrives on goodsListFinish, where mCurrentPage tells a first page from a later one and
 * mLastId records the cursor for the next request. Adapter callbacks open the edit screen, ask the
 * view model to delete, or trigger a refresh. A CenterCreateOPEvent on the bus also forces a
 * refresh.
 */
package com.garsarix.live.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentLiveCenterOpBinding;
import com.garsarix.eventbus.CenterCreateOPEvent;
import com.garsarix.live.ui.activity.CenterCreateGoodsActivity;
import com.garsarix.live.ui.adapter.LiveCenterOPAdapter;
import com.garsarix.live.viewmodel.LiveCenterOPViewModel;
import com.garsarix.live.viewmodel.LivePushModelFactory;
import com.garsarix.model.LiveGoodsListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveCenterOPFragment extends BaseFragment<FragmentLiveCenterOpBinding, LiveCenterOPViewModel> {


    /**
     * Backing list shared by reference with the adapter, so it is changed in place and followed by
     * a notify or remove call rather than replaced.
     */
    private List<LiveGoodsListBean.DataDTO.Data> mList = new ArrayList<>();

    private LiveCenterOPAdapter mAdapter;
    /**
     * uuid of the last row of the latest page, sent as the cursor with load-more requests; refresh
     * and the first load send "" instead.
     */
    private String mLastId = "";
    /**
     * Page number for the next request. Each request uses it and then post-increments it, so right
     * after page 1 is asked for it holds 2.
     */
    private int mCurrentPage = 1;

    /**
     * Guards the one-time initial load in onResume; cleared in onDestroyView so a new view loads
     * again.
     */
    private boolean isLoad = false;

    public static LiveCenterOPFragment newInstance() {
        Bundle args = new Bundle();
        LiveCenterOPFragment fragment = new LiveCenterOPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_live_center_op;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LiveCenterOPViewModel initViewModel() {
        LivePushModelFactory factory = LivePushModelFactory.getInstance(getActivity().getApplication());
        // Scoped to the activity, so this fragment shares one view model instance with the host
        // activity and anything else that asks for this class there.
        return ViewModelProviders.of(getActivity(), factory).get(LiveCenterOPViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.change.goodsListFinish.observe(getViewLifecycleOwner(), goodsListBean -> {
            // The counter is already incremented when a response arrives, so 2 means page 1 came
            // back: old rows are dropped and the refresh indicator is closed. E.g. lazyLoad
            // requests page 1 and leaves 2; a first load-more requests 2 and leaves 3, so its
            // response takes the else branch and appends.
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            if (viewModel.goodsListBean.get() != null) {
                if (viewModel.goodsListBean.get().data != null && viewModel.goodsListBean.get().data.data != null) {
                    // Only the last element's uuid is kept; it becomes the cursor for the next
                    // load-more.
                    for (int i = 0; i < viewModel.goodsListBean.get().data.data.size(); i++) {
                        if (i == viewModel.goodsListBean.get().data.data.size() - 1) {
                            mLastId = viewModel.goodsListBean.get().data.data.get(i).uuid;
                        }
                    }
                    mList.addAll(viewModel.goodsListBean.get().data.data);
                    mAdapter.notifyDataSetChanged();
                }
            }

            // An empty result hides the list, disables both gestures and shows the placeholder;
            // refresh stays off until the CenterCreateOPEvent handler enables it again.
            if (mList == null || mList.size() == 0) {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.refreshLayout.setEnableRefresh(false);
                binding.refreshLayout.setEnableLoadMore(false);
                binding.mrlEmpty.setEmptyButton(false,"");
                binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无商品");
            } else {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.refreshLayout.setEnableLoadMore(true);
                binding.mrlEmpty.hideAll(0, "");
            }

        });

        // Removes the row at the position the view model hands back in deleteBean, which is the
        // one given to deleteProduct.
        viewModel.change.deleteFinish.observe(getViewLifecycleOwner(), deleteFinish -> {
            if (viewModel.deleteBean.get() != null) {
                mAdapter.removeData(viewModel.deleteBean.get().position);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Pairs with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        initRecyclerView();

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            // Page 1 with an empty cursor, leaving mCurrentPage at 2 so the response clears the
            // old rows.
            viewModel.getGoodsList("", 0, 0, mCurrentPage++, 20);
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            // Continues from the last loaded uuid at the current page, then advances the counter.
            viewModel.getGoodsList(mLastId, 0, 0, mCurrentPage++, 20);
        });

        binding.sbCreate.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CenterCreateGoodsActivity.class);
            // 0 is the value passed for a new product; editing passes the item's productType
            // instead.
            intent.putExtra("key_live_center_pro", 0);
            startActivity(intent);
        });
    }

    private void initRecyclerView() {
        binding.rvCenterOp.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvCenterOp.setItemAnimator(null);
        mAdapter = new LiveCenterOPAdapter(getActivity(), mList);
        binding.rvCenterOp.setAdapter(mAdapter);
        mAdapter.setOnLiveCenterOPListener(new LiveCenterOPAdapter.OnLiveCenterOPListener() {
            @Override
            public void onEditGoods(int position, LiveGoodsListBean.DataDTO.Data bean) {
                Intent intent = new Intent(getActivity(), CenterCreateGoodsActivity.class);
                intent.putExtra("key_live_center_pro", bean.productType);
                // The item itself travels as an extra, so its class must be Serializable or
                // Parcelable.
                intent.putExtra("key_live_edit_goods", bean);
                startActivity(intent);
            }

            @Override
            public void onDeleteGoods(int position, String id) {
                viewModel.deleteProduct(position, id);
            }

            @Override
            public void onClearRefresh() {
                binding.refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    private void lazyLoad() {
        mCurrentPage = 1;
        // Cleared at once so stale rows are gone before page 1 arrives; the request then leaves
        // mCurrentPage at 2.
        mList.clear();
        viewModel.getGoodsList("", 0, 0, mCurrentPage++, 20);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CenterCreateOPEvent event) {
        // The empty-state branch may have disabled refresh, so it is re-enabled before triggering.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.autoRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        isLoad = false;
    }

}
