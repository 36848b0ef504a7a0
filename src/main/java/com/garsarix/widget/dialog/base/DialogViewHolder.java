/*
 * Caches the child views of one root view so that repeated lookups by id come from a SparseArray
 * instead of a search of the view tree. Each setter goes through getView and then changes one
 * property. Instances are made only through create, which wraps the given root with an empty
 * cache.
 */
package com.garsarix.widget.dialog.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class DialogViewHolder {

    private View convertView;
    private SparseArray<View> views;

    private DialogViewHolder(View view) {
        convertView = view;
        views = new SparseArray<>();
    }

    public static DialogViewHolder create(final View view) {
        return new DialogViewHolder(view);
    }


    /**
     * On a miss, the id is searched under the root and the result is stored even when it is null.
     * A null entry reads as a miss, so that id is searched again on the next call. The cast is
     * unchecked: asking for the wrong type fails with a ClassCastException at the caller's
     * assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(final int id) {

        View v = views.get(id);

        if (null == v) {
            v = convertView.findViewById(id);
            views.put(id, v);
        }

        return (T) v;
    }

    public View getConvertView() {
        return convertView;
    }

    public void setVisible(final int id, final boolean visible) {
        View view = getView(id);
        // A hidden view is set to GONE, so it also gives up its layout space instead of only
        // turning invisible.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setText(final int id, final String text) {
        TextView textView = getView(id);
        textView.setText(text);
    }

    public void setText(final int id, final int resId) {
        TextView textView = getView(id);
        textView.setText(resId);
    }

    public void setTextColor(final int id, final int color) {
        TextView textView = getView(id);
        textView.setTextColor(color);
    }

    public void setOnClickListener(final int id, View.OnClickListener listener) {
        View view = getView(id);
        view.setOnClickListener(listener);
    }

    public void setBackgroundResource(final int id, final int colorResId) {
        View view = getView(id);
        view.setBackgroundResource(colorResId);
    }

    public void setBackgroundColor(final int id, final int color) {
        View view = getView(id);
        view.setBackgroundColor(color);
    }

    public void setOnCheckedChangeListener(final int id, RadioGroup.OnCheckedChangeListener listener) {
        RadioGroup radioGroup = getView(id);
        radioGroup.setOnCheckedChangeListener(listener);
    }

    public void checked (final int id, final boolean checked) {
        RadioButton radioButton = getView(id);
        radioButton.setChecked(checked);
    }


}
