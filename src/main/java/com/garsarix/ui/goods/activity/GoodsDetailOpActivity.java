/*
 * Shows one product's detail page as a two-column grid of shop recommendations under an inflated
 * header, with a banner, collect toggle, coupons, sharing, chat and a bottom action bar. initData
 * reads the goods id, origin and activity id from the intent, builds the list and header, and
 * requests coupons; onResume requests goods info each time the screen comes back. The
 * goodsInfoFinish observer caches the goods fields, then triggers the profile, IM identifier and
 * recommendation requests and rebuilds the bottom bar, header and banner. Other view-model results
 * arrive through the `change` events and update cached fields or open dialogs. The header
 * observers are registered only when initRecycler has already inflated mHeader.
 */
package com.garsarix.ui.goods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.garsarix.databinding.ActivityGoodsDetailsOpBinding;
import com.garsarix.eventbus.LoginSuccessEvent;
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
import com.garsarix.ui.goods.dialog.AddCartDialog;
import com.garsarix.ui.goods.dialog.ChatDialog;
import com.garsarix.ui.goods.dialog.CouponReceiveListDialog;
import com.garsarix.ui.goods.dialog.ShareProductDialog;
import com.garsarix.ui.goods.view.DetailHeaderOpProfile;
import com.garsarix.ui.goods.viewmodel.GoodsDetailOpViewModel;
import com.garsarix.ui.goods.viewmodel.GoodsViewModelFactory;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.ui.im.helper.CustomGoodsMessage;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.widget.banner.BwBannerVideoPlayer;
import com.garsarix.ui.widget.banner.BwRectIndicator;
import com.garsarix.ui.widget.pictureview.PictureViewActivity;
import com.garsarix.ui.widget.view.OnClickFastListener;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StatusBarUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class GoodsDetailOpActivity extends BaseActivity<ActivityGoodsDetailsOpBinding, GoodsDetailOpViewModel> {
    /**
     * Created in initViewObservable from mHeader, and stays null if the header was not inflated by
     * then. It fills the header with goods, store, comment and coupon data.
     */
    private DetailHeaderOpProfile mProfile;
    //最新推荐适配器
    private GoodsShopRecAdapter mAdapter;
    //头部布局
    private View mHeader;
    //随机商品数据
    private List<RandomGoodsBean.Data> mRandomList = new ArrayList<>();
    /**
     * Backing list handed to mAdapter, so it is refilled in place on shopRecFinish rather than
     * replaced; a new list would not be seen by the adapter.
     */
    private List<ShopRecBean.Data.Info> mShopRecList = new ArrayList<>();
    //活动id、商品id
    private String mActivityId;
    /**
     * Goods id from the "goods_uuid" extra. It keys the goods, coupon, collect and QR code
     * requests and the chat product card.
     */
    private String mUuid;
    private int mProductType = 0;
    /**
     * Page number and page size sent with getShopRec. This class never changes them, so only the
     * first 20 recommendations are requested.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 20;
    //用户等级
    private int mUserLevel = 0;
    //商品归属
    private int mOwnState = -1;
    //分享弹框
    private BaseAwesomeDialog mShareDialog;

    /**
     * Holds the dialog opened by showProductShareDialog for each QR code result.
     */
    private BaseAwesomeDialog mProductShareDialog;
    //分享信息
    private ShareInfo mShareInfo;
    //优惠券弹框
    private BaseAwesomeDialog mCouponListDialog;
    //收藏按钮
    private LinearLayout mLlCollect;
    /**
     * Collect label and icon from the header, updated only by the collect and delete-collect
     * observers.
     */
    private TextView tvCollect;
    private ImageView ivCollect;
    //Banner
    private Banner bannerDetail;
    /**
     * setBanner runs on every goods info result, so this flag keeps the banner lifecycle observer
     * from being added more than once.
     */
    private boolean mBannerObserverAdded;
    /**
     * Found lazily by stopVideo from the banner's video holder, and paused and resumed with the
     * activity in onPause and onResume.
     */
    private BwBannerVideoPlayer mPlayer;
    //商品收藏状态（0：不收藏，1：收藏）
    private int mCollectStatus = 0;
    /**
     * Origin from the "key_from" extra. Only "value_entry" makes the back icon open MainActivity
     * before finishing.
     */
    private String mFrom;
    /**
     * Price copied from goods info as a long and passed unchanged into the chat product card.
     */
    private long mPrice;
    private String mCoverUrl;
    private String mGoodsName;
    private String mMerchantId;
    /**
     * IM identifier of the merchant, used as the chat id. It stays null until imMerchantFinish
     * fires, which follows goods info.
     */
    private String mImIdentify;
    /**
     * Latest goods info. It is null until the first goodsInfoFinish, and showProductShareDialog
     * does nothing while it is null.
     */
    private GoodsDetailBean mGoodsDetailBean;
    //商品上下架状态（0：未上架，1：上架）
    private int mPublishStatus;
    /**
     * Stock from goods info. In setBottomTab a value of exactly 0 selects the sold-out bar.
     */
    private int mStock;
    //店铺名称
    private String mStoreName;
    /**
     * Shop logo from storeInfoFinish, passed to the product share dialog. It is null if store info
     * has not arrived yet.
     */
    private String mShopLogo;
    private List<String> mImages = new ArrayList<>();
    //Banner List
    private List<BannerDataBean> mBanners = new ArrayList<>();
    /**
     * Declared as ArrayList because it goes through putStringArrayListExtra to the picture viewer.
     * It holds picture URLs only, never the video link.
     */
    private ArrayList<String> mImageUrls = new ArrayList<>();
    //聊天对话框
    private BaseAwesomeDialog mChatDialog;
    //添加购物车
    private BaseAwesomeDialog mAddCartDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_goods_details_op;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // The layout draws under the status bar after this, so the top bar is pushed down by the
        // status bar height through its top margin.
        StatusBarUtils.setFullScreen(this);
        //获取状态栏高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlTopBar.getLayoutParams();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        layoutParams.topMargin = statusBarHeight;
        binding.rlTopBar.setLayoutParams(layoutParams);
        //注册EventBus
        EventBus.getDefault().register(this);
        // Created before any observer runs, because goodsInfoFinish and shareUrlFinish fill it in
        // without a null check.
        mShareInfo = new ShareInfo();
        mShareInfo.goodsType = 0;
        //获取商品id
        Intent intent = getIntent();
        mUuid = intent.getStringExtra("goods_uuid");
        mFrom = intent.getStringExtra("key_from");
        mActivityId = intent.getStringExtra("key_activity_id");

        // Cached level used until profileFinish replaces it. The default 0 falls into the default
        // branch of setBottomTab.
        mUserLevel = SPUtils.getInstance().getInt("userLevel", 0);
        // For example, key_from "value_entry" opens MainActivity and then finishes. A null, empty
        // or any other value simply finishes.
        binding.ivBack.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mFrom)) {
                finish();
            } else {
                if ("value_entry".equals(mFrom)) {
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    finish();
                }
            }
        });
        // Must run before initViewObservable. It inflates mHeader and creates mAdapter, which the
        // header observers and shopRecFinish depend on.
        initRecycler();
        // Only wires the top share icon. The dialog itself opens later from the qrCodeFinish
        // result.
        showShareDialog();
        // Coupons are requested once per creation, while goods info is requested again in every
        // onResume.
        viewModel.getShopCoupons(mUuid, mActivityId);
    }

    @Override
    public GoodsDetailOpViewModel initViewModel() {
        GoodsViewModelFactory factory = GoodsViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(GoodsDetailOpViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Without an inflated header, mProfile stays null and none of the goods, store, comment or
        // collect observers are registered.
        if (mHeader != null) {
            mProfile = new DetailHeaderOpProfile(this, mHeader);
            // Fires for each goods info result, which onResume requests every time, so every step
            // below is repeated on each return to the screen.
            viewModel.change.goodsInfoFinish.observe(this, o -> {
                //刷新用户信息
                viewModel.getUserProfile();
                //上架状态
                mPublishStatus = viewModel.goodsInfo.get().publishStatus;
                mGoodsName = viewModel.goodsInfo.get().name;
                mCoverUrl = viewModel.goodsInfo.get().icon;
                mPrice = viewModel.goodsInfo.get().price;
                mCollectStatus = viewModel.goodsInfo.get().collectState;
                mMerchantId = viewModel.goodsInfo.get().merchantId;
                mOwnState = viewModel.goodsInfo.get().ownState;
                mStock = viewModel.goodsInfo.get().stock;
                binding.tvGoodsTitle.setText(mGoodsName);
                //刷新IM获取UserID
                viewModel.getIMMerchantIdentify(mMerchantId);
                viewModel.getShopRec(mMerchantId, mCurrentPage, mPageSize);
                //刷新底部Tab
                setBottomTab();
                mGoodsDetailBean = viewModel.goodsInfo.get();
                //设置header
                mProfile.setHeaderView(mGoodsDetailBean);
                //Banner
                setBanner(mGoodsDetailBean);
                //分享
                mShareInfo.setPrice(viewModel.goodsInfo.get().price);
                mShareInfo.setGoodsName(viewModel.goodsInfo.get().name);
                mShareInfo.setTitle(viewModel.goodsInfo.get().name);
                mShareInfo.setEntTime("");
                mShareInfo.setGoodsCover(viewModel.goodsInfo.get().icon);
                mShareInfo.setTargetId(viewModel.goodsInfo.get().uuid);
            });

            viewModel.change.shopRecFinish.observe(this, o -> {
                // Clear then addAll keeps the same list instance that mAdapter was built with,
                // then redraws the whole grid.
                mShopRecList.clear();
                mShopRecList.addAll(viewModel.shopRecBean.get().data.data);
                mAdapter.notifyDataSetChanged();
            });
            // The store name is used later as the chat title and passed to the add-cart dialog.
            viewModel.change.storeInfoFinish.observe(this, o -> {
                mStoreName = viewModel.storeInfo.get().shopName;
                mShopLogo = viewModel.storeInfo.get().shopLogo;
                mProfile.setStoreInfo(viewModel.storeInfo.get());
            });
            //评论列表
            viewModel.change.commentFinish.observe(this, o -> mProfile.setComment(viewModel.commentList.get()));
            //收藏
            viewModel.change.collectFinish.observe(this, o -> {
                // A code of 0 counts as success: state 1, filled icon and the label "取消" in dark
                // red. Any other code sets the state back to 0 and shows a failure toast.
                if (viewModel.collectBean.get().code == 0) {
                    ToastUtils.showShort("已收藏");
                    mCollectStatus = 1;
                    Glide.with(this)
                            .load(R.mipmap.ic_collect_select)
                            .into(ivCollect);
                    tvCollect.setText("取消");
                    tvCollect.setTextColor(getResources().getColor(R.color.textColorDarkRed));
                } else {
                    mCollectStatus = 0;
                    ToastUtils.showShort("收藏失败");
                }
            });
            //取消收藏
            viewModel.change.deleteCollectFinish.observe(this, o -> {
                // Mirror of the collect result. Code 0 resets to state 0 with the plain icon. Any
                // other code restores state 1, since the item is still collected.
                if (viewModel.deleteCollectBean.get().code == 0) {
                    ToastUtils.showShort("已取消收藏");
                    mCollectStatus = 0;
                    Glide.with(this)
                            .load(R.mipmap.ic_collect)
                            .into(ivCollect);
                    tvCollect.setText("收藏");
                    tvCollect.setTextColor(getResources().getColor(R.color.textColorVice));
                } else {
                    mCollectStatus = 1;
                    ToastUtils.showShort("取消收藏失败");
                }
            });
        }
        //返回二维码信息
        viewModel.change.qrCodeFinish.observe(this, o -> showProductShareDialog(viewModel.qrCodeBean.get()));
        //返回分享信息
        viewModel.change.shareUrlFinish.observe(this, o -> mShareInfo.setContent(viewModel.shareInfoBean.get().subTitle));
        //个人信息
        viewModel.change.profileFinish.observe(this, o -> {
            // The profile level overrides the level cached in SPUtils, and the bottom bar is
            // rebuilt for it.
            mUserLevel = viewModel.profileInfo.get().userLevel;
            setBottomTab();
        });
        viewModel.change.imMerchantFinish.observe(this, o -> mImIdentify = viewModel.imMerchantBean.get().data.identifier);

        // The header's coupon list is filled through mProfile, which exists only when the header
        // was inflated.
        viewModel.change.shopCouponsFinish.observe(this, o -> mProfile.setCouponList(viewModel.shopCouponsBean.get().data.data));

        if (mProfile != null) {
            mProfile.setOnClickCouponDialogListener(() -> showCouponDialog(mUuid, mActivityId));
        }
    }

    private void initRecycler() {
        // Two vertical columns of varying height. The header is added as an adapter header, not as
        // a separate view above the list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerDetailOp.setLayoutManager(layoutManager);
        binding.recyclerDetailOp
                .addItemDecoration(new NiceDividerItemDecoration(this, 8, 2, true));
        mAdapter = new GoodsShopRecAdapter(this, mShopRecList);
        binding.recyclerDetailOp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Makes the staggered layout recompute column assignments while scrolling, so
                // items can move between columns as their heights settle.
                layoutManager.invalidateSpanAssignments();
                // tempY accumulates every dy, so it holds the total scroll since setup. For
                // example, 200 then 150 gives 350, which is above 300 and switches to the white
                // bar.
                tempY += dy;
                // A negative total and a total from 0 through 300 get the same transparent style.
                // Only totals above 300 get the white bar, dark icons and a visible title.
                if (tempY < 0) {
                    ImmersionBar.with(GoodsDetailOpActivity.this).statusBarDarkFont(false).transparentStatusBar().init();
                    binding.ivBack.setImageResource(R.mipmap.ic_back_black);
                    binding.ivShare.setImageResource(R.mipmap.ic_fenx2);
                    binding.rlTopBar.setBackgroundColor(Color.TRANSPARENT);
                    binding.tvGoodsTitle.setTextColor(Color.TRANSPARENT);

                } else if (tempY > 300) {
                    ImmersionBar.with(GoodsDetailOpActivity.this).statusBarDarkFont(true).statusBarColor(R.color.white).init();
                    binding.ivBack.setImageResource(R.mipmap.ic_back);
                    binding.ivShare.setImageResource(R.mipmap.ic_share);
                    binding.rlTopBar.setBackgroundColor(Color.WHITE);
                    binding.tvGoodsTitle.setTextColor(0xFF333333);

                } else {
                    ImmersionBar.with(GoodsDetailOpActivity.this).statusBarDarkFont(false).transparentStatusBar().init();
                    binding.ivBack.setImageResource(R.mipmap.ic_back_black);
                    binding.ivShare.setImageResource(R.mipmap.ic_fenx2);
                    binding.rlTopBar.setBackgroundColor(Color.TRANSPARENT);
                    binding.tvGoodsTitle.setTextColor(Color.TRANSPARENT);
                }
            }
        });
        // Inflated with rlLayout only for layout params and not attached to it, because the
        // adapter adds it as the list header.
        mHeader = LayoutInflater.from(this).inflate(R.layout.header_detail_op, binding.rlLayout, false);
        mAdapter.addHeaderView(mHeader);
        binding.recyclerDetailOp.setAdapter(mAdapter);
        mLlCollect = mHeader.findViewById(R.id.ll_collect);
        tvCollect = mHeader.findViewById(R.id.tv_collect);
        ivCollect = mHeader.findViewById(R.id.iv_collect);
        bannerDetail = mHeader.findViewById(R.id.banner_detail);
        // Logged-in taps call delete when the state is 1 and create otherwise. mCollectStatus
        // changes only when the matching result arrives.
        mLlCollect.setOnClickListener(v -> {
            //收藏或取消收藏
            if (LoginInterceptor.isLogin(this)) {
                if (mCollectStatus == 1) {
                    viewModel.deleteCollect(mUuid);
                } else {
                    viewModel.createCollect(mUuid);
                }
            }
        });
    }

    //底部Tab
    private void setBottomTab() {
        //首页
        binding.llBottomFirst.setOnClickListener(v -> {
            // Opens MainActivity with a return-home extra without finishing this screen.
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.putExtra("key_return_home", "value_return_home");
            startActivity(intent1);
        });
        //商品下架
        if (mPublishStatus == 0) {
            // Checks run in order: off shelf (publish status 0), then sold out (stock 0), then
            // user level. Listeners are set again on each call, so the latest call wins.
            binding.sbConfirm.setVisibility(View.VISIBLE);
            binding.sbConfirm.setBackgroundColor(getResources().getColor(R.color.buttonUnable));
            binding.sbConfirm.setText("商品已下架");
            // An ownState of 1 hides the chat card. Any other value, including the initial -1,
            // shows it with a login-guarded chat click.
            if (mOwnState == 1) {
                //隐藏左下角聊天卡片
                binding.llBottomSecond.setVisibility(View.GONE);
            } else {
                //显示左下角聊天卡片
                binding.llBottomSecond.setVisibility(View.VISIBLE);
                binding.llBottomSecond.setOnClickListener(v -> {
                    if (LoginInterceptor.isLogin(this)) {
                        chat();
                    }
                });
            }
        } else {
            //在售
            if (mStock == 0) {
                //已售罄
                binding.sbConfirm.setVisibility(View.VISIBLE);
                binding.sbConfirm.setBackgroundColor(getResources().getColor(R.color.buttonUnable));
                binding.sbConfirm.setText("商品已售罄");
                if (mOwnState == 1) {
                    //隐藏左下角聊天卡片
                    binding.llBottomSecond.setVisibility(View.GONE);
                } else {
                    //显示左下角聊天卡片
                    binding.llBottomSecond.setVisibility(View.VISIBLE);
                    binding.llBottomSecond.setOnClickListener(v -> {
                        if (LoginInterceptor.isLogin(this)) {
                            chat();
                        }
                    });
                }
            } else {
                //库存充足
                switch (mUserLevel) {
                    default:
                        //默认是未认证
                        binding.sbConfirm.setVisibility(View.VISIBLE);
                        binding.rlSeller.setVisibility(View.GONE);
                        binding.sbConfirm.setText("立即购买");
                        binding.sbConfirm.setOnClickListener(v -> {
                            if (!LoginInterceptor.isLogin(this)) {
                                ToastUtils.showShort("请先登录");
                            }
                        });

                        binding.llBottomSecond.setOnClickListener(v -> {
                            if (!LoginInterceptor.isLogin(this)) {
                                ToastUtils.showShort("请先登录");
                            }
                        });
                        break;
                    case 1:
                    case 2:
                        binding.sbConfirm.setVisibility(View.VISIBLE);
                        binding.rlSeller.setVisibility(View.GONE);
                        binding.sbConfirm.setText("立即购买");
                        binding.sbConfirm.setOnClickListener(v -> {
                            //直接下单
                            if (LoginInterceptor.isLogin(this)) {
                                //点击加入购物车
                                showAddCart(mGoodsDetailBean, mStoreName);
                            }
                        });
                        binding.llBottomSecond.setOnClickListener(v -> {
                            if (LoginInterceptor.isLogin(this)) {
                                chat();
                            }
                        });
                        break;
                    case 3:
                        // ownState 0 is someone else's goods. Every other value reaches the else
                        // branch, which offers only a share button and hides chat.
                        if (mOwnState == 0) {
                            //他人商品
                            binding.llBottomSecond.setVisibility(View.VISIBLE);
                            binding.sbConfirm.setVisibility(View.GONE);
                            binding.rlSeller.setVisibility(View.VISIBLE);
                            binding.llBottomBuy.setOnClickListener(v -> {
                                if (LoginInterceptor.isLogin(this)) {
                                    showAddCart(mGoodsDetailBean, mStoreName);
                                }
                            });
                            binding.llBottomShare.setOnClickListener(new OnClickFastListener() {
                                @Override
                                public void onFastClick(View v) {
                                    if (LoginInterceptor.isLogin(GoodsDetailOpActivity.this)) {
                                        showBottomShare();
                                    }
                                }
                            });
                            binding.llBottomSecond.setOnClickListener(v -> {
                                if (LoginInterceptor.isLogin(this)) {
                                    chat();
                                }
                            });
                        } else {
                            binding.llBottomSecond.setVisibility(View.GONE);
                            binding.sbConfirm.setVisibility(View.VISIBLE);
                            binding.sbConfirm.setText("分享商品");
                            binding.sbConfirm.setOnClickListener(new OnClickFastListener() {
                                @Override
                                public void onFastClick(View v) {
                                    if (LoginInterceptor.isLogin(GoodsDetailOpActivity.this)) {
                                        showBottomShare();
                                    }
                                }
                            });
                            //自己商品
                            binding.rlSeller.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
    }

    private void showAddCart(GoodsDetailBean goodsDetailBean, String storeName) {
        // Kept in mAddCartDialog so onDestroy can dismiss it. The activity id is passed so the
        // cart entry matches the current activity.
        mAddCartDialog = AddCartDialog.newInstance(goodsDetailBean, storeName, mActivityId)
                .setOutCancel(false)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void showShareDialog() {
        // Type 3 with the goods and activity ids. The answer arrives through qrCodeFinish, which
        // opens the product share dialog.
        binding.ivShare.setOnClickListener(v -> {
            if (LoginInterceptor.isLogin(this)) {
                viewModel.getQrCodeInfo(3, mUuid, mActivityId);
            }
        });
    }

    private void showBottomShare() {
        if (LoginInterceptor.isLogin(this)) {
            viewModel.getQrCodeInfo(3, mUuid, mActivityId);
        }
    }

    private void setBanner(GoodsDetailBean detailBean) {
        // Cleared first because setBanner runs on every goods info result, so repeated resumes do
        // not duplicate pages.
        mBanners.clear();
        mImageUrls.clear();
        //多张图片时
        if (detailBean.albumPics.contains(",")) {
            String[] albumPics = detailBean.albumPics.split(",");
            for (int i = 0; i < albumPics.length; i++) {
                mImageUrls.add(albumPics[i]);
                BannerDataBean bannerDataBean = new BannerDataBean();
                bannerDataBean.setImageUrl(albumPics[i]);
                bannerDataBean.setViewType(1);
                mBanners.add(bannerDataBean);
            }
        } else {
            mImageUrls.add(detailBean.albumPics);
            BannerDataBean bannerDataBean = new BannerDataBean();
            bannerDataBean.setImageUrl(detailBean.albumPics);
            bannerDataBean.setViewType(1);
            mBanners.add(bannerDataBean);
            mImages.add(detailBean.albumPics);
        }
        // A video link is appended last as view type 2, so when present the video is always the
        // final page, and mImageUrls indexes still match the picture pages.
        if (!TextUtils.isEmpty(detailBean.videoLinks)) {
            BannerDataBean bannerDataBean = new BannerDataBean();
            bannerDataBean.setImageUrl(detailBean.videoLinks);
            bannerDataBean.setViewType(2);
            mBanners.add(bannerDataBean);
        }
        BannerMultipleTypeAdapter adapter = new BannerMultipleTypeAdapter(this, mBanners);
        if (!mBannerObserverAdded) {
            mBannerObserverAdded = true;
            bannerDetail.addBannerLifecycleObserver(this);
        }
        // Pages change every 3000 ms. The false passed with the adapter turns off endless looping,
        // so positions run from 0 to mBanners.size() - 1.
        bannerDetail.setIndicator(new BwRectIndicator(this))
                .setLoopTime(3000)
                .setAdapter(adapter, false)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        stopVideo(position);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // With three pictures and a video, size is 4 and position 3 stops
                        // automatic paging on the video. Without a video, the last picture stops
                        // it instead.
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
        // Opens the picture viewer with every picture URL and the tapped position, which lines up
        // because pictures come before the video.
        adapter.setOnClickBannerListener(position -> {
            Intent intent = new Intent(this, PictureViewActivity.class);
            intent.putStringArrayListExtra("key_picture_view", mImageUrls);
            intent.putExtra("key_picture_position", position);
            startActivity(intent);
        });
        // Starts automatic paging again on each rebuild, including after an earlier stop on the
        // last page.
        bannerDetail.start();
    }

    /**
     * The player is found lazily. The first time the banner's holder is a video holder, its player
     * is cached in mPlayer and reused afterwards. Any position other than the last (video) page
     * pauses it, and this runs on every onPageScrolled callback as well as on page selection.
     */
    private void stopVideo(int position) {
        if (mPlayer == null) {
            RecyclerView.ViewHolder viewHolder = bannerDetail.getAdapter().getViewHolder();
            if (viewHolder instanceof BannerVideoViewHolder) {
                BannerVideoViewHolder videoViewHolder = (BannerVideoViewHolder) viewHolder;
                mPlayer = videoViewHolder.player;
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

    private void chat() {
        CustomGoodsMessage goodsMessage = new CustomGoodsMessage();
        // The "productCard" type tag and the goods fields form the card sent when the user chooses
        // to chat with goods info.
        goodsMessage._type = "productCard";
        goodsMessage.porductName = mGoodsName;
        goodsMessage.productIcon = mCoverUrl;
        goodsMessage.price = mPrice;
        goodsMessage.productId = mUuid;
        goodsMessage.merchantType = 0;
        // Both options open a one-to-one chat with mImIdentify titled with the store name. They
        // differ only in whether the product card goes with it.
        mChatDialog = ChatDialog.newInstance()
                .setOnClickChatListener(new ChatDialog.OnClickPvtChatListener() {
                    @Override
                    public void onClickPvtChat() {
                        // 1. 构建聊天的信息
                        ChatInfo chatInfo = new ChatInfo();
                        // 2. 设置聊天类型
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        // 3. 设置聊天 ID 为对端用户的 userID
                        chatInfo.setId(mImIdentify);
                        // 4. 设置聊天名称
                        chatInfo.setChatName(mStoreName);
                        // 5. 构建聊天页面的 Intent
                        Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
                        // 6. 将聊天会话信息传给聊天的页面
                        intent.putExtra("chatInfo", chatInfo);
                        // The chat is started from the application context rather than the
                        // activity, so NEW_TASK is needed to start an activity from a non-Activity
                        // context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppApplication.getInstance().startActivity(intent);
                        mChatDialog.dismiss();
                    }

                    @Override
                    public void onClickByInfoChat() {
                        // 1. 构建聊天的信息
                        ChatInfo chatInfo = new ChatInfo();
                        // 2. 设置聊天类型
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        // 3. 设置聊天 ID 为对端用户的 userID
                        chatInfo.setId(mImIdentify);
                        // 4. 设置聊天名称
                        chatInfo.setChatName(mStoreName);
                        // 5. 构建聊天页面的 Intent
                        Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
                        // 6. 将聊天会话信息传给聊天的页面
                        intent.putExtra("chatInfo", chatInfo);
                        // The only extra beyond the plain chat: the product card for the chat
                        // page.
                        intent.putExtra("goods_info", goodsMessage);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppApplication.getInstance().startActivity(intent);
                        mChatDialog.dismiss();
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the cached banner video along with the activity. The matching resume is in
        // onResume.
        if (mPlayer != null) {
            mPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so goods info, bottom bar, header and banner refresh after
        // returning from cart, chat or login screens.
        viewModel.getGoodsInfo(mUuid, mActivityId);
        if (mPlayer != null) {
            mPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the add-cart, share and chat dialogs that may still be showing, then
        // unregisters from EventBus and releases all GSY video players.
        if (mAddCartDialog != null) {
            mAddCartDialog.dismiss();
        }
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
        if (mChatDialog != null) {
            mChatDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
    }

    private float duration = 300.0F;
    /**
     * Running sum of vertical scroll deltas read by the list's scroll listener to choose the top
     * bar style.
     */
    private int tempY = 0;
    private ArgbEvaluator evaluator = new ArgbEvaluator();

    @Override
    public void onBackPressed() {
        if (mPlayer != null) {
            // Detaches the player's callbacks before the activity closes, so late video events are
            // not delivered to it.
            mPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    /**
     * Reads mGoodsDetailBean, which is assigned only in the goodsInfoFinish observer, so goods
     * info must have arrived before a QR code result is shown; otherwise the result is ignored.
     */
    private void showProductShareDialog(QrCodeBean qrCodeBean) {
        if (mGoodsDetailBean == null) {
            return;
        }
        // Combines cached header data with the latest goods info. Both original and current price
        // come from mGoodsDetailBean, and pics is the raw comma-separated album string.
        ProductShareInfo shareInfo = new ProductShareInfo();
        shareInfo.productType = 0;
        shareInfo.shopLogo = mShopLogo;
        shareInfo.goodsName = mGoodsName;
        shareInfo.ownState = mGoodsDetailBean.ownState;
        shareInfo.originalPrice = mGoodsDetailBean.originalPrice;
        shareInfo.nowOpPrice = mGoodsDetailBean.price;
        shareInfo.pics = mGoodsDetailBean.albumPics;
        mProductShareDialog = ShareProductDialog.newInstance(shareInfo, qrCodeBean)
                .setOnShareProductListener(() -> {
                    // The save action shows a progress dialog, saves every banner picture URL
                    // through Glide, and closes the progress dialog when saving finishes.
                    showDialog("正在保存到相册…");
                    ImageUrlUtils.glideSave(this, mImageUrls, new ImageUrlUtils.OnSaveFinishListener() {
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

    private void showCouponDialog(String mUuid, String mActivityId) {
        // Opens the coupon list for this goods and activity, with an empty string as the second
        // argument.
        mCouponListDialog = CouponReceiveListDialog.newInstance(mUuid, "", mActivityId)
                .setOutCancel(false)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }
}
