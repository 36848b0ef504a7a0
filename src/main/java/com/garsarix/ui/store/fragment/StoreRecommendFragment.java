/*
 * Lists a merchant's recommended items in a two-column staggered grid, fetched 20 per page through
 * viewModel.getShopRec. Requests go out on the first resume, on pull-to-refresh and on load more;
 * each passes mCurrentPager and then advances it. The shopRecFinish observer reads shopRecBean and
 * either replaces mList for a first page or appends to it. The observer is registered against the
 * activity and removed again in onDestroyView.
 */
package com.garsarix.ui.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentStoreRecommendBinding;
import com.garsarix.model.ShopRecBean;
import com.garsarix.ui.adapter.StaggeredDividerItemDecoration;
import com.garsarix.ui.store.adapter.StoreRecAdapter;
import com.garsarix.ui.store.viewmodel.StoreRecViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家门店里的推荐
 */
public class StoreRecommendFragment extends BaseFragment<FragmentStoreRecommendBinding, StoreRecViewModel> {

    /**
     * Read from the arguments in initData and used as the first argument of every getShopRec call.
     */
    private String mMerchantId;

    /**
     * Shared by reference with StoreRecAdapter; every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<ShopRecBean.Data.Info> mList = new ArrayList<>();

    private StoreRecAdapter mAdapter;

    /**
     * Next page to request. getShopRec receives the value before the post-increment, so after
     * requesting page 1 this holds 2.
     */
    private int mCurrentPager = 1;

    /**
     * Set on the first resume and never cleared here, so the automatic load runs once per fragment
     * instance.
     */
    private boolean isLoad = false;

    public static StoreRecommendFragment newInstance(String merchantId) {
        Bundle args = new Bundle();
        args.putString("merchantId", merchantId);
        StoreRecommendFragment fragment = new StoreRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_store_recommend;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StoreRecViewModel initViewModel() {
        StoreViewModelFactory factory = StoreViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(StoreRecViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observed with the activity as owner, so it outlives the view; onDestroyView removes it
        // so a recreated view does not end up with a second observer.
        viewModel.change.shopRecFinish.observe(getActivity(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The payload is nested twice (data.data), and a missing level counts as empty.
                // Current items are kept, and the placeholder shows only if nothing is loaded.
                if(viewModel.shopRecBean.get() ==null || viewModel.shopRecBean.get().data ==null || viewModel.shopRecBean.get().data.data == null || viewModel.shopRecBean.get().data.data.size()==0){
                    if(mList == null || mList.size() ==0){
                        binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common,"暂无数据");
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }else{
                    // The counter equals 2 only right after a page-1 request, so that result
                    // replaces the list; later pages append and end the load-more spinner.
                    if(mCurrentPager == 2){
                        mList.clear();
                        binding.refreshLayout.finishRefresh();
                    }else{
                        binding.refreshLayout.finishLoadMore();
                    }
                    mList.addAll(viewModel.shopRecBean.get().data.data);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mMerchantId = getArguments().getString("merchantId");

        // Restarts at page 1 with 20 items per page. Old items are replaced only when the response
        // arrives non-empty.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPager =1;
            viewModel.getShopRec(mMerchantId,mCurrentPager ++,20);
        });

        // Continues from the counter. For example, after the first page it asks for page 2 and
        // leaves the counter at 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getShopRec(mMerchantId,mCurrentPager ++,20);
        });

        initRecycler();
    }

    private void initRecycler() {
        binding.rvRecommendStore.setFocusableInTouchMode(true);
        binding.rvRecommendStore.setHasFixedSize(true);
        binding.rvRecommendStore.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        binding.rvRecommendStore.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 8,2));

        // The adapter reads mList directly, so the observer's in-place changes show after a
        // notify.
        mAdapter = new StoreRecAdapter(getActivity(),mList);
        binding.rvRecommendStore.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isLoad){
            lazyLoad();
            isLoad = true;
        }
    }

    /**
     * Uses the counter as it stands rather than resetting it; on the first resume it is still 1.
     */
    private void lazyLoad() {
        viewModel.getShopRec(mMerchantId,mCurrentPager ++,20);
    }

    @Override
    public void onDestroyView() {
        // Removes every observer on this LiveData that is tied to the activity, including the one
        // added in initViewObservable; this runs before the base teardown.
        viewModel.change.shopRecFinish.removeObservers(getActivity());
        super.onDestroyView();
    }
}
