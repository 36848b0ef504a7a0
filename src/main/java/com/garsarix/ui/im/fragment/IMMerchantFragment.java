/*
 * Lists custom messages from one fixed one-to-one conversation, paging backwards through IM SDK
 * history 20 messages at a time. onResume does the first load once per view: it marks the
 * conversation read and requests the newest page with a null cursor. Pull-to-refresh empties the
 * list and repeats that request, and load-more resumes from mLastMsg. Each returned page's custom
 * elements are parsed into IMMessageBean rows with a formatted time and appended to the list
 * shared with the adapter. The empty-state view or the list is then shown.
 */
package com.garsarix.ui.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentImMerchantBinding;
import com.garsarix.model.IMMessageBean;
import com.garsarix.ui.im.adapter.IMMerchantAdapter;
import com.garsarix.utils.LogUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IMMerchantFragment extends BaseFragment<FragmentImMerchantBinding, BaseViewModel> {

    private IMMerchantAdapter mAdapter;
    /**
     * The same list object is handed to IMMerchantAdapter, so every change here must be followed
     * by a notify call.
     */
    private List<IMMessageBean> mList = new ArrayList<>();
    /**
     * Cursor taken from the last message of the latest non-empty page. The SDK returns only
     * messages before it, not the message itself.
     */
    private V2TIMMessage mLastMsg;
    /**
     * Set after the first onResume load and cleared in onDestroyView, giving one automatic load
     * per view.
     */
    private boolean mIsLoad = false;
    /**
     * Peer userID used by both the history request and the read mark.
     */
    private static final String MERCHANT = "1888888881";

    public static IMMerchantFragment newInstance() {
        Bundle args = new Bundle();
        IMMerchantFragment fragment = new IMMerchantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        // initRecycler creates mAdapter, which the refresh listeners and the fetch callback later
        // use.
        initRecycler();
        initRefresh();
    }

    private void initRecycler() {
        binding.recyclerMerchant.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new IMMerchantAdapter(getActivity(), mList);
        binding.recyclerMerchant.setAdapter(mAdapter);
    }

    //刷新
    private void initRefresh() {
        // The list is cleared and the adapter notified before the asynchronous request, so stale
        // rows vanish immediately. A null cursor fetches the newest page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mList.clear();
            mAdapter.notifyDataSetChanged();
            getC2CHistoryMessageList(null);
        });
        // Uses mLastMsg. It stays null until a page arrives, in which case this request equals the
        // first load.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            getC2CHistoryMessageList(mLastMsg);
        });
    }

    /**
     * 拉取单聊历史消息
     */

    private void getC2CHistoryMessageList(V2TIMMessage lastMsg) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
                MERCHANT,   // 单聊对方的 userID
                20, // 拉取消息的个数
                lastMsg,     // 获取这个消息之前的消息，不包含该消息，第一次拉取时须传 null
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    //获取单聊消息成功
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // A null or empty result keeps the current cursor.
                        if (v2TIMMessages != null && v2TIMMessages.size() > 0) {
                            for (int i = 0; i < v2TIMMessages.size(); i++) {
                                // Messages without a custom element produce no row. They can still
                                // become the cursor, because that check sits outside this branch.
                                if (v2TIMMessages.get(i).getCustomElem() != null) {
                                    IMMessageBean merchant;
                                    String str = "";
                                    Gson gson = new Gson();
                                    // Prefers a non-empty description. Otherwise the data bytes
                                    // are decoded as UTF-8, and with neither present the string
                                    // remains "".
                                    if (!TextUtils.isEmpty(v2TIMMessages.get(i).getCustomElem().getDescription())) {
                                        str = v2TIMMessages.get(i).getCustomElem().getDescription();
                                    } else if (v2TIMMessages.get(i).getCustomElem().getData() != null) {
                                        try {
                                            str = new String(v2TIMMessages.get(i).getCustomElem().getData(), "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Gson fills IMMessageBean fields whose names match the JSON
                                    // keys.
                                    merchant = gson.fromJson(str, IMMessageBean.class);
                                    // Converts the seconds timestamp to milliseconds for Date. For
                                    // example, 1,700,000,000 becomes 1,700,000,000,000.
                                    String time = DateTimeUtil.getTimeFormatText(new Date(v2TIMMessages.get(i).getTimestamp() * 1000));
                                    merchant.imTime = time;
                                    mList.add(merchant);
                                }
                                // Only the final element of the page is kept as the next cursor.
                                if (i == v2TIMMessages.size() - 1) {
                                    mLastMsg = v2TIMMessages.get(i);
                                }
                            }
                            // Checks the accumulated list, so a page containing no custom messages
                            // still keeps earlier rows visible.
                            if (mList == null || mList.size() == 0) {
                                binding.refreshLayout.setVisibility(View.GONE);
                                binding.mrlEmpty.setEmptyButton(false, "");
                                binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无交易物流信息");
                            } else {
                                binding.refreshLayout.setVisibility(View.VISIBLE);
                                binding.mrlEmpty.hideAll(0, "");
                            }
                            // One rebind covers all rows appended from this page.
                            mAdapter.notifyDataSetChanged();
                        } else if (mList.isEmpty()) {
                            binding.refreshLayout.setVisibility(View.GONE);
                            binding.mrlEmpty.setEmptyButton(false, "");
                            binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无交易物流信息");
                        }
                    }

                    //获取单聊消息失败
                    @Override
                    public void onError(int code, String desc) {
                        // Stops both spinners and keeps list and cursor, so the next pull repeats
                        // the same request.
                        LogUtils.d("Official history list error code: " + code + ", desc: " + desc);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 将单聊消息标记成已读
     */

    private void markMessageAsRead() {
        // Called once per view from onResume, and its outcome is only logged.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(
                MERCHANT,   // 单聊对方的 userID
                new V2TIMCallback() {
                    // 设置单聊消息为已读成功
                    @Override
                    public void onSuccess() {
                        LogUtils.d("已读");
                    }

                    //设置单聊消息为已读失败
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.d("失败");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the flag every resume would reload. The clear matters because fetched rows are
        // appended.
        if (!mIsLoad) {
            mList.clear();
            markMessageAsRead();
            getC2CHistoryMessageList(null);
            mIsLoad = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next onResume after a view rebuild reload from the newest page.
        mIsLoad = false;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_im_merchant;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
