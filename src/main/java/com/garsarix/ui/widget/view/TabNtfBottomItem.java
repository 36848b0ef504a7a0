package com.garsarix.ui.widget.view;

import android.content.Context;
import android.graphics.Color;

import com.garsarix.ui.main.view.TabBottomItem;

/**
 * Bottom-bar tab of the NFT screens: the main bar's tab with titles light on the dark bar.
 */
public class TabNtfBottomItem extends TabBottomItem {

    public TabNtfBottomItem(Context context) {
        super(context);
        setTextDefaultColor(Color.parseColor("#80FFFFFF"));
        setTextCheckedColor(Color.WHITE);
    }
}
