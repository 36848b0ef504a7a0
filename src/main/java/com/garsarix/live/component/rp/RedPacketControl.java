/*
 * Turns group attribute changes into a visible red packet and routes clicks on it to a listener.
 * createRedPacket scans the changes for a JSON value tagged as a red packet, while
 * setCurrentRedPacket takes fields that are already known. Both show the view, start its countdown
 * and hide it again when the countdown ends. Both also replace the click handler, so clicks report
 * the uuid of the packet started last.
 */
package com.garsarix.live.component.rp;

import android.content.Context;
import android.view.View;

import com.garsarix.live.model.entity.CreateRedPacketInfo;
import com.garsarix.ui.widget.view.OnClickFastListener;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包
 * */
public class RedPacketControl {
    private Context mContext;
    private LiveRedPacketView mRedPacketView;

    private OnClickRedPacketListener mListener;

    public RedPacketControl(Context context, LiveRedPacketView redPacketView) {
        mContext = context;
        mRedPacketView = redPacketView;
    }


    public void setOnClickRedPacketListener(OnClickRedPacketListener listener) {
        mListener = listener;
    }


    public void createRedPacket(List<V2TIMGroupChangeInfo> list) {
        CreateRedPacketInfo info = null;
        // Every entry is checked, so when several values carry the tag the last one wins; values
        // that are not JSON objects are logged and skipped.
        for (int i = 0; i < list.size(); i++) {
            Gson gson = new Gson();
            // 解析红包信息
            try {
                JSONObject jsonObject = new JSONObject(list.get(i).getValue());
                if ("rp".equals(jsonObject.optString("_vt"))) {
                    info = gson.fromJson(list.get(i).getValue(), CreateRedPacketInfo.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // With no matching entry in the list, info is still null here and nothing is shown.
        if (info == null) {
            return;
        }
        mRedPacketView.setVisibility(View.VISIBLE);
        mRedPacketView.createRedPacket(mContext, info.uuid, info.etime, info.as);
        // The copy is needed because the lambda and the anonymous class may only capture an
        // effectively final variable, and info is reassigned in the loop.
        CreateRedPacketInfo finalInfo = info;
        mRedPacketView.setOnRedPacketFinishListener(() -> {
            mRedPacketView.clear();
            mRedPacketView.setVisibility(View.GONE);
        });

        mRedPacketView.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View v) {
                if (mListener != null) {
                    mListener.onClickRedPacket(finalInfo.uuid);
                }
            }
        });
    }


    /**
     * endTime is passed on as a string and parsed by the view, so it must hold a decimal long;
     * uuid is captured directly for the click callback.
     */
    public void setCurrentRedPacket(String uuid, int status, String endTime, int style) {
        mRedPacketView.setVisibility(View.VISIBLE);
        mRedPacketView.setCurrentRedPacket(mContext, uuid, status, endTime, style);
        mRedPacketView.setOnRedPacketFinishListener(() -> {
            mRedPacketView.clear();
            mRedPacketView.setVisibility(View.GONE);
        });
        mRedPacketView.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View v) {
                if (mListener != null) {
                    mListener.onClickRedPacket(uuid);
                }
            }
        });
    }


    public interface OnClickRedPacketListener{
        void onClickRedPacket(String uuid);
    }
}
