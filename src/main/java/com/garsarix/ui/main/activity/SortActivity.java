/*
 * Two-pane category browser: a left list of top-level category names and a SortDetailFragment on
 * the right that receives the full category list. Categories are requested once. When
 * change.finish fires, the list is read from goodsSort and both the adapter and the fragment are
 * built. Left-side clicks and the fragment's callbacks through check both end in setChecked, which
 * keeps the left highlight, the ItemHeaderDecoration tag and the left scroll position in step.
 * isMoved and targetPosition carry state from a click to the fragment's following callbacks.
 */
package com.garsarix.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivitySortBinding;
import com.garsarix.model.GoodsSortBean;
import com.garsarix.ui.main.adapter.CheckListener;
import com.garsarix.ui.main.adapter.ItemHeaderDecoration;
import com.garsarix.ui.main.adapter.RvListener;
import com.garsarix.ui.main.adapter.SortAdapter;
import com.garsarix.ui.main.fragment.SortDetailFragment;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.main.viewmodel.SortViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortActivity extends BaseActivity<ActivitySortBinding, SortViewModel>
        implements CheckListener {
    private List<GoodsSortBean.Data> mList = new ArrayList<>();
    private SortAdapter mAdapter;
    private SortDetailFragment mSortDetailFragment;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set by a left click. The next non-click callback from the fragment clears it without
     * re-highlighting, so the clicked row stays selected.
     */
    private boolean isMoved;
    /**
     * Last clicked left index, used as the decoration tag when the click is applied.
     */
    private int targetPosition;

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView tv = findViewById(R.id.tv_title);
        tv.setText("分类");

        // Results come back through change.finish, observed in initViewObservable.
        viewModel.getCategories();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.change.finish.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The list is replaced on each event and initView rebuilds the adapter and adds a
                // fragment from it.
                mList = viewModel.goodsSort.get();
                initView();
            }
        });
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(mLinearLayoutManager);
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            lists.add(mList.get(i).getName());
        }
        mAdapter = new SortAdapter(this, lists, new RvListener() {
            @Override
            public void onItemClick(int id, int position) {
                // Clicks are ignored while no detail fragment exists.
                if (mSortDetailFragment == null) {
                    return;
                }
                isMoved = true;
                targetPosition = position;
                setChecked(position, true);
            }
        });
        binding.recycler.setAdapter(mAdapter);
        createFragment();
    }

    public void createFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        mSortDetailFragment = new SortDetailFragment();

        Bundle bundle = new Bundle();
        // The cast requires the list from goodsSort to be Serializable; otherwise it throws
        // ClassCastException.
        bundle.putSerializable("right", (Serializable) mList);
        mSortDetailFragment.setArguments(bundle);
        mSortDetailFragment.setListener(this);
        ft.add(R.id.lin_fragment, mSortDetailFragment);
        ft.commit();
    }

    private void setChecked(int pos, boolean isClick) {
        if (isClick) {
            mAdapter.setCheckedPosition(pos);
            // The right side's index of parent pos is found by counting each earlier parent plus
            // all its children. For example, with parents having 3 and 2 children, pos 2 gives
            // count 5 and realPos 7.
            int count = 0;
            for (int i = 0; i < pos; i++) {
                count += mList.get(i).getChildren().size();
            }
            int realPos = count + pos;
            mSortDetailFragment.setData(realPos);
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
        } else {
            // After a click the first scroll callback is consumed here, so the click's selection
            // is not replaced while the right side is still moving.
            if (isMoved) {
                isMoved = false;
            } else {
                mAdapter.setCheckedPosition(pos);
            }
            ItemHeaderDecoration.setCurrentTag(String.valueOf(pos));
        }
        moveToCenter(pos);
    }

    private void moveToCenter(int position) {
        // getChildAt takes an index among attached rows, so the adapter position is offset by the
        // first visible one. A row that is off screen yields null and nothing scrolls.
        View childAt = binding.recycler.getChildAt(position -
                mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            // Scrolls so the row's top lands at mid-height. For example, top 600 in a 1000px list
            // gives a 100px scroll down.
            int y = (childAt.getTop() - binding.recycler.getHeight() / 2);
            binding.recycler.smoothScrollBy(0, y);
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sort;
    }

    @Override
    public SortViewModel initViewModel() {
        return ViewModelProviders.of(this, MainViewModelFactory.getInstance(getApplication())).get(SortViewModel.class);
    }

    @Override
    public void check(int position, boolean isClick) {
        setChecked(position, isClick);
    }
}
