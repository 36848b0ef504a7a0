/*
 * Drives the anchor-side overlay of a live room: it reads room, group and counter values from
 * SPUtils, builds the on-screen controls, and connects them to an activity-scoped view model and
 * to the IM manager's group listeners. Incoming group text and custom messages, and group-profile
 * changes under the key "live", become ChatEntity rows or go to the bid, shot, pay-success,
 * top-product, member-enter and red-packet controls. Anchor actions from the tools, audience,
 * goods, share and red-packet dialogs either call the view model or call the IM manager directly;
 * view-model results come back through the observers in initViewObservable. The red-packet send
 * flow is a chain of view-model requests steered by the isCreateRP flag, and onDestroyView removes
 * the IM listeners that initIMGroup adds.
 */
package com.garsarix.live.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentLivePushBinding;
import com.garsarix.eventbus.LiveRefreshEvent;
import com.garsarix.live.base.LiveConstants;
import com.garsarix.live.component.bid.AuctionBidControl;
import com.garsarix.live.component.bid.AuctionShotControl;
import com.garsarix.live.component.common.LiveMemberEnterControl;
import com.garsarix.live.component.message.ChatEntity;
import com.garsarix.live.component.pay.PaySuccessControl;
import com.garsarix.live.component.product.TopProductControl;
import com.garsarix.live.component.rp.RedPacketControl;
import com.garsarix.live.model.LiveRoomInfo;
import com.garsarix.live.model.entity.MsgAuctionInfo;
import com.garsarix.live.model.entity.MsgAudienceInfo;
import com.garsarix.live.model.entity.MsgProductInfo;
import com.garsarix.live.ui.dialog.LiveAddBlacklistDialog;
import com.garsarix.live.ui.dialog.LiveAnchorShareDialog;
import com.garsarix.live.ui.dialog.LiveAssignOrderDialog;
import com.garsarix.live.ui.dialog.LiveAudiDialog;
import com.garsarix.live.ui.dialog.LiveCreateRedPacketDialog;
import com.garsarix.live.ui.dialog.LiveManageGoodsDialog;
import com.garsarix.live.ui.dialog.LiveRPReceiveDialog;
import com.garsarix.live.ui.dialog.LiveRedPacketListDialog;
import com.garsarix.live.ui.dialog.LiveTitleDialog;
import com.garsarix.live.ui.dialog.LiveToolsDialog;
import com.garsarix.live.viewmodel.LivePushFragmentViewModel;
import com.garsarix.live.viewmodel.LivePushModelFactory;
import com.garsarix.model.LiveAllMuteMsgDesc;
import com.garsarix.model.LiveBuyingMsgDesc;
import com.garsarix.model.LiveClearMsgDesc;
import com.garsarix.model.LiveCreateOrderMsgDesc;
import com.garsarix.model.LiveFollowMsgDesc;
import com.garsarix.model.LiveJoinMsgDesc;
import com.garsarix.model.LiveLikeNumMsgDesc;
import com.garsarix.model.LiveNoticeMsgDesc;
import com.garsarix.model.LiveProdNumMsgDesc;
import com.garsarix.model.LiveShareMsgDesc;
import com.garsarix.model.LiveStreamStatusMsgDesc;
import com.garsarix.model.ReadyToPushBean;
import com.garsarix.ui.widget.pictureview.PreviewPicDialog;
import com.garsarix.ui.widget.view.OnClickFastListener;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.DoubleChoiceDialog;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.paypwd.PayPswDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mRoomId, mRecordId, mGroupId and mMerchantId are filled only in initData, so every handler that
 * uses them depends on initData having run first. The dialog fields hold the latest shown
 * instance, so their callbacks can dismiss it.
 */
public class LivePushFragment extends BaseFragment<FragmentLivePushBinding, LivePushFragmentViewModel> {
    private String mRoomId;
    /**
     * Set through setAnchorInfo rather than the arguments bundle. initView draws the header only
     * when it is non-null, and the share dialog receives whatever it holds.
     */
    private ReadyToPushBean mAnchorInfo;
    private String mNotice;  //公告
    /**
     * Refreshed from the cached IM group info each time showTools opens. If that info was never
     * fetched, it keeps its last value, which starts as false.
     */
    private boolean isMute;  //是否全员禁言
    private String mGroupId;
    private String mMerchantId;//商户id
    private String mRecordId;
    private BaseAwesomeDialog mGoodsManageDialog;   //商品管理的弹窗
    private BaseAwesomeDialog mLiveToolsDialog;
    private BaseAwesomeDialog mAllMuteDialog;
    private BaseAwesomeDialog mClearDialog;
    private BaseAwesomeDialog mNoticeDialog;
    private BaseAwesomeDialog mShareDialog;
    private BaseAwesomeDialog mAudiDialog;
    private BaseAwesomeDialog mAddUserInBlackDialog;
    private BaseAwesomeDialog mBlacklistDialog;
    private BaseAwesomeDialog mAssignOrderDialog;
    private BaseAwesomeDialog mDismissGroupDialog;
    private BaseAwesomeDialog mCreateRedPacketDialog;
    private BaseAwesomeDialog mRPReceiveDialog;
    private BaseAwesomeDialog mRedPacketListDialog;
    //悬浮显示
    private OnFloatWindowListener mFloatListener;
    /**
     * Receives the hand-off when the user-status check shows no pay password; without it the
     * red-packet flow stops there.
     */
    private OnSetPSWFloatWindowListener mPSWListener;
    /**
     * Filled by the product-count observer. The goods button shows mAucNum plus mSecKillNum;
     * mSoldOutNum is stored but not added in.
     */
    private int mAucNum = 0;
    private int mSecKillNum = 0;
    private int mSoldOutNum = 0;
    /**
     * The controls below are built in initView and then fed from the IM callbacks, so they must
     * exist before initIMGroup registers its listeners.
     */
    private TopProductControl mTopProductControl;
    private AuctionBidControl mAuctionBidControl;
    private AuctionShotControl mAuctionShotControl;
    private PaySuccessControl mPaySuccessControl;
    /**
     * Cached group profile from initIMGroup. showAllMute changes and resends this same object, and
     * creates a bare one holding only the group ID if the fetch has not returned.
     */
    private V2TIMGroupInfo mIMGroupInfo;
    /**
     * Kept so that onDestroyView removes exactly this listener from the IM manager.
     */
    private V2TIMSimpleMsgListener mSimpleMsgListener;
    /**
     * Held so the payment observer can dismiss it on success or clear its input on failure.
     */
    private PayPswDialog mPayPSWDialog;
    private RedPacketControl mCreateRedPacketControl;

