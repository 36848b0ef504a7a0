/*
 * Shows official IM messages in a RecyclerView list, each row with a time, title, content and an
 * optional cover image, and handles taps on them. Binding branches on _type: type 10100 rows read
 * an end time from ext.act and are faded with an end marker once it has passed, type 10040 rows
 * show a cover from ext.live, and other types show text only. The click listener is set inside
 * bind and captures the times computed there. A tap either launches a WeChat mini program room
 * through the WeChat open SDK, shows a toast, or opens the message link in JsBridgeActivity.
 */
package com.garsarix.ui.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.config.SDKConfig;
import com.garsarix.model.IMMessageBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The list is held by reference, so any change the caller makes to it shows up on the next count
 * or bind.
 */
public class IMOfficialAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<IMMessageBean> mList = new ArrayList<>();

    public IMOfficialAdapter(Context context, List<IMMessageBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list reports zero rows, so no holder is ever bound against it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_im_official, viewGroup, false);
        return new IMOfficialViewHolder(itemView);
    }

    /**
     * Every bind branch sets alpha, end-marker and cover visibility, because a recycled holder may
     * still carry the state of a different message type.
     */
    class IMOfficialViewHolder extends BaseViewHolder {
        private RoundRelativeLayout layoutItem;
        private TextView tvTime;
        private TextView tvTitle;
        private TextView tvDesc;
        private RelativeLayout rlCover;
        private ImageView ivCover;
        private TextView tvEnd;

        public IMOfficialViewHolder(View itemView) {
            super(itemView);
            layoutItem = (RoundRelativeLayout) itemView.findViewById(R.id.rl_layout_item);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            rlCover = (RelativeLayout) itemView.findViewById(R.id.rl_cover);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvEnd = (TextView) itemView.findViewById(R.id.tv_end);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Text fields are set on every bind, so a recycled row never keeps an earlier
            // message's text.
            tvTime.setText(mList.get(position).imTime);
            tvTitle.setText(mList.get(position).title);
            tvDesc.setText(mList.get(position).content);
            long nowTimeStamp = System.currentTimeMillis();
            // Starts at 0, so a 10100 row with no ext.act or an unparsed end time counts as ended:
            // any current time is above 0, which gives the end marker and half alpha.
            long endTimeStamp = 0L;
            if (mList.get(position)._type == 10100) {
                if (mList.get(position).ext != null && mList.get(position).ext.act != null) {
                    String pic = mList.get(position).ext.act.pic;
                    LogUtils.d("活动结束时间：" + mList.get(position).ext.act.et);
                    String endTime = String.valueOf(mList.get(position).ext.act.et);
                    // only a plain numeric timestamp is parsed; formatted dates leave the end time at 0
                    if (!TextUtils.isEmpty(endTime) && !endTime.contains("-") && !endTime.contains(":")) {
                        endTimeStamp = Long.valueOf(endTime);
                    }
                    // An empty picture hides the cover frame, but the end check below still runs.
                    if (TextUtils.isEmpty(pic)) {
                        rlCover.setVisibility(View.GONE);
                    } else {
                        rlCover.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pic).into(ivCover);
                    }
                } else {
                    rlCover.setVisibility(View.GONE);
                }
                // Both values are compared as epoch milliseconds from System.currentTimeMillis, so
                // an end time given in seconds is far smaller and reads as already passed.
                if (nowTimeStamp > endTimeStamp) {
                    tvEnd.setVisibility(View.VISIBLE);
                    layoutItem.setAlpha(0.5f);
                } else {
                    tvEnd.setVisibility(View.GONE);
                    layoutItem.setAlpha(1f);
                }
            } else if (mList.get(position)._type == 10040) {
                layoutItem.setAlpha(1f);
                if (mList.get(position).ext != null && mList.get(position).ext.live != null) {
                    tvEnd.setVisibility(View.GONE);
                    rlCover.setVisibility(View.VISIBLE);
                    ivCover.setVisibility(View.VISIBLE);
                    String pic = mList.get(position).ext.live.pic;
                    // The picture path goes through ImageUrlUtils.autoAddImageHost before loading,
                    // unlike the 10100 cover, which is loaded as given.
                    Glide.with(mContext).load(ImageUrlUtils.autoAddImageHost(pic)).into(ivCover);
                } else {
                    tvEnd.setVisibility(View.GONE);
                    rlCover.setVisibility(View.GONE);
                }
            } else {
                layoutItem.setAlpha(1f);
                tvEnd.setVisibility(View.GONE);
                rlCover.setVisibility(View.GONE);
            }
            // Copied into a local that is never reassigned, because the lambda can only capture
            // effectively final variables and endTimeStamp is reassigned above.
            long finalEndTimeStamp = endTimeStamp;
            // The listener is replaced on each bind, so a recycled row never keeps the previous
            // message's handler; the token is read at click time.
            itemView.setOnClickListener(v -> {
                int linkType = mList.get(position).linkType;
                String token = SPUtils.getInstance().getString("X-TOKEN");
                // linkType 50 is checked before _type, so it goes to the live room even on a 10100
                // row that has ended; other combinations do nothing.
                if (linkType == 50) {
                    if (mList.get(position).ext != null && mList.get(position).ext.live != null) {
                        startLiveActivity(mList.get(position).ext.live.id);
                    }
                } else if (mList.get(position)._type == 10100) {
                    // An ended 10100 row shows a toast instead of opening its link, and an empty
                    // link also opens nothing.
                    if (nowTimeStamp > finalEndTimeStamp) {
                        ToastUtils.showShort("活动已结束！");
                    } else {
                        if (!TextUtils.isEmpty(mList.get(position).link)) {
                            Intent intent = new Intent(mContext, JsBridgeActivity.class);
                            // Builds the page URL with getH5NoUserTypeUrl from the link and token
                            // only, passed as the "h5_url" extra.
                            intent.putExtra("h5_url", StringUtils.getH5NoUserTypeUrl(mList.get(position).link, token));
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    private void startLiveActivity(String roomId) {
        // Creates the WeChat API with an app id string, fills a mini program launch request with
        // the user name and type from SDKConfig, appends roomId as a query parameter of the room
        // page path, and sends it.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = SDKConfig.getMiniProgramUserName();
        req.path = "/pages/live/room/index?roomId=" + roomId;
        req.miniprogramType = SDKConfig.getMiniProgramType();
        api.sendReq(req);
    }
}
