package com.garsarix.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed ViewPager: fragment i under title i.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitles;
    private List<Fragment> mFragments;

    /**
     * Pages get setUserVisibleHint calls, as FragmentPagerAdapter(FragmentManager) gives them.
     */
    @SuppressWarnings("deprecation")
    public TabPagerAdapter(@NonNull FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT, titles, fragments);
    }

    public TabPagerAdapter(@NonNull FragmentManager fm, int behavior, List<String> titles, List<Fragment> fragments) {
        super(fm, behavior);
        mTitles = titles;
        mFragments = fragments;
    }

    /**
     * Returns the fragment instance from the list, so callers may set listeners on it.
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
