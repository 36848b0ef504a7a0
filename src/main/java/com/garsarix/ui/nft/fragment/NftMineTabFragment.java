/*
 * Builds the user's NFT "mine" screen: a header with name, avatar and verification state, a row of
 * shortcuts to order, resale, wallet and other pages, and a two-page pager of collected items and
 * blind boxes whose tab titles carry counts. refreshFragment fires four view-model requests, and
 * the observers registered in initViewObservable write each result into the views as it arrives.
 * Reloads are triggered by the first visible load in setUserVisibleHint, by pull-to-refresh in
 * either child page, and by EventBus events. EventBus registration happens in initData and is
 * undone in onDestroyView, so the two must stay paired.
 */
package com.garsarix.ui.nft.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.FragmentNftMineTabBinding;
import com.garsarix.eventbus.LoginSuccessEvent;
import com.garsarix.eventbus.NftBlindBoxFinishEvent;
import com.garsarix.eventbus.NftCommonFinishEvent;
import com.garsarix.eventbus.NftCreateOrderEvent;
import com.garsarix.eventbus.UserAuthEvent;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.nft.activity.NftCirculationActivity;
import com.garsarix.ui.nft.activity.NftMyResaleActivity;
import com.garsarix.ui.nft.activity.NftOpenBoxRecordActivity;
import com.garsarix.ui.nft.activity.NftOrderActivity;
import com.garsarix.ui.nft.activity.NftResaleOrderActivity;
import com.garsarix.ui.nft.viewmodel.NftMineViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.app.LoginInterceptor;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NftMineTabFragment extends BaseFragment<FragmentNftMineTabBinding, NftMineViewModel> {
    /**
     * Callback the host supplies for the back arrow; when none is set, tapping the arrow does
     * nothing.
     */
    public interface OnFragmentClickListener {
        void onFragmentClick();
    }

    private OnFragmentClickListener mFragmentClickListener;
    private TabPagerAdapter mAdapter;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private NftMyCollectFragment myCollectFragment;
    private NftMyBlindBoxFragment myBlindBoxFragment;

    /**
     * Guards the first load in setUserVisibleHint so it runs once per view; onDestroyView clears
     * it so a recreated view loads again.
     */
    private boolean isLoad = false;
    /**
     * Last authStatus from the status response, where 0 is unverified, 1 pending and 2 verified,
     * as the labels below use them.
     */
    private int mAuthStatus = 0;

    private String mFrom;
    /**
     * Read from the arguments only in setUserVisibleHint, so it stays 0 until that method has run.
     */
    private int mTab = 0;

    /**
     * Last successful counts, written into the titles of tab 0 and tab 1.
     */
    private int nftTotal;
    private int boxTotal;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_nft_mine_tab;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftMineViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this,factory).get(NftMineViewModel.class);
    }

    /**
     * Puts the tab index and source into the arguments so they survive fragment recreation; "from"
     * is read in initData and "tab" in setUserVisibleHint.
     */
    public static NftMineTabFragment newInstance(String value, int tab) {
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        args.putString("from", value);
        NftMineTabFragment fragment = new NftMineTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        // Paired with the unregister in onDestroyView so each view lifetime registers once;
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        binding.ivBack.setOnClickListener(v -> {
            if (mFragmentClickListener != null) {
                mFragmentClickListener.onFragmentClick();
            }
        });

        // Must be read before initTabFragment, which uses it to pick the starting page.
        mFrom = getArguments().getString("from");
        initTabFragment();
        setJumpToActivity();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs when the user-info request finishes: it fills the name and avatar from userInfo,
        // then attaches the collapse listener, which reads the same userInfo.
        viewModel.ui.nftUserInfoFinish.observe(getViewLifecycleOwner(),v -> {
            binding.tvNickname.setText(viewModel.userInfo.get().nickName);
            Glide.with(getActivity()).load(viewModel.userInfo.get().headImg).into(binding.civUserAvatar);

            //监听滑动比例
            binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                // verticalOffset is 0 with the header fully expanded and grows more negative as it
                // collapses; at -150 the title shows over the dark toolbar, at -40 it is hidden
                // and the toolbar is transparent.
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    //滑动到一定距离时显示标题
                    if (verticalOffset <= -100) {
                        binding.tvTitle.setVisibility(View.VISIBLE);
                        binding.tvTitle.setText(viewModel.userInfo.get().nickName);
                        binding.toolBar.setBackgroundColor(getActivity().getResources().getColor(R.color.black_ntf_theme));
                    } else {
                        binding.tvTitle.setVisibility(View.GONE);
                        binding.tvTitle.setText("");
                        binding.toolBar.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
                    }

                }
            });
        });

        // Switches the header between the verification prompt and the verified row; a status
        // outside 0 to 2 leaves both views as they were.
        viewModel.ui.nftUserStatusFinish.observe(getViewLifecycleOwner(),v -> {
            mAuthStatus = viewModel.status.get().data.authStatus;

            if (mAuthStatus == 0) {
                //未认证
                binding.tvNftNotCer.setVisibility(View.VISIBLE);
                binding.llCertified.setVisibility(View.GONE);
                //账户认证(0:未认证 1：待认证 2：已认证)
                binding.tvNftNotCer.setText("未认证");

                // Only the unverified state gets this handler, which opens the certification web
                // page in JsBridgeActivity.
                binding.tvNftNotCer.setOnClickListener(v1 -> {
                    Intent intent = new Intent(getActivity(), JsBridgeActivity.class);
                    intent.putExtra("key_from","value_nft_from");
                    intent.putExtra("h5_url",WebConfig.nftCertify());
                    startActivity(intent);
                });

            } else if (mAuthStatus == 1) {
                binding.tvNftNotCer.setVisibility(View.VISIBLE);
                binding.llCertified.setVisibility(View.GONE);
                //账户认证(0:未认证 1：待认证 2：已认证)
                binding.tvNftNotCer.setText("认证中");

            } else if (mAuthStatus == 2) {
                binding.tvNftNotCer.setVisibility(View.GONE);
                binding.llCertified.setVisibility(View.VISIBLE);

            }

        });

        // A count is applied only when the response code is 0; tab 0 is the collection page, so a
        // count of 5, for example, sets its title to "藏品 5".
        viewModel.ui.nftHoldingsCountFinish.observe(getViewLifecycleOwner(),v -> {
            if (viewModel.holdingsCount.get().code == 0) {
                nftTotal = viewModel.holdingsCount.get().data;
                binding.tabLayout.getTabAt(0).setText("藏品 " + nftTotal);
            }

        });

        //NFT盲盒数量
        viewModel.ui.nftBlindBoxCountFinish.observe(getViewLifecycleOwner(),v -> {
            // The same rule applies to tab 1, the blind-box page.
            if (viewModel.blindBoxCount.get().code == 0) {
                boxTotal = viewModel.blindBoxCount.get().data;
                binding.tabLayout.getTabAt(1).setText("盲盒 " + boxTotal);
            }

        });

        // When the view model reports that the user is not logged in, the host activity is passed
        // to LoginInterceptor.login.
        viewModel.ui.nftNotLogin.observe(getViewLifecycleOwner(),v -> {
            LoginInterceptor.login(getActivity());
        });

    }

    /**
     * Wires each shortcut. Native screens open by class, while web-based ones open
     * JsBridgeActivity with the same key_from extra and an h5_url taken from WebConfig.
     */
    private void setJumpToActivity() {
        //转品出售
        binding.llResale.setOnClickListener(v -> {
            startActivity(NftMyResaleActivity.class);
        });

        //NFT订单
        binding.rlMyNftOrder.setOnClickListener(v -> {
            startActivity(NftOrderActivity.class);
        });

        //转品转赠
        binding.llNftTransferList.setOnClickListener(v -> {
            startActivity(NftCirculationActivity.class);
        });

        //未认证
        binding.llAuthUser.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), JsBridgeActivity.class);
            intent.putExtra("key_from","value_nft_from");
            intent.putExtra("h5_url",WebConfig.nftCertify());
            startActivity(intent);

        });

        //兑换管理
        binding.llExchange.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), JsBridgeActivity.class);
            intent.putExtra("key_from","value_nft_from");
            intent.putExtra("h5_url",WebConfig.nftExchange());
            startActivity(intent);
        });

        //转品售卖管理
        binding.rlSaleList.setOnClickListener(v -> {
            startActivity(NftResaleOrderActivity.class);
        });

        //我的钱包
        binding.rlMyWallet.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), JsBridgeActivity.class);
            intent.putExtra("key_from","value_nft_from");
            intent.putExtra("h5_url",WebConfig.nftAccountBalance());
            startActivity(intent);
        });

        //开盒记录
        binding.llNftOpenBoxRecord.setOnClickListener(v -> {
            startActivity(NftOpenBoxRecordActivity.class);
        });
    }

    /**
     * Titles and fragments share index order: 0 is the collection page and 1 the blind-box page.
     * The count observers address tabs by these indexes, and setupWithViewPager builds the tabs
     * from the adapter titles, so the tabs exist before any count arrives.
     */
    private void initTabFragment() {
        mTitles = new ArrayList<>();
        mTitles.add("藏品");
        mTitles.add("盲盒");

        mFragments = new ArrayList<>();
        myCollectFragment = NftMyCollectFragment.newInstance();
        myBlindBoxFragment = NftMyBlindBoxFragment.newInstance();

        mFragments.add(myCollectFragment);
        mFragments.add(myBlindBoxFragment);
        // Keeps both pages alive. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page
        // is resumed, and because each child reloads in onResume, switching tabs reloads the newly
        // shown list.
        binding.viewPager.setOffscreenPageLimit(2);
        mAdapter = new TabPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitles, mFragments);
        binding.viewPager.setAdapter(mAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        //供ui端刷新页面
        myCollectFragment.setOnRefreshListener(() -> {
            refreshFragment();
        });
        myBlindBoxFragment.setOnRefreshListener(() -> {
            refreshFragment();
        });

        // Runs only if mTab is already 2 here. The pager then opens on the collection page when
        // coming from value_revise_mine, and on the blind-box page otherwise.
        if (mTab == 2) {
            refreshFragment();
            if (!TextUtils.isEmpty(mFrom) && "value_revise_mine".equals(mFrom)) {
                binding.viewPager.setCurrentItem(0);
            } else {
                binding.viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * Fires the requests without waiting on them; the views change only when each matching
     * observer fires.
     */
    public void refreshFragment() {
        viewModel.getUserInfo();
        viewModel.getUserStatus();
        viewModel.getHoldingsCount(0);
        viewModel.getHoldingsCount(1);
    }

    public void setOnFragmentClickListener(OnFragmentClickListener listener) {
        this.mFragmentClickListener = listener;
    }

    /**
     * Subscribers run on the main thread, so they can touch views; after login, the header and the
     * collection list both reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        refreshFragment();
        myCollectFragment.refreshFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserAuthEvent event) {
        viewModel.getUserStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NftCreateOrderEvent event) {
        viewModel.getHoldingsCount(0);
        viewModel.getHoldingsCount(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NftBlindBoxFinishEvent event) {
        viewModel.getHoldingsCount(0);
        viewModel.getHoldingsCount(1);
        myBlindBoxFragment.refreshFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NftCommonFinishEvent event) {
        viewModel.getHoldingsCount(0);
        viewModel.getHoldingsCount(1);
        myCollectFragment.refreshFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        isLoad = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mTab = getArguments().getInt("tab",0);
        if (isVisibleToUser && !isLoad && mTab == 0) {
            refreshFragment();
            isLoad = true;
        }
    }

}
