/*
 * Supplies a list of fragments to a ViewPager and can swap the fragment at one position.
 * getItemPosition always answers POSITION_NONE, so every notifyDataSetChanged makes the pager
 * rebuild its pages through instantiateItem. That is where a pending replacement is applied when
 * canReplace is set for mPosition.
 */
package com.garsarix.ui.nft.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class NftPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private FragmentManager mFm;
    private int mPosition;
    private Fragment replaceFragment;
    private boolean canReplace;

    public NftPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFm = fm;
        mFragments = fragments;
    }

    public NftPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        mFm = fm;
        mFragments = fragments;
    }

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

        Fragment f = mFragments.get(position);
        // The id is taken from the fragment instance's hashCode rather than from the position.
        return f.hashCode();
    }

    /**
     * 需要替换时，用replaceFragment替换指定位置的Fragment
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base call finds or creates this position's fragment. A pending replacement removes
        // it and adds replaceFragment to the same container under the old tag, then clears
        // canReplace so the swap happens once.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentTag = fragment.getTag();
        if (canReplace && mPosition == position) {
            if (null == mFm) {
                return null;
            }
            FragmentTransaction ft = mFm.beginTransaction();
            ft.remove(fragment);
            fragment = replaceFragment;
            ft.add(container.getId(), fragment, fragmentTag);
            ft.attach(fragment);
            ft.commit();
            canReplace = false;
        }
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
