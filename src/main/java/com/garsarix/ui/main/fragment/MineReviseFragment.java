/*
 * Shows the user's own profile area in either a buyer layout or a seller layout, chosen from the
 * user_type value cached in SPUtils, and wires up the banners, profile views and service entry of
 * both layouts. initData reads the cached token, level and type, builds both layouts, sends the
 * view-model requests and shows one layout. Each request's result arrives as an event observed in
 * initViewObservable, which stores it in a field and passes it to MineBuyerProfile or
 * MineMerchantProfile. onResume re-applies the stored results and the NFT entry, and a
 * LoginSuccessEvent refreshes the token and fetches profile data again. The host activity must
 * implement CallBackSwitchUser, which receives the chosen type when the user switches.
 */
package com.garsarix.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentMineReviseBinding;
import com.garsarix.eventbus.LoginSuccessEvent;
import com.garsarix.model.BannerBean;
import com.garsarix.model.MerchantProfileBean;
import com.garsarix.model.OrderBuyerBean;
import com.garsarix.model.OrderMerchantBean;
import com.garsarix.model.UserProfileBean;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.ui.main.view.MineBuyerProfile;
import com.garsarix.ui.main.view.MineMerchantProfile;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.main.viewmodel.MineViewModel;
import com.garsarix.ui.nft.activity.NftActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.banner.BwRectIndicator;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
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

/**
 * Keeps the latest loaded results in fields so onResume can re-apply them without new requests.
 */
public class MineReviseFragment extends BaseFragment<FragmentMineReviseBinding, MineViewModel> {
    private MineBuyerProfile mBuyerProfile;
    private MineMerchantProfile mMerchantProfile;
    private UserProfileBean bean;
    /**
     * Read from SPUtils in initData and overwritten by each profile result. Only level 3 shows the
     * buyer/seller switch.
     */
    private int mUserLevel;
    /**
     * The X-TOKEN value put into banner H5 URLs. It is refreshed on LoginSuccessEvent.
     */
    private String mToken;
    private MerchantProfileBean mMerchantBean;
    private OrderMerchantBean mOrderMerchantBean;
    private OrderBuyerBean mOrderBuyerBean;

    private Banner bannerBuyer, bannerSeller;
    /**
     * Copies of the view-model banner lists, cleared and refilled on each banner result. The
     * banner adapter is built over the list it is given.
     */
    private List<BannerBean.Data> buyerBanners = new ArrayList<>();
    private List<BannerBean.Data> sellerBanners = new ArrayList<>();
    //用户身份:默认0会员,1商家
    private int mUserStatus = 0;
    /**
     * Set in onAttach, which throws unless the host implements the interface.
     */
    private CallBackSwitchUser mCallBackSwitch;
    private RelativeLayout rlNftLayout;

    //拿到viewModel
    @Override
    public MineViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        MainViewModelFactory factory = MainViewModelFactory.getInstance(ReflectionUtils.getApplication());
        // ViewModelProviders is scoped to this fragment, so the MineViewModel is kept across this
        // fragment's configuration changes and is not the activity's instance.
        return ViewModelProviders.of(this, factory).get(MineViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        //注册EventBus
        EventBus.getDefault().register(this);

        // Cached values are read before the views are built and the requests are sent, because the
        // request choice below and the banner URLs depend on mUserStatus and mToken.
        mToken = SPUtils.getInstance().getString("X-TOKEN");
        mUserLevel = SPUtils.getInstance().getInt("userLevel", 0);
        mUserStatus = SPUtils.getInstance().getInt("user_type", 0);
        // Both layouts are always built. Only visibility decides which one the user sees.
        initBuyerView();
        initMerchantView();

        //调用获取用户身份
        viewModel.getUserStatus();
        //调用接口获取用户信息
        viewModel.getUserProfile();
        // A merchant (1) also loads merchant info and merchant order info. The banner request
        // argument differs by type: 3 for merchants, 2 otherwise. Buyer order info is loaded in
        // both cases.
        if (mUserStatus == 1) {
            viewModel.getMerchantInfo();
            viewModel.getOrderMerchantInfo();
            viewModel.getBannerBuyer(3);
        } else {
            viewModel.getBannerBuyer(2);
        }
        viewModel.getOrderBuyerInfo();
        //切换买家卖家
        binding.llSwitch.setOnClickListener(v -> {
            // The switch decides from its own label, which names the target type. A merchant sees
            // the buyer label, and a click stores 0 and reports 0 to the host. A buyer gets 1 the
            // same way.
            if (binding.tvSwitchUser.getText().toString().equals("切换买家")) {
                SPUtils.getInstance().put("user_type", 0);
                mCallBackSwitch.callBackSwitch(0);
            } else if (binding.tvSwitchUser.getText().toString().equals("切换卖家")) {
                SPUtils.getInstance().put("user_type", 1);
                mCallBackSwitch.callBackSwitch(1);
            }
        });

        if (mUserStatus == 1) {
            binding.tvSwitchUser.setText("切换买家");
            binding.layoutSeller.setVisibility(View.VISIBLE);
            binding.layoutBuyer.setVisibility(View.GONE);
        } else {
            binding.tvSwitchUser.setText("切换卖家");
            binding.layoutBuyer.setVisibility(View.VISIBLE);
            binding.layoutSeller.setVisibility(View.GONE);
        }
    }

