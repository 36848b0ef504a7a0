/*
 * Gives typed access to the fragment_one_piece_sales layout and holds its RecyclerView in a final
 * field. A binding comes either from inflating the layout with a static inflate overload or from
 * bind on an existing root view. The overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated versions, and those pass
 * R.layout.fragment_one_piece_sales to ViewDataBinding's inflate or bind routines.
 */
package com.garsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;

public abstract class FragmentOnePieceSalesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSales;

  protected FragmentOnePieceSalesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerSales) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here and final afterwards.
    this.recyclerSales = recyclerSales;
  }

  @NonNull
  public static FragmentOnePieceSalesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnePieceSalesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnePieceSalesBinding>inflateInternal(inflater, R.layout.fragment_one_piece_sales, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnePieceSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnePieceSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false returns a root that has not been added to any view
    // hierarchy.
    return ViewDataBinding.<FragmentOnePieceSalesBinding>inflateInternal(inflater, R.layout.fragment_one_piece_sales, null, false, component);
  }

  @NonNull
  public static FragmentOnePieceSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnePieceSalesBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of this layout. The cast narrows the general binding that the
    // library returns.
    return (FragmentOnePieceSalesBinding)bind(component, view, R.layout.fragment_one_piece_sales);
  }
}
