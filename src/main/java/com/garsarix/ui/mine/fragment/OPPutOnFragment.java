/*
 * Shows a paged list of products fetched with STATUS_PUT_ON and PRODUCT_TYPE, with
 * pull-to-refresh, load-more, keyword search and a header that holds the search total. Each
 * request passes mCurrentPage and then increments it, so the putOnFinish observer treats a reply
 * as a first page when mCurrentPage is 2 and otherwise appends it. The row actions go through the
 * view model: a recommend reply updates one item in place, a publish reply removes a row, and edit
 * opens UploadImageActivity. mAdapter is created in initData, and search, deleteKeywords and
 * onResume all depend on it.
 */
package com.garsarix.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.config.BundleConfig;
import com.garsarix.databinding.FragmentOpPutOnBinding;
import com.garsarix.model.ProductListBean;
import com.garsarix.ui.mine.adapter.OpPutOnAdapter;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.mine.viewmodel.OpPutOnViewModel;
import com.garsarix.ui.store.activity.UploadImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一口价已上架fragment
 *
 */

public class OPPutOnFragment extends BaseFragment<FragmentOpPutOnBinding,OpPutOnViewModel> {
    /**
     * This constant and PRODUCT_TYPE are passed as the status and type arguments of every list
     * request.
     */
    private static final int STATUS_PUT_ON = 1;//上架状态
    private static final int PRODUCT_TYPE = 0;//产品类型
    /**
     * Next page to request. It is post-incremented on each request, so it reads 2 right after a
     * page-1 request and higher after load-more.
     */
    private int mCurrentPage = 1;
    private boolean isLoad = false;//懒加载
    /**
     * uuid of the last item in the newest non-empty reply, used as the load-more cursor. Refresh,
     * search and reload send "" instead.
     */
    private String mLastId = "";
    /**
     * Search keywords kept across refresh and load-more. An empty value means no filter and keeps
     * the total row hidden.
     */
    private String mKeywords = "";//搜索关键字
    private OpPutOnAdapter mAdapter;
    /**
     * The adapter holds this same list, so it must only be changed in place and then notified.
     */
    private List<ProductListBean.Data> mList = new ArrayList<>();
    //搜索结果总数
    private View mHeaderView;
    private LinearLayout mLayoutTotal;
    private TextView mTvTotalSearch;

