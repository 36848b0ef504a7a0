/*
 * Shows a paged list of live-room goods that comes from an activity-scoped view model, with a
 * radio group that switches between product types 0 and 1. Pull-to-refresh and load-more send
 * requests with a page number and the uuid of the last row received. The goodsListFinish observer
 * merges each result into mList, which the adapter displays. A row can be deleted through a direct
 * network request, republished through the view model, edited in the create dialog, or previewed.
 * Publishing a row, or closing the create or edit dialog, posts a CloseDialogManageEvent on
 * EventBus. The first load happens in onResume, once for each created view.
 */
package com.garsarix.live.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseApplication;
import com.garsarix.base.BaseFragment;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.databinding.FragmentLiveManageDownBinding;
import com.garsarix.eventbus.CloseDialogManageEvent;
import com.garsarix.live.ui.adapter.LiveDownListAdapter;
import com.garsarix.live.ui.dialog.LiveCreateGoodsDialog;
import com.garsarix.live.viewmodel.LiveManageDownViewModel;
import com.garsarix.live.viewmodel.LivePushModelFactory;
import com.garsarix.model.DeleteProductBean;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.ui.widget.pictureview.PreviewPicDialog;
import com.garsarix.ui.widget.view.XLinearLayoutManager;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveManageDownFragment extends BaseFragment<FragmentLiveManageDownBinding, LiveManageDownViewModel> {

    /**
     * List given to the adapter at creation; the fragment changes it in place and then calls
     * notifyDataSetChanged, or it removes rows through the adapter's removeData.
     */
    private List<LiveGoodsListBean.DataDTO.Data> mList = new ArrayList<>();
    private LiveDownListAdapter mAdapter;
    /**
     * Load-more cursor: the uuid of the last item in the most recent non-empty batch. An empty
     * string is sent for any page-1 request.
     */
    private String mLastId = "";
    /**
     * Page for the next request. Every request reads it with a post-increment, so after a page-1
     * request it holds 2, and the observer uses that value to recognise a first-page result.
     */
    private int mCurrentPage = 1;
    private BaseAwesomeDialog mCreateDialog;
    //是否加载过
    private boolean isLoad = false;
    private int mType = 0;  //0 一口价  1 竞拍
    private OnDownCloseListener mCloseListener;
    private OnAfreshPublishSuccessListener mListener;

    //这个是监听下架的商品 有没有重新发布
    public void setOnAfreshPublishSuccessListener(OnAfreshPublishSuccessListener listener) {
        mListener = listener;
    }

    public void setOnDownCloseListener(OnDownCloseListener listener) {
        mCloseListener = listener;
    }


    public static LiveManageDownFragment newInstance() {
        Bundle args = new Bundle();
        LiveManageDownFragment fragment = new LiveManageDownFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_manage_down;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public LiveManageDownViewModel initViewModel() {
        LivePushModelFactory factory = LivePushModelFactory.getInstance(getActivity().getApplication());
        // Scoped to the activity, so fragments of the same activity that ask this provider for
        // LiveManageDownViewModel get this same instance and its LiveData.
        return ViewModelProviders.of(getActivity(), factory).get(LiveManageDownViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // mCurrentPage == 2 means the last request was for page 1 (refresh, tab switch or first
        // load), so old rows are dropped and the refresh spinner is stopped; any other value ends
        // a load-more and the batch is appended. Example: refresh requests page 1 and the counter
        // becomes 2, so the result replaces the rows; load-more then requests page 2, the counter
        // becomes 3, and the result is appended.
        viewModel.change.goodsListFinish.observe(this, o -> {
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            if (viewModel.goodsListBean.get() != null) {
                if (viewModel.goodsListBean.get().data != null) {
                    if (viewModel.goodsListBean.get().data.data != null) {
                        // Only the final index matches, so mLastId ends as the uuid of the batch's
                        // last element; an empty batch keeps the earlier cursor.
                        for (int i = 0; i < viewModel.goodsListBean.get().data.data.size(); i++) {
                            if (i == (viewModel.goodsListBean.get().data.data.size() - 1)) {
                                mLastId = viewModel.goodsListBean.get().data.data.get(i).uuid;
                            }
                        }
                        mList.addAll(viewModel.goodsListBean.get().data.data);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            // After merging, an empty list hides the refresh layout and shows the empty
            // placeholder in its place.
            if (mList == null || mList.size() == 0) {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.mrlEmpty.setEmptyButton(false, "");
                binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无直播商品");
            } else {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.mrlEmpty.hideAll(0, "");
            }
        });
        //取消上架
        viewModel.change.deleteFinish.observe(getViewLifecycleOwner(), o -> {
            // The toast and the log both print the identity hash and the size of mList, which
            // shows which list instance the removal acts on.
            ToastUtils.showShort("直播间下架 List " + System.identityHashCode(mList) + ", size = " + mList.size());
            LogUtils.d("直播间下架 List " + System.identityHashCode(mList) + ", size = " + mList.size());
            // The position comes from the view model's deleteBean, so it is the row index recorded
            // when that delete was started.
            mAdapter.removeData(viewModel.deleteBean.get().position);
        });
        // A finished publish closes the whole manage screen instead of updating this list.
        viewModel.change.publishStateFinish.observe(getViewLifecycleOwner(), o -> {
            //关闭管理界面
            EventBus.getDefault().post(new CloseDialogManageEvent());
        });
    }


    @Override
    public void initData() {
        super.initData();
        // New goods are created for the type currently selected in the radio group.
        binding.sbCreate.setOnClickListener(view -> {
            mCreateDialog = LiveCreateGoodsDialog.newInstance(mType).setOnCloseDialogListener(() -> {
                //关闭管理界面
                EventBus.getDefault().post(new CloseDialogManageEvent());
            }).setShowBottom(true).show(getChildFragmentManager());
        });
        // The radio listener uses mAdapter, which initRecycler creates next. The default check in
        // initRadioButton runs before the listener is attached, so it never reaches a null
        // adapter.
        initRadioButton();
        initRecycler();

        // Refresh restarts at page 1 with an empty cursor for the current type; only types 0 and 1
        // send a request.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            if (mType == 0) {
                viewModel.getGoodsList("", 0, 0, mCurrentPage++, 20);
            } else if (mType == 1) {
                viewModel.getGoodsList("", 0, 1, mCurrentPage++, 20);
            }
        });
        // Load-more sends the stored cursor and the current page, then advances the page.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            if (mType == 0) {
                viewModel.getGoodsList(mLastId, 0, 0, mCurrentPage++, 20);
            } else if (mType == 1) {
                viewModel.getGoodsList(mLastId, 0, 1, mCurrentPage++, 20);
            }
        });
    }


    private void initRecycler() {
        binding.recyclerLiveDown.setLayoutManager(new XLinearLayoutManager(getActivity()));
        binding.recyclerLiveDown.setItemAnimator(null);
        binding.recyclerLiveDown.setHasFixedSize(true);

        mAdapter = new LiveDownListAdapter(getActivity(), mList);
        binding.recyclerLiveDown.setAdapter(mAdapter);
        // Delete goes straight to the network through deleteProd. Republish goes through the view
        // model, whose publishStateFinish closes the screen. Edit reopens the create dialog with
        // the row's own productType and data.
        mAdapter.setOnClickLiveDownListener(new LiveDownListAdapter.OnClickLiveDownListener() {
            @Override
            public void onDeleteProduct(int position, String id) {
                deleteProd(position, id);
            }

            @Override
            public void onEditProduct(int position, LiveGoodsListBean.DataDTO.Data data) {
                //编辑
                LiveCreateGoodsDialog.newInstance(data.productType, data).setOnCloseDialogListener(() -> {
                    //关闭管理界面
                    EventBus.getDefault().post(new CloseDialogManageEvent());
                }).setShowBottom(true).show(getChildFragmentManager());
            }

            @Override
            public void onPutOnProduct(int position, String id) {
                //上架
                viewModel.publishProduct(id, 1);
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

    private void initRadioButton() {
        //默认选中一口价
        binding.rgAuction.check(R.id.rb_op);
        // A tab switch resets the page to 1, clears the rows at once so stale items of the other
        // type disappear, and requests page 1 of the new type.
        binding.rgAuction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_op:
                        mType = 0;  //0 一口价  1 竞拍
                        mCurrentPage = 1;
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        viewModel.getGoodsList("", 0, 0, mCurrentPage++, 20);
                        break;
                    case R.id.rb_auc:
                        mType = 1;  //0 一口价  1 竞拍
                        mCurrentPage = 1;
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        viewModel.getGoodsList("", 0, 1, mCurrentPage++, 20);
                        break;
                }
            }
        });
    }

    /**
     * Sends the row's uuid to live/product/delete. If the parsed response code is 0, the row at
     * the position captured at click time is removed; otherwise the server message is shown. A
     * null result or a null parsed bean does nothing, and a failed request shows the error text.
     */
    private void deleteProd(int position, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", id);
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("live/product/delete", 1, map, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                if (null != result) {
                    DeleteProductBean base = JSON.parseObject(result.toString(), DeleteProductBean.class);
                    if (null != base) {
                        if (base.code == 0) {
                            ToastUtils.showShort("商品已删除");
                            mAdapter.removeData(position);
                        } else {
                            ToastUtils.showShort(base.message);
                        }
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoad limits this to one load per view, and onDestroyView clears it so a recreated view
        // loads again. lazyLoad always requests type 0, which matches the default radio selection.
        if (!isLoad) {  //首次进入页面加载（默认加载的一口价，一口价UI默认选中）
           lazyLoad();
            isLoad = true;
        }
    }

    //延迟加载
    private void lazyLoad() {
        // Setting page 1 here makes the counter 2 after the request, so the observer treats the
        // result as a first page.
        mCurrentPage = 1;
        mList.clear();
        viewModel.getGoodsList("", 0, 0, mCurrentPage++, 20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }

    /**
     * 回调
     */
    public interface OnDownCloseListener {
        void onDownClose();
    }

    public interface OnAfreshPublishSuccessListener {
        void onAfreshPublishSuccess();
    }
}
