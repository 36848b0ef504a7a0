/*
 * Shows a merchant's shop page, taking the merchant id and an optional origin tag from the
 * launching intent. initData builds a two-tab pager (works and introduction), wires the header
 * controls, then asks the view model for the shop detail. Results come back as view-model ui
 * events observed in initViewObservable: the detail event fills the header, counts and
 * introduction tab and sets the follow state. The follow and cancel-follow events flip
 * mFollowStatus and redraw both follow buttons, and the QR-code event opens a two-step share
 * dialog. initTabFragment runs before the detail request, so introduceFragment already exists when
 * the detail arrives.
 */
package com.garsarix.ui.store.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityMasterStoreBinding;
import com.garsarix.model.QrCodeBean;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.mine.dialog.ShareFirstDialog;
import com.garsarix.ui.mine.dialog.SharePosterStoreDialog;
import com.garsarix.ui.store.fragment.MasterIntroduceFragment;
import com.garsarix.ui.store.fragment.MasterWorksFragment;
import com.garsarix.ui.store.viewmodel.MasterStoreViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StatusBarUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.UIUtil;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 大师店铺
 */
public class MasterStoreActivity extends BaseActivity<ActivityMasterStoreBinding, MasterStoreViewModel> {

    private TabPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private MasterWorksFragment worksFragment;
    private MasterIntroduceFragment introduceFragment;
    private BaseAwesomeDialog mFirstDialog;
    private BaseAwesomeDialog mPosterDialog;

    private String mMerchantId;
    private String mUserId;//登录用户id
    private String mFrom;
    /**
     * Set from the shop detail and changed only after a follow or cancel request returns code 0;
     * setFollow styles only 0 and 1.
     */
    private int mFollowStatus = 0;//0未关注
    private String mShopName, mShopSubName;
    /**
     * Only the value 1 hides both follow rows; any other value shows them.
     */
    private int mIsOwnShop;// 是否当前店铺(是否是本人，0不是，1是)

    @Override
    protected boolean setImmersive() {
        return false;
    }

