/*
 * Shows one merchant's storefront, keyed by the "merchant_no" intent extra. initData sends the
 * detail, comment, IM, live and coupon requests to the view model, and the observers registered in
 * initViewObservable fill the header, avatar strip, follow button, live banner and coupon tags as
 * each result arrives. The store detail result also caches the shop name, logo, counts and
 * ownership flag in fields, which the share dialog and the chat screen later read. Sharing runs
 * through two requests in turn: the share click loads recommended goods, then the QR code, and
 * only then opens the dialog.
 */
package com.garsarix.ui.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.SDKConfig;
import com.garsarix.databinding.ActivityStoreBinding;
import com.garsarix.eventbus.LoginSuccessEvent;
import com.garsarix.model.LivingByMerBean;
import com.garsarix.model.QrCodeBean;
import com.garsarix.model.ShopCouponsBean;
import com.garsarix.model.ShopRecBean;
import com.garsarix.model.ShopShareInfo;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.goods.dialog.CouponReceiveListDialog;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.store.dialog.ShareShopDialog;
import com.garsarix.ui.store.fragment.StoreAuctionFragment;
import com.garsarix.ui.store.fragment.StoreOnePieceFragment;
import com.garsarix.ui.store.fragment.StoreRecommendFragment;
import com.garsarix.ui.store.viewmodel.StoreViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;
import com.garsarix.ui.widget.view.OnClickFastListener;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StatusBarUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.flow.FlowLayout;
import com.garsarix.widget.flow.TagAdapter;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺
 */
public class StoreActivity extends BaseActivity<ActivityStoreBinding, StoreViewModel> {

    /**
     * Merchant id read from the "merchant_no" extra; every view model request, every tab fragment
     * and every dialog opened here receives it.
     */
    private String mMerchantId;
    /**
     * Logged-in user id from SPUtils; the follow click reads it again because the user may have
     * just logged in.
     */
    private String mUserId;
    private String mStoreName;
    /**
     * Copied from isOwnShop; 0 means a visitor's view, which shows the follow button and enables
     * the chat entry.
     */
    private int mOwnShop;
    private String mBackgroundImg;
    private TabPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    /**
     * IM identifier of the merchant; it stays null until imMerchantFinish fires, and chat() passes
     * it as the conversation id.
     */
    private String mImIdentify;
    private String mFrom;
    private String mShopLogo;
    /**
     * Recommended goods from the first step of the share flow; the share dialog receives it
     * together with the QR code.
     */
    private ShopRecBean mShopRecBean;
    private int mProductNum;
    /**
     * Raw margin amount in hundredths; the header divides by 100 for display, while the share info
     * gets the raw value.
     */
    private Long mShopMargin;
    private int fansNum;

    private TagAdapter<String> mCouponAdapter;
    private BaseAwesomeDialog mCouponListDialog;

    /**
     * Coupon tag texts; the list is reused and cleared on each setCouponList call, so tags from an
     * earlier result do not pile up.
     */
    private List<String> mCouponList = new ArrayList<>();
    private BaseAwesomeDialog mShareShopDialog;
    private StoreDetailBean mStoreBean;
    private String mQrCodeUrl;
    private String mShareUrl;
    private String mSubTitle;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_store;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StoreViewModel initViewModel() {
        StoreViewModelFactory factory = StoreViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(StoreViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Empty bean so mStoreBean is not null before the first detail result replaces it.
        mStoreBean = new StoreDetailBean();
        viewModel.change.storeFinish.observe(this, data -> {
            mStoreBean = viewModel.storeDetailBean.get();
            mStoreName = viewModel.storeDetailBean.get().shopName;
            mOwnShop = viewModel.storeDetailBean.get().isOwnShop;
            mBackgroundImg = viewModel.storeDetailBean.get().backgroundImg;
            binding.tvStoreName.setText(mStoreName);
            //监听滑动
            binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                if (verticalOffset <= -127) {
                    binding.collToolbar.setTitle(mStoreName);
                    binding.collToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
                    binding.collToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.textColorDefault));
                    binding.ivBack.setImageResource(R.mipmap.ic_back);
                    binding.ivShare.setImageResource(R.mipmap.ic_share);
                } else {
                    binding.collToolbar.setTitle("");
                    binding.ivBack.setImageResource(R.mipmap.ic_white_back);
                    binding.ivShare.setImageResource(R.mipmap.ic_white_share);
                }
            });

