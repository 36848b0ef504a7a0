/*
 * Gives typed access to the fragment_one_piece_complex layout and exposes its RecyclerView as a
 * final field that is set once at construction. Callers get an instance in one of two ways: they
 * inflate the layout through a static inflate overload, or they call bind on a root view that
 * already exists. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin, and that twin hands R.layout.fragment_one_piece_complex to
 * ViewDataBinding.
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

public abstract class FragmentOnePieceComplexBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerComplex;

  protected FragmentOnePieceComplexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerComplex) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the same RecyclerView instance is returned for the whole life of the binding.
    this.recyclerComplex = recyclerComplex;
  }

  @NonNull
  public static FragmentOnePieceComplexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds globally, and it can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnePieceComplexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnePieceComplexBinding>inflateInternal(inflater, R.layout.fragment_one_piece_complex, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnePieceComplexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnePieceComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is left detached, so the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentOnePieceComplexBinding>inflateInternal(inflater, R.layout.fragment_one_piece_complex, null, false, component);
  }

  @NonNull
  public static FragmentOnePieceComplexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnePieceComplexBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this same layout. The library returns the binding for that
    // view, and the cast narrows it to this type.
    return (FragmentOnePieceComplexBinding)bind(component, view, R.layout.fragment_one_piece_complex);
  }
}
