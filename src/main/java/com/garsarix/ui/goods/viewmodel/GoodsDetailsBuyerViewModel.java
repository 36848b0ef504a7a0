/*
 * Declares a buyer goods detail view model built from the Application alone, exposing one
 * BindingCommand for banner clicks whose call() runs no statements.
 */
package com.garsarix.ui.goods.viewmodel;

import android.app.Application;

import com.garsarix.base.BaseViewModel;
import com.garsarix.binding.command.BindingAction;
import com.garsarix.binding.command.BindingCommand;
import com.garsarix.data.DataRepository;

public class GoodsDetailsBuyerViewModel extends BaseViewModel<DataRepository> {
    public GoodsDetailsBuyerViewModel(Application application) {
        super(application);
    }


    /**
     * banner 点击事件
     */
    public BindingCommand bannerClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });



}
