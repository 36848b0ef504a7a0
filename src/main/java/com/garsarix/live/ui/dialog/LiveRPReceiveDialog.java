/*
 * Shows one red packet's details in a list header, with a paged list of its receive records below,
 * inside a dialog. convertView reads the red packet id from the arguments and starts two async
 * requests. One request pages receive records into mList, which LiveRPReceiveAdapter renders under
 * an inflated header. The other fetches the packet info that fills that header and may start a
 * countdown to expiry. Pull-to-refresh and load-more share mPageNo as the next page to request.
 * onDismiss sets mDismissed and cancels the timer, so a late info response and later ticks stop
 * writing to the views.
 */
package com.garsarix.live.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.base.BaseApplication;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.live.model.entity.LiveRPReceiveBean;
import com.garsarix.live.model.entity.LiveRedPacketInfo;
import com.garsarix.live.ui.adapter.LiveRPReceiveAdapter;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.TimeTools;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播领取记录弹窗
 */
public class LiveRPReceiveDialog extends BaseAwesomeDialog {
    private ImageView ivClose;
    private CountDownTimer mCountDownTimer;
    /**
     * Reset to false in convertView and set true in onDismiss; the info callback checks it before
     * writing to header views.
     */
    private boolean mDismissed;
    //header控件
    private ImageView ivRpLogo;
    private TextView tvUseWay;
    private TextView tvTime;
    private TextView tvTotalPrice;
    private TextView tvCount;
    private TextView tvValid;
    private RoundRelativeLayout rlTime;
    private View mHeader;

    /**
     * Next page number to request. Each request post-increments it, so after the first page is
     * requested it reads 2, and the list callback uses that value to tell a first-page load from a
     * load-more.
     */
    private int mPageNo = 1;
    private int mPageSize = 20;
    private String mLastId;
    private String mRedPacketId;
    private RecyclerView mRecycler;
    private SmartRefreshLayout mRefreshLayout;
    private LiveRPReceiveAdapter mAdapter;
    private List<LiveRPReceiveBean.Data.Children> mList = new ArrayList<>();

    /**
     * Offset subtracted from the device clock before it is compared with the server expiry time; 0
     * when nothing is stored.
     */
    private long mTimeDiffer;

    /**
     * The id is passed through the arguments Bundle under "uuid", which convertView reads back.
     */
    public static LiveRPReceiveDialog newInstance(String uuid) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        LiveRPReceiveDialog dialog = new LiveRPReceiveDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_live_rp_receive;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        ivClose = (ImageView) holder.getView(R.id.iv_close);
        mRecycler = (RecyclerView) holder.getView(R.id.recycler_receive);
        mRefreshLayout = (SmartRefreshLayout) holder.getView(R.id.refresh_layout);
        // Read once per view build, so the countdown started by the info request uses the offset
        // stored at that moment.
        mTimeDiffer = SPUtils.getInstance().getLong("key_time_differ", 0);
        mDismissed = false;

        ivClose.setOnClickListener(v -> dismiss());
        mRedPacketId = getArguments().getString("uuid");
        // Requests page 1 and leaves mPageNo at 2, which the success callback reads as a
        // first-page load.
        getReceiveList(mPageNo++, mPageSize);
        getRedPacketInfo(mRedPacketId);
        initRecycler();
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LiveRPReceiveAdapter(getActivity(), mList);
        mRecycler.setAdapter(mAdapter);

