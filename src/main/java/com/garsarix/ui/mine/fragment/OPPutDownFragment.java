/*
 * Shows a paged list of products fetched with STATUS_PUT_DOWN, with pull-to-refresh, load-more,
 * keyword search and a header that shows the search total. Each request passes mCurrentPage and
 * then increments it, so the putDownFinish observer can tell a first-page reply (mCurrentPage is
 * 2) from a later page. That observer rewrites mList, which the adapter holds by reference, and
 * then switches between the empty view and the list. initData creates mAdapter, and searchPutDown,
 * deleteKeywords and onResume all call notifyDataSetChanged on it, so initData must run before any
 * of them.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentOpPutDownBinding;
import com.garsarix.model.ProductListBean;
import com.garsarix.ui.mine.adapter.OpPutDownAdapter;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.mine.viewmodel.OpPutDownViewModel;
import com.garsarix.ui.store.activity.UploadImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一口价已下架fragment
 *
 */
public class OPPutDownFragment extends BaseFragment<FragmentOpPutDownBinding,OpPutDownViewModel> {

    /**
     * Next page number to request. Each request passes it and then post-increments it, so after a
     * first-page request it holds 2, which is the value the list observer checks to treat a reply
     * as a fresh first page.
     */
    private int mCurrentPage = 1;
    /**
     * uuid of the last item in the most recent non-empty reply. It is sent as the cursor on
     * load-more, while refresh, search and reload send "" instead.
     */
    private String mLastId = "";
    private static final int STATUS_PUT_DOWN = 0;//下架状态
    private boolean isLoad = false;//懒加载
    /**
     * Current search keywords. They are kept across refresh and load-more so paging stays within
     * the search, and an empty value means no filter.
     */
    private String mKeywords = "";//搜索关键字
    private OpPutDownAdapter mAdapter;
    /**
     * Backing list given to the adapter by reference in initData. It must be changed in place with
     * clear/addAll and never reassigned, and each change needs a notify call on the adapter.
     */
    private List<ProductListBean.Data> mList = new ArrayList<>();
    //搜索结果总数
    private View mHeaderView;
    /**
     * Row inside the inflated header that holds the search total. It is only made visible while a
     * keyword search returns a positive total.
     */
    private LinearLayout mLayoutTotal;
    private TextView mTvTotalSearch;

