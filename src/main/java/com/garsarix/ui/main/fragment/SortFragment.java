/*
 * Shows a category list beside a child SortDetailFragment and keeps the highlighted category and
 * the detail fragment's position in step in both directions. The load starts in initData; when the
 * view model's finish event fires, the loaded categories are copied into mList and initView builds
 * the adapter and a fresh detail fragment. A tap on the list computes a flat offset into the
 * detail fragment and passes it to setData. The detail fragment reports back through check(), and
 * the isMoved flag stops a tap from being highlighted twice. Both paths end by scrolling the
 * chosen row toward the middle.
 */
package com.garsarix.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentSortBinding;
import com.garsarix.model.GoodsSortBean;
import com.garsarix.ui.main.adapter.CheckListener;
import com.garsarix.ui.main.adapter.ItemHeaderDecoration;
import com.garsarix.ui.main.adapter.RvListener;
import com.garsarix.ui.main.adapter.SortAdapter;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.main.viewmodel.SortViewModel;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortFragment extends BaseFragment<FragmentSortBinding, SortViewModel> implements CheckListener {
    /**
     * Replaced by the view model's list on every finish event; it stays empty until then.
     */
    private List<GoodsSortBean.Data> mList = new ArrayList<>();
    /**
     * Position of the most recent tap; the tap path uses it as the header tag.
     */
    private int targetPosition;
    /**
     * Set by a tap so that the next non-tap check() skips one re-highlight, then cleared.
     */
    private boolean isMoved;
    private LinearLayoutManager mLinearLayoutManager;
    private SortDetailFragment mSortDetailFragment;
    private SortAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_sort;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SortViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        MainViewModelFactory factory = MainViewModelFactory.getInstance(ReflectionUtils.getApplication());
        // Uses the custom factory, and the ViewModel is scoped to this fragment.
        return ViewModelProviders.of(this, factory).get(SortViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // The result arrives asynchronously through the finish observer in initViewObservable.
        viewModel.getCategories();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each finish event rebuilds the layout manager, the adapter and the detail fragment from
        // the current list.
        viewModel.change.finish.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                mList = viewModel.goodsSort.get();
                initView();
            }
        });
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        binding.recycler.setLayoutManager(mLinearLayoutManager);
        List<String> list = new ArrayList<>();
        // The adapter gets only the category names, in the same order as mList, so adapter
        // positions index mList directly.
        for (int i = 0; i < mList.size(); i++) {
            list.add(mList.get(i).getName());
        }
        mAdapter = new SortAdapter(getContext(), list, new RvListener() {
            @Override
            public void onItemClick(int id, int position) {
                // Taps are ignored until createFragment has assigned the detail fragment.
                if (mSortDetailFragment != null) {
                    isMoved = true;
                    targetPosition = position;
                    setChecked(position, true);
                }
            }
        });
        binding.recycler.setAdapter(mAdapter);
        createFragment();
    }

    public void createFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mSortDetailFragment = new SortDetailFragment();
        Bundle bundle = new Bundle();
        // The whole category list goes to the detail fragment under "right". The cast fails at
        // runtime if the list object is not Serializable.
        bundle.putSerializable("right", (Serializable) mList);
        mSortDetailFragment.setArguments(bundle);
        // Registers this fragment as the detail fragment's CheckListener, which closes the loop
        // back into check().
        mSortDetailFragment.setListener(this);
        // Replacing the container, rather than adding, keeps one detail fragment in it after
        // repeated finish events.
        transaction.replace(R.id.lin_fragment, mSortDetailFragment);
        transaction.commit();
    }

    private void setChecked(int pos, boolean isClick) {
        if (isClick) {
            mAdapter.setCheckedPosition(pos);
            int n = 0;
            // The offset counts every child of each earlier category plus one entry per earlier
            // category. With child counts 3 and 2 and pos 2, n = 3 + 2 + 2 = 7.
            for (int i = 0; i < pos; i++) {
                n += mList.get(i).getChildren().size();
            }
            n = n + pos;
            mSortDetailFragment.setData(n);
            ItemHeaderDecoration.setCurrentTag(targetPosition + "");
        } else {
            // After a tap the list is already highlighted, so the first callback from the detail
            // fragment only clears the flag.
            if (isMoved) {
                isMoved = false;
            } else {
                mAdapter.setCheckedPosition(pos);
            }
          ItemHeaderDecoration.setCurrentTag(pos + "");
        }
        moveToCenter(pos);
    }

    private void moveToCenter(int position) {
        //将选中的项目移动到中间
        View childAt = binding.recycler.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            // Scrolls by the row's top minus half the list height. With top 600 and height 800 the
            // list scrolls 200 pixels down.
            int y = (childAt.getTop() - binding.recycler.getHeight() / 2);
            binding.recycler.smoothScrollBy(0, y);
        }

    }

    @Override
    public void check(int pos, boolean click) {
        setChecked(pos, click);
    }
}
