/*
 * Shows the detail screen for one goods item. The intent supplies a goods id and an activity id,
 * and initData requests the goods info. The goods-info observer then sends requests for the store,
 * the merchant's IM identifier, the service catalogue and recommended goods; each result lands in
 * its own observer, which fills part of a header placed above a two-column grid of
 * recommendations. Header views are looked up once in setHeaderView, so the recycler has to be
 * built before any result arrives. Collect and follow states are int fields (0 off, 1 on) that
 * decide both the icons and which request a click sends. Buying and the spec row open one reused
 * spec dialog that leads to order settlement, while the banner's video player is cached lazily and
 * paused, resumed and released along with the activity.
 */
package com.garsarix.ui.main.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityMasterWorksDetailBinding;
import com.garsarix.model.BannerDataBean;
import com.garsarix.model.MasterGiftIdsBean;
import com.garsarix.model.ProductServiceBean;
import com.garsarix.model.QrCodeBean;
import com.garsarix.model.ServiceIdsBean;
import com.garsarix.model.ShopRecommendBean;
import com.garsarix.model.WorksDetailBean;
import com.garsarix.model.sku.Sku;
import com.garsarix.ui.adapter.BannerMultipleTypeAdapter;
import com.garsarix.ui.adapter.ReviseGridDecoration;
import com.garsarix.ui.adapter.viewholder.BannerVideoViewHolder;
import com.garsarix.ui.goods.activity.OrderSettleOnePieceActivity;
import com.garsarix.ui.goods.dialog.ChatReviseDialog;
import com.garsarix.ui.goods.dialog.IndemnityDialog;
import com.garsarix.ui.goods.dialog.MasterGiftDialog;
import com.garsarix.ui.goods.dialog.ProductSkuDialog;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.ui.im.helper.CustomGoodsMessage;
import com.garsarix.ui.main.adapter.MasterWorksAdapter;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.main.viewmodel.MasterWorksDetailViewModel;
import com.garsarix.ui.mine.dialog.ShareFirstDialog;
import com.garsarix.ui.mine.dialog.ShareWorksDetailDialog;
import com.garsarix.ui.store.activity.MasterStoreActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.banner.BwBannerVideoPlayer;
import com.garsarix.ui.widget.pictureview.PictureViewActivity;
import com.garsarix.ui.widget.view.TagTextView;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.UIUtil;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Describe: 商品详情
 */

public class MasterWorksDetailActivity extends BaseActivity<ActivityMasterWorksDetailBinding, MasterWorksDetailViewModel> {

    /**
     * Goods id read from the "goods_uuid" extra. It keys the goods, collect, share, report,
     * chat-card, recommendation and order requests.
     */
    private String mUuid;
    /**
     * Activity id from the "key_activity_id" extra. It is sent with the goods request and
     * forwarded unchanged to order settlement.
     */
    private String mActivityId;
    private Banner mBanner;
    private TextView tvIndicator;
    private TagTextView tvGoodsName;
    private TextView tvPrice, tvOriginalPrice;
    private TextView tvIndemnity, tvGift;
    private TextView tvHtml;
    private WebView webView;
    private CircleImageView civMasterAvatar;
    private TextView tvMasterName, tvMasterTitle;
    private TextView tvSku;
    private LinearLayout llReport;
    private LinearLayout llFollow;
    private ImageView ivFollow;
    private TextView tvFollow;
    private RelativeLayout rlSku;
    private RoundRelativeLayout rlGiftLayout, rlIndemnityLayout;
    private TextView tvReport;
    private RoundRelativeLayout rlChat;
    private RoundRelativeLayout rlStore;
    private Typeface mTypeface;
    /**
     * Collect state of the goods: 0 means not collected, 1 collected. The collect icon's click
     * picks create or delete from it, and the collect observers reset it from each response code.
     */
    private int mCollectStatus = 0;
    private MasterWorksAdapter mAdapter;
    private View mHeader;
    private String mMerchantId;
    private String mServiceIds;
    private String mCoverUrl;
    private String mGoodsName;
    private String mShopName;
    private String mShopSubName;
    private String mImIdentify;
    /**
     * Follow state copied from the store detail and passed to setFollow, which chooses the button
     * look and the request its click sends.
     */
    private int mFollowStatus = 0;
    private String mUserId;
    /**
     * Page number and size for the recommended-goods request. Refresh and load-more are disabled,
     * so only this first page is ever requested.
     */
    private int mPageNo = 1;
    private int mPageSize = 30;
    /**
     * Created on the first open and reused afterwards; each showSkuDialog call rebinds its data
     * and callback.
     */
    private ProductSkuDialog mSkuDialog;
    /**
     * Backing list shared with mAdapter. The recommendation observer replaces its content in
     * place, so the adapter keeps the same reference.
     */
    private List<ShopRecommendBean.Data.DataDTO> mList = new ArrayList<>();
    /**
     * Service catalogue from the product-service request. setServiceIds matches the goods' service
     * ids against each entry's id.
     */
    private List<ProductServiceBean.Data> mProductService = new ArrayList<>();
    private List<String> mImages = new ArrayList<>();
    private List<BannerDataBean> mBanners = new ArrayList<>();
    /**
     * Raw price from the goods info, kept so it can go into the product card sent to chat.
     */
    private long mPrice;
    private BaseAwesomeDialog mFirstDialog;
    private BaseAwesomeDialog mPosterDialog;
    /**
     * Video player taken from the banner's video view holder the first time stopVideo finds one.
     * It stays null until then, which the lifecycle methods check.
     */
    private BwBannerVideoPlayer mPlayer;
    private BaseAwesomeDialog mChatDialog;
    private int mMerchantType = 0;
    /**
     * Image URLs only, in banner order, handed to the picture viewer. Video entries are never
     * added here.
     */
    private ArrayList<String> mImageUrls = new ArrayList<>();
    private Typeface mIconFontType;

