package com.garsarix.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment with a presenter: inflates {@link #getLayoutId()}, then runs initCustomView,
 * initPresenter, initListener and getData. The presenter delivers results to
 * {@link ViewCallBack#refreshView} while the view exists.
 */
public abstract class BaseMVPFragment<P extends BasePresenter, V> extends Fragment
        implements ViewCallBack<V>, View.OnClickListener {

    protected Context mContext;
    protected P mPresenter;
    private View mRootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCustomView(view);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.add(this);
        }
        initListener();
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.remove();
        }
    }

    /**
     * Page 1 shows the content, once it is ready; any other page keeps it hidden.
     */
    protected void showRightPage(int page) {
        mRootView.setVisibility(page == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    protected abstract int getLayoutId();

    protected abstract void initCustomView(View view);

    protected abstract void initListener();

    protected abstract P initPresenter();

    protected abstract void getData();
}
