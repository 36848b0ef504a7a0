package com.garsarix.config;

/**
 * Values put into the bundles handed between screens.
 */
public class BundleConfig {

    // 商品已上架
    public static final boolean VALUE_PRODUCT_YES = true;
}
