/*
 * Shows a home screen with a header (image carousel, scrolling article titles, a link to a notice
 * list) above a paged list of search results loaded through NftHomeViewModel. initData wires the
 * refresh and load-more gestures and fires three requests. Each response arrives as a ui event
 * observed in initViewObservable, which copies the view model's data into local lists and updates
 * the header views or the adapter. The page counter mCurrentPager is shared by the request side
 * and the result observer, which reads it to tell a first page from an appended one. initRecycler
 * runs before the first requests because it creates the adapter and the header views the observers
 * use.
 */
package com.garsarix.ui.nft.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.FragmentNftHomeBinding;
import com.garsarix.model.BannerBean;
import com.garsarix.model.NftArticleBean;
import com.garsarix.model.NftSearchBean;
import com.garsarix.ui.nft.adapter.NftHomeAdapter;
import com.garsarix.ui.nft.viewmodel.NftHomeViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.banner.BwRectIndicator;
import com.garsarix.ui.widget.view.MarqueeView;
import com.garsarix.utils.GoodsDetailUtil;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.NetworkUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class NftHomeFragment extends BaseFragment<FragmentNftHomeBinding, NftHomeViewModel> {
    /**
     * Passed to StringUtils.getH5Url when a banner opens a web page.
     */
    int mUserType = 0;
    private MarqueeView marqueeView;
    private Banner bannerHome;
    private ImageView ivSubMore;
    private NftHomeAdapter mAdapter;
    /**
     * Always holds the next page to request: each request passes the current value and then
     * increments it.
     */
    private int mCurrentPager = 1;
    List<BannerBean.Data> mData = new ArrayList<>();
    /**
     * Shared with NftHomeAdapter, so items change in place and are shown after
     * notifyDataSetChanged.
     */
    private List<NftSearchBean.Data.DataDTO> mNftList = new ArrayList<>();
    private List<NftArticleBean.Data.DataDTO> mNftArticleList = new ArrayList<>();
    private List<String> mArticles = new ArrayList<>();
    private List<String> mBannerList = new ArrayList<>();
    private View mHeader;
    private OnFragmentClickListener mFragmentClickListener;

    public interface OnFragmentClickListener {
        public void onFragmentClick();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_nft_home;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the base class binds the view model into the layout.
        return BR.viewModel;
    }


    @Override
    public NftHomeViewModel initViewModel() {
        // The factory takes the Application, and ViewModelProviders scopes the view model to this
        // fragment.
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NftHomeViewModel.class);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.bannerFinish.observe(getViewLifecycleOwner(), o -> {
            mData.clear();
            // Refills the list from the latest banner result; the adapter below is built around
            // this same list.
            mData.addAll(viewModel.banner.get());
            for (int i = 0; i < mData.size(); i++) {
                mBannerList.add(mData.get(i).icon);
            }
            if (bannerHome != null) {
                bannerHome.setAdapter(new BannerImageAdapter<BannerBean.Data>(mData) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerBean.Data data, int position, int size) {
                        ImageView imageView = (ImageView) holder.itemView;
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(holder.itemView)
                                .load(data.icon)
                                .into(imageView);
                        // Clicks read the token at tap time, so a login after the banner loaded is
                        // still picked up.
                        imageView.setOnClickListener(view -> {
                            String token = SPUtils.getInstance().getString("X-TOKEN");
                            // Banners without an h5Url do nothing when tapped.
                            if (TextUtils.isEmpty(mData.get(position).h5Url))
                                return;
                            // Goods-detail links open natively: productId and activityId are read
                            // from the URL's query instead of opening the page in a web view.
                            if (mData.get(position).h5Url.contains("pages/goods/goodsDetail/index")) {
                                //商品详情
                                String productId = NetworkUrlUtils.getValueByName(data.h5Url, "productId");
                                String activityId = NetworkUrlUtils.getValueByName(data.h5Url, "activityId");
                                String channel = NetworkUrlUtils.getValueByName(data.h5Url, "channel");
                                // The channel is stored only when present, so a link without one
                                // keeps any channel saved earlier.
                                if (!TextUtils.isEmpty(channel)) {
                                    SPUtils.getInstance().put("X-CHANNEL", channel);
                                }
                                GoodsDetailUtil.getProductInfo(getActivity(), productId, activityId);
                            } else {
                                // Other links open in JsBridgeActivity with the URL rebuilt from
                                // the token and user type.
                                Bundle bundle = new Bundle();
                                bundle.putString("key_from", "value_nft_from");
                                bundle.putString("h5_url", StringUtils.getH5Url(mData.get(position).h5Url, token, mUserType));
                                NftHomeFragment.this.startActivity(JsBridgeActivity.class, bundle);
                            }
                        });
                    }
                }).setLoopTime(5000).setScrollTime(800).setPageTransformer(new AlphaPageTransformer()).addBannerLifecycleObserver(this)
                        .setIndicator(new BwRectIndicator(getActivity()));
                bannerHome.start();
            }
        });
        viewModel.ui.nftSearchFinish.observe(getViewLifecycleOwner(), o -> {
            // A request for page 1 leaves the counter at 2, so 2 here means a fresh load: clear
            // the old items and end the pull-to-refresh. For example, a refresh asks for page 1
            // (counter becomes 2), then a load-more asks for page 2 (counter becomes 3), so that
            // result takes the else branch and ends load-more instead.
            if (mCurrentPager == 2) {
                mNftList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            // Load-more stays on only while the server reports another page.
            if (viewModel.nftSearch.get().hasNext) {
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }

            mNftList.addAll(viewModel.nftSearch.get().data);
            mAdapter.notifyDataSetChanged();
        });
        viewModel.ui.nftArticleFinish.observe(getViewLifecycleOwner(), o -> {
            // Both lists are rebuilt each time so titles and articles stay index-aligned for the
            // click handler.
            mArticles.clear();
            mNftArticleList.clear();
            mNftArticleList.addAll(viewModel.nftArticle.get());
            if (mNftArticleList != null && mNftArticleList.size() > 0) {
                for (int i = 0; i < mNftArticleList.size(); i++) {
                    mArticles.add(mNftArticleList.get(i).title);
                }
                marqueeView.startWithList(mArticles);
                marqueeView.setOnClickListener(v -> {
                    // The child index of the marquee matches the article index, because titles
                    // were added in article order.
                    int postion = marqueeView.getDisplayedChild();
                    // Guards against an index beyond the current list.
                    if (mNftArticleList != null && mNftArticleList.size() > postion) {
                        Intent intent = new Intent(getActivity(), JsBridgeActivity.class);
                        intent.putExtra("key_from", "value_nft_from");
                        intent.putExtra("h5_url", WebConfig.nftBwSchoolDetails(mNftArticleList.get(postion).uuid));
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivBack.setOnClickListener(view -> {
            // The back button only forwards to the listener set through
            // setOnFragmentClickListener; without one it does nothing.
            if (mFragmentClickListener != null) {
                mFragmentClickListener.onFragmentClick();
            }
        });
        // Creates the adapter and header views before any request can return.
        initRecycler();
        viewModel.getBanner(6);
        // Requests page 1, then moves the counter to 2.
        viewModel.getNftSearch(mCurrentPager++);
        viewModel.getNftArticle();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // A pull-to-refresh restarts paging and reloads all three sections.
            mCurrentPager = 1;
            viewModel.getBanner(6);
            viewModel.getNftSearch(mCurrentPager++);
            viewModel.getNftArticle();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            // Requests the next page; the observer appends it because the counter is no longer 2.
            viewModel.getNftSearch(mCurrentPager++);
        });
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerHome.setLayoutManager(linearLayoutManager);
        binding.recyclerHome.setItemViewCacheSize(20);
        binding.recyclerHome.setDrawingCacheEnabled(true);
        binding.recyclerHome.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Turning off change animations avoids the cross-fade that notifyDataSetChanged would
        // otherwise play on rebound items.
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerHome.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        mAdapter = new NftHomeAdapter(getActivity(), mNftList);
        binding.recyclerHome.setAdapter(mAdapter);

        // Inflated against rlLayout for its layout params but not attached, because the adapter
        // adds it as a header row.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_ntf_home, binding.rlLayout, false);
        mHeader = header;
        mAdapter.addHeaderView(mHeader);
        initHeaderView(mHeader);
    }

    private void initHeaderView(View header) {
        bannerHome = (Banner) header.findViewById(R.id.banner_ntf_home);
        // Banner width is the screen width minus 40dp of margins.
        int width = UIUtil.getScreenWidthPixels(getActivity()) - UIUtil.dip2px(getActivity(), 40);
        ViewGroup.LayoutParams layoutParams = bannerHome.getLayoutParams();
        layoutParams.width = width;
        // Height keeps a 335:142 aspect, multiplying before dividing so integer division loses
        // little. For example, on a 1080px screen at density 3, width is 1080 - 120 = 960 and
        // height is 960 * 426 / 1005 = 406.
        layoutParams.height = width * UIUtil.dip2px(getActivity(), 142) / UIUtil.dip2px(getActivity(), 335);
        bannerHome.setLayoutParams(layoutParams);

        marqueeView = (MarqueeView) header.findViewById(R.id.mv_article);
        ivSubMore = (ImageView) header.findViewById(R.id.iv_sub_more);
        ivSubMore.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), JsBridgeActivity.class);
            intent.putExtra("key_from", "value_nft_from");
            intent.putExtra("h5_url", WebConfig.nftNoticeList());
            startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Same reload as pull-to-refresh, callable from outside; its first-page result still calls
     * finishRefresh because the counter is left at 2.
     */
    public void refreshFragment() {
        mCurrentPager = 1;
        viewModel.getBanner(6);
        viewModel.getNftSearch(mCurrentPager++);
        viewModel.getNftArticle();
    }

    public void setOnFragmentClickListener(OnFragmentClickListener mFragmentClickListener) {
        this.mFragmentClickListener = mFragmentClickListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the visibility change; no data is reloaded here.
        LogUtils.d("tester ---------- NftHomeFragment setUserVisibleHint: " + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("tester ---------- NftHomeFragment onHiddenChanged: " + hidden);
    }
}
