/*
 * Shows the publish tab: a live-stream entry, two greyed-out entries that only show a toast, and a
 * three-column grid of activities. Tapping the live entry either reopens the push screen from its
 * floating window or asks the view model to check whether the user may go live. The answer comes
 * back through the checkCanLiveFinish event; it is saved to shared preferences and picks a web
 * page or a toast. The activity list arrives through activeFinish and is copied into a list the
 * adapter reads, which initRecyclerActive creates in initData.
 */
package com.garsarix.ui.main.fragment;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.FragmentPublishBinding;
import com.garsarix.live.base.LiveConstants;
import com.garsarix.live.ui.activity.LivePushActivity;
import com.garsarix.model.MerchantFunctionBean;
import com.garsarix.ui.main.adapter.PublishActiveAdapter;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.main.viewmodel.PublishViewModel;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.view.OnClickFastListener;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布
 */
public class PublishFragment extends BaseFragment<FragmentPublishBinding, PublishViewModel> {

    /**
     * This is the same list instance handed to PublishActiveAdapter; the observer changes it in
     * place and notifies, so reassigning the field would detach it from the adapter.
     */
    private List<MerchantFunctionBean.Data.Activity> mActiveList = new ArrayList<>();
    private PublishActiveAdapter mActiveAdapter;

    @Override
    public PublishViewModel initViewModel() {
        MainViewModelFactory factory = MainViewModelFactory.getInstance(ReflectionUtils.getApplication());
        return ViewModelProviders.of(this, factory).get(PublishViewModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_publish;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both observers are bound to this fragment's view lifecycle.
        viewModel.change.checkCanLiveFinish.observe(getViewLifecycleOwner(), value -> {
            // An empty checkCanLiveBean makes the event do nothing, so no status is saved and no
            // screen opens.
            if (viewModel.checkCanLiveBean.get() != null) {
                checkLiveStatus(viewModel.checkCanLiveBean.get().data);
            }
        });
        viewModel.change.activeFinish.observe(getViewLifecycleOwner(), value -> {
            // Every level of the response is checked, so a reply without data or without an
            // activity list leaves the previous grid unchanged.
            if (viewModel.activeBean.get() != null && viewModel.activeBean.get().data != null && viewModel.activeBean.get().data.activity != null) {
                // Clearing before addAll replaces the contents, so repeated loads never stack
                // duplicate entries.
                mActiveList.clear();
                mActiveList.addAll(viewModel.activeBean.get().data.activity);
                mActiveAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        setNoClick();
        initRecyclerActive();
    }

    private void setNoClick() {
//低饱和度ColorMatrix
        ColorMatrix cm = new ColorMatrix();
        // A saturation of 0.1 keeps a tenth of the colour, so these icons look almost grey; only
        // flash and ping get the filter, not the live icon.
        cm.setSaturation(0.1f);  //设定饱和度
        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
        binding.ivFlash.setColorFilter(grayColorFilter);
        binding.ivPing.setColorFilter(grayColorFilter);
        binding.ivLive.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View view) {
                // When the floating window flag is set, the push activity is reopened with a flag
                // extra instead of asking the server again. Otherwise the check result is handled
                // later by the checkCanLiveFinish observer.
                if (LiveConstants.isShowFloatWindow) {
                    Intent intent = new Intent(getActivity(), LivePushActivity.class);
                    intent.putExtra("key_live_float_window", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    viewModel.checkCanLive();
                }
            }
        });
        binding.ivFlash.setOnClickListener(view -> ToastUtils.showShort("敬请期待"));
        binding.ivPing.setOnClickListener(view -> ToastUtils.showShort("敬请期待"));
    }

    private void checkLiveStatus(int status) {
        // The status is stored before branching, so codes with no matching case are still saved.
        SPUtils.getInstance().put("key_live_status", status);
        // Status 0 and 4000007 to 4000009 each open JsBridgeActivity with the URL WebConfig
        // returns for that code, for example 4000009 gives h5_url = getLiveEntry(4000009). Status
        // 4000010 only shows a toast, and any other value does nothing beyond the save.
        switch (status) {
            case 0:
                Bundle bundleMerchantEdit = new Bundle();
                bundleMerchantEdit.putString("h5_url",  WebConfig.getLiveEntry(status));
                startActivity(JsBridgeActivity.class, bundleMerchantEdit);
                break;
            case 4000007:
                Bundle bundleFreeClose = new Bundle();
                bundleFreeClose.putString("h5_url",  WebConfig.getLiveEntry(status));
                startActivity(JsBridgeActivity.class, bundleFreeClose);
                break;
            case 4000008:
                Bundle bundleFreeClose2 = new Bundle();
                bundleFreeClose2.putString("h5_url",  WebConfig.getLiveEntry(status));
                startActivity(JsBridgeActivity.class, bundleFreeClose2);
                break;
            case 4000009:
                Bundle bundleLiveSettle = new Bundle();
                bundleLiveSettle.putString("h5_url",  WebConfig.getLiveEntry(status));
                startActivity(JsBridgeActivity.class, bundleLiveSettle);
                break;
            case 4000010:
                ToastUtils.showShort("直播间已禁播");
                break;
        }
    }

    private void initRecyclerActive() {
        // Three columns laid out top to bottom; the adapter is built over mActiveList, which the
        // activeFinish observer fills.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.recyclerActive.setLayoutManager(gridLayoutManager);
        mActiveAdapter = new PublishActiveAdapter(getActivity(), mActiveList);
        binding.recyclerActive.setAdapter(mActiveAdapter);
    }
}
