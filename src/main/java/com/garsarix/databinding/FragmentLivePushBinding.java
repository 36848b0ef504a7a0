/*
 * Base binding for the live push screen layout, holding final references to its anchor header
 * views, bottom tool bar, chat, product, auction, payment and red-packet components. The
 * constructor copies eighteen views into those fields once, so callers reach each view directly
 * instead of looking it up by ID. The inflate and bind entry points all target the
 * fragment_live_push layout and use the library's default DataBindingComponent when none is given.
 * The concrete class decides what to do with the view model, which is typed here only as
 * BaseViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garsarix.base.BaseViewModel;
import com.garsarix.live.component.bid.AuctionBidView;
import com.garsarix.live.component.bid.AuctionShotView;
import com.garsarix.live.component.rp.LiveRedPacketView;

public abstract class FragmentLivePushBinding extends ViewDataBinding {

    @Bindable
    protected BaseViewModel mViewModel;
    @NonNull
    public final AuctionBidView aucBidView;
    @NonNull
    public final AuctionShotView aucShotView;
    @NonNull
    public final com.garsarix.live.component.message.ChatLayout chatLayout;
    @NonNull
    public final com.garsarix.widget.CircleImageView civAnchorAvatar;
    @NonNull
    public final android.widget.LinearLayout llBottomBar;
    @NonNull
    public final com.garsarix.live.component.common.LiveMemberEnterView memberEnterView;
    @NonNull
    public final com.garsarix.live.component.pay.PaySuccessView paySuccessView;
    @NonNull
    public final android.widget.RelativeLayout rlAnchorId;
    @NonNull
    public final android.widget.RelativeLayout rlRedPacket;
    @NonNull
    public final android.widget.RelativeLayout rlShare;
    @NonNull
    public final android.widget.RelativeLayout rlTools;
    @NonNull
    public final com.garsarix.widget.ShapeButton sbGoodsManage;
    @NonNull
    public final com.garsarix.live.component.product.TopProductView topProductView;
    @NonNull
    public final TextView tvAnchorName;
    @NonNull
    public final TextView tvAudiCount;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvRoomId;
    @NonNull
    public final LiveRedPacketView viewRedPacket;

    /**
     * Parameters are in alphabetical order of field name, and subclasses must pass views in that
     * order. Swapping two views of the same type, such as two of the four TextViews, would compile
     * but bind the wrong view.
     */
    protected FragmentLivePushBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AuctionBidView aucBidView
            , AuctionShotView aucShotView
            , com.garsarix.live.component.message.ChatLayout chatLayout
            , com.garsarix.widget.CircleImageView civAnchorAvatar
            , android.widget.LinearLayout llBottomBar
            , com.garsarix.live.component.common.LiveMemberEnterView memberEnterView
            , com.garsarix.live.component.pay.PaySuccessView paySuccessView
            , android.widget.RelativeLayout rlAnchorId
            , android.widget.RelativeLayout rlRedPacket
            , android.widget.RelativeLayout rlShare
            , android.widget.RelativeLayout rlTools
            , com.garsarix.widget.ShapeButton sbGoodsManage
            , com.garsarix.live.component.product.TopProductView topProductView
            , TextView tvAnchorName
            , TextView tvAudiCount
            , TextView tvLikeCount
            , TextView tvRoomId
            , LiveRedPacketView viewRedPacket
    ) {
        // The base class receives the root and the observed-field count before any view reference
        // here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.aucBidView = aucBidView;
        this.aucShotView = aucShotView;
        this.chatLayout = chatLayout;
        this.civAnchorAvatar = civAnchorAvatar;
        this.llBottomBar = llBottomBar;
        this.memberEnterView = memberEnterView;
        this.paySuccessView = paySuccessView;
        this.rlAnchorId = rlAnchorId;
        this.rlRedPacket = rlRedPacket;
        this.rlShare = rlShare;
        this.rlTools = rlTools;
        this.sbGoodsManage = sbGoodsManage;
        this.topProductView = topProductView;
        this.tvAnchorName = tvAnchorName;
        this.tvAudiCount = tvAudiCount;
        this.tvLikeCount = tvLikeCount;
        this.tvRoomId = tvRoomId;
        this.viewRedPacket = viewRedPacket;
    }

    public abstract void setViewModel(@Nullable BaseViewModel ViewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLivePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLivePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through the data-binding utility, which builds the
        // concrete binding and returns it under this base type.
        return androidx.databinding.ViewDataBinding.<FragmentLivePushBinding>inflateInternal(inflater, com.garsarix.R.layout.fragment_live_push, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLivePushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLivePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is detached and its root has no container
        // layout parameters until it is added somewhere.
        return androidx.databinding.ViewDataBinding.<FragmentLivePushBinding>inflateInternal(inflater, com.garsarix.R.layout.fragment_live_push, null, false, component);
    }

    public static FragmentLivePushBinding bind(@NonNull View view) {
        // Expects view to be the root inflated from fragment_live_push; the binding is created
        // with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLivePushBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLivePushBinding)bind(component, view, com.garsarix.R.layout.fragment_live_push);
    }
}
