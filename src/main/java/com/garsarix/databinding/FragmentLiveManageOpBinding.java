/*
 * Base binding for the live-manage-op fragment layout, exposing its empty-state layout, refresh
 * layout, recycler list and create button as final fields set once by the constructor. The static
 * inflate overloads and bind all resolve the same layout resource and fall back to the default
 * DataBindingComponent. Callers therefore get a fully constructed binding whose concrete subclass
 * handles the view-model variable.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLiveManageOpBinding extends ViewDataBinding {

    @Bindable
    protected com.garsarix.live.viewmodel.LiveManageOPViewModel mViewModel;
    @NonNull
    public final com.garsarix.widget.MultiRelativeLayout mrlEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerLiveOp;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.garsarix.widget.ShapeButton sbCreate;

    protected FragmentLiveManageOpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.garsarix.widget.MultiRelativeLayout mrlEmpty
            , androidx.recyclerview.widget.RecyclerView recyclerLiveOp
            , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
            , com.garsarix.widget.ShapeButton sbCreate
    ) {
        // _localFieldCount sizes the base class's storage for observed fields before any view
        // field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.mrlEmpty = mrlEmpty;
        this.recyclerLiveOp = recyclerLiveOp;
        this.refreshLayout = refreshLayout;
        this.sbCreate = sbCreate;
    }

    public abstract void setViewModel(@Nullable com.garsarix.live.viewmodel.LiveManageOPViewModel ViewModel);

    @Nullable
    public com.garsarix.live.viewmodel.LiveManageOPViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLiveManageOpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLiveManageOpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentLiveManageOpBinding>inflateInternal(inflater, com.garsarix.R.layout.fragment_live_manage_op, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveManageOpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLiveManageOpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent means the inflated root gets no layout parameters from a
        // container.
        return androidx.databinding.ViewDataBinding.<FragmentLiveManageOpBinding>inflateInternal(inflater, com.garsarix.R.layout.fragment_live_manage_op, null, false, component);
    }

    public static FragmentLiveManageOpBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLiveManageOpBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns its generic binding type, so the result is cast to this class.
        return (FragmentLiveManageOpBinding)bind(component, view, com.garsarix.R.layout.fragment_live_manage_op);
    }
}
