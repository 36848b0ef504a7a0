/*
 * Draws one bottom-navigation tab for the pager bottom tab strip library: an icon, a title and a
 * message badge inflated from item_tab_bottom. The caller passes both icon resources and the title
 * through initialize, and the library's setChecked then swaps the icon and the title color. The
 * library's own title and drawable setters do nothing here.
 */
package com.garsarix.ui.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class TabBottomItem extends BaseTabItem {

    private final TextView mTitle;
    private final RoundMessageView mMessages;
    private ImageView mIcon;

    private int mCheckedDrawable;
    private int mDefaultDrawable;
    /**
     * Both colors start equal, so checked and unchecked titles differ only by icon until one of
     * the setters below changes a color.
     */
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;

    public TabBottomItem(Context context) {
        this(context, null);
    }

    public TabBottomItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children part of this view, which is why
     * findViewById on this finds them; the one- and two-argument constructors both end here.
     */
    public TabBottomItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_tab_bottom, this, true);
        mIcon = findViewById(R.id.icon);
        mTitle = findViewById(R.id.title);
        mMessages = findViewById(R.id.messages);
    }

    /**
     * Must run before the first setChecked call, which reads the two drawable ids stored here.
     */
    public void initialize(int mDefaultDrawable, int mCheckedDrawable, String title) {
        this.mDefaultDrawable = mDefaultDrawable;
        this.mCheckedDrawable = mCheckedDrawable;
        mTitle.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            mIcon.setImageResource(mCheckedDrawable);
            mTitle.setTextColor(mCheckedTextColor);
        } else {
            mIcon.setImageResource(mDefaultDrawable);
            mTitle.setTextColor(mDefaultTextColor);
        }
    }

    @Override
    public void setTitle(String title) {
        // not used; the title is set through initialize()
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        // not used; icons are set through initialize()
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        // not used; icons are set through initialize()
    }

    @Override
    public void setMessageNumber(int number) {
        mMessages.setMessageNumber(number);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mMessages.setHasMessage(hasMessage);
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * Colors set here take effect only on the next setChecked call; the title's current color is
     * left as it is.
     */
    public void setTextDefaultColor(int mDefaultTextColor) {
        this.mDefaultTextColor = mDefaultTextColor;
    }

    public void setTextCheckedColor(int mCheckedTextColor) {
        this.mCheckedTextColor = mCheckedTextColor;
    }
}
