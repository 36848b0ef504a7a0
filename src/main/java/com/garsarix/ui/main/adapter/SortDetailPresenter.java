/*
 * Presenter subclass of BasePresenter whose getData override does nothing.
 */
package com.garsarix.ui.main.adapter;

import com.garsarix.ui.base.BasePresenter;

public class SortDetailPresenter extends BasePresenter {
    
    @Override
    protected void getData() {
    }

}
