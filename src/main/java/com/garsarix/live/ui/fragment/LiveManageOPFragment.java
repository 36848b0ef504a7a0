/*
 * Shows one paged list of live-room goods, type 0 only, loaded through a view model scoped to this
 * fragment. Pull-to-refresh and load-more use a page counter read with a post-increment, and the
 * uuid of the last received row serves as the cursor. Each row can be taken off the shelf, pinned
 * or unpinned, or previewed. An off-shelf result removes the row locally, while a pin change
 * closes the manage screen through EventBus. The first load runs in onResume, once for each
 * created view.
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
import com.garsarix.databinding.FragmentLiveManageOpBinding;
import com.garsarix.eventbus.CloseDialogManageEvent;
import com.garsarix.live.ui.adapter.LiveOPListAdapter;
import com.garsarix.live.ui.dialog.LiveCreateGoodsDialog;
import com.garsarix.live.viewmodel.LiveManageOPViewModel;
import com.garsarix.live.viewmodel.LivePushModelFactory;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.ui.widget.pictureview.PreviewPicDialog;
import com.garsarix.utils.LogUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveManageOPFragment extends BaseFragment<FragmentLiveManageOpBinding, LiveManageOPViewModel> {

    private List<LiveGoodsListBean.DataDTO.Data> mList = new ArrayList<>();
    private LiveOPListAdapter mAdapter;
    /**
     * Starts at 0, but every load path sets it to 1 before requesting, so the first request asks
     * for page 1 and the counter then holds 2.
     */
    private int mCurrentPage = 0;
    private String mLastId = "";
    private BaseAwesomeDialog mLiveCreateDialog;
    //是否加载过
    private boolean isLoad = false;
    private OnOPCloseListener mListener;

    public void setOnOPCloseListener(OnOPCloseListener listener) {
        mListener = listener;
    }


    public static LiveManageOPFragment newInstance() {
        Bundle args = new Bundle();
        LiveManageOPFragment fragment = new LiveManageOPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_manage_op;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public LiveManageOPViewModel initViewModel() {
        LivePushModelFactory factory = LivePushModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment, so its LiveData and beans last only as long as this fragment.
        return ViewModelProviders.of(this, factory).get(LiveManageOPViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A counter of 2 marks a page-1 result, so the list is cleared and the refresh finished;
        // otherwise load-more is finished and the batch appended. Example: lazyLoad requests page
        // 1 and the counter becomes 2, so the result replaces the rows; load-more requests page 2,
        // the counter becomes 3, and the result is appended.
        viewModel.change.goodsListFinish.observe(this, o -> {
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            if (viewModel.mGoodsListBean.get() != null) {
                if (viewModel.mGoodsListBean.get().data != null) {
                    if (viewModel.mGoodsListBean.get().data.data != null) {
                        // Only the last index matches, so mLastId becomes the uuid of the batch's
                        // final row; an empty batch leaves it unchanged.
                        for (int i = 0; i < viewModel.mGoodsListBean.get().data.data.size(); i++) {
                            if (i == (viewModel.mGoodsListBean.get().data.data.size() - 1)) {
                                mLastId = viewModel.mGoodsListBean.get().data.data.get(i).uuid;
                            }
                        }
                        mList.addAll(viewModel.mGoodsListBean.get().data.data);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            // When the list is empty, the placeholder is shown and both pull gestures are switched
            // off; in this file they are switched on again only inside their own listeners.
            if (mList == null || mList.size() == 0) {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.refreshLayout.setEnableRefresh(false);
                binding.refreshLayout.setEnableLoadMore(false);
                binding.mrlEmpty.setEmptyButton(false, "");
                binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无直播商品");


            } else {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.mrlEmpty.hideAll(0, "");
            }
        });

        // Observed with the activity as lifecycle owner. It removes the row at the position
        // recorded in offShelfBean, if that bean is set.
        viewModel.change.offShelfFinish.observe(getActivity(), o -> {
            if (viewModel.offShelfBean.get() != null) {
                mAdapter.removeData(viewModel.offShelfBean.get().position);
            }
        });
        //置顶商品
        viewModel.change.topFlagFinish.observe(getActivity(), o -> {
            //关闭管理界面
            EventBus.getDefault().post(new CloseDialogManageEvent());
        });
    }


    @Override
    public void initData() {
        super.initData();
        binding.sbCreate.setOnClickListener(view -> {
            // The create dialog here is always opened for type 0.
            mLiveCreateDialog = LiveCreateGoodsDialog.newInstance(0)
                    .setOnCloseDialogListener(() -> {
                        LogUtils.d("商品管理-----------秒杀 onCloseDialog");
                        //关闭管理界面
                        EventBus.getDefault().post(new CloseDialogManageEvent());
                    }).setShowBottom(true).show(getChildFragmentManager());
        });
        initRecycler();

        // Refresh restarts at page 1 with an empty cursor. The second argument is 1 here, while
        // the other list passes 0.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getGoodsList("", 1, 0, mCurrentPage++, 20);
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            // Load-more sends the last uuid and the current page, then advances the counter.
            viewModel.getGoodsList(mLastId, 1, 0, mCurrentPage++, 20);
        });
    }


    private void initRecycler() {
        binding.recyclerLiveOp.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerLiveOp.setItemAnimator(null);
        mAdapter = new LiveOPListAdapter(getActivity(), mList);
        binding.recyclerLiveOp.setAdapter(mAdapter);
        // Off-shelf and pin actions pass the row position to the view model, which reports back
        // through offShelfFinish and topFlagFinish; operate is forwarded unchanged.
        mAdapter.setLiveOPListener(new LiveOPListAdapter.OnLiveOPListener() {
            @Override
            public void onOffShelf(int position, String id) {
                //下架
                viewModel.offShelfProduct(position, id);
            }

            @Override
            public void onTopOrDown(int position, String id, int operate) {
                //取消置顶或者置顶
                viewModel.topFlagProduct(position, id, operate);
            }

            @Override
            public void onPreviewImage(int position, String url) {
                //预览
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // A one-image list is shown from index 0; an empty or null URL has already
                // returned.
                ArrayList<String> images = new ArrayList<>();
                images.add(url);
                PreviewPicDialog.newInstance(images, 0).setOutCancel(false).show(getChildFragmentManager());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once per view, because onDestroyView clears isLoad so a recreated view loads again.
        if (!isLoad) {  //首次进入页面加载（默认加载的Op）
           lazyLoad();
            isLoad = true;
        }
    }

    //延迟加载
    private void lazyLoad() {
        // Page 1 is requested with an empty cursor, which leaves the counter at 2 for the
        // observer's first-page check.
        mCurrentPage = 1;
        mList.clear();
        viewModel.getGoodsList("", 1, 0, mCurrentPage++, 20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }

    /**
     * 回调
     */
    public interface OnOPCloseListener {
        void onOPClose();
    }
}
