/*
 * Lists the cities in a picker; each row shows an optional index letter and the city name, and the
 * row clicked last is highlighted. mLastClickPosition holds that single selection. onItemClick
 * sets it and reports the city's code and name to the listener, onBindViewHolder compares each row
 * against it to choose the check icon and text colour, and clearSelect resets it. Neither the
 * click nor clearSelect redraws rows, so the highlight only changes when rows are next bound.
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

import java.util.List;

public class BlackCityPickerAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<CitySortModel.City> mList;
    /**
     * -1 means nothing is selected, because no row position can equal it.
     */
    private int mLastClickPosition = -1;
    private OnSelectCityListener mListener;

    public BlackCityPickerAdapter(Context context, List<CitySortModel.City> list){
        mContext = context;
        mList = list;
    }

    public void setOnSelectCityListener(OnSelectCityListener listener) {
        mListener = listener;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as zero rows.
        return null == mList ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_black_city_picker, parent, false);
        return new BlackCityPickerViewHolder(view);
    }

    /**
     * Resets only the index; rows already drawn keep their highlight until the caller refreshes
     * the list.
     */
    public void clearSelect() {
        mLastClickPosition = -1;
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
            tvAddress.setText(mList.get(position).cityName);
            // INVISIBLE rather than GONE keeps the letter's space, so city names stay aligned
            // whether or not a letter is shown.
            if (mList.get(position).isShowLetter) {
                tvLetter.setVisibility(View.VISIBLE);
            } else {
                tvLetter.setVisibility(View.INVISIBLE);
            }
            // Both branches set the icon and the colour because holders are recycled. A row that
            // was highlighted before must be reset explicitly.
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
            // Stored before the listener runs. No refresh happens here, so the new highlight
            // appears only after rows are rebound.
            mLastClickPosition = position;
            if (null != mListener) {
                mListener.onSelectCityCode(mList.get(position).code, mList.get(position).cityName);
            }
        }
    }

    public interface OnSelectCityListener {
        /**
         * 城市的code
         * @param code 城市代码
         */
        void onSelectCityCode(int code, String cityName);
    }
}
