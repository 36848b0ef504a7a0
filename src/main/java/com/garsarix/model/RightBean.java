package com.garsarix.model;

/**
 * One row of the category grid: a title row (a top category) or one of its children. tag is the
 * index of the group, titleName the name of its top category.
 */
public class RightBean {

    private String name;
    private String titleName;
    private String tag;
    private boolean isTitle;
    private String imgsrc;
    private int categoryId;

    public RightBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Read by the sticky header of the grid (ui.main.adapter.ItemHeaderDecoration).
     */
    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