        //设置header
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_live_rp_receive, mRefreshLayout, false);
        // The header scrolls with the records; its views are looked up in setHeader and filled
        // later by the info request.
        mAdapter.addHeaderView(mHeader);
        setHeader(mHeader);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Leaves mPageNo at 2 while page 1 is requested, so the success branch clears old
            // records and finishes the refresh instead of appending.
            mPageNo = 1;
            mPageNo++;
            getReceiveList(1, mPageSize);
        });

        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getReceiveList(mPageNo++, mPageSize));
    }

    private void setHeader(View view) {
        ivRpLogo = (ImageView) view.findViewById(R.id.iv_rp_logo);
        tvUseWay = (TextView) view.findViewById(R.id.tv_use_way);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvTotalPrice = (TextView) view.findViewById(R.id.tv_total_price);
        tvCount = (TextView) view.findViewById(R.id.tv_count);
        tvValid = (TextView) view.findViewById(R.id.tv_valid);
        rlTime = (RoundRelativeLayout) view.findViewById(R.id.rl_time);
    }

    //领取记录列表
    private void getReceiveList(int pageNo, int pageSize) {
        // Page numbers start at 1, and pageNo is sent as a string form parameter along with the
        // packet id.
        HashMap<String, String> map = new HashMap<>();
        map.put("redPacketId", mRedPacketId);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("red/packet/merchant/receive/list", 0, map, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                LiveRPReceiveBean bean = new Gson().fromJson(result.toString(), LiveRPReceiveBean.class);
                if (bean != null) {
                    if (bean.code.longValue() == 0L) {
                        if (bean.data != null && bean.data.data != null) {
                            // mPageNo equals 2 only after page 1 was requested. In that case stale
                            // rows are dropped before the new ones are added. Any other value
                            // means a load-more, so the rows are appended.
                            if (mPageNo == 2) {
                                mList.clear();
                                mRefreshLayout.finishRefresh();
                            } else {
                                mRefreshLayout.finishLoadMore();
                            }
                            mList.addAll(bean.data.data);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Rolls the counter back only if no later request has advanced it. For
                        // example, load-more requests page 3 and mPageNo becomes 4. On failure,
                        // mPageNo returns to 3 so the next pull retries page 3. Page 1 is never
                        // rolled back.
                        if (pageNo > 1 && mPageNo == pageNo + 1) {
                            mPageNo = pageNo;
                        }
                        // Both spinners are stopped because the failed call may have come from
                        // either refresh or load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtils.showShort(errorMsg);
                if (pageNo > 1 && mPageNo == pageNo + 1) {
                    mPageNo = pageNo;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    //红包信息
    private void getRedPacketInfo(String uuid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("red/packet/merchant/get", 0, map, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                LiveRedPacketInfo info = new Gson().fromJson(result.toString(), LiveRedPacketInfo.class);
                // Skips all view updates if the host activity is gone or the dialog was already
                // dismissed when the response arrives.
                if (info != null && info.code == 0 && getActivity() != null && !mDismissed) {
                    // Only strategies 2 and 3 change the logo. Any other value keeps whatever
                    // image the header layout declares.
                    if (info.data.amountStrategy == 2) {
                        Glide.with(getActivity()).load(R.mipmap.ic_rp_common).into(ivRpLogo);
                    } else if (info.data.amountStrategy == 3) {
                        Glide.with(getActivity()).load(R.mipmap.bg_live_rp).into(ivRpLogo);
                    }
                    // Range 1 shows "usable on the whole platform" and range 2 shows "usable in
                    // the shop only". Other values leave the text unchanged.
                    if (info.data.useRange == 1) {
                        tvUseWay.setText("全平台可用");
                    } else if (info.data.useRange == 2) {
                        tvUseWay.setText("限店铺可用");
                    }

                    // expireTime arrives as a string of epoch milliseconds. A non-numeric value
                    // makes Long.parseLong throw here.
                    long expireTime = Long.parseLong(info.data.expireTime);
                    // Applies the stored offset to the local clock. Example: an expireTime of
                    // 1,000,000 ms, a device clock of 950,000 and an offset of 10,000 give a
                    // current time of 940,000, so the countdown runs for 60,000 ms.
                    long currentTime = System.currentTimeMillis() - mTimeDiffer;

                    // Status 2 shows "all claimed" and status 3 shows "expired" without starting a
                    // timer. Any other status counts down to expiry.
                    if (info.data.status == 2) {
                        rlTime.setVisibility(View.VISIBLE);
                        tvTime.setText("已领完");
                    } else if (info.data.status == 3) {
                        rlTime.setVisibility(View.VISIBLE);
                        tvTime.setText("已过期");
                    } else {
                        rlTime.setVisibility(View.VISIBLE);
                        // If the expiry has already passed, the duration is zero or negative, and
                        // CountDownTimer finishes at once, which hides the time row.
                        countDownTimer(expireTime - currentTime);
                    }
                    tvTotalPrice.setText("￥" + StringUtils.getPriceLongFormatString(info.data.totalAmount));
                    // Shows claimed over total. For example, a totalCount of 10 and a leftCount of
                    // 3 display "7/10".
                    int count = info.data.totalCount - info.data.leftCount;
                    tvCount.setText(count + "/" + info.data.totalCount);
                    // Integer division drops leftover seconds, so 90 seconds shows as 1 minute and
                    // 59 seconds shows as 0.
                    int minutes = info.data.receiveExpireSeconds / 60;
                    tvValid.setText(minutes + "分钟");
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    //倒计时
    private void countDownTimer(long millisInFuture) {
        // 创建CountDownTimer计时器
        mCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
            // 倒计时时间处理逻辑
            public void onTick(long millisUntilFinished) {
                // Called about once per second with the remaining milliseconds, which TimeTools
                // formats for display.
                tvTime.setText(TimeTools.getCountTimeMS(millisUntilFinished));
            }

            // 倒计时结束后的处理逻辑
            public void onFinish() {
                tvTime.setText("00:00");
                // Once the countdown ends, the whole time row is hidden, not just left at zero.
                rlTime.setVisibility(View.GONE);

                // Clears the field so onDismiss does not cancel a timer that has already finished.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        }.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Set before the timer is cancelled, so an info response still in flight is ignored by its
        // mDismissed check.
        mDismissed = true;
        // Stops the ticks so they no longer write to header views after the dialog is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
