/*
 * Declares the view fields and view-model slot for the wallet layout, with static inflate and bind
 * methods to get a binding for it. The five view fields are final and set once by the subclass
 * constructor from its slot array, and the subclass supplies setViewModel. inflate creates the
 * views and binding together, while bind wraps an already-inflated root of this layout.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;

/**
 * Binding of R.layout.activity_wallet: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  /**
   * Each field below is final and set once in the constructor, in alphabetical order by field name
   * rather than by layout position.
   */
  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final LinearLayout llStoreSetting;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvSafeTitle;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The subclass passes views in this parameter order, which differs from slot order: ivAuth comes
   * from slot 4, rlBalance from slot 2.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAuth, LinearLayout llStoreSetting, RelativeLayout rlBalance, TextView tvAuth,
      TextView tvSafeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuth = ivAuth;
    this.llStoreSetting = llStoreSetting;
    this.rlBalance = rlBalance;
    this.tvAuth = tvAuth;
    this.tvSafeTitle = tvSafeTitle;
  }

  /**
   * Abstract, so the subclass decides how a new model is stored.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent is used. attachToRoot decides whether the inflated tree is
    // added to root or only sized against it.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent, not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_wallet layout.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return (ActivityWalletBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wallet);
  }
}
