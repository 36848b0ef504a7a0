// Stand-in for TUIKit's TUIChatControllerListener: lets the app turn IM messages into its own infos, views and input actions.
package com.tencent.qcloud.tim.uikit.base;

import android.view.ViewGroup;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public interface TUIChatControllerListener {

    /** An info for the message, or null to leave it to the next controller or the default. */
    IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage);

    /** A holder (a RecyclerView.ViewHolder) for the view type, or null to leave it to others. */
    IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType);

    /** True when this controller bound the holder. */
    boolean bindCommonViewHolder(IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position);

    /** Actions for the input's action panel, or null. */
    List<IBaseAction> onRegisterMoreActions();
}
