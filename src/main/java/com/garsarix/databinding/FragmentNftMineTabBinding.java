/*
 * Abstract base for the binding of fragment_nft_mine_tab. It holds eighteen final view references,
 * set in constructor order, plus a bindable NftMineViewModel slot of the same type the
 * fragment_nft_mine binding uses. Static inflate and bind methods create the concrete binding
 * through the default component. The subclass fills in the views and implements setViewModel.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.ui.nft.viewmodel.NftMineViewModel;
import com.garsarix.widget.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of R.layout.fragment_nft_mine_tab: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentNftMineTabBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircleImageView civUserAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAuthUser;

  @NonNull
  public final LinearLayout llCertified;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llNftOpenBoxRecord;

  @NonNull
  public final LinearLayout llNftTransferList;

  @NonNull
  public final LinearLayout llResale;

  @NonNull
  public final RelativeLayout rlMyNftOrder;

  @NonNull
  public final RelativeLayout rlMyWallet;

  @NonNull
  public final RelativeLayout rlSaleList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvNftNotCer;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read back only through getViewModel, and null until the subclass's setViewModel stores a
   * value.
   */
  @Bindable
  protected NftMineViewModel mViewModel;

  /**
   * The eighteen view parameters are in field-name order. A caller must pass each widget in its
   * matching position, because many of them share a type and a swap would still compile.
   */
  protected FragmentNftMineTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CircleImageView civUserAvatar, ImageView ivBack,
      LinearLayout llAuthUser, LinearLayout llCertified, LinearLayout llExchange,
      LinearLayout llNftOpenBoxRecord, LinearLayout llNftTransferList, LinearLayout llResale,
      RelativeLayout rlMyNftOrder, RelativeLayout rlMyWallet, RelativeLayout rlSaleList,
      TabLayout tabLayout, Toolbar toolBar, TextView tvNftNotCer, TextView tvNickname,
      TextView tvTitle, ViewPager viewPager) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.civUserAvatar = civUserAvatar;
    this.ivBack = ivBack;
    this.llAuthUser = llAuthUser;
    this.llCertified = llCertified;
    this.llExchange = llExchange;
    this.llNftOpenBoxRecord = llNftOpenBoxRecord;
    this.llNftTransferList = llNftTransferList;
    this.llResale = llResale;
    this.rlMyNftOrder = rlMyNftOrder;
    this.rlMyWallet = rlMyWallet;
    this.rlSaleList = rlSaleList;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvNftNotCer = tvNftNotCer;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass, which only stores the value.
   */
  public abstract void setViewModel(@Nullable NftMineViewModel viewModel);

  @Nullable
  public NftMineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNftMineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout for the given parent and returns the binding created for it. When
    // attachToRoot is false the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentNftMineTabBinding>inflateInternal(inflater, R.layout.fragment_nft_mine_tab, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNftMineTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no generated layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_nft_mine_tab layout.
   */
  public static FragmentNftMineTabBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return (FragmentNftMineTabBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_nft_mine_tab);
  }
}
