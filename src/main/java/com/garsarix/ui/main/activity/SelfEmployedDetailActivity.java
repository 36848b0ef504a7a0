/*
 * Shows the detail page for one goods item, loaded by the uuid and activity id passed in the
 * starting Intent. When the view model reports the item is loaded, the screen fills the banner,
 * tag title, prices, stock button, spec count, collect icon and HTML description. That same
 * callback starts two more requests (merchant IM identifier and product services), whose results
 * are stored in fields that the chat action and the service row read later. Buy, spec, share,
 * collect, chat and report actions run only after LoginInterceptor.isLogin passes; buy and spec
 * open the SKU dialog, which forwards the chosen SKU and count to the order settlement screen. A
 * banner video player, found lazily, is paused and resumed with the activity, and all videos and
 * the web view are released on destroy.
 */
package com.garsarix.ui.main.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivitySelfEmployedDetailBinding;
import com.garsarix.model.BannerDataBean;
import com.garsarix.model.ProductServiceBean;
import com.garsarix.model.QrCodeBean;
import com.garsarix.model.ServiceIdsBean;
import com.garsarix.model.WorksDetailBean;
import com.garsarix.model.sku.Sku;
import com.garsarix.ui.adapter.BannerMultipleTypeAdapter;
import com.garsarix.ui.adapter.viewholder.BannerVideoViewHolder;
import com.garsarix.ui.goods.activity.OrderSettleOnePieceActivity;
import com.garsarix.ui.goods.dialog.ChatReviseDialog;
import com.garsarix.ui.goods.dialog.IndemnityDialog;
import com.garsarix.ui.goods.dialog.ProductSkuDialog;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.ui.im.helper.CustomGoodsMessage;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.main.viewmodel.SelfEmployedViewModel;
import com.garsarix.ui.mine.dialog.ShareFirstDialog;
import com.garsarix.ui.mine.dialog.ShareSelfWorksDialog;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.banner.BwBannerVideoPlayer;
import com.garsarix.ui.widget.pictureview.PictureViewActivity;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fields here are filled by the observers in initViewObservable and read later by click handlers,
 * so each handler depends on the matching response having arrived first.
 */
public class SelfEmployedDetailActivity extends BaseActivity<ActivitySelfEmployedDetailBinding, SelfEmployedViewModel> {


    private List<String> mImages = new ArrayList<>();
    /**
     * Kept as an ArrayList because it is passed whole through putStringArrayListExtra to the
     * picture viewer; it holds image URLs only, never the video link.
     */
    private ArrayList<String> mImageUrls = new ArrayList<>();
    /**
     * Captured from the banner's current view holder the first time stopVideo sees a
     * BannerVideoViewHolder; while it is null, onPause, onResume and onBackPressed skip the
     * player.
     */
    private BwBannerVideoPlayer mPlayer;
    /**
     * Image entries (view type 1) come first, followed by at most one video entry (view type 2),
     * so the video, when present, is always the last page.
     */
    private List<BannerDataBean> mBanners = new ArrayList<>();
    private String mUuid;
    private String mActivityId;//活动ID
    private Typeface mTypeface;
    private Typeface mIconFontType;
    private String mMerchantId;
    private String mImIdentify;
    private ProductSkuDialog mSkuDialog;
    private int skuAmount;
    private String mServiceIds;
    private List<ProductServiceBean.Data> mProductService = new ArrayList<>();
    /**
     * Chooses whether a collect tap sends createCollect or deleteCollect; it is set from the goods
     * info and then updated by each collect or delete response.
     */
    int mCollectStatus = 0;//收藏状态 0未收藏; 1已收藏
    private BaseAwesomeDialog mFirstDialog;
    private BaseAwesomeDialog mChatDialog;
    private BaseAwesomeDialog mPosterDialog;
    private long mPrice;
    private String mCoverUrl;
    /**
     * Codes that may appear in the comma-separated tags string; setTagText maps each one to a
     * display label.
     */
    private static final String SELF = "0";
    private static final String MASTER = "1";
    private static final String BRAND = "2";
    private static final String COLLECTION = "3";
    private static final String LIMIT = "4";
    /**
     * Copied from the goods info only so it can be placed into the product card sent through chat.
     */
    private int mMerchantType = 0;
    private String mGoodsName;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_self_employed_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SelfEmployedViewModel initViewModel() {
        MainViewModelFactory factory = MainViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(SelfEmployedViewModel.class);
    }

