/*
 * Horizontal card gallery of master merchants. `initRecycler` binds the adapter to the shared
 * `mList` before the first page is requested, because the `masterFinish` observer refills that
 * same list in place and notifies the adapter. `setGallery` then picks the starting card from an
 * optional merchant-number extra and fills the header views: background poster, name, index,
 * total, works and fans. It attaches a `CardScaleHelper` whose scroll callback refreshes those
 * views for the newly centred card. Only the first page is ever requested.
 */
package com.garsarix.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityMasterGalleryBinding;
import com.garsarix.model.MasterSortBean;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.main.viewmodel.MasterGalleryViewModel;
import com.garsarix.ui.store.activity.MasterStoreActivity;
import com.garsarix.ui.widget.gallery.CardScaleHelper;
import com.garsarix.ui.widget.gallery.MasterAdapter;
import com.garsarix.utils.StatusBarUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MasterGalleryActivity extends BaseActivity<ActivityMasterGalleryBinding, MasterGalleryViewModel> {

    /**
     * The same list instance the adapter holds. It is cleared and refilled rather than replaced,
     * so `notifyDataSetChanged` sees the new contents.
     */
    private List<MasterSortBean.Data.DataDTO> mList = new ArrayList<>();
    /**
     * Post-incremented when used, so the request asks for page 1 and the field becomes 2.
     */
    private int mCurrentPager = 1;
    private MasterAdapter mAdapter;
    private int mIndex = 0;
    private String mMerchantNo;

    private CardScaleHelper mCardScaleHelper;

    @Override
    public MasterGalleryViewModel initViewModel() {
        MainViewModelFactory factory = MainViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(MasterGalleryViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.setFullScreen(this);
        // The screen is full-screen, so the top bar is pushed down by the status-bar height to
        // stay clear of it.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) binding.rlTopBar.getLayoutParams();
        p.topMargin = StatusBarUtils.getStatusBarHeight(this);
        binding.rlTopBar.setLayoutParams(p);
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        // Optional. When present, the gallery opens on this merchant's card.
        mMerchantNo = getIntent().getStringExtra("key_master_store");
        initRecycler();
        viewModel.getQueryYanList(mCurrentPager++);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.masterFinish.observe(this, o -> {
            mList.clear();
            mList.addAll(viewModel.masterSort.get().data);
            mAdapter.notifyDataSetChanged();
            binding.tvTotal.setText("/" + viewModel.masterSort.get().total);
            setGallery();
        });
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerGallery.setLayoutManager(layoutManager);
        mAdapter = new MasterAdapter(this, mList);
        binding.recyclerGallery.setAdapter(mAdapter);
    }

    /**
     * Returns early on an empty list. The loop stops at the first card whose `merchantNo` matches.
     * If nothing matches, `mIndex` keeps its previous value, which is 0 on first load.
     */
    private void setGallery() {
        if (mList == null || mList.size() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(mMerchantNo)) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).merchantNo.equals(mMerchantNo)) {
                    mIndex = i;
                    break;
                }
            }
        } else {
            mIndex = 0;
        }
        // A new helper is created for each load, and its start position is set before it is
        // attached to the list.
        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(mIndex);
        // Guards against a stale `mIndex` left from an earlier, longer list.
        if (mList != null && mIndex < mList.size()) {
            Glide.with(MasterGalleryActivity.this).load(mList.get(mIndex).posterPic).into(binding.ivBg);
            binding.tvShopName.setText(mList.get(mIndex).shopName);
            binding.tvIndex.setText(String.valueOf(mIndex + 1));
            binding.tvWorksNum.setText(mList.get(mIndex).productNum + "");
            binding.tvFans.setText(mList.get(mIndex).fansNum + "");
            // The click reads `mIndex` when the tap happens, not when the listener is set.
            binding.llWorks.setOnClickListener(view -> {
                Intent intent = new Intent(MasterGalleryActivity.this, MasterStoreActivity.class);
                intent.putExtra("key_merchant_id", mList.get(mIndex).merchantNo);
                startActivity(intent);
            });
        }


        mCardScaleHelper.attachToRecyclerView(binding.recyclerGallery);
        // Replaces the header contents and the click target with those of the card at
        // `currentPos`. Each new listener captures that position.
        mCardScaleHelper.setOnScrollCurrentItemListener(currentPos -> {
            Glide.with(MasterGalleryActivity.this).load(mList.get(currentPos).posterPic).into(binding.ivBg);
            binding.tvShopName.setText(mList.get(currentPos).shopName);
            binding.tvIndex.setText(String.valueOf(currentPos + 1));
            binding.tvWorksNum.setText(mList.get(currentPos).productNum + "");
            binding.tvFans.setText(mList.get(currentPos).fansNum + "");
            binding.llWorks.setOnClickListener(view -> {
                Intent intent = new Intent(MasterGalleryActivity.this, MasterStoreActivity.class);
                intent.putExtra("key_merchant_id", mList.get(currentPos).merchantNo);
                startActivity(intent);
            });

        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_master_gallery;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }


}
