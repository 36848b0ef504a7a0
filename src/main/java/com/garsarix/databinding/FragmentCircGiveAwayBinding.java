/*
 * Declares the binding for fragment_circ_give_away, with a RecyclerView, a SmartRefreshLayout and
 * a MultiRelativeLayout as final public fields filled by the subclass constructor. The subclass
 * also stores the NftCircGiveAwayViewModel. inflate builds the layout together with its binding,
 * and bind wraps a root inflated elsewhere.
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
import com.garsarix.ui.nft.viewmodel.NftCircGiveAwayViewModel;
import com.garsarix.widget.MultiRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_circ_give_away: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentCircGiveAwayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiRelativeLayout rlLayout;

  @Bindable
  protected NftCircGiveAwayViewModel mViewModel;

  /**
   * Views arrive in name order, and the subclass maps them from slots 3, 2 and 1, so
   * recycler_list's slot 3 comes first.
   */
  protected FragmentCircGiveAwayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, SmartRefreshLayout refreshLayout, MultiRelativeLayout rlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
  }

  public abstract void setViewModel(@Nullable NftCircGiveAwayViewModel viewModel);

  @Nullable
  public NftCircGiveAwayViewModel getViewModel() {
    // Null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentCircGiveAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new root is added to root only when attachToRoot is true; otherwise root, if given, only
    // supplies its layout params.
    return ViewDataBinding.<FragmentCircGiveAwayBinding>inflateInternal(inflater, R.layout.fragment_circ_give_away, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCircGiveAwayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_circ_give_away layout.
   */
  public static FragmentCircGiveAwayBinding bind(@NonNull View view) {
    return (FragmentCircGiveAwayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_circ_give_away);
  }
}
