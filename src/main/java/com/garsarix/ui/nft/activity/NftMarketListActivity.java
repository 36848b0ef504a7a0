/*
 * Shows other users' sale listings for one product, page by page, and lets the user buy one of
 * them. initData reads the product id, name and remark from the intent, builds the list and asks
 * the view model for page 1 and the sale count. Pull-to-refresh and load-more send further
 * requests. The observers in initViewObservable react to the view model's finish events: they fill
 * in page data, open a web payment page once an order is created, or show the count. mCurrentPager
 * is post-incremented on every request, so when results arrive it already names the next page, and
 * a value of 2 marks a first-page result.
 */
package com.garsarix.ui.nft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityNftMarketListBinding;
import com.garsarix.model.NftSaleDetailBean;
import com.garsarix.ui.nft.adapter.NftMarketListAdapter;
import com.garsarix.ui.nft.dialog.NftConfirmOrderDialog;
import com.garsarix.ui.nft.viewmodel.NftMarketDetailViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 市场其它人的列表页
 */
public class NftMarketListActivity extends BaseActivity<ActivityNftMarketListBinding, NftMarketDetailViewModel> {

    /**
     * Next page to request; each getTradeSalesList call reads it and then increments it.
     */
    private int mCurrentPager = 1;
    private String mProductId;
    private NftMarketListAdapter mAdapter;
    private String mProductName;
    private String mSaleRemark;
    private BaseAwesomeDialog mConfirmDialog;
    /**
     * Price of the item whose buy button was last tapped, kept so the order-created observer can
     * build the payment URL, since that result carries only the order id.
     */
    private long mItemPrice = 0l;

    /**
     * Rows handed to the adapter in initRecycler; the sales observer clears and appends to this
     * list and then calls notifyDataSetChanged.
     */
    private List<NftSaleDetailBean.Data.DataDTO> mList = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_market_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftMarketDetailViewModel initViewModel() {
        return ViewModelProviders.of(this, NftViewModelFactory.getInstance(getApplication())).get(NftMarketDetailViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.tradeSaleFinish.observe(this, v -> {
            // A value of 2 means page 1 was just requested (initial load or refresh), so the old
            // rows are dropped and the refresh indicator stops; any other value is a load-more
            // result.
            if (mCurrentPager == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            // Load-more stays enabled only while the server reports a further page.
            if (viewModel.tradeSales.get().hasNext) {
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }
            // Appending after the clear above means a refresh replaces the rows, while load-more
            // extends them.
            mList.addAll(viewModel.tradeSales.get().data);
            mAdapter.notifyDataSetChanged();
        });


        viewModel.ui.createTradeOrderFinish.observe(this, v -> {
            // Code 0 means success, and data then holds the new order id.
            if (viewModel.createTradeOrder.get().code == 0) {
                String orderId = viewModel.createTradeOrder.get().data;
                //跳转webView
                Intent intent = new Intent(NftMarketListActivity.this, JsBridgeActivity.class);
                intent.putExtra("key_from", "value_nft_from");
                // The payment page URL combines the order id, the price saved at tap time and the
                // product id.
                intent.putExtra("h5_url", WebConfig.nftOrderPay(orderId, mItemPrice, mProductId));
                startActivity(intent);
            } else {
                ToastUtils.showShort(viewModel.createTradeOrder.get().message);
            }
        });

        viewModel.ui.tradeDetailCountFinish.observe(this, v -> {
            if (viewModel.tradeDetailCount.get().code == 0) {
                int count = viewModel.tradeDetailCount.get().data;
                // The sale count is inserted into the nft_sale_count format string.
                binding.tvCount.setText(String.format(getString(R.string.nft_sale_count), count));
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.black).init();
        binding.icClose.setOnClickListener(v -> {
            finish();
        });
        // These extras are the only source of the product id, so every later request depends on
        // them.
        mProductId = getIntent().getStringExtra("key_nft_product_id");
        mProductName = getIntent().getStringExtra("key_nft_name");
        mSaleRemark = getIntent().getStringExtra("key_nft_remark");
        initRecycler();
        // Requests page 1 and leaves mCurrentPager at 2, which the sales observer reads as a
        // first-page result.
        viewModel.getTradeSalesList(mProductId, mCurrentPager++);
        viewModel.getTradeDetailCount(mProductId);
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // Resetting to 1 before the post-increment makes the refresh fetch page 1, and the
            // result then arrives with the counter at 2.
            mCurrentPager = 1;
            viewModel.getTradeDetailCount(mProductId);
            viewModel.getTradeSalesList(mProductId, mCurrentPager++);
        });
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            // Fetches the page after the last one requested.
            viewModel.getTradeSalesList(mProductId, mCurrentPager++);
        });
    }

    private void initRecycler() {
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NftMarketListAdapter(this, mList);
        binding.recyclerList.setAdapter(mAdapter);

        // The remark row is hidden when the extra is missing or empty.
        if (TextUtils.isEmpty(mSaleRemark)) {
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(mSaleRemark);
        }
        binding.tvNftName.setText(mProductName);

        mAdapter.setOnClickBuyNFTListener((itemUuid, itemPrice) -> {
            // The price is saved before the dialog opens because the later order result does not
            // return it.
            mItemPrice = itemPrice;
            showConfirmDialog(itemUuid, itemPrice);
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the close button, leaves with the bottom slide animation.
        overridePendingTransition(R.anim.anim_in_bottom, R.anim.anim_out_bottom);//底部进出窗口的动画效果
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }


    private void showConfirmDialog(String uuid, long price) {
        // The listener reads mConfirmDialog, which is assigned from show() before any click can
        // happen; it dismisses the dialog and then creates the order for the uuid the dialog
        // returns.
        mConfirmDialog = NftConfirmOrderDialog.newInstance(uuid, price).setOnNFTConfirmOrderListener((itemOrderUuid, itemPrice) -> {
            //点击确认
            mConfirmDialog.dismiss();
            viewModel.createTradeOrder(itemOrderUuid);
        }).setOutCancel(false).show(getSupportFragmentManager());
    }

}
