/*
 * Shows one merchant's products in a two-column staggered grid with four sort modes (composite,
 * price, sales, newest) and pull-to-refresh and load-more paging. Every fetch goes through
 * viewModel.getStoreOp with the merchant id, a page number and sort arguments for the current
 * mode. Results arrive asynchronously through change.finish, and the observer either replaces
 * mList or appends to it, depending on which page was requested. mList, mCurrentPager, mType and
 * isPriceChecked are shared by the radio group, the refresh layout, the lazy first load and the
 * observer. The first load fires on the first onResume after each view creation, using whatever
 * sort mode is current.
 */
package com.garsarix.ui.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentStoreOnePieceBinding;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.StaggeredDividerItemDecoration;
import com.garsarix.ui.goods.adapter.SearchOnePieceAdapter;
import com.garsarix.ui.store.viewmodel.StoreOpViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺里的单品页面
 */
public class StoreOnePieceFragment extends BaseFragment<FragmentStoreOnePieceBinding, StoreOpViewModel> {

    /**
     * Read from the "merchantId" argument in initData and passed as the first argument of every
     * getStoreOp call.
     */
    private String mMerchantId;

    /**
     * Backing list handed to SearchOnePieceAdapter by reference, so clearing or filling it here
     * must be followed by notifyDataSetChanged for the grid to update.
     */
    private List<SearchBean.Data> mList = new ArrayList<>();

    private SearchOnePieceAdapter mAdapter;

    private boolean isPriceChecked = false; //价格是否选中

    private boolean isSalesChecked = false; //销量是否选中

    /**
     * Holds the next page to request. Each fetch except load more resets it to 1 and passes
     * mCurrentPager++, so after a page-1 request it reads 2, which the observer uses to recognise
     * a fresh first page.
     */
    private int mCurrentPager = 1; //页码

    /**
     * Together with isPriceChecked this selects the getStoreOp arguments. The same mapping is
     * repeated in the refresh, load-more and lazy-load paths, so changing a mode's arguments means
     * changing each copy.
     */
    private int mType = 0; //综合 0  价格 1  销量 2  最新 3

    /**
     * Guards the one-time automatic load in onResume; it is cleared in onDestroyView so a
     * recreated view loads again.
     */
    private boolean isLoad = false;