    private LiveMemberEnterControl mMemberControl;
    /**
     * Starting values come from SPUtils in initData. Later audience and like updates arrive
     * through group-info and custom messages and change only the labels, not these fields.
     */
    private int mViewCount;
    private long mLikeCount;

    private OnClickSwitchCameraListener mSwitchCameraListener;

    /**
     * The bundle is empty, so anchor info and listeners must be supplied through the setters after
     * construction.
     */
    public static LivePushFragment newInstance() {
        Bundle args = new Bundle();
        LivePushFragment fragment = new LivePushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Call this before the view is created, so initView can fill in the avatar, name and room ID.
     */
    public void setAnchorInfo(ReadyToPushBean anchorInfo) {
        mAnchorInfo = anchorInfo;
    }

    public void setOnClickSwitchCameraListener(OnClickSwitchCameraListener switchCameraListener) {
        mSwitchCameraListener = switchCameraListener;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_push;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LivePushFragmentViewModel initViewModel() {
        // The view model is scoped to the activity through the shared factory, so this fragment
        // gets the same instance as anything else in the activity that asks for this class.
        LivePushModelFactory factory = LivePushModelFactory.getInstance(getActivity().getApplication());
        LivePushFragmentViewModel get = ViewModelProviders.of(getActivity(), factory).get(LivePushFragmentViewModel.class);
        return get;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //商品数量监听
        viewModel.change.proNumFinish.observe(getActivity(), value -> {
            mAucNum = viewModel.proNumBean.get().aucNum;
            mSecKillNum = viewModel.proNumBean.get().secKill;
            mSoldOutNum = viewModel.proNumBean.get().soldOutNum;
            int size = mAucNum + mSecKillNum;
            binding.sbGoodsManage.setText("商品管理(" + size + ")");
        });
        // A notice row is added only when the config has data. The text is kept in mNotice so that
        // clearing the history can add it again, and an empty notice falls back to the default
        // string in showLiveNotice.
        viewModel.change.customConfigFinish.observe(getActivity(), value -> {
            if (viewModel.customConfig.get().data != null) {
                mNotice = viewModel.customConfig.get().data.notice;
                showLiveNotice(mNotice);
            }
        });

        // Shows the top-product view when the response carries data, and its finish callback hides
        // it again. With no data, the view is left as it was.
        viewModel.change.topProductFinish.observe(getActivity(), value -> {
            if (viewModel.topProductInfo.get() != null && viewModel.topProductInfo.get().data != null) {
                binding.topProductView.setVisibility(View.VISIBLE);
                binding.topProductView.setData(getActivity(), viewModel.topProductInfo.get().data);
                binding.topProductView.setAuctionFinishListener(() -> {
                    binding.topProductView.setVisibility(View.GONE);
                });
            }
        });

        // This is the second half of blacklisting. After the server add succeeds, the user is also
        // muted in the IM group, with 604800 as the muteGroupMember duration; the toast reports
        // only the IM result.
        viewModel.change.addBlacklistFinish.observe(getActivity(), value -> {
            if (viewModel.addBlacklistBean.get() != null) {
                String userId = viewModel.addBlacklistBean.get().getUserId();
                V2TIMManager.getGroupManager().muteGroupMember(mGroupId, userId, 604800, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort("已将该用户加入黑名单");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showShort("拉黑失败 code = " + code + ", desc = " + desc);
                    }
                });
            }
        });

        // The create dialog opens only with a non-null, non-zero balance. Both a zero balance and
        // a missing value give the top-up toast.
        viewModel.change.userCapitalFinish.observe(getActivity(), value -> {
            if (viewModel.userCapitalInfo.get() != null) {
                if (viewModel.userCapitalInfo.get().availableAmount != null && viewModel.userCapitalInfo.get().availableAmount != 0) {
                    createRedPacket(viewModel.userCapitalInfo.get().availableAmount);
                } else {
                    ToastUtils.showShort("余额不足，请先充值！");
                }
            }
        });

        // Two callers share this observer, told apart by isCreateRP. From the red-packet button
        // (flag true), a current packet with status 1 opens its receive dialog and any other
        // status goes on to the password-status check; with no current packet, the check is
        // skipped and the balance is requested directly. From initData (flag false), a packet with
        // a non-empty uuid is restored on the red-packet control. The flag is reset before the
        // next request is made.
        viewModel.change.currentRPFinish.observe(getActivity(), value -> {
            if (viewModel.currentRPInfo.get().data != null) {
                if (isCreateRP) {
                    isCreateRP = false;
                    if (viewModel.currentRPInfo.get().data.status == 1) {
                        showRPReceiveDialog(viewModel.currentRPInfo.get().data.uuid);
                    } else {
                        viewModel.getUserStatus();
                    }
                } else {
                    if (!TextUtils.isEmpty(viewModel.currentRPInfo.get().data.uuid)) {
                        if (mCreateRedPacketControl != null) {
                            mCreateRedPacketControl.setCurrentRedPacket(viewModel.currentRPInfo.get().data.uuid,
                                    viewModel.currentRPInfo.get().data.status, viewModel.currentRPInfo.get().data.expireTime,
                                    viewModel.currentRPInfo.get().data.amountStrategy);
                        }
                    }
                }

            } else {
                if (isCreateRP) {
                    isCreateRP = false;
                    viewModel.getUserCapitalInfo();
                }

            }
        });
        // Status 1 goes on to the balance request. Any other value is handed to the host through
        // mPSWListener, and if no listener is set the flow just ends.
        viewModel.change.userStatusFinish.observe(getActivity(), value -> {
            if (viewModel.userStatusInfo.get().data.payPasswordStatus == 1) {
                viewModel.getUserCapitalInfo();
            } else {
                if (mPSWListener != null) {
                    mPSWListener.onPSWFloatWindow();
                }
            }
        });
        // Result of paying for a new packet. Code 0 closes both the create and password dialogs;
        // any other code shows the server message and clears the typed password so it can be
        // entered again.
        viewModel.change.payWhitAvailableFinish.observe(getActivity(), value -> {
            if (viewModel.payWhitAvailable.get() != null) {
                if (viewModel.payWhitAvailable.get().code == 0) {
                    if (mCreateRedPacketDialog != null) {
                        mCreateRedPacketDialog.dismiss();
                    }
                    if (mPayPSWDialog != null) {
                        mPayPSWDialog.dismiss();
                    }
                } else {
                    ToastUtils.showShort(viewModel.payWhitAvailable.get().message);
                    if (mPayPSWDialog != null) {
                        mPayPSWDialog.clearPassword();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // These keys must be read before initIMGroup, because its listeners filter every event by
        // mGroupId.
        mMerchantId = SPUtils.getInstance().getString("key_merchant_id");
        mRoomId = SPUtils.getInstance().getString("key_anchor_room_id");
        mRecordId = SPUtils.getInstance().getString("key_anchor_record_id");
        mGroupId = SPUtils.getInstance().getString("key_live_group_id");
        mViewCount = SPUtils.getInstance().getInt("key_live_view_count", 0);
        mLikeCount = SPUtils.getInstance().getLong("key_live_like_count", 0L);
        // initView runs before initIMGroup, so the controls used by the IM callbacks, such as
        // mMemberControl, exist when the first event arrives.
        initView();
        initIMGroup();
        viewModel.getLiveProNum(mRoomId, mRecordId);
        viewModel.getTopProductInfo(mRoomId, mRecordId);
        // This runs with isCreateRP still false, so its result only restores an active packet on
        // screen.
        viewModel.getCurrentRPInfo();

        // The stream custom message is sent to the group only when the stored live status equals
        // 4000008.
        if (SPUtils.getInstance().getInt("key_live_status", 0) == 4000008) {
            sendLiveStreamMsg();
        }
    }

    private void initView() {
        // The labels start from the cached counts, formatted by StringUtils, until the first group
        // update replaces them.
        binding.tvAudiCount.setText(StringUtils.viewCountFormat(mViewCount) + "人观看");
        binding.tvLikeCount.setText(StringUtils.longCountFormat(mLikeCount) + "点赞");
        //工具
        binding.rlTools.setOnClickListener(v -> {
            showTools();
        });
        //商品管理
        binding.sbGoodsManage.setOnClickListener(v -> {
            showGoodsManage();
        });
        //精选商品
        mTopProductControl = new TopProductControl(getActivity(), binding.topProductView);
        //竞拍
        mAuctionBidControl = new AuctionBidControl(getActivity(), binding.aucBidView);
        //一键捡漏
        mAuctionShotControl = new AuctionShotControl(getActivity(), binding.aucShotView);
        //支付成功
        mPaySuccessControl = new PaySuccessControl(getActivity(), binding.paySuccessView);
        mMemberControl = new LiveMemberEnterControl(getActivity(), binding.memberEnterView);
        //红包
        mCreateRedPacketControl = new RedPacketControl(getActivity(), binding.viewRedPacket);
        mCreateRedPacketControl.setOnClickRedPacketListener(uuid -> showRPReceiveDialog(uuid));
        // Without anchor info, the avatar, name and room-ID views keep their layout defaults.
        if (mAnchorInfo != null) {
            Glide.with(getActivity()).load(ImageUrlUtils.autoAddImageHost(mAnchorInfo.headImg)).into(binding.civAnchorAvatar);
            binding.tvAnchorName.setText(mAnchorInfo.roomName);
            binding.tvRoomId.setText("ID " + mAnchorInfo.roomId);
        }
        //选择用户-弹窗底部操作列表
        binding.chatLayout.setOnChooseAudienceListener((id, name, avatar) -> {
            showAudience(id, name, avatar);
        });
        //分享
        binding.rlShare.setOnClickListener(v -> {
            showShareDialog();
        });
        // OnClickFastListener wraps the click. Setting the flag before the request makes the
        // currentRPFinish observer treat the answer as the start of the send flow.
        binding.rlRedPacket.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View v) {
                isCreateRP = true;
                viewModel.getCurrentRPInfo();
            }
        });

    }

    /**
     * 获取群基本信息
     */
    private void initIMGroup() {
        List<String> groupList = new ArrayList<>();
        groupList.add(mGroupId);   //监听的是自己的群组
        V2TIMManager.getGroupManager().getGroupsInfo(groupList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> resultList) {
                // Only the first result's group info is kept. An empty list leaves mIMGroupInfo
                // null, which showTools and showAllMute handle.
                for (int i = 0; i < resultList.size(); i++) {
                    if (i == 0) {
                        mIMGroupInfo = resultList.get(i).getGroupInfo();
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.d("Get IM Group Info: code = " + code + ", desc = " + desc);
            }
        });
        // The listener is stored in the field as it is registered, so onDestroyView can remove it
        // later.
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                // The IM manager delivers messages for every joined group, so anything from
                // another group is dropped here.
                if (!mGroupId.equals(groupID)) {
                    return;
                }
                LiveRoomInfo.LiveTextMsgInfo textInfo = new LiveRoomInfo.LiveTextMsgInfo();
                textInfo.userName = sender.getNickName();
                textInfo.userId = sender.getUserID();
                textInfo.userAvatar = sender.getFaceUrl();
                handleTextMsg(textInfo, text);
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                if (!mGroupId.equals(groupID)) {
                    return;
                }
                // Empty or null payloads are ignored before any decoding.
                if (customData == null || customData.length == 0) {
                    return;
                }
                getCustomMessage(customData);
            }
        });