    /**
     * Nothing is read from the arguments bundle, so it stays empty.
     */
    public static OPPutOnFragment newInstance() {
        Bundle args = new Bundle();
        OPPutOnFragment fragment = new OPPutOnFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * 搜索
     */
    public void searchPutOn(String keywords) {
        // Resetting to page 1 and clearing first makes the reply land as a first page. The
        // immediate notify removes stale rows while the search runs.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = keywords;
        // Page 1, empty cursor, 20 per page. Afterwards mCurrentPage is 2.
        viewModel.getPutOnList("",STATUS_PUT_ON, PRODUCT_TYPE, mCurrentPage++, 20,mKeywords);
    }

    /**
     * Reloads the unfiltered list from page 1. Because the keywords are empty, the next reply
     * hides the total row.
     */
    public void deleteKeywords(){
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = "";
        viewModel.getPutOnList("",STATUS_PUT_ON, PRODUCT_TYPE, mCurrentPage++, 20, mKeywords);
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_op_put_on;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public OpPutOnViewModel initViewModel() {
        return ViewModelProviders.of(this, MineViewModelFactory.getInstance(getActivity().getApplication()))
                .get(OpPutOnViewModel.class);
    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //获取一口价已上架数据完成
        viewModel.change.putOnFinish.observe(getActivity(), o -> {
            // The observers are tied to the host activity's lifecycle. A value of 2 means page 1
            // was just requested, so old items are dropped and the refresh is finished. For
            // example, a load-more that sent page 3 leaves 4, so its reply finishes load-more and
            // appends.
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            // The cursor and the total row change only for a reply with items.
            if (viewModel.putOnList.get().data != null && viewModel.putOnList.get().data.size() > 0) {
                //获取最后一条数据的uuid
                for (int i = 0; i < viewModel.putOnList.get().data.size(); i++) {
                    // Only the final index matches, so mLastId becomes the uuid of the last item
                    // in the batch.
                    if (i == viewModel.putOnList.get().data.size() - 1) {
                        mLastId = viewModel.putOnList.get().data.get(i).uuid;
                    }
                }
                //搜索总数
                if (viewModel.putOnList.get().total.intValue()>0&&!TextUtils.isEmpty(mKeywords)){
                    // The count is written only on a first-page reply. Later pages leave the
                    // page-1 total in place.
                    mLayoutTotal.setVisibility(View.VISIBLE);
                    if (mCurrentPage == 2){
                        mTvTotalSearch.setText(viewModel.putOnList.get().total+"");
                    }
                }else {
                    mLayoutTotal.setVisibility(View.GONE);
                }
            }

            // A null data list adds nothing, but the empty check still runs.
            if (viewModel.putOnList.get().data != null) {
                mList.addAll(viewModel.putOnList.get().data);
            }
            if (mList == null || mList.size() == 0) {
                // The total row is also hidden here, so an empty result shows no count. Load-more
                // is turned off, and the empty view's button opens the publish screen.
                mLayoutTotal.setVisibility(View.GONE);
                binding.refreshLayout.setEnableLoadMore(false);
                binding.mrlEmpty.setEmptyButton(true, "\u53d1\u5e03\u4e00\u53e3\u4ef7");
                binding.mrlEmpty.showLoadEmpty(R.mipmap.img_no_auction, "\u6682\u65e0\u4e00\u53e3\u4ef7");
                binding.mrlEmpty.setOnCLickEmptyListener(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("publish_type", "publish_op");
                    startActivity(UploadImageActivity.class, bundle);
                });
                binding.llOp.setVisibility(View.GONE);
            } else {
                binding.mrlEmpty.hideAll(0, "");
                // Load-more is turned back on in case an earlier empty reply turned it off.
                binding.refreshLayout.setEnableLoadMore(true);
                binding.llOp.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        });
        viewModel.change.recommendFinish.observe(getActivity(), o -> {
            // Only the item whose index equals the stored position gets the returned
            // shopRecStatus. A position outside the list changes nothing.
            if (viewModel.recommend != null&&mList!=null) {
                for (int i = 0; i < mList.size(); i++) {
                    if (i==viewModel.recommend.get().position){
                        mList.get(i).shopRecStatus=viewModel.recommend.get().status;
                    }

                }
                if (mHeaderView!=null){
                    // The adapter row is one past the list index because of the header view added
                    // in initData; list item 0 is row 1.
                    mAdapter.notifyItemChanged(viewModel.recommend.get().position+1);
                }
            }
        });
        viewModel.change.publishFinish.observe(getActivity(), o -> {
            // When the publish action finishes, the row at the stored position is removed through
            // the adapter.
            if (viewModel.publish != null) {
                mAdapter.removeData(viewModel.publish.get().position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            //启用可刷新
            refreshLayout.setEnableRefresh(true);
            // Refresh restarts at page 1 with an empty cursor but keeps mKeywords, so it stays
            // within the current search.
            mCurrentPage = 1;
            viewModel.getPutOnList("",STATUS_PUT_ON, PRODUCT_TYPE, mCurrentPage++, 20, mKeywords);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //启用加载更多
            refreshLayout.setEnableLoadMore(true);
            // Sends the last uuid and the current page. The post-increment sends the reply down
            // the append path.
            viewModel.getPutOnList(mLastId,STATUS_PUT_ON, PRODUCT_TYPE, mCurrentPage++, 20, mKeywords);
        });
        binding.recyclerPutOn.setLayoutManager(new LinearLayoutManager(getActivity()));
        // All item animations are turned off, so notifyItemChanged after a recommend redraws the
        // row in place.
        binding.recyclerPutOn.setItemAnimator(null);
        mAdapter = new OpPutOnAdapter(getActivity(), mList);
        binding.recyclerPutOn.setAdapter(mAdapter);
        mAdapter.setClickOnePieceListener(new OpPutOnAdapter.OnClickOnePieceListener() {
            @Override
            public void onRecommend(int position, int status, String uuid) {
                // The status from the row is passed through, and the updated value comes back
                // through recommendFinish.
                viewModel.recommendProduct(position, uuid, status);
            }

            @Override
            public void onPublish(int position, int status, String uuid) {
                // The request goes through the view model, and the row is removed only when
                // publishFinish fires.
                viewModel.publishProduct(position, uuid, status);
            }

            @Override
            public void onEdit(int position, int status, String uuid) {
                Bundle bundle = new Bundle();
                bundle.putString("publish_type", "publish_op");
                bundle.putString("product_edit", "edit_op");
                // Edit mode also sends the product_status flag from BundleConfig and takes the
                // uuid from the callback argument.
                bundle.putBoolean("product_status", BundleConfig.VALUE_PRODUCT_YES);
                bundle.putString("goods_uuid", uuid);
                startActivity(UploadImageActivity.class, bundle);
            }
        });
        // Opens the upload screen with only publish_type and no goods_uuid.
        binding.sbPublish.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("publish_type", "publish_op");
            startActivity(UploadImageActivity.class, bundle);
        });
        // Inflated without attaching and added after mAdapter exists, so the total row and text
        // views are ready before any reply arrives.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_search_total, binding.refreshLayout, false);
        mLayoutTotal = (LinearLayout) mHeaderView.findViewById(R.id.ll_search_head);
        mTvTotalSearch = (TextView) mHeaderView.findViewById(R.id.tv_total_search);
        mAdapter.addHeaderView(mHeaderView);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the current keywords, so edits or publishes made on the
        // upload screen show on return.
        lazyLoad();
        isLoad = true;
    }
    private void lazyLoad() {
            mCurrentPage = 1;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            viewModel.getPutOnList("",STATUS_PUT_ON, PRODUCT_TYPE, mCurrentPage++, 20, mKeywords);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }
}
