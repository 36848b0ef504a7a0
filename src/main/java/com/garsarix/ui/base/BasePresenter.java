/*
 * Abstract presenter that holds one view callback, set by add and cleared by remove; subclasses
 * implement getData.
 */
package com.garsarix.ui.base;

public abstract class BasePresenter {

        protected ViewCallBack mViewCallBack;

        void add(ViewCallBack viewCallBack) {
            this.mViewCallBack = viewCallBack;
        }

        void remove() {
            mViewCallBack = null;
        }

        protected abstract void getData();
    }