    /**
     * Stores merchantId in the arguments bundle, where initData reads it back; arguments are kept
     * by the framework when the fragment is recreated.
     */
    public static StoreOnePieceFragment newInstance(String merchantId) {
        Bundle args = new Bundle();
        args.putString("merchantId", merchantId);
        StoreOnePieceFragment fragment = new StoreOnePieceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_store_one_piece;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StoreOpViewModel initViewModel() {
        StoreViewModelFactory factory = StoreViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(StoreOpViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Bound to the view lifecycle owner, so the observer stops with the view and a fresh one
        // is added when the view is recreated.
        viewModel.change.finish.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A null or empty result leaves existing items in place. The empty placeholder
                // appears only when nothing has been loaded, and both spinners are stopped because
                // either refresh or load more could have made the request.
                if(viewModel.searchBean.get() ==null || viewModel.searchBean.get().data == null || viewModel.searchBean.get().data.size()==0){
                    if(mList == null || mList.size() ==0){
                        binding.layoutEmpty.showLoadEmpty(R.mipmap.ic_empty_common,"暂无数据");
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }else{
                    // The counter equals 2 only after a page-1 request (1 passed, then
                    // incremented), so this branch swaps the whole list. For example, a load more
                    // that asked for page 2 leaves the counter at 3 and falls through to
                    // appending.
                    if(mCurrentPager == 2){
                        mList.clear();
                        binding.refreshLayout.finishRefresh();
                    }else{
                        binding.refreshLayout.finishLoadMore();
                    }
                    // Adds the new page after the clear above or after earlier pages; one
                    // notifyDataSetChanged covers both cases.
                    mList.addAll(viewModel.searchBean.get().data);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mMerchantId = getArguments().getString("merchantId");
        initRadioButton();
        initRecycler();

        // Pull-to-refresh restarts at page 1 with the current sort mode. Old items are cleared
        // only in the observer once non-empty data arrives, so they stay visible meanwhile.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPager = 1;
            if(mType == 0){
                viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"composite",false,false); //综合
            }else if(mType ==1){
                if(isPriceChecked){ //价格升序
                    viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"price",true,true);
                }else{ //价格降序
                    viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"price",true,false);
                }
            }else if(mType == 2){ //销量降序
                viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"sales",true,false);
            }else if(mType == 3){
                viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"newest",false,true);
            }
        });

        // Load more keeps the counter, so it requests the page after the last one asked for. For
        // example, after the first page the counter is 2 and this asks for page 2.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            if(mType == 0){
                viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"composite",false,false); //综合
            }else if(mType ==1){
                if(isPriceChecked){ //价格升序
                    viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"price",true,true);
                }else{ //价格降序
                    viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"price",true,false);
                }
            }else if(mType == 2){ //销量降序
                viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"sales",true,false);
            }else if(mType == 3){
                viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"newest",false,true);
            }
        });
    }

    private void initRecycler() {
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerOp.setLayoutManager(layoutManager);
        binding.recyclerOp.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 8,2));
        binding.recyclerOp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Clears the cached column of each item and requests a layout on every scroll, so
                // the staggered columns can be rebalanced as items of different heights move.
                layoutManager.invalidateSpanAssignments();
            }
        });
        // The adapter shares mList, so the observer's in-place edits reach it.
        mAdapter = new SearchOnePieceAdapter(getActivity(), mList);
        binding.recyclerOp.setAdapter(mAdapter);

    }

    private void initRadioButton() {
        // Changing the checked tab sets mType. "All" and "newest" fetch right away, while price
        // and sales only install click listeners that do the fetch.
        binding.rgOp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_all: //综合
                        mType = 0;
                        // Clearing and notifying right away empties the grid while page 1 of the
                        // new sort loads.
                        mList.clear();
                        mCurrentPager = 1;
                        viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"composite",false,false);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.rb_price: //价格
                        mType = 1;
                        // sortPrice and sortSales only set an OnClickListener, so the fetch
                        // happens on click. A click also fires when an already-checked button is
                        // tapped again and no check change is reported, which is how the price
                        // order toggles.
                        sortPrice();
                        break;
                    case R.id.rb_sales: //销量
                        mType = 2;
                        sortSales();
                        break;
                    case R.id.rb_lately: //最新
                        mType = 3;
                        mList.clear();
                        mCurrentPager = 1;
                        viewModel.getStoreOp(mMerchantId,mCurrentPager++,"newest",false,true);
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 根据价格重新排序
     */
    private void sortPrice() {
        // Each click restarts at page 1 and flips the price direction. From unchecked it shows the
        // red up arrow and asks for ascending; the next click shows the red down arrow and asks
        // for descending.
        binding.rbPrice.setOnClickListener(v -> {
            mList.clear();
            mCurrentPager = 1;
            if(!isPriceChecked){
                binding.ivPriceUp.setImageResource(R.mipmap.ic_sort_up_red);
                binding.ivPriceDown.setImageResource(R.mipmap.ic_sort_down_gray);
                isPriceChecked = true;
                viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"price",true,true); //true升序
            }else{
                binding.ivPriceUp.setImageResource(R.mipmap.ic_sort_up_gray);
                binding.ivPriceDown.setImageResource(R.mipmap.ic_sort_down_red);
                isPriceChecked = false;
                viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"price",true,false); //false降序
            }
            // Empties the grid immediately; the observer fills it when the new page 1 arrives.
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 根据销量重新排序
     */
    private void sortSales() {
        // Sales always sorts descending, so repeated clicks just reload page 1.
        binding.rbSales.setOnClickListener(v -> {
            mList.clear();
            mCurrentPager = 1;
            viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"sales",true,false); //false降序
            mAdapter.notifyDataSetChanged();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs the first fetch when the fragment is resumed rather than when it is created, once
        // per view.
        if(!isLoad){
            lazyLoad();
            isLoad = true;
        }
    }

    /**
     * Starts from an empty list at page 1 and uses the stored mode and price direction, so a sort
     * chosen before the view was recreated is kept.
     */
    private void lazyLoad() {
        mList.clear();
        mCurrentPager = 1;
        if(mType == 0){
            viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"composite",false,false); //综合
        }else if(mType ==1){
            if(isPriceChecked){ //价格升序
                viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"price",true,true);
            }else{ //价格降序
                viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"price",true,false);
            }
        }else if(mType == 2){ //销量降序
            viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"sales",true,false);
        }else if(mType == 3){
            viewModel.getStoreOp(mMerchantId,mCurrentPager ++,"newest",false,true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Re-arms the automatic load for the next view.
        isLoad = false;
    }
}
