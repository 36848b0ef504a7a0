/*
 * Shows a list of services passed in through the arguments, lets the user tick any number of them,
 * and on confirm hands the ticked entries to a listener. The three lists share positions and work
 * together: mList holds the services, mItems holds one selection flag per position, and mSelectors
 * collects the chosen entries. convertView wires the buttons and then calls initRecycler, which
 * reads the arguments and preselects entries whose ids appear in the optional serviceIds string. A
 * row click flips its flag through multipleChoose, then adds the entry to mSelectors or removes
 * it.
 */
package com.garsarix.ui.store.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.model.ListItemBean;
import com.garsarix.model.ProductServiceBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class StoreServiceDialog extends BaseAwesomeDialog {


    private RecyclerView mRecycler;
    /**
     * Filled from the "service" argument in initRecycler; the adapter's row count comes from here.
     */
    private List<ProductServiceBean.Data> mList = new ArrayList<>();//服务数据源
    private BaseRecyclerAdapter mAdapter;
    /**
     * Can hold the same entry twice, for example when serviceIds repeats an id, so the confirm
     * handler removes repeats before reporting.
     */
    private List<ProductServiceBean.Data> mSelectors = new ArrayList<>();   //选中的服务
    /**
     * Index i holds the flag for mList entry i, and itemId is set to that same index.
     */
    private List<ListItemBean> mItems = new ArrayList<>();
    private String mServiceIds;

    /**
     * Nothing is preselected with this variant because serviceIds stays absent. The list must be
     * Serializable at runtime, or the cast throws ClassCastException.
     */
    public static StoreServiceDialog newInstance(List<ProductServiceBean.Data> serviceList) {
        Bundle args = new Bundle();
        args.putSerializable("service", (Serializable) serviceList);
        StoreServiceDialog dialog = new StoreServiceDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * serviceIds is a comma-separated list of ids compared as strings, so "3,7" preselects the
     * entries whose id prints as 3 or 7.
     */
    public static StoreServiceDialog newInstance(List<ProductServiceBean.Data> serviceList, String serviceIds) {
        Bundle args = new Bundle();
        args.putSerializable("service", (Serializable) serviceList);
        args.putString("serviceIds", serviceIds);
        StoreServiceDialog dialog = new StoreServiceDialog();
        dialog.setArguments(args);
        return dialog;
    }

    //多选dialog点击监听
    private OnMultipleChooseListener mListener;

    /**
     * Returns the dialog so calls can be chained. Without a listener, confirm only dismisses.
     */
    public BaseAwesomeDialog setOnMultipleChooseListener(OnMultipleChooseListener listener) {
        mListener = listener;
        return this;
    }
    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        // Must be assigned before initRecycler, which sets the layout manager and adapter on it.
        mRecycler = holder.getView(R.id.recycler_service);
        holder.getView(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        initRecycler();
        holder.getView(R.id.tv_confirm).setOnClickListener(v -> {
            if (mListener != null) {
                //去重操作，防止重复选中
                Set set = new LinkedHashSet<>();
                set.addAll(mSelectors);
                mSelectors.clear();
                mSelectors.addAll(set);
                // The listener receives the dialog's own mSelectors list object.
                mListener.onMultipleChoose(mSelectors);
            }
            dismiss();
        });
    }


    private void initRecycler() {
        mList.clear();
        // getArguments is non-null only when the dialog was built through newInstance.
        mList.addAll((List<ProductServiceBean.Data>) getArguments().getSerializable("service"));
        mServiceIds = getArguments().getString("serviceIds");
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every row starts unselected and is marked below only if its id matches.
        for (int i = 0; i < mList.size(); i++) {
            ListItemBean listItem = new ListItemBean();
            listItem.setItemId(i);
            listItem.setSelected(false);
            mItems.add(listItem);
        }
        mSelectors.clear();
        if (!TextUtils.isEmpty(mServiceIds)) {
            // Input without a comma, such as "12", goes to the single-id branch. "5,12" is split
            // and each part is checked against every entry. A trailing comma adds nothing because
            // split drops trailing empty strings.
            if (mServiceIds.contains(",")) {
                String[] serviceId = mServiceIds.split(",");
                for (int j = 0; j < serviceId.length; j++) {
                    for (int i = 0; i < mList.size(); i++) {
                        String id = String.valueOf(mList.get(i).id);
                        if (serviceId[j].equals(id)) {
                            mItems.get(i).setSelected(true);
                            mSelectors.add(mList.get(i));
                        }
                    }
                }
            }else {
                for (int i = 0; i < mList.size(); i++) {
                    String id = String.valueOf(mList.get(i).id);
                    if (mServiceIds.equals(id)) {
                        mItems.get(i).setSelected(true);
                        mSelectors.add(mList.get(i));
                    }
                }
            }

        }
        // mList and mItems have the same size, so each position the adapter binds has a flag.
        mAdapter = new BaseRecyclerAdapter() {
            @Override
            protected int getDataCount() {
                return mList == null ? 0 : mList.size();
            }

            @Override
            protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_store_service, parent, false);
                return new ServiceViewHolder(view);
            }
        };
        mRecycler.setAdapter(mAdapter);
    }

    class ServiceViewHolder extends BaseViewHolder {
        private TextView tvTitle, tvDesc;
        private ImageView ivChoice;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            ivChoice = itemView.findViewById(R.id.iv_choice);
        }

        @Override
        public void onBindViewHolder(int position) {
            tvTitle.setText(mList.get(position).name);
            tvDesc.setText(mList.get(position).desc);
            // The icon reflects the flag in mItems, not the contents of mSelectors.
            if (mItems.get(position).isSelected()) {
                Glide.with(getActivity()).load(R.mipmap.ic_choice).into(ivChoice);
            } else {
                Glide.with(getActivity()).load(R.mipmap.ic_un_choice).into(ivChoice);
            }
        }

        @Override
        public void onItemClick(View itemView, int position) {
            // The flag is flipped first, so the check below reads the new state.
            super.onItemClick(itemView, position);
            multipleChoose(position);
            if (mItems.get(position).isSelected()) {
                mSelectors.add(mList.get(position));
            } else {
                if (mSelectors != null && mSelectors.size() > 0) {
                    // remove drops only the first equal entry.
                    mSelectors.remove(mList.get(position));
                }
            }
        }
    }

    /**
     * 点击切换选中状态并刷新
     */
    private void multipleChoose(int position) {
        ListItemBean item = mItems.get(position);
        // Flips the flag. Rebinding every row with notifyDataSetChanged redraws the clicked row's
        // icon.
        if (item.isSelected()) {
            item.setSelected(false);
        } else {
            item.setSelected(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 多选dialog点击监听
     */
    public interface OnMultipleChooseListener {
        void onMultipleChoose(List<ProductServiceBean.Data> selector);
    }

    @Override
    public int intLayoutId() {
        // Layout that must contain recycler_service, tv_cancel and tv_confirm for convertView.
        return R.layout.dialog_store_service;
    }
}