            //logo
            mShopLogo = viewModel.storeDetailBean.get().shopLogo;
            // A failed or empty logo load falls back to the text_image placeholder.
            Glide.with(this)
                    .load(viewModel.storeDetailBean.get().shopLogo)
                    .error(R.mipmap.text_image)
                    .into(binding.sivStore);
            //商品数量
            mProductNum = viewModel.storeDetailBean.get().productNum;
            binding.tvGoodsCount.setText(viewModel.storeDetailBean.get().productNum + "");
            //保证金
            mShopMargin = viewModel.storeDetailBean.get().marginShopAmount;
            // The amount is in hundredths, and the "##.##" pattern drops trailing zeros: 12345
            // shows as "123.45", 5000 as "50".
            double margin = viewModel.storeDetailBean.get().marginShopAmount;
            NumberFormat nf = new DecimalFormat("##.##");
            margin = margin / 100;
            binding.tvMargin.setText(nf.format(margin));
            //粉丝
            fansNum = viewModel.storeDetailBean.get().fansNum;
            binding.tvFans.setText(viewModel.storeDetailBean.get().fansNum + "");
            //好评率
            if (viewModel.storeDetailBean.get().comments != null) {
                binding.tvPraisePre.setText(viewModel.storeDetailBean.get().comments.goodRate + "%");
            }
            //自己的店铺不显示关注
            if (viewModel.storeDetailBean.get().isOwnShop == 0) {
                binding.sbFollow.setVisibility(View.VISIBLE);
            } else {
                binding.sbFollow.setVisibility(View.GONE);
            }
            //关注状态
            if (viewModel.storeDetailBean.get().followStatus == 1) {
                binding.sbFollow.setSelected(true);
                binding.sbFollow.setTextColor(getResources().getColor(R.color.white));
                binding.sbFollow.setText("已关注");
            } else {
                binding.sbFollow.setSelected(false);
                binding.sbFollow.setTextColor(getResources().getColor(R.color.white));
                binding.sbFollow.setText("+关注");
            }
            //认证
            if (viewModel.storeDetailBean.get().authStatus == 0) {
                binding.ivStoreAuth.setImageResource(R.mipmap.ic_auth_no);
                binding.tvStoreAuth.setText("未认证");
            } else {
                binding.ivStoreAuth.setImageResource(R.mipmap.ic_auth_name);
                binding.tvStoreAuth.setText("实名认证");
            }
        });

        viewModel.change.commentFinish.observe(this, data -> {
            // The comment row appears only when at least one comment came back; each returned
            // comment adds one avatar to pileAvatar, with the default avatar used when it has no
            // head image.
            if (viewModel.commentList.get() != null && viewModel.commentList.get().data != null && viewModel.commentList.get().data.size() > 0) {
                binding.rlComment.setVisibility(View.VISIBLE);
                binding.tvEvaCount.setText("" + viewModel.commentList.get().total);
                for (int i = 0; i < viewModel.commentList.get().data.size(); i++) {
                    CircleImageView headView = (CircleImageView) LayoutInflater.from(this).inflate(R.layout.item_praise, binding.pileAvatar, false);
                    if (viewModel.commentList.get().data.get(i).userInfo != null && !TextUtils.isEmpty(viewModel.commentList.get().data.get(i).userInfo.headImg)) {
                        Glide.with(this)
                                .load(viewModel.commentList.get().data.get(i).userInfo.headImg)
                                .error(R.mipmap.ic_user_avatar)
                                .into(headView);
                    } else {
                        Glide.with(this)
                                .load(R.mipmap.ic_user_avatar)
                                .into(headView);
                    }
                    binding.pileAvatar.addView(headView);
                }
            } else {
                binding.rlComment.setVisibility(View.GONE);
            }
        });

        viewModel.change.followFinish.observe(this, data -> {
            // Code 0 means the request succeeded; on any other code the button keeps its previous
            // state.
            if (viewModel.followBean.get().code == 0) {
                binding.sbFollow.setSelected(true);
                binding.sbFollow.setTextColor(getResources().getColor(R.color.white));
                binding.sbFollow.setText("已关注");
            }
        });

        viewModel.change.cancelFollowFinish.observe(this, data -> {
            if (viewModel.cancelFollowBean.get().code == 0) {
                binding.sbFollow.setSelected(false);
                binding.sbFollow.setTextColor(getResources().getColor(R.color.white));
                binding.sbFollow.setText("+关注");
            }
        });

        //二维码
        viewModel.change.qrCodeFinish.observe(this, data -> {
            if (viewModel.qrCodeBean.get() != null) {
                showShopShareDialog(viewModel.qrCodeBean.get());
            }
        });

        //本店IM
        viewModel.change.imMerchantFinish.observe(this, data -> {
            mImIdentify = viewModel.imMerchantBean.get().data.identifier;
        });

        viewModel.change.livingByMerFinish.observe(this, data -> {
            // A null live bean means the merchant has no live session to show, so the whole live
            // section is hidden.
            if (viewModel.livingByMerBean.get() == null) {
                binding.rlLive.setVisibility(View.GONE);
            } else {
                binding.rlLive.setVisibility(View.VISIBLE);
                setLiveInfo(viewModel.livingByMerBean.get());
            }
        });

        viewModel.change.shopRecFinish.observe(this, data -> {
            mShopRecBean = viewModel.shopRecBean.get();
            // The share dialog needs listed goods, so the QR code request (type 2) is sent only
            // when the recommendation page has items; otherwise a toast asks the merchant to list
            // goods first.
            if (mShopRecBean.data != null && mShopRecBean.data.data != null && mShopRecBean.data.data.size() != 0) {
                viewModel.getQrCodeInfo(2, mMerchantId);
            } else {
                ToastUtils.showShort("店铺没有上架中商品，请先上架商品！");
            }
        });

        viewModel.change.shopCouponsFinish.observe(this, data -> {
            // Hands the coupon list to setCouponList, which hides the coupon row when the list is
            // null or empty.
            setCouponList(viewModel.shopCouponsBean.get().data.data);
        });
    }

    @Override
    public void initData() {
        super.initData();
        // In full-screen mode the toolbar draws under the status bar, so its top margin is pushed
        // down by the status bar height.
        StatusBarUtils.setFullScreen(this);
        CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) binding.toolBar.getLayoutParams();
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this);
        binding.toolBar.setLayoutParams(lp);
        // Registration is paired with the unregister call in onDestroy, so login events reach
        // onMessageEvent only while the screen exists.
        EventBus.getDefault().register(this);
        mUserId = SPUtils.getInstance().getString("user_id");
        mFrom = getIntent().getStringExtra("key_from");
        //返回
        binding.ivBack.setOnClickListener(v -> {
            // Only the "value_entry" origin opens MainActivity before closing; no origin or any
            // other origin simply finishes.
            if (TextUtils.isEmpty(mFrom)) {
                finish();
            } else if ("value_entry".equals(mFrom)) {
                startActivity(MainActivity.class);
                finish();
            } else {
                finish();
            }
        });
        mMerchantId = getIntent().getStringExtra("merchant_no");
        // These requests run independently, and their results can reach the observers in any
        // order.
        viewModel.getIMMerchantIdentify(mMerchantId);//获取IM
        viewModel.getStoreDetail(mMerchantId);//详情
        viewModel.getCommentList(mMerchantId);//评论列表
        viewModel.getLivingByMer(mMerchantId);
        viewModel.getShopCoupons(mMerchantId);//优惠券列表
        //申明白色全屏
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
        initTabLayout();
        // Sharing requires login; getShareInfo starts the recommendation, then QR code, then
        // dialog chain.
        binding.ivShare.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View v) {
                if (LoginInterceptor.isLogin(StoreActivity.this)) {
                    getShareInfo();
                }
            }
        });
        initView();
    }

    private void initTabLayout() {
        List<String> titleList = new ArrayList<>();
        titleList.add("店铺推荐");
        titleList.add("一口价");
        titleList.add("拍卖");

        mFragments = new ArrayList<>();
        // Fragment order must match the titleList order above, since tab i shows title i over
        // fragment i.
        mFragments.add(StoreRecommendFragment.newInstance(mMerchantId));
        mFragments.add(StoreOnePieceFragment.newInstance(mMerchantId));
        mFragments.add(StoreAuctionFragment.newInstance(mMerchantId));

        //设置是否预加载
        binding.viewPager.setOffscreenPageLimit(3);
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titleList, mFragments);
        binding.viewPager.setAdapter(mAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void getShareInfo() {
        // First step of the share flow; shopRecFinish then checks whether the result holds any
        // goods.
        viewModel.getShopRec(mMerchantId, 1, 3);
    }

    private void initView() {
        //店铺印象
        binding.sivStore.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("merchant_no", mMerchantId);
            startActivity(StoreImpressionActivity.class, bundle);
        });
        //关注
        binding.sbFollow.setOnClickListener(v -> {
            // A follow action needs login; the selected state set by the detail or follow results
            // decides which request is sent.
            if (LoginInterceptor.isLogin(StoreActivity.this)) {
                mUserId = SPUtils.getInstance().getString("user_id");
                if (binding.sbFollow.isSelected()) {
                    viewModel.cancelFollow(mUserId, mMerchantId);
                } else {
                    viewModel.setFollow(mUserId, mMerchantId);
                }
            }
        });
        //店铺评价
        binding.rlComment.setOnClickListener(v -> {
            Intent intent = new Intent(StoreActivity.this, StoreImpressionActivity.class);
            intent.putExtra("key_from", "store_main");
            intent.putExtra("merchant_no", mMerchantId);
            startActivity(intent);
        });
        binding.llHome.setOnClickListener(v -> {
            Intent intent = new Intent(StoreActivity.this, MainActivity.class);
            intent.putExtra("key_return_home", "value_return_home");
            startActivity(intent);
        });
        //联系客服
        binding.llChat.setOnClickListener(v -> {
            // Chat is offered only on another merchant's shop and only to a logged-in user.
            if (mOwnShop == 0) {
                if (LoginInterceptor.isLogin(StoreActivity.this)) {
                    chat();
                }
            }
        });
    }

    private void chat() {
        ChatInfo chatInfo = new ChatInfo();
        // Opens a one-to-one conversation with the merchant's IM id, titled with the store name;
        // because it starts from the application context, FLAG_ACTIVITY_NEW_TASK is required.
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(mImIdentify);
        chatInfo.setChatName(mStoreName);
        Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.getInstance().startActivity(intent);
    }

    //显示直播信息
    private void setLiveInfo(LivingByMerBean livingByMerBean) {
        // autoAddImageHost turns the cover path into a loadable URL before Glide fetches it.
        String coverImg = ImageUrlUtils.autoAddImageHost(livingByMerBean.coverImg);
        Glide.with(StoreActivity.this)
                .load(coverImg)
                .into(binding.sivLiveCover);
        binding.tvLiveTitle.setText(livingByMerBean.title);
        // Status 1 (upcoming) shows the start time, and status 2 (live) shows the viewer count;
        // any other status leaves the views as they were.
        if (livingByMerBean.status == 1) {
            //预播中
            binding.rlLiveReady.setVisibility(View.VISIBLE);
            binding.tvLiveDate.setVisibility(View.VISIBLE);
            binding.ivLabelLiving.setVisibility(View.GONE);
            binding.sbWatch.setVisibility(View.GONE);
            binding.tvAudiCount.setVisibility(View.GONE);
            binding.tvLiveDate.setText(DateUtil.getDateMDHM(livingByMerBean.startTime) + " 开播");
        } else if (livingByMerBean.status == 2) {
            //直播中
            binding.ivLabelLiving.setVisibility(View.VISIBLE);
            binding.sbWatch.setVisibility(View.VISIBLE);
            binding.tvAudiCount.setVisibility(View.VISIBLE);
            binding.rlLiveReady.setVisibility(View.GONE);
            binding.tvLiveDate.setVisibility(View.GONE);
            binding.tvAudiCount.setText(livingByMerBean.viewCount + "人观看");
        }
        // The values are copied into locals so both click handlers launch with the data of this
        // bean.
        String roomId = livingByMerBean.roomId;
        String recordId = livingByMerBean.recordId;
        int status = livingByMerBean.status;
        binding.rlLive.setOnClickListener(v -> liveRoomMiniProgram(status, roomId, recordId));
        binding.sbWatch.setOnClickListener(v -> liveRoomMiniProgram(status, roomId, recordId));
    }

    /**
     * After a login the merchant's IM identity is fetched again, so that chat() has an id to use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        //登录成功后重新获取IM
        viewModel.getIMMerchantIdentify(mMerchantId);
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void liveRoomMiniProgram(int status, String roomId, String recordId) {

        // Opens the WeChat mini program: status 2 goes to the live room path with roomId and
        // recordId, and any other status goes to the preview path with roomId only.
        IWXAPI api = WXAPIFactory.createWXAPI(StoreActivity.this, "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = SDKConfig.getMiniProgramUserName();
        if (status == 2) {
            //直播中
            req.path = "/pages/live/room/index?roomId=" + roomId + "&recordId=" + recordId;    //拉起小程序页面的可带参路径，
        } else {
            //非直播中
            req.path = "/pages/live/preView/index?roomId=" + roomId;    //拉起小程序页面的可带参路径，
        }
        req.miniprogramType = SDKConfig.getMiniProgramType();//拉起小程序的类型
        api.sendReq(req);
    }

    /**
     * 分享店铺
     */
    private void showShopShareDialog(QrCodeBean qrCodeBean) {
        // Built from the fields cached by the store detail observer, so those values reflect the
        // last detail result that arrived.
        ShopShareInfo shopShareInfo = new ShopShareInfo();
        shopShareInfo.ownShop = mOwnShop;
        shopShareInfo.shopName = mStoreName;
        shopShareInfo.shopLogo = mShopLogo;
        shopShareInfo.goodsCount = mProductNum;
        shopShareInfo.shopMargin = mShopMargin;
        shopShareInfo.fans = fansNum;
        shopShareInfo.backgroundImg = mBackgroundImg;
        ShareShopDialog.newInstance(shopShareInfo, mShopRecBean, qrCodeBean)
                .setOutCancel(false)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 设置优惠券
     */
    public void setCouponList(List<ShopCouponsBean.Data.DataDTO> data) {
        // grantType 1 is an amount off (price formatted by StringUtils), and grantType 2 is a
        // discount, where price 85 gives "打8.5折" and 80 gives "打8折". Coupons of any other type add
        // no tag.
        if (data != null && data.size() > 0) {
            binding.layoutCoupon.setVisibility(View.VISIBLE);
            mCouponList.clear();
            for (int i = 0; i < data.size(); i++) {
                String minPoint = StringUtils.getPriceLongFormatString(data.get(i).minPoint);
                if (data.get(i).grantType == 1) {
                    //满减
                    String price = StringUtils.getPriceLongFormatString(data.get(i).price);
                    mCouponList.add("满" + minPoint + "减" + price);
                } else if (data.get(i).grantType == 2) {
                    //满折
                    double price = data.get(i).price;
                    NumberFormat nf = new DecimalFormat("##.##");
                    price = price / 10;
                    mCouponList.add("满" + minPoint + "打" + nf.format(price) + "折");
                }
            }
            setTagFlowCoupon(mCouponList);
            // The listener is set again on each call; each click opens the coupon-receive dialog
            // for this merchant.
            binding.layoutCoupon.setOnClickListener(new OnClickFastListener() {
                @Override
                public void onFastClick(View v) {
                    showCouponDialog(mMerchantId);
                }
            });
        } else {
            binding.layoutCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * 设置优惠券标签
     */
    private void setTagFlowCoupon(List<String> tags) {
        // Each tag text is inflated into its own tv_coupon TextView inside flowCoupon.
        mCouponAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView couponTag = (TextView) LayoutInflater.from(StoreActivity.this)
                        .inflate(R.layout.tv_coupon, binding.flowCoupon, false);
                couponTag.setText(o);
                return couponTag;
            }
        };
        binding.flowCoupon.setAdapter(mCouponAdapter);
    }

    /**
     * 显示优惠券领取弹窗
     */
    private void showCouponDialog(String merchantId) {
        // The dialog gets the merchant id with empty strings for its other two arguments, and it
        // cannot be dismissed by tapping outside.
        mCouponListDialog = CouponReceiveListDialog.newInstance("", merchantId, "")
                .setOutCancel(false)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }
}
