/*
 * Shows one NFT's detail page. A RecyclerView holds a header with the cover, name, label, edition
 * count and merchant; its rows are the images scraped from the item's mobile HTML; a bottom bar
 * switches between sold-out, reserve and buy layouts. initData reads the intent extras and stored
 * settings, binds the views and asks the view model for the detail, and the observers in
 * initViewObservable then fill the views and cache the name, cover, price and shop logo for paying
 * and sharing. Reserving, ordering (optionally after a captcha screen opened for result) and
 * sharing all go through the view model. A login event or some failed responses reload the detail,
 * which reruns setBottomStatus and restarts its countdown timers; onDestroy releases the timers
 * and the EventBus registration.
 */
package com.garsarix.ui.nft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityNftDetailBinding;
import com.garsarix.eventbus.LoginSuccessEvent;
import com.garsarix.model.NftDetailBean;
import com.garsarix.model.QrCodeBean;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.nft.adapter.NftDetailAdapter;
import com.garsarix.ui.nft.dialog.NftReserveSuccessDialog;
import com.garsarix.ui.nft.dialog.NftShareDialog;
import com.garsarix.ui.nft.viewmodel.NftDetailViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StatusBarUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.TimeTools;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * BaseActivity is parameterised with the generated data-binding class and the view model type that
 * initViewModel returns.
 */
public class NftDetailActivity extends BaseActivity<ActivityNftDetailBinding, NftDetailViewModel> {

    private NftDetailAdapter mAdapter;
    private View mHeader;
    private View mFooter;
    private ImageView ivCover;
    private TextView tvNftName;
    private TextView tvNftLabel;
    private TextView tvNftCount;
    private ShapeableImageView sivMerchant;
    private TextView tvMerchant;
    /**
     * The same list instance is handed to NftDetailAdapter in initRecycler, so it must be changed
     * in place and never reassigned, or the adapter would keep showing the old list.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Running sum of every vertical scroll delta since setScroll added its listener; it alone
     * decides whether the top bar is transparent or opaque.
     */
    private int tempY = 0;
    private String mUuid;
    private String mMerchantId;
    /**
     * Taken from the key_from extra; it picks the back behaviour and whether the NFT config is
     * fetched on start.
     */
    private String mFrom;
    //预约确认布局
    private LinearLayout llReserveConfirm;
    //商品预约价格
    private TextView tvReservePrice;
    private TextView tvSubscribeNum;
    private TextView tvReserveStatus;
    private TextView tvReserveTime;
    private TextView tvCreateOrder;
    //已预约布局
    private LinearLayout llReserved;
    private TextView tvSaleTime;
    //正在出售价格
    private TextView tvBuyingPrice;
    private Typeface mTypeface;
    /**
     * Updates the visible countdown text once per second; it is only created when the sale starts
     * within the 12-hour window in setBottomStatus.
     */
    public CountDownTimer countDownTimer;
    /**
     * Runs until the sale time whatever the reservation state, and on finish swaps the bottom bar
     * to the buy layout.
     */
    public CountDownTimer reservedCountDownTimer;
    /**
     * The fields from here to mShopLogo are cached from the latest detail response for the pay URL
     * and the share dialog; they stay 0 or null until the first response, except mNickname, which
     * comes from preferences.
     */
    private long mPrice;
    private String mName;
    private String mNickname;
    private String mCover;
    private String mShopLogo;
    private static final int REQUEST_CODE = 1013;//请求码
    private static final int RESULT_CODE = 1113;//响应成功码