    private void initBuyerView() {
        bannerBuyer = binding.layoutBuyer.findViewById(R.id.banner_buyer);
        // Banner width is the screen width minus 48dp, and the height keeps the 327:65 ratio.
        // Multiplying before dividing keeps integer division from cutting the value short early.
        // On a 1080px screen at density 3, width is 1080-144=936 and height is 936*195/981=186.
        int bannerWidth = UIUtil.getScreenWidthPixels(getActivity()) - UIUtil.dip2px(getActivity(), 48);
        ViewGroup.LayoutParams layoutParams = bannerBuyer.getLayoutParams();
        layoutParams.width = bannerWidth;
        layoutParams.height = bannerWidth * UIUtil.dip2px(getActivity(), 65) / UIUtil.dip2px(getActivity(), 327);
        bannerBuyer.setLayoutParams(layoutParams);
        bannerBuyer.addBannerLifecycleObserver(getViewLifecycleOwner());

        RelativeLayout buyerView = (RelativeLayout) binding.layoutBuyer;
        mBuyerProfile = new MineBuyerProfile(getActivity(), buyerView);
        mBuyerProfile.jumpToActivity();

        // Tapping online service only requests the IM service contact. The chat opens later, in
        // the imServiceFinish observer.
        View serviceView = binding.layoutBuyer.findViewById(R.id.rl_online_service);
        serviceView.setOnClickListener(v -> showPoint());

        // Kept so onResume can update its visibility and click target. It exists only in the buyer
        // layout.
        rlNftLayout = binding.layoutBuyer.findViewById(R.id.rl_nft);
    }

    private void initMerchantView() {
        bannerSeller = binding.layoutSeller.findViewById(R.id.banner_seller);
        bannerSeller.addBannerLifecycleObserver(getViewLifecycleOwner());
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.layoutSeller;
        mMerchantProfile = new MineMerchantProfile(getActivity(), constraintLayout);
        mMerchantProfile.jumpToActivity();

        LinearLayout linearLayout = binding.layoutSeller.findViewById(R.id.ll_merchant_service);
        linearLayout.setOnClickListener(v -> {
            showPoint();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observers are bound to the fragment view's lifecycle, not to the host activity.
        viewModel.change.finish.observe(getViewLifecycleOwner(), aVoid -> {
            // The profile result decides whether the switch shows and updates the buyer view. The
            // merchant view is fed separately by merchantFinish.
            bean = viewModel.profile.get();
            mUserLevel = bean.userLevel;
            if (mUserLevel == 3) {
                binding.llSwitch.setVisibility(View.VISIBLE);
            } else {
                binding.llSwitch.setVisibility(View.GONE);
            }
            if (mBuyerProfile != null) {
                mBuyerProfile.setBuyerInfo(bean);
            }
        });
        viewModel.change.merchantFinish.observe(getViewLifecycleOwner(), aVoid -> {
            mMerchantBean = viewModel.merchantBean.get();
            if (mMerchantProfile != null) {
                mMerchantProfile.setSellerInfo(mMerchantBean);
            }
        });
        viewModel.change.orderBuyerFinish.observe(getViewLifecycleOwner(), aVoid -> {
            mOrderBuyerBean = viewModel.orderBuyerBean.get();
            if (mBuyerProfile != null) {
                mBuyerProfile.setOrderBuyerInfo(mOrderBuyerBean);
            }
        });
        viewModel.change.orderMerchantFinish.observe(getViewLifecycleOwner(), aVoid -> {
            mOrderMerchantBean = viewModel.orderMerchantBean.get();
            if (mMerchantProfile != null) {
                mMerchantProfile.setOrderMerchantInfo(mOrderMerchantBean);
            }
        });

        // The result is copied into the fragment's own list before the adapter is built. The buyer
        // and seller lists are each filled only by their own event.
        viewModel.change.buyerBannerFinish.observe(getViewLifecycleOwner(), aVoid -> {
            buyerBanners.clear();
            buyerBanners.addAll(viewModel.buyerBanners.get());
            setBuyerBanner(buyerBanners);
        });
        viewModel.change.sellerBannerFinish.observe(getViewLifecycleOwner(), aVoid -> {
            sellerBanners.clear();
            sellerBanners.addAll(viewModel.sellerBanners.get());
            setSellerBanner(sellerBanners);
        });
        viewModel.change.imServiceFinish.observe(getViewLifecycleOwner(), aVoid -> {
            // A result with null data is ignored, so no chat opens.
            if (viewModel.imServiceBean.get().data != null) {
                String identifier = viewModel.imServiceBean.get().data.identifier;
                goChat(identifier);
            }
        });
    }

    /**
     * A null or empty list stops auto-play and hides the banner. Otherwise a new adapter is set,
     * looping every 3000 ms, and playback starts again.
     */
    private void setBuyerBanner(List<BannerBean.Data> banners) {
        if (banners != null && banners.size() > 0) {
            bannerBuyer.setVisibility(View.VISIBLE);
            bannerBuyer.setAdapter(new BannerImageAdapter<BannerBean.Data>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean.Data data, int position, int size) {
                    // The buyer banner casts the whole item view to ImageView and stretches images
                    // with FIT_XY. The seller banner loads into holder.imageView and leaves the
                    // scale type unchanged.
                    ImageView imageView = (ImageView) holder.itemView;
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(holder.itemView).load(banners.get(position).icon).into(imageView);
                    holder.itemView.setOnClickListener(v -> {
                        // Items without an h5Url do nothing when tapped.
                        if (TextUtils.isEmpty(banners.get(position).h5Url)) {
                            return;
                        }
                        Bundle mBundle = new Bundle();
                        // The URL uses the token cached at initData or at the last login, and the
                        // user type cached in initData.
                        mBundle.putString("h5_url", StringUtils.getH5Url(banners.get(position).h5Url, mToken, mUserStatus));
                        startActivity(JsBridgeActivity.class, mBundle);
                    });
                }
            }).setIndicator(new BwRectIndicator(getActivity()))
                    .setLoopTime(3000L);
            bannerBuyer.start();
        } else {
            bannerBuyer.stop();
            bannerBuyer.setVisibility(View.GONE);
        }
    }

