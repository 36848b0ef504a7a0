/*
 * Exposes the phone input, back and cover images and four text views of the activity_nft_present
 * layout, plus a slot for an NftPresentViewModel. Instances come from the static inflate overloads
 * or from bind on an existing tree, both through the library's default component. The concrete
 * subclass stores the seven views in the final fields through the protected constructor and
 * supplies setViewModel.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsarix.R;
import com.garsarix.ui.nft.viewmodel.NftPresentViewModel;

/**
 * Binding of R.layout.activity_nft_present: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityNftPresentBinding extends ViewDataBinding {
  /**
   * An EditText, so callers read the typed phone number from this field directly.
   */
  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvNftName;

  @NonNull
  public final TextView tvTradeValue;

  @Bindable
  protected NftPresentViewModel mViewModel;

  /**
   * The seven views are stored in the order given. The subclass must pass each view in the
   * matching position.
   */
  protected ActivityNftPresentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtPhone, ImageView ivBack, ImageView ivCover, TextView tvConfirm, TextView tvCreator,
      TextView tvNftName, TextView tvTradeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.tvConfirm = tvConfirm;
    this.tvCreator = tvCreator;
    this.tvNftName = tvNftName;
    this.tvTradeValue = tvTradeValue;
  }

  /**
   * Abstract so the subclass decides what a new view model triggers.
   */
  public abstract void setViewModel(@Nullable NftPresentViewModel viewModel);

  @Nullable
  public NftPresentViewModel getViewModel() {
    // Returns the last stored view model, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ActivityNftPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False uses root only for layout params.
    return ViewDataBinding.<ActivityNftPresentBinding>inflateInternal(inflater, R.layout.activity_nft_present, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNftPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_nft_present layout.
   */
  public static ActivityNftPresentBinding bind(@NonNull View view) {
    // Casts the library's ViewDataBinding result to this type.
    return (ActivityNftPresentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_nft_present);
  }
}
