// Stand-in for pagerbottomtabstrip's NavigationController: selects tabs on tap, keeps them in step with a ViewPager and tells listeners.
package me.majiajie.pagerbottomtabstrip;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * mSelected indexes the checked tab: it is -1 until the constructor selects tab 0, and it stays -1
 * if there are no items. select() rechecks every item, moves a set pager without animation, then
 * tells listeners from a copy of the list. Inserts and removals shift mSelected without telling
 * anyone. Tapping the selected tab reports onRepeat, but the pager landing on it does not.
 */
public class NavigationController {

    private final LinearLayout mBar;
    private final List<BaseTabItem> mItems = new ArrayList<>();
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private ViewPager mViewPager;
    private int mSelected = -1;

    NavigationController(LinearLayout bar, List<BaseTabItem> items) {
        mBar = bar;
        for (BaseTabItem item : items) {
            addCustomItem(mItems.size(), item);
        }
        select(0, false);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    /** Pages follow the tabs and tabs follow the pages, starting from the pager's current page. */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position, true);
            }
        });
        select(viewPager.getCurrentItem(), true);
    }

    public void setSelect(int index) {
        select(index, false);
    }

    public int getItemCount() {
        return mItems.size();
    }

    public String getItemTitle(int index) {
        return mItems.get(index).getTitle();
    }

    public void addCustomItem(int index, BaseTabItem item) {
        item.setOnClickListener(v -> select(mItems.indexOf(item), false));
        mItems.add(index, item);
        mBar.addView(item, index, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        if (mSelected >= index) {
            mSelected++;
        }
        item.setChecked(index == mSelected);
    }

    public void removeItem(int index) {
        mBar.removeView(mItems.remove(index));
        if (index < mSelected || mSelected == mItems.size()) {
            mSelected--;
        }
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setChecked(i == mSelected);
        }
    }

    // The pager moves before listeners hear of it, so a listener may still send it elsewhere.
    private void select(int index, boolean fromPager) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        if (index == mSelected) {
            if (!fromPager) {
                for (OnTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
                    listener.onRepeat(index);
                }
            }
            return;
        }
        int old = mSelected;
        mSelected = index;
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setChecked(i == index);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
        for (OnTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onSelected(index, old);
        }
    }
}