    /**
     * The arguments bundle is empty because nothing is read from it.
     */
    public static OPPutDownFragment newInstance() {
        Bundle args = new Bundle();
        OPPutDownFragment fragment = new OPPutDownFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 搜索
     */
    public void searchPutDown(String keywords) {
        // The page is reset to 1 and the list cleared before the request so that the reply is
        // handled as a first page. Notifying at once removes the old rows while the request runs.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = keywords;
        // Sends page 1 with an empty cursor and page size 20, which leaves mCurrentPage at 2.
        viewModel.getPutDownList("",STATUS_PUT_DOWN, 0, mCurrentPage++, 20,mKeywords);
    }

    /**
     * Works like searchPutDown but clears the keywords, so the next reply reloads the unfiltered
     * list and, if it has items, hides the total row.
     */
    public void deleteKeywords(){
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = "";
        viewModel.getPutDownList("",STATUS_PUT_DOWN, 0, mCurrentPage++, 20, mKeywords);
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_op_put_down;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public OpPutDownViewModel initViewModel() {
        // The view model comes from the shared factory bound to the application and is scoped to
        // this fragment.
        return ViewModelProviders.of(this, MineViewModelFactory.getInstance(getActivity().getApplication()))
                .get(OpPutDownViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //获取一口价已下架数据完成
        viewModel.change.putDownFinish.observe(getActivity(), o -> {
            // The observers are tied to the host activity's lifecycle. mCurrentPage is 2 only when
            // the request just sent was page 1, so the old items are dropped and the refresh is
            // finished. For example, a load-more sends page 2 and leaves 3, so its reply finishes
            // load-more and appends.
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            // The cursor and the total row change only when the reply has items. An empty reply
            // keeps the previous mLastId and header state.
            if (viewModel.putDownList.get().data != null && viewModel.putDownList.get().data.size() > 0) {
                //获取最后一条数据的uuid
                for (int i = 0; i < viewModel.putDownList.get().data.size(); i++) {
                    // Only the last index matches, so mLastId ends as the uuid of the final item;
                    // with 20 items it takes index 19.
                    if (i == viewModel.putDownList.get().data.size() - 1) {
                        mLastId = viewModel.putDownList.get().data.get(i).uuid;
                    }
                }
                //搜索总数
                if (viewModel.putDownList.get().total.intValue()>0&&!TextUtils.isEmpty(mKeywords)){
                    // The count text is written only on a first-page reply, so later pages keep
                    // the figure from page 1.
                    mLayoutTotal.setVisibility(View.VISIBLE);
                    if (mCurrentPage == 2){
                        mTvTotalSearch.setText(viewModel.putDownList.get().total+"");
                    }
                }else {
                    mLayoutTotal.setVisibility(View.GONE);
                }
            }

            // A null data list adds nothing, but the empty check below still runs.
            if (viewModel.putDownList.get().data != null) {
                mList.addAll(viewModel.putDownList.get().data);
            }
            // An empty list turns off load-more, shows the empty view, whose button opens
            // UploadImageActivity to publish, and hides llOp.
            if (mList == null || mList.size() == 0) {
                //无数据时关闭加载更多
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
                // Load-more is turned back on because an earlier empty reply may have disabled it.
                binding.refreshLayout.setEnableLoadMore(true);
                binding.mrlEmpty.hideAll(0, "");
                binding.llOp.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        });
        // When a delete finishes, the position stored by the view model is removed through the
        // adapter's removeData.
        viewModel.change.deleteFinish.observe(getActivity(), o -> {
            if (viewModel.delete != null) {
                mAdapter.removeData(viewModel.delete.get().position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            //启用可刷新
            refreshLayout.setEnableRefresh(true);
            // Refresh restarts at page 1 with an empty cursor but keeps mKeywords, so a refresh
            // during a search stays within that search.
            mCurrentPage = 1;
            viewModel.getPutDownList("",STATUS_PUT_DOWN, 0, mCurrentPage++, 20, mKeywords);
        });
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //启用加载更多
            refreshLayout.setEnableLoadMore(true);
            // Passes the last uuid as the cursor along with the page number. The post-increment
            // makes the reply take the append path.
            viewModel.getPutDownList(mLastId,STATUS_PUT_DOWN, 0, mCurrentPage++, 20, mKeywords);
        });
        binding.recyclerPutDown.setLayoutManager(new LinearLayoutManager(getActivity()));
        //关闭item变化动画
        ((SimpleItemAnimator) binding.recyclerPutDown.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter is built over mList itself, so what the observers do to mList shows after a
        // notify call.
        mAdapter = new OpPutDownAdapter(getActivity(), mList);
        binding.recyclerPutDown.setAdapter(mAdapter);
        mAdapter.setOnClickPutDownListener(new OpPutDownAdapter.OnClickPutDownListener() {
            @Override
            public void onPublish(int position, int status, String uuid) {
                Bundle bundle = new Bundle();
                bundle.putString("publish_type", "publish_op");
                bundle.putString("product_edit", "edit_op");
                // The uuid is read from mList at the given position, not from the callback's uuid
                // argument, and product_edit opens the upload screen in edit mode.
                bundle.putString("goods_uuid", mList.get(position).uuid);
                startActivity(UploadImageActivity.class, bundle);
            }

            @Override
            public void onDelete(int position, int status, String uuid) {
                // The delete request goes through the view model, and the row is removed only when
                // deleteFinish fires.
                viewModel.deleteProduct(position, uuid);
            }
        });
        // Opens the upload screen with only publish_type and no goods_uuid.
        binding.sbPublish.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("publish_type", "publish_op");
            startActivity(UploadImageActivity.class, bundle);
        });
        // The header is inflated without being attached to the refresh layout and is added to the
        // adapter once, after the adapter exists.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_search_total, binding.refreshLayout, false);
        mLayoutTotal = (LinearLayout) mHeaderView.findViewById(R.id.ll_search_head);
        mTvTotalSearch = (TextView) mHeaderView.findViewById(R.id.tv_total_search);
        mAdapter.addHeaderView(mHeaderView);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 from scratch with the current keywords, so the list is
        // current after returning from the upload screen.
        lazyLoad();
        isLoad = true;
    }
    private void lazyLoad() {
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        viewModel.getPutDownList("",STATUS_PUT_DOWN, 0, mCurrentPage++, 20, mKeywords);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }
}
