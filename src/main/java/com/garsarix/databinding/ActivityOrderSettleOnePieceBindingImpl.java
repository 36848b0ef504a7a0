/*
 * Builds the concrete one-piece order settle binding. The constructor maps the inflated tree into
 * a 35-slot array, passes 33 id views to the parent constructor in its parameter order, and keeps
 * the included top bar binding and the root LinearLayout in private fields. setVariable accepts
 * only the viewModel variable and stores it through setViewModel. The binding pass itself binds no
 * expressions, so a pass only clears the dirty flags and runs the top bar's pending bindings.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the top bar binding as
 * well.
 */
package com.garsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.ui.goods.viewmodel.OrderSettleOpViewModel;

public class ActivityOrderSettleOnePieceBindingImpl extends ActivityOrderSettleOnePieceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-five slots: 0 is the root, 1 the included top bar, and 2 to 34 the thirty-three
        // id views below. The same count goes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The include inside the root view, named "top_bar", is stored in slot 1 as a binding for
        // R.layout.top_bar.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar"},
            new int[] {1},
            new int[] {R.layout.top_bar});
        // Maps each view id to its slot. For example, R.id.edt_note is stored in slot 16, and the
        // constructor reads it back as the first view argument, edtNote.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_set_address, 2);
        sViewsWithIds.put(R.id.rl_user_address, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_user_phone, 5);
        sViewsWithIds.put(R.id.tv_user_address, 6);
        sViewsWithIds.put(R.id.tv_add_address, 7);
        sViewsWithIds.put(R.id.iv_store_address, 8);
        sViewsWithIds.put(R.id.tv_store_name, 9);
        sViewsWithIds.put(R.id.siv_goods, 10);
        sViewsWithIds.put(R.id.tv_goods_name, 11);
        sViewsWithIds.put(R.id.tv_sku, 12);
        sViewsWithIds.put(R.id.tv_piece, 13);
        sViewsWithIds.put(R.id.tv_count, 14);
        sViewsWithIds.put(R.id.tv_freight, 15);
        sViewsWithIds.put(R.id.edt_note, 16);
        sViewsWithIds.put(R.id.ll_red_packet, 17);
        sViewsWithIds.put(R.id.tv_price_title, 18);
        sViewsWithIds.put(R.id.tv_amount, 19);
        sViewsWithIds.put(R.id.tv_total_price, 20);
        sViewsWithIds.put(R.id.tv_freight_discount, 21);
        sViewsWithIds.put(R.id.rl_coupon, 22);
        sViewsWithIds.put(R.id.tv_coupon_title, 23);
        sViewsWithIds.put(R.id.tv_coupon_type, 24);
        sViewsWithIds.put(R.id.iv_discount_more, 25);
        sViewsWithIds.put(R.id.tv_discount, 26);
        sViewsWithIds.put(R.id.rl_rp_layout, 27);
        sViewsWithIds.put(R.id.tv_red_title, 28);
        sViewsWithIds.put(R.id.iv_question_red, 29);
        sViewsWithIds.put(R.id.iv_red_more, 30);
        sViewsWithIds.put(R.id.tv_red_discount, 31);
        sViewsWithIds.put(R.id.tv_subtotal, 32);
        sViewsWithIds.put(R.id.tv_bottom_total_price, 33);
        sViewsWithIds.put(R.id.sb_buy, 34);
    }
    // views
    @NonNull
    private final com.garsarix.databinding.TopBarBinding mboundView0Binding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderSettleOnePieceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from root in one walk; the private constructor then reads it
        // by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityOrderSettleOnePieceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, which is why the slot
        // indices jump around. A wrong cast here throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garsarix.widget.ShapeButton) bindings[34]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0Binding = (com.garsarix.databinding.TopBarBinding) bindings[1];
        // Registers the top bar as a child binding so its work runs with this binding's pass.
        setContainedBinding(this.mboundView0Binding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's inflation tag. setRootTag then stores this binding on root for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding sets bit 0x2 here; any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        mboundView0Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top bar also counts as pending here.
        if (mboundView0Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the top bar uses the same lifecycle.
        mboundView0Binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id handled. Any other id returns false so the caller can tell
        // that the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((OrderSettleOpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value for getViewModel only; this setter sets no dirty flag and requests no
     * rebind.
     */
    public void setViewModel(@Nullable OrderSettleOpViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before the pass means an invalidateAll that runs during the
            // pass leaves a nonzero flag behind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0Binding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