    /**
     * Read from preferences in initData and subtracted from the device clock before it is compared
     * with the sale time; with the default 0 the device clock is used as it is.
     */
    private long mDefTime = 0;
    private int mNftOrderCaptcha = 0;//购买是否需要进行验证码操作 0：不需要

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_detail;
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
    public NftDetailViewModel initViewModel() {
        // The view model comes from ViewModelProviders scoped to this activity and is built by
        // NftViewModelFactory, so one instance serves the activity across configuration changes.
        return ViewModelProviders.of(this, NftViewModelFactory.getInstance(getApplication())).get(NftDetailViewModel.class);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //初始化详情数据
        viewModel.ui.detailFinish.observe(this, aBoolean -> {
            getHtmlInfo(viewModel.nftDetail.get().mobileHtml);
            mCover = viewModel.nftDetail.get().icon;
            Glide.with(this)
                    .load(mCover)
                    .into(ivCover);
            mName = viewModel.nftDetail.get().name;
            tvNftName.setText(mName);
            binding.tvNftTitle.setText(viewModel.nftDetail.get().name);
            // With no nftInfo the bottom bar, label and edition count are all skipped, so the
            // bottom layouts keep whatever visibility they already had.
            if (viewModel.nftDetail.get().nftInfo != null) {
                setBottomStatus(viewModel.nftDetail.get());
                // Only nftType 0 and 1 have labels; any other value leaves the label text
                // unchanged.
                if (viewModel.nftDetail.get().nftInfo.nftType == 0) {
                    tvNftLabel.setText("藏品");
                } else if (viewModel.nftDetail.get().nftInfo.nftType == 1) {
                    tvNftLabel.setText("盲盒");
                }

                tvNftCount.setText("限量" + viewModel.nftDetail.get().nftInfo.limitNum + "份");
            }
            // The raw long price is kept for WebConfig.nftOrderPay and the share dialog, separate
            // from the formatted text shown in the bottom bar.
            mPrice = viewModel.nftDetail.get().price;
            if (viewModel.nftDetail.get().merchantInfo != null) {
                mShopLogo = viewModel.nftDetail.get().merchantInfo.shopLogo;
                Glide.with(this)
                        .load(mShopLogo)
                        .into(sivMerchant);
                tvMerchant.setText(viewModel.nftDetail.get().merchantInfo.shopName);
            }
        });
        //创建藏品订单结果响应
        viewModel.ui.createOrderFinish.observe(this, aBoolean -> {
            // On code 0 the order data is turned into text with String.valueOf, so a null data
            // becomes the word null, and the pay page opens in JsBridgeActivity with key_from
            // marking the NFT flow.
            if (viewModel.orderBean.get().code == 0) {
                String mData = String.valueOf(viewModel.orderBean.get().data);
                Intent intent = new Intent(this, JsBridgeActivity.class);
                intent.putExtra("h5_url", WebConfig.nftOrderPay(mData, mPrice,mUuid));
                intent.putExtra("key_from", "value_nft_from");
                startActivity(intent);
            } else if (viewModel.orderBean.get().code == 1000) {
                LoginInterceptor.login(this);
            } else {
                ToastUtils.showShort(viewModel.orderBean.get().message);
                viewModel.getNftDetail(mUuid);
            }
        });
        //预约响应结果
        viewModel.ui.subscribeFinish.observe(this, aBoolean -> {
            // On success the detail is reloaded first, which redraws the bottom bar as reserved,
            // and then the success dialog is shown.
            if (viewModel.subscribeBean.get().code == 0) {
                viewModel.getNftDetail(mUuid);
                showConfirmDialog();
            } else if (viewModel.subscribeBean.get().code == 1000) {
                LoginInterceptor.login(this);
            } else {
                ToastUtils.showShort(viewModel.subscribeBean.get().message);
            }
        });
        //分享二维码结果响应
        viewModel.ui.qrCodeFinish.observe(this, aBoolean -> showShareDialog(viewModel.qrCodeBean.get()));
    }

