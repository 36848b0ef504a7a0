/*
 * Abstract base for the binding of fragment_nft_my_blind_box. It holds three final view
 * references, a bindable NftMyBlindBoxViewModel slot, and static inflate and bind methods that go
 * through the default component. The concrete subclass supplies the views and stores the view
 * model.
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
import com.garsarix.ui.nft.viewmodel.NftMyBlindBoxViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_nft_my_blind_box: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentNftMyBlindBoxBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerMine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiRelativeLayout rlLayout;

  /**
   * Set only by the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected NftMyBlindBoxViewModel mViewModel;

  /**
   * The three views come in field-name order; the subclass in this package passes slots 3, 2 and 1
   * of its mapped array.
   */
  protected FragmentNftMyBlindBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerMine, SmartRefreshLayout refreshLayout, MultiRelativeLayout rlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMine = recyclerMine;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
  }

  public abstract void setViewModel(@Nullable NftMyBlindBoxViewModel viewModel);

  @Nullable
  public NftMyBlindBoxViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNftMyBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding. When attachToRoot is false the parent only
    // provides layout parameters.
    return ViewDataBinding.<FragmentNftMyBlindBoxBinding>inflateInternal(inflater, R.layout.fragment_nft_my_blind_box, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNftMyBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_nft_my_blind_box layout.
   */
  public static FragmentNftMyBlindBoxBinding bind(@NonNull View view) {
    return (FragmentNftMyBlindBoxBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_nft_my_blind_box);
  }
}
