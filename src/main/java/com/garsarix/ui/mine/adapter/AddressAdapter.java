/*
 * Shows a list of AddressBean.Data entries as rows from item_address, each with name, phone, a
 * joined address, a default-marker image and delete and edit actions. The adapter gives
 * BaseRecyclerAdapter its row count and view holders, and each AddressViewHolder reads the shared
 * mList at its bound position. Taps go to one of two listeners set after construction:
 * OnClickAddressListener gets delete, choice and edit actions, and OnSelectedAddressListener gets
 * whole-row clicks through onItemClick. The adapter-wide mCurrentPosition field decides which row
 * shows the checked image.
 */
package com.garsarix.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.AddressBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * The constructor stores the caller's list reference as is, and holders index into it at bind
     * time and again at click time.
     */
    private List<AddressBean.Data> mList;
    /**
     * Stays null until its setter is called, and every callback checks for null first, so delete,
     * choice and edit taps do nothing until a listener is set.
     */
    private OnClickAddressListener mListener;
    private OnSelectedAddressListener mSelectedListener;

    /**
     * -1 means no row is marked yet. It is set while binding a row whose isDefault is true and
     * when a marker is tapped. Because every holder shares it, the last assignment wins: if rows 1
     * and 4 are both default and bound in that order, it ends at 4.
     */
    private int mCurrentPosition = -1;


    public AddressAdapter(Context context, List<AddressBean.Data> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnClickAddressListener(OnClickAddressListener listener) {
        this.mListener = listener;
    }

    public void setOnSelectedAddressListener(OnSelectedAddressListener listener) {
        this.mSelectedListener = listener;
    }

    @Override
    protected int getDataCount() {
        // A null list gives zero rows, so the adapter can be built before data arrives.
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }

    /**
     * An inner class, so it reads the adapter's mList, mContext, listeners and mCurrentPosition
     * directly.
     */
    class AddressViewHolder extends BaseViewHolder {

        private TextView tvUserName, tvUserPhone, tvAddress, tvDelete, tvEdit;
        private ImageView ivDefault;

        public AddressViewHolder(View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvUserPhone = itemView.findViewById(R.id.tv_user_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            ivDefault = itemView.findViewById(R.id.iv_default);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvEdit = itemView.findViewById(R.id.tv_edit);
        }

        @Override
        public void onBindViewHolder(int position) {
            tvUserName.setText(mList.get(position).name);
            tvUserPhone.setText(mList.get(position).mobile);
            String province = mList.get(position).province;
            String city = mList.get(position).city;
            String area = mList.get(position).district;
            String address = mList.get(position).detailAddress;
            // The four parts are joined with no separator, and a null part prints as "null" under
            // Java string concatenation.
            tvAddress.setText(province + city + area + address);
            // The lambda captures the position of this bind, and the callback gets that number
            // when tapped.
            tvDelete.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onDeleteAddress(position, mList.get(position).addressNo);
                }
            });
            // Updating the shared mark before the comparison makes a default row always show as
            // checked when bound.
            if (mList.get(position).isDefault) {
                mCurrentPosition = position;
            }
            // Both branches load an image because a recycled holder may still show the image from
            // the row it held before.
            if (mCurrentPosition == position) {
                Glide.with(mContext).load(R.mipmap.ic_checkbox_login).into(ivDefault);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_checkbox_no_login).into(ivDefault);
            }
            // A tap records the position and reports it, but it reloads no images here, so the
            // checkbox images change only on a later bind.
            ivDefault.setOnClickListener(v -> {
                mCurrentPosition = position;
                if (mListener != null) {
                    mListener.onChoiceAddress(position, mList.get(position).addressNo);
                }
            });
            // Fields go in the interface's parameter order, so district arrives as area and
            // detailAddress arrives as address.
            tvEdit.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onEditAddress(mList.get(position).province,
                            mList.get(position).city,
                            mList.get(position).district,
                            mList.get(position).detailAddress,
                            mList.get(position).mobile,
                            mList.get(position).name,
                            mList.get(position).userNo,
                            mList.get(position).isDefault,
                            mList.get(position).addressNo);
                }
            });
        }

        /**
         * After the base class handles the click, the selection listener, if set, gets the row's
         * position and addressNo.
         */
        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            if (mSelectedListener != null){
                mSelectedListener.onSelectedAddress(position,mList.get(position).addressNo);
            }
        }
    }


    public interface OnClickAddressListener {
        void onEditAddress(String province, String city, String area, String address, String phone, String userName, String userNo, boolean isDefault, String addressNo);

        void onDeleteAddress(int position, String addressNo);

        void onChoiceAddress(int position, String addressNo);
    }

    public interface OnSelectedAddressListener {
        void onSelectedAddress(int position,String addressNo);
    }
}
