package com.garsarix.model.sku;

import java.util.List;

/**
 * One SKU of a product for the SKU selector: its attributes (name/value pairs), price and stock.
 * Prices are in fen.
 */
public class Sku {

    private String productId;
    private String skuCode;
    private String pic;
    private Long price;
    private Long originalPrice;
    private int stock;
    private Long totalSales;
    private List<SkuAttribute> attributes;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setOriginalPrice(Long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTotalSales(Long totalSales) {
        this.totalSales = totalSales;
    }

    /**
     * Read by the selector view (ui.widget.sku.SkuSelectScrollView) to build its attribute groups.
     */
    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }
}
