/*
 * Shows a title with a selection marker beside it. The constructor inflates the layout into this
 * view and builds two typefaces once. Selection state is shown by making the image visible and
 * giving the title a medium-weight font, or by hiding the image and using the regular font.
 * setSelectTitle sets the text and the state together, while the overridden setSelected changes
 * only the state.
 */
package com.garsarix.ui.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;

public class AddressSelectTextView extends LinearLayout {
    private TextView tvTitle;
    private ImageView ivSelected;
    private Typeface regularTypeface;
    private Typeface mediumTypeface;

    private final String regular = "sans-serif";
    private final String medium = "sans-serif-medium";

    public AddressSelectTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_address_select, this);
        tvTitle = view.findViewById(R.id.tv_title);
        ivSelected = view.findViewById(R.id.iv_selected);
        // Both typefaces are created once here, so each selection change only swaps an existing
        // object.
        regularTypeface = Typeface.create(regular, Typeface.NORMAL);
        mediumTypeface = Typeface.create(medium, Typeface.NORMAL);
    }

    public void setSelectTitle(boolean selected, String title) {
        tvTitle.setText(title);

        if (selected) {
            ivSelected.setVisibility(View.VISIBLE);
            tvTitle.setTypeface(mediumTypeface);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the title does not shift when
            // selection changes.
            ivSelected.setVisibility(View.INVISIBLE);
            tvTitle.setTypeface(regularTypeface);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            ivSelected.setVisibility(View.VISIBLE);
            tvTitle.setTypeface(mediumTypeface);
        } else {
            ivSelected.setVisibility(View.INVISIBLE);
            tvTitle.setTypeface(regularTypeface);
        }
    }
}