        // This reads the same preference key as mGroupId. setGroupListener replaces any group
        // listener set earlier, and onDestroyView clears it.
        String groupID = SPUtils.getInstance().getString("key_live_group_id");
        List<String> groupModifyList = new ArrayList<>();
        groupModifyList.add(groupID);
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
            //成员变化通知
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberEnter(groupID, memberList);
                if (!mGroupId.equals(groupID)) {
                    return;
                }
                // Only the last member in the batch is shown, and an empty batch shows nothing.
                for (int i = 0; i < memberList.size(); i++) {
                    if (i == memberList.size() - 1) {
                        mMemberControl.setMemberInfo(memberList.get(i).getNickName());
                    }

                }
            }

            //群资料变化通知
            @Override
            public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
                super.onGroupInfoChanged(groupID, changeInfos);
                if (!mGroupId.equals(groupID)) {
                    return;
                }
                // Each change entry keyed "live" is parsed for its mt field, and
                // showChangeGroupInfo receives the whole list. A list with two such entries is
                // therefore dispatched twice.
                for (int i = 0; i < changeInfos.size(); i++) {
                    if ("live".equals(changeInfos.get(i).getKey())) {
                        try {
                            JSONObject valueJson = new JSONObject(changeInfos.get(i).getValue());
                            int msgType = valueJson.optInt("mt");//区分消息类型
                            showChangeGroupInfo(msgType, changeInfos);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            //群被解散 全员接收
            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                // Dismissal and recycling only show a toast; no listener is removed here.
                super.onGroupDismissed(groupID, opUser);
                ToastUtils.showShort("群组被解散");
            }

            //群被回收 全员接收
            @Override
            public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupRecycled(groupID, opUser);
                ToastUtils.showShort("群组被回收");
            }
        });
    }

    /**
     * 修改群信息
     */
    private void showChangeGroupInfo(int msgType, List<V2TIMGroupChangeInfo> changeInfos) {
        // Routes on mt; values with no matching case do nothing. Each handler rescans the full
        // change list, because one event can carry user, auction and product entries side by side.
        switch (msgType) {
            case 1000:
                setAudiNum(changeInfos);
                break;
            case 1002:
                mTopProductControl.setProdTopMsg(changeInfos);
                break;
            case 1003:
                setAuctionMsg(changeInfos);
                break;
            case 1005:
                setShotMsg(changeInfos);
                break;
            case 1006:
                setPaySuccessMsg(changeInfos);
                break;
            case 1007:
                mCreateRedPacketControl.createRedPacket(changeInfos);
                break;
        }
        // The image preview listener is set again after every dispatch. A tap on a top-product
        // image opens a one-image preview starting at index 0.
        if (mTopProductControl != null) {
            mTopProductControl.setOnClickImagePreListener(url -> {
                ArrayList<String> ossImageBeans = new ArrayList<>();
                ossImageBeans.add(url);
                PreviewPicDialog.newInstance(ossImageBeans, 0)
                        .setOutCancel(false)
                        .show(getChildFragmentManager());
            });
        }
    }

    /**
     * 直播间观看人数
     */
    private void setAudiNum(List<V2TIMGroupChangeInfo> changeInfos) {
        // Each entry is parsed on its own, so a malformed entry is logged and skipped while the
        // rest are still read. Only entries whose mt is 1000 set the count, and a missing vnum
        // reads as 0.
        for (int j = 0; j < changeInfos.size(); j++) {
            try {
                JSONObject valueJson = new JSONObject(changeInfos.get(j).getValue());
                int msgTypeCode = valueJson.optInt("mt");
                if (1000 == msgTypeCode) {
                    int vnum = valueJson.optInt("vnum");
                    binding.tvAudiCount.setText(StringUtils.viewCountFormat(vnum) + "人观看");
                    LogUtils.d("直播间观看人数 = " + vnum);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 竞拍消息
     */
    private void setAuctionMsg(List<V2TIMGroupChangeInfo> changeInfos) {
        MsgAuctionInfo aucInfo = null;
        MsgAudienceInfo audiInfo = null;
        MsgProductInfo prodInfo = null;
        // Entries are sorted by their _vt tag, and when a tag repeats the later entry wins. A new
        // Gson is built on each pass.
        for (int i = 0; i < changeInfos.size(); i++) {
            Gson gson = new Gson();
            try {
                JSONObject valueJson = new JSONObject(changeInfos.get(i).getValue());
                String valueType = valueJson.optString("_vt");
                if ("user".equals(valueType)) {
                    audiInfo = gson.fromJson(changeInfos.get(i).getValue(), MsgAudienceInfo.class);
                } else if ("auc".equals(valueType)) {
                    aucInfo = gson.fromJson(changeInfos.get(i).getValue(), MsgAuctionInfo.class);
                } else if ("prod".equals(valueType)) {
                    prodInfo = gson.fromJson(changeInfos.get(i).getValue(), MsgProductInfo.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Both the auction and user parts are required. The product part may be null and is passed
        // as is to the top-product control; the chat row shows the bidder's name and the auction's
        // lprice.
        if (aucInfo != null && audiInfo != null) {
            ChatEntity chatEntity = new ChatEntity();
            chatEntity.setType(LiveConstants.BID);
            chatEntity.setGrpSendName(audiInfo.name);
            chatEntity.setLastAucPrice(aucInfo.lprice);
            chatEntity.setUserId(audiInfo.imid);
            updateIMMessageList(chatEntity);

            mTopProductControl.setAucBidMsg(aucInfo, prodInfo);
            mAuctionBidControl.setBidMsg(getActivity(), audiInfo, aucInfo);
        }
    }

    /**
     * 一键捡漏消息
     */
    private void setShotMsg(List<V2TIMGroupChangeInfo> changeInfos) {
        MsgAuctionInfo aucInfo = null;
        MsgAudienceInfo audiInfo = null;
        for (int i = 0; i < changeInfos.size(); i++) {
            Gson gson = new Gson();
            try {
                JSONObject valueJson = new JSONObject(changeInfos.get(i).getValue());
                String valueType = valueJson.optString("_vt");
                if ("user".equals(valueType)) {
                    audiInfo = gson.fromJson(changeInfos.get(i).getValue(), MsgAudienceInfo.class);
                } else if ("auc".equals(valueType)) {
                    aucInfo = gson.fromJson(changeInfos.get(i).getValue(), MsgAuctionInfo.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // As with bids, nothing is shown unless both a user entry and an auction entry were found.
        if (aucInfo != null && audiInfo != null) {
            mAuctionShotControl.setShotMsg(audiInfo, aucInfo);
            ChatEntity chatEntity = new ChatEntity();
            chatEntity.setType(LiveConstants.SHOT);
            chatEntity.setHeadImg(audiInfo.img);
            chatEntity.setGrpSendName(audiInfo.name);
            chatEntity.setUserId(audiInfo.imid);
            chatEntity.setLastAucPrice(aucInfo.lprice);
            chatEntity.setAucStatus(1);   //成功状态返回 1
            updateIMMessageList(chatEntity);
        }
    }

    /**
     * 支付成功消息
     */
    private void setPaySuccessMsg(List<V2TIMGroupChangeInfo> changeInfos) {
        MsgAudienceInfo audiInfo = null;
        for (int i = 0; i < changeInfos.size(); i++) {
            Gson gson = new Gson();
            try {
                JSONObject valueJson = new JSONObject(changeInfos.get(i).getValue());
                String valueType = valueJson.optString("_vt");
                if ("user".equals(valueType)) {
                    audiInfo = gson.fromJson(changeInfos.get(i).getValue(), MsgAudienceInfo.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Without a user entry there is nothing to show, so neither the banner nor the chat row is
        // added.
        if (audiInfo == null) {
            return;
        }
        mPaySuccessControl.setPaySuccess(audiInfo);
        ChatEntity chatEntity = new ChatEntity();
        chatEntity.setType(LiveConstants.PAY_SUCCESS);
        chatEntity.setHeadImg(audiInfo.img);
        chatEntity.setGrpSendName(audiInfo.name);
        chatEntity.setUserId(audiInfo.imid);
        chatEntity.setPaySuccess(1);
        updateIMMessageList(chatEntity);
    }

    //公告
    private void showLiveNotice(String notice) {
        // Notice rows have an empty sender name. An empty or null notice uses the live_notice
        // string instead.
        ChatEntity chatEntity = new ChatEntity();
        chatEntity.setGrpSendName("");
        if (TextUtils.isEmpty(notice)) {
            chatEntity.setContent(getString(R.string.live_notice));
        } else {
            chatEntity.setContent(notice);
        }
        chatEntity.setType(LiveConstants.NOTICE);
        updateIMMessageList(chatEntity);
    }

    //工具弹窗
    private void showTools() {
        // The current mute state is read before the dialog is built, so the dialog's toggle
        // matches the group.
        if (mIMGroupInfo != null) {
            isMute = mIMGroupInfo.isAllMuted();
        }
        mLiveToolsDialog = LiveToolsDialog.newInstance(isMute)
                .setOnClickToolsListener(new LiveToolsDialog.OnClickToolsListener() {
                    @Override
                    public void onAllMute(boolean isMute) {
                        showAllMute(isMute);
                    }

                    @Override
                    public void onRefresh() {
                        // Posts a LiveRefreshEvent on the default EventBus, where a subscriber
                        // does the refresh. The tools dialog stays open.
                        EventBus.getDefault().post(new LiveRefreshEvent());
                    }

                    @Override
                    public void onClearHistory() {
                        showClearHistory();
                    }

                    @Override
                    public void onLiveNotice() {
                        showOpenNotice();
                    }

                    @Override
                    public void onSwitchCamera() {
                        // Camera switching and open chat are handed to the host through listeners.
                        // The tools dialog is dismissed even when no listener is set.
                        if (mSwitchCameraListener != null) {
                            mSwitchCameraListener.onClickSwitchCamera();
                        }
                        mLiveToolsDialog.dismiss();
                    }

                    @Override
                    public void onOpenChat() {
                        if (mFloatListener != null) {
                            mFloatListener.onFloatWindow();
                        }
                        mLiveToolsDialog.dismiss();
                    }
                })
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getChildFragmentManager());
    }

    //全员禁言弹窗
    private void showAllMute(boolean isMute) {
        // The isMute parameter is the state before the change, so true asks to unmute and false
        // asks to mute everyone.
        String content = "";
        if (isMute) {
            content = "确定要解除禁言？";
        } else {
            content = "确定要全部禁言？";
        }
        mAllMuteDialog = DoubleChoiceDialog.newInstance(content, "取消", "确认")
                .setDoubleChoiceListener(new DoubleChoiceDialog.OnDoubleChoiceListener() {
                    @Override
                    public void onClickCancel() {
                        mAllMuteDialog.dismiss();
                    }

                    @Override
                    public void onClickConfirm() {
                        // If the group info fetch never returned, a bare info holding only the
                        // group ID is built so setGroupInfo has something to send.
                        if (mIMGroupInfo == null) {
                            mIMGroupInfo = new V2TIMGroupInfo();
                            mIMGroupInfo.setGroupID(mGroupId);
                        }
                        if (isMute) {
                            mIMGroupInfo.setAllMuted(false);
                        } else {
                            mIMGroupInfo.setAllMuted(true);
                        }
                        V2TIMManager.getGroupManager().setGroupInfo(mIMGroupInfo, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                // The allMute custom message is sent only after the server accepts
                                // the change: 0 after unmuting, 1 after muting.
                                if (isMute) {
                                    ToastUtils.showShort("解除禁言");
                                    sendAllMuteCustomMsg(0);
                                } else {
                                    ToastUtils.showShort("已全员禁言");
                                    sendAllMuteCustomMsg(1);
                                }
                                mAllMuteDialog.dismiss();
                                mLiveToolsDialog.dismiss();
                            }

                            @Override
                            public void onError(int code, String desc) {
                                ToastUtils.showShort("禁言失败：code = " + code + ", desc = " + desc);
                                // On failure the cached flag is set back to its old value, so the
                                // next showTools reads the real state.
                                mIMGroupInfo.setAllMuted(isMute);
                                mAllMuteDialog.dismiss();
                                mLiveToolsDialog.dismiss();
                            }
                        });

                    }
                })
                .setOutCancel(false)
                .show(getChildFragmentManager());
    }

    //清除历史记录
    private void showClearHistory() {
        mClearDialog = LiveTitleDialog.newInstance(getString(R.string.live_clear_title), getString(R.string.live_clear_desc), getString(R.string.live_clear))
                .setOnClickConfirmListener(() -> {
                    // The clear message goes to the group first. Then the local list is emptied
                    // and the notice row added again, so the notice survives a clear.
                    sendLiveClearMsg();
                    binding.chatLayout.clearList();
                    showLiveNotice(mNotice);
                    mClearDialog.dismiss();
                    mLiveToolsDialog.dismiss();
                })
                .setOutCancel(false)
                .show(getChildFragmentManager());
    }

    //发出直播间
    private void showOpenNotice() {
        mNoticeDialog = LiveTitleDialog.newInstance(getString(R.string.live_send_title), getString(R.string.live_send_desc), getString(R.string.live_send))
                .setOnClickConfirmListener(() -> {
                    //发送通知
                    viewModel.notifyFans();
                    mNoticeDialog.dismiss();
                    mLiveToolsDialog.dismiss();
                })
                .setOutCancel(false)
                .show(getChildFragmentManager());
    }

    /**
     * 选择用户弹窗
     */
    private void showAudience(String userId, String userName, String userAvatar) {
        mAudiDialog = LiveAudiDialog.newInstance(userId, userName, userAvatar)
                .setAudienceListener(new LiveAudiDialog.OnAudienceListener() {
                    @Override
                    public void onSetBlackList(String userId, boolean isBlack) {
                        showBlacklistDialog(userId, isBlack);
                        mAudiDialog.dismiss();
                    }

                    @Override
                    public void onSendAssignOrder(String userId) {
                        // A token is requested from the view model before the assign-order dialog
                        // opens.
                        viewModel.getOssToken();
                        showAssignOrder(userId);
                        mAudiDialog.dismiss();
                    }
                })
                .setOutCancel(true)
                .show(getChildFragmentManager());
    }

    //商品管理
    private void showGoodsManage() {
        // Counts are refreshed each time so the button label catches up. A reference to a dialog
        // that is still added is dropped, and a new bottom dialog is always shown.
        viewModel.getLiveProNum(mRoomId, mRecordId);
        if (mGoodsManageDialog != null) {
            if (mGoodsManageDialog.isAdded()) {
                mGoodsManageDialog = null;
            }
        }
        mGoodsManageDialog = LiveManageGoodsDialog.newInstance()
                .setOutCancel(true)
                .setShowBottom(true)
                .show(getChildFragmentManager());
    }

    /**
     * 指派订单
     */
    private void showAssignOrder(String id) {
        mAssignOrderDialog = LiveAssignOrderDialog.newInstance(id)
                .setShowBottom(true)
                .show(getChildFragmentManager());
        // This also dismisses the audience dialog, and the caller dismisses it again after this
        // returns.
        mAudiDialog.dismiss();
    }

    /**
     * 添加、移除黑名单
     */
    private void showBlacklistDialog(String userId, boolean isBlack) {
        List<String> needMuted = new ArrayList<>();
        needMuted.add(userId);
        if (isBlack) {  //移除黑名单，禁言时长设为 0 即取消禁言
            // Removal takes two steps. The IM mute is lifted first, and only on success does the
            // confirm dialog for the server-side removal appear; cancelling that dialog leaves the
            // IM mute already lifted.
            V2TIMManager.getGroupManager().muteGroupMember(mGroupId, userId, 0, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    deleteUserBlacklist(userId);
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtils.showShort("移除 code = " + code + ", desc = " + desc);
                }
            });
        } else {
            // Adding starts with the reason dialog. The IM mute follows in the addBlacklistFinish
            // observer once the server call returns.
            addUserInBlacklist(userId);
        }
    }

    //添加黑名单
    private void addUserInBlacklist(String userId) {
        mAddUserInBlackDialog = LiveAddBlacklistDialog.newInstance()
                .setAddBlacklistListener(reason -> {
                    // The dialog is dismissed right after the request is made, without waiting for
                    // its result.
                    viewModel.addBlacklist(mRoomId, userId, reason);
                    mAddUserInBlackDialog.dismiss();
                })
                .setOutCancel(false)
                .show(getChildFragmentManager());
    }

    //移除黑名单
    private void deleteUserBlacklist(String userId) {
        mBlacklistDialog = DoubleChoiceDialog.newInstance("确定将该用户移出黑名单", "取消", "确认")
                .setDoubleChoiceListener(new DoubleChoiceDialog.OnDoubleChoiceListener() {
                    @Override
                    public void onClickCancel() {
                        mBlacklistDialog.dismiss();
                    }

                    @Override
                    public void onClickConfirm() {
                        // The server request is fired and the dialog closes at once; this fragment
                        // observes no result for the removal.
                        viewModel.removeBlacklist(mRoomId, userId);
                        mBlacklistDialog.dismiss();
                    }
                })
                .setOutCancel(false)
                .show(getChildFragmentManager());
    }

    /**
     * 显示收到的消息
     */
    public void handleTextMsg(LiveRoomInfo.LiveTextMsgInfo msg, String userAction) {
        // Public so the host can also push text rows. The text becomes the row content, alongside
        // the sender's ID, avatar and name.
        ChatEntity entity = new ChatEntity();
        entity.setUserId(msg.userId);
        entity.setHeadImg(msg.userAvatar);
        entity.setGrpSendName(msg.userName);
        entity.setContent(userAction);
        entity.setType(LiveConstants.TEXT_TYPE);   //普通文本消息
        updateIMMessageList(entity);
    }

    /**
     * 添加消息到消息列表
     */
    private void updateIMMessageList(ChatEntity msg) {
        // Every chat row, whether from IM messages or from local actions, goes through this one
        // method.
        binding.chatLayout.addMessageToList(msg);
    }

    /**
     * 全员禁言的自定义消息
     * value 0 取消全员禁言  value 1 全员禁言
     */
    private void sendAllMuteCustomMsg(int value) {
        // The desc is turned into JSON with Gson and sent as that string's
        // platform-default-charset bytes, with 1 as the priority argument. Results are only
        // logged.
        LiveAllMuteMsgDesc desc = new LiveAllMuteMsgDesc("allMute", value);
        Gson gson = new Gson();
        String data = gson.toJson(desc);
        V2TIMManager.getInstance().sendGroupCustomMessage(data.getBytes(), mGroupId, 1, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.i("直播自定义消息 禁言" + v2TIMMessage.getMessage());
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.i("直播自定义消息 error " + desc);
            }
        });
    }

    /**
     * 主播断流重连的自定义消息
     */
    private void sendLiveStreamMsg() {
        // Uses the same send path as the mute message, with a stream desc carrying 1. It is sent
        // at most once, from initData.
        LiveStreamStatusMsgDesc desc = new LiveStreamStatusMsgDesc("stream", 1);
        Gson gson = new Gson();
        String data = gson.toJson(desc);
        V2TIMManager.getInstance().sendGroupCustomMessage(data.getBytes(), mGroupId, 1, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.i("直播自定义消息 断流重连" + v2TIMMessage.getMessage());
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.i("直播自定义消息 error " + desc);
            }
        });
    }

    /**
     * 清屏自定义消息
     */
    private void sendLiveClearMsg() {
        // Sent before the local list is cleared. A failed send is only logged, so the local list
        // is cleared either way.
        LiveClearMsgDesc desc = new LiveClearMsgDesc("clearMsg");
        Gson gson = new Gson();
        String data = gson.toJson(desc);
        V2TIMManager.getInstance().sendGroupCustomMessage(data.getBytes(), mGroupId, 1, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.i("直播自定义消息 清屏" + v2TIMMessage.getMessage());
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.i("直播自定义消息 error " + desc);
            }
        });
    }

    /**
     * 获取自定义消息
     */
    private void getCustomMessage(byte[] customData) {
        Gson gson = new Gson();
        try {
            // The payload is decoded as UTF-8 and dispatched on _type, and unknown types are
            // ignored. The catch covers parse errors from both JSONObject and Gson, so a bad
            // payload is logged and dropped.
            String data = new String(customData, "UTF-8");
            JSONObject customJson = new JSONObject(data);
            String type = customJson.optString("_type");
            if ("buying".equals(type)) {
                LiveBuyingMsgDesc desc = gson.fromJson(data, LiveBuyingMsgDesc.class);
                ChatEntity entity = new ChatEntity();
                entity.setGrpSendName(desc.getNick());
                entity.setContent(desc.getValue());
                entity.setHeadImg(ImageUrlUtils.autoAddImageHost(desc.getImg()));
                entity.setUserId(desc.getIdentifier());
                entity.setType(LiveConstants.BUYING);
                updateIMMessageList(entity);
            } else if ("prodNum".equals(type)) {
                LiveProdNumMsgDesc desc = gson.fromJson(data, LiveProdNumMsgDesc.class);
                // The counts are saved under SPUtils keys and shown on the goods button as seckill
                // plus auction; mAucNum and the related fields are not touched. For secKill 4 and
                // aucNum 1, the label reads 商品管理(5).
                SPUtils.getInstance().put("key_sec_kill", desc.getSecKill());
                SPUtils.getInstance().put("key_auc_aum", desc.getAucNum());
                SPUtils.getInstance().put("key_down_num", desc.getSoldOutNum());
                int size = desc.getSecKill() + desc.getAucNum();
                binding.sbGoodsManage.setText("商品管理(" + size + ")");
            } else if ("createOrder".equals(type)) {
                LiveCreateOrderMsgDesc desc = gson.fromJson(data, LiveCreateOrderMsgDesc.class);
                ChatEntity entity = new ChatEntity();
                entity.setGrpSendName(desc.getNick());
                // The content is fixed text, not taken from the payload.
                entity.setContent("正在付款！");
                entity.setType(LiveConstants.CREATE_ORDER);
                entity.setHeadImg(desc.getImg());
                entity.setUserId(desc.getIdentifier());
                updateIMMessageList(entity);
            } else if ("share".equals(type)) {
                LiveShareMsgDesc desc = gson.fromJson(data, LiveShareMsgDesc.class);
                ChatEntity entity = new ChatEntity();
                entity.setGrpSendName(desc.getNick());
                entity.setContent(desc.getValue());
                entity.setUserId(desc.getIdentifier());
                entity.setHeadImg(desc.getImg());
                entity.setType(LiveConstants.CREATE_ORDER);
                updateIMMessageList(entity);
            } else if ("attention".equals(type)) {
                LiveFollowMsgDesc desc = gson.fromJson(data, LiveFollowMsgDesc.class);
                ChatEntity entity = new ChatEntity();
                entity.setGrpSendName(desc.getNick());
                entity.setContent(desc.getValue());
                entity.setUserId(desc.getIdentifier());
                entity.setHeadImg(desc.getImg());
                entity.setType(LiveConstants.FOLLOW);
                updateIMMessageList(entity);
            } else if ("join".equals(type)) {
                LiveJoinMsgDesc desc = gson.fromJson(data, LiveJoinMsgDesc.class);
                // Join messages reuse the member-enter banner instead of adding a chat row.
                mMemberControl.setMemberInfo(desc.nick);
            } else if ("likeNum".equals(type)) {
                LiveLikeNumMsgDesc desc = gson.fromJson(data, LiveLikeNumMsgDesc.class);
                // A missing likeNum leaves the like label unchanged.
                if (desc.likeNum != null) {
                    binding.tvLikeCount.setText(StringUtils.longCountFormat(desc.likeNum) + "点赞");
                }
            }else if("notice".equals(type)){
                LiveNoticeMsgDesc desc=gson.fromJson(data,LiveNoticeMsgDesc.class);
                ChatEntity entity = new ChatEntity();
                entity.setGrpSendName(desc.getNick());
                entity.setContent(desc.getValue());
                entity.setUserId(desc.getIdentifier());
                entity.setHeadImg(desc.getImg());
                entity.setColor(entity.getColor());
                entity.setType(LiveConstants.CUSTOM_NOTICE);
                updateIMMessageList(entity);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The raw payload is logged after every attempt, decoded here with the platform default
        // charset.
        LogUtils.d("群组自定义消息 -- 消息：" + new String(customData));
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog() {
        // The share dialog receives mAnchorInfo as it stands, which is null if setAnchorInfo was
        // never called.
        mShareDialog = LiveAnchorShareDialog
                .newInstance(mAnchorInfo)
                .setShowBottom(true)
                .show(getChildFragmentManager());
    }

    /**
     * Without this listener, the open-chat tool only closes the tools dialog.
     */
    public void setOnFloatWindowListener(OnFloatWindowListener floatWindowListener) {
        mFloatListener = floatWindowListener;
    }

    /**
     * Without this listener, the red-packet flow ends silently when no pay password is set.
     */
    public void setOnSetPSWFloatWindowListener(OnSetPSWFloatWindowListener PSWFloatWindowListener) {
        mPSWListener = PSWFloatWindowListener;
    }

    //是否由点击红包按钮发起的红包查询
    private boolean isCreateRP = false;

    /**
     * Reached only from the balance observer, and the amount passed in is the available balance.
     */
    private void createRedPacket(long amount) {
        mCreateRedPacketDialog = LiveCreateRedPacketDialog.newInstance(amount)
                .setOnCreateRedPacketIdListener(new LiveCreateRedPacketDialog.OnCreateRedPacketIdListener() {
                    @Override
                    public void onRedPacketId(String uuid, String amount) {
                        // A uuid from the create dialog is paid for through the password dialog.
                        // The create dialog stays open until payWhitAvailableFinish reports
                        // success.
                        showPSWDialog(uuid, amount);
                    }

                    @Override
                    public void onOpenRedPacketList() {
                        mCreateRedPacketDialog.dismiss();
                        showRedPacketList();
                    }
                })
                .setOutCancel(false)
                .setShowBottom(true)
                .show(getChildFragmentManager());
    }

    private void showPSWDialog(String uuid, String amount) {
        mPayPSWDialog = PayPswDialog.newInstance(amount);
        mPayPSWDialog.setOutCancel(false);
        mPayPSWDialog.setShowBottom(true);
        mPayPSWDialog.show(getChildFragmentManager());
        // The listener is attached after show. Each completed password sends one payment request
        // for this uuid.
        mPayPSWDialog.setOnInputPasswordFinishListener(pwd -> {
            viewModel.payWhitAvailable(pwd, uuid);
        });
    }

    //接收红包弹窗
    private void showRPReceiveDialog(String uuid) {
        // Reached three ways: the button flow when a current packet has status 1, taps on the
        // red-packet control, and picks from the list dialog.
        mRPReceiveDialog = LiveRPReceiveDialog.newInstance(uuid)
                .setOutCancel(false)
                .setShowBottom(true)
                .show(getChildFragmentManager());
    }

    //红包列表弹窗
    private void showRedPacketList() {
        // Picking a packet opens its receive dialog on top; the list dialog is not dismissed here.
        mRedPacketListDialog = LiveRedPacketListDialog.newInstance()
                .setOnSelectRedPacketListener(uuid -> {
                    //领取红包
                    showRPReceiveDialog(uuid);
                })
                .setOutCancel(false)
                .setShowBottom(true)
                .show(getChildFragmentManager());
    }

    @Override
    public void onDestroyView() {
        // The component controls are torn down and both IM listeners removed, so callbacks stop
        // reaching the destroyed binding.
        super.onDestroyView();
        if (mAuctionBidControl != null) {
            mAuctionBidControl.onDestroy();
        }
        if (mAuctionShotControl != null) {
            mAuctionShotControl.onDestroy();
        }
        if (mPaySuccessControl != null) {
            mPaySuccessControl.onDestroy();
        }
        if (mSimpleMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleMsgListener);
            mSimpleMsgListener = null;
        }
        // Passing null clears the group listener installed in initIMGroup.
        V2TIMManager.getInstance().setGroupListener(null);
    }

    //悬浮弹窗监听器
    public interface OnFloatWindowListener {
        /**
         * Called from the tools dialog's open-chat action.
         */
        void onFloatWindow();
    }

    //悬浮弹窗监听器
    public interface OnSetPSWFloatWindowListener {
        /**
         * Called when the user-status check returns a payPasswordStatus other than 1.
         */
        void onPSWFloatWindow();
    }

    //切换前置/后置
    public interface OnClickSwitchCameraListener {
        /**
         * Called from the tools dialog's switch-camera action; the fragment does not touch the
         * camera itself.
         */
        void onClickSwitchCamera();
    }

}
