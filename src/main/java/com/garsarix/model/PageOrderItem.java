package com.garsarix.model;

/**
 * One entry of the orderItems of a search: the column to sort by and its direction.
 */
public class PageOrderItem {

    public String column;
    public boolean asc;

    public void setColumn(String column) {
        this.column = column;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }
}
