/*
 * Gives typed access to the RecyclerView of fragment_search_op_piece and the entry points that
 * create its binding. Both inflate overloads reach inflateInternal with the default component, and
 * the short form uses no parent and never attaches. bind wraps a root view already inflated from
 * this layout.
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

/**
 * Binding of R.layout.fragment_search_op_piece: a public field per view with an id, set once in the
 * constructor.
 */
public abstract class FragmentSearchOpPieceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSearchOpPiece;

  /**
   * The concrete binding passes in the recycler it cast from its mapped views.
   */
  protected FragmentSearchOpPieceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSearchOpPiece) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSearchOpPiece = recyclerSearchOpPiece;
  }

  @NonNull
  public static FragmentSearchOpPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The tree is added to root only when attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSearchOpPieceBinding>inflateInternal(inflater, R.layout.fragment_search_op_piece, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchOpPieceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached tree.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be the root of an inflated fragment_search_op_piece layout.
   */
  public static FragmentSearchOpPieceBinding bind(@NonNull View view) {
    // Keyed by the layout id, so the returned binding matches this type.
    return (FragmentSearchOpPieceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_op_piece);
  }
}