    /**
     * Tag codes that can appear in the comma-separated tags string. setTagText maps each code to a
     * label and ignores any other value.
     */
    private static final String SELF = "0";
    private static final String MASTER = "1";
    private static final String BRAND = "2";
    private static final String COLLECTION = "3";
    private static final String LIMIT = "4";
    /**
     * Number of entries in the goods' SKU list, shown in the spec row text.
     */
    private int skuAmount;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout whose binding supplies the back, share, collect, chat, home and buy controls as
        // well as the refresh layout and the recycler.
        return R.layout.activity_master_works_detail;
    }

    @Override
    public int initVariableId() {
        // Binding variable through which the base activity puts the view model into the layout.
        return BR.viewModel;
    }

    @Override
    public MasterWorksDetailViewModel initViewModel() {
        // The view model comes from ViewModelProviders scoped to this activity, built by the
        // application-wide factory.
        MainViewModelFactory factory = MainViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this, factory).get(MasterWorksDetailViewModel.class);
    }

    @Override
    public void initViewObservable() {
        // Registers one observer per view-model result. Each observer reads the matching
        // observable field when its signal fires.
        super.initViewObservable();
        // Goods info is the first result. Its merchant id and service ids feed the follow-up
        // requests below, so those requests are sent only after this observer runs.
        viewModel.ui.goodsInfoFinish.observe(this, o -> {
            mMerchantType = viewModel.goodsInfo.get().data.merchantType;
            mCoverUrl = viewModel.goodsInfo.get().data.icon;
            mMerchantId = viewModel.goodsInfo.get().data.merchantId;
            viewModel.getStoreDetail(mMerchantId);
            viewModel.getIMMerchantIdentify(mMerchantId);
            // Assigned before getProductService is called, so setServiceIds has ids to match when
            // the catalogue arrives.
            mServiceIds = viewModel.goodsInfo.get().data.serviceIds;
            viewModel.getProductService();
            viewModel.getShopRecommend(mUuid, mMerchantId, mPageNo, mPageSize);
            setBanner(viewModel.goodsInfo.get());
            mGoodsName = viewModel.goodsInfo.get().data.name;
            setTagText(mGoodsName, viewModel.goodsInfo.get().data.tags);
            mPrice = viewModel.goodsInfo.get().data.price;
            tvPrice.setTypeface(mTypeface);
            tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(viewModel.goodsInfo.get().data.price));
            // The original price is shown struck through only when it is present and non-zero; an
            // originalPrice of null or 0 hides the view.
            if (viewModel.goodsInfo.get().data.originalPrice != null &&
                    viewModel.goodsInfo.get().data.originalPrice != 0L) {
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setTypeface(mTypeface);
                tvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
                tvOriginalPrice.setText("￥" + StringUtils.getPriceLongFormatString(viewModel.goodsInfo.get().data.originalPrice));
            } else {
                tvOriginalPrice.setVisibility(View.GONE);
            }
            // The description WebView is loaded only when the goods has mobile HTML; otherwise it
            // is left untouched.
            if (!TextUtils.isEmpty(viewModel.goodsInfo.get().data.mobileHtml)) {
                setHtmlToWebView(viewModel.goodsInfo.get().data.mobileHtml);
            }
            // A value other than 0 or 1 leaves the collect icon as laid out.
            mCollectStatus = viewModel.goodsInfo.get().data.collectState;
            if (mCollectStatus == 0) {
                Glide.with(this).load(R.mipmap.ic_se_not_collect).into(binding.ivCollect);
            } else if (mCollectStatus == 1) {
                Glide.with(this).load(R.mipmap.ic_se_collected).into(binding.ivCollect);
            }
            if (viewModel.goodsInfo.get().data.skuList != null) {
                // The count is written into the spec row; for example, three SKUs give "共有3个规格可选".
                skuAmount = viewModel.goodsInfo.get().data.skuList.size();
                tvSku.setText("共有" + skuAmount + "个规格可选");
            }
            // The spec row is shown and clickable only when there is at least one SKU, and its
            // click passes the login check first.
            if (viewModel.goodsInfo.get().data.skuList != null && viewModel.goodsInfo.get().data.skuList.size() > 0) {
                rlSku.setVisibility(View.VISIBLE);
                rlSku.setOnClickListener(view -> {
                    if (LoginInterceptor.isLogin(this)) {
                        showSkuDialog(viewModel.goodsInfo.get());
                    }
                });
            } else {
                rlSku.setVisibility(View.GONE);
            }
            // Zero stock greys the buy button and sets no click listener on it. Any other stock
            // sets the black button, whose click opens the spec dialog after the login check.
            if (viewModel.goodsInfo.get().data.stock == 0) {
                binding.tvBuy.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius1));
                binding.tvBuy.setText("已售罄");
            } else {
                binding.tvBuy.setBackground(getResources().getDrawable(R.drawable.shape_black_radius1));
                binding.tvBuy.setText("立即购买");
                binding.tvBuy.setOnClickListener(view -> {
                    if (LoginInterceptor.isLogin(this)) {
                        showSkuDialog(viewModel.goodsInfo.get());
                    }
                });
            }

        });
        // Replaces the service catalogue and rebuilds the indemnity and gift rows from it.
        viewModel.ui.productServiceFinish.observe(this, o -> {
            mProductService.clear();
            mProductService.addAll(viewModel.productServiceBean.get().data);
            setServiceIds();
        });
        viewModel.ui.shopRecFinish.observe(this, o -> {
            // A null data object leaves the previous recommendations on screen.
            if (viewModel.shopRecBean.get().data != null) {
                mList.clear();
                mList.addAll(viewModel.shopRecBean.get().data.data);
                mAdapter.notifyDataSetChanged();
            }
        });
        viewModel.ui.storeFinish.observe(this, o -> {
            // Shop name and subtitle are cached for the chat title and the share poster. setFollow
            // then rebinds the follow button from the fresh follow status.
            mShopName = viewModel.storeDetailBean.get().shopName;
            mShopSubName = viewModel.storeDetailBean.get().shopSubName;
            mFollowStatus = viewModel.storeDetailBean.get().followStatus;
            Glide.with(this).load(viewModel.storeDetailBean.get().shopLogo).into(civMasterAvatar);
            tvMasterName.setText(mShopName);
            tvMasterTitle.setText(mShopSubName);
            setFollow(mFollowStatus);
        });
        viewModel.ui.qrCodeFinish.observe(this, o -> {
            // The share dialog opens only when the QR-code data is non-null.
            if (viewModel.qrCodeBean.get() != null) {
                shareDialog(viewModel.qrCodeBean.get());
            }
        });

        // 收藏
        viewModel.ui.collectFinish.observe(this, o -> {
            // Code 0 means success. On any other code the state is reset to not collected, and the
            // icon is not reloaded.
            if (viewModel.collectBean.get().code == 0) {
                mCollectStatus = 1;
                Glide.with(this).load(R.mipmap.ic_se_collected).into(binding.ivCollect);
                ToastUtils.showShort("已收藏该商品");
            } else {
                mCollectStatus = 0;
                ToastUtils.showShort("收藏失败");
            }
        });
        // 取消收藏
        viewModel.ui.deleteCollectFinish.observe(this, o -> {
            // On failure the state returns to collected, so the next click tries the delete again.
            if (viewModel.deleteCollectBean.get().code == 0) {
                mCollectStatus = 0;
                Glide.with(this).load(R.mipmap.ic_se_not_collect).into(binding.ivCollect);
                ToastUtils.showShort("已取消收藏该商品");
            } else {
                mCollectStatus = 1;
                ToastUtils.showShort("取消收藏失败");
            }
        });
        // 关注店铺
        viewModel.ui.followFinish.observe(this, o -> {
            // On success the store detail is requested again, so storeFinish calls setFollow with
            // the new status and replaces the follow button's listener.
            if (viewModel.followBean.get().code == 0) {
                ToastUtils.showShort("已关注");
                viewModel.getStoreDetail(mMerchantId);
            } else {
                ToastUtils.showShort(viewModel.followBean.get().message);
            }
        });
        // 取消关注店铺
        viewModel.ui.cancelFollowFinish.observe(this, o -> {
            // Mirrors the follow observer: success reloads the store detail, and failure shows the
            // server's message.
            if (viewModel.cancelFollowBean.get().code == 0) {
                ToastUtils.showShort("已取消关注");
                viewModel.getStoreDetail(mMerchantId);
            } else {
                ToastUtils.showShort(viewModel.cancelFollowBean.get().message);
            }
        });
        // 获取商户IM账号
        viewModel.ui.imMerchantFinish.observe(this, o -> {
            // Stored as the conversation id that chat() passes to the chat screen.
            mImIdentify = viewModel.imMerchantBean.get().data.identifier;
        });
    }

    @Override
    public void initData() {
        // Reads the extras, loads the fonts, builds the list and header, then requests the goods
        // info. The header has to exist first because the goods observer writes into its views.
        super.initData();

        mUuid = getIntent().getStringExtra("goods_uuid");
        mActivityId = getIntent().getStringExtra("key_activity_id");

        // The medium font is used for prices. The icon font has to be loaded before initRecycler,
        // because setHeaderView applies it to the report icon.
        mTypeface = Typeface.createFromAsset(getAssets(), "fonts/MiSans-Medium.ttf");
        mIconFontType = Typeface.createFromAsset(getAssets(), "fonts/iconfont.ttf");
        binding.ivBack.setOnClickListener(view -> finish());
        // Pull-to-refresh and load-more are switched off, so the refresh layout only hosts the
        // list.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        initRecycler();
        viewModel.getGoodsInfo(mUuid, mActivityId);

        // 分享
        binding.ivShare.setOnClickListener(view -> {
            if (LoginInterceptor.isLogin(this)) {
                // After the login check, requests QR-code data for this goods; the qrCodeFinish
                // observer then opens the share dialog.
                viewModel.getQrCodeInfo(this, 16, mUuid);
            }
        });
        // 收藏
        binding.ivCollect.setOnClickListener(view -> {
            // Each click sends a single request. The state only changes when the matching observer
            // handles the response.
            if (mCollectStatus == 0) {        // 未收藏
                viewModel.createCollect(mUuid);
            } else if (mCollectStatus == 1) {
                viewModel.deleteCollect(mUuid);
            }
        });

        // 聊天
        binding.tvChat.setOnClickListener(view -> {
            if (LoginInterceptor.isLogin(this)) {
                chat();
            }
        });

        // 返回首页
        binding.tvHome.setTypeface(mIconFontType);
        binding.tvHome.setText(R.string.icon_return_home);
        // Opens MainActivity with a return-home extra; this activity is not finished here.
        binding.llHome.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("key_return_home", "value_return_home");
            this.startActivity(intent);
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // Two-column grid whose decoration gets a 15dp spacing converted to pixels. The header is
        // inflated against rlLayout without being attached, added to the adapter as its header,
        // and then its child views are looked up.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerMaster.setLayoutManager(layoutManager);
        binding.recyclerMaster.addItemDecoration(new ReviseGridDecoration(this, 2, UIUtil.dip2px(this, 15), true));
        mAdapter = new MasterWorksAdapter(this, mList);
        mHeader = LayoutInflater.from(this).inflate(R.layout.header_master_works, binding.rlLayout, false);
        mAdapter.addHeaderView(mHeader);
        binding.recyclerMaster.setAdapter(mAdapter);
        setHeaderView();
    }

    private void setHeaderView() {
        // Caches every header child view in fields and wires the chat, store and report clicks.
        // Later observers write into these fields, so this has to run before any result arrives.
        mBanner = mHeader.findViewById(R.id.banner);
        tvIndicator = mHeader.findViewById(R.id.tv_indicator);
        tvGoodsName = mHeader.findViewById(R.id.tag_text);
        tvPrice = mHeader.findViewById(R.id.tv_price);
        tvOriginalPrice = mHeader.findViewById(R.id.tv_original_price);
        tvHtml = mHeader.findViewById(R.id.tv_html);
        civMasterAvatar = mHeader.findViewById(R.id.civ_master_avatar);
        tvMasterName = mHeader.findViewById(R.id.tv_master_name);
        tvMasterTitle = mHeader.findViewById(R.id.tv_master_title);
        llFollow = mHeader.findViewById(R.id.ll_follow);
        ivFollow = mHeader.findViewById(R.id.iv_follow);
        tvFollow = mHeader.findViewById(R.id.tv_follow);
        rlSku = mHeader.findViewById(R.id.rl_sku);
        tvSku = mHeader.findViewById(R.id.tv_sku);
        rlGiftLayout = mHeader.findViewById(R.id.rl_gift);
        tvGift = mHeader.findViewById(R.id.tv_gift);
        rlIndemnityLayout = mHeader.findViewById(R.id.rl_indemnity);
        tvIndemnity = mHeader.findViewById(R.id.tv_indemnity);
        rlChat = mHeader.findViewById(R.id.rl_chat);
        rlStore = mHeader.findViewById(R.id.rl_store_info);
        llReport = mHeader.findViewById(R.id.ll_report);
        tvReport = mHeader.findViewById(R.id.tv_report);
        webView = mHeader.findViewById(R.id.web_view);

        // 聊天
        rlChat.setOnClickListener(view -> {
            if (LoginInterceptor.isLogin(this)) {
                chat();
            }
        });
        // 进入店铺
        rlStore.setOnClickListener(view -> {
            // Passes whatever mMerchantId holds at click time; the goods observer sets it.
            Intent intent = new Intent(this, MasterStoreActivity.class);
            intent.putExtra("key_merchant_id", mMerchantId);
            this.startActivity(intent);
        });

        tvReport.setTypeface(mIconFontType);
        tvReport.setText(R.string.icon_jubao);
        llReport.setOnClickListener(view -> {
            // After the login check, opens the report page that WebConfig builds for this goods
            // id, inside the JS bridge screen.
            if (LoginInterceptor.isLogin(this)) {
                Intent intent = new Intent(this, JsBridgeActivity.class);
                intent.putExtra("h5_url", WebConfig.reportGoods(mUuid));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds banner entries from the comma-separated album pictures with view type 1, then appends
     * the video link with view type 2 when present. For example, albumPics "a,b" plus a video
     * gives three entries and the indicator "1/3", while mImageUrls holds only a and b.
     */
    private void setBanner(WorksDetailBean data) {
        mBanners.clear();
        mImageUrls.clear();
        // Without a comma, the whole string is taken as a single image.
        if (data.data.albumPics.contains(",")) {
            String[] imageArray = data.data.albumPics.split(",");
            for (int i = 0; i < imageArray.length; i++) {
                mImageUrls.add(imageArray[i]);
                BannerDataBean bean = new BannerDataBean();
                bean.setImageUrl(imageArray[i]);
                bean.setViewType(1);
                mBanners.add(bean);
            }
        } else {
            mImageUrls.add(data.data.albumPics);
            BannerDataBean bean = new BannerDataBean();
            bean.setImageUrl(data.data.albumPics);
            bean.setViewType(1);
            mBanners.add(bean);
            mImages.add(data.data.albumPics);
        }

        // The video is appended after all images, so when present it is the last banner page;
        // stopVideo and onPageSelected rely on that.
        if (!TextUtils.isEmpty(data.data.videoLinks)) {
            BannerDataBean bannerDataBean = new BannerDataBean();
            bannerDataBean.setImageUrl(data.data.videoLinks);
            bannerDataBean.setViewType(2);
            mBanners.add(bannerDataBean);
        }

        tvIndicator.setText("1/" + mBanners.size());
        BannerMultipleTypeAdapter bannerAdapter = new BannerMultipleTypeAdapter(this, mBanners);
        // Auto-scrolls every 3000 ms and is tied to this activity's lifecycle. The positions the
        // listener reports are compared directly with indices in mBanners.
        mBanner
                .addBannerLifecycleObserver(this)
                .setLoopTime(3000)
                .setAdapter(bannerAdapter, false)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        stopVideo(position);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Reaching the last page stops auto-scrolling, and any other page pauses
                        // the video. With three entries, for example, position 2 stops the banner
                        // and positions 0 and 1 pause the player.
                        tvIndicator.setText((position + 1) + "/" + mBanners.size());
                        if (position == mBanners.size() - 1) {
                            mBanner.stop();
                        } else {
                            stopVideo(position);
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
        // The clicked position becomes the start index in the picture viewer. Images come first,
        // so image positions match indices in mImageUrls.
        bannerAdapter.setOnClickBannerListener(position -> {
            Intent intent = new Intent(this, PictureViewActivity.class);
            intent.putStringArrayListExtra("key_picture_view", mImageUrls);
            intent.putExtra("key_picture_position", position);
            this.startActivity(intent);
        });
        mBanner.start();
    }

    private void stopVideo(int position) {
        // Fetches the player from the banner adapter's view holder only while none is cached. If
        // that holder is not a video holder, mPlayer stays null and the lookup is tried again on
        // the next call.
        if (mPlayer == null) {
            RecyclerView.ViewHolder holder = mBanner.getAdapter().getViewHolder();
            if (holder instanceof BannerVideoViewHolder) {
                mPlayer = ((BannerVideoViewHolder) holder).player;
                // Pauses the video whenever the reported position is not the last page.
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

    private void setHtmlToWebView(String html) {

        // Wraps the goods HTML in a page whose viewport and CSS fit the screen width: 15px body
        // text, no paragraph margins, and images and videos capped at 100% width.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, " +
                "user-scalable=no\" /><style type=\"text/css\">body{font-size:15px;}p{margin:0;padding:0;}img{max-width:100%;height:auto}video{max-width:100%;height:auto}</style></head><body>";

        // Entities arrive escaped, so they are turned back into markup before loading; "&nbsp;" is
        // removed.
        String str = html.replace("&amp;quot", "'")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&nbsp;", "");
        // For example, "&lt;p&gt;Hi&lt;/p&gt;" becomes "<p>Hi</p>" and sits between the head and
        // the closing body and html tags.
        String htmlAll = head + str + "</body></html>";

        WebSettings webSettings = webView.getSettings();
        // JavaScript stays off. The page uses a single-column layout with a wide viewport, and it
        // is loaded as UTF-8 text/html with a null base URL.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextSize(WebSettings.TextSize.SMALLER);
        webSettings.setTextZoom(100);
        // webView禁止左右滑动
        webView.setScrollContainer(false);
        // Scroll bars are hidden, and the view is not a scroll container; the surrounding list
        // does the scrolling.
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.loadDataWithBaseURL(null, htmlAll, "text/html", "UTF-8", null);
    }

    // 引导用户分享商品
    private void shareDialog(QrCodeBean qrCodeBean) {
        // The guide dialog's share click opens the poster dialog with the cached goods name, shop
        // name and subtitle plus the same QR data.
        mFirstDialog = ShareFirstDialog.newInstance(qrCodeBean)
                .setOnClickShareFirstListener(() -> {
                    sharePosterDialog(mGoodsName, mShopName, mShopSubName, qrCodeBean);
                })
                .setShowBottom(true).show(getSupportFragmentManager());
    }

    // 商品海报分享
    private void sharePosterDialog(String goods, String name, String subName, QrCodeBean qrCodeBean) {
        // Bottom-aligned poster dialog, kept in a field like the guide dialog.
        mPosterDialog = ShareWorksDetailDialog.newInstance(goods, name, subName, qrCodeBean)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    // 设置关注店铺状态
    private void setFollow(int followStatus) {
        // Status 0 shows the black button with its icon and "关注", and status 1 shows the grey
        // button without the icon and "已关注". Any other value leaves the look unchanged.
        if (followStatus == 0) {    // 未关注
            llFollow.setBackground(getResources().getDrawable(R.drawable.shape_black_radius1));
            ivFollow.setVisibility(View.VISIBLE);
            tvFollow.setText("关注");
        } else if (followStatus == 1) {
            llFollow.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius1));
            ivFollow.setVisibility(View.GONE);
            tvFollow.setText("已关注");
        }
        // The listener captures this call's followStatus. It stays current because every
        // successful follow change reloads the store detail and calls setFollow again. The user id
        // is read from SPUtils at click time.
        llFollow.setOnClickListener(view -> {
            if (LoginInterceptor.isLogin(this)) {
                mUserId = SPUtils.getInstance().getString("user_id");
                if (followStatus == 0) {
                    viewModel.setFollow(mUserId, mMerchantId);
                } else if (followStatus == 1) {
                    viewModel.cancelFollow(mUserId, mMerchantId);
                }
            }
        });
    }

    // 弹出选择规格弹框
    private void showSkuDialog(WorksDetailBean data) {
        // The buy button reaches this method without checking the SKU list, so a goods with stock
        // but no SKUs shows this toast instead of the dialog.
        if (data.data.skuList == null || data.data.skuList.size() == 0) {
            ToastUtils.showShort("当前商品暂无规格可选");
            return;
        }
        if (mSkuDialog == null) {
            mSkuDialog = new ProductSkuDialog(this);
        }
        // setData runs on every open, so the reused dialog always gets the latest goods data and a
        // fresh callback.
        mSkuDialog.setData(data, new ProductSkuDialog.Callback() {

            @Override
            public void reUnSelect() {

            }

            @Override
            public void onAdded(Sku sku, int amount) {
                // 点击立即购买
                String skuSn = sku.getSkuCode();
                // Starts one-piece settlement with the goods id, activity id, chosen SKU code, the
                // amount as a string, the merchant id and the key_open_activity extra.
                String count = String.valueOf(amount);
                Intent intent = new Intent(MasterWorksDetailActivity.this, OrderSettleOnePieceActivity.class);
                intent.putExtra("add_cart_id", mUuid);
                intent.putExtra("key_activity_id", mActivityId);
                intent.putExtra("key_sku_code", skuSn);
                intent.putExtra("add_cart_count", count);
                intent.putExtra("key_merchant_id", mMerchantId);
                intent.putExtra("key_open_activity", 1);
                startActivity(intent);
            }

            @Override
            public void onSelect(String s) {
                // Replaces the SKU-count text in the spec row with the chosen spec description.
                tvSku.setText(s);
            }
        });
        mSkuDialog.show();
    }

    private void setServiceIds() {
        // Splits the goods' service ids and matches each one against the catalogue. Ids 10–19
        // become indemnity entries and ids 20–29 gift entries; each row shows the matched names
        // joined by " · " and is hidden when nothing matched. Ids outside both ranges are ignored,
        // and every id has to parse as an integer for Integer.valueOf.
        List<ServiceIdsBean> serviceIds = new ArrayList<>();
        List<MasterGiftIdsBean> masterGiftIds = new ArrayList<>();
        String indemnity = "";
        String gift = "";

        if (TextUtils.isEmpty(mServiceIds)) {
            rlGiftLayout.setVisibility(View.GONE);
            rlIndemnityLayout.setVisibility(View.GONE);
        } else {
            // 字符串包含某个字符
            if (mServiceIds.contains(",")) {
                //将分割后的字符串放入集合中
                List<String> list = Arrays.asList(mServiceIds.split(","));
                // The separator depends on the id's position in the whole list, not within its
                // category, so a category string can end with " · "; the trims below remove it.
                // For example, ids "11,21" with catalogue names A (11) and B (21) give indemnity
                // "A · " and gift "B", and indemnity is then trimmed to "A".
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < mProductService.size(); j++) {
                        if (Integer.valueOf(list.get(i)) >= 10 && Integer.valueOf(list.get(i)) < 20) {
                            if (Integer.valueOf(list.get(i)) == (mProductService.get(j).id)) {
                                ServiceIdsBean bean = new ServiceIdsBean();
                                bean.id = mProductService.get(j).id;
                                bean.name = mProductService.get(j).name;
                                bean.desc = mProductService.get(j).desc;
                                serviceIds.add(bean);
                                if (i == list.size() - 1) {
                                    // 没有逗号
                                    indemnity = indemnity + mProductService.get(j).name;
                                } else {
                                    indemnity = indemnity + mProductService.get(j).name + " · ";
                                }
                            }
                        } else if (Integer.valueOf(list.get(i)) >= 20 && Integer.valueOf(list.get(i)) < 30) {
                            if (Integer.valueOf(list.get(i)) == (mProductService.get(j).id)) {
                                MasterGiftIdsBean bean = new MasterGiftIdsBean();
                                bean.id = mProductService.get(j).id;
                                bean.name = mProductService.get(j).name;
                                bean.desc = mProductService.get(j).desc;
                                masterGiftIds.add(bean);
                                if (i == list.size() - 1) {
                                    // 没有逗号
                                    gift = gift + mProductService.get(j).name;
                                } else {
                                    gift = gift + mProductService.get(j).name + " · ";
                                }
                            }
                        }
                    }
                }
            } else {
                // With a single id, no separator is added; the text is the matching catalogue
                // entry's name.
                for (int i = 0; i < mProductService.size(); i++) {
                    if (Integer.valueOf(mServiceIds) >= 10 && Integer.valueOf(mServiceIds) < 20) {
                        if (Integer.valueOf(mServiceIds) == (mProductService.get(i).id)) {
                            ServiceIdsBean bean = new ServiceIdsBean();
                            bean.id = mProductService.get(i).id;
                            bean.name = mProductService.get(i).name;
                            bean.desc = mProductService.get(i).desc;
                            serviceIds.add(bean);
                            indemnity = mProductService.get(i).name;
                        }
                    } else if (Integer.valueOf(mServiceIds) >= 20 && Integer.valueOf(mServiceIds) < 30) {
                        if (Integer.valueOf(mServiceIds) == (mProductService.get(i).id)) {
                            MasterGiftIdsBean bean = new MasterGiftIdsBean();
                            bean.id = mProductService.get(i).id;
                            bean.name = mProductService.get(i).name;
                            bean.desc = mProductService.get(i).desc;
                            masterGiftIds.add(bean);
                            gift = mProductService.get(i).name;
                        }
                    }
                }
            }

            // 判断赔偿服务是否为空
            if (TextUtils.isEmpty(indemnity)) {
                rlIndemnityLayout.setVisibility(View.GONE);
            } else {
                rlIndemnityLayout.setVisibility(View.VISIBLE);
            }
            // 判断赠送服务是否为空
            if (TextUtils.isEmpty(gift)) {
                rlGiftLayout.setVisibility(View.GONE);
            } else {
                rlGiftLayout.setVisibility(View.VISIBLE);
            }
            //  去掉最后的 ·
            if (indemnity.length() >= 3) {
                // Checks the last three characters for the separator. The length check above keeps
                // substring in range for shorter strings.
                String lastMark = indemnity.substring(indemnity.length() - 3, indemnity.length());
                if (!TextUtils.isEmpty(lastMark) && lastMark.equals(" · ")) {
                    indemnity = indemnity.substring(0, indemnity.length() - 3);
                }
            }

            if (gift.endsWith(" · ")) {
                gift = gift.substring(0, gift.length() - 3);
            }

            // Texts are set only when service ids exist; with none, both rows were hidden above.
            tvIndemnity.setText(indemnity);
            tvGift.setText(gift);
        }

        // These listeners hold this call's lists, so each catalogue result replaces them with the
        // fresh matches.
        rlIndemnityLayout.setOnClickListener(view -> {
            showIndemnityDialog(serviceIds);
        });
        rlGiftLayout.setOnClickListener(view -> {
            showMasterGiftDialog(masterGiftIds);
        });
    }

    private void showIndemnityDialog(List<ServiceIdsBean> serviceIds) {
        // Bottom dialog listing the matched indemnity services.
        IndemnityDialog.newInstance(serviceIds)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void showMasterGiftDialog(List<MasterGiftIdsBean> masterGiftIds) {
        // Bottom dialog listing the matched gift services.
        MasterGiftDialog.newInstance(masterGiftIds)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 自定义TagTextView展示方式。
     */
    private void setTagText(String name, String tags) {
        // Maps tag codes to labels. For example, "0,2" gives the list 自营 and 品牌 shown as several
        // tags, while a single "4" gives 限量. An unknown code is dropped from the list, or leaves
        // the single tag empty.
        tvGoodsName.setTagsBackgroundStyle(R.drawable.shape_black_radius1);
        tvGoodsName.setTagTextSize(12);
        if (tags.contains(",")) {
            //将分割后的字符串放入集合中
            String[] tagText = tags.split(",");
            List<String> list = new ArrayList<>();
            for (String s : tagText) {
                if (SELF.equals(s)) {
                    list.add("自营");
                } else if (MASTER.equals(s)) {
                    list.add("名家");
                } else if (BRAND.equals(s)) {
                    list.add("品牌");
                } else if (COLLECTION.equals(s)) {
                    list.add("鉴别");
                } else if (LIMIT.equals(s)) {
                    list.add("限量");
                }
            }
            tvGoodsName.setMultiTagAndContent(list, name);
        } else {
            String tag = "";
            if (SELF.equals(tags)) {
                tag = "自营";
            } else if (MASTER.equals(tags)) {
                tag = "名家";
            } else if (BRAND.equals(tags)) {
                tag = "品牌";
            } else if (COLLECTION.equals(tags)) {
                tag = "鉴别";
            } else if (LIMIT.equals(tags)) {
                tag = "限量";
            }
            tvGoodsName.setSingleTagAndContent(tag, name);
        }
    }

    /**
     * Builds a productCard message from the cached goods fields, then shows a chat dialog that
     * cannot be cancelled from outside. Both choices open a one-to-one chat with the merchant's IM
     * id, titled with the shop name; only the second attaches the product card.
     */
    private void chat() {
        // 自定义消息
        CustomGoodsMessage goodsMessage = new CustomGoodsMessage();
        goodsMessage._type = "productCard";
        goodsMessage.porductName = mGoodsName;
        goodsMessage.productIcon = mCoverUrl;
        goodsMessage.price = mPrice;
        goodsMessage.productId = mUuid;
        goodsMessage.merchantType = mMerchantType;
        // 聊天弹框
        mChatDialog = ChatReviseDialog
                .newInstance()
                .setOnClickChatListener(new ChatReviseDialog.OnClickPvtChatListener() {
                    @Override
                    public void onClickPvtChat() {
                        // 私聊
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(mImIdentify);
                        chatInfo.setChatName(mShopName);
                        // The chat screen is started from the application context, which requires
                        // FLAG_ACTIVITY_NEW_TASK; the dialog is dismissed after launching.
                        Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppApplication.getInstance().startActivity(intent);
                        mChatDialog.dismiss();
                    }

                    @Override
                    public void onClickByInfoChat() {
                        // 对话并带上该商品的信息
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(mImIdentify);
                        chatInfo.setChatName(mShopName);
                        Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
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
        // Pauses the banner video with the activity, but only once stopVideo has cached the
        // player.
        super.onPause();
        if (mPlayer != null) {
            mPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        // Resumes the cached banner video when the activity comes back.
        super.onResume();
        if (mPlayer != null) {
            mPlayer.onVideoResume();
        }
    }

    @Override
    public void onBackPressed() {
        // Detaches the player's callbacks before the default back handling finishes the activity.
        if (mPlayer != null) {
            mPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases every GSY video player, then destroys the WebView and drops the reference to
        // it.
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }

}
