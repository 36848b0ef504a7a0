/*
 * A callback that receives the clicked view's id and the adapter position of a clicked row.
 */
package com.garsarix.ui.main.adapter;

public interface RvListener {
    void onItemClick(int rId, int position);
}
