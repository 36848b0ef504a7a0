/*
 * Lists the provinces in a picker; each row shows an optional index letter and the province name,
 * and the row clicked last is highlighted. mLastClickPosition is the single selection. onItemClick
 * sets it and reports the province's code and name to the listener, and onBindViewHolder draws the
 * check icon and blue text only for that row. The click itself does not redraw rows, so the
 * highlight moves only on the next bind, and unlike the city picker there is no way to clear it.
 */
package com.garsarix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.CitySortModel;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BlackProvincePickerAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * The empty list is always replaced by the constructor argument, which may be null.
     * getDataCount treats null as zero rows.
     */
    private List<CitySortModel> mList = new ArrayList<>();
    /**
     * -1 stands for no selection; it never matches a row position.
     */
    private int mLastClickPosition = -1;
    private OnSelectProvinceListener mListener;

    public BlackProvincePickerAdapter(Context context, List<CitySortModel> list){
        mContext = context;
        mList = list;
    }

    public void setOnSelectProvinceListener(OnSelectProvinceListener listener) {
        mListener = listener;
    }

    @Override
    protected int getDataCount() {
        return null == mList ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_black_city_picker, parent, false);
        return new BlackCityPickerViewHolder(view);
    }

    class BlackCityPickerViewHolder extends BaseViewHolder{

        private TextView tvLetter;
        private TextView tvAddress;
        private ImageView ivSelected;

        public BlackCityPickerViewHolder(View itemView) {
            super(itemView);
            tvLetter = itemView.findViewById(R.id.tv_letter);
            tvAddress = itemView.findViewById(R.id.tv_address);
            ivSelected = itemView.findViewById(R.id.iv_selected);
        }

        @Override
        public void onBindViewHolder(int position) {
            tvLetter.setText(mList.get(position).sortLetters);
            tvAddress.setText(mList.get(position).provinceName);
            // INVISIBLE keeps the letter's space so province names stay aligned.
            if (mList.get(position).isShowLetter) {
                tvLetter.setVisibility(View.VISIBLE);
            } else {
                tvLetter.setVisibility(View.INVISIBLE);
            }
            // Both states are set on every bind because recycled holders keep the icon and colour
            // of their previous row.
            if (position == mLastClickPosition) {
                ivSelected.setVisibility(View.VISIBLE);
                tvAddress.setTextColor(mContext.getResources().getColor(R.color.text_blue9));
            } else {
                ivSelected.setVisibility(View.INVISIBLE);
                tvAddress.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // Stored before notifying the listener, and not redrawn here.
            mLastClickPosition = position;
            if (null != mListener) {
                mListener.onSelectProvinceCode(mList.get(position).code, mList.get(position).provinceName);
            }
        }
    }

    public interface OnSelectProvinceListener {
        void onSelectProvinceCode(int code, String provinceName);
    }
}
