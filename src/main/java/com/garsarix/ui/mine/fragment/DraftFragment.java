/*
 * Lists locally stored drafts of one type, read through DraftInfoDao, and lets the user reopen or
 * delete them. The type comes from the fragment arguments and decides which DraftInfo rows enter
 * mList, which onResume rebuilds from the database each time. Tapping a draft reopens it in
 * UploadImageActivity, and deleting removes it from the database and the list together. A
 * DraftEvent received over EventBus deletes the matching stored draft but leaves mList alone until
 * the next resume.
 */
package com.garsarix.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentDraftBinding;
import com.garsarix.eventbus.DraftEvent;
import com.garsarix.gen.DraftInfoDao;
import com.garsarix.greendao.DraftInfo;
import com.garsarix.ui.mine.adapter.DraftAdapter;
import com.garsarix.ui.store.activity.UploadImageActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 草稿列表
 */
public class DraftFragment extends BaseFragment<FragmentDraftBinding, BaseViewModel> {

    /**
     * Draft type from the arguments, compared with DraftInfo.getType() when filtering and when
     * deleting.
     */
    private int mType;//类型
    private DraftAdapter mAdapter;
    private List<DraftInfo> mList = new ArrayList<>();
    /**
     * Set in onResume. The delete callback uses it, so it relies on onResume having run first.
     */
    private DraftInfoDao draftInfoDao;

    /**
     * The type is kept in the arguments so initData can read it back, including after the fragment
     * is recreated.
     */
    public static DraftFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        DraftFragment fragment = new DraftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_draft;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);

        // getArguments() must be non-null, which holds when the fragment is built through
        // newInstance.
        mType = getArguments().getInt("type");

        binding.recyclerDraft.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DraftAdapter(getActivity(), mList);
        binding.recyclerDraft.setAdapter(mAdapter);

        mAdapter.setClickDraftListener(new DraftAdapter.OnClickDraftListener() {

            @Override
            public void onUpdateGoods(int position) { //点击图片上方区域
                //更新到上传图片页面
                DraftInfo draftInfo = mList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "from_draft");
                // The whole DraftInfo is passed as a Serializable, alongside key_from set to
                // from_draft.
                bundle.putSerializable("draft", draftInfo);
                // Type 1 reopens the draft in publish_au mode. Any other type uses publish_op.
                if (draftInfo.getType() == 1) {
                    bundle.putString("publish_type", "publish_au");
                } else {
                    bundle.putString("publish_type", "publish_op");
                }
                startActivity(UploadImageActivity.class, bundle);
            }

            @Override
            public void onClickDelete(int position) { //点击删除按钮
                DraftInfo draftInfo = mList.get(position);
                // The row is deleted from the database first, then from mList, and then the whole
                // list is redrawn.
                draftInfoDao.delete(draftInfo); //删除草稿
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    //eventbus回调，删除对应的草稿
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DraftEvent event) {
        // A fresh DAO lookup is used instead of the field, so this does not depend on onResume
        // having set draftInfoDao.
        DraftInfoDao draftInfoDao = AppApplication.getInstance().getDaoSession().getDraftInfoDao();
        // Deletes each stored draft whose type equals mType and whose _id equals event.id. mList
        // is not touched, so the screen changes only at the next onResume.
        if (draftInfoDao.loadAll() != null && draftInfoDao.loadAll().size() > 0) {
            for (int i = 0; i < draftInfoDao.loadAll().size(); i++) {
                if (mType == draftInfoDao.loadAll().get(i).getType()) {
                    if (event.id.equals(draftInfoDao.loadAll().get(i).get_id())) {
                        draftInfoDao.delete(draftInfoDao.loadAll().get(i));
                    }
                }
            }
        }
    }

    //加载当前类型的草稿
    @Override
    public void onResume() {
        super.onResume();

        // Rebuilt from scratch on every resume, so drafts saved or deleted elsewhere show up.
        mList.clear();

        draftInfoDao = AppApplication.getInstance().getDaoSession().getDraftInfoDao();
        if (draftInfoDao.loadAll() != null && draftInfoDao.loadAll().size() > 0) {
            for (int i = 0; i < draftInfoDao.loadAll().size(); i++) {
                // Only drafts of this fragment's type are kept; with mType 1, for example, a
                // stored draft of type 2 is skipped.
                if (mType == draftInfoDao.loadAll().get(i).getType()) {
                    mList.add(draftInfoDao.loadAll().get(i));
                }
            }
        }
        // The empty view shows when no draft of this type exists; otherwise it is hidden.
        if (mList == null || mList.size() == 0) {
            binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无草稿");
        } else {
            binding.mrlEmpty.hideAll(0, null);
        }

        // Redraws only once initData has created the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


}
