/*
 * Right-hand pane of a category screen. It turns the categories passed under the "right" argument
 * into one flat list: a title row for each category, followed by its child rows. The list is shown
 * in a three-span grid where titles fill a whole row, and tapping a child opens search results for
 * its category id. Outside code scrolls the pane with setData, and ItemHeaderDecoration reports
 * the checked group, which check forwards to the listener given to setListener. All setup runs
 * inside initPresenter.
 */
package com.garsarix.ui.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.model.GoodsSortBean;
import com.garsarix.model.RightBean;
import com.garsarix.ui.base.BaseMVPFragment;
import com.garsarix.ui.goods.activity.SearchResultActivity;
import com.garsarix.ui.main.adapter.CheckListener;
import com.garsarix.ui.main.adapter.ClassifyDetailAdapter;
import com.garsarix.ui.main.adapter.ItemHeaderDecoration;
import com.garsarix.ui.main.adapter.RvListener;
import com.garsarix.ui.main.adapter.SortDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class SortDetailFragment extends BaseMVPFragment<SortDetailPresenter, String> implements CheckListener {
    private RecyclerView mRv;
    private ClassifyDetailAdapter mAdapter;
    /**
     * Shared by the adapter and the header decoration; adapter positions and click positions index
     * directly into it.
     */
    private List<RightBean> mData = new ArrayList<>();
    private ItemHeaderDecoration mDecoration;

    @Override
    protected void initCustomView(View view) {
        mRv = view.findViewById(R.id.rv);
    }

    @Override
    protected void initListener() {
        mRv.addOnScrollListener(new RecyclerViewListener());

    }

    @Override
    protected SortDetailPresenter initPresenter() {
        showRightPage(1);
        mManager = new GridLayoutManager(mContext, 3);
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles take all three spans and children one each. For example, a category with
                // four children gives a full-width title, a row of three children, then a row with
                // one.
                return mData.get(position).isTitle() ? 3 : 1;
            }
        });
        mRv.setLayoutManager(mManager);
        mAdapter = new ClassifyDetailAdapter(mContext, mData, new RvListener() {
            @Override
            public void onItemClick(int id, int position) {
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                // The click position is used to read mData, so the adapter's positions must line
                // up with this list.
                intent.putExtra("category_id", mData.get(position).getCategoryId());
                getActivity().startActivity(intent);
            }
        });
        mRv.setAdapter(mAdapter);
        mDecoration = new ItemHeaderDecoration(mContext, mData);
        mRv.addItemDecoration(mDecoration);
        // This passes the field's current value, so setListener must have been called before
        // initPresenter runs for the decoration to receive it.
        mDecoration.setCheckListener(checkListener);
        initData();
        return new SortDetailPresenter();
    }

    private void initData() {
        // The "right" argument must be present; its serializable list is cast without a check.
        List<GoodsSortBean.Data> rights = (List<GoodsSortBean.Data>) getArguments().getSerializable("right");
        for (int i = 0; i < rights.size(); i++) {
            RightBean rightBean = new RightBean(rights.get(i).getName());
            rightBean.setTitle(true);
            rightBean.setTitleName(rights.get(i).getName());
            // The tag is the parent category's index as text, shared by the title and all its
            // children. For example, every row of the second category gets "1", which groups the
            // rows for the decoration.
            rightBean.setTag(String.valueOf(i));
            mData.add(rightBean);
            List<GoodsSortBean.Data.Children> children = rights.get(i).getChildren();
            if (children != null) {
                for (int j = 0; j < children.size(); j++) {
                    RightBean rightB = new RightBean(children.get(j).getName());
                    rightB.setTag(String.valueOf(i));
                    rightB.setTitleName(rights.get(i).getName());
                    rightB.setImgsrc(children.get(j).getIcon());
                    rightB.setCategoryId(children.get(j).getId());
                    mData.add(rightB);
                }
            }
        }
        // The adapter is notified once, after the whole list is built, and the decoration is given
        // the same list.
        mAdapter.notifyDataSetChanged();
        mDecoration.setData(mData);
    }

    @Override
    protected void getData() {

    }

    /**
     * move marks that a jump left the target short of the top, so the scroll listener still has to
     * align it.
     */
    private boolean move = false;
    private int mIndex = 0;
    private GridLayoutManager mManager;

    public void setData(int position) {
        mIndex = position;
        mRv.stopScroll();
        smoothMoveToPosition(position);
    }

    private void smoothMoveToPosition(int n) {
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        // For a target at or above the first visible row, scrollToPosition alone brings it to the
        // top.
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            // For a visible target, its child view is at index n - firstItem. With first 10 and
            // target 15, child 5's top offset is scrolled by exactly.
            int top = mRv.getChildAt(n - firstItem).getTop();
            mRv.scrollBy(0, top);
        } else {
            // For a target below the screen, scrollToPosition only brings it to the bottom, so
            // move is set and the listener finishes the alignment.
            mRv.scrollToPosition(n);
            move = true;
        }
    }

    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                // The offset is recomputed after the jump; the range check skips alignment when
                // the target has no attached child view.
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                if (0 <= n && n < mRv.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    mRv.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                // onScrolled runs right after the jump's layout, so it usually aligns first.
                // Clearing move here stops the idle callback from adjusting a second time.
                move = false;
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                if (0 <= n && n < mRv.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    mRv.scrollBy(0, top);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sort_detail;
    }

    @Override
    public void refreshView(int requestCode, String args) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 中间接口交互,把ItemHeaderDecoration的选中回调转发给外部监听
     */
    private CheckListener checkListener;

    @Override
    public void check(int checkedTag, boolean isClick) {
        // Forwards the decoration's checked tag and click flag to the outside listener, which must
        // have been set with setListener.
        checkListener.check(checkedTag, isClick);
    }

    public void setListener(CheckListener listener) {
        this.checkListener = listener;
    }
}
