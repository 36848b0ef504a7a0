/*
 * Backs the category screen. getCategories loads the goods category list into goodsSort and fires
 * change.finish, and clickSearch opens SearchActivity. Categories are not requested on
 * construction, so the view must call getCategories itself.
 */
package com.garsarix.ui.main.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.binding.command.BindingAction;
import com.garsarix.binding.command.BindingCommand;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.GoodsSortBean;
import com.garsarix.ui.goods.activity.SearchActivity;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 分类ViewModel
 */
public class SortViewModel extends BaseViewModel<DataRepository> {

    //商品分类集合
    public ObservableField<List<GoodsSortBean.Data>> goodsSort = new ObservableField<>();
    //封装一个界面发生改变的观察者
    public SortViewModel.ChangeObservable change = new SortViewModel.ChangeObservable();
    /**
     * finish fires only after goodsSort has been set with a new list.
     */
    public class ChangeObservable {
        //分类加载完成
        public SingleLiveEvent finish = new SingleLiveEvent<>();
    }

    public SortViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }
    //点击搜索
    public BindingCommand clickSearch = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Opens the search screen with no extras.
            startActivity(SearchActivity.class);
        }
    });

    /**
     * 获取商品分类数据
     */
    public void getCategories() {
        model.getCategories()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<List<GoodsSortBean.Data>>() {
                    @Override
                    protected void onSuccess(List<GoodsSortBean.Data> result) {
                        // The new list replaces the previous one rather than being merged into it.
                        goodsSort.set(result);
                        change.finish.call();
                    }

                    @Override
                    protected void onFailed(String error) {
                        // Any failure shows a fixed toast text and ignores the error message
                        // passed in; goodsSort keeps its old value.
                        ToastUtils.showShort("请求出错！");
                    }
                });
    }
}
