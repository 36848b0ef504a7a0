/*
 * Lets a presenter push a value, tagged by an int type, to its view.
 */
package com.garsarix.ui.base;

public interface ViewCallBack<V> {
    /**
     * 刷新View
     */
    void refreshView(int type, V v);
}
