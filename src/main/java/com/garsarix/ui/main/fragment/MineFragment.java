/*
 * Shows a personal-centre screen as a fragment whose RecyclerView carries one inflated header
 * (profile, order shortcuts, banners and a role switch) above a two-column staggered grid of
 * recommended goods. initData reads the stored token, level and user_type, then asks the view
 * model for data, and each result comes back through an observer in initViewObservable that caches
 * the bean in a field and pushes it into MineSellerProfile. The stored user_type (0 or 1) picks
 * which header section is visible, which banner argument is sent and whether the goods grid is
 * filled. A role switch writes the new value to SPUtils and reports it to the host activity
 * through CallBackSwitchUser. Most header taps open JsBridgeActivity with a WebConfig URL under
 * the "h5_url" key.
 */
package com.garsarix.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseFragment;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.FragmentMineBinding;
import com.garsarix.eventbus.LoginSuccessEvent;
import com.garsarix.model.BannerBean;
import com.garsarix.model.MerchantProfileBean;
import com.garsarix.model.OrderBuyerBean;
import com.garsarix.model.OrderMerchantBean;
import com.garsarix.model.SearchBean;
import com.garsarix.model.UserProfileBean;
import com.garsarix.ui.adapter.NiceDividerItemDecoration;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.ui.main.adapter.MineAdapter;
import com.garsarix.ui.main.view.MineSellerProfile;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.main.viewmodel.MineViewModel;
import com.garsarix.ui.mine.activity.ManageAuctionActivity;
import com.garsarix.ui.mine.activity.ManageOnePieceActivity;
import com.garsarix.ui.mine.activity.SettingActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.banner.BwRectIndicator;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> {
    /**
     * Backs the adapter, which receives this same list in initRecycler, so clearing or adding here
     * changes what the grid shows once notifyDataSetChanged runs.
     */
    private List<SearchBean.Data> mList = new ArrayList<>();
    /**
     * Collects every recommended item fetched, whatever the mode, so buyer mode can refill mList
     * from it in initHeader.
     */
    private List<SearchBean.Data> mMidList = new ArrayList<>();
    /**
     * Nothing in this class changes it, so the first request and every refresh ask for page 1.
     */
    private int mCurrentPager = 1;
    private int mUserStatus = 0; // 用户状态 0 买家 1 卖家
    private UserProfileBean bean;
    private MerchantProfileBean mMerchantBean;
    /**
     * Seeded from the stored "userLevel" and then overwritten by each profile result; level 3 is
     * the only value that shows the switch control.
     */
    private int mUserLevel;
    private OrderBuyerBean mOrderBuyerBean;
    private OrderMerchantBean mOrderMerchantBean;
    /**
     * Header view inflated once in initRecycler; every header lookup and listener below goes
     * through it.
     */
    private View mHeader;
    private TextView tvSwitch;
    /**
     * Assigned in onAttach, which throws unless the host implements the interface.
     */
    private CallBackSwitchUser mCallBackSwitch;
    /**
     * Created in initBuyer, so observers and onResume null-check it before pushing beans.
     */
    private MineSellerProfile mProfile;
    private MineAdapter mAdapter;
    private BaseAwesomeDialog mPointServiceDialog;
    private List<BannerBean.Data> buyerBanners = new ArrayList<>();
    private List<BannerBean.Data> sellerBanners = new ArrayList<>();
    private Banner bannerBuyer;
    private Banner bannerSeller;
    private LinearLayout llSwitch;
    private LinearLayout mBuyerWallet;
    /**
     * Read from "X-TOKEN" in initData and again on LoginSuccessEvent; passed to
     * StringUtils.getH5Url when a banner is tapped.
     */
    private String mToken;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MineViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        MainViewModelFactory factory = MainViewModelFactory.getInstance(ReflectionUtils.getApplication());
        return ViewModelProviders.of(this, factory).get(MineViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Registration is undone in onDestroyView; while registered, LoginSuccessEvent posts reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
        mToken = SPUtils.getInstance().getString("X-TOKEN");
        mUserLevel = SPUtils.getInstance().getInt("userLevel", 0);
        mUserStatus = SPUtils.getInstance().getInt("user_type", 0);
        // First load: goods page 1, the profile and buyer orders are always requested, merchant
        // info and merchant orders only when user_type is 1, and the banner argument is 3 for
        // sellers and 2 otherwise.
        viewModel.getRecommendGoods(mCurrentPager);
        viewModel.getUserProfile();
        if (mUserStatus == 1) {
            viewModel.getMerchantInfo();
            viewModel.getOrderMerchantInfo();
            viewModel.getBannerBuyer(3);
        } else {
            viewModel.getBannerBuyer(2);
        }
        viewModel.getOrderBuyerInfo();
        // Only pull-to-refresh is enabled; the grid never pages further.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // Both lists are emptied before refetching so searchFinish appends to empty lists;
            // without this a 10-item page would show 20 items after one refresh.
            mList.clear();
            mMidList.clear();
            mAdapter.notifyDataSetChanged();
            viewModel.getRecommendGoods(mCurrentPager);
            // In seller mode the refresh skips the profile and buyer orders that initData requests
            // for every user.
            if (mUserStatus == 1) {
                viewModel.getMerchantInfo();
                viewModel.getOrderMerchantInfo();
                viewModel.getBannerBuyer(3);
            } else {
                viewModel.getUserProfile();
                viewModel.getOrderBuyerInfo();
                viewModel.getBannerBuyer(2);
            }
        });
        // Builds the grid, header and MineSellerProfile.
        initRecycler();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every observer is tied to the host activity's lifecycle, and each reads the matching
        // observable field on the view model once its finish signal fires.
        viewModel.change.finish.observe(getActivity(), event -> {
            bean = viewModel.profile.get();
            mUserLevel = bean.userLevel;
            // llSwitch is only set by initHeader, so the null check covers a profile that arrives
            // before the header exists.
            if (llSwitch != null) {
                if (mUserLevel == 3) {
                    llSwitch.setVisibility(View.VISIBLE);
                } else {
                    llSwitch.setVisibility(View.GONE);
                }
            }
            if (mProfile != null) {
                mProfile.setBuyerInfo(bean);
            }
        });
        viewModel.change.merchantFinish.observe(getActivity(), event -> {
            mMerchantBean = viewModel.merchantBean.get();
            if (mProfile != null) {
                mProfile.setSellerInfo(mMerchantBean);
            }
        });
        viewModel.change.orderBuyerFinish.observe(getActivity(), event -> {
            mOrderBuyerBean = viewModel.orderBuyerBean.get();
            if (mProfile != null) {
                mProfile.setOrderBuyerInfo(mOrderBuyerBean);
            }
        });
        viewModel.change.orderMerchantFinish.observe(getActivity(), event -> {
            mOrderMerchantBean = viewModel.orderMerchantBean.get();
            if (mProfile != null) {
                mProfile.setOrderMerchantInfo(mOrderMerchantBean);
            }
        });

        // Stops the refresh spinner, then reads user_type from SPUtils rather than mUserStatus, so
        // a role saved by a switch tap is respected. Items always go into mMidList, but reach the
        // grid only for user_type 0; for 1 the grid is emptied and only the header shows.
        viewModel.change.searchFinish.observe(getActivity(), event -> {
            binding.refreshLayout.finishRefresh();
            int user_type = SPUtils.getInstance().getInt("user_type", 0);
            mMidList.addAll(viewModel.searchBean.get().data);
            if (user_type == 0) {
                mList.addAll(viewModel.searchBean.get().data);
            } else {
                mList.clear();
            }
            mAdapter.notifyDataSetChanged();
        });

        viewModel.change.buyerBannerFinish.observe(getActivity(), event -> {
            // Clearing first makes each result replace the earlier one instead of appending to it.
            buyerBanners.clear();
            buyerBanners.addAll(viewModel.buyerBanners.get());
            setBuyerBanner(buyerBanners);
        });

        viewModel.change.sellerBannerFinish.observe(getActivity(), event -> {
            sellerBanners.clear();
            sellerBanners.addAll(viewModel.sellerBanners.get());
            setSellerBanner(sellerBanners);
        });

        viewModel.change.imServiceFinish.observe(getActivity(), event -> {
            // With no contact data nothing happens; otherwise a one-to-one chat with the returned
            // identifier opens.
            if (viewModel.imServiceBean.get().data != null) {
                String identifier = viewModel.imServiceBean.get().data.identifier;
                ChatInfo chatInfo = new ChatInfo();
                // 单聊
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                chatInfo.setId(identifier);
                // Started from the application context, which Android only allows with
                // FLAG_ACTIVITY_NEW_TASK, set on the next lines.
                Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppApplication.getInstance().startActivity(intent);
            }
        });
    }

    private void initRecycler() {
        // Two columns laid out vertically; item heights can differ, so columns fill unevenly.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerMine.setLayoutManager(layoutManager);
        NiceDividerItemDecoration niceDividerItemDecoration = new NiceDividerItemDecoration(getActivity(), 8, 2, true);
        binding.recyclerMine.addItemDecoration(niceDividerItemDecoration);
        mAdapter = new MineAdapter(getActivity(), mList);
        // Calling invalidateSpanAssignments on each scroll makes the staggered layout recompute
        // column placement, closing gaps left when items of varying height shift.
        binding.recyclerMine.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.invalidateSpanAssignments();
            }
        });
        // Inflated with rlParent only to get layout params (attach is false); the adapter then
        // places it as the header row.
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_mine, binding.rlParent, false);
        mAdapter.addHeaderView(mHeader);
        binding.recyclerMine.setAdapter(mAdapter);
        // initHeader needs both mHeader and mAdapter, so it runs after they are set here.
        initHeader();
    }

    private void initHeader() {
        tvSwitch = mHeader.findViewById(R.id.tv_switch_user);
        View llBuyerParent = mHeader.findViewById(R.id.layout_buyer);
        llBuyerParent.setVisibility(View.VISIBLE);

        bannerBuyer = mHeader.findViewById(R.id.banner_buyer);
        bannerSeller = mHeader.findViewById(R.id.banner_seller);

        llSwitch = mHeader.findViewById(R.id.ll_switch);
        // The direction comes from the label currently shown, not from mUserStatus: the
        // seller-mode label stores user_type 0 and reports 0, the buyer-mode label stores 1 and
        // reports 1. The handler itself changes only the background, not the label, mUserStatus or
        // section visibility.
        llSwitch.setOnClickListener(v -> {
            if (tvSwitch.getText().toString().equals("切换买家")) {
                SPUtils.getInstance().put("user_type", 0);
                mCallBackSwitch.callBackSwitch(0);
                llSwitch.setBackground(getResources().getDrawable(R.drawable.shape_switch_user));
            } else if (tvSwitch.getText().toString().equals("切换卖家")) {
                SPUtils.getInstance().put("user_type", 1);
                mCallBackSwitch.callBackSwitch(1);
                llSwitch.setBackground(getResources().getDrawable(R.drawable.shape_switch_user2));
            }
        });

        // Seller mode (1) sets the label the click handler treats as going to buyer, empties the
        // goods grid, shows the seller section and hides the buyer one.
        if (mUserStatus == 1) {
            tvSwitch.setText("切换买家");
            mList.clear();
            mAdapter.notifyDataSetChanged();
            View llSellerParent = mHeader.findViewById(R.id.layout_seller);
            llSellerParent.setVisibility(View.VISIBLE);
            View llBuyerParent1 = mHeader.findViewById(R.id.layout_buyer);
            llBuyerParent1.setVisibility(View.GONE);
            llSwitch.setBackground(getResources().getDrawable(R.drawable.shape_switch_user2));
        } else {
            tvSwitch.setText("切换卖家");
            // Restores goods fetched earlier: if mMidList held 20 items, buyer mode shows those 20
            // again.
            mList.addAll(mMidList);
            mAdapter.notifyDataSetChanged();
            View llSellerParent = mHeader.findViewById(R.id.layout_seller);
            llSellerParent.setVisibility(View.GONE);
            View llBuyerParent1 = mHeader.findViewById(R.id.layout_buyer);
            llBuyerParent1.setVisibility(View.VISIBLE);
            llSwitch.setBackground(getResources().getDrawable(R.drawable.shape_switch_user));
        }
        // Listeners for both sections are wired in every mode, so changing which section is
        // visible is enough to expose the other role's controls.
        initSeller();
        initBuyer();
    }

    private void initSeller() {
        /*我的订单 start*/
        LinearLayout all = mHeader.findViewById(R.id.ll_seller_all);
        // Merchant order shortcuts use the same WebConfig builders as the buyer ones with
        // "merchant" in place of "buyer"; the tabs pass indices 0, 1 and 2.
        all.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getAllOrderList("merchant"));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout payment = mHeader.findViewById(R.id.ll_seller_payment);
        payment.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getOrderList("merchant", 0));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout deliver = mHeader.findViewById(R.id.ll_seller_deliver);
        deliver.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getOrderList("merchant", 1));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout receive = mHeader.findViewById(R.id.ll_seller_receive);
        receive.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getOrderList("merchant", 2));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout after = mHeader.findViewById(R.id.ll_merchant_after);
        after.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getAfterSale("merchant"));
            startActivity(JsBridgeActivity.class, bundle);
        });
        /*我的订单 end*/

        /*卖家中心 start*/
        LinearLayout dist = mHeader.findViewById(R.id.ll_seller_dist);
        dist.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getDistribution());
            startActivity(JsBridgeActivity.class, bundle);
        });

        RoundRelativeLayout openStore = mHeader.findViewById(R.id.rl_open_store);
        openStore.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getOpenStore(WebConfig.USER_TYPE_MERCHANT));
            startActivity(JsBridgeActivity.class, bundle);
        });

        RoundRelativeLayout userInvitees = mHeader.findViewById(R.id.rl_user_invites);
        userInvitees.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getUserInvites(WebConfig.USER_TYPE_MERCHANT));
            startActivity(JsBridgeActivity.class, bundle);
        });

        RoundRelativeLayout teamM = mHeader.findViewById(R.id.rl_team_management);
        teamM.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getTeamManagement(WebConfig.USER_TYPE_MERCHANT));
            startActivity(JsBridgeActivity.class, bundle);
        });

        RoundRelativeLayout lockFans = mHeader.findViewById(R.id.rl_lock_fans);
        lockFans.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getLockFansUrl());
            startActivity(JsBridgeActivity.class, bundle);
        });
        // Unlike the buyer service entry, this only requests an IM contact; the chat is opened
        // later by the imServiceFinish observer.
        View service = mHeader.findViewById(R.id.ll_merchant_service);
        service.setOnClickListener(v -> {
            showPoint();
        });
        /*卖家中心 end*/

        LinearLayout bwEar = mHeader.findViewById(R.id.ll_seller_ear);
        bwEar.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getCumulativeEarnings());
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout myWallet = mHeader.findViewById(R.id.ll_my_sell_wallet);
        myWallet.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getSellerWallet("merchant"));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout school = mHeader.findViewById(R.id.ll_bw_school);
        school.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getBwSchool());
            startActivity(JsBridgeActivity.class, bundle);
        });

        View llAuction = mHeader.findViewById(R.id.ll_auction);
        // Auction and one-piece management open native activities rather than web pages.
        llAuction.setOnClickListener(v -> {
            startActivity(ManageAuctionActivity.class);
        });

        View llOp = mHeader.findViewById(R.id.ll_op);
        llOp.setOnClickListener(v -> {
            startActivity(ManageOnePieceActivity.class);
        });
    }

    private void initBuyer() {
        // Built over mHeader so it can reach the header's profile views; observers and onResume
        // push cached beans into it from now on.
        mProfile = new MineSellerProfile(getActivity(), mHeader);

        mBuyerWallet = mHeader.findViewById(R.id.ll_my_buyer_wallet);
        mBuyerWallet.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Same wallet page builder as the seller wallet, with the "user" type instead of
            // "merchant".
            bundle.putString("h5_url", WebConfig.getSellerWallet("user"));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout llFollow = mHeader.findViewById(R.id.ll_buyer_follow);
        llFollow.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getFollow(WebConfig.USER_TYPE_BUYER));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout llCollect = mHeader.findViewById(R.id.ll_buyer_collect);
        llCollect.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getCollect(WebConfig.USER_TYPE_BUYER));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout llMy = mHeader.findViewById(R.id.ll_buyer_footprint);
        llMy.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getFootprint());
            startActivity(JsBridgeActivity.class, bundle);
        });

        /*我的订单 start*/
        RelativeLayout all = mHeader.findViewById(R.id.rl_order);
        all.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getAllOrderList("buyer"));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout payment = mHeader.findViewById(R.id.ll_payment);
        payment.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Buyer tabs pass indices 0 to 3 to getOrderList, one more than the merchant tabs.
            bundle.putString("h5_url", WebConfig.getOrderList("buyer", 0));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout deliver = mHeader.findViewById(R.id.ll_deliver);
        deliver.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getOrderList("buyer", 1));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout receive = mHeader.findViewById(R.id.ll_receive);
        receive.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getOrderList("buyer", 2));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout evaluate = mHeader.findViewById(R.id.ll_evaluate);
        evaluate.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getOrderList("buyer", 3));
            startActivity(JsBridgeActivity.class, bundle);
        });

        LinearLayout after = mHeader.findViewById(R.id.ll_buyer_after);
        after.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getAfterSale("buyer"));
            startActivity(JsBridgeActivity.class, bundle);
        });
        /*我的订单 end*/

        View set = mHeader.findViewById(R.id.ll_setting);
        set.setOnClickListener(v -> {
            startActivity(SettingActivity.class);
        });

        View security = mHeader.findViewById(R.id.ll_security);
        security.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.redPacketAndCoupon(WebConfig.USER_TYPE_BUYER));
            startActivity(JsBridgeActivity.class, bundle);
        });

        View llAuction = mHeader.findViewById(R.id.ll_record_auction);
        llAuction.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("h5_url", WebConfig.getAuctionHistory(WebConfig.USER_TYPE_BUYER));
            startActivity(JsBridgeActivity.class, bundle);
        });

        View service = mHeader.findViewById(R.id.ll_service);
        // Opens the web service list directly instead of fetching an IM contact.
        service.setOnClickListener(v -> {
            buyerService();
        });
    }

    private void showPoint() {
        // Only fires the request; navigation to the chat happens in the imServiceFinish observer,
        // and if the response has no data nothing opens.
        viewModel.getIMServiceContact();
    }

    private void buyerService() {
        Bundle bundle = new Bundle();
        bundle.putString("h5_url", WebConfig.getIMServiceList());
        startActivity(JsBridgeActivity.class, bundle);
    }

    private void setBuyerBanner(List<BannerBean.Data> buyerBanners) {
        // A null or empty list stops and hides the banner; otherwise a new adapter is built on
        // each call, so a repeated call replaces the earlier slides.
        if (buyerBanners != null && buyerBanners.size() > 0) {
            bannerBuyer.setVisibility(View.VISIBLE);
            bannerBuyer.setAdapter(new BannerImageAdapter<BannerBean.Data>(buyerBanners) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean.Data data, int position, int size) {
                    //图片加载自己实现
                    Glide.with(holder.itemView)
                            .load(buyerBanners.get(position).icon)
                            .into(holder.imageView);
                    // The listener sits on the whole item view; an item with an empty h5Url
                    // ignores the tap, otherwise its link is passed with mToken and mUserStatus
                    // through StringUtils.getH5Url to build the page URL.
                    holder.itemView.setOnClickListener(v -> {
                        if (TextUtils.isEmpty(buyerBanners.get(position).h5Url)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("h5_url", StringUtils.getH5Url(buyerBanners.get(position).h5Url, mToken, mUserStatus));
                        startActivity(JsBridgeActivity.class, bundle);
                    });
                }
            })
                    .setIndicator(new BwRectIndicator(getActivity()))
                    .setLoopTime(3000)
                    .addBannerLifecycleObserver(getActivity());
            bannerBuyer.start();
        } else {
            bannerBuyer.stop();
            bannerBuyer.setVisibility(View.GONE);
        }
    }

    private void setSellerBanner(List<BannerBean.Data> sellerBanners) {
        // Mirrors setBuyerBanner for the seller banner view and list.
        if (sellerBanners != null && sellerBanners.size() > 0) {
            bannerSeller.setVisibility(View.VISIBLE);
            bannerSeller.setAdapter(new BannerImageAdapter<BannerBean.Data>(sellerBanners) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean.Data data, int position, int size) {
                    //图片加载自己实现
                    Glide.with(holder.itemView)
                            .load(sellerBanners.get(position).icon)
                            .into(holder.imageView);
                    // Unlike the buyer banner, the tap listener is on the image view rather than
                    // the whole item.
                    holder.imageView.setOnClickListener(v -> {
                        if (TextUtils.isEmpty(sellerBanners.get(position).h5Url)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("h5_url", StringUtils.getH5Url(sellerBanners.get(position).h5Url, mToken, mUserStatus));
                        startActivity(JsBridgeActivity.class, bundle);
                    });
                }
            })
                    .setIndicator(new BwRectIndicator(getActivity()))
                    .setLoopTime(3000)
                    .addBannerLifecycleObserver(getActivity());
            bannerSeller.start();
        } else {
            bannerSeller.stop();
            bannerSeller.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement CallBackSwitchUser fails here at attach time, so
        // mCallBackSwitch is set before any switch tap can run.
        if (context instanceof CallBackSwitchUser) {
            mCallBackSwitch = (CallBackSwitchUser) context;
        } else {
            throw new IllegalArgumentException("Activity must implement CallBackSwitchUser");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        // Runs on the main thread; the new token is reread so later banner links carry it, and the
        // refetch follows mUserStatus as read in initData.
        mToken = SPUtils.getInstance().getString("X-TOKEN");
        if (mUserStatus == 1) {
            viewModel.getMerchantInfo();
        } else {
            viewModel.getUserProfile();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints the profile from whatever beans are cached; a bean that never arrived stays
        // null and is skipped.
        if (bean != null && mProfile != null) {
            mProfile.setBuyerInfo(bean);
        }
        if (mMerchantBean != null && mProfile != null) {
            mProfile.setSellerInfo(mMerchantBean);
        }
        if (mOrderBuyerBean != null && mProfile != null) {
            mProfile.setOrderBuyerInfo(mOrderBuyerBean);
        }
        if (mOrderMerchantBean != null && mProfile != null) {
            mProfile.setOrderMerchantInfo(mOrderMerchantBean);
        }

        // Banners are rebuilt from the view model's lists, not the fragment's copies, so each
        // resume sets a fresh adapter.
        if (viewModel.buyerBanners.get() != null) {
            setBuyerBanner(viewModel.buyerBanners.get());
        }

        if (viewModel.sellerBanners.get() != null) {
            setSellerBanner(viewModel.sellerBanners.get());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Host contract for role switches; the value passed is 0 for buyer and 1 for seller, the same
     * number written to user_type.
     */
    public interface CallBackSwitchUser {
        void callBackSwitch(int user);
    }
}
