/*
 * Typed view holder for the activity_upload_image layout. It holds the goods name and description
 * inputs, the sort row with its icon and name text, the image RecyclerView and its container, the
 * next button and the agreement text, plus a nullable UploadImageViewModel. Callers get an
 * instance through the inflate or bind factories, which resolve to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. The concrete subclass supplies the views and
 * implements setViewModel, and the included top bar is not exposed as a field here.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.store.viewmodel.UploadImageViewModel;
import com.garsarix.widget.ShapeButton;

public abstract class ActivityUploadImageBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtGoodsDesc;

  @NonNull
  public final EditText edtGoodsName;

  @NonNull
  public final ImageView ivMore;

  /**
   * Only the reference is held; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final ShapeButton sbNext;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvSortName;

  /**
   * Set only through setViewModel and null until then, so callers of getViewModel must handle
   * null.
   */
  @Bindable
  protected UploadImageViewModel mViewModel;

  /**
   * Arguments arrive in alphabetical field order, not layout order. The subclass picks each one
   * from its own array slot, for example edtGoodsDesc from slot 6 and edtGoodsName from slot 2.
   */
  protected ActivityUploadImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtGoodsDesc, EditText edtGoodsName, ImageView ivMore, RecyclerView recyclerImage,
      RelativeLayout rlLayout, RelativeLayout rlSort, ShapeButton sbNext, TextView tvAgreement,
      TextView tvSortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtGoodsDesc = edtGoodsDesc;
    this.edtGoodsName = edtGoodsName;
    this.ivMore = ivMore;
    this.recyclerImage = recyclerImage;
    this.rlLayout = rlLayout;
    this.rlSort = rlSort;
    this.sbNext = sbNext;
    this.tvAgreement = tvAgreement;
    this.tvSortName = tvSortName;
  }

  public abstract void setViewModel(@Nullable UploadImageViewModel viewModel);

  @Nullable
  public UploadImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and keeps the caller's attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadImageBinding>inflateInternal(inflater, R.layout.activity_upload_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the root detached.
    return ViewDataBinding.<ActivityUploadImageBinding>inflateInternal(inflater, R.layout.activity_upload_image, null, false, component);
  }

  @NonNull
  public static ActivityUploadImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_upload_image.
    return (ActivityUploadImageBinding)bind(component, view, R.layout.activity_upload_image);
  }
}
