/*
 * Shows the same master-merchant list as a zooming `ViewPager` instead of a recycler. `initData`
 * makes the pager a fixed portrait card size before the page-1 request goes out. The
 * `masterFinish` observer replaces `mList` and builds a fresh adapter, and `setViewPager` selects
 * the start page from an optional merchant-number extra. Touches on the surrounding layout are
 * forwarded to the narrower pager so swipes beside it still turn pages. Header views follow the
 * selected page, gated by the `isScroll` flag that `onPageScrollStateChanged` keeps.
 */
package com.garsarix.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityMasterViewPagerBinding;
import com.garsarix.model.MasterSortBean;
import com.garsarix.ui.main.adapter.MasterPagerAdapter;
import com.garsarix.ui.main.adapter.ZoomOutPageTransformer;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.main.viewmodel.MasterGalleryViewModel;
import com.garsarix.ui.store.activity.MasterStoreActivity;
import com.garsarix.utils.StatusBarUtils;
import com.garsarix.utils.UIUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MasterViewPagerActivity extends BaseActivity<ActivityMasterViewPagerBinding, MasterGalleryViewModel> {

    /**
     * Post-incremented on use, so the first request is for page 1.
     */
    private int mCurrentPager = 1;
    private MasterPagerAdapter mAdapter;
    private List<MasterSortBean.Data.DataDTO> mList = new ArrayList<>();
    private String mMerchantNo;
    private int mIndex = 0;
    /**
     * True only while the pager is in the dragging state. `onPageSelected` skips its header
     * refresh while it is set.
     */
    private boolean isScroll = false;


    @Override
    public MasterGalleryViewModel initViewModel() {
        MainViewModelFactory factory = MainViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(MasterGalleryViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.setFullScreen(this);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) binding.rlTopBar.getLayoutParams();
        p.topMargin = StatusBarUtils.getStatusBarHeight(this);
        binding.rlTopBar.setLayoutParams(p);
        mMerchantNo = getIntent().getStringExtra("key_master_store");
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        // The pager is resized right after the request; the adapter is only set later, in the
        // observer.
        viewModel.getQueryYanList(mCurrentPager++);
        // The width leaves 48dp on each side, and the height keeps a 279:472 ratio. For example, a
        // 1080px screen at density 3 gives 1080-288=792 wide and 792*1416/837=1339 high after
        // integer division.
        int width = UIUtil.getScreenWidthPixels(this) - UIUtil.dip2px(this, 96f);
        ViewGroup.LayoutParams lp = binding.viewPager.getLayoutParams();
        lp.width = width;
        lp.height = (width * UIUtil.dip2px(this, 472f)) / UIUtil.dip2px(this, 279f);
        binding.viewPager.setLayoutParams(lp);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.masterFinish.observe(this, o -> {
            mList.clear();
            mList.addAll(viewModel.masterSort.get().data);
            binding.tvTotal.setText("/" + viewModel.masterSort.get().total);
            setViewPager(mList);
        });
    }

    private void setViewPager(List<MasterSortBean.Data.DataDTO> list) {
        mAdapter = new MasterPagerAdapter(this, list);
        binding.viewPager.setAdapter(mAdapter);
        // Keeps every page attached. An empty list passes 0, which `ViewPager` raises to its
        // default of 1.
        binding.viewPager.setOffscreenPageLimit(list.size());
        binding.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        if (TextUtils.isEmpty(mMerchantNo)) {
            mIndex = 0;
        } else {
            // There is no `break`, so the last matching merchant wins, unlike the gallery screen,
            // which takes the first.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).merchantNo.equals(mMerchantNo)) {
                    mIndex = i;
                }
            }
        }
        binding.viewPager.setCurrentItem(mIndex);
        if (mList != null && mIndex < mList.size()) {
            Glide.with(MasterViewPagerActivity.this).load(mList.get(mIndex).posterPic).into(binding.ivBg);
            binding.tvShopName.setText(mList.get(mIndex).shopName);
            binding.tvIndex.setText(String.valueOf(mIndex + 1));
            binding.tvWorksNum.setText(mList.get(mIndex).productNum + "");
            binding.tvFans.setText(mList.get(mIndex).fansNum + "");
            binding.llWorks.setOnClickListener(view -> {
                Intent intent = new Intent(MasterViewPagerActivity.this, MasterStoreActivity.class);
                intent.putExtra("key_merchant_id", mList.get(mIndex).merchantNo);
                startActivity(intent);
            });
        }
        // Returns the pager's own result, so the layout only consumes touches the pager handled.
        binding.rlLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return binding.viewPager.dispatchTouchEvent(event);
            }
        });

        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // `onPageSelected` can still fire after a drag is released, because the state has
                // already moved to settling by then.
                if (!isScroll) {
                    Glide.with(MasterViewPagerActivity.this).load(mList.get(i).posterPic).into(binding.ivBg);
                    binding.tvShopName.setText(mList.get(i).shopName);
                    binding.tvIndex.setText(String.valueOf(i + 1));
                    binding.tvWorksNum.setText(mList.get(i).productNum + "");
                    binding.tvFans.setText(mList.get(i).fansNum + "");
                    // Captures page index `i`, so the tap opens the store of the page that was
                    // selected at that moment.
                    binding.llWorks.setOnClickListener(view -> {
                        Intent intent = new Intent(MasterViewPagerActivity.this, MasterStoreActivity.class);
                        intent.putExtra("key_merchant_id", mList.get(i).merchantNo);
                        startActivity(intent);
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settling and idle both clear the flag; only dragging sets it.
                if (state == ViewPager.SCROLL_STATE_SETTLING || state == ViewPager.SCROLL_STATE_IDLE) {
                    isScroll = false;
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isScroll = true;
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_master_view_pager;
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
