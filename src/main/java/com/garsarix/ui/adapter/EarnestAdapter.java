/*
 * Offers a single-choice list of amounts, stored as integers in hundredths and shown in yuan with
 * up to two decimals. A tap does not select anything by itself: onItemClick only passes the
 * position to the listener. The caller then calls singleChoose, which stores the position and
 * redraws every row, and onBindViewHolder colours the chosen row red and the others in the default
 * colours.
 */
package com.garsarix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.widget.RoundRelativeLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class EarnestAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<Integer> mList;
    /**
     * -1 means no amount is chosen yet.
     */
    private int mLastClickPosition = -1;
    private OnSingleChooseClickListener mListener;

    public EarnestAdapter(Context context, List<Integer> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 单选的逻辑调用接口
     * @param position
     */
    public void singleChoose(int position){
        // notifyDataSetChanged rebinds all rows, so the old choice loses its red colours and the
        // new one gains them in one pass.
        mLastClickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return null == mList ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_earnest_money, parent, false);
        return new EarnestViewHolder(view);
    }

    public void setSingleChooseClickListener(OnSingleChooseClickListener listener) {
        mListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so ids follow positions, not amounts.
        return position;
    }

    class EarnestViewHolder extends BaseViewHolder {

        private RoundRelativeLayout layout;
        private TextView tvMoney;

        public EarnestViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rr_layout);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Widened to double so the division below keeps the fraction; integer division would
            // turn 1050 into 10 instead of 10.5.
            double money = mList.get(position);
            // "##.##" keeps at most two decimals and drops trailing zeros: 1000 shows as 10元 and
            // 1050 as 10.5元. With no required integer digit, 99 shows as .99元.
            NumberFormat nf = new DecimalFormat("##.##");
            tvMoney.setText(nf.format(money / 100) + "元");
            if (position == mLastClickPosition) {
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.textColorDarkRed));
                tvMoney.setBackgroundColor(mContext.getResources().getColor(R.color.lightRed));
            } else {
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
                tvMoney.setBackgroundColor(mContext.getResources().getColor(R.color.BgColorWhite1));
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            if (null != mListener) {
                // Only reports the position; the highlight changes once the listener calls
                // singleChoose.
                mListener.onSingleChoose(position);
            }
        }
    }

    public interface OnSingleChooseClickListener {
        void onSingleChoose(int position);
    }
}
