/*
 * Gives typed access to the fragment_one_piece_value layout and exposes its RecyclerView,
 * recyclerPiece, as a final field. An instance comes from one of the static inflate overloads or
 * from bind on a root view that was already inflated. The overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts, and those give
 * R.layout.fragment_one_piece_value to ViewDataBinding.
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

public abstract class FragmentOnePieceValueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerPiece;

  protected FragmentOnePieceValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerPiece) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once in the constructor and final afterwards.
    this.recyclerPiece = recyclerPiece;
  }

  @NonNull
  public static FragmentOnePieceValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil's global setting and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnePieceValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnePieceValueBinding>inflateInternal(inflater, R.layout.fragment_one_piece_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnePieceValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnePieceValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that the caller still has to attach.
    return ViewDataBinding.<FragmentOnePieceValueBinding>inflateInternal(inflater, R.layout.fragment_one_piece_value, null, false, component);
  }

  @NonNull
  public static FragmentOnePieceValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnePieceValueBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of this layout. The library supplies the binding for that view, and the
    // cast narrows it here.
    return (FragmentOnePieceValueBinding)bind(component, view, R.layout.fragment_one_piece_value);
  }
}
