/*
 * The search entry screen shows stored past search terms and a hot-search list as tag clouds, and
 * sends a typed or tapped keyword to SearchResultActivity under the "search_keyword" extra. Past
 * terms come from RecordsDao: initData creates the DAO before initSearchData and initView, and the
 * DAO's change callback re-runs initSearchData, so the history tags reload whenever the DAO
 * reports a change. Hot terms arrive through the view model. When hotFinish fires, the observer
 * copies them into mHotList and builds the hot tag adapter. onDestroy closes the DAO and drops its
 * callback.
 */
package com.garsarix.ui.goods.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.data.local.records.RecordsDao;
import com.garsarix.databinding.ActivitySearchBinding;
import com.garsarix.ui.goods.viewmodel.GoodsViewModelFactory;
import com.garsarix.ui.goods.viewmodel.SearchGoodsViewModel;
import com.garsarix.widget.flow.FlowLayout;
import com.garsarix.widget.flow.TagAdapter;
import com.garsarix.widget.flow.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchGoodsViewModel> {
    private final static int RESULT_CODE = 120;
    /**
     * Count passed to getRecordsByNumber on each history load.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;

    /**
     * Each history load replaces this reference with the delivered list instead of refilling it,
     * and the same list is then handed to the adapter through setData.
     */
    private List<String> recordList = new ArrayList<>();
    private List<String> mHotList = new ArrayList<>();
    private TagAdapter mHotAdapter, mRecordsAdapter;
    private RecordsDao mRecordsDao;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs on each hotFinish event. A null or empty data list leaves the previous hot tags as
        // they were. Otherwise the terms are copied into mHotList and a fresh hot adapter is
        // built.
        viewModel.change.hotFinish.observe(this, data -> {
            if(viewModel.hotSearchBean.get().data != null && viewModel.hotSearchBean.get().data.size() > 0) {
                mHotList.clear();
                mHotList.addAll(viewModel.hotSearchBean.get().data);
                setHotSearch();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SearchGoodsViewModel initViewModel() {
        return ViewModelProviders.of(this, GoodsViewModelFactory.getInstance(getApplication())).get(SearchGoodsViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        mRecordsDao = new RecordsDao(this, "bw");
        // The load result is delivered on the main thread after this method returns, so initView
        // has already created mRecordsAdapter by the time it arrives.
        initSearchData();
        initView();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(v -> finish());

        //历史搜索
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView textView = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tv_history, binding.rlSearchHistory, false);
                textView.setText(o);
                return textView;
            }
        };
        binding.rlSearchHistory.setAdapter(mRecordsAdapter);
        binding.rlSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                // The position indexes recordList, which is the same list last given to the
                // adapter, so the tapped tag and the keyword match.
                bundle.putString("search_keyword", recordList.get(position));
                startActivity(SearchResultActivity.class, bundle);
            }
        });

        // Runs after every layout pass of the history flow layout and sets the expand toggle. If
        // rows overflow and the layout is limited, it shows "expand all". If history is empty, it
        // is hidden. If the layout neither overflows nor is limited, it shows "collapse". Other
        // combinations leave the toggle unchanged.
        binding.rlSearchHistory.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean overFlow = binding.rlSearchHistory.isOverFlow();
                boolean limit = binding.rlSearchHistory.isLimit();

                if(overFlow && limit) {
                    binding.tvExpansion.setText("展开全部");
                    binding.tvExpansion.setVisibility(View.VISIBLE);
                }else {
                    if(mRecordsDao.isEmpty()) {
                        binding.tvExpansion.setVisibility(View.GONE);
                    }else if(!overFlow && !limit){
                        binding.tvExpansion.setText("收起");
                        binding.tvExpansion.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        binding.tvExpansion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the limited state, then asks the adapter to redraw so that the new limit
                // takes effect.
                if(binding.rlSearchHistory.isLimit()) {
                    binding.rlSearchHistory.setLimit(false);
                }else {
                    binding.rlSearchHistory.setLimit(true);
                }

                mRecordsAdapter.notifyDataChanged();
            }
        });

        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = binding.editSearch.getText().toString();

                // Empty input does nothing. Non-empty text is stored as a history term before the
                // results screen opens. There is no trimming, so whitespace-only text still
                // counts.
                if (!TextUtils.isEmpty(text)) {
                    mRecordsDao.addRecords(text);
                    Bundle bundle = new Bundle();
                    bundle.putString("search_keyword", text);
                    startActivity(SearchResultActivity.class, bundle);
                }
            }
        });

        binding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed, returning true even for empty
                // text. Other actions return false so that default handling continues.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = binding.editSearch.getText().toString();

                    if (!TextUtils.isEmpty(text)) {
                        mRecordsDao.addRecords(text);
                        Bundle bundle = new Bundle();
                        bundle.putString("search_keyword", text);
                        startActivity(SearchResultActivity.class, bundle);
                    }

                    return true;
                }

                return false;
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定要删除全部历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resets the history layout to its limited state before clearing, so the
                        // next history that is shown starts collapsed.
                        binding.rlSearchHistory.setLimit(true);
                        mRecordsDao.deleteUsernameAllRecords();
                    }
                });
            }
        });

        // Any reported DAO change reloads history from storage, keeping the tags in step with what
        // addRecords and deleteUsernameAllRecords wrote.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initSearchData();
            }
        });
    }

    /**
     * 加载搜索历史
     */
    private void initSearchData() {
        // Reads up to DEFAULT_RECORD_NUMBER terms on an io thread and passes them to the main
        // thread. There they replace recordList and, once the adapter exists, become its data.
        // Only one value is emitted per call.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {

                        recordList.clear();
                        recordList = strings;

                        // This check covers a result arriving before initView has built the
                        // adapter. recordList still holds the new terms in that case.
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }
                });
    }

    /**
     * Builds a new adapter over mHotList each time hot terms arrive, replacing the previous
     * adapter and click listener on the hot flow layout.
     */
    private void setHotSearch() {
        mHotAdapter = new TagAdapter<String>(mHotList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView textView = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tv_history, binding.tflSearchHot, false);
                textView.setText(o);
                return textView;
            }
        };

        binding.tflSearchHot.setAdapter(mHotAdapter);
        binding.tflSearchHot.setOnTagClickListener((view, position, parent) -> {
            // An empty hot term is not saved to history, but it is still sent to the results
            // screen.
            if (!TextUtils.isEmpty(mHotList.get(position))) {
                mRecordsDao.addRecords(mHotList.get(position));
            }
            Bundle bundle = new Bundle();
            bundle.putString("search_keyword", mHotList.get(position));
            startActivity(SearchResultActivity.class, bundle);
        });
    }

    /**
     * Cancel has no listener, so it only dismisses the dialog. Only OK runs the supplied action.
     */
    private void showDialog(String message, DialogInterface.OnClickListener onOKListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);

        builder.setMessage(message);
        builder.setPositiveButton("确定", onOKListener);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers a DAO that was never created. Removing the callback stops the DAO
        // from calling back into this activity.
        if (mRecordsDao != null) {
            mRecordsDao.closeDatabase();
            mRecordsDao.removeNotifyDataChanged();
        }
    }
}
