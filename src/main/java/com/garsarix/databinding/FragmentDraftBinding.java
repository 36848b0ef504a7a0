/*
 * Declares the typed view handles and the viewModel slot for fragment_draft. It also offers static
 * factories that inflate the layout, or attach to an already inflated root, through the default
 * DataBindingComponent; a concrete subclass supplies setViewModel.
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
import com.garsarix.base.BaseViewModel;
import com.garsarix.widget.MultiRelativeLayout;

/**
 * Binding of R.layout.fragment_draft: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentDraftBinding extends ViewDataBinding {
  @NonNull
  public final MultiRelativeLayout mrlEmpty;

  @NonNull
  public final RecyclerView recyclerDraft;

  @Bindable
  protected BaseViewModel mViewModel;

  protected FragmentDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiRelativeLayout mrlEmpty, RecyclerView recyclerDraft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mrlEmpty = mrlEmpty;
    this.recyclerDraft = recyclerDraft;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the parent supply layout parameters without adding
    // the view to it.
    return ViewDataBinding.<FragmentDraftBinding>inflateInternal(inflater, R.layout.fragment_draft, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, as LayoutInflater does with a
    // null parent.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_draft layout.
   */
  public static FragmentDraftBinding bind(@NonNull View view) {
    // The cast assumes the binding found for R.layout.fragment_draft is a FragmentDraftBinding.
    return (FragmentDraftBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_draft);
  }
}
