/*
 * Feeds a list of fragments to a ViewPager and lets one page's fragment be swapped at runtime.
 * replaceFragment records the new fragment and its position, then calls notifyDataSetChanged.
 * Because getItemPosition always answers POSITION_NONE, the pager then re-instantiates its pages.
 * instantiateItem performs the swap for the recorded position once and then clears the flag.
 */
package com.garsarix.ui.main.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private FragmentManager mFm;//用于替换ViewPager中的Fragment
    private boolean canReplace;//判断是否需要替换
    private int mPosition;//需要更新的位置
    private Fragment replaceFragment;//替换的新Fragment

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFm = fm;
        this.mFragments = fragments;
    }

    public MainPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.mFragments = fragments;
        this.mFm = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Using the fragment's hash code as its id makes FragmentPagerAdapter's lookup tag follow
        // the fragment instance rather than only the position.
        return mFragments.get(position).hashCode();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentTag = fragment.getTag();
        // The replacement is added under the tag of the fragment it removes, so later lookups
        // under that tag find the new fragment; clearing canReplace makes the swap happen only
        // once.
        if (canReplace && mPosition == position) {
            if (mFm == null) {
                return null;
            }
            FragmentTransaction transaction = mFm.beginTransaction();
            transaction.remove(fragment);
            fragment = replaceFragment;
            transaction.add(container.getId(), fragment, fragmentTag);
            transaction.attach(fragment);
            transaction.commit();
            canReplace = false;
        }
        return fragment;
    }

    public void replaceFragment(int position, Fragment fragment) {
        // Out-of-range positions are ignored without notice, and any earlier pending replacement
        // is left untouched.
        if (position < 0 || position >= mFragments.size()) {
            return;
        }
        replaceFragment = fragment;
        mPosition = position;
        canReplace = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
