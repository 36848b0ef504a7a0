package com.garsarix.model.sku;

/**
 * 规格组装，用于sku组件显示
 */
public class ProductData {
}