    @Override
    public MasterStoreViewModel initViewModel() {
        return ViewModelProviders.of(this, StoreViewModelFactory.getInstance(getApplication())).get(MasterStoreViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every field is read through storeDetailBean.get(), so the bean must be filled before
        // storeFinish is posted.
        viewModel.ui.storeFinish.observe(this, o -> {
            Glide.with(this).load(viewModel.storeDetailBean.get().backgroundImg).into(binding.sivBg);
            Glide.with(this).load(viewModel.storeDetailBean.get().shopLogo).into(binding.civShopLogo);
            mShopName = viewModel.storeDetailBean.get().shopName;
            binding.tvName.setText(mShopName);
            binding.tvTopName.setText(mShopName);

            mShopSubName = viewModel.storeDetailBean.get().shopSubName;
            // A null or empty subtitle hides the view instead of leaving a blank line under the
            // shop name.
            if (TextUtils.isEmpty(mShopSubName)) {
                binding.tvSubName.setVisibility(View.GONE);
            } else {
                binding.tvSubName.setVisibility(View.VISIBLE);
                binding.tvSubName.setText(mShopSubName);
            }

            setFanNum(viewModel.storeDetailBean.get().fansNum);
            setWorksNum(viewModel.storeDetailBean.get().productNum);
            mIsOwnShop = viewModel.storeDetailBean.get().isOwnShop;
            if (mIsOwnShop == 1) {
                binding.llTopFollow.setVisibility(View.GONE);
                binding.llFollow.setVisibility(View.GONE);
            } else {
                binding.llTopFollow.setVisibility(View.VISIBLE);
                binding.llFollow.setVisibility(View.VISIBLE);
            }

            // The introduction tab only receives text through this call; the guard skips it if the
            // fragment was never created.
            if (introduceFragment != null) {
                introduceFragment.setIntroduceInfo(viewModel.storeDetailBean.get().achievement, viewModel.storeDetailBean.get().shopIntro);
            }

            // setFollow also rebuilds the click listeners, so the buttons act on this freshly
            // loaded status.
            mFollowStatus = viewModel.storeDetailBean.get().followStatus;
            setFollow(mFollowStatus);
        });
        viewModel.ui.followFinish.observe(this, o -> {
            // Code 0 means success and switches the local state to followed; any other code toasts
            // the server message and leaves the state unchanged.
            if (viewModel.followBean.get().code == 0) {
                ToastUtils.showShort("已关注");
                mFollowStatus = 1;
                setFollow(mFollowStatus);
            } else {
                ToastUtils.showShort(viewModel.followBean.get().message);
            }
        });
        viewModel.ui.cancelFollowFinish.observe(this, o -> {
            if (viewModel.cancelFollowBean.get().code == 0) {
                ToastUtils.showShort("已取消关注");
                mFollowStatus = 0;
                setFollow(mFollowStatus);
            } else {
                ToastUtils.showShort(viewModel.cancelFollowBean.get().message);
            }
        });
        // A null QR-code result is ignored, so no share dialog appears.
        viewModel.ui.qrCodeFinish.observe(this, o -> {
            if (viewModel.qrCodeBean.get() != null) {
                shareDialog(viewModel.qrCodeBean.get());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The full-screen layout draws under the status bar, so the toolbar below is pushed down
        // by the status bar height.
        StatusBarUtils.setFullScreen(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) binding.toolBar.getLayoutParams();
        params.topMargin = StatusBarUtils.getStatusBarHeight(this);
        binding.toolBar.setLayoutParams(params);

        // Either extra may be absent; a null mFrom just means the back button only finishes.
        mMerchantId = getIntent().getStringExtra("key_merchant_id");
        mUserId = SPUtils.getInstance().getString("user_id");
        mFrom = getIntent().getStringExtra("key_from");

        initTabFragment();
        setTopTab();

        // The detail request is sent last, after the tabs and listeners exist, so its result has
        // somewhere to go.
        viewModel.getStoreDetail(mMerchantId);
    }

    private void initTabFragment() {
        mTitles = new ArrayList<>();
        mTitles.add("全部作品");
        mTitles.add("名家介绍");

        mFragments = new ArrayList<>();
        worksFragment = MasterWorksFragment.newInstance(mMerchantId);
        introduceFragment = MasterIntroduceFragment.newInstance();
        mFragments.add(worksFragment);
        mFragments.add(introduceFragment);

        // With two pages, a limit of 2 keeps both fragments alive, and the behavior flag resumes
        // only the visible one.
        binding.viewPager.setOffscreenPageLimit(2);
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitles, mFragments);
        binding.viewPager.setAdapter(mAdapter);

        // Tab labels come from the adapter's title list, whose order must match mFragments.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Clears the text first so a repeated detail event does not append twice; for example, 1200
     * becomes "1200 粉丝", with the number in the darker colour and the label in the lighter one.
     */
    private void setFanNum(int fansNum) {
        binding.tvFans.setText("");
        SpannableString spannableString = StringUtils.spannableSpan(String.valueOf(fansNum), 14, Color.parseColor("#1A1A1A"));
        binding.tvFans.append(spannableString);
        SpannableString spannableString1 = StringUtils.spannableSpan(" 粉丝", 14, Color.parseColor("#5A5A5A"));
        binding.tvFans.append(spannableString1);
    }

    /**
     * Same two-span pattern as setFanNum, with the product count followed by the " 作品" label.
     */
    private void setWorksNum(int worksNum) {
        binding.tvWorks.setText("");
        SpannableString spannableString = StringUtils.spannableSpan(String.valueOf(worksNum), 14, Color.parseColor("#1A1A1A"));
        binding.tvWorks.append(spannableString);
        SpannableString spannableString1 = StringUtils.spannableSpan(" 作品", 14, Color.parseColor("#5A5A5A"));
        binding.tvWorks.append(spannableString1);
    }

    private void setTopTab() {
        //监听appBarLayout折叠
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when fully expanded and grows negative while collapsing; the top
            // bar appears once the header has scrolled up by at least 330dp converted to pixels
            // (990 px at density 3).
            if (verticalOffset <= -UIUtil.dip2px(this, 330.0F)) {
                binding.llTop.setVisibility(View.VISIBLE);
            } else {
                binding.llTop.setVisibility(View.GONE);
            }
        });

        binding.ivBack.setOnClickListener(view -> {
            // Only the "value_entry" origin opens MainActivity before finishing; null, empty or
            // any other origin just finishes.
            if (TextUtils.isEmpty(mFrom)) {
                finish();
            } else if ("value_entry".equals(mFrom)) {
                startActivity(MainActivity.class);
                finish();
            } else {
                finish();
            }
        });

        binding.ivShare.setOnClickListener(view -> {
            // Nothing happens unless LoginInterceptor.isLogin is true; the reply arrives through
            // the qrCodeFinish event.
            if (LoginInterceptor.isLogin(this)) {
                //获取分享海报 小程序码
                viewModel.getQrCodeInfo(this, 15, mMerchantId);
            }
        });
    }

    /**
     * The followStatus parameter styles both the header and collapsed-bar follow buttons, and any
     * value other than 0 or 1 leaves their styling as it was.
     */
    private void setFollow(int followStatus) {
        if (followStatus == 0) {//0未关注
            binding.llTopFollow.setBackground(getDrawable(R.drawable.shape_black_radius1));
            binding.ivTopFollow.setVisibility(View.VISIBLE);
            binding.tvTopFollow.setText("关注");

            binding.llFollow.setBackground(getDrawable(R.drawable.shape_black_radius1));
            binding.ivFollow.setVisibility(View.VISIBLE);
            binding.tvFollow.setText("关注");
        } else if (followStatus == 1) {//1已关注
            binding.llTopFollow.setBackground(getDrawable(R.drawable.shape_gray_radius1));
            binding.ivTopFollow.setVisibility(View.GONE);
            binding.tvTopFollow.setText("已关注");

            binding.llFollow.setBackground(getDrawable(R.drawable.shape_gray_radius1));
            binding.ivFollow.setVisibility(View.GONE);
            binding.tvFollow.setText("已关注");
        }

        // Each lambda captures the followStatus passed to this call, which is why every state
        // change calls setFollow again to replace the listeners. The user id is reread at click
        // time because login may have happened after initData.
        binding.llTopFollow.setOnClickListener(view -> {
            if (LoginInterceptor.isLogin(this)) {
                mUserId = SPUtils.getInstance().getString("user_id");
                if (followStatus == 0) {
                    viewModel.setFollow(mUserId, mMerchantId);
                } else if (followStatus == 1) {
                    viewModel.cancelFollow(mUserId, mMerchantId);
                }
            }
        });
        binding.llFollow.setOnClickListener(view -> {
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

    //分享1
    private void shareDialog(QrCodeBean bean) {
        // The first dialog's share action opens the poster dialog with the shop name and subtitle
        // stored from the last detail event.
        mFirstDialog = ShareFirstDialog.newInstance(bean)
                .setOnClickShareFirstListener(() -> {
                    sharePosterDialog(mShopName, mShopSubName, bean);
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    //分享2
    private void sharePosterDialog(String shopName, String shopSubName, QrCodeBean bean) {
        // The poster dialog gets the same QR-code bean as the first dialog, plus the shop name and
        // subtitle.
        mPosterDialog = SharePosterStoreDialog.newInstance(shopName, shopSubName, bean)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_master_store;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
