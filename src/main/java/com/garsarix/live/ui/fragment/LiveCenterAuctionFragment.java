/*
 * Shows a paged list of goods. It loads the first page on the first resume, further pages on
 * load-more, and page one again on pull-to-refresh. Requests go through the activity-scoped view
 * model. The goodsListFinish observer merges the returned items into mList, which the adapter
 * displays, and switches between the list and an empty view. The create and edit actions open the
 * create-goods screen, a delete removes its row once deleteFinish fires, and a
 * CenterCreateAucEvent starts a full refresh.
 */
package com.garsarix.live.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentLiveCenterAucBinding;
import com.garsarix.eventbus.CenterCreateAucEvent;
import com.garsarix.live.ui.activity.CenterCreateGoodsActivity;
import com.garsarix.live.ui.adapter.LiveCenterAucAdapter;
import com.garsarix.live.viewmodel.LiveCenterAucViewModel;
import com.garsarix.live.viewmodel.LivePushModelFactory;
import com.garsarix.model.LiveGoodsListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc：LiveCenterAuctionFragment
 */
public class LiveCenterAuctionFragment extends BaseFragment<FragmentLiveCenterAucBinding, LiveCenterAucViewModel> {

    private LiveCenterAucAdapter mAdapter;

    /**
     * The adapter holds this same list, so changes made here appear after notifyDataSetChanged.
     */
    private List<LiveGoodsListBean.DataDTO.Data> mList = new ArrayList<>();
    /**
     * The uuid of the last item received, sent as the cursor for the next load-more; refreshes
     * send "" instead.
     */
    private String mLastId = "";
    /**
     * The number of the next page to request. Each request passes it and then increments it, so
     * after a first-page request it is 2.
     */
    private int mCurrentPage = 1;

    private boolean isLoad = false;

    //定义fragment实例
    public static LiveCenterAuctionFragment newInstance() {
        Bundle args = new Bundle();
        LiveCenterAuctionFragment fragment = new LiveCenterAuctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_center_auc;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LiveCenterAucViewModel initViewModel() {
        LivePushModelFactory factory = LivePushModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(getActivity(), factory).get(LiveCenterAucViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.change.goodsListFinish.observe(getViewLifecycleOwner(),v->{
            // A value of 2 here means the result answers a first-page request (the lazy load or a
            // refresh), so the old rows are dropped. By contrast, a load-more requests page 2 and
            // leaves 3 here, so its result is appended.
            if(mCurrentPage==2){
                mList.clear();
                binding.refreshLayout.finishRefresh();
            }else{
                binding.refreshLayout.finishLoadMore();
            }
            if(viewModel.goodsListBean.get()!=null&&viewModel.goodsListBean.get().data!=null&&viewModel.goodsListBean.get().data.data!=null){
                // This loop only records the uuid of the last returned item. When the response
                // list is empty, mLastId keeps its previous value.
                for(int i=0;i< viewModel.goodsListBean.get().data.data.size();i++){
                    if(i==viewModel.goodsListBean.get().data.data.size()-1){
                        mLastId = viewModel.goodsListBean.get().data.data.get(i).uuid;
                    }
                }
                mList.addAll(viewModel.goodsListBean.get().data.data);
                mAdapter.notifyDataSetChanged();
            }
            // An empty list hides the refresh layout and turns off both refresh and load-more. A
            // non-empty list re-enables only load-more.
            if (mList == null || mList.size() == 0) {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.refreshLayout.setEnableRefresh(false);
                binding.refreshLayout.setEnableLoadMore(false);
                binding.mrlEmpty.setEmptyButton(false,"");
                binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common,"暂无商品");
            } else {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.refreshLayout.setEnableLoadMore(true);
                binding.mrlEmpty.hideAll(0,"");
            }
        });
        viewModel.change.deleteFinish.observe(getViewLifecycleOwner(),v->{
            if(viewModel.deleteBean.get()!=null){
                // Removes the row at the position that was passed to deleteProduct and reported
                // back in deleteBean.
                mAdapter.removeData(viewModel.deleteBean.get().position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroyView, so subscription follows the view's
        // lifetime.
        EventBus.getDefault().register(this);
        initRecyclerView();

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            // A refresh restarts at page 1 with an empty cursor; the post-increment leaves
            // mCurrentPage at 2 for the observer.
            viewModel.getGoodsList("",0,1,mCurrentPage++,20);
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            // Sends the last uuid as the cursor together with the current page number.
            viewModel.getGoodsList(mLastId,0,1,mCurrentPage++,20);
        });

        binding.sbCreate.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), CenterCreateGoodsActivity.class);
            // New items started here pass 1 for this extra; editing passes the item's own
            // productType.
            intent.putExtra("key_live_center_pro",1);
            startActivity(intent);
        });
    }

    private void initRecyclerView(){
        binding.rvCenterAuc.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvCenterAuc.setItemAnimator(null);
        mAdapter = new LiveCenterAucAdapter(getActivity(),mList);
        binding.rvCenterAuc.setAdapter(mAdapter);
        mAdapter.setOnLiveCenterAucListener(new LiveCenterAucAdapter.OnLiveCenterAucListener() {
            @Override
            public void onEditGoods(int position, LiveGoodsListBean.DataDTO.Data goodsInfo) {
                Intent intent = new Intent(getActivity(), CenterCreateGoodsActivity.class);
                intent.putExtra("key_live_center_pro",goodsInfo.productType);
                intent.putExtra("key_live_edit_goods",goodsInfo);
                startActivity(intent);

            }

            @Override
            public void onDeleteGoods(int position,String uuid) {
                viewModel.deleteProduct(position,uuid);
            }

            @Override
            public void onClearRefresh() {
                // autoRefresh fires the refresh listener set in initData, which reloads from page
                // 1.
                binding.refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isLoad){
            lazyLoad();
            isLoad = true;
        }
    }

    private void lazyLoad() {
        // Makes the same request as a refresh, without the refresh animation; mList is cleared
        // here and again by the observer.
        mCurrentPage = 1;
        mList.clear();
        viewModel.getGoodsList("",0,1,mCurrentPage++,20);
    }

    /**
     * Runs on the main thread. Because the subscription is sticky, it also receives a
     * sticky-posted event that is already waiting when the fragment registers. It re-enables
     * refresh, which an empty result may have turned off, and then starts one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(CenterCreateAucEvent event) {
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
