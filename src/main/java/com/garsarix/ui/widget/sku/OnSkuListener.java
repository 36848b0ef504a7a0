/*
 * Callbacks for SKU attribute picking: per-attribute select and unselect, plus the resolved Sku.
 */
package com.garsarix.ui.widget.sku;

import com.garsarix.model.sku.Sku;
import com.garsarix.model.sku.SkuAttribute;

/**
 * 选择全部属性回调
 */
public interface OnSkuListener {
    void onSkuSelected(Sku sku);

    void onSelect(SkuAttribute attribute);

    void onUnselected(SkuAttribute attribute);
}
