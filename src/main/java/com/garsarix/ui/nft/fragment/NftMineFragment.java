/*
 * Shows the user's NFT collection page: a two-column grid of holdings under a header with avatar,
 * nickname, verification state, collection count and shortcuts to order, transfer, resale, wallet
 * and box screens. Pull-to-refresh, refreshFragment and some EventBus events ask the view model
 * for user info, verification status and holdings pages. Observers then fill the header and add
 * each page to mHoldingsList, a list the adapter also holds. mCurrentPager is post-incremented on
 * every holdings request, so its value when a page arrives tells the first page from later ones.
 */
package com.garsarix.ui.nft.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.FragmentNftMineBinding;
import com.garsarix.eventbus.LoginSuccessEvent;
import com.garsarix.eventbus.NftCreateOrderEvent;
import com.garsarix.eventbus.UserAuthEvent;
import com.garsarix.model.NftHoldingsBean;
import com.garsarix.ui.adapter.NiceGridDividerDecoration;
import com.garsarix.ui.nft.activity.NftCirculationActivity;
import com.garsarix.ui.nft.activity.NftMineBoxActivity;
import com.garsarix.ui.nft.activity.NftOrderActivity;
import com.garsarix.ui.nft.activity.NftResaleListActivity;
import com.garsarix.ui.nft.activity.NftResaleOrderActivity;
import com.garsarix.ui.nft.adapter.NftMineAdapter;
import com.garsarix.ui.nft.viewmodel.NftMineViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NftMineFragment extends BaseFragment<FragmentNftMineBinding, NftMineViewModel> {

    /**
     * Page number for the next holdings request; every request site passes mCurrentPager++, so
     * after the first page is requested it holds 2.
     */
    private int mCurrentPager = 1;
    private NftMineAdapter mAdapter;
    private View mHeader;
    private TextView tvTotal, tvNickname, tvResale, tvNotAuth;
    private RelativeLayout rlTitle;
    private CircleImageView civAvatar;
    private LinearLayout llOrderList, llTransferList, llAuthUser, llExchange, llAuthed;
    private RoundRelativeLayout rlMyWallet, rlSaleList, rlBlindBox;
    /**
     * tempY sums scroll deltas to decide when the toolbar nickname shows; mAuthStatus keeps the
     * last verification status received.
     */
    private int tempY = 0, mAuthStatus = 0;
    private ImageView ivMore;

    /**
     * The adapter is given this same list instance, so it must be cleared and filled in place
     * rather than replaced.
     */
    private List<NftHoldingsBean.Data.DataDTO> mHoldingsList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // Paired with the unregister in onDestroyView, so the fragment gets events only while its
        // view exists.
        EventBus.getDefault().register(this);
        // The back button only forwards to the host's listener and does nothing when none is set.
        binding.ivBack.setOnClickListener(v -> {
            if (mFragmentClickListener != null) {
                mFragmentClickListener.onFragmentClick();
            }
        });
        initRecycler();
        // A refresh resets paging to page 1 and reloads user info and status along with the
        // holdings.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPager = 1;
            viewModel.getUserInfo();
            viewModel.getUserStatus();
            viewModel.getNftHoldings(mCurrentPager++);
        });
        // Load-more requests the current page number and advances the counter, for example asking
        // for page 2 and leaving the counter at 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getNftHoldings(mCurrentPager++);

        });
    }

    @Override
    public NftMineViewModel initViewModel() {
        // The factory comes from the Application, and the provider is scoped to this fragment, so
        // the view model lives as long as the fragment.
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NftMineViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // These observers write into header views, so initHeader must have run before any result
        // arrives.
        viewModel.ui.nftUserInfoFinish.observe(getViewLifecycleOwner(), o -> {
            binding.tvNickname.setText(viewModel.userInfo.get().nickName);
            tvNickname.setText(viewModel.userInfo.get().nickName);
            Glide.with(getActivity()).load(viewModel.userInfo.get().headImg).into(civAvatar);
        });
        // Status 0 is unverified and opens the web verification page on tap, 1 is under review,
        // and 2 is verified and shows the verified layout. Any other value leaves the views as
        // they were.
        viewModel.ui.nftUserStatusFinish.observe(getViewLifecycleOwner(), o -> {
            mAuthStatus = viewModel.status.get().data.authStatus;
            if (mAuthStatus == 0) {
                //未认证
                tvNotAuth.setVisibility(View.VISIBLE);
                llAuthed.setVisibility(View.GONE);
                tvNotAuth.setText("未认证");
                // Opens the web bridge screen with the verification page URL and the NFT source
                // marker, the same intent as the verify shortcut in the header.
                tvNotAuth.setOnClickListener(view -> {
                    Intent intent = new Intent(getActivity(), JsBridgeActivity.class);
                    intent.putExtra("key_from", "value_nft_from");
                    intent.putExtra("h5_url", WebConfig.nftCertify());
                    startActivity(intent);
                });
            } else if (mAuthStatus == 1) {
                //认证中
                tvNotAuth.setVisibility(View.VISIBLE);
                llAuthed.setVisibility(View.GONE);
                tvNotAuth.setText("认证中");
            } else if (mAuthStatus == 2) {
                //已认证
                tvNotAuth.setVisibility(View.GONE);
                llAuthed.setVisibility(View.VISIBLE);
            }

        });
        // A value of 2 means page 1 was the last request. Example: refresh asks for page 1, the
        // counter becomes 2, and this branch clears the old list and ends the refresh. A load-more
        // for page 2 leaves 3, so the page is appended and load-more ends.
        viewModel.ui.nftHoldingFinish.observe(getViewLifecycleOwner(), o -> {
            if (mCurrentPager == 2) {
                //初次加载或者刷新
                mHoldingsList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                //正常执行加载更多
                binding.refreshLayout.finishLoadMore();
            }
            // Load-more stays on only while the server reports another page, so the last page
            // stops further requests.
            if (viewModel.holdings.get().hasNext) {
                //有下一页
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                //没有下一页
                binding.refreshLayout.setEnableLoadMore(false);
            }
            // Items are added after the possible clear, so the first page replaces the old
            // contents and later pages append.
            mHoldingsList.addAll(viewModel.holdings.get().data);
            mAdapter.notifyDataSetChanged();
            // With no holdings the empty placeholder shows and pull-to-refresh is disabled; any
            // items bring refresh back and hide the placeholder.
            if (mHoldingsList == null || mHoldingsList.size() == 0) {
                //隐藏刷新
                binding.refreshLayout.setEnableRefresh(false);
                binding.llEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.refreshLayout.setEnableRefresh(true);
                binding.llEmpty.setVisibility(View.GONE);
            }
        });
        // The count title is shown only when the response code is 0; otherwise the title keeps its
        // previous visibility and text.
        viewModel.ui.nftHoldingsCountFinish.observe(getViewLifecycleOwner(), o -> {
            if (viewModel.holdingsCount.get().code == 0) {
                rlTitle.setVisibility(View.VISIBLE);
                tvTotal.setText("我的藏品 " + viewModel.holdingsCount.get().data);
            }
        });
    }

    private void initRecycler() {
        // Two columns, matching the span count of 2 given to the divider decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerMine.setLayoutManager(layoutManager);
        //划分基线
        binding.recyclerMine.addItemDecoration(new NiceGridDividerDecoration(getActivity(), 20, 2, true));
        mAdapter = new NftMineAdapter(getActivity(), mHoldingsList);
        // Inflated with rlLayout only for layout params and not attached, because the adapter adds
        // it as a header row.
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_nft_mine, binding.rlLayout, false);
        mAdapter.addHeaderView(mHeader);
        binding.recyclerMine.setAdapter(mAdapter);
        initHeader();
        // Shows the nickname in the top bar once the list has scrolled more than 300 px down, and
        // hides it at or below that, including negative totals.
        binding.recyclerMine.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so tempY follows the net scroll offset since
                // the listener was added.
                tempY += dy;
                if (tempY < 0) {
                    binding.tvNickname.setVisibility(View.GONE);
                } else if (tempY > 300) {
                    binding.tvNickname.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNickname.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Looks up the header's views by id and wires each shortcut to its screen; it must run after
     * mHeader is inflated.
     */
    private void initHeader() {
        tvTotal = mHeader.findViewById(R.id.tv_total);
        civAvatar = mHeader.findViewById(R.id.civ_user_avatar);
        tvNickname = mHeader.findViewById(R.id.tv_nickname);
        ivMore = mHeader.findViewById(R.id.iv_more);
        tvResale = mHeader.findViewById(R.id.tv_resale);
        tvNotAuth = mHeader.findViewById(R.id.tv_nft_not_cer);
        llAuthed = mHeader.findViewById(R.id.ll_certified);
        rlTitle = mHeader.findViewById(R.id.rl_title);
        llOrderList = mHeader.findViewById(R.id.ll_nft_order_list);
        llTransferList = mHeader.findViewById(R.id.ll_nft_transfer_list);
        llAuthUser = mHeader.findViewById(R.id.ll_auth_user);
        llExchange = mHeader.findViewById(R.id.ll_exchange);
        rlMyWallet = mHeader.findViewById(R.id.rl_my_wallet);
        rlSaleList = mHeader.findViewById(R.id.rl_sale_list);
        rlBlindBox = mHeader.findViewById(R.id.rl_my_box);
        tvResale.setOnClickListener(view -> startActivity(NftResaleListActivity.class));
        ivMore.setOnClickListener(view -> startActivity(NftResaleListActivity.class));
        llOrderList.setOnClickListener(view -> startActivity(NftOrderActivity.class));
        llTransferList.setOnClickListener(view -> startActivity(NftCirculationActivity.class));
        // The verify, exchange and wallet shortcuts open the same web bridge activity, differing
        // only in the h5_url page passed.
        llAuthUser.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), JsBridgeActivity.class);
            intent.putExtra("key_from", "value_nft_from");
            intent.putExtra("h5_url", WebConfig.nftCertify());
            startActivity(intent);
        });
        llExchange.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), JsBridgeActivity.class);
            intent.putExtra("key_from", "value_nft_from");
            intent.putExtra("h5_url", WebConfig.nftExchange());
            startActivity(intent);
        });
        rlMyWallet.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), JsBridgeActivity.class);
            intent.putExtra("key_from", "value_nft_from");
            intent.putExtra("h5_url", WebConfig.nftAccountBalance());
            startActivity(intent);
        });
        rlSaleList.setOnClickListener(view -> startActivity(NftResaleOrderActivity.class));
        rlBlindBox.setOnClickListener(view -> startActivity(NftMineBoxActivity.class));
    }

    /**
     * Reloads user info, status and page 1 of the holdings, leaving the counter at 2 so the
     * holdings observer treats the result as a fresh first page.
     */
    public void refreshFragment() {
        mCurrentPager = 1;
        viewModel.getUserInfo();
        viewModel.getUserStatus();
        viewModel.getNftHoldings(mCurrentPager++);
    }

    private OnFragmentClickListener mFragmentClickListener;

    public void setOnFragmentClickListener(OnFragmentClickListener listener) {
        mFragmentClickListener = listener;
    }

    public interface OnFragmentClickListener {
        void onFragmentClick();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_nft_mine;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * A login does a full reload, since every header value and holding belongs to the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        refreshFragment();
    }

    /**
     * Verification changes only touch the status, so only the status is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserAuthEvent event) {
        viewModel.getUserStatus();
    }

    /**
     * After an order is created only the holdings are reloaded from page 1; user info and status
     * stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NftCreateOrderEvent event) {
        mCurrentPager = 1;
        viewModel.getNftHoldings(mCurrentPager++);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in initData, which runs again if the view is
        // rebuilt.
        EventBus.getDefault().unregister(this);
        // Resetting the flag makes the next visible moment after the view is rebuilt load data
        // again.
        isLoad = false;
    }

    //保证fragment第一次显示的时候才请求数据
    private boolean isLoad = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads data only the first time the fragment becomes visible to the user, then sets the
        // flag so later visibility changes do nothing.
        if (isVisibleToUser && !isLoad) {
            refreshFragment();
            isLoad = true;
        }
    }
}
