package com.garsarix.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Child pages of the category and deadline dialogs, one per top-level entry.
 */
public class SortPagerAdapter extends TabPagerAdapter {

    public SortPagerAdapter(@NonNull FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
