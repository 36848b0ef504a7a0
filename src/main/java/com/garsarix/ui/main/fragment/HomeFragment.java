/*
 * Builds the home screen as a two-column staggered goods feed with two header views: one holds the
 * main banner, the king-kong icon grid and an NFT image, and the other holds an ad banner.
 * initData sets up the headers and the refresh layout, then asks HomeViewModel for the first goods
 * page and the banner batch. Each result arrives through a LiveData in viewModel.ui, and its
 * observer copies the data into a field list and refreshes the matching view. Red packets are
 * queued and shown one dialog at a time, with open times stored through a DAO so a packet is not
 * shown again within its interval. showFloatIcon adds a floating icon that reacts to list
 * scrolling, and its saved keys are removed on detach.
 */
package com.garsarix.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentHomeBinding;
import com.garsarix.gen.RedPacketInfoDao;
import com.garsarix.greendao.RedPacketInfo;
import com.garsarix.model.BannerBean;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.NiceDividerItemDecoration;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.goods.activity.SearchActivity;
import com.garsarix.ui.main.adapter.HomeAdapter;
import com.garsarix.ui.main.dialog.RedPacketDialog;
import com.garsarix.ui.main.view.HomeFloatIconControl;
import com.garsarix.ui.main.viewmodel.HomeViewModel;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.nft.activity.NftActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.banner.BwRectIndicator;
import com.garsarix.utils.GoodsDetailUtil;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.NetworkUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel>{
    private HomeAdapter mAdapter;

    private View mHeader, mHeaderAd;
    private Banner bannerHome;
    private Banner bannerAd;

    /**
     * Next page number to request. Each getRecommendGoods(mCurrentPager++) call sends the current
     * value and then advances it, so after the request for page 1 this holds 2.
     */
    private int mCurrentPager = 1;

    private RoundRelativeLayout roundRelativeLayout;

    /**
     * Main banner entries from the last bannerFinish event. The banner adapter and its click
     * handlers read from this list, so it is cleared and refilled in place rather than replaced.
     */
    List<BannerBean.Data> mData = new ArrayList<>();
    private List<BannerBean.Data> mAdList = new ArrayList<>();
    /**
     * King-kong entries. The kingKongFinish observer and mKAdapter's count and view holders all
     * read this same list.
     */
    private List<BannerBean.Data> mKingKongList = new ArrayList<>();
    /**
     * Red packets waiting to be shown. showRedDialog takes the entry at index 0 and removes it
     * when it is skipped or when its dialog is closed.
     */
    private List<BannerBean.Data> mRedPacketList = new ArrayList<>();

    private List<String> mBannerList = new ArrayList<>();
    private List<String> mRecommends = new ArrayList<>();
    private RecyclerView mKRecycler;
    private BaseRecyclerAdapter mKAdapter;
    private ShapeableImageView sivNft;
    /**
     * Interval in minutes and uuid of the first red packet from the last redPacketFinish event.
     */
    private int mInrTime;
    private String mRedUuid;

    /** 是否第一次打开红包页面 */
    private boolean mIsFirstOpenRed;
    private BaseAwesomeDialog mRedDialog;
    /**
     * Goods feed that backs HomeAdapter. Each page result is appended, and the list is cleared
     * when the first page returns.
     */
    private List<SearchBean.Data> mList = new ArrayList<>();

    /**
     * User type read from SPUtils in initData and passed to StringUtils.getH5Url whenever a web
     * link is built.
     */
    int mUserType = 0;

    @Override
    public HomeViewModel initViewModel(){
        // The factory is built from the host activity's Application, so this runs only while the
        // fragment is attached.
        HomeViewModel homeViewModel = ViewModelProviders.of(this, MainViewModelFactory.getInstance(getActivity().getApplication())).get(HomeViewModel.class);
        return homeViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //轮播图
        viewModel.ui.bannerFinish.observe(getActivity(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                mData.clear();
                mBannerList.clear();
                mData.addAll(viewModel.banner.get());
                for (int i = 0; i < mData.size(); i++) {
                    mBannerList.add(mData.get(i).icon);
                }

                // bannerHome is assigned in initHeaderView. While it is null the lists are still
                // filled, but no banner is built.
                if (bannerHome != null) {
                    bannerHome.setAdapter(new BannerImageAdapter<BannerBean.Data>(mData) {
                                @Override
                                public void onBindView(BannerImageHolder holder, BannerBean.Data data, int position, int size) {
                                    Glide.with(holder.itemView)
                                            .load(data.icon)
                                            .into(holder.imageView);
                                    // Goods-detail links open natively: productId, activityId and
                                    // channel are read from the URL query, a non-empty channel is
                                    // saved as X-CHANNEL, and GoodsDetailUtil loads the product.
                                    // Any other non-empty link opens in JsBridgeActivity with the
                                    // token and user type added by StringUtils.getH5Url. An empty
                                    // h5Url does nothing.
                                    holder.imageView.setOnClickListener(view -> {
                                        String token = SPUtils.getInstance().getString("X-TOKEN");
                                        if (!TextUtils.isEmpty(mData.get(position).h5Url)) {
                                            if (mData.get(position).h5Url.contains("pages/goods/goodsDetail/index")) {
                                                LogUtils.d("轮播图Url：" + data.h5Url);
                                                String productId = NetworkUrlUtils.getValueByName(data.h5Url, "productId");
                                                String activityId = NetworkUrlUtils.getValueByName(data.h5Url, "activityId");

                                                //保存链接中的渠道号
                                                String channel = NetworkUrlUtils.getValueByName(data.h5Url, "channel");
                                                if (!TextUtils.isEmpty(channel)) {
                                                    SPUtils.getInstance().put("X-CHANNEL", channel);
                                                }
                                                GoodsDetailUtil.getProductInfo(getActivity(), productId, activityId);
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("h5_url", StringUtils.getH5Url(mData.get(position).h5Url, token, mUserType));
                                                startActivity(JsBridgeActivity.class, bundle);
                                            }
                                        }
                                    });
                                }
                            }).addBannerLifecycleObserver(HomeFragment.this)
                            .setIndicator(new BwRectIndicator(getActivity()));
                    bannerHome.start();
                }
            }
        });

        //广告位轮播图
        viewModel.ui.recommendFinish.observe(getActivity(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Same flow as the main banner, except the click handler reads the bound data item
                // directly instead of looking it up by position.
                mAdList.clear();
                mRecommends.clear();
                mAdList.addAll(viewModel.recommendBanner.get());
                for (int i = 0; i < mAdList.size(); i++) {
                    mRecommends.add(mAdList.get(i).icon);
                }

                if (bannerAd != null) {
                    bannerAd.setAdapter(new BannerImageAdapter<BannerBean.Data>(mAdList) {
                                @Override
                                public void onBindView(BannerImageHolder holder, BannerBean.Data data, int position, int size) {
                                    Glide.with(holder.itemView)
                                            .load(data.icon)
                                            .into(holder.imageView);
                                    holder.imageView.setOnClickListener(view -> {
                                        String token = SPUtils.getInstance().getString("X-TOKEN");
                                        if (!TextUtils.isEmpty(data.h5Url)) {
                                            if (data.h5Url.contains("pages/goods/goodsDetail/index")) {
                                                LogUtils.d("广告位轮播图Url：" + data.h5Url);
                                                String productId = NetworkUrlUtils.getValueByName(data.h5Url, "productId");
                                                String activityId = NetworkUrlUtils.getValueByName(data.h5Url, "activityId");

                                                //保存链接中的渠道号
                                                String channel = NetworkUrlUtils.getValueByName(data.h5Url, "channel");
                                                if (!TextUtils.isEmpty(channel)) {
                                                    SPUtils.getInstance().put("X-CHANNEL", channel);
                                                }
                                                GoodsDetailUtil.getProductInfo(getActivity(), productId, activityId);
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("h5_url", StringUtils.getH5Url(data.h5Url, token, mUserType));
                                                startActivity(JsBridgeActivity.class, bundle);
                                            }
                                        }
                                    });
                                }
                            }).addBannerLifecycleObserver(HomeFragment.this)
                            .setIndicator(new BwRectIndicator(getActivity()));
                    bannerAd.start();
                }
            }
        });

        //金刚位
        viewModel.ui.kingKongFinish.observe(getActivity(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                mKingKongList.clear();
                mKingKongList.addAll(viewModel.kingKong.get());
                // The rounded king-kong container is hidden for an empty list and shown otherwise.
                // mKAdapter reads the same list, so one notify redraws the grid.
                if (mKingKongList != null && mKingKongList.size() != 0) {
                    roundRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    roundRelativeLayout.setVisibility(View.GONE);
                }
                mKAdapter.notifyDataSetChanged();
            }
        });

        //商品推荐
        viewModel.ui.flowFinish.observe(getActivity(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                //第一页数据返回时，清除之前的数据
                if (mCurrentPager == 2) {
                    // The request for page 1 has already advanced mCurrentPager to 2, so this
                    // branch handles a refresh result. Every later page finishes load-more
                    // instead.
                    mList.clear();
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

                if (viewModel.searchBean.get() == null || viewModel.searchBean.get().data == null || viewModel.searchBean.get().data.size() == 0) {
                    // A null or empty page turns load-more off. The refresh listener re-enables
                    // it, so load-more is back on after a pull to refresh.
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    // Each non-empty page is appended, so the feed grows by one page per
                    // load-more.
                    mList.addAll(viewModel.searchBean.get().data);
                }

                mAdapter.notifyDataSetChanged();
            }

        });

        //红包
        viewModel.ui.redPacketFinish.observe(getActivity(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Only a non-empty result replaces the queue. A null or empty one leaves any
                // current dialog and queue as they were.
                if (viewModel.redPacket.get() != null && viewModel.redPacket.get().size() > 0) {
                    mInrTime = viewModel.redPacket.get().get(0).inrTime;
                    mRedUuid = viewModel.redPacket.get().get(0).uuid;
                    mRedPacketList.clear();
                    mRedPacketList.addAll(viewModel.redPacket.get());

                    // A dialog still on screen is dismissed before the new queue starts again from
                    // its first entry.
                    if (mRedDialog != null && mRedDialog.isAdded() && mRedDialog.isVisible()) {
                        mRedDialog.dismiss();
                    }

                    showRedDialog(mRedPacketList);
                }
            }
        });

        //NFT
        viewModel.ui.nftFinish.observe(getActivity(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // An empty NFT list returns before sivNft is touched, so its visibility stays as
                // it was.
                if (viewModel.nftBean.get().data == null || viewModel.nftBean.get().data.size() <= 0) {
                    return;
                }
                // Looks for the first entry of type 9. Entries before it hide sivNft; the match
                // shows its icon, opens NftActivity on tap and stops the loop. With no match the
                // image ends up hidden.
                for (int i = 0; i < viewModel.nftBean.get().data.size(); i++) {
                    if (viewModel.nftBean.get().data.get(i).type == 9) {
                        sivNft.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(viewModel.nftBean.get().data.get(i).icon).into(sivNft);
                        sivNft.setOnClickListener(view -> {
                            startActivity(NftActivity.class);
                        });
                        break;
                    } else {
                        sivNft.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        mUserType = SPUtils.getInstance().getInt("user_type");
        initRecycler();
        binding.rlSearch.setOnClickListener(view -> startActivity(SearchActivity.class));
        // Requests page 1, which leaves mCurrentPager at 2, and then loads the banner batch.
        viewModel.getRecommendGoods(mCurrentPager ++);
        viewModel.getBannerBatch();

        // Pull to refresh turns load-more back on, restarts at page 1, and reloads the banners
        // together with the first goods page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            mCurrentPager = 1;
            viewModel.getBannerBatch();
            viewModel.getRecommendGoods(mCurrentPager ++);
        });

        // Load-more asks for the page in mCurrentPager and advances it. For example, after pages 1
        // and 2 it requests 3 and leaves 4.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getRecommendGoods(mCurrentPager ++);
        });
    }

    private void initRecycler() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerHome.setLayoutManager(layoutManager);
        binding.recyclerHome.addItemDecoration(new NiceDividerItemDecoration(getActivity(), 8, 2, true));
        mAdapter = new HomeAdapter(getActivity(), mList);

        binding.recyclerHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //滑动时重新计算span分配
                layoutManager.invalidateSpanAssignments();
            }
        });

        //添加头部
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_home, binding.rlLayout, false);
        mHeaderAd = LayoutInflater.from(getActivity()).inflate(R.layout.header_home_ad, binding.rlLayout, false);
        // Both headers are inflated with rlLayout only for layout params, then added in order, so
        // the main header comes first and the ad header second.
        mAdapter.addHeaderView(mHeader);
        mAdapter.addHeaderView(mHeaderAd);
        binding.recyclerHome.setAdapter(mAdapter);

        // initHeaderView binds the views of the main header. The ad header supplies only bannerAd.
        initHeaderView(mHeader);

        bannerAd = mHeaderAd.findViewById(R.id.banner_home_ad);
    }

    private void initHeaderView(View view) {
        bannerHome = view.findViewById(R.id.banner_home);
        roundRelativeLayout = view.findViewById(R.id.rl_layout);
        mKRecycler = view.findViewById(R.id.recycler);
        // King-kong icons use a two-column grid. The item count comes from mKingKongList, so a
        // null or empty list shows no items.
        mKRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mKAdapter = new BaseRecyclerAdapter() {
            @Override
            protected int getDataCount() {
                return mKingKongList == null ? 0 : mKingKongList.size();
            }

            @Override
            protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_king_kong, roundRelativeLayout, false);
                return new KingKongViewHolder(view);
            }
        };
        mKRecycler.setAdapter(mKAdapter);

        sivNft = view.findViewById(R.id.siv_nft);
    }

    /**
     * Binds one king-kong icon. Both binding and clicks index mKingKongList by adapter position.
     */
    class KingKongViewHolder extends BaseViewHolder {
        private ImageView ivKk;

        public KingKongViewHolder(@NonNull View itemView) {
            super(itemView);
            ivKk = itemView.findViewById(R.id.iv_kk);
        }

        @Override
        public void onBindViewHolder(int position) {
            Glide.with(getActivity()).load(mKingKongList.get(position).icon).into(ivKk);
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            String token = SPUtils.getInstance().getString("X-TOKEN");
            // Only an entry with a non-empty h5Url opens JsBridgeActivity, using a link built from
            // the stored token and mUserType.
            if (!TextUtils.isEmpty(mKingKongList.get(position).h5Url)) {
                Bundle bundle = new Bundle();
                bundle.putString("h5_url", StringUtils.getH5Url(mKingKongList.get(position).h5Url, token, mUserType));
                startActivity(JsBridgeActivity.class, bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The saved float-icon keys are read only while showFloatIcon has set mIsShareToken.
        if (mIsShareToken) {
            String homeSignPath = SPUtils.getInstance().getString("key_home_sign_icon");
            String shareUrl = SPUtils.getInstance().getString("key_home_sign_url");
            int type = SPUtils.getInstance().getInt("key_home_sign_type", 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // When the view goes away, any pending refresh or load-more animation is finished and a
        // visible red-packet dialog is dismissed.
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }

        if (mRedDialog != null && mRedDialog.isAdded() && mRedDialog.isVisible()) {
            mRedDialog.dismiss();
        }
    }

    /**
     * 获取首页红包
     */
    public void getRedPacket() {
        // Public entry point that only triggers the view-model request, passing 5 to getBanner.
        viewModel.getBanner(5);
    }

    /**
     * 展示红包弹窗
     */
    private void showRedDialog(List<BannerBean.Data> redPacket) {
        // Works recursively. It shows the first packet unless that packet's uuid was opened too
        // recently; in that case it drops the entry from mRedPacketList and tries the next one.
        // Callers pass mRedPacketList itself, so each removal shortens the list being checked, and
        // an empty list ends the recursion.
        if (redPacket != null && redPacket.size() > 0) {
            String uuid = redPacket.get(0).uuid;
            int inrTime = redPacket.get(0).inrTime;

            Long currentTimeMillis = System.currentTimeMillis();
            RedPacketInfoDao redPacketInfoDao = AppApplication.getInstance().getRedDaoSession().getRedPacketInfoDao();
            // Every stored row is checked, and a new row is added for each dialog shown, so any
            // row with the same uuid inside the interval causes a skip.
            if (redPacketInfoDao.loadAll() != null && redPacketInfoDao.loadAll().size() > 0) {
                for (int i = 0; i < redPacketInfoDao.loadAll().size(); i++) {
                    String redUuid = redPacketInfoDao.loadAll().get(i).uuid;
                    if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(redUuid) && uuid.equals(redUuid)) {
                        Long lastOpenTime = redPacketInfoDao.loadAll().get(i).lastOpenTime;
                        // Skipped when the same uuid was opened less than inrTime minutes ago. For
                        // example, inrTime 30 gives 30 * 60 * 1000 = 1,800,000 ms. The product is
                        // long arithmetic.
                        Long intervalTime = currentTimeMillis - lastOpenTime;
                        //距上次打开不足inrTime分钟时不再弹窗
                        if (intervalTime < inrTime * 60L * 1000) {
                            // Example: a packet opened 10 minutes ago with inrTime 15 gives
                            // 600,000 ms, which is below 900,000 ms, so it is dropped and the next
                            // entry is tried.
                            mRedPacketList.remove(0);
                            showRedDialog(mRedPacketList);
                            return;
                        }
                    }
                }
            }

            // The open is recorded before the dialog is shown, so a later call within inrTime
            // minutes skips this packet.
            RedPacketInfo redPacketInfo = new RedPacketInfo();
            redPacketInfo.uuid = uuid;
            redPacketInfo.lastOpenTime = currentTimeMillis;
            redPacketInfoDao.insert(redPacketInfo);

            mRedDialog = RedPacketDialog.newInstance(redPacket.get(0))
                    .setOnCloseRedPacketDialogListener(() -> {
                        // Closing dismisses the dialog, removes the shown entry from the queue and
                        // recurses to show the next packet.
                        mRedDialog.dismiss();
                        if (mRedPacketList.size() > 0) {
                            mRedPacketList.remove(0);
                            showRedDialog(mRedPacketList);
                        }
                    })
                    .setOutCancel(false)
                    .show(getChildFragmentManager());
        }
    }


    /**
     * Shows the floating icon only when shareUrl is non-empty, loading signPath as its image when
     * one is given, and sets mIsShareToken for onResume. A tap opens the link through
     * HomeFloatIconControl with the given type. Each call registers one more scroll listener on
     * the feed.
     */
    public void showFloatIcon(String signPath, String shareUrl, int type) {
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }

        if (!TextUtils.isEmpty(signPath)) {
            Glide.with(getActivity()).load(signPath).into(binding.ivNewCommand);
        }

        mIsShareToken = true;
        binding.ivNewCommand.setVisibility(View.VISIBLE);
        HomeFloatIconControl iconControl = new HomeFloatIconControl(getActivity(), binding.ivNewCommand);
        binding.ivNewCommand.setOnClickListener(view -> {
            iconControl.openActivity(shareUrl, type);
        });

        /**
         * 根据列表滑动状态控制浮动图标
         */
        binding.recyclerHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and idle states are forwarded to iconControl, while settling is
                // ignored.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //拖动
                        iconControl.dragging();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //空闲
                        iconControl.idle();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //惯性
                        break;
                }
            }
        });
    }

    /**
     * Set by showFloatIcon, read in onResume, and cleared in onDetach.
     */
    private boolean mIsShareToken = false;

    @Override
    public void onDetach() {
        super.onDetach();
        mIsShareToken = false;
        // Detaching also deletes the three float-icon keys that onResume reads, so they do not
        // carry over to the next attach.
        SPUtils.getInstance().remove("key_home_sign_type");
        SPUtils.getInstance().remove("key_home_sign_url");
        SPUtils.getInstance().remove("key_home_sign_icon");
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