    private void setSellerBanner(List<BannerBean.Data> banners) {
        if (banners != null && banners.size() > 0) {
            bannerSeller.setVisibility(View.VISIBLE);
            bannerSeller.setAdapter(new BannerImageAdapter<BannerBean.Data>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean.Data data, int position, int size) {
                    Glide.with(holder.itemView).load(banners.get(position).icon).into(holder.imageView);
                    holder.imageView.setOnClickListener(v -> {
                        if (TextUtils.isEmpty(banners.get(position).h5Url)) {
                            return;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putString("h5_url", StringUtils.getH5Url(banners.get(position).h5Url, mToken, mUserStatus));
                        startActivity(JsBridgeActivity.class, mBundle);
                    });
                }
            }).setIndicator(new BwRectIndicator(getActivity()))
                    .setLoopTime(3000L);
            bannerSeller.start();
        } else {
            bannerSeller.stop();
            bannerSeller.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before the view exists, so mCallBackSwitch is set before initData installs
        // the switch listener.
        if (context instanceof CallBackSwitchUser) {
            mCallBackSwitch = (CallBackSwitchUser) context;
        } else {
            throw new IllegalArgumentException("Activity must implement CallBackSwitchUser");
        }
    }

    public interface CallBackSwitchUser {
        void callBackSwitch(int status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies results that are already loaded, so returning to this screen shows them
        // without new requests. Merchant order info is not re-applied here.
        if (bean != null && mBuyerProfile != null) {
            mBuyerProfile.setBuyerInfo(bean);
        }
        if (mOrderBuyerBean != null && mBuyerProfile != null) {
            mBuyerProfile.setOrderBuyerInfo(mOrderBuyerBean);
        }
        if (mMerchantBean != null && mMerchantProfile != null) {
            mMerchantProfile.setSellerInfo(mMerchantBean);
        }
        // Uses the view-model lists directly instead of the fragment copies. A non-null but empty
        // list hides the banner.
        if (viewModel.buyerBanners.get() != null) {
            setBuyerBanner(viewModel.buyerBanners.get());
        }
        if (viewModel.sellerBanners.get() != null) {
            setSellerBanner(viewModel.sellerBanners.get());
        }

        if (rlNftLayout != null) {
            // The NFT entry's visibility is read from SPUtils again on every resume and defaults
            // to hidden. The click listener is set again each time with the same extras.
            boolean isShowNft = SPUtils.getInstance().getBoolean("key_show_nft", false);
            if (isShowNft) {
                rlNftLayout.setVisibility(View.VISIBLE);
            } else {
                rlNftLayout.setVisibility(View.GONE);
            }

            rlNftLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), NftActivity.class);
                intent.putExtra("key_from", "value_revise_mine");
                intent.putExtra("key_entry", 2);
                startActivity(intent);
            });
        }
    }

    //登录成功后刷新信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent eventBus) {
        // Refreshes the token used in banner URLs, then fetches only one profile: merchant info
        // for merchants, the user profile otherwise.
        mToken = SPUtils.getInstance().getString("X-TOKEN");
        if (mUserStatus == 1) {
            viewModel.getMerchantInfo();
        } else {
            //调用接口获取用户信息
            viewModel.getUserProfile();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    private void showPoint() {
        viewModel.getIMServiceContact();
    }

    private void goChat(String chatId) {
        ChatInfo chatInfo = new ChatInfo();
        //1为单聊
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(chatId);

        // Opens a one-to-one chat with the service contact. Starting from the application context
        // needs FLAG_ACTIVITY_NEW_TASK.
        final Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.getInstance().startActivity(intent);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine_revise;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
