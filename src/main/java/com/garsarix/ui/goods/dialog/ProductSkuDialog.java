/*
 * Bottom-sheet dialog that lets the buyer pick a product variant and a quantity, then reports the
 * choice through Callback. setData turns the server detail bean into Sku objects and hands them to
 * the SkuSelectScrollView. It preselects the first variant when that variant has stock, then wires
 * the listeners. From then on the scroll view's OnSkuListener drives selectedSku, the cover image,
 * the price, the quantity and the confirm button. selectedSku is the state that every handler
 * reads: while it is null the quantity buttons are greyed and confirm does nothing. setData must
 * run after construction and before the dialog is used, because the list, the preselection and all
 * listeners except close are created there.
 */
package com.garsarix.ui.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.WorksDetailBean;
import com.garsarix.model.sku.Sku;
import com.garsarix.model.sku.SkuAttribute;
import com.garsarix.ui.widget.pictureview.PictureViewActivity;
import com.garsarix.ui.widget.sku.OnSkuListener;
import com.garsarix.ui.widget.sku.SkuSelectScrollView;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ProductSkuDialog extends Dialog {

    private ImageView ivClose;
    private SkuSelectScrollView scrollSkuList;
    private ImageView ivCover;
    private TextView tvPrice;
    private TextView tvMinPrice;
    private TextView tvQuantity;
    private TextView tvQuantityMinus;
    private TextView tvQuantityPlus;
    private TextView tvConfirm;
    private FrameLayout frameLayout;

    private List<Sku> skuList;
    /**
     * Variant the buyer has fully chosen, or null while nothing has matched a complete attribute
     * set or a choice was cleared; the quantity limits and confirm both read it.
     */
    private Sku selectedSku;

    private Context context;

    private Typeface mIconFontType;

    private List<String> mImages = new ArrayList<>();
    /**
     * URL currently shown in ivCover, either the chosen variant's picture or the product icon, so
     * a tap on the cover opens the same image full screen.
     */
    private String mImageUrl;
    private Typeface mTypeface;
    private WorksDetailBean detailBean;
    private Callback callback;
    /**
     * True when getSelected found at least one attribute with a value; a public field that also
     * has a getter and setter.
     */
    public boolean isHaveSelect;

    public ProductSkuDialog(Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    public ProductSkuDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Views are inflated in the constructor so setData can be called right after construction.
        initView();
    }

    private void initView() {
        View inflate = View.inflate(context, R.layout.dialog_sku, null);
        getWindow().setContentView(inflate);

        ivClose = inflate.findViewById(R.id.iv_close);
        scrollSkuList = inflate.findViewById(R.id.scroll_sku_list);
        ivCover = inflate.findViewById(R.id.iv_cover);
        tvPrice = inflate.findViewById(R.id.tv_price);
        tvMinPrice = inflate.findViewById(R.id.tv_min_price);
        tvQuantity = inflate.findViewById(R.id.tv_quantity);
        tvQuantityMinus = inflate.findViewById(R.id.tv_minus);
        tvQuantityPlus = inflate.findViewById(R.id.tv_plus);
        tvConfirm = inflate.findViewById(R.id.tv_confirm);
        frameLayout = inflate.findViewById(R.id.frame_layout);

        // Both the frame and the close icon only dismiss, without notifying Callback.
        frameLayout.setOnClickListener(view -> {
            dismiss();
        });
        ivClose.setOnClickListener(view -> {
            dismiss();
        });

        // Minus and plus draw their symbols from an icon font, so their text is a glyph string
        // from resources rather than a literal sign.
        mIconFontType = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        tvQuantityMinus.setTypeface(mIconFontType);
        tvQuantityPlus.setTypeface(mIconFontType);
        tvQuantityMinus.setText(R.string.icon_jian);
        tvQuantityPlus.setText(R.string.icon_jia);

        mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/MiSans-Medium.ttf");
        tvPrice.setTypeface(mTypeface);

    }

    /**
     * Rebuilds skuList from detailBean.data.skuList, copying price, stock, picture, codes and each
     * name/value attribute pair into fresh Sku objects. detailBean and callback are used later by
     * every listener, so neither may be null. When the server list is null or empty, skuList stays
     * empty, and updateSkuData still reads its first entry.
     */
    public void setData(WorksDetailBean detailBean, Callback callback) {
        this.detailBean = detailBean;
        this.callback = callback;
        skuList = new ArrayList<>();
        if (this.detailBean.data.skuList != null && this.detailBean.data.skuList.size() > 0) {
            for (int i = 0; i < this.detailBean.data.skuList.size(); i++) {
                Sku sku = new Sku();

                sku.setPrice(this.detailBean.data.skuList.get(i).price);
                sku.setOriginalPrice(this.detailBean.data.skuList.get(i).originalPrice);
                sku.setPic(this.detailBean.data.skuList.get(i).pic);
                sku.setProductId(this.detailBean.data.skuList.get(i).productId);
                sku.setSkuCode(this.detailBean.data.skuList.get(i).skuCode);
                sku.setStock(this.detailBean.data.skuList.get(i).stock);
                sku.setTotalSales(this.detailBean.data.skuList.get(i).totalSales);

                List<SkuAttribute> list = new ArrayList<>();
                for (int j = 0; j < this.detailBean.data.skuList.get(i).skuAttributes.size(); j++) {
                    SkuAttribute skuAttribute = new SkuAttribute();
                    skuAttribute.setName(this.detailBean.data.skuList.get(i).skuAttributes.get(j).name);
                    skuAttribute.setValue(this.detailBean.data.skuList.get(i).skuAttributes.get(j).value);
                    list.add(skuAttribute);

                }
                sku.setAttributes(list);
                skuList.add(sku);
            }
        }
        // Preselection runs first and may call the callback, then the listeners are registered,
        // then the buttons are set for quantity 1; if the first variant is out of stock,
        // selectedSku stays null and both buttons go grey.
        updateSkuData(skuList);
        setView();
        updateQuantityOperator(1);
    }

    /**
     * Preselects the first variant only if it has stock. Example with two variants, the first at
     * stock 0: the cover and price fall back to the product icon and price, confirm is disabled,
     * and the quantity shows 1 with the label "Buy now" because another variant may be available.
     * With a single out-of-stock variant, the quantity shows 0 and the label reads "Sold out".
     */
    private void updateSkuData(List<Sku> skuList) {
        scrollSkuList.setSkuList(skuList);
        Sku skuOne = skuList.get(0);
        if (skuOne.getStock() > 0) {
            this.selectedSku = skuOne;
            scrollSkuList.setSelectedSku(skuOne);
            mImageUrl = selectedSku.getPic();
            Glide.with(context).load(selectedSku.getPic()).into(ivCover);
            // The variant price goes through Long.valueOf before formatting, while the fallback
            // branch passes detailBean.data.price directly.
            tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(Long.valueOf(selectedSku.getPrice())));
            String selected = getSelected();
            callback.onSelect(selected);
            tvConfirm.setEnabled(true);
            tvConfirm.setText("立即购买");
            tvQuantity.setText("1");
        } else {
            mImageUrl = detailBean.data.icon;
            Glide.with(context).load(detailBean.data.icon).into(ivCover);
            tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(detailBean.data.price));
            tvConfirm.setEnabled(false);
            // reUnSelect is called here instead of onSelect, telling the host that nothing is
            // preselected.
            callback.reUnSelect();
            if (skuList.size() > 1) {
                tvQuantity.setText("1");
                tvConfirm.setText("立即购买");
            } else {
                tvQuantity.setText("0");
                tvConfirm.setText("已售罄");
            }
        }

    }

    private void setView() {
        // Minus only lowers the count while it is above 1, e.g. 3 to 2 to 1, after which taps do
        // nothing.
        tvQuantityMinus.setOnClickListener(v -> {
            String quantity = tvQuantity.getText().toString();
            if (TextUtils.isEmpty(quantity)) {
                return;
            }

            int num = Integer.parseInt(quantity);
            if (num > 1) {
                num--;
                quantity = String.valueOf(num);
                tvQuantity.setText(quantity);
                updateQuantityOperator(num);
            }
        });
        // Plus needs a chosen variant and stops at its stock: with stock 3 the count goes 1, 2, 3
        // and further taps do nothing. A quantity of 0 on a sold-out variant stays 0 because 0 < 0
        // fails.
        tvQuantityPlus.setOnClickListener(v -> {
            String quantity = tvQuantity.getText().toString();
            if (TextUtils.isEmpty(quantity)) {
                return;
            }

            if (selectedSku != null) {
                int num = Integer.parseInt(quantity);
                if (num < selectedSku.getStock()) {
                    num++;
                    quantity = String.valueOf(num);
                    tvQuantity.setText(quantity);
                    updateQuantityOperator(num);
                }
            }
        });
        scrollSkuList.setOnSkuListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute skuAttributeUnselected) {
                selectedSku = null;
                mImageUrl = detailBean.data.icon;
                Glide.with(context).load(detailBean.data.icon).into(ivCover);
                tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(detailBean.data.price));
                String selected = getSelected();
                callback.onSelect(selected);
                tvQuantity.setText("1");
                updateQuantityOperator(1);
                tvConfirm.setEnabled(false);
            }

            @Override
            public void onSelect(SkuAttribute selectedSkuAttribute) {
                String selected = getSelected();
                callback.onSelect(selected);
                tvQuantity.setText("1");
                updateQuantityOperator(1);
                tvConfirm.setEnabled(false);
            }

            @Override
            public void onSkuSelected(Sku sku) {
                selectedSku = sku;
                mImageUrl = selectedSku.getPic();
                Glide.with(context).load(selectedSku.getPic()).into(ivCover);
                tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(Long.valueOf(selectedSku.getPrice())));
                if (sku.getStock() >= 1) {
                    tvQuantity.setText("1");
                    updateQuantityOperator(1);
                } else {
                    tvQuantity.setText("0");
                    updateQuantityOperator(0);
                }

                String selected = getSelected();
                callback.onSelect(selected);
                if (selectedSku.getStock() > 0) {
                    tvConfirm.setEnabled(true);
                    tvConfirm.setText("立即购买");
                } else {
                    tvConfirm.setEnabled(false);
                    tvConfirm.setText("已售罄");
                }
            }
        });
        // Empty text or no chosen variant returns silently. A quantity outside 1..stock shows a
        // toast saying the quantity exceeds stock. Otherwise onAdded receives the variant and
        // count, and the dialog closes.
        tvConfirm.setOnClickListener(v -> {
            String quantity = tvQuantity.getText().toString();
            if (TextUtils.isEmpty(quantity)) {
                return;
            }

            if (selectedSku == null) {
                return;
            }

            int num = Integer.parseInt(quantity);
            if (num <= 0 || num > selectedSku.getStock()) {

                ToastUtils.showShort("所选商品数量超过库存，请修改数量");

            } else {
                callback.onAdded(selectedSku, num);
                dismiss();
            }
        });
        showPicture();
    }

    public boolean isHaveSelect() {
        return isHaveSelect;
    }

    public void setHaveSelect(boolean haveSelect) {
        isHaveSelect = haveSelect;
    }

    /**
     * Joins the scroll view's selected attributes with two spaces, using the value when one is
     * chosen and the attribute name otherwise; e.g. an unchosen "Color" and a chosen size "M" give
     * "Color  M". isHaveSelect ends true if at least one value was present. Returns null when the
     * scroll view gives no list.
     */
    private String getSelected() {
        List<SkuAttribute> skuAttributeList = scrollSkuList.getSelectedAttributeList();
        if (null != skuAttributeList) {
            setHaveSelect(false);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0, len = skuAttributeList.size(); i < len; i++) {
                SkuAttribute skuAttribute = skuAttributeList.get(i);
                if (i != 0) {
                    stringBuilder.append("  ");
                }
                if (TextUtils.isEmpty(skuAttribute.getValue())) {
                    stringBuilder.append(skuAttribute.getName());
                } else {
                    stringBuilder.append(skuAttribute.getValue());
                    setHaveSelect(true);
                }
            }

            return stringBuilder.toString();
        }
        return null;
    }

    /**
     * Greys or enables minus and plus from the quantity and stock: with stock 5, num 1 enables
     * only plus, num 5 only minus, and num 3 both. num <= 1 is tested before stock, so stock 1
     * with num 1 leaves plus enabled, and the plus handler's stock check blocks the increment.
     */
    private void updateQuantityOperator(int num) {
        if (selectedSku == null) {
            // 无选择时用户修改数量
            tvQuantityMinus.setEnabled(false);
            tvQuantityMinus.setTextColor(context.getResources().getColor(R.color.text_gary2));
            tvQuantityPlus.setEnabled(false);
            tvQuantityPlus.setTextColor(context.getResources().getColor(R.color.text_gary2));
        } else if (num <= 1) {
            tvQuantityMinus.setEnabled(false);
            tvQuantityMinus.setTextColor(context.getResources().getColor(R.color.text_gary2));
            tvQuantityPlus.setEnabled(true);
            tvQuantityPlus.setTextColor(context.getResources().getColor(R.color.text_black));
        } else if (num >= selectedSku.getStock()) {
            tvQuantityMinus.setEnabled(true);
            tvQuantityMinus.setTextColor(context.getResources().getColor(R.color.text_black));
            tvQuantityPlus.setEnabled(false);
            tvQuantityPlus.setTextColor(context.getResources().getColor(R.color.text_gary2));
        } else {
            tvQuantityMinus.setEnabled(true);
            tvQuantityMinus.setTextColor(context.getResources().getColor(R.color.text_black));
            tvQuantityPlus.setEnabled(true);
            tvQuantityPlus.setTextColor(context.getResources().getColor(R.color.text_black));
        }
    }

    //查看大图
    private void showPicture() {
        // A cover tap opens PictureViewActivity with a one-item list holding mImageUrl at position
        // 0; the cast holds because mImages is created as an ArrayList.
        ivCover.setOnClickListener(v -> {
            mImages.clear();
            mImages.add(mImageUrl);
            Intent intentPictureView = new Intent(context, PictureViewActivity.class);
            intentPictureView.putStringArrayListExtra("key_picture_view", (ArrayList<String>) mImages);
            intentPictureView.putExtra("key_picture_position", 0);
            context.startActivity(intentPictureView);
        });


    }


    /**
     * onAdded follows a valid confirm, onSelect carries the getSelected summary after selection
     * changes, and reUnSelect fires when the first variant is out of stock on load.
     */
    public interface Callback {
        void onAdded(Sku selectedSku, int quantity);

        void onSelect(String selected);

        void reUnSelect();
    }
}
