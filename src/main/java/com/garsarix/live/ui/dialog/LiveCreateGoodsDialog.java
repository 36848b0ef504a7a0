/*
 * Hosts the two product-creation pages, flash sale at index 0 and auction at index 1, in a
 * ViewPager tied to a TabLayout. The type argument picks the starting page. When goods info is
 * passed, the type also decides which page's fragment receives it for editing. When a
 * CloseDialogCreateEvent arrives on EventBus, the dialog dismisses itself and notifies the
 * listener set through setOnCloseDialogListener. It registers with EventBus in convertView and
 * unregisters in onDestroyView.
 */
package com.garsarix.live.ui.dialog;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.eventbus.CloseDialogCreateEvent;
import com.garsarix.live.ui.fragment.LiveCreateAuctionFragment;
import com.garsarix.live.ui.fragment.LiveCreateOPFragment;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.utils.LogUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间 商品管理
 */
public class LiveCreateGoodsDialog extends BaseAwesomeDialog {

    private ImageView ivClose;
    private TabLayout tabCreate;
    private ViewPager vpCreateGoods;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private LiveCreateOPFragment mOPFragment;
    private LiveCreateAuctionFragment mAucFragment;
    /**
     * Null when the single-argument newInstance was used, since the arguments then have no
     * goodsInfo key.
     */
    private LiveGoodsListBean.DataDTO.Data mEditGoodsInfo;
    private TabPagerAdapter mAdapter;
    /**
     * Page index to open, 0 for flash sale and 1 for auction; it also decides which fragment gets
     * mEditGoodsInfo.
     */
    private int mType = 0;
    private OnCloseDialogListener mListener;

    public interface OnCloseDialogListener {
        void onCloseDialog();
    }

    public static LiveCreateGoodsDialog newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        LiveCreateGoodsDialog fragment = new LiveCreateGoodsDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used to edit an existing product; the type must match the product's kind for the right page
     * to be prefilled.
     */
    public static LiveCreateGoodsDialog newInstance(int type, LiveGoodsListBean.DataDTO.Data goodsInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("goodsInfo", goodsInfo);
        LiveCreateGoodsDialog fragment = new LiveCreateGoodsDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public BaseAwesomeDialog setOnCloseDialogListener(OnCloseDialogListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivClose = holder.getView(R.id.iv_close);
        tabCreate = holder.getView(R.id.tab_create);
        vpCreateGoods = holder.getView(R.id.vp_create_goods);

        mType = getArguments().getInt("type");
        mEditGoodsInfo = (LiveGoodsListBean.DataDTO.Data) getArguments().getSerializable("goodsInfo");

        ivClose.setOnClickListener(view -> dismiss());
        EventBus.getDefault().register(this);
        initTab();
    }

    private void initTab() {
        mTitles = new ArrayList<>();
        mTitles.add("秒杀");
        mTitles.add("拍卖");
        mOPFragment = LiveCreateOPFragment.newInstance();
        mAucFragment = LiveCreateAuctionFragment.newInstance();

        // Only one fragment receives the edit data, and a type other than 0 or 1 leaves both pages
        // blank.
        if (mType == 0 && mEditGoodsInfo != null) {
            // 秒杀
            mOPFragment.setEditGoodsInfo(mEditGoodsInfo);
        } else if(mType == 1 && mEditGoodsInfo != null) {
            // 拍卖
            mAucFragment.setEditGoodsInfo(mEditGoodsInfo);
        }

        mFragments = new ArrayList<>();
        mFragments.add(mOPFragment);
        mFragments.add(mAucFragment);

        // A limit of 2 keeps both pages' views when switching tabs, so neither form is rebuilt.
        vpCreateGoods.setOffscreenPageLimit(2);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED while
        // the other stays STARTED.
        mAdapter = new TabPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                mTitles, mFragments);
        vpCreateGoods.setAdapter(mAdapter);
        tabCreate.setupWithViewPager(vpCreateGoods);
        // Titles and fragments are added in the same order, so index mType opens the tab whose
        // title matches that page.
        vpCreateGoods.setCurrentItem(mType);
    }

    private void callbackFragment() {
        mOPFragment.setOnCreateOPProductListener(() -> LogUtils.d("直播间商品管理 isAdded: " + isAdded()
                + ", isCancelable: " + isCancelable() + ", isVisible: " + isVisible() + ", isHidden: " + isHidden()));
        mAucFragment.setOnCreateAucProductListener(()-> {
            if (mListener != null) {
                LogUtils.d("直播间商品管理--------创建拍卖");
                mListener.onCloseDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseDialogCreateEvent event) {
        // Dismisses first and then notifies the listener, so the caller's reaction runs with the
        // dialog already closing.
        dismiss();
        if (mListener != null) {
            LogUtils.d("直播间商品管理--------创建秒杀");
            mListener.onCloseDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in convertView, so close events stop reaching a dialog whose
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_live_create_goods;
    }

}