    @Override
    public void initViewObservable() {
        // Each observer reads the view model's observable fields when its matching ui event fires;
        // goodsInfoFinish drives most of the page.
        super.initViewObservable();
        //获取商品
        viewModel.ui.goodsInfoFinish.observe(this, v -> {
            // Every read in this block goes through goodsInfo.get().data, so it assumes the
            // response carries a non-null data object.
            mMerchantType = viewModel.goodsInfo.get().data.merchantType;
            mCoverUrl = viewModel.goodsInfo.get().data.icon;
            mMerchantId = viewModel.goodsInfo.get().data.merchantId;
            // The identifier arrives later through imMerchantFinish and is needed before chat can
            // address a conversation.
            viewModel.getIMMerchantIdentify(mMerchantId);
            // Stored before getProductService is called, because setServiceIds reads mServiceIds
            // when the services response arrives.
            mServiceIds = viewModel.goodsInfo.get().data.serviceIds;
            viewModel.getProductService();
            setBanner(viewModel.goodsInfo.get());
            mGoodsName = viewModel.goodsInfo.get().data.name;
            // tags must be non-null, because setTagText calls contains on it.
            setTagText(mGoodsName, viewModel.goodsInfo.get().data.tags);
            if (!TextUtils.isEmpty(viewModel.goodsInfo.get().data.mobileHtml)) {
                setHtmlToWebView(viewModel.goodsInfo.get().data.mobileHtml);
            }
            //价格
            mPrice = viewModel.goodsInfo.get().data.price;
            binding.tvPrice.setTypeface(mTypeface);
            binding.tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(viewModel.goodsInfo.get().data.price));
            // originalPrice is boxed, so both null and 0 hide the strike-through price.
            if (viewModel.goodsInfo.get().data.originalPrice == null || viewModel.goodsInfo.get().data.originalPrice == 0) {
                binding.tvUnderlinePrice.setVisibility(View.GONE);
            } else {
                binding.tvUnderlinePrice.setVisibility(View.VISIBLE);
                binding.tvUnderlinePrice.setTypeface(mTypeface);
                // setFlags replaces all existing paint flags, so anti-aliasing is set again
                // together with the strike-through.
                binding.tvUnderlinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
                binding.tvUnderlinePrice.setText("￥" + StringUtils.getPriceLongFormatString(viewModel.goodsInfo.get().data.originalPrice));
            }
            // A listener is attached each time goods info arrives and replaces the previous one.
            binding.rlSku.setOnClickListener(view -> {
                if (LoginInterceptor.isLogin(this)) {
                    showSkuDialog(viewModel.goodsInfo.get());
                }
            });
            //库存
            if (viewModel.goodsInfo.get().data.stock == 0) {
                binding.tvConfirm.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius1));
                binding.tvConfirm.setText("已售罄");
            } else {
                binding.tvConfirm.setBackground(getResources().getDrawable(R.drawable.shape_black_radius1));
                binding.tvConfirm.setText("立即购买");
                binding.tvConfirm.setOnClickListener(v1 -> {
                    if (LoginInterceptor.isLogin(this)) {
                        //开启Sku弹窗
                        showSkuDialog(viewModel.goodsInfo.get());
                    }

                });
            }

