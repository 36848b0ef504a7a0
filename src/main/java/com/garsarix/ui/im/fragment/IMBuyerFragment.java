/*
 * Shows the custom messages of one fixed one-to-one conversation, reading IM SDK history backwards
 * 20 messages per request. The first load runs once per view from onResume: it marks the
 * conversation read and fetches the newest page. Pull-to-refresh clears the list and starts again
 * from the newest page, while load-more continues from the stored cursor message. Each successful
 * page is parsed into IMMessageBean rows and appended to the list shared with the adapter. The
 * screen then switches between that list and an empty-state view.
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
import com.garsarix.databinding.FragmentImBuyerBinding;
import com.garsarix.model.IMMessageBean;
import com.garsarix.ui.im.adapter.IMBuyerAdapter;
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

public class IMBuyerFragment extends BaseFragment<FragmentImBuyerBinding, BaseViewModel> {

    /**
     * The adapter holds this same list instance, so rows are changed in place and shown via
     * notifyDataSetChanged instead of replacing the list.
     */
    private List<IMMessageBean> mList = new ArrayList<>();
    private IMBuyerAdapter mAdapter;
    /**
     * Paging cursor: the last message of the most recent non-empty page, passed back so the SDK
     * returns messages before it.
     */
    private V2TIMMessage mLastMsg;
    /**
     * Limits the onResume load to once per view and is cleared again in onDestroyView.
     */
    private boolean mIsLoad = false;
    /**
     * Peer userID shared by the history fetch and the read mark.
     */
    private static final String BUYER = "1777777771";

    public static IMBuyerFragment newInstance() {
        Bundle args = new Bundle();
        IMBuyerFragment fragment = new IMBuyerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        // initRecycler must create mAdapter, because the refresh listeners and the history
        // callback both call it.
        initRecycler();
        initRefresh();
    }

    private void initRecycler() {
        binding.recyclerBuyer.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new IMBuyerAdapter(getActivity(), mList);
        binding.recyclerBuyer.setAdapter(mAdapter);
    }

    //刷新
    private void initRefresh() {
        // The list is cleared and redrawn before the asynchronous fetch, so old rows disappear at
        // once. A null cursor asks for the newest page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mList.clear();
            mAdapter.notifyDataSetChanged();
            getC2CHistoryMessageList(null);
        });
        // Continues from mLastMsg. Until one page has arrived it is still null, which makes this
        // the same request as a first load.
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
                BUYER,   // 单聊对方的 userID
                20, // 拉取消息的个数
                lastMsg,     // 获取这个消息之前的消息，不包含该消息，第一次拉取时须传 null
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    //获取单聊消息成功
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // A null or empty page leaves mLastMsg as it was.
                        if (v2TIMMessages != null && v2TIMMessages.size() > 0) {
                            for (int i = 0; i < v2TIMMessages.size(); i++) {
                                // Non-custom messages add no row, but the cursor check below is
                                // outside this test, so they can still become the cursor.
                                if (v2TIMMessages.get(i).getCustomElem() != null) {
                                    IMMessageBean buyerMessage;
                                    String str = "";
                                    Gson gson = new Gson();

                                    //优先取getDescription，为空时再取getData
                                    if (!TextUtils.isEmpty(v2TIMMessages.get(i).getCustomElem().getDescription())) {
                                        str = v2TIMMessages.get(i).getCustomElem().getDescription();
                                    } else if (v2TIMMessages.get(i).getCustomElem().getData() != null) {
                                        try {
                                            str = new String(v2TIMMessages.get(i).getCustomElem().getData(), "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Gson maps the JSON object's keys onto IMMessageBean fields
                                    // by name.
                                    buyerMessage = gson.fromJson(str, IMMessageBean.class);
                                    // The SDK timestamp is in seconds and Date needs milliseconds.
                                    // For example, 1,600,000,000 s × 1000 gives 1,600,000,000,000
                                    // ms before formatting.
                                    String time = DateTimeUtil.getTimeFormatText(new Date(v2TIMMessages.get(i).getTimestamp() * 1000));
                                    buyerMessage.imTime = time;

                                    mList.add(buyerMessage);
                                }
                                // The last element of each page becomes the cursor for the next
                                // load-more.
                                if (i == v2TIMMessages.size() - 1) {
                                    mLastMsg = v2TIMMessages.get(i);
                                }
                            }
                            // Decided from the whole list, not this page. A page holding only
                            // non-custom messages still shows the list if earlier pages added
                            // rows.
                            if (mList == null || mList.size() == 0) {
                                binding.refreshLayout.setVisibility(View.GONE);
                                binding.mrlEmpty.setEmptyButton(false, "");
                                binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无交易物流信息");
                            } else {
                                binding.refreshLayout.setVisibility(View.VISIBLE);
                                binding.mrlEmpty.hideAll(0, "");
                            }
                            // A single full rebind after the loop covers every row appended from
                            // this page.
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
                        // On failure only the refresh and load-more spinners stop. The list and
                        // cursor are kept, so a retry repeats the same request.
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
        // Runs once per view from onResume, alongside the first history fetch, and both of its
        // results are only logged.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(
                BUYER,   // 单聊对方的 userID
                new V2TIMCallback() {
                    // 设置单聊消息为已读成功
                    @Override
                    public void onSuccess() {
                        LogUtils.d("");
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
        // onResume fires on every return to the fragment, and the flag stops each return from
        // reloading. The clear is needed because each fetch appends to mList.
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
        // When the view is rebuilt later, the next onResume clears, marks read and fetches from
        // the newest page again.
        mIsLoad = false;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_im_buyer;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
