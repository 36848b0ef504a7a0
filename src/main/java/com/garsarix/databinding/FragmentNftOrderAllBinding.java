/*
 * Gives typed access to the views of the fragment_nft_order_all layout and holds an optional
 * NftOrderAllViewModel. The inflate and bind factories pass this layout id to ViewDataBinding,
 * which creates the binding and returns it as this type. The overloads that omit the component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated forms. The
 * constructor captures the list, refresh container and outer layout into final fields, and the
 * view model is written only by a subclass's setViewModel and read back through getViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.nft.viewmodel.NftOrderAllViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNftOrderAllBinding extends ViewDataBinding {
    /**
     * Final and set only in the constructor, so the same RecyclerView instance is returned for the
     * binding's whole life.
     */
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final MultiRelativeLayout rlLayout;
    /**
     * Null until setViewModel runs; getViewModel returns this field as is.
     */
    @Bindable
    protected NftOrderAllViewModel mViewModel;

    protected FragmentNftOrderAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerList, SmartRefreshLayout refreshLayout, MultiRelativeLayout rlLayout) {
        // The base class is set up first, then the views found for this layout are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.rlLayout = rlLayout;
    }

    public abstract void setViewModel(@Nullable NftOrderAllViewModel viewModel);

    @Nullable
    public NftOrderAllViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNftOrderAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, container, false) becomes inflate(inflater, container, false,
        // defaultComponent).
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNftOrderAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the result is also added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentNftOrderAllBinding>inflateInternal(inflater, R.layout.fragment_nft_order_all, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNftOrderAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNftOrderAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false mean the view is returned without a parent.
        return ViewDataBinding.<FragmentNftOrderAllBinding>inflateInternal(inflater, R.layout.fragment_nft_order_all, null, false, component);
    }

    @NonNull
    public static FragmentNftOrderAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNftOrderAllBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base class's static bind receives this layout id, and its result is cast to this
        // type.
        return (FragmentNftOrderAllBinding)bind(component, view, R.layout.fragment_nft_order_all);
    }
}
