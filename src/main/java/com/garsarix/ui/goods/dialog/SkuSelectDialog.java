/*
 * Lets the user pick a SKU combination and a quantity for a product. newInstance stores a
 * WorksDetailBean. convertView binds the views and loads a font asset for the price, then initData
 * copies each server SKU and its attributes into Sku and SkuAttribute objects, hands the list to
 * SkuSelectScrollView and preselects the first SKU if it has stock. After that, the scroll view
 * drives state through OnSkuListener callbacks: selectedSku, the cover image, the price and the
 * quantity text are replaced or reset, and updateQuantityOperator keeps the minus and plus buttons
 * consistent with selectedSku and its stock. The quantity is stored only as tvQuantity's text and
 * is parsed back on every click.
 */
package com.garsarix.ui.goods.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.WorksDetailBean;
import com.garsarix.model.sku.Sku;
import com.garsarix.model.sku.SkuAttribute;
import com.garsarix.ui.widget.sku.OnSkuListener;
import com.garsarix.ui.widget.sku.SkuSelectScrollView;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SkuSelectDialog extends BaseAwesomeDialog {
    private ImageView ivClose, ivCover, ivQuantityMinus, ivQuantityPlus;
    private SkuSelectScrollView scrollSkuList;
    private TextView tvPrice, tvMinPrice, tvQuantity;
    private List<Sku> skuList;
    /**
     * Set by getSelected to true when at least one selected attribute carries a value.
     */
    public boolean isHaveSelect;
    /**
     * Null while no complete combination is chosen; the plus button and updateQuantityOperator
     * both treat null as "nothing can be bought".
     */
    private Sku selectedSku;
    private WorksDetailBean detailBean;
    private Callback callback;
    private Typeface mTypeface;

    public static SkuSelectDialog newInstance(WorksDetailBean detailBean) {
        Bundle args = new Bundle();
        args.putSerializable("detailBean", detailBean);
        SkuSelectDialog dialog = new SkuSelectDialog();
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivClose = holder.getView(R.id.iv_close);
        scrollSkuList = holder.getView(R.id.scroll_sku_list);
        ivCover = holder.getView(R.id.iv_cover);
        tvPrice = holder.getView(R.id.tv_price);
        tvMinPrice = holder.getView(R.id.tv_min_price);
        tvQuantity = holder.getView(R.id.tv_quantity);
        ivQuantityMinus = holder.getView(R.id.iv_minus);
        ivQuantityPlus = holder.getView(R.id.iv_plus);
        ivClose.setOnClickListener(view -> dismiss());
        // The font is loaded from assets each time convertView runs and is applied only to the
        // price text.
        mTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/MiSans-Medium.ttf");
        tvPrice.setTypeface(mTypeface);
        initData();
    }

    private void initData() {
        detailBean = (WorksDetailBean) getArguments().getSerializable("detailBean");
        skuList = new ArrayList<>();
        // A null or empty server list leaves the local skuList empty; otherwise each entry is
        // copied field by field in server order.
        if (detailBean.data.skuList != null && detailBean.data.skuList.size() > 0) {
            for (int i = 0; i < detailBean.data.skuList.size(); i++) {
                Sku sku = new Sku();
                sku.setPrice(detailBean.data.skuList.get(i).price);
                sku.setOriginalPrice(detailBean.data.skuList.get(i).originalPrice);
                sku.setPic(detailBean.data.skuList.get(i).pic);
                sku.setProductId(detailBean.data.skuList.get(i).productId);
                sku.setSkuCode(detailBean.data.skuList.get(i).skuCode);
                sku.setStock(detailBean.data.skuList.get(i).stock);
                sku.setTotalSales(detailBean.data.skuList.get(i).totalSales);
                List<SkuAttribute> skuAttributeList = new ArrayList<>();
                // Attribute name and value pairs are copied in their server order, which is the
                // order the scroll view receives them.
                for (int j = 0; j < detailBean.data.skuList.get(i).skuAttributes.size(); j++) {
                    SkuAttribute skuAttribute = new SkuAttribute();
                    skuAttribute.setName(detailBean.data.skuList.get(i).skuAttributes.get(j).name);
                    skuAttribute.setValue(detailBean.data.skuList.get(i).skuAttributes.get(j).value);
                    skuAttributeList.add(skuAttribute);
                }
                sku.setAttributes(skuAttributeList);
                skuList.add(sku);
            }
        }

        updateSkuData(skuList);
        setView();
    }

    private void updateSkuData(List<Sku> skuList) {
        scrollSkuList.setSkuList(skuList);
        // The first SKU is preselected only when its stock is above zero. Otherwise selectedSku
        // stays null, and the cover and price keep their layout defaults; updateQuantityOperator
        // is not called here, so the buttons also keep their layout state.
        Sku sku = skuList.get(0);
        if (sku.getStock() > 0) {
            selectedSku = sku;
            scrollSkuList.setSelectedSku(sku);
            Glide.with(getActivity()).load(selectedSku.getPic()).into(ivCover);
            tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(selectedSku.getPrice()));
        }
    }

    private void setView() {
        // Minus stops at 1: text "3" becomes "2", while "1" is left unchanged.
        ivQuantityMinus.setOnClickListener(v -> {
            String quantityString = tvQuantity.getText().toString();
            if (TextUtils.isEmpty(quantityString)) return;
            int quantity = Integer.parseInt(quantityString);
            if (quantity > 1) {
                quantity--;
                tvQuantity.setText(String.valueOf(quantity));
                updateQuantityOperator(quantity);
            }
        });

        // Plus is capped by the selected SKU's stock: with stock 5, text "4" becomes "5" and "5"
        // stays "5"; nothing happens without a selected SKU.
        ivQuantityPlus.setOnClickListener(v -> {
            String quantityString = tvQuantity.getText().toString();
            if (TextUtils.isEmpty(quantityString) || selectedSku == null) return;
            int quantity = Integer.parseInt(quantityString);
            if (quantity < selectedSku.getStock()) {
                quantity++;
                tvQuantity.setText(String.valueOf(quantity));
                updateQuantityOperator(quantity);
            }
        });
        scrollSkuList.setOnSkuListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute unselectedAttribute) {
                selectedSku = null;
                Glide.with(getActivity()).load(detailBean.data.icon).into(ivCover);
                tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(detailBean.data.price));
                tvQuantity.setText("1");
                updateQuantityOperator(1);
            }

            @Override
            public void onSelect(SkuAttribute selectedAttribute) {
                // Choosing a single attribute recomputes isHaveSelect and resets quantity to 1,
                // checked against whatever selectedSku currently holds.
                SkuSelectDialog.this.getSelected();
                SkuSelectDialog.this.tvQuantity.setText("1");
                updateQuantityOperator(1);
            }

            @Override
            public void onSkuSelected(Sku selectedSku) {
                // A full combination replaces selectedSku and shows its picture and price. For an
                // out-of-stock SKU the quantity shows 0; updateQuantityOperator(0) then disables
                // minus and enables plus, but a plus click changes nothing because 0 is not below
                // a stock of 0.
                SkuSelectDialog.this.selectedSku = selectedSku;
                Glide.with(getActivity()).load(SkuSelectDialog.this.selectedSku.getPic()).into(ivCover);
                tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(SkuSelectDialog.this.selectedSku.getPrice()));
                if (selectedSku.getStock() >= 1) {
                    SkuSelectDialog.this.tvQuantity.setText("1");
                    updateQuantityOperator(1);
                } else {
                    SkuSelectDialog.this.tvQuantity.setText("0");
                    updateQuantityOperator(0);
                }
            }

        });
    }

    public boolean isHaveSelect() {
        return isHaveSelect;
    }

    public void setHaveSelect(boolean haveSelect) {
        isHaveSelect = haveSelect;
    }

    /**
     * Joins the selected attributes with two spaces, using the value when present and the name
     * otherwise. For example, [(Color, Red), (Size, "")] gives "Red  Size" and sets isHaveSelect
     * to true. A null attribute list returns null and leaves isHaveSelect unchanged.
     */
    private String getSelected() {
        String result = null;

        List<SkuAttribute> selectedAttributes = scrollSkuList.getSelectedAttributeList();
        if (selectedAttributes != null) {
            setHaveSelect(false);
            StringBuilder sb = new StringBuilder();
            for (int i = 0, j = selectedAttributes.size(); i < j; i++) {
                SkuAttribute selectedAttribute = selectedAttributes.get(i);
                if (i != 0) sb.append("  ");
                if (TextUtils.isEmpty(selectedAttribute.getValue())) {
                    sb.append(selectedAttribute.getName());
                } else {
                    sb.append(selectedAttribute.getValue());
                    setHaveSelect(true);
                }
            }
            return sb.toString();
        }

        return result;
    }

    /**
     * quantity is the current quantity. The checks run in order: no SKU disables both buttons, 1
     * or less disables minus, and reaching stock disables plus. For stock 1 and quantity 1, minus
     * is disabled and plus is enabled, but the plus click cannot raise the quantity past stock.
     */
    private void updateQuantityOperator(int quantity) {
        if (selectedSku == null) {
            ivQuantityMinus.setEnabled(false);
            ivQuantityPlus.setEnabled(false);
        } else if (quantity <= 1) {
            ivQuantityMinus.setEnabled(false);
            ivQuantityPlus.setEnabled(true);
        } else if (quantity >= selectedSku.getStock()) {
            ivQuantityMinus.setEnabled(true);
            ivQuantityPlus.setEnabled(false);
        } else {
            ivQuantityMinus.setEnabled(true);
            ivQuantityPlus.setEnabled(true);
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_sku_select;
    }

    /**
     * Three-method contract for reporting the chosen attribute text, a SKU added with its
     * quantity, and a cleared selection.
     */
    public interface Callback {
        void onSelect(String selected);

        void onAdded(Sku sku, int quantities);

        void reUnSelect();
    }

}
