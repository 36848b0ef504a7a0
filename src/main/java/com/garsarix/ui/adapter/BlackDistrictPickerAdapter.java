/*
 * Lists the districts of a city in a picker; each row shows an optional index letter and the
 * district name. A click reports the district's code and name to an optional listener. Unlike the
 * city and province pickers, no selection is tracked and nothing is highlighted. The row layout is
 * shared with those pickers, but only the letter and name views are used.
 */
package com.garsarix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.CitySortModel;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class BlackDistrictPickerAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<CitySortModel.City.District> mList;
    private OnSelectDistrictListener mListener;

    public BlackDistrictPickerAdapter(Context context, List<CitySortModel.City.District> list){
        mContext = context;
        mList = list;
    }

    public void setOnSelectDistrictListener(OnSelectDistrictListener listener) {
        mListener = listener;
    }

    @Override
    protected int getDataCount() {
        // A null list yields zero rows, so nothing is bound against it.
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

        public BlackCityPickerViewHolder(View itemView) {
            super(itemView);
            tvLetter = itemView.findViewById(R.id.tv_letter);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }

        @Override
        public void onBindViewHolder(int position) {
            // INVISIBLE keeps the letter column's width, so district names line up whether or not
            // a letter is shown.
            if (mList.get(position).isShowLetter) {
                tvLetter.setVisibility(View.VISIBLE);
            } else {
                tvLetter.setVisibility(View.INVISIBLE);
            }
            tvLetter.setText(mList.get(position).sortLetters);
            tvAddress.setText(mList.get(position).districtName);
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // The click is dropped while no listener is set. The code and name come from the
            // clicked row's district.
            if (null != mListener) {
                mListener.onSelectDistrictCode(mList.get(position).code, mList.get(position).districtName);
            }
        }
    }

    public interface OnSelectDistrictListener {
        void onSelectDistrictCode(int code, String districtName);
    }
}
