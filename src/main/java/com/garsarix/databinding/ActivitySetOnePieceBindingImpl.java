/*
 * Binds the one-piece setup layout: a root holding an included top bar plus twenty-one views found
 * by id; the view model is stored but never read during a pass. mapBindings builds a 23-slot array
 * from the include and id tables. The private constructor passes slots 2 to 22 to the base
 * constructor and keeps the root and the top bar binding, then invalidateAll queues a first pass.
 * Each pass, pending check, invalidation and lifecycle change is forwarded to the top bar.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsarix.BR;
import com.garsarix.R;

/**
 * Concrete binding of activity_set_one_piece. It binds no expression, so a pass only clears the
 * flags.
 */
public class ActivitySetOnePieceBindingImpl extends ActivitySetOnePieceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-three slots: the root at 0, the top_bar include at 1, and views found by id at 2
        // through 22; setIncludes places the include inside the view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_price, 2);
        sViewsWithIds.put(R.id.edt_original_price, 3);
        sViewsWithIds.put(R.id.edt_stock, 4);
        sViewsWithIds.put(R.id.rg_op, 5);
        sViewsWithIds.put(R.id.rb_all, 6);
        sViewsWithIds.put(R.id.rb_six, 7);
        sViewsWithIds.put(R.id.rb_twelve, 8);
        sViewsWithIds.put(R.id.rl_service, 9);
        sViewsWithIds.put(R.id.tv_service, 10);
        sViewsWithIds.put(R.id.iv_more_service, 11);
        sViewsWithIds.put(R.id.tv_brokerage, 12);
        sViewsWithIds.put(R.id.iv_brokerage, 13);
        sViewsWithIds.put(R.id.sw_brokerage, 14);
        sViewsWithIds.put(R.id.rl_brokerage, 15);
        sViewsWithIds.put(R.id.tv_brokerage_pre, 16);
        sViewsWithIds.put(R.id.iv_more_brokerage, 17);
        sViewsWithIds.put(R.id.rl_promotion, 18);
        sViewsWithIds.put(R.id.tv_promotion, 19);
        sViewsWithIds.put(R.id.sw_promotion, 20);
        sViewsWithIds.put(R.id.sb_save, 21);
        sViewsWithIds.put(R.id.sb_publish, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garsarix.databinding.TopBarBinding mboundView1;

    public ActivitySetOnePieceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must equal the table's highest slot, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySetOnePieceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots. Arguments follow the base constructor's parameter order, so slot 3
        // (R.id.edt_original_price) precedes slot 2 (R.id.edt_price), and slot 22
        // (R.id.sb_publish) precedes slot 21 (R.id.sb_save); several neighbours share a type, so a
        // swap would still compile.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.garsarix.widget.RoundRelativeLayout) bindings[9]
            , (com.garsarix.widget.ShapeButton) bindings[22]
            , (com.garsarix.widget.ShapeButton) bindings[21]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garsarix.databinding.TopBarBinding) bindings[1];
        // Links the top bar to this binding as its container before any pass is requested.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Runs last because it calls into mboundView1, which would still be null earlier.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any prior bits with a single nonzero marker; only its being nonzero
                // matters, since executeBindings never tests individual bits.
                mDirtyFlags = 0x2L;
        }
        // Dirties the top bar as well, so the next pass refreshes it too.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported when only the top bar is dirty; this check runs outside the
        // lock.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException; null is accepted and stored.
            setViewModel((com.garsarix.ui.store.viewmodel.SetOnePieceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.store.viewmodel.SetOnePieceViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the top bar on the same lifecycle owner as this binding.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings as part of this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(this.mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
