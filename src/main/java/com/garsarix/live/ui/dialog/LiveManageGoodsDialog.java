/*
 * Hosts three product-management tabs in the live room (flash sale, auction and delisted) in a
 * ViewPager tied to a TabLayout, and each tab title carries a count read from SPUtils. convertView
 * binds the views, registers with EventBus and builds the tabs. publishCallback then subscribes to
 * each fragment's publish or close callback, and any of them dismisses the dialog. A posted
 * CloseDialogManageEvent also dismisses it until onDestroyView unregisters the subscriber.
 * getProductNum queries live/product/prodNum for a room and record id.
 */
package com.garsarix.live.ui.dialog;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.garsarix.R;
import com.garsarix.base.BaseApplication;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.eventbus.CloseDialogManageEvent;
import com.garsarix.live.ui.fragment.LiveManageAuctionFragment;
import com.garsarix.live.ui.fragment.LiveManageDownFragment;
import com.garsarix.live.ui.fragment.LiveManageOPFragment;
import com.garsarix.model.LiveProductNumBean;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间--商品管理--弹窗
 */
public class LiveManageGoodsDialog extends BaseAwesomeDialog {

    private ImageView ivClose;
    private TabLayout tabManager;
    private TabPagerAdapter mAdapter;
    private ViewPager vpLiveGoods;

    private LiveManageOPFragment mOPFragment;
    private LiveManageAuctionFragment mAucFragment;
    private LiveManageDownFragment mDownFragment;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private int mSecKillNum = 0;
    private int mAucNum = 0;
    private int mOutNum = 0;

    public static LiveManageGoodsDialog newInstance() {
        Bundle args = new Bundle();
        LiveManageGoodsDialog dialog = new LiveManageGoodsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivClose = holder.getView(R.id.iv_close);
        tabManager = holder.getView(R.id.tab_manager);
        vpLiveGoods = holder.getView(R.id.vp_live_goods);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        // Registered here and unregistered in onDestroyView; the two must stay paired, since
        // EventBus throws when the same subscriber is registered twice.
        EventBus.getDefault().register(this);

        // The counts come from preferences under these keys and default to 0; they are read once
        // here, so the titles stay fixed while the dialog is open.
        mSecKillNum = SPUtils.getInstance().getInt("key_sec_kill", 0);
        mAucNum = SPUtils.getInstance().getInt("key_auc_aum", 0);
        mOutNum = SPUtils.getInstance().getInt("key_down_num", 0);
        initTab();
    }

    private void initTab() {
        mTitles = new ArrayList<>();
        mTitles.add("秒杀中" + "(" + mSecKillNum + ")");
        mTitles.add("拍卖中" + "(" + mAucNum + ")");
        mTitles.add("下架中" + "(" + mOutNum + ")");

        mOPFragment = LiveManageOPFragment.newInstance();
        mAucFragment = LiveManageAuctionFragment.newInstance();
        mDownFragment = LiveManageDownFragment.newInstance();

        mFragments = new ArrayList<>();
        mFragments.add(mOPFragment);
        mFragments.add(mAucFragment);
        mFragments.add(mDownFragment);

        // A limit of 3 with three pages keeps every fragment alive across tab switches, while
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible one.
        vpLiveGoods.setOffscreenPageLimit(3);
        mAdapter = new TabPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitles, mFragments);
        vpLiveGoods.setAdapter(mAdapter);
        // Tab labels come from the adapter, which receives mTitles and mFragments in the same
        // order, so the two lists must stay aligned.
        tabManager.setupWithViewPager(vpLiveGoods);

        // Must run after the fragments are created above, because it sets listeners on those
        // instances.
        publishCallback();
    }

    /**
     * 发布回调监听
     */
    private void publishCallback() {
        //秒杀发布成功回调
        mOPFragment.setOnOPCloseListener(() -> {
            LogUtils.d("直播间商品管理----------秒杀发布");
            dismiss();
        });
        //拍卖发布成功回调
        mAucFragment.setOnAuctionCloseListener(() -> {
            LogUtils.d("直播间商品管理----------拍卖发布");
            dismiss();
        });
        //下架重新发布成功回调
        mDownFragment.setOnAfreshPublishSuccessListener(() -> {
            LogUtils.d("直播间商品管理----------下架1111111");
            dismiss();
        });
        //下架关闭回调
        mDownFragment.setOnDownCloseListener(() -> {
            LogUtils.d("直播间商品管理----------下架2222222");
            dismiss();
        });
    }

    /**
     * 获取商品数量
     */
    private void getProductNum(String liveUuid, String recordId) {
        // Both ids are sent as strings under roomId and recordId.
        HashMap<String, String> body = new HashMap<>();
        body.put("roomId", liveUuid);
        body.put("recordId", recordId);

        RequestManager.getInstance(BaseApplication.getInstance())
                .requestAsyn("live/product/prodNum", 0, body,
                        new RequestManager.ReqCallBack<Object>() {
                            @Override
                            public void onReqSuccess(Object result) {
                                if (result != null) {
                                    LiveProductNumBean bean = JSON.parseObject(result.toString(), LiveProductNumBean.class);
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                // Failures show a fixed network-error toast rather than errorMsg.
                                ToastUtils.showShort("网络请求出错");
                            }
                        });
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseDialogManageEvent event) {
        dismiss();
    }


    @Override
    public void onDestroyView() {
        // After this unregister call, no further CloseDialogManageEvent reaches a dialog whose
        // views are gone.
        super.onDestroyView();
        //注销订阅者
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_live_manage_goods;
    }
}
