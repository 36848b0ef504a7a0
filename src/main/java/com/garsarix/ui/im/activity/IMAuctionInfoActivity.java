/*
 * Shows the custom messages of one fixed one-to-one IM conversation as a paged list of
 * IMMessageBean rows parsed from JSON. initData wires the back button and title, builds the
 * RecyclerView over mList, attaches refresh and load-more, fetches the first page with a null
 * start message, and marks the conversation read. Each page callback edits mList, which the
 * adapter shares, and stores the page's last message in mLastMsg so the next load-more continues
 * from it.
 */
package com.garsarix.ui.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityImAuctionInfoBinding;
import com.garsarix.model.IMMessageBean;
import com.garsarix.ui.im.adapter.IMAuctionInfoAdapter;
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

/**
 * 参拍信息
 */
public class IMAuctionInfoActivity extends BaseActivity<ActivityImAuctionInfoBinding, BaseViewModel> {

    /**
     * Handed to the adapter by reference and never reassigned, so clearing or appending here
     * changes what the list shows once notifyDataSetChanged runs.
     */
    private List<IMMessageBean> mList = new ArrayList<>();
    private IMAuctionInfoAdapter mAdapter;
    /**
     * Holds the last message of the latest non-empty page and stays null until one arrives.
     * Load-more passes it as the start of the next page.
     */
    private V2TIMMessage mLastMsg;

    /**
     * Peer user ID of the conversation that is both fetched and marked read here.
     */
    private static final String AUCTION_HISTORY = "1999999991";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_im_auction_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView)findViewById(R.id.tv_title)).setText("参拍信息");
        // The adapter is built before the first fetch is sent because every fetch callback calls
        // mAdapter.
        initRecycler();
        initRefresh();
        getC2CHistoryMessageList(null);
        markMessageAsRead();
    }

    private void initRecycler(){
        binding.recyclerAuction.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IMAuctionInfoAdapter(this, mList);
        binding.recyclerAuction.setAdapter(mAdapter);
    }

    private void initRefresh() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // A null start message makes a successful refresh replace the rows instead of
            // appending to them.
            getC2CHistoryMessageList(null);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // Before any page has arrived this passes null, which reloads the first page and
            // replaces the rows.
            getC2CHistoryMessageList(mLastMsg);
        });
    }

    //标记该会话下的所有消息为已读
    private void markMessageAsRead() {

        // Marks every message in this conversation read. The outcome is only logged and leaves the
        // list alone.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(AUCTION_HISTORY, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d("已读");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("失败");
            }
        });
    }

    /**
     * 获取单聊历史消息
     */
    private void getC2CHistoryMessageList(V2TIMMessage lastMsg) {
        // Asks for up to 20 messages with lastMsg as the start message. The callback captures
        // lastMsg to choose between replacing and appending.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
                AUCTION_HISTORY, // 用户 ID
                20,  // 获取消息个数
                lastMsg,  // 获取消息的起始消息
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        // Both spinners are stopped on each success because one callback serves
                        // refresh and load-more alike.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        if (lastMsg == null) {
                            mList.clear();
                        }
                        // If a page is null or empty while rows are already shown, neither branch
                        // runs, so rows, mLastMsg and visibility stay unchanged.
                        if (v2TIMMessages != null && v2TIMMessages.size() > 0){
                            for(int index = 0; index < v2TIMMessages.size(); index++){
                                // A message without a custom element adds no row, but it still
                                // counts toward the 20 and can become mLastMsg.
                                if(v2TIMMessages.get(index).getCustomElem() != null){
                                    Gson gson = new Gson();
                                    String data = "";
                                    // The description text is preferred, and the data bytes are
                                    // decoded as UTF-8 only when the description is empty. If
                                    // neither is present, data stays empty, Gson returns null for
                                    // it, and no row is added.
                                    if(!TextUtils.isEmpty(v2TIMMessages.get(index).getCustomElem().getDescription())){
                                        data = v2TIMMessages.get(index).getCustomElem().getDescription();
                                    }else if(v2TIMMessages.get(index).getCustomElem().getData() != null){
                                        try {
                                            data = new String(v2TIMMessages.get(index).getCustomElem().getData(), "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    IMMessageBean imMessageBean = gson.fromJson(data, IMMessageBean.class);
                                    if(imMessageBean != null){
                                        // The SDK timestamp is in seconds while Date takes
                                        // milliseconds, so 1700000000 becomes 1700000000000 before
                                        // formatting.
                                        imMessageBean.imTime = DateTimeUtil.getTimeFormatText(new Date(v2TIMMessages.get(index).getTimestamp() * 1000));
                                        mList.add(imMessageBean);
                                    }
                                }
                                // The page's final message is kept whether or not it produced a
                                // row, so the next load-more starts after the whole page.
                                if(index == v2TIMMessages.size() - 1){
                                    mLastMsg = v2TIMMessages.get(index);
                                }
                            }

                            // mList is never null, but it can be empty. For example, a refresh
                            // that returns 20 messages with no custom elements hides the list.
                            if(mList == null || mList.size() == 0){
                                binding.refreshLayout.setVisibility(View.GONE);
                                binding.mrlEmpty.setEmptyButton(false, "");
                                binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无参拍信息");
                            }else {
                                binding.refreshLayout.setVisibility(View.VISIBLE);
                                binding.mrlEmpty.hideAll(0, "");
                            }
                            mAdapter.notifyDataSetChanged();
                        }else if (mList.size() == 0) {
                            // A null or empty page with no loaded rows hides the list and shows the empty state.
                            mAdapter.notifyDataSetChanged();
                            binding.refreshLayout.setVisibility(View.GONE);
                            binding.mrlEmpty.setEmptyButton(false, "");
                            binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无参拍信息");
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // A failed request leaves mList and mLastMsg untouched. It only logs the
                        // error and stops the spinners.
                        LogUtils.d("Official history list error code: " + code + ", desc: " + desc);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                });
    }
}
