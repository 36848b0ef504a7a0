/*
 * Base binding for the master-introduce layout, holding final references to its four TextViews.
 * Static inflate and bind methods resolve fragment_master_introduce and default the
 * DataBindingComponent. The view model is stored as a BaseViewModel, and the concrete class
 * supplies its setter.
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

public abstract class FragmentMasterIntroduceBinding extends ViewDataBinding {

    @Bindable
    protected BaseViewModel mViewModel;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView tvAchieve;
    @NonNull
    public final TextView tvIndicator;
    @NonNull
    public final TextView tvTitle;

    /**
     * All four arguments share the TextView type, so a swapped argument in a subclass would
     * compile yet point a field at the wrong view. The order is text, tvAchieve, tvIndicator,
     * tvTitle.
     */
    protected FragmentMasterIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView text
            , TextView tvAchieve
            , TextView tvIndicator
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.tvAchieve = tvAchieve;
        this.tvIndicator = tvIndicator;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable BaseViewModel ViewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMasterIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMasterIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentMasterIntroduceBinding>inflateInternal(inflater, com.garsarix.R.layout.fragment_master_introduce, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMasterIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMasterIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root to a container
        // itself.
        return androidx.databinding.ViewDataBinding.<FragmentMasterIntroduceBinding>inflateInternal(inflater, com.garsarix.R.layout.fragment_master_introduce, null, false, component);
    }

    public static FragmentMasterIntroduceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMasterIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps the existing view tree of this layout instead of inflating a new one.
        return (FragmentMasterIntroduceBinding)bind(component, view, com.garsarix.R.layout.fragment_master_introduce);
    }
}
