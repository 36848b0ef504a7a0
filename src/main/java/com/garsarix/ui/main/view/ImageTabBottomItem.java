/*
 * Bottom-bar tab item that shows only an icon. It inflates a layout with one ImageView and swaps
 * between two drawable resource ids when the tab is checked or unchecked.
 */
package com.garsarix.ui.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.garsarix.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class ImageTabBottomItem extends BaseTabItem {
  private int mCheckedTextColor;
  private int mDefaultTextColor;
  private ImageView mIcon;
  private int mDefaultDrawable;
  private int mCheckedDrawable;
  public ImageTabBottomItem(Context context) {
    this(context, null);
  }

  public ImageTabBottomItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ImageTabBottomItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mDefaultTextColor = 0x56000000;
    mCheckedTextColor = 0x56000000;
    LayoutInflater.from(context).inflate(R.layout.item_tab_image_bottom, this, true);
    mIcon = ((ImageView) findViewById(R.id.icon));
  }

  /**
   * Must be called before the tab is first checked or unchecked, because both drawable ids stay 0
   * until then.
   */
  public void initialize(int defDrawableId, int checkDrawableId) {
    mDefaultDrawable = defDrawableId;
    mCheckedDrawable = checkDrawableId;
  }

  public void setTextDefaultColor(int color) {
    mDefaultTextColor = color;
  }

  public void setTextCheckedColor(int color) {
    mCheckedTextColor = color;
  }


  @Override
  public void setChecked(boolean isChecked) {
    if (isChecked) {
      mIcon.setImageResource(mCheckedDrawable);
    } else {
      mIcon.setImageResource(mDefaultDrawable);
    }
  }

    @Override
    public void setSelectedDrawable(Drawable drawable) {

    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setHasMessage(boolean hasMessage) {

    }

    @Override
    public void setMessageNumber(int number) {

    }
}