    @Override
    public void initData() {
        super.initData();
        //给顶部栏设置一个与状态栏等高的上边距
        StatusBarUtils.setStatusTransparent(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlTopBar.getLayoutParams();
        params.topMargin = StatusBarUtils.getStatusBarHeight(this);
        binding.rlTopBar.setLayoutParams(params);
        mFrom = getIntent().getStringExtra("key_from");
        // Only the value_h5_open_nft entry fetches the NFT config.
        if (!TextUtils.isEmpty(mFrom) && "value_h5_open_nft".equals(mFrom)) {
            viewModel.getNftConfig();
        }
        // Only the value_entry source opens MainActivity before finishing; an empty source and
        // every other value just finish.
        binding.ivNftBack.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mFrom)) {
                finish();
            } else if ("value_entry".equals(mFrom)) {
                startActivity(MainActivity.class);
                finish();
            } else {
                finish();
            }
        });

        // Both settings are read once here, so preference changes made while this screen is open
        // are not picked up.
        mDefTime = SPUtils.getInstance().getLong("key_nft_def_time", 0);
        mNftOrderCaptcha = SPUtils.getInstance().getInt("key_nft_order_captcha", 0);
        // Registration is needed for onMessageEvent and is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        mUuid = getIntent().getStringExtra("key_nft_detail");
        mMerchantId = getIntent().getStringExtra("key_nft_merchant");
        mNickname = SPUtils.getInstance().getString("user_name");
        // The request is issued before initRecycler and setBottomLayout bind the views; the
        // detailFinish observer writes into those views, so the result must reach it after
        // initData finishes.
        viewModel.getNftDetail(mUuid);
        //初始化一下自定义字体
        mTypeface = Typeface.createFromAsset(getAssets(), "fonts/MiSans-Medium.ttf");
        initRecycler();
        setBottomLayout();
        // Repeated fast taps are dropped; the type value 13 is passed to getQrCodeInfo as it
        // stands.
        binding.ivNftShare.setOnClickListener(v -> {
            if (ClickUtil.isFastButtonClick())
                return;
            viewModel.getQrCodeInfo(13, mUuid);
        });

    }

    private void initRecycler() {
        // Refresh and load-more are both off, so the list changes only through getHtmlInfo.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerDetail.setLayoutManager(layoutManager);
        mAdapter = new NftDetailAdapter(this, mImages);
        // Header and footer are inflated with rlLayout only for layout parameters and are not
        // attached (false); the adapter places them in the list.
        mHeader = LayoutInflater.from(this).inflate(R.layout.header_nft_detail, binding.rlLayout, false);
        mFooter = LayoutInflater.from(this).inflate(R.layout.footer_nft_detail, binding.rlLayout, false);
        mAdapter.addHeaderView(mHeader);
        mAdapter.addFooterView(mFooter);
        binding.recyclerDetail.setAdapter(mAdapter);
        setScroll();
        // setHeaderView must run before any detail result, because the detail observer writes to
        // the view fields it assigns.
        setHeaderView(mHeader);
    }

    private void setHeaderView(View headerView) {
        ivCover = headerView.findViewById(R.id.iv_cover);
        tvNftName = headerView.findViewById(R.id.tv_goods_name);
        tvNftLabel = headerView.findViewById(R.id.tv_ntf_label);
        tvNftCount = headerView.findViewById(R.id.tv_nft_count);
        sivMerchant = headerView.findViewById(R.id.siv_avatar);
        tvMerchant = headerView.findViewById(R.id.tv_creator);
    }

    private void setBottomLayout() {
        // Views are looked up inside the included layoutReserve and layoutBuying layouts; each
        // click handler goes ahead only when LoginInterceptor.isLogin returns true.
        llReserveConfirm = binding.layoutReserve.findViewById(R.id.ll_reserve_confirm);
        tvReservePrice = binding.layoutReserve.findViewById(R.id.tv_reserve_price);
        tvSubscribeNum = binding.layoutReserve.findViewById(R.id.tv_subscribe_num);
        tvReserveStatus = binding.layoutReserve.findViewById(R.id.tv_reserve_status);
        tvReserveTime = binding.layoutReserve.findViewById(R.id.tv_reserve_time);
        llReserveConfirm.setOnClickListener(view -> {
            if (ClickUtil.isFastButtonClick())
                return;
            if (LoginInterceptor.isLogin(NftDetailActivity.this)) {
                viewModel.subscribeNFT(mUuid);
            }
        });

        llReserved = binding.layoutReserve.findViewById(R.id.ll_reserved);
        tvSaleTime = binding.layoutReserve.findViewById(R.id.tv_start_sale);
        // Tapping the reserved state sends no request; it only shows an "already reserved" toast
        // to a logged-in user.
        llReserved.setOnClickListener(view -> {
            if (LoginInterceptor.isLogin(NftDetailActivity.this)) {
                ToastUtils.showShort("您已预约过该藏品");
            }
        });

        tvBuyingPrice = binding.layoutBuying.findViewById(R.id.tv_nft_buy_price);
        tvCreateOrder = binding.layoutBuying.findViewById(R.id.tv_nft_buy);
        tvCreateOrder.setOnClickListener(view -> {
            if (ClickUtil.isFastButtonClick())
                return;
            if (LoginInterceptor.isLogin(NftDetailActivity.this)) {
                // With flag 1 the captcha screen opens and the order continues in
                // onActivityResult; with flag 0 the order is sent at once with empty randstr and
                // ticket; any other value does nothing.
                if (mNftOrderCaptcha == 1) {
                    captcha();
                } else if (mNftOrderCaptcha == 0) {
                    viewModel.createNftOrder(mUuid, "", "");
                }
            }
        });

        llReserveConfirm.setOnClickListener(view -> {
            if (ClickUtil.isFastButtonClick())
                return;
            if (LoginInterceptor.isLogin(NftDetailActivity.this)) {
                viewModel.subscribeNFT(mUuid);
            }
        });
    }

    /**
     * Picks one of the three bottom layouts. Surplus 0 means sold out whatever the status; with
     * surplus 1 the nftInfo status chooses buy (0), reserve (1) or sold out (2); any other surplus
     * leaves the bar untouched.
     */
    private void setBottomStatus(NftDetailBean.Data dataBean) {
        if (dataBean.surplus == 0) {
            binding.layoutSoldOut.setVisibility(View.VISIBLE);
            binding.layoutReserve.setVisibility(View.GONE);
            binding.layoutBuying.setVisibility(View.GONE);
        } else if (dataBean.surplus == 1) {
            if (dataBean.nftInfo.status == 0) {
                binding.layoutBuying.setVisibility(View.VISIBLE);
                binding.layoutSoldOut.setVisibility(View.GONE);
                binding.layoutReserve.setVisibility(View.GONE);
                tvBuyingPrice.setTypeface(mTypeface);
                // The price text is cleared and rebuilt as a white currency sign at size 14
                // followed by the formatted price at size 20, so repeated calls do not stack text.
                tvBuyingPrice.setText("");
                SpannableString spannableSymbol = StringUtils.spannableSpan("￥", 14, Color.parseColor("#FFFFFF"));
                tvBuyingPrice.append(spannableSymbol);
                SpannableString spannableString = StringUtils.spannableSpan(StringUtils.getPriceLongFormatString(dataBean.price), 20, Color.parseColor("#FFFFFF"));
                tvBuyingPrice.append(spannableString);
            } else if (dataBean.nftInfo.status == 1) {
                binding.layoutReserve.setVisibility(View.VISIBLE);
                binding.layoutSoldOut.setVisibility(View.GONE);
                binding.layoutBuying.setVisibility(View.GONE);
                tvSubscribeNum.setText(dataBean.subscribeNum + "人 已预约");
                tvReservePrice.setTypeface(mTypeface);
                tvReservePrice.setText("");
                SpannableString spannableSymbol = StringUtils.spannableSpan("￥", 14, Color.parseColor("#FFFFFF"));
                tvReservePrice.append(spannableSymbol);
                SpannableString spannableString = StringUtils.spannableSpan(StringUtils.getPriceLongFormatString(dataBean.price), 20, Color.parseColor("#FFFFFF"));
                tvReservePrice.append(spannableString);

                // Each detail reload calls this method again; cancelling the previous timers keeps
                // old countdowns from running alongside the new ones.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (reservedCountDownTimer != null) {
                    reservedCountDownTimer.cancel();
                }
                // Example: the clock reads 1,000,000, mDefTime is 200,000 and saleTime is 900,000,
                // so timeLong is 800,000 and timeUntilSale is 100,000 ms.
                long mCurrentTime = System.currentTimeMillis();
                //计算时差
                long timeLong = mCurrentTime - mDefTime;
                // Long.parseLong throws NumberFormatException if saleTime is not a decimal number;
                // a zero or negative result makes start() call onFinish at once, which shows the
                // buy layout straight away.
                long timeUntilSale = Long.parseLong(dataBean.nftInfo.saleTime) - timeLong;
                reservedCountDownTimer = new CountDownTimer(timeUntilSale, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        LogUtils.d("已预约：" + TimeTools.getCountTimeByLong(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        binding.layoutBuying.setVisibility(View.VISIBLE);
                        binding.layoutSoldOut.setVisibility(View.GONE);
                        binding.layoutReserve.setVisibility(View.GONE);
                        tvBuyingPrice.setTypeface(mTypeface);
                        tvBuyingPrice.setText("");
                        SpannableString spannableSymbol = StringUtils.spannableSpan("￥", 14, Color.parseColor("#FFFFFF"));
                        tvBuyingPrice.append(spannableSymbol);
                        SpannableString spannableString = StringUtils.spannableSpan(StringUtils.getPriceLongFormatString(dataBean.price), 20, Color.parseColor("#FFFFFF"));
                        tvBuyingPrice.append(spannableString);
                    }
                };
                reservedCountDownTimer.start();

                // This is integer division in whole hours: 12 h 59 min gives 12, which is not
                // above 12, so the countdown branch runs; only 13 or more whole hours show the
                // plain sale date.
                if (timeUntilSale / (60 * 60 * 1000) > 12) {
                    // When the sale is far off, subscribeState 0 shows the reserve button with the
                    // formatted sale time and 1 shows the reserved layout with the same time.
                    if (dataBean.subscribeState == 0) {
                        llReserveConfirm.setVisibility(View.VISIBLE);
                        llReserved.setVisibility(View.GONE);
                        tvReserveStatus.setText("提前预约");
                        tvReserveTime.setText(DateUtil.getDataFormatToMM4(dataBean.nftInfo.saleTime));
                    } else if (dataBean.subscribeState == 1) {
                        llReserved.setVisibility(View.VISIBLE);
                        llReserveConfirm.setVisibility(View.GONE);
                        tvSaleTime.setText(DateUtil.getDataFormatToMM4(dataBean.nftInfo.saleTime));
                    }
                } else {
                    // Within the window the reserve label changes, and a second timer with the
                    // same length writes the remaining time into the field of whichever layout
                    // matches subscribeState.
                    if (dataBean.subscribeState == 0) {
                        llReserveConfirm.setVisibility(View.VISIBLE);
                        llReserved.setVisibility(View.GONE);
                        tvReserveStatus.setText("即将开售");
                    } else if (dataBean.subscribeState == 1) {
                        llReserved.setVisibility(View.VISIBLE);
                        llReserveConfirm.setVisibility(View.GONE);
                    }
                    // onFinish is left empty because reservedCountDownTimer, started with the same
                    // length, performs the switch to the buy layout.
                    countDownTimer = new CountDownTimer(timeUntilSale, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (dataBean.subscribeState == 0) {
                                tvReserveTime.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
                            } else if (dataBean.subscribeState == 1) {
                                tvSaleTime.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    countDownTimer.start();
                }
            } else if (dataBean.nftInfo.status == 2) {
                binding.layoutSoldOut.setVisibility(View.VISIBLE);
                binding.layoutReserve.setVisibility(View.GONE);
                binding.layoutBuying.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 解析HTML界面
     */
    private void getHtmlInfo(String html) {
        // mImages is the same list the adapter was built with, so it is cleared and refilled in
        // place rather than replaced. Clearing first keeps a reload from duplicating images.
        // Parsing runs on the io scheduler into a local list; the shared list is updated and the
        // adapter refreshed on the main thread. Every img src is collected in document order,
        // empty ones included.
        Observable.<Map>create(e -> {
            Document document = Jsoup.parse(html);
            Elements elements = document.select("img");
            List<String> images = new ArrayList<>();
            for (Element element : elements) {
                images.add(element.attr("src"));
            }
            Map<String, Object> map = new HashMap<>();
            map.put("code", "1");
            map.put("img", images);
            e.onNext(map);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        if (map.get("code").equals("1")) {
                            List<String> imageurls = (List<String>) map.get("img");
                            mImages.clear();
                            // With no images the list is left empty.
                            if (imageurls == null || imageurls.size() <= 0) {
                                mAdapter.notifyDataSetChanged();
                                return;
                            } else {
                                mImages.addAll(imageurls);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Example: scrolling down 1300 px makes tempY 1300, so the bar becomes opaque and the title
     * appears; scrolling back up 200 px gives 1100 and returns it to transparent. Any value at or
     * below 1200, negative ones included, gets the transparent state, and ImmersionBar is
     * reapplied on every scroll event.
     */
    private void setScroll() {
        binding.recyclerDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempY = tempY + dy;
                // Color value 0 is fully transparent, so the top bar has no background unless the
                // over-1200 branch replaces it.
                int color = 0;
                if (tempY < 0) {
                    ImmersionBar.with(NftDetailActivity.this).statusBarDarkFont(false).transparentStatusBar().init();
                    binding.tvNftTitle.setVisibility(View.INVISIBLE);
                } else if (tempY > 1200) {
                    ImmersionBar.with(NftDetailActivity.this).statusBarDarkFont(false).statusBarColor(R.color.black_ntf_theme).init();
                    binding.tvNftTitle.setVisibility(View.VISIBLE);
                    color = 0xff0f1218;
                } else {
                    ImmersionBar.with(NftDetailActivity.this).statusBarDarkFont(false).transparentStatusBar().init();
                    binding.tvNftTitle.setVisibility(View.INVISIBLE);
                }
                binding.rlTopBar.setBackgroundColor(color);
            }
        });
    }

    /**
     * 预约成功弹框
     */
    private void showConfirmDialog() {
        // The dialog is shown after the reload request in the subscribeFinish observer;
        // setOutCancel(false) is passed as it stands.
        NftReserveSuccessDialog.newInstance().setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * Delivered on the main thread; after login the detail is reloaded so the reservation state
     * and buttons match the logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent loginSuccessEvent) {
        viewModel.getNftDetail(mUuid);
    }

    /**
     * 分享弹框
     */
    private void showShareDialog(QrCodeBean data) {

        // If the QR response arrives before the first detail response, name, cover, logo and price
        // are still null or 0 here.
        NftShareDialog.newInstance(mUuid, mShopLogo, mName, mPrice, mCover, mNickname, data)
                .setOutCancel(false).setShowBottom(true).show(getSupportFragmentManager());
    }

    /**
     * Its result comes back in onActivityResult under REQUEST_CODE and carries the values that
     * createNftOrder needs.
     */
    private void captcha() {
        Intent captchaIntent = new Intent(this, NftCaptchaWebActivity.class);
        startActivityForResult(captchaIntent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE counts as a passed captcha; any other result code sends no order, and
        // with RESULT_CODE the data intent is expected to be non-null.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            String randStr = data.getStringExtra("randstr");
            String tickStr = data.getStringExtra("ticket");
            viewModel.createNftOrder(mUuid, randStr, tickStr);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both timers so they cannot touch views after the activity is gone.
        if (reservedCountDownTimer != null) {
            reservedCountDownTimer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * For back with an empty or value_entry source the activity is finished here, and
     * super.onKeyDown still runs afterwards; other keys and other sources are left entirely to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (TextUtils.isEmpty(mFrom)) {
            finish();
        } else if ("value_entry".equals(mFrom)) {
            startActivity(MainActivity.class);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
