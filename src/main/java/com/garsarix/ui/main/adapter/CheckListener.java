package com.garsarix.ui.main.adapter;

/**
 * 选中监听
 */
public interface CheckListener {

    /**
     * 选中
     */
    void check(int index, boolean open);
}
