package com.garsarix.widget.flow;

import android.view.View;

import java.util.List;

/**
 * 标签适配器
 * Supplies one view per item to a TagFlowLayout.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * Replaces the items; the tags are rebuilt on the next notifyDataChanged.
     */
    public void setData(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * Rebuilds the tags of the layout this adapter is set on.
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called when the tag at position becomes the selected one.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called when the tag at position stops being the selected one.
     */
    public void unSelected(int position, View view) {
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
