/*
 * Shows one auction item. It reads the item uuid from the goods_uuid extra, asks the view model
 * for the item, its auction state, coupons and shop recommendations, and redraws the page each
 * time one of the observables in viewModel.change fires. The item-info reply starts the
 * merchant-identity, recommendation, banner and header work and begins a repeating pre-bid poll.
 * Each pre-bid reply rebuilds the bottom bar through setBottomButtonType from mAucStatus,
 * mUserLevel and mOwnState. Header widgets come from a view that initRecycler inflates and that
 * DetailHeaderAuctionProfile wraps. Login and pay-result events from EventBus trigger refetches,
 * and onDestroy unregisters the activity and stops the timers, the poll and the video.
 */
package com.garsarix.ui.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityGoodsDetailsAuctionBinding;
import com.garsarix.eventbus.LoginSuccessEvent;
import com.garsarix.eventbus.WXPayResultEvent;
import com.garsarix.model.AucInfoBean;
import com.garsarix.model.AuctionRecordsBean;
import com.garsarix.model.BannerDataBean;
import com.garsarix.model.GoodsDetailBean;
import com.garsarix.model.ProductShareInfo;
import com.garsarix.model.QrCodeBean;
import com.garsarix.model.RandomGoodsBean;
import com.garsarix.model.ShareInfo;
import com.garsarix.model.ShopRecBean;
import com.garsarix.ui.adapter.BannerMultipleTypeAdapter;
import com.garsarix.ui.adapter.NiceDividerItemDecoration;
import com.garsarix.ui.adapter.viewholder.BannerVideoViewHolder;
import com.garsarix.ui.goods.adapter.GoodsShopRecAdapter;
import com.garsarix.ui.goods.dialog.AuctionBidDialog;
import com.garsarix.ui.goods.dialog.AuctionDescDialog;
import com.garsarix.ui.goods.dialog.AuctionRecordDialog;
import com.garsarix.ui.goods.dialog.ChatDialog;
import com.garsarix.ui.goods.dialog.CouponReceiveListDialog;
import com.garsarix.ui.goods.dialog.ShareProductDialog;
import com.garsarix.ui.goods.view.DetailHeaderAuctionProfile;
import com.garsarix.ui.goods.viewmodel.GoodsDetailAuctionViewModel;
import com.garsarix.ui.goods.viewmodel.GoodsViewModelFactory;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.ui.im.helper.CustomGoodsMessage;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.store.dialog.PayDialog;
import com.garsarix.ui.widget.banner.BwBannerVideoPlayer;
import com.garsarix.ui.widget.banner.BwRectIndicator;
import com.garsarix.ui.widget.pictureview.PictureViewActivity;
import com.garsarix.ui.widget.view.AuctionCountDownTimerView;
import com.garsarix.ui.widget.view.AuctionEndView;
import com.garsarix.ui.widget.view.OnClickFastListener;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.RxTimerUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StatusBarUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.UIUtil;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.widget.dialog.PointKnowDialog;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailAuctionActivity extends BaseActivity<ActivityGoodsDetailsAuctionBinding, GoodsDetailAuctionViewModel> {


    private int mProductType = 1;
    /**
     * mCurrentPage and mPageSize are the fixed page 1 and size 20 passed to getShopRec; nothing in
     * this class changes either value.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 20;
    /**
     * The randomFinish observer appends to this list and then calls notifyDataSetChanged, but
     * mAdapter is built over mShopRecList, not over this list.
     */
    private List<RandomGoodsBean.Data> mRandomList = new ArrayList<>();
    /**
     * Holds the rows for mAdapter. shopRecFinish replaces the contents in place with clear and
     * addAll and then calls notifyDataSetChanged.
     */
    private List<ShopRecBean.Data.Info> mShopRecList = new ArrayList<>();
    private GoodsShopRecAdapter mAdapter;

    /**
     * Starts from the stored userLevel preference (default 0) and is replaced by the profile reply
     * after login. setBottomButtonType gives 1 and 2 the single bid button, gives 3 the split bar
     * or a share button depending on mOwnState, and gives any other value the buy button.
     */
    private int mUserLevel = 0;
    /**
     * setBottomButtonType only tells 0 from 1, and only for level 3 while the auction runs. After
     * the auction ends, a value of 1 hides the chat entry.
     */
    private int mOwnState = 0;//是否是拍卖品的持有人

    /**
     * Header added to mAdapter. initView looks up every header widget field below from this view,
     * and mProfile wraps it.
     */
    private View mHeader;
    private DetailHeaderAuctionProfile mProfile;
    private AucInfoBean mAucInfoBean;

    private String mGoodsName;//拍品名称
    private String mCoverUrl, mShopLogo;//图片
    private String mFrom;

    /**
     * Running sum of the recycler's dy values, used as the scroll offset that picks the top-bar
     * colours.
     */
    private int tempY = 0;
    private float duration = 300;
    private ArgbEvaluator evaluator = new ArgbEvaluator();

    // 拍卖
    private AuctionRecordsBean mAuctionRecordBean;
    /**
     * Two replies set this value: recordsFinish sets it from the first record's auctionPrice, and
     * aucInfoFinish sets it from lastAucPrice. Whichever arrives last is the price the bid dialog
     * and the chat card use.
     */
    private Long mLastPrice;
    /**
     * 0 means the auction is running, which shows the countdown and the bidding buttons. Any other
     * value is treated as ended.
     */
    private int mAucStatus;
    /**
     * Both values come from the aucInfo reply, and both are null until that reply arrives. mMarkUp
     * goes to the bid dialog and mMargin to the margin payment dialog.
     */
    private Long mMarkUp, mMargin;
    /**
     * Both come from the preAucInfo reply and are passed straight to setBottomButtonType.
     */
    private boolean mAhead, mNeedMargin;
    /**
     * mRecordDialog, mDescDialog, mPriceDialog and mDelayPointDialog are kept so that onDestroy
     * can dismiss them.
     */
    private BaseAwesomeDialog mRecordDialog;
    private BaseAwesomeDialog mDescDialog;
    private BaseAwesomeDialog mPriceDialog;
    /**
     * Only one of the two views is visible at a time. aucInfoFinish shows mTimerView for a running
     * auction and mEndTimeView for any other status.
     */
    private AuctionCountDownTimerView mTimerView;
    private AuctionEndView mEndTimeView;
    private BaseAwesomeDialog mShareDialog;
    private LinearLayout llRefreshPrice;
    private ImageView ivRefresh;
    private BaseAwesomeDialog mDelayPointDialog;
    private ImageView ivDelayDesc;
    /**
     * Repeating pre-bid poll created in aucInfo. It is cancelled there before a new one starts,
     * and again in onDestroy.
     */
    private RxTimerUtil rxTimerUtil;
    private BaseAwesomeDialog mCouponListDialog;

    private LinearLayout mLlCollect;
    private TextView tvCollect;
    private ImageView ivCollect;
    // 0 未收藏，1 已收藏
    private int mCollectStatus = 0;
    private Banner bannerDetail;

    private List<String> mImages = new ArrayList<>();
    /**
     * mBanners feeds the banner adapter and ends with a video entry when the item has one.
     * mImageUrls holds only the pictures, and the picture viewer and the save-to-album action
     * receive it.
     */
    private List<BannerDataBean> mBanners = new ArrayList<>();
    private ArrayList<String> mImageUrls = new ArrayList<>();

    /**
     * stopVideo caches the player from the banner's video holder. It stays null until then, so the
     * pause, resume and back handlers skip it.
     */
    private BwBannerVideoPlayer mPlayer;

    /**
     * Full item-info reply, kept for the share poster. It is null until auctionFinnish fires.
     */
    private GoodsDetailBean mGoodsDetailBean;

    /**
     * Comes from the item-info reply and keys the merchant-identity and recommendation requests.
     * The login handler sends whatever this holds, which is null if item info has not arrived yet.
     */
    private String mMerchantId;
    /**
     * Created in initData with goods type 1. The item, auction and share-url observers then fill
     * it in piece by piece.
     */
    private ShareInfo mShareInfo;

    /**
     * Item id from the goods_uuid extra. The item, auction, record, collect, coupon and QR-code
     * requests on this page are keyed by it.
     */
    String mUuid;

    @Override
    public void initData() {
        super.initData();
        // Full-screen mode lets content draw under the status bar. The top bar's top margin is
        // therefore set to the status bar height so the bar sits below it.
        StatusBarUtils.setFullScreen(this);
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) binding.rlTopBar.getLayoutParams();
        rlParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        binding.rlTopBar.setLayoutParams(rlParams);
        // 广播
        EventBus.getDefault().register(this);
        mShareInfo = new ShareInfo();
        mShareInfo.goodsType = 1;
        mAuctionRecordBean = new AuctionRecordsBean();
        binding.ivBack.setOnClickListener(v -> finish());
        mUuid = getIntent().getStringExtra("goods_uuid");
        mFrom = getIntent().getStringExtra("key_from");
        mUserLevel = SPUtils.getInstance().getInt("userLevel", 0);
        // Before any pre-bid reply, a level of 0 shows a bid button whose handler only checks
        // login. setBottomButtonType later rewrites this button from the pre-bid reply.
        if (mUserLevel == 0) {
            binding.sbConfirm.setVisibility(View.VISIBLE);
            binding.rlSeller.setVisibility(View.GONE);
            binding.sbConfirm.setText("出个价");
            binding.sbConfirm.setOnClickListener(v -> {
                if (!LoginInterceptor.isLogin(this)) {
                    ToastUtils.showShort(getResources().getString(R.string.login_first));
                }
            });
        }
        // Nothing here orders the replies to these three requests. The item-info reply is the one
        // that starts the requests that depend on the merchant.
        viewModel.getAuctionInfo(mUuid);// 拍品信息
        viewModel.getAucInfo(mUuid);//获取拍卖信息
        viewModel.getShopCoupons(mUuid, "");//获取优惠券
        // Must run before the observers touch header widgets, because it inflates mHeader and
        // assigns mTimerView, mEndTimeView and the collect views.
        initRecycler();// 推荐列表
        // Only wires the top-bar share icon. The share sheet itself opens later, from the QR-code
        // reply.
        showShareDialog();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_goods_details_auction;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }

    @Override
    public GoodsDetailAuctionViewModel initViewModel() {
        GoodsViewModelFactory factory = GoodsViewModelFactory.getInstance(this.getApplication());
        // Scoped to this activity through ViewModelProviders.of, with GoodsViewModelFactory
        // creating the instance.
        return ViewModelProviders.of(this, factory).get(GoodsDetailAuctionViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Depends on mHeader already having been inflated by initRecycler.
        mProfile = new DetailHeaderAuctionProfile(this, mHeader);
        // 拍品信息
        viewModel.change.auctionFinnish.observe(this, v -> {
            // Item-info reply. It caches the fields that collect, chat and share use later, then
            // requests the merchant identity and the recommendations, builds the banner, starts
            // the auction poll through aucInfo, and renders the header.
            mGoodsDetailBean = viewModel.auctionInfo.get();
            mMerchantId = viewModel.auctionInfo.get().merchantId;
            mOwnState = viewModel.auctionInfo.get().ownState;
            mCollectStatus = viewModel.auctionInfo.get().collectState;
            mGoodsName = viewModel.auctionInfo.get().name;
            mCoverUrl = viewModel.auctionInfo.get().icon;
            binding.tvGoodsTitle.setText(mGoodsName);
            // 获取商家信息
            viewModel.getIMMerchantIdentify(mMerchantId);
            // 推荐列表
            viewModel.getShopRec(mMerchantId, mCurrentPage, mPageSize);
            //banner
            setBanner(viewModel.auctionInfo.get());
            mShareInfo.setGoodsName(mGoodsName);
            mShareInfo.setGoodsCover(mCoverUrl);
            // 拍卖信息
            aucInfo();
            mProfile.setHeaderView(viewModel.auctionInfo.get());
        });

        viewModel.change.randomFinish.observe(this, v -> {
            mRandomList.addAll(viewModel.randomGoods.get().data);
            mAdapter.notifyDataSetChanged();
        });

        viewModel.change.shopRecFinish.observe(this, v -> {
            mShopRecList.clear();
            // Replaces rather than appends, so a repeated reply does not duplicate rows.
            mShopRecList.addAll(viewModel.shopRecBean.get().data.data);
            mAdapter.notifyDataSetChanged();
        });

        viewModel.change.storeInfoFinish.observe(this, v -> {
            // The store name becomes the chat title, and the logo goes on the share poster.
            mStoreName = viewModel.storeInfo.get().shopName;
            mShopLogo = viewModel.storeInfo.get().shopLogo;
            mProfile.setStoreInfo(viewModel.storeInfo.get());

        });

        viewModel.change.recordsFinish.observe(this, v -> {
            // The records reply also follows the refresh button and a successful bid, both of
            // which request page 1 with 2 entries. The loop acts only at index 0, so records
            // priced [1200, 1100] set mLastPrice to 1200.
            mAuctionRecordBean = viewModel.auctionRecords.get();
            mProfile.setAuctionRecords(mAuctionRecordBean);
            // A null bean, a null list or an empty list leaves mLastPrice unchanged.
            if (mAuctionRecordBean != null &&
                    mAuctionRecordBean.data != null &&
                    mAuctionRecordBean.data.size() > 0) {
                for (int i = 0; i < mAuctionRecordBean.data.size(); i++) {
                    if (i == 0) {
                        mLastPrice = mAuctionRecordBean.data.get(i).auctionPrice;

                    }
                }

            }
        });

        viewModel.change.commentFinish.observe(this, v -> {
            mProfile.setComment(viewModel.commentList.get());
        });

        viewModel.change.preAucInfoFinish.observe(this, v -> {
            // Pre-bid replies follow the first aucInfo call, every poll tick, the refresh button,
            // the profile reply, a successful bid and a pay result. Each reply rebuilds the bottom
            // bar.
            mAhead = viewModel.preAucInfo.get().ahead;
            mNeedMargin = viewModel.preAucInfo.get().needMargin;
            setBottomButtonType(mAhead, mNeedMargin);
        });

        viewModel.change.aucInfoFinish.observe(this, v -> {
            // A null reply is ignored, which leaves the previous status, price and timer views in
            // place.
            if (viewModel.aucInfo.get() != null) {
                mAucStatus = viewModel.aucInfo.get().status;
                mLastPrice = viewModel.aucInfo.get().lastAucPrice;
                mShareInfo.aucStatus = mAucStatus;
                mShareInfo.setEntTime(viewModel.aucInfo.get().endTime);
                mShareInfo.setPrice(mLastPrice);
                mMargin = viewModel.aucInfo.get().margin;
                mMarkUp = viewModel.aucInfo.get().markUp;
                mAucInfoBean = viewModel.aucInfo.get();
                mProfile.setAucInfo(viewModel.aucInfo.get());

                // Status 0 starts a countdown to endTime. Any other status shows the fixed end
                // time instead.
                if (viewModel.aucInfo.get().status == 0) {
                    mTimerView.setVisibility(View.VISIBLE);
                    mEndTimeView.setVisibility(View.GONE);
                    setCountTimer(viewModel.aucInfo.get());

                } else {
                    mTimerView.setVisibility(View.GONE);
                    mEndTimeView.setVisibility(View.VISIBLE);
                    mEndTimeView.setEndTime(viewModel.aucInfo.get().endTime);
                }

            }
        });

        viewModel.change.createAucFinish.observe(this, v -> {
            // Code 0 means the bid was accepted, so auction info, the first 2 records and the
            // pre-bid state are reloaded. Any other code shows the server's message.
            if (viewModel.createAucBean.get().code == 0) {
                viewModel.getAucInfo(mUuid);
                viewModel.getAuctionRecord(mUuid, 1, 2);
                viewModel.getPreAucInfo(mUuid);
            } else {
                ToastUtils.showShort(viewModel.createAucBean.get().message);
            }

        });
        viewModel.change.collectFinish.observe(this, v -> {
            // On success the icon and label flip to the collected state. On failure the status is
            // reset to 0, the value it had before createCollect was sent.
            if (viewModel.collectBean.get().code == 0) {
                ToastUtils.showShort("已收藏");
                mCollectStatus = 1;
                Glide.with(this).load(R.mipmap.ic_collect_select).into(ivCollect);
                tvCollect.setText("取消");
                tvCollect.setTextColor(getResources().getColor(R.color.textColorDarkRed));
            } else {
                mCollectStatus = 0;
                ToastUtils.showShort("收藏失败");
            }
        });
        viewModel.change.deleteCollectFinish.observe(this, v -> {
            // Mirror of collectFinish. Success restores the uncollected icon and label, and
            // failure puts the status back to 1.
            if (viewModel.deleteCollectBean.get().code == 0) {
                ToastUtils.showShort("已取消收藏");
                mCollectStatus = 0;
                Glide.with(this).load(R.mipmap.ic_collect).into(ivCollect);
                tvCollect.setText("收藏");
                tvCollect.setTextColor(getResources().getColor(R.color.textColorVice));

            } else {
                mCollectStatus = 1;
                ToastUtils.showShort("取消收藏失败");
            }
        });
        viewModel.change.qrCodeFinish.observe(this, v -> {
            // The QR reply triggers the share poster. showProductShareDialog drops it silently
            // until both item info and auction info exist.
            showProductShareDialog(viewModel.qrCodeBean.get());// 分享
        });
        viewModel.change.shareUrlFinish.observe(this, v -> {
            mShareInfo.setContent(viewModel.shareUrlBean.get().subTitle);
        });
        viewModel.change.profileFinish.observe(this, v -> {
            // The level can differ after login, so pre-bid info is refetched and its reply
            // rebuilds the bottom bar with the new level.
            mUserLevel = viewModel.profileInfo.get().userLevel;
            LogUtils.d("登录后获取用户信息: " + mUserLevel);
            viewModel.getPreAucInfo(mUuid);

        });
        viewModel.change.publishFinish.observe(this, v -> {
            // 发布成功，获取拍卖信息数据
            if (viewModel.publish.get().code == 0) {
                viewModel.getAucInfo(mUuid);
            }

        });

        // 商家客服
        viewModel.change.imMerchantFinish.observe(this, v -> {
            // Chat target used by chat(). It is null until this reply arrives, so a chat opened
            // earlier is started with a null id.
            mImIdentify = viewModel.imMerchantBean.get().data.identifier;
        });
        // 优惠券
        viewModel.change.shopCouponsFinish.observe(this, v -> {
            mProfile.setCouponList(viewModel.shopCouponsBean.get().data.data);
        });
        if (mProfile != null) {
            // A coupon tap in the header opens the coupon list for this item with an empty
            // activity id.
            mProfile.setOnClickCouponDialogListener(() -> {
                showCouponDialog(mUuid, "");
            });
        }
    }

    private void initRecycler() {
        // Two-column vertical staggered grid. The header is added through the adapter, not through
        // the layout manager.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerDetailAuction.setLayoutManager(layoutManager);
        binding.recyclerDetailAuction.addItemDecoration(new NiceDividerItemDecoration(GoodsDetailAuctionActivity.this, 8, 2, true));
        mAdapter = new GoodsShopRecAdapter(GoodsDetailAuctionActivity.this, mShopRecList);
        binding.recyclerDetailAuction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Clears the staggered layout's cached span assignments on every scroll, so the
                // columns are laid out again.
                layoutManager.invalidateSpanAssignments();
                // Adds dy to tempY as the scroll offset. Scrolling 320 px down and then 50 px back
                // up leaves tempY at 270.
                tempY += dy;
                int colorBar, colorTitle;
                // Below 0, and from 0 up to 300, the bar is transparent with light status-bar
                // icons and white-style back and share icons. Past 300 it turns white with a
                // 0xFF333333 title. For example, tempY of 320 picks the white bar and the dark
                // icons.
                if (tempY < 0) {
                    ImmersionBar.with(GoodsDetailAuctionActivity.this)
                            .statusBarDarkFont(false)
                            .transparentStatusBar()
                            .init();
                    binding.ivBack.setImageResource(R.mipmap.ic_back_black);
                    binding.ivShare.setImageResource(R.mipmap.ic_fenx2);
                    colorBar = 0x00000000;
                    colorTitle = 0x00000000;
                } else if (tempY > 300) {
                    ImmersionBar.with(GoodsDetailAuctionActivity.this)
                            .statusBarDarkFont(true)
                            .statusBarColor(R.color.white)
                            .init();
                    binding.ivBack.setImageResource(R.mipmap.ic_back);
                    binding.ivShare.setImageResource(R.mipmap.ic_share);
                    colorBar = 0xFFFFFFFF;
                    colorTitle = 0xFF333333;
                } else {
                    ImmersionBar.with(GoodsDetailAuctionActivity.this)
                            .statusBarDarkFont(false)
                            .transparentStatusBar()
                            .init();
                    binding.ivBack.setImageResource(R.mipmap.ic_back_black);
                    binding.ivShare.setImageResource(R.mipmap.ic_fenx2);
                    colorBar = 0x00000000;
                    colorTitle = 0x00000000;
                }
                // Both colours are applied on every scroll event, not only when the offset crosses
                // 300.
                binding.rlTopBar.setBackgroundColor(colorBar);
                binding.tvGoodsTitle.setTextColor(colorTitle);

            }
        });

        // Inflated against rlLayout for its layout params but not attached to it, because the
        // adapter attaches the view as its header.
        mHeader = LayoutInflater.from(this).inflate(R.layout.header_detail_auction, binding.rlLayout, false);
        mAdapter.addHeaderView(mHeader);
        binding.recyclerDetailAuction.setAdapter(mAdapter);
        // Header widgets can only be looked up once the header has been inflated above.
        initView(mHeader);
    }

    private void initView(View mHeader) {

        ivRefresh = mHeader.findViewById(R.id.iv_auction_refresh);
        llRefreshPrice = mHeader.findViewById(R.id.ll_refresh_price);
        ivDelayDesc = mHeader.findViewById(R.id.iv_delay_desc);
        ivDelayDesc.setOnClickListener(v -> {
            showDelayDialog();
        });

        // Opens the full bid history for this item as a bottom dialog with setOutCancel(false).
        mHeader.findViewById(R.id.ll_all_record).setOnClickListener(v -> {
            mRecordDialog = AuctionRecordDialog.newInstance(mUuid)
                    .setShowBottom(true)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        });
        mHeader.findViewById(R.id.rl_record_more).setOnClickListener(v -> {

            mDescDialog = AuctionDescDialog.newInstance()
                    .setShowBottom(true)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());

        });

        // Both timer views live in the header. aucInfoFinish shows one and hides the other.
        mTimerView = mHeader.findViewById(R.id.count_timer);
        mEndTimeView = mHeader.findViewById(R.id.end_time);

        mLlCollect = mHeader.findViewById(R.id.ll_collect);
        tvCollect = mHeader.findViewById(R.id.tv_collect);
        ivCollect = mHeader.findViewById(R.id.iv_collect);
        bannerDetail = mHeader.findViewById(R.id.banner_detail);

        // When isLogin returns false, no request is sent. Otherwise a status of 1 removes the
        // favourite and any other value adds it; the reply observers update the UI.
        mLlCollect.setOnClickListener(v -> {
            if (LoginInterceptor.isLogin(this)) {
                if (mCollectStatus == 1) {
                    viewModel.deleteCollect(mUuid);
                } else {
                    viewModel.createCollect(mUuid);
                }
            }
        });


        // Manual refresh. It reloads the first 2 records and the pre-bid state, and spins the
        // refresh icon while they load.
        llRefreshPrice.setOnClickListener(v -> {
            viewModel.getAuctionRecord(mUuid, 1, 2);
            viewModel.getPreAucInfo(mUuid);
            animRefresh();

        });


        // 点击首页
        binding.llBottomFirst.setOnClickListener(v -> {
            // Opens MainActivity with the key_return_home extra instead of finishing this page.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("key_return_home", "value_return_home");
            startActivity(intent);
        });


        // Until setBottomButtonType replaces this handler with chat(), a tap here only shows a
        // login toast when logged out.
        binding.llBottomSecond.setOnClickListener(v -> {
            if (!LoginInterceptor.isLogin(this)) {
                ToastUtils.showShort("请先登录");
            }
        });
    }

    /**
     * Runs on every pre-bid reply. For a running auction (mAucStatus 0): levels 1 and 2 get the
     * bid button plus chat, level 3 non-owners get share and bid in the split bar plus chat, level
     * 3 owners get only a share-invite button, and any other level gets a buy button. For an ended
     * auction, a disabled end label shows, with chat hidden for owners. Listeners are reassigned
     * on every call, so the latest reply's state wins.
     */
    private void setBottomButtonType(boolean ahead, boolean mNeedMargin) {

        if (mAucStatus == 0) {
            if (mUserLevel == 1 || mUserLevel == 2) {
                binding.sbConfirm.setVisibility(View.VISIBLE);
                binding.rlSeller.setVisibility(View.GONE);
                binding.llBottomSecond.setOnClickListener(v -> {
                    chat();
                });
                // When the user is already ahead, the button shows the leading label and is
                // disabled. Otherwise it is enabled and opens either the margin payment or the bid
                // dialog.
                if (ahead) {
                    binding.sbConfirm.setText("已领先");
                    binding.sbConfirm.setEnabled(false);
                } else {
                    binding.sbConfirm.setText("出个价");
                    binding.sbConfirm.setEnabled(true);
                    binding.sbConfirm.setOnClickListener(v -> {
                        // While a margin is still owed, the tap opens payment for mMargin instead
                        // of the bid dialog. The pay-result event then refetches the pre-bid
                        // state, which can change mNeedMargin.
                        if (mNeedMargin) {
                            mMarginDialog = PayDialog.newInstance(String.valueOf(mMargin))
                                    .setOnClickPayListener(new PayDialog.OnClickPayListener() {
                                        @Override
                                        public void onClickPay() {
                                            mMarginDialog.dismiss();
                                            viewModel.createMarginMerchant(mUuid, 1);
                                        }
                                    })
                                    .setOutCancel(false)
                                    .setShowBottom(true)
                                    .show(getSupportFragmentManager());
                        } else {
                            // The bid dialog starts from mLastPrice and mMarkUp. The chosen price
                            // is submitted, and createAucFinish handles the reply.
                            mPriceDialog = AuctionBidDialog.newInstance(mLastPrice, mMarkUp)
                                    .setOnClickAuctionPriceListener(price -> {
                                        viewModel.createAuction(mUuid, price);
                                        mPriceDialog.dismiss();
                                    })
                                    .setOutCancel(false)
                                    .setShowBottom(true)
                                    .show(getSupportFragmentManager());
                        }
                    });
                }
            } else if (mUserLevel == 3) {
                // A level-3 user who does not hold the item gets the split bar: share on the left,
                // and on the right the same bid or margin choice as levels 1 and 2.
                if (mOwnState == 0) {
                    binding.sbConfirm.setVisibility(View.GONE);
                    binding.rlSeller.setVisibility(View.VISIBLE);
                    binding.tvLeft.setOnClickListener(new OnClickFastListener() {
                        @Override
                        public void onFastClick(View v) {
                            // 分享
                            showBottomShare();
                        }
                    });

                    binding.llBottomSecond.setVisibility(View.VISIBLE);
                    binding.llBottomSecond.setOnClickListener(v -> {
                        chat();
                    });
                    if (ahead) {
                        binding.tvRight.setText("已领先");
                        binding.tvRight.setEnabled(false);
                    } else {
                        binding.tvRight.setText("出个价");
                        binding.tvRight.setEnabled(true);
                        binding.tvRight.setOnClickListener(v -> {
                            if (mNeedMargin) {
                                mMarginDialog = PayDialog.newInstance(String.valueOf(mMargin))
                                        .setOnClickPayListener(new PayDialog.OnClickPayListener() {
                                            @Override
                                            public void onClickPay() {
                                                mMarginDialog.dismiss();
                                                viewModel.createMarginMerchant(mUuid, 1);
                                            }
                                        })
                                        .setOutCancel(false)
                                        .setShowBottom(true)
                                        .show(getSupportFragmentManager());
                            } else {
                                mPriceDialog = AuctionBidDialog.newInstance(mLastPrice, mMarkUp)
                                        .setOnClickAuctionPriceListener(price -> {
                                            viewModel.createAuction(mUuid, price);
                                            mPriceDialog.dismiss();
                                        })
                                        .setOutCancel(false)
                                        .setShowBottom(true)
                                        .show(getSupportFragmentManager());
                            }
                        });
                    }

                } else if (mOwnState == 1) {
                    // The holder of the item cannot bid. The bar shrinks to one share-invite
                    // button and the chat entry is hidden.
                    binding.rlSeller.setVisibility(View.GONE);
                    binding.sbConfirm.setVisibility(View.VISIBLE);
                    binding.llBottomSecond.setVisibility(View.GONE);
                    binding.sbConfirm.setText("分享邀请出价");
                    binding.sbConfirm.setOnClickListener(new OnClickFastListener() {
                        @Override
                        public void onFastClick(View v) {
                            showBottomShare();
                        }
                    });
                }

            } else {
                // Any other level gets a buy button whose handler only checks login.
                binding.sbConfirm.setVisibility(View.VISIBLE);
                binding.rlSeller.setVisibility(View.GONE);
                binding.sbConfirm.setText("立即购买");
                binding.sbConfirm.setOnClickListener(v -> {
                    if (!LoginInterceptor.isLogin(this)) {
                        ToastUtils.showShort("请先登录");
                    }
                });
            }

        } else {
            // Any status other than 0 disables the main button with the end label. Existing
            // listeners are left attached, but the button is disabled.
            binding.sbConfirm.setVisibility(View.VISIBLE);
            binding.rlSeller.setVisibility(View.GONE);
            binding.sbConfirm.setBackgroundColor(getResources().getColor(R.color.buttonUnable));
            binding.sbConfirm.setText("拍卖已结束");
            binding.sbConfirm.setEnabled(false);
            if (mOwnState == 1) {
                binding.llBottomSecond.setVisibility(View.GONE);
            } else {
                binding.llBottomSecond.setVisibility(View.VISIBLE);
                binding.llBottomSecond.setOnClickListener(v -> {
                    chat();
                });
            }

        }
    }

    BaseAwesomeDialog mMarginDialog;
    private BaseAwesomeDialog mChatDialog;
    private String mImIdentify;
    private String mStoreName;

    /**
     * Turns the absolute end time, a millisecond string compared with currentTimeMillis, into
     * whole seconds for the countdown view. For example, endTime "1090000" with a current time of
     * 1000000 gives 90000 ms, so 90 is added. A past end time gives a negative count, and a
     * non-numeric string throws NumberFormatException.
     */
    private void setCountTimer(AucInfoBean aucInfoBean) {
        long startTime = System.currentTimeMillis();
        long endTime = Long.parseLong(aucInfoBean.endTime);
        Long longTime = endTime - startTime;
        int intTime = (int) (longTime / 1000);
        mTimerView.addTime(intTime);
        mTimerView.setDelay(aucInfoBean.delayState);
        mTimerView.start();
        // Tapping the delay marker on the countdown opens the same delay explanation as the
        // header's info icon.
        mTimerView.setOnClickDelayListener(() -> {
            showDelayDialog();
        });

    }

    private void aucInfo() {

        // Requests the pre-bid state once right away, and then repeatedly through the poll below.
        viewModel.getPreAucInfo(mUuid);
        // 重新加载拍品信息时先停掉旧的轮询
        if (rxTimerUtil != null) {
            rxTimerUtil.cancel();
        }
        rxTimerUtil = new RxTimerUtil();
        // Requests pre-bid state every 30 * 1000 = 30000 units of RxTimerUtil's interval. Each
        // reply rebuilds the bottom bar.
        rxTimerUtil.interval(30 * 1000, number -> viewModel.getPreAucInfo(mUuid));
    }

    private void showShareDialog() {
        // OnClickFastListener routes the tap to onFastClick. Each tap requests QR-code info with 4
        // and the item uuid, and qrCodeFinish opens the share poster.
        binding.ivShare.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View v) {
                viewModel.getQrCodeInfo(4, mUuid);
            }
        });
    }

    private void showBottomShare() {
        // Same request as the top-bar icon, but sent only when isLogin returns true.
        if (LoginInterceptor.isLogin(this)) {
            viewModel.getQrCodeInfo(4, mUuid);
        }

    }

    /**
     * 启动旋转动画
     */
    private void animRefresh() {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        // A linear interpolator keeps the rotation speed constant through the R.anim.anim_rotate
        // animation.
        LinearInterpolator lir = new LinearInterpolator();
        loadAnimation.setInterpolator(lir);
        ivRefresh.startAnimation(loadAnimation); // 开始动画
    }

    /**
     * Builds the banner pages from the comma-separated albumPics, with an optional video as the
     * last page. For example, "a.jpg,b.jpg" plus a video gives the pages [a, b, video] and
     * mImageUrls [a, b]. mBanners and mImageUrls are cleared first, so a repeated item reply does
     * not double them.
     */
    private void setBanner(GoodsDetailBean goodsDetailBean) {
        mBanners.clear();
        mImageUrls.clear();

        if (goodsDetailBean.albumPics.contains(",")) {
            // String.split drops trailing empty strings but keeps empty ones in the middle, so
            // "a,,b" yields three entries, one of them empty.
            String[] split = goodsDetailBean.albumPics.split(",");
            for (int i = 0; i < split.length; i++) {
                mImageUrls.add(split[i]);
                BannerDataBean bannerDataBean1 = new BannerDataBean();
                bannerDataBean1.setImageUrl(split[i]);
                bannerDataBean1.setViewType(1);
                mImages.add(split[i]);
                mBanners.add(bannerDataBean1);
            }
        } else {
            mImageUrls.add(goodsDetailBean.albumPics);
            BannerDataBean bannerDataBean1 = new BannerDataBean();
            bannerDataBean1.setImageUrl(goodsDetailBean.albumPics);
            bannerDataBean1.setViewType(1);
            mBanners.add(bannerDataBean1);
            mImages.add(goodsDetailBean.albumPics);
        }
        // The video goes last, which the last-page checks in onPageSelected and stopVideo rely on.
        // Without a video, the last page is a picture.
        if (!TextUtils.isEmpty(goodsDetailBean.videoLinks)) {
            BannerDataBean bannerDataBean = new BannerDataBean();
            bannerDataBean.setImageUrl(goodsDetailBean.videoLinks);
            bannerDataBean.setViewType(2);
            mBanners.add(bannerDataBean);
        }
        BannerMultipleTypeAdapter mMultipleTypeAdapter = new BannerMultipleTypeAdapter(this, mBanners);
        // Pages advance automatically every 3000 ms, and setAdapter receives false as its second
        // argument. The indicator is inset by 25 dp.
        bannerDetail.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new BwRectIndicator(this))
                .setIndicatorMargins(new IndicatorConfig.Margins(UIUtil.dip2px(this, 25)))
                .setLoopTime(3000)
                .setAdapter(mMultipleTypeAdapter, false)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Any drag away from the last page pauses the video.
                        stopVideo(position);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Landing on the last page stops auto-advance and leaves any video
                        // running. Other pages pause the video.
                        if (position == mBanners.size() - 1) {
                            bannerDetail.stop();
                        } else {
                            stopVideo(position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }


                });
        // The click position indexes mImageUrls, which contains no video entry.
        mMultipleTypeAdapter.setOnClickBannerListener(position -> {
            Intent intent = new Intent(this, PictureViewActivity.class);
            intent.putStringArrayListExtra("key_picture_view",
                    mImageUrls);
            intent.putExtra("key_picture_position", position);
            startActivity(intent);
        });
        bannerDetail.start();
    }

    /**
     * The player is taken once from the banner adapter's current view holder and cached in
     * mPlayer; it stays null until a video holder has been seen. Any position other than the last
     * (video) page pauses it.
     */
    private void stopVideo(int position) {
        if (null == mPlayer) {
            RecyclerView.ViewHolder viewHolder = bannerDetail.getAdapter().getViewHolder();
            if (viewHolder instanceof BannerVideoViewHolder) {
                BannerVideoViewHolder videoHolder = (BannerVideoViewHolder) viewHolder;
                mPlayer = videoHolder.player;
                if (position != mBanners.size() - 1) {
                    mPlayer.onVideoPause();
                }
            }
        } else {
            if (position != mBanners.size() - 1) {
                mPlayer.onVideoPause();
            }
        }
    }

    /**
     * 登录成功后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        // The profile reply updates the level and then refetches the pre-bid state. The item-info
        // request is sent again, and if auctionFinnish fires it also runs aucInfo, which replaces
        // the poll.
        viewModel.getUserProfile();
        viewModel.getAuctionInfo(mUuid);
        // Uses whatever mMerchantId holds at this moment, which is null if item info has not
        // arrived yet.
        viewModel.getIMMerchantIdentify(mMerchantId);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResultEvent event) {
        // A pay result, such as the margin payment from the bottom bar, refetches the pre-bid
        // state so that mNeedMargin and the buttons update.
        viewModel.getPreAucInfo(mUuid);
    }


    /**
     * Builds a productCard message from the cached name, cover, last price and uuid, then offers
     * two choices: plain chat, or chat that carries the card. Both open ChatActivity for a
     * one-to-one conversation with mImIdentify, titled mStoreName.
     */
    private void chat() {
        CustomGoodsMessage customGoodsMessage = new CustomGoodsMessage();
        customGoodsMessage._type = "productCard";
        customGoodsMessage.porductName = mGoodsName;
        customGoodsMessage.productIcon = mCoverUrl;
        customGoodsMessage.price = mLastPrice;
        customGoodsMessage.productId = mUuid;
        customGoodsMessage.merchantType = 0;
        mChatDialog = ChatDialog.newInstance()
                .setOnClickChatListener(new ChatDialog.OnClickPvtChatListener() {
                    @Override
                    public void onClickPvtChat() {
                        //  只跳聊天

                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(mImIdentify);
                        chatInfo.setChatName(mStoreName);
                        Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        // Starting an activity from the application context rather than from this
                        // activity requires FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppApplication.getInstance().startActivity(intent);
                        mChatDialog.dismiss();
                    }

                    @Override
                    public void onClickByInfoChat() {
                        //  跳聊天 + 商品信息
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(mImIdentify);
                        chatInfo.setChatName(mStoreName);
                        Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.putExtra("goods_info", customGoodsMessage);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppApplication.getInstance().startActivity(intent);
                        mChatDialog.dismiss();
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());

    }

    /**
     * 延时Dialog
     */
    private void showDelayDialog() {

        // Shared by the header's delay icon and the countdown's delay marker. The dialog uses the
        // delay title and text resources, and its confirm button dismisses it.
        mDelayPointDialog = PointKnowDialog.newInstance(getResources().getString(R.string.delay_desc_title), getResources().getString(R.string.delay_desc), "知道了")
                .setOnClickKnowListener(() -> {
                    mDelayPointDialog.dismiss();
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mPlayer is only set once stopVideo has seen a video holder, so before that there is
        // nothing to pause or resume.
        if (null != mPlayer) {
            mPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mPlayer) {
            mPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering login and pay events to this destroyed
        // instance.
        EventBus.getDefault().unregister(this);
        if (mRecordDialog != null) {
            mRecordDialog.dismiss();
        }
        if (mDescDialog != null) {
            mDescDialog.dismiss();
        }
        if (mPriceDialog != null) {
            mPriceDialog.dismiss();
        }
        if (mDelayPointDialog != null) {
            mDelayPointDialog.dismiss();
        }
        // Stopping the countdown, the poll and the refresh spin keeps them from running against a
        // destroyed page.
        if (null != mTimerView) {
            mTimerView.stop();
        }
        if (null != rxTimerUtil) {
            rxTimerUtil.cancel();
        }
        if (null != ivRefresh) {
            ivRefresh.clearAnimation();
        }
        // Releases every player that GSYVideoManager manages, not only mPlayer.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super. mUuid is read once in initData from the original intent.
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        if (null != mPlayer) {
            // Detaches the player's callbacks before the normal back handling closes the page.
            mPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    /**
     * Reads mGoodsDetailBean and mAucInfoBean; until both the item info and the auction info
     * replies have arrived, this does nothing.
     */
    private void showProductShareDialog(QrCodeBean qrCodeBean) {
        if (mGoodsDetailBean == null || mAucInfoBean == null) {
            return;
        }

        // The poster combines item fields (name, logo, pictures, owner state) with auction fields
        // (end time, delay state, start, last and markup prices).
        ProductShareInfo productShareInfo = new ProductShareInfo();
        productShareInfo.productType = 1;
        productShareInfo.goodsName = mGoodsName;
        productShareInfo.shopLogo = mShopLogo;
        productShareInfo.pics = mGoodsDetailBean.albumPics;
        productShareInfo.ownState = mGoodsDetailBean.ownState;
        ProductShareInfo.Auction auction = new ProductShareInfo.Auction();
        auction.endTime = mAucInfoBean.endTime;
        auction.delayState = mAucInfoBean.delayState;
        auction.initPrice = mAucInfoBean.initPrice;
        auction.lastPrice = mAucInfoBean.lastAucPrice;
        auction.markUp = mAucInfoBean.markUp;
        auction.delayTime = mAucInfoBean.delayState;
        productShareInfo.auction = auction;
        // The save action downloads mImageUrls to the album behind a progress dialog, which
        // onSaveFinish closes.
        ShareProductDialog.newInstance(productShareInfo, qrCodeBean).setOnShareProductListener(() -> {
            showDialog("正在保存到相册…");
            ImageUrlUtils.glideSave(GoodsDetailAuctionActivity.this, mImageUrls, new ImageUrlUtils.OnSaveFinishListener() {
                @Override
                public void onSaveFinish() {
                    dismissDialog();
                }
            });
        })
                .setShowBottom(true)
                .setOutCancel(false)
                .show(getSupportFragmentManager());

    }

    /**
     * 优惠券
     * @param goodsUuid 商品ID
     * @param activityId 活动ID
     */
    private void showCouponDialog(String goodsUuid, String activityId) {
        // The second argument is always an empty string here. activityId comes from the caller,
        // and the header coupon tap passes an empty one.
        mCouponListDialog = CouponReceiveListDialog.newInstance(goodsUuid, "",activityId)
                .setOutCancel(false)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }
}
