/*
 * Six-digit pay password entry with its own on-screen keypad. initView inflates the layout and
 * collects the six digit slots and the close button, then initData fills a twelve-entry key list
 * and attaches the adapter to the grid. A digit tap appends to strPass and masks the matching
 * slot; the delete key removes the last digit. The sixth digit reports the password through
 * OnPayPWDClickListener. strPass and the slots are shared state that the key handlers and
 * cleanAllTv keep in step.
 */
package com.garsarix.widget.dialog.paypwd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付密码输入框
 */
public class PayPasswordView extends RelativeLayout {
    private GridView mGridView;

    private boolean isRandom; // 是否是随机键盘
    private Context mContext;
    private OnPayPWDClickListener mListener;
    private List<Integer> listNumber;
    private ImageView mImageViewClose;
    private TextView mTvPass[];
    private TextView mTvForget;
    private TextView mTvHint;
    private TextView tvPrice;
    private View mPassLayout;

    public void setOnPayPWDClickListener(OnPayPWDClickListener listener) {
        mListener = listener;
    }

    public void setPrice(String price) {
        tvPrice.setText(price);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        // The layout is added only after initView has bound every view. It was inflated with a
        // null parent, so the layout params of its root are not applied.
        addView(mPassLayout);
    }


    private void initView() {
        mPassLayout = LayoutInflater.from(mContext).inflate(R.layout.view_paypass_layout, null);
        mImageViewClose = mPassLayout.findViewById(R.id.iv_close);
        mTvHint = mPassLayout.findViewById(R.id.tv_passText);
        tvPrice = mPassLayout.findViewById(R.id.tv_price);
        mTvPass = new TextView[6];
        mTvPass[0] = (TextView) mPassLayout.findViewById(R.id.tv_pass1);
        mTvPass[1] = (TextView) mPassLayout.findViewById(R.id.tv_pass2);
        mTvPass[2] = (TextView) mPassLayout.findViewById(R.id.tv_pass3);
        mTvPass[3] = (TextView) mPassLayout.findViewById(R.id.tv_pass4);
        mTvPass[4] = (TextView) mPassLayout.findViewById(R.id.tv_pass5);
        mTvPass[5] = (TextView) mPassLayout.findViewById(R.id.tv_pass6);
        mGridView = mPassLayout.findViewById(R.id.gv_pass);
        mImageViewClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed digits are wiped before the listener hears of the close, so the view
                // is empty if shown again.
                cleanAllTv();
                mListener.onPayClose();
            }
        });
        initData();
    }

    private void initData() {
        listNumber = new ArrayList<>();
        listNumber.clear();
        // The list ends up as 1 to 9, then 10, 0 and the delete icon's resource id. That gives
        // positions 0 to 8 for digits 1 to 9, 9 for the blank key, 10 for zero and 11 for delete,
        // and the adapter's position checks rely on this order.
        for (int i = 1; i <= 9; i++) {
            listNumber.add(i);
        }
        // 增加空白键和 0
        listNumber.add(10);
        listNumber.add(0);
        listNumber.add(R.drawable.ic_delete_pwd); //引入图片需要用到资源id
        mGridView.setAdapter(adapter);
    }

    /**
     * Digits typed so far, zero to six characters; its length also picks which slot to mask or
     * clear.
     */
    private String strPass = "";
    /**
     * 支付密码键盘的适配器
     */
    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_pay_pwd_grid, null);
                holder = new ViewHolder();
                holder.tvNumber = convertView.findViewById(R.id.btNumber);
                holder.ivDelete = convertView.findViewById(R.id.iv_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every key first shows its list value as text. Positions 9 and 11 are then
            // overridden, so the blank key never shows 10 and the delete key's resource id is
            // hidden behind the image.
            holder.tvNumber.setText("" + listNumber.get(position)); // 设置TetxtView上显示的数字
            if (position == 9) { // 将第10个按钮设置成空白样式
                holder.tvNumber.setText("");
                holder.tvNumber.setBackgroundColor(mContext.getResources().getColor(R.color.grayE3));
            }
            if (position == 11) {   // 将第12个按钮设置为删除按钮
                holder.tvNumber.setVisibility(GONE);
                holder.ivDelete.setVisibility(VISIBLE);
            }
            holder.tvNumber.setOnClickListener(new OnClickListener() { // 数字按钮的监听

                @Override
                public void onClick(View v) {
                    // Example: with strPass "123", tapping position 10 appends 0 to give "1230"
                    // and masks slot index 3. Once the length reaches 6, further digit taps return
                    // early, and the finish callback fires only on the tap that brings it to 6.
                    if (position < 11 && position != 9) { // 点击0~9按钮
                        if (strPass.length() == 6) {
                            return;
                        }
                        strPass = strPass + listNumber.get(position); // 保存点击的值
                        mTvPass[strPass.length() - 1].setText("*");
                        if (strPass.length() == 6 && mListener != null) {
                            mListener.onPWDFinish(strPass);
                        }
                    }
                }
            });
            holder.ivDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The slot of the last digit is cleared before strPass is shortened, since the
                    // slot index comes from the current length; "1230" clears slot 3 and becomes
                    // "123".
                    if (position == 11) {   // 点击回退按钮，一个个删除
                        if (strPass.length() > 0) {
                            mTvPass[strPass.length() - 1].setText("");
                            strPass = strPass.substring(0, strPass.length() - 1);
                        }
                    }
                }
            });
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {

            return listNumber.get(position);
        }

        @Override
        public int getCount() {
            return listNumber.size();
        }
    };

    static class ViewHolder {
        public TextView tvNumber;
        public ImageView ivDelete;
    }

    public interface OnPayPWDClickListener {

        void onPayClose();

        void onPWDFinish(String password);
    }


    /**
     * Resets both the typed digits and all six slots, so the next digit goes to slot 0. Returns
     * this for chaining.
     */
    public PayPasswordView cleanAllTv() {
        strPass = "";
        for (int i = 0; i < 6; i++) {
            mTvPass[i].setText("");
        }
        return this;
    }
}
