/*
 * In onCreateView the layout from initContentView is inflated into binding. onViewCreated then
 * obtains the view model, binds it together with the lifecycle owner, subscribes to the view
 * model's UI events, and calls initData and then initViewObservable. The view model comes from
 * initViewModel or, when that returns null, from a ViewModelProvider scoped to this fragment. In
 * that case the provider builds the second type argument of the direct superclass. Unlike
 * BaseActivity, this class uses binding without a null check, so every fragment needs a
 * data-binding layout.
 */
package com.garsarix.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the data-bound fragments; the fragment counterpart of {@link BaseActivity}.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    /**
     * Assigned in onCreateView and used without null checks in all later steps.
     */
    protected V binding;
    protected VM viewModel;

    /**
     * Created on the first showDialog call and reused on every later call.
     */
    private ProgressDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before the UI events are registered, and both steps come
        // before the hooks. This lets initData and initViewObservable use viewModel and binding.
        initViewDataBinding();
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding() {
        viewModel = initViewModel();
        if (viewModel == null) {
            Class<? extends BaseViewModel> modelClass = BaseViewModel.class;
            // getGenericSuperclass looks only at the direct superclass. For example, Foo extends
            // BaseFragment<FooBinding, FooViewModel> yields FooViewModel at index 1, but a
            // subclass of Foo sees no type arguments and falls back to BaseViewModel.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<? extends BaseViewModel>) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
            // Scoped to this fragment. AndroidViewModelFactory needs a public constructor taking
            // an Application.
            viewModel = (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(modelClass);
        }
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uiChange = viewModel.getUIChange();
        // Observing with the view's lifecycle drops these observers in onDestroyView and adds them
        // again with the next view, so they do not pile up across view recreations.
        uiChange.showDialogEvent.observe(getViewLifecycleOwner(), title -> showDialog(title));
        uiChange.dismissDialogEvent.observe(getViewLifecycleOwner(), v -> dismissDialog());
        uiChange.startActivityEvent.observe(getViewLifecycleOwner(), request -> startActivity(request.clz, request.bundle));
        // A finish request closes the host activity, not just this fragment.
        uiChange.finishEvent.observe(getViewLifecycleOwner(), v -> requireActivity().finish());
    }

    public void showDialog(String title) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(requireActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(title);
        mLoadingDialog.show();
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getActivity(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Closes a dialog that is still showing when the view goes away, before the base class
        // tears the view down.
        dismissDialog();
        super.onDestroyView();
    }

    /**
     * Must return a layout whose root is a data-binding layout, since onCreateView calls
     * binding.getRoot() right away.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    /**
     * Returns the fragment's view model; null lets the base create the type argument VM through an
     * AndroidViewModelFactory.
     */
    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
