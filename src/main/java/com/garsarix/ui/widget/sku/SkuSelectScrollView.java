/*
 * Builds one titled, horizontally scrolling row of value chips per attribute from a list of SKUs,
 * and tracks one chosen value per attribute. setSkuList collects the attributes and their values
 * and clears the choice, while setSelectedSku and chip taps change the choice; every change
 * rebuilds all rows through render. A chip is enabled when it is chosen or when findSku finds an
 * in-stock SKU that agrees with it and the other choices. When every attribute has a choice, a tap
 * reports the matching SKU; otherwise it reports the tapped attribute.
 */
package com.garsarix.ui.widget.sku;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garsarix.model.sku.Sku;
import com.garsarix.model.sku.SkuAttribute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格选择：每个属性一行可选值；选满全部属性即得到对应的 Sku。
 * 与已选的其他属性组合后没有库存的值不可点。
 */
public class SkuSelectScrollView extends ScrollView {

    /**
     * Vertical holder of all title and chip rows; render empties and refills it.
     */
    private final LinearLayout mContainer;
    /**
     * Never null: setSkuList swaps a null list for an empty one.
     */
    private List<Sku> mSkuList = new ArrayList<>();
    /** 属性名 -> 可选值（按出现顺序） */
    private final Map<String, List<String>> mAttributes = new LinkedHashMap<>();
    /** 属性名 -> 已选值 */
    private final Map<String, String> mSelected = new LinkedHashMap<>();
    private OnSkuListener mListener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSkuListener(OnSkuListener listener) {
        mListener = listener;
    }

    public void setSkuList(List<Sku> skuList) {
        mSkuList = skuList == null ? new ArrayList<>() : skuList;
        mAttributes.clear();
        mSelected.clear();
        for (Sku sku : mSkuList) {
            if (sku.getAttributes() == null) {
                continue;
            }
            for (SkuAttribute attribute : sku.getAttributes()) {
                List<String> values = mAttributes.get(attribute.getName());
                if (values == null) {
                    values = new ArrayList<>();
                    mAttributes.put(attribute.getName(), values);
                }
                // Each value is kept once per attribute, in the order it first appears; attribute
                // order likewise follows first appearance because the map is linked.
                if (!values.contains(attribute.getValue())) {
                    values.add(attribute.getValue());
                }
            }
        }
        render();
    }

    /**
     * Replaces the whole choice with the SKU's own values, and null clears it; no listener is
     * called.
     */
    public void setSelectedSku(Sku sku) {
        mSelected.clear();
        if (sku != null && sku.getAttributes() != null) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                mSelected.put(attribute.getName(), attribute.getValue());
            }
        }
        render();
    }

    /**
     * 每个属性一项，按属性顺序；未选的值为空串
     */
    public List<SkuAttribute> getSelectedAttributeList() {
        List<SkuAttribute> list = new ArrayList<>();
        for (String name : mAttributes.keySet()) {
            SkuAttribute attribute = new SkuAttribute();
            attribute.setName(name);
            String value = mSelected.get(name);
            attribute.setValue(value == null ? "" : value);
            list.add(attribute);
        }
        return list;
    }

    /**
     * A tap on the chosen value clears it and reports onUnselected, and any other tap makes it the
     * choice for that attribute. Listeners run after the rows are rebuilt, so they see the new
     * state.
     */
    private void onClickValue(String name, String value) {
        SkuAttribute attribute = new SkuAttribute();
        attribute.setName(name);
        attribute.setValue(value);
        if (value.equals(mSelected.get(name))) {
            mSelected.remove(name);
            render();
            if (mListener != null) {
                mListener.onUnselected(attribute);
            }
            return;
        }
        mSelected.put(name, value);
        render();
        if (mListener == null) {
            return;
        }
        // A SKU is looked up only once the choice count equals the attribute count, and with name
        // null findSku does not check stock; if nothing matches, onSelect is reported instead.
        Sku sku = mSelected.size() == mAttributes.size() ? findSku(mSelected, null, null) : null;
        if (sku != null) {
            mListener.onSkuSelected(sku);
        } else {
            mListener.onSelect(attribute);
        }
    }

    /**
     * The first SKU matching every selected value, with value in place of the selection of name
     * when name is given.
     */
    private Sku findSku(Map<String, String> selected, String name, String value) {
        for (Sku sku : mSkuList) {
            if (sku.getAttributes() == null) {
                continue;
            }
            boolean match = true;
            for (SkuAttribute attribute : sku.getAttributes()) {
                // An attribute with no choice gives want null and is not checked, so partial
                // choices still match.
                String want = attribute.getName().equals(name) ? value : selected.get(attribute.getName());
                if (want != null && !want.equals(attribute.getValue())) {
                    match = false;
                    break;
                }
            }
            // Stock is checked only when a replacement value is being tested. Example: SKUs {red,
            // M, stock 0} and {red, L, stock 3} with size M chosen; testing colour red, the first
            // matches but has no stock and the second has size L, so null is returned and the red
            // chip is disabled.
            if (match && (name == null || sku.getStock() > 0)) {
                return sku;
            }
        }
        return null;
    }

    /**
     * Rebuilds every row from scratch, so chip states always follow mSelected; a row with N values
     * runs findSku N times over the whole SKU list.
     */
    private void render() {
        mContainer.removeAllViews();
        Context context = getContext();
        // Pixels per dp, truncated to an int, used to scale all paddings and margins.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        for (Map.Entry<String, List<String>> entry : mAttributes.entrySet()) {
            final String name = entry.getKey();
            TextView title = new TextView(context);
            title.setText(name);
            title.setTextColor(Color.parseColor("#1A1A1A"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(0, 12 * dp, 0, 8 * dp);
            mContainer.addView(title);

            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            scroll.addView(row);
            for (final String value : entry.getValue()) {
                boolean selected = value.equals(mSelected.get(name));
                // A chosen chip stays enabled even when no stocked SKU fits it, so it can still be
                // tapped to deselect.
                boolean enabled = selected || findSku(mSelected, name, value) != null;
                TextView item = new TextView(context);
                item.setText(TextUtils.isEmpty(value) ? " " : value);
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                item.setPadding(14 * dp, 6 * dp, 14 * dp, 6 * dp);
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(4 * dp);
                bg.setColor(selected ? Color.parseColor("#1A1A1A") : Color.parseColor("#F2F2F2"));
                item.setBackground(bg);
                item.setTextColor(selected ? Color.WHITE : enabled ? Color.parseColor("#1A1A1A") : Color.parseColor("#BBBBBB"));
                // Disabled chips do not react to taps, so onClickValue only sees selectable
                // values.
                item.setEnabled(enabled);
                item.setOnClickListener(v -> onClickValue(name, value));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = 10 * dp;
                row.addView(item, lp);
            }
            mContainer.addView(scroll);
        }
    }
}
