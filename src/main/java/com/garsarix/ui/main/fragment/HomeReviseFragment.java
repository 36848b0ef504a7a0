/*
 * Builds the home screen: a two-column goods grid whose header holds a banner, a category strip, a
 * horizontal master list with a footer link, NFT entry rows and a floating sign icon. initData
 * loads the icon font and builds the grid and header, and the header setup starts the banner,
 * category and master requests while the grid asks for goods page 1. Each view-model request is
 * answered through a ui event, and an observer turns it into list updates and visibility changes.
 * Pull-to-refresh resets both page counters and repeats all four requests, while load-more only
 * asks for the next goods page.
 */
package com.garsarix.ui.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentHomeReviseBinding;
import com.garsarix.model.BannerBean;
import com.garsarix.model.ListCategoryBean;
import com.garsarix.model.MasterSortBean;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.LinearItemDecoration;
import com.garsarix.ui.adapter.ReviseGridDecoration;
import com.garsarix.ui.goods.activity.SearchActivity;
import com.garsarix.ui.main.activity.MasterViewPagerActivity;
import com.garsarix.ui.main.activity.SortActivity;
import com.garsarix.ui.main.adapter.HomeMasterAdapter;
import com.garsarix.ui.main.adapter.HomeReviseAdapter;
import com.garsarix.ui.main.adapter.HomeSelfAdapter;
import com.garsarix.ui.main.view.HomeFloatIconControl;
import com.garsarix.ui.main.viewmodel.HomeReviseViewModel;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.nft.activity.NftActivity;
import com.garsarix.ui.nft.activity.NftDetailActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeReviseFragment extends BaseFragment<FragmentHomeReviseBinding, HomeReviseViewModel> {

    private View mHeader;
    private Banner mBanner;
    private RecyclerView mRecyclerMaster;
    private LinearLayout mLayoutMaster;
    private HomeMasterAdapter mMasterAdapter;
    private RecyclerView mRecyclerSelf;
    private HomeSelfAdapter mSelfAdapter;
    private HomeReviseAdapter mHomeAdapter;
    private Typeface mIconFontType;
    private String mToken;
    private ImageView mNftImage;
    private TextView mTvNftActive;
    private RelativeLayout rlNftActive;
    private LinearLayout llNftIn;
    private ImageView ivSaleNft;
    private TextView tvSaleNft;
    private TextView tvSaleNftTime;
    private RoundRelativeLayout rlSaleNft;
    /**
     * Package-visible so HomeBannerAdapter can read it when building web links.
     */
    int mUserType = 0;
    /**
     * Next goods page to request; each request post-increments it, so after page N is asked for it
     * holds N + 1, which goodsFinish uses to tell a first page (value 2) from a later one.
     */
    private int mCurrentPager = 1;
    /**
     * Next page of the master list; reset to 1 on refresh and post-incremented with each request.
     */
    private int mMasterPager = 1;
    /**
     * Package-visible because HomeBannerAdapter resolves taps through it by position, so its order
     * must match the list the banner adapter was given.
     */
    List<BannerBean.Data> mData = new ArrayList<BannerBean.Data>();
    /**
     * Icon URLs of mData in the same order, rebuilt with each banner result.
     */
    private List<String> mBannerList = new ArrayList<>();
    /**
     * These backing lists are shared with their adapters; observers clear and refill them in place
     * and then notify, so no adapter ever needs a new list.
     */
    private List<ListCategoryBean.Data> mSortList = new ArrayList<>();
    private List<SearchBean.Data> mSearchList = new ArrayList<>();
    private List<MasterSortBean.Data.DataDTO> mMasterList = new ArrayList<>();
    /**
     * Set once a floating icon has been shown, so onResume redraws it from preferences; cleared in
     * onDetach.
     */
    private boolean mIsShareToken =false;
    /**
     * Kept so showFloatIcon can remove the previous listener before adding a new one, leaving at
     * most one float listener on the grid.
     */
    private RecyclerView.OnScrollListener mFloatScrollListener;



    @Override
    public void initData() {
        super.initData();
        // Read once here and used for web links opened from the NFT activity row; the banner
        // adapter reads its own copy at tap time.
        mToken = SPUtils.getInstance().getString("X-TOKEN");
        // The typeface must exist before setIconFont and initRecycler, since setHeaderView applies
        // it to the header titles.
        mIconFontType = Typeface.createFromAsset(getActivity().getAssets(),"fonts/iconfont.ttf");
        setIconFont();
        initRecycler();
        // Requests page 1 and leaves the counter at 2.
        viewModel.getSearchGoods(mCurrentPager++);
        // Refresh sets both counters back to 1, so goodsFinish sees 2 and replaces the grid
        // instead of appending; the other three calls reload the header sections.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPager = 1;
            mMasterPager = 1;
            viewModel.getSearchGoods(mCurrentPager++);
            viewModel.getBannerBatch();
            viewModel.getListCategory();
            viewModel.getQueryYanList(mMasterPager++);
        });
        // Load-more asks for the next goods page only; with the counter at 2 after the first page
        // it requests page 2 and leaves 3, so goodsFinish appends.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout ->{
            refreshLayout.setEnableLoadMore(true);
            viewModel.getSearchGoods(mCurrentPager++);
        } );
        binding.tvSearch.setOnClickListener(view->startActivity(SearchActivity.class));
        binding.tvSort.setOnClickListener(view->startActivity(SortActivity.class));
    }

    /**
     * Each text view gets the iconfont typeface before its string resource, since these texts are
     * drawn with that font.
     */
    private void setIconFont(){
        binding.tvTopLeftLogo.setTypeface(mIconFontType);
        binding.tvTopLeftLogo.setText(R.string.hengxianglogo);
        binding.tvSearch.setTypeface(mIconFontType);
        binding.tvSearch.setText(R.string.icon_sousuo);
        binding.tvSort.setTypeface(mIconFontType);
        binding.tvSort.setText(R.string.icon_feilei);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home_revise;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public HomeReviseViewModel initViewModel() {
        // The view model is scoped to this fragment and built by the shared factory with the
        // application context.
        return ViewModelProviders.of(this, MainViewModelFactory.getInstance(getActivity().getApplication()))
                .get(HomeReviseViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Copies the new banner list into mData in place, because HomeBannerAdapter resolves taps
        // through mData by position. A new adapter is set and the banner restarted on every
        // result, and the banner is left alone while mBanner is still null.
        viewModel.ui.bannerFinish.observe(getViewLifecycleOwner(), event ->{
            mData.clear();
            mBannerList.clear();
            mData.addAll(viewModel.banner.get());
            for (int i = 0; i < mData.size(); i++) {
                mBannerList.add(mData.get(i).icon);
            }
            if (mBanner != null){
                mBanner.setAdapter(new HomeBannerAdapter(this,mData))
                        .setScrollTime(1000)
                        .setIndicator(new RectangleIndicator(getActivity()));
                mBanner.start();
            }
        });
        // Scans the entries in order. Each entry before the first type-9 one stores false under
        // key_show_nft and hides the NFT entry row. The first type-9 entry stores true, shows the
        // row with its icon, requests the on-sale NFT and stops the loop. A null or empty list
        // changes nothing.
        viewModel.ui.nftFinish.observe(getViewLifecycleOwner(),event ->{
          if (viewModel.nftBean.get().data != null && viewModel.nftBean.get().data.size() > 0){
              for (int i = 0; i < viewModel.nftBean.get().data.size(); i++) {
                  if (viewModel.nftBean.get().data.get(i).type == 9){
                      SPUtils.getInstance().put("key_show_nft",true);
                      llNftIn.setVisibility(View.VISIBLE);
                      viewModel.getNftInSale();
                      Glide.with(getActivity()).load(viewModel.nftBean.get().data.get(i).icon).into(mNftImage);
                      mNftImage.setOnClickListener(view -> startActivity(NftActivity.class));
                      break;
                  }
                  SPUtils.getInstance().put("key_show_nft",false);
                  llNftIn.setVisibility(View.GONE);
              }
          }
        });
        // Same scan for type 10: earlier entries hide the activity row, and the first match shows
        // its title and opens its web link, with token and user type, in JsBridgeActivity tagged
        // as coming from the NFT entry.
        viewModel.ui.nftActiveFinish.observe(getViewLifecycleOwner(),event ->{
            if (viewModel.nftActiveBean.get().data != null && viewModel.nftActiveBean.get().data.size() > 0){
                for (int i = 0; i < viewModel.nftActiveBean.get().data.size(); i++) {
                    if (viewModel.nftActiveBean.get().data.get(i).type == 10){
                        rlNftActive.setVisibility(View.VISIBLE);
                        mTvNftActive.setText(viewModel.nftActiveBean.get().data.get(i).title);
                       // Copied to a local so the click listener keeps this entry's link even if
                       // nftActiveBean changes later.
                       String h5Url = viewModel.nftActiveBean.get().data.get(i).h5Url;
                       rlNftActive.setOnClickListener(view -> {
                           Bundle bundle = new Bundle();
                           bundle.putString("key_from","value_nft_from");
                           bundle.putString("h5_url",StringUtils.getH5Url(h5Url,mToken,mUserType));
                           startActivity(JsBridgeActivity.class,bundle);
                       });
                       break;
                    }
                    rlNftActive.setVisibility(View.GONE);
                }
            }
        });
        // Replaces the category strip's contents in place.
        viewModel.ui.categoryFinish.observe(getViewLifecycleOwner(),event ->{
            mSortList.clear();
            mSortList.addAll(viewModel.listCategoryBean.get().data);
            mSelfAdapter.notifyDataSetChanged();
        });
        viewModel.ui.goodsFinish.observe(getViewLifecycleOwner(),event ->{
            // A counter of 2 means page 1 was just requested, by first load or refresh, so old
            // grid items are dropped and the refresh indicator closed; any higher value ends a
            // load-more.
            if (mCurrentPager == 2){
                mSearchList.clear();
                binding.refreshLayout.finishRefresh();
            }else{
                binding.refreshLayout.finishLoadMore();
            }
            // A missing or empty page disables load-more until a later non-empty page turns it
            // back on; the adapter is notified either way so a cleared list is redrawn.
            if (viewModel.searchBean.get() == null || viewModel.searchBean.get().data == null || viewModel.searchBean.get().data.size() == 0){
                binding.refreshLayout.setEnableLoadMore(false);
            }else{
                binding.refreshLayout.setEnableLoadMore(true);
                mSearchList.addAll(viewModel.searchBean.get().data);
            }
            mHomeAdapter.notifyDataSetChanged();
        });
        // The master list is replaced, not appended, so only the latest page requested is shown.
        viewModel.ui.masterFinish.observe(getViewLifecycleOwner(),event ->{
            mMasterList.clear();
            mMasterList.addAll(viewModel.masterSort.get().data);
            mMasterAdapter.notifyDataSetChanged();
        });
        // Shows the on-sale NFT card only when the response has data; the sale time is filled only
        // when nftInfo is present.
        viewModel.ui.nftInSaleFinish.observe(getViewLifecycleOwner(),event ->{
            if (viewModel.nftInSaleBean.get().data != null){
                rlSaleNft.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(viewModel.nftInSaleBean.get().data.icon).into(ivSaleNft);
                tvSaleNft.setText(viewModel.nftInSaleBean.get().data.name);
                if (viewModel.nftInSaleBean.get().data.nftInfo != null){
                    String times = DateUtil.getDateMDHM2(viewModel.nftInSaleBean.get().data.nftInfo.saleTime);
                    tvSaleNftTime.setText(times);
                }
                rlSaleNft.setOnClickListener(view -> {
                    Intent intent = new Intent(getActivity(), NftDetailActivity.class);
                    // The listener reads nftInSaleBean when tapped, so it opens whatever item the
                    // bean holds at that moment, using its uuid and merchant id.
                    intent.putExtra("key_nft_detail",viewModel.nftInSaleBean.get().data.uuid);
                    intent.putExtra("key_nft_merchant",viewModel.nftInSaleBean.get().data.merchantId);
                    startActivity(intent);
                });
            }else{
                rlSaleNft.setVisibility(View.GONE);
            }
        });
    }

    private void initRecycler(){
        // Two columns with 15 dp spacing; the header is added before the adapter is attached, and
        // setHeaderView must run after inflation because it looks up every header child in
        // mHeader.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        binding.recyclerHome.setLayoutManager(gridLayoutManager);
        binding.recyclerHome.addItemDecoration(new ReviseGridDecoration(getActivity(),2, UIUtil.dip2px(getActivity(),15),true));
        mHomeAdapter = new HomeReviseAdapter(getActivity(),mSearchList);
        // Inflated with binding.rlLayout only for layout params and not attached, since the
        // adapter owns the header view.
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_home_revise,binding.rlLayout,false);
        mHomeAdapter.addHeaderView(mHeader);
        binding.recyclerHome.setAdapter(mHomeAdapter);
        setHeaderView();
    }

    private void setHeaderView(){
        TextView tvMasterTitle =(TextView) mHeader.findViewById(R.id.tv_title1);
        TextView tvMasterDes = (TextView)mHeader.findViewById(R.id.tv_sub_title1);
        TextView tvSelfEnmTitle = (TextView)mHeader.findViewById(R.id.tv_title2);
        TextView tvSelfEnmDes = (TextView)mHeader.findViewById(R.id.tv_sub_title2);
        TextView tvAssessmentTitle = (TextView)mHeader.findViewById(R.id.tv_title3);
        TextView tvAssessmentDes = (TextView)mHeader.findViewById(R.id.tv_sub_title3);
        TextView tvBeautifulTitle = (TextView)mHeader.findViewById(R.id.tv_title4);

        tvMasterTitle.setTypeface(mIconFontType);
        tvMasterTitle.setText(R.string.icon_shuziyishu);
        tvMasterDes.setTypeface(mIconFontType);
        tvMasterDes.setText(R.string.icon_wenhuashuzi);
        tvSelfEnmTitle.setTypeface(mIconFontType);
        tvSelfEnmTitle.setText(R.string.icon_yanxuanziying);
        tvSelfEnmDes.setTypeface(mIconFontType);
        tvSelfEnmDes.setText(R.string.icon_yuantouhaohuo);
        tvAssessmentTitle.setTypeface(mIconFontType);
        tvAssessmentTitle.setText(R.string.icon_mingjiapinpai);
        tvAssessmentDes.setTypeface(mIconFontType);
        tvAssessmentDes.setText(R.string.icon_feiyingchuancheng);
        tvBeautifulTitle.setTypeface(mIconFontType);
        tvBeautifulTitle.setText(R.string.icon_haowuguangguang);

        //banner
        mBanner = (Banner)mHeader.findViewById(R.id.banner_home);
        // The banner fills the screen width minus 48 dp and keeps a 327:132 width-to-height ratio.
        // At 3 px per dp on a 1080 px screen the width is 1080 - 144 = 936, and the height is 396
        // * 936 / 981 = 377 after integer division; multiplying before dividing keeps that
        // precision.
        int bannerWidth = UIUtil.getScreenWidthPixels(getActivity())-UIUtil.dip2px(getActivity(),48);
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.width = bannerWidth;
        layoutParams.height = UIUtil.dip2px(getActivity(),132) * bannerWidth  / UIUtil.dip2px(getActivity(),327);
        mBanner.setLayoutParams(layoutParams);

        llNftIn = (LinearLayout)mHeader.findViewById(R.id.ll_nft_in);
        mNftImage = (ImageView)mHeader.findViewById(R.id.iv_nft_bg);
        mTvNftActive = (TextView)mHeader.findViewById(R.id.tv_nft_active);
        rlNftActive = (RelativeLayout)mHeader.findViewById(R.id.rl_nft_active);
        // mBanner is assigned above, before the banner request goes out.
        viewModel.getBannerBatch();

        mRecyclerSelf = (RecyclerView)mHeader.findViewById(R.id.recycler_self);
        setSelfEmployed();
        // The category request follows setSelfEmployed so mSelfAdapter exists when categoryFinish
        // notifies it.
        viewModel.getListCategory();

        mRecyclerMaster = (RecyclerView)mHeader.findViewById(R.id.recycler_master);
        mLayoutMaster = (LinearLayout)mHeader.findViewById(R.id.ll_master);
        setMaster();
        // Likewise, mMasterAdapter is created in setMaster before the first master page is
        // requested.
        viewModel.getQueryYanList(mMasterPager++);
        // nftInSaleFinish uses these views, and that result is only requested from the nftFinish
        // observer.
        rlSaleNft = mHeader.findViewById(R.id.rl_sale_nft);
        ivSaleNft = mHeader.findViewById(R.id.iv_nft_goods);
        tvSaleNft = mHeader.findViewById(R.id.tv_nft_goods);
        tvSaleNftTime = mHeader.findViewById(R.id.tv_nft_time);
    }

    private void setSelfEmployed(){
        // Horizontal, non-reversed strip backed by mSortList.
        mRecyclerSelf.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mRecyclerSelf.addItemDecoration(new LinearItemDecoration(0,0,0, UIUtil.dip2px(getActivity(),16),UIUtil.dip2px(getActivity(),24)));
        mSelfAdapter = new HomeSelfAdapter(getActivity(),mSortList);
        mRecyclerSelf.setAdapter(mSelfAdapter);

    }

    private void setMaster(){
        mRecyclerMaster.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mRecyclerMaster.addItemDecoration(new LinearItemDecoration(0,0,0, UIUtil.dip2px(getActivity(),16),UIUtil.dip2px(getActivity(),24)));
        mMasterAdapter = new HomeMasterAdapter(getActivity(),mMasterList);
        // The footer is inflated with mLayoutMaster only for its layout params; tapping it opens
        // the full list.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_master,mLayoutMaster,false);
        mMasterAdapter.addFooterView(footerView);
        mRecyclerMaster.setAdapter(mMasterAdapter);
        footerView.findViewById(R.id.ll_footer).setOnClickListener(view -> startActivity(new Intent(getActivity(), MasterViewPagerActivity.class)));
        mRecyclerMaster.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers whether the latest scroll step moved toward the end (positive dx); the
            // drag check reads it.
            boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager)(mRecyclerMaster.getLayoutManager());
                if (newState ==RecyclerView.SCROLL_STATE_DRAGGING){
                    // Only a completely visible last position counts, and the item count covers
                    // every adapter item including the footer, so the footer must be fully on
                    // screen.
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // dragging further left past the last item opens the full list
                    if (lastVisibleItem == (manager.getItemCount() - 1) && isSlidingToLast){
                        Intent intent = new Intent(getActivity(),MasterViewPagerActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A drag that starts right after scrolling back toward the start leaves this
                // false, so it does not open the list.
                if (dx > 0){
                    isSlidingToLast = true;
                }else {
                    isSlidingToLast = false;
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the floating icon from the stored values once one has been shown; a stored empty
        // URL makes showFloatIcon do nothing.
        if (mIsShareToken){
            showFloatIcon(SPUtils.getInstance().getString("key_home_sign_icon"),
                    SPUtils.getInstance().getString("key_home_sign_url"),
                    SPUtils.getInstance().getInt("key_home_sign_type",0));
        }
    }

    /**
     * An empty URL leaves the icon untouched, while an empty icon URL still shows the view with
     * whatever image it already had.
     */
    public void showFloatIcon(String sIcon,String sUrl,int sType){
        if (!TextUtils.isEmpty(sUrl)){
            if (!TextUtils.isEmpty(sIcon)){
                Glide.with(getActivity()).load(sIcon).into(binding.ivNewCommand);
            }
            mIsShareToken = true;
            binding.ivNewCommand.setVisibility(View.VISIBLE);
            // A new control is made per call, and both the click listener and the scroll listener
            // close over it, so they act on the same instance.
            HomeFloatIconControl homeFloatIconControl = new HomeFloatIconControl(getActivity(),binding.ivNewCommand);
            binding.ivNewCommand.setOnClickListener(view->homeFloatIconControl.openActivity(sUrl,sType));
            // Removing the previous listener keeps repeated calls, such as one per onResume, from
            // stacking listeners on the grid.
            if (mFloatScrollListener != null){
                binding.recyclerHome.removeOnScrollListener(mFloatScrollListener);
            }
            mFloatScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Idle and dragging states are forwarded to the control, and settling is
                    // ignored.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            homeFloatIconControl.idle();
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            homeFloatIconControl.dragging();
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            break;
                    }
                }
            };
            binding.recyclerHome.addOnScrollListener(mFloatScrollListener);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the flag and the three stored values means a later attach does not redraw the
        // icon until showFloatIcon is called again.
        mIsShareToken = false;
        SPUtils.getInstance().remove("key_home_sign_type");
        SPUtils.getInstance().remove("key_home_sign_url");
        SPUtils.getInstance().remove("key_home_sign_icon");
    }
}
