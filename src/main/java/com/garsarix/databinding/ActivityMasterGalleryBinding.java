/*
 * Gives the master gallery screen typed access to its twelve id-bearing views, among them a
 * SpeedRecyclerView for the gallery and six text views. The subclass constructor supplies every
 * view, and inflate or bind are the ways callers obtain the binding. The MasterGalleryViewModel is
 * held for the subclass setter and is returned by getViewModel.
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
import com.garsarix.ui.main.viewmodel.MasterGalleryViewModel;
import com.garsarix.ui.widget.gallery.SpeedRecyclerView;

/**
 * Binding of R.layout.activity_master_gallery: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class ActivityMasterGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llWorks;

  /**
   * Typed as SpeedRecyclerView rather than a plain RecyclerView, so callers reach that class's own
   * methods without a cast.
   */
  @NonNull
  public final SpeedRecyclerView recyclerGallery;

  @NonNull
  public final RelativeLayout rlShopInfo;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWorksNum;

  /**
   * Null until the subclass setter stores a view model; getViewModel returns it as is.
   */
  @Bindable
  protected MasterGalleryViewModel mViewModel;

  /**
   * Each argument is stored once in the field of the same name. The fields are final, so the set
   * of views held by a binding never changes after construction.
   */
  protected ActivityMasterGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBg, LinearLayout llWorks, SpeedRecyclerView recyclerGallery,
      RelativeLayout rlShopInfo, RelativeLayout rlTopBar, TextView tvFans, TextView tvIndex,
      TextView tvShopName, TextView tvTitle, TextView tvTotal, TextView tvWorksNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llWorks = llWorks;
    this.recyclerGallery = recyclerGallery;
    this.rlShopInfo = rlShopInfo;
    this.rlTopBar = rlTopBar;
    this.tvFans = tvFans;
    this.tvIndex = tvIndex;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvWorksNum = tvWorksNum;
  }

  public abstract void setViewModel(@Nullable MasterGalleryViewModel viewModel);

  @Nullable
  public MasterGalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMasterGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates activity_master_gallery and returns the binding created for it.
    // When attachToRoot is false, the parent only supplies layout parameters and the root stays
    // detached.
    return ViewDataBinding.<ActivityMasterGalleryBinding>inflateInternal(inflater, R.layout.activity_master_gallery, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMasterGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated activity_master_gallery layout.
   */
  public static ActivityMasterGalleryBinding bind(@NonNull View view) {
    return (ActivityMasterGalleryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_master_gallery);
  }
}
