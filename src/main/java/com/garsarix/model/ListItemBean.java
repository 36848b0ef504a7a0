package com.garsarix.model;

/**
 * Selection state of one row of a multiple-choice list.
 */
public class ListItemBean {

    private int itemId;
    private boolean selected;

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