            //规格
            if (viewModel.goodsInfo.get().data.skuList != null) {
                skuAmount = viewModel.goodsInfo.get().data.skuList.size();
                binding.tvSku.setText("共有" + skuAmount + "个规格可选");
            }
            //收藏状态
            mCollectStatus = viewModel.goodsInfo.get().data.collectState;
            // Only 0 and 1 change the icon; any other value leaves the current image and also
            // makes collect taps do nothing.
            if (mCollectStatus == 0) {
                Glide.with(this)
                        .load(R.mipmap.ic_se_not_collect)
                        .into(binding.ivCollect);
            } else if (mCollectStatus == 1) {
                Glide.with(this)
                        .load(R.mipmap.ic_se_collected)
                        .into(binding.ivCollect);
            }

        });

        //养护-保险
        viewModel.ui.productServiceFinish.observe(this, v -> {
            // The list is replaced rather than appended to, so a repeated response does not
            // duplicate entries before setServiceIds matches against them.
            mProductService.clear();
            mProductService.addAll(viewModel.productServiceBean.get().data);
            setServiceIds();
        });

        //分享
        viewModel.ui.qrCodeFinish.observe(this, v -> {
            // The share dialog opens only when a QR code bean was actually received.
            if (viewModel.qrCodeBean.get() != null) {
                shareDialog(viewModel.qrCodeBean.get());
            }
        });
        //收藏
        viewModel.ui.collectFinish.observe(this, v -> {
            // A code of 0 counts as success; on failure the status is reset to 0 so the next tap
            // tries createCollect again, and the icon is left unchanged.
            if (viewModel.collectBean.get().code == 0) {
                mCollectStatus = 1;
                Glide.with(this)
                        .load(R.mipmap.ic_se_collected)
                        .into(binding.ivCollect);
                ToastUtils.showShort("已收藏该商品");
            } else {
                mCollectStatus = 0;
                ToastUtils.showShort("收藏失败");
            }
        });
        viewModel.ui.deleteCollectFinish.observe(this, v -> {
            // Mirrors the collect observer: a code of 0 clears the status, and any other code
            // restores 1 so the next tap tries deleteCollect again.
            if (viewModel.deleteCollectBean.get().code == 0) {
                mCollectStatus = 0;
                Glide.with(this)
                        .load(R.mipmap.ic_se_not_collect)
                        .into(binding.ivCollect);
                ToastUtils.showShort("已取消收藏该商品");
            } else {
                mCollectStatus = 1;
                ToastUtils.showShort("取消收藏失败");
            }
        });
        //IM
        viewModel.ui.imMerchantFinish.observe(this, v -> {
            // Read by both chat options as the conversation id.
            mImIdentify = viewModel.imMerchantBean.get().data.identifier;
        });
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivBack.setOnClickListener(v -> finish());
        // mUuid identifies the item for the goods request, share, collect, report, order and chat
        // card; mActivityId travels with the goods request and the order intent.
        mUuid = getIntent().getStringExtra("goods_uuid");
        mActivityId = getIntent().getStringExtra("key_activity_id");
        // mTypeface styles the price texts; mIconFontType draws the glyph strings from resources
        // on the chat, home and report buttons.
        mTypeface = Typeface.createFromAsset(getAssets(), "fonts/MiSans-Medium.ttf");
        mIconFontType = Typeface.createFromAsset(getAssets(), "fonts/iconfont.ttf");
        //获取商品
        viewModel.getGoodsInfo(mUuid, mActivityId);
        //分享
        binding.ivShare.setOnClickListener(v -> {
            if (LoginInterceptor.isLogin(this)) {
                // The QR code result comes back through qrCodeFinish, which opens the share
                // dialog.
                viewModel.getQrCodeInfo(this, 16, mUuid);
            }
        });
        //收藏
        binding.ivCollect.setOnClickListener(v -> {
            if (LoginInterceptor.isLogin(this)) {
                // The request sent depends on the current status; a second tap made before the
                // response arrives sends the same request again.
                if (mCollectStatus == 0) {
                    viewModel.createCollect(mUuid);
                } else if (mCollectStatus == 1) {
                    viewModel.deleteCollect(mUuid);
                }
            }
        });
        //聊天
        binding.tvChat.setTypeface(mIconFontType);
        binding.tvChat.setText(R.string.icon_pvt_chat);
        binding.llChat.setOnClickListener(v -> {
            if (LoginInterceptor.isLogin(this)) {
                chat();
            }
        });
        //首页
        binding.tvHome.setTypeface(mIconFontType);
        binding.tvHome.setText(R.string.icon_return_home);
        binding.llHome.setOnClickListener(v -> {
            // Returning home does not require login; the extra marks the Intent for MainActivity.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("key_return_home", "value_return_home");
            startActivity(intent);
        });
        //举报
        binding.tvReport.setTypeface(mIconFontType);
        binding.tvReport.setText(R.string.icon_jubao);
        binding.llReport.setOnClickListener(view -> {
            if (LoginInterceptor.isLogin(this)) {
                // The report page is a web page whose URL WebConfig builds from the goods uuid.
                Intent intent = new Intent(this, JsBridgeActivity.class);
                intent.putExtra("h5_url", WebConfig.reportGoods(mUuid));
                startActivity(intent);
            }
        });
    }

    /**
     * 设置Banner以及播放视频
     *
     * @param goods goods
     */
    private void setBanner(WorksDetailBean goods) {
        // Both lists are cleared so that a repeated goods response rebuilds the banner instead of
        // appending to it.
        mBanners.clear();
        mImageUrls.clear();
        // For example, albumPics "a.jpg,b.jpg" plus a video link gives mBanners [a(1), b(1),
        // video(2)], mImageUrls [a, b] and an indicator of "1/3"; String.split drops trailing
        // empty pieces.
        if (goods.data.albumPics.contains(",")) {
            String[] images = goods.data.albumPics.split(",");
            for (int j = 0; j < images.length; j++) {
                mImageUrls.add(images[j]);
                BannerDataBean image = new BannerDataBean();
                image.setImageUrl(images[j]);
                image.setViewType(1);
                mBanners.add(image);
            }
        } else {
            mImageUrls.add(goods.data.albumPics);
            BannerDataBean image = new BannerDataBean();
            image.setImageUrl(goods.data.albumPics);
            image.setViewType(1);
            mBanners.add(image);
            mImages.add(goods.data.albumPics);
        }

        // The video is appended after all images, which the last-page checks in the page listener
        // and in stopVideo rely on.
        if (!TextUtils.isEmpty(goods.data.videoLinks)) {
            BannerDataBean video = new BannerDataBean();
            video.setImageUrl(goods.data.videoLinks);
            video.setViewType(2);
            mBanners.add(video);
        }

        binding.tvIndicator.setText("1/" + mBanners.size());

        BannerMultipleTypeAdapter bannerMultipleTypeAdapter = new BannerMultipleTypeAdapter(this, mBanners);
        // The banner is tied to this activity's lifecycle and auto-advances every 3000 ms; false
        // is passed along with the adapter.
        binding.banner.addBannerLifecycleObserver(this)
                .setLoopTime(3000)
                .setAdapter(bannerMultipleTypeAdapter, false)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // This runs on every scroll frame, so stopVideo keeps pausing the player
                        // while any page other than the last is involved.
                        stopVideo(position);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position is zero-based, so it is shown plus one; with 3 pages, position
                        // 2 shows "3/3" and stops auto-play, leaving the last page, the video when
                        // present, on screen.
                        binding.tvIndicator.setText((position + 1) + "/" + mBanners.size());
                        if (position == mBanners.size() - 1) {
                            binding.banner.stop();
                        } else {
                            stopVideo(position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

        // The banner position is passed as the picture index; because the video sits last, image
        // positions match indexes in mImageUrls.
        bannerMultipleTypeAdapter.setOnClickBannerListener(position -> {
            Intent intent = new Intent(this, PictureViewActivity.class);
            intent.putStringArrayListExtra("key_picture_view", mImageUrls);
            intent.putExtra("key_picture_position", position);
            startActivity(intent);
        });

        binding.banner.start();
    }

    /**
     * 停止Banner视频播放
     *
     * @param position
     */
    private void stopVideo(int position) {
        // On the first call the player is looked up from the adapter's current view holder and
        // cached only if that holder is a video holder; after that, any page except the last
        // pauses it.
        if (mPlayer == null) {
            RecyclerView.ViewHolder vh = binding.banner.getAdapter().getViewHolder();
            if (vh instanceof BannerVideoViewHolder) {
                mPlayer = ((BannerVideoViewHolder) vh).player;
                if (position != mBanners.size() - 1) {
                    mPlayer.onVideoPause();
                }
            }
        } else if (position != mBanners.size() - 1) {
            mPlayer.onVideoPause();
        }
    }

    private void setHtmlToWebView(String html) {
        // The viewport meta turns off user scaling, and the CSS limits images and videos to the
        // screen width while keeping their aspect ratio.
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, " +
                "maximum-scale=1.0, " +
                "user-scalable=no\" />" +
                "<style type=\"text/css\">" +
                "body{font-size:15px;}" +
                "p{margin:0;padding:0;}" +
                "img{max-width:100%;height:auto}" +
                "video{max-width:100%;height:auto}" +
                "</style>" +
                "</head>";
        String htmlAll = "<html>" + head + "<body>" + html + "</body></html>";
        // These replacements turn escaped markup back into real tags, so "&lt;p&gt;Hi&lt;/p&gt;"
        // becomes "<p>Hi</p>"; &nbsp; is removed rather than turned into a space.
        htmlAll = htmlAll.replace("&amp;quot", "\'");
        htmlAll = htmlAll.replace("&lt;", "<");
        htmlAll = htmlAll.replace("&gt;", ">");
        htmlAll = htmlAll.replace("&quot;", "\"");
        htmlAll = htmlAll.replace("&nbsp;", "");
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置与Js交互的权限
        webSettings.setLoadWithOverviewMode(true);//适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        // setTextSize maps to a text zoom percentage, so the setTextZoom(100) that follows
        // overrides it and text renders at full size.
        webSettings.setTextSize(WebSettings.TextSize.SMALLER);//text size
        webSettings.setTextZoom(100);
        binding.webView.setScrollContainer(false);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);
        // With a null base URL, relative links in the description have no base to resolve against,
        // so images need absolute URLs.
        binding.webView.loadDataWithBaseURL(null, htmlAll, "text/html", "UTF-8", null);
    }

    /**
     * 显示SKU弹窗
     *
     * @param worksDetailBean 作品详情
     */
    private void showSkuDialog(WorksDetailBean worksDetailBean) {
        //Sku弹窗
        if (worksDetailBean.data.skuList == null || worksDetailBean.data.skuList.size() == 0) {
            ToastUtils.showShort("当前商品暂无规格可选");
            return;
        }
        // A single dialog is reused; each call runs setData again with a new callback that
        // replaces the previous one.
        if (mSkuDialog == null) {
            mSkuDialog = new ProductSkuDialog(this);
        }

        mSkuDialog.setData(worksDetailBean, new ProductSkuDialog.Callback() {
            @Override
            public void onAdded(Sku sku, int count) {
                // The order screen receives the goods uuid, activity id, SKU code, merchant id and
                // the count converted to a String.
                String skuCode = sku.getSkuCode();
                String quantity = String.valueOf(count);
                //点击立即购买跳转
                Intent intent = new Intent(SelfEmployedDetailActivity.this, OrderSettleOnePieceActivity.class);
                intent.putExtra("add_cart_id", mUuid);
                intent.putExtra("key_activity_id", mActivityId);
                intent.putExtra("key_sku_code", skuCode);
                intent.putExtra("add_cart_count", quantity);
                intent.putExtra("key_merchant_id", mMerchantId);
                intent.putExtra("key_open_activity", 1);
                startActivity(intent);
            }

            @Override
            public void onSelect(String result) {
                // Shows the selection text reported by the dialog in the spec row.
                binding.tvSku.setText(result);
            }

            @Override
            public void reUnSelect() {
            }
        });
        mSkuDialog.show();
    }

    /**
     * 养护/保险
     */
    private void setServiceIds() {
        // Example: mServiceIds "10,12,30" with services 10 "A" and 12 "B" builds "A · B · ",
        // because 12 is not the last id; 30 falls outside 10 to 19 and is skipped, and the
        // trailing separator is then trimmed to give "A · B".
        List<ServiceIdsBean> serviceIdsBeanList = new ArrayList<>();
        String serviceName = "";
        if (TextUtils.isEmpty(mServiceIds)) {
            binding.rlIndemnity.setVisibility(View.GONE);
        } else {
            binding.rlIndemnity.setVisibility(View.VISIBLE);
            // Each id is parsed with Integer.valueOf, which throws NumberFormatException for text
            // that is not a number; only ids from 10 to 19 that match a loaded service are kept.
            if (mServiceIds.contains(",")) {
                List<String> list = Arrays.asList(mServiceIds.split(","));
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < mProductService.size(); j++) {
                        int ids = Integer.valueOf(list.get(i));
                        if (ids >= 10 && ids < 20) {
                            if (ids == mProductService.get(j).id) {
                                ServiceIdsBean serviceIdsBean = new ServiceIdsBean();
                                serviceIdsBean.id = mProductService.get(j).id;
                                serviceIdsBean.name = mProductService.get(j).name;
                                serviceIdsBean.desc = mProductService.get(j).desc;
                                serviceIdsBeanList.add(serviceIdsBean);
                                if (i == list.size() - 1) {
                                    serviceName += mProductService.get(j).name;
                                } else {
                                    serviceName += mProductService.get(j).name + " · ";
                                }
                            }
                        }
                    }
                }
            } else {
                // A single id adds at most one service, because the loop breaks at the first
                // match, so no separator is ever added here.
                for (int i = 0; i < mProductService.size(); i++) {
                    int ids = Integer.valueOf(mServiceIds);
                    if (ids >= 10 && ids < 20) {
                        if (ids == mProductService.get(i).id) {
                            ServiceIdsBean serviceIdsBean = new ServiceIdsBean();
                            serviceIdsBean.id = mProductService.get(i).id;
                            serviceIdsBean.name = mProductService.get(i).name;
                            serviceIdsBean.desc = mProductService.get(i).desc;
                            serviceIdsBeanList.add(serviceIdsBean);
                            serviceName += mProductService.get(i).name;
                            break;
                        }
                    }
                }

            }
            // 去掉末尾多余的分隔符
            String result = serviceName;
            // The length check keeps the substring indexes from going negative; the last three
            // characters are removed only when they are exactly the separator.
            if (serviceName.length() >= 3) {
                String substring = serviceName.substring(serviceName.length() - 3, serviceName.length());
                if (!TextUtils.isEmpty(substring) && substring.equals(" · ")) {
                    result = serviceName.substring(0, serviceName.length() - 3);
                }
            }

            binding.tvService.setText(result);
        }
        // The listener is attached even when the row is hidden, and the dialog gets an empty list
        // if no id matched.
        binding.rlIndemnity.setOnClickListener(view -> showIndemnityDialog(serviceIdsBeanList));
    }

    private void showIndemnityDialog(List<ServiceIdsBean> list) {
        IndemnityDialog.newInstance(list)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void shareDialog(QrCodeBean qrCodeBean) {
        // The first share dialog's callback opens the poster dialog using the name and price
        // stored from the goods info.
        mFirstDialog = ShareFirstDialog.newInstance(qrCodeBean)
                .setOnClickShareFirstListener(() -> {
                    sharePosterDialog(mGoodsName, mPrice, qrCodeBean);
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void sharePosterDialog(String goodsName, long goodsPrice, QrCodeBean qrCodeBean) {
        mPosterDialog = ShareSelfWorksDialog.newInstance(goodsName, goodsPrice, qrCodeBean)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Example: tags "0,4" yields two labels through setMultiTagAndContent, while a single "2"
     * yields one through setSingleTagAndContent; an unknown code is dropped in the multi case and
     * gives an empty label in the single case.
     */
    private void setTagText(String goodsName, String tags) {
        binding.tagText.setTagsBackgroundStyle(R.drawable.shape_black_radius1);
        binding.tagText.setTagTextSize(12);
        String result = "";
        if (tags.contains(",")) {
            String[] split = tags.split(",");
            List<String> tagList = new ArrayList<>();
            for (String s : split) {
                if (SELF.equals(s)) {
                    tagList.add("自营");
                } else if (MASTER.equals(s)) {
                    tagList.add("名家");
                } else if (BRAND.equals(s)) {
                    tagList.add("品牌");
                } else if (COLLECTION.equals(s)) {
                    tagList.add("鉴别");
                } else if (LIMIT.equals(s)) {
                    tagList.add("限量");
                }

            }
            binding.tagText.setMultiTagAndContent(tagList, goodsName);
        } else {
            if (SELF.equals(tags)) {

                result = "自营";
            } else if (MASTER.equals(tags)) {

                result = "名家";
            } else if (BRAND.equals(tags)) {

                result = "品牌";
            } else if (COLLECTION.equals(tags)) {

                result = "鉴别";
            } else if (LIMIT.equals(tags)) {

                result = "限量";
            }
            binding.tagText.setSingleTagAndContent(result, goodsName);
        }

    }


    private void chat() {
        // The product card is built from fields stored when goods info arrived, and the chat id
        // comes from mImIdentify.
        CustomGoodsMessage goodsMessage = new CustomGoodsMessage();
        goodsMessage._type = "productCard";
        goodsMessage.porductName = mGoodsName;
        goodsMessage.productIcon = mCoverUrl;
        goodsMessage.price = mPrice;
        goodsMessage.productId = mUuid;
        goodsMessage.merchantType = mMerchantType;
        mChatDialog = ChatReviseDialog.newInstance()
                .setOnClickChatListener(new ChatReviseDialog.OnClickPvtChatListener() {
                    @Override
                    public void onClickPvtChat() {
                        // Both options open a one-to-one conversation with the merchant's IM
                        // identifier; only the other option also attaches the product card.
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(mImIdentify);
                        chatInfo.setChatName("严选服务");
                        Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // the application context rather than from this activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppApplication.getInstance().startActivity(intent);
                        mChatDialog.dismiss();
                    }

                    @Override
                    public void onClickByInfoChat() {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(mImIdentify);
                        chatInfo.setChatName("严选服务");
                        Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        // The goods card is passed to the chat screen as an extra, which is the
                        // only difference from the plain chat option.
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
        // Only a player already captured by stopVideo is paused or resumed; a video that was never
        // scrolled past is not affected.
        if (mPlayer != null) {
            mPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null) {
            mPlayer.onVideoResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (mPlayer != null) {
            // The player's callbacks are cleared before the normal back handling finishes the
            // activity.
            mPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos releases every player held by GSYVideoManager; the web view's child
        // views are removed before it is destroyed.
        GSYVideoManager.releaseAllVideos();
        binding.webView.removeAllViews();
        binding.webView.destroy();
    }
}
