package com.garsarix.model.sku;

/**
 * One attribute of a SKU, e.g. name "颜色", value "红色".
 */
public class SkuAttribute {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
