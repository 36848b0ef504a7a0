/*
 * Shows the service tab: a two-column grid of custom items, topped by a header holding a
 * horizontal list of masters and three titles drawn in an icon font. lazyLoad clears both lists,
 * then asks the view model for page 1 of masters and for the custom items. The masterFinish and
 * customImsFinish events refill the shared lists and notify their adapters. Pull-to-refresh reruns
 * lazyLoad, load-more is disabled, and the refresh spinner is stopped only when the custom items
 * arrive.
 */
package com.garsarix.ui.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentServiceBinding;
import com.garsarix.model.CustomImsBean;
import com.garsarix.model.MasterSortBean;
import com.garsarix.ui.adapter.LinearItemDecoration;
import com.garsarix.ui.adapter.ReviseGridDecoration;
import com.garsarix.ui.main.activity.MasterViewPagerActivity;
import com.garsarix.ui.main.adapter.ServiceAdapter;
import com.garsarix.ui.main.adapter.ServiceMasterAdapter;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.main.viewmodel.ServiceViewModel;
import com.garsarix.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务
 */
public class ServiceFragment extends BaseFragment<FragmentServiceBinding, ServiceViewModel> {

    private ServiceAdapter mAdapter;
    private ServiceMasterAdapter mMasterAdapter;
    private View mHeader;
    private TextView tvTitle1, tvSubTitle2, tvTitle2;
    private RecyclerView mMasterRecycler;
    private Typeface mIconFontType;
    private List<MasterSortBean.Data.DataDTO> mMasterList = new ArrayList<>();
    private List<CustomImsBean.DataDTO> mCustomImsList = new ArrayList<>();
    private int mMasterPager = 1;
    private LinearLayout llLayout;

    private boolean isLoad = false;

    @Override
    public ServiceViewModel initViewModel() {
        MainViewModelFactory factory = MainViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(ServiceViewModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_service;
    }

    @Override
    public void initData() {
        super.initData();
        // The typeface is loaded before initRecycler because setHeaderView applies it to the
        // header titles.
        mIconFontType = Typeface.createFromAsset(getActivity().getAssets(), "fonts/iconfont.ttf");

        // initRecycler must run first: lazyLoad calls notifyDataSetChanged on mMasterAdapter and
        // mAdapter, which only exist after it.
        initRecycler();
        lazyLoad();
        binding.refreshLayout.setEnableLoadMore(false);
        // A pull reruns the same full reload used on first display, resetting the master page to
        // 1.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            lazyLoad();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.masterFinish.observe(getViewLifecycleOwner(), value -> {
            mMasterList.clear();
            // The list is replaced, not appended, and masterSort's data is read without a null
            // check.
            mMasterList.addAll(viewModel.masterSort.get().data);
            mMasterAdapter.notifyDataSetChanged();
        });
        viewModel.ui.customImsFinish.observe(getViewLifecycleOwner(), value -> {
            // Only this event ends the refresh, so the spinner waits for the custom items
            // regardless of when the master list arrives.
            binding.refreshLayout.finishRefresh();
            mCustomImsList.clear();
            mCustomImsList.addAll(viewModel.customIms.get().data);
            mAdapter.notifyDataSetChanged();
        });
    }

    private void initRecycler() {

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerService.setLayoutManager(mGridLayoutManager);
        // Two columns with 15dp spacing converted to pixels, matching the span count of the layout
        // manager.
        binding.recyclerService.addItemDecoration(new ReviseGridDecoration(getActivity(), 2, UIUtil.dip2px(getActivity(), 15), true));
        mAdapter = new ServiceAdapter(getActivity(), mCustomImsList);
        // Inflated against rlLayout for layout parameters but not attached to it; the adapter
        // places it as a header.
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_service, binding.rlLayout, false);
        mAdapter.addHeaderView(mHeader);
        binding.recyclerService.setAdapter(mAdapter);

        setHeaderView();
    }

    private void setHeaderView() {
        mMasterRecycler = mHeader.findViewById(R.id.recycler_master);
        llLayout = mHeader.findViewById(R.id.ll_layout);
        // setMaster needs mMasterRecycler and llLayout, so both are looked up before it runs.
        setMaster();

        tvTitle1 = mHeader.findViewById(R.id.tv_title1);
        tvSubTitle2 = mHeader.findViewById(R.id.tv_sub_title2);
        tvTitle2 = mHeader.findViewById(R.id.tv_title2);
        tvTitle1.setTypeface(mIconFontType);
        tvTitle1.setText(R.string.icon_mingjiapinpai);
        tvTitle2.setTypeface(mIconFontType);
        tvTitle2.setText(R.string.icon_zhuanyejianbie);
        tvSubTitle2.setTypeface(mIconFontType);
        tvSubTitle2.setText(R.string.icon_disanfangjianding);
    }

    /**
     * 名家名匠
     */
    private void setMaster() {
        mMasterRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // A 24dp spacing, converted to pixels, is passed as the last argument; the other four are
        // zero.
        mMasterRecycler.addItemDecoration(new LinearItemDecoration(0, 0, 0, 0, UIUtil.dip2px(getActivity(), 24)));
        mMasterAdapter = new ServiceMasterAdapter(getActivity(), mMasterList);
        View mSvipFooter = LayoutInflater.from(getActivity()).inflate(R.layout.footer_service_master, llLayout, false);
        // The footer sits after the last master; tapping its ll_footer opens
        // MasterViewPagerActivity.
        mMasterAdapter.addFooterView(mSvipFooter);
        mMasterRecycler.setAdapter(mMasterAdapter);

        mSvipFooter.findViewById(R.id.ll_footer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MasterViewPagerActivity.class));
            }
        });

        mMasterRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the most recent scroll step moved toward the end of the horizontal
            // list.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) mMasterRecycler.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动状态
                    // Opens the master pager when a new drag starts while the last position is
                    // fully visible and the previous scroll moved right. With six positions,
                    // position 5 fully visible and the last dx > 0, the drag opens the activity.
                    // This can trigger on each such drag.
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && isSlidingToLast) {//最后一个完全可见项是最后一个item
                        Intent intent = new Intent(getActivity(), MasterViewPagerActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向(>0:向右滑动;<0:向左滑动;=0:不动)
                if (dx > 0) {
                    // Any dx of zero or less, including a vertical-only step, clears the flag.
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });




    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void lazyLoad() {
        // The page resets to 1; the post-increment below sends 1 and leaves mMasterPager at 2.
        mMasterPager = 1;
        mMasterList.clear();
        mMasterAdapter.notifyDataSetChanged();
        viewModel.getQueryYanList(mMasterPager++);
        // Both lists are emptied and notified before their requests, so old items disappear at
        // once rather than when new data lands.
        mCustomImsList.clear();
        mAdapter.notifyDataSetChanged();
        viewModel.getCustomIms();
    }


}
