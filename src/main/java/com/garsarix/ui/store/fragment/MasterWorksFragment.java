/*
 * Shows a merchant's works in a paged two-column grid, with pull-to-refresh, load-more and an
 * empty state. initData reads the merchant id, sets up the grid and requests the first page. The
 * refresh and load-more listeners request later pages through the same counter. The goodsFinish
 * observer decides from that counter whether a reply replaces or extends mSearchList, then
 * refreshes the adapter and toggles the empty view. mCurrentPage always holds the next page to
 * request, because every request post-increments it.
 */
package com.garsarix.ui.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentMasterWorksBinding;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.ReviseGridDecoration;
import com.garsarix.ui.store.adapter.MasterStoreWorksAdapter;
import com.garsarix.ui.store.viewmodel.MasterStoreWorksViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;
import com.garsarix.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MasterWorksFragment extends BaseFragment<FragmentMasterWorksBinding, MasterStoreWorksViewModel> {

    private MasterStoreWorksAdapter mAdapter;
    private List<SearchBean.Data> mSearchList = new ArrayList<>();
    private String mMerchantId;
    /**
     * Starts at 1, and because each request post-increments it, it reads 2 just after page 1 is
     * requested.
     */
    private int mCurrentPage = 1;

    public static MasterWorksFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("merchantId", id);
        MasterWorksFragment fragment = new MasterWorksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MasterStoreWorksViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        StoreViewModelFactory factory = StoreViewModelFactory.getInstance(getActivity().getApplication());
        // The custom factory builds the view model from the Application, and the view model is
        // scoped to this fragment.
        return ViewModelProviders.of(this, factory).get(MasterStoreWorksViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //请求网络数据成功，解析数据，设置数据源
        viewModel.ui.goodsFinish.observe(getActivity(), o -> {
            // A value of 2 means page 1 was the last request. For example, a refresh sets 1 and
            // requests page 1, leaving 2, so the old list is cleared. A load-more that requested
            // page 2 leaves 3, so the results are appended instead.
            if (mCurrentPage == 2) {
                mSearchList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            // Reads the latest reply's data straight from the view model's searchBean.
            mSearchList.addAll(viewModel.searchBean.get().data);
            mAdapter.notifyDataSetChanged();
            if(mSearchList!=null&&mSearchList.size()!=0){
                binding.rlLayout.hideAll(0,"");
            }else{
                // Load-more stays off until the next pull-to-refresh turns it back on.
                binding.refreshLayout.setEnableLoadMore(false);//关闭加载更多
                binding.rlLayout.setEmptyButton(false,"");
                binding.rlLayout.showLoadEmpty(R.mipmap.img_master_works_empty,"暂无作品");
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_master_works;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments carry merchantId only when the fragment is built through newInstance.
        mMerchantId = getArguments().getString("merchantId");
        initRecycler();
        // The first request, for page 1, goes out before the listeners are attached, so the first
        // reply counts as a refresh.
        viewModel.getSearchGoods(mCurrentPage++, mMerchantId);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // Turns load-more back on after the empty state may have disabled it.
            refreshLayout.setEnableLoadMore(true);
            // Resets the counter so this request asks for page 1 and the reply replaces the list.
            mCurrentPage = 1;
            viewModel.getSearchGoods(mCurrentPage++, mMerchantId);

        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            // Requests the next page and advances the counter past it.
            viewModel.getSearchGoods(mCurrentPage++, mMerchantId);

        });
    }


    private void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerWorks.setLayoutManager(manager);
        binding.recyclerWorks.addItemDecoration(
                new ReviseGridDecoration(getActivity(), 2, UIUtil.dip2px(getActivity(), 15), false));
        // mSearchList is handed over here and later changed in place before notifyDataSetChanged
        // is called.
        mAdapter = new MasterStoreWorksAdapter(getActivity(), mSearchList);
        binding.recyclerWorks.setAdapter(mAdapter);
    }

}
