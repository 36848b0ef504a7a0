/*
 * Connects the root of the self-employed detail layout and twenty views found by id to the
 * abstract binding's fields, with no included layouts. mapBindings fills a 21-slot array using
 * sViewsWithIds. The private constructor hands the slots to the base constructor and keeps the
 * root. invalidateAll marks the binding dirty so that a first pass is queued, and setting the view
 * model only stores it.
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
 * Concrete binding of activity_self_employed_detail. It binds no expression, so a pass only clears
 * the flags.
 */
public class ActivitySelfEmployedDetailBindingImpl extends ActivitySelfEmployedDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because nothing is included; slot indices in the id table start at 1 since slot 0
        // is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.tv_indicator, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_underline_price, 4);
        sViewsWithIds.put(R.id.tag_text, 5);
        sViewsWithIds.put(R.id.rl_sku, 6);
        sViewsWithIds.put(R.id.tv_sku, 7);
        sViewsWithIds.put(R.id.rl_indemnity, 8);
        sViewsWithIds.put(R.id.tv_service, 9);
        sViewsWithIds.put(R.id.web_view, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.ll_home, 13);
        sViewsWithIds.put(R.id.tv_home, 14);
        sViewsWithIds.put(R.id.ll_chat, 15);
        sViewsWithIds.put(R.id.tv_chat, 16);
        sViewsWithIds.put(R.id.ll_report, 17);
        sViewsWithIds.put(R.id.tv_report, 18);
        sViewsWithIds.put(R.id.iv_collect, 19);
        sViewsWithIds.put(R.id.tv_confirm, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySelfEmployedDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 is the highest slot index, 20, plus one; a new id mapped past 20 would need
        // a larger array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySelfEmployedDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical parameter order, not slot order:
        // R.id.iv_back is slot 11 and goes second, while R.id.iv_collect is slot 19 and goes
        // third.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.garsarix.ui.widget.view.TagTextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // setRootTag then stores this binding on root, so DataBindingUtil can later return it for
        // that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier bits are replaced by one nonzero
                // marker.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garsarix.ui.main.viewmodel.SelfEmployedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsarix.ui.main.viewmodel.SelfEmployedViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested; nothing in the layout reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is registered, so there is no slot to mark.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
