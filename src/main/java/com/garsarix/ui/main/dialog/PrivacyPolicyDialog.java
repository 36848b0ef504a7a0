/*
 * Shows a privacy consent dialog whose text ends in two tappable links, to the user agreement and
 * to the privacy policy pages, and reports the user's choice through a callback. The base dialog
 * inflates the layout from intLayoutId and passes it to convertView, which looks up the views and
 * hands off to initView to wire the clicks and build the text. The close icon and the out text
 * both report onClickOut and leave the dialog open. The confirm button reports onClickConfirm and
 * then dismisses.
 */
package com.garsarix.ui.main.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.config.WebConfig;
import com.garsarix.utils.LightSpanUtil;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class PrivacyPolicyDialog extends BaseAwesomeDialog {

    /**
     * Null until setOnClickOutAppListener is called, and every click handler checks for null
     * before calling it.
     */
    private OnClickOutAppListener mListener;

    /**
     * Returns the dialog itself, typed as the base class, so the setter can be chained.
     */
    public BaseAwesomeDialog setOnClickOutAppListener(OnClickOutAppListener listener) {
        mListener = listener;
        return this;
    }

    public static PrivacyPolicyDialog newInstance() {
        // The bundle stays empty, because this dialog reads no arguments.
        Bundle bundle = new Bundle();
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvDesc;
    private ShapeButton sbConfirm;
    private TextView tvOut;

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivClose = holder.getView(R.id.iv_close);
        tvTitle = holder.getView(R.id.tv_title);
        tvDesc = holder.getView(R.id.tv_desc);
        sbConfirm = holder.getView(R.id.sb_confirm);
        tvOut = holder. getView(R.id.tv_out);
        initView();
    }

    private void initView() {
        ivClose.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClickOut();
            }
        });
        tvOut.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClickOut();
            }
        });
        sbConfirm.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClickConfirm();
            }
            dismiss();
        });

        String userProtocol = WebConfig.getProtocolUrl(getString(R.string.protocol_user));
        String userPvtProtocol = WebConfig.getProtocolUrl(getString(R.string.protocol_user_pvt));
        // Clearing first lets the appends below build the description from scratch each time the
        // view is set up, instead of adding to the layout's text.
        tvDesc.setText("");
        // LinkMovementMethod lets the clickable spans appended below receive taps, and the
        // transparent highlight hides the pressed background.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.setHighlightColor(Color.TRANSPARENT);
        tvDesc.append("本应用尊重并保护所有用户的个人隐私权，为了给您提供更准确、更有个性的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。更多详情可阅读");
        // Each link is built by LightSpanUtil from the bracketed display text, the URL derived
        // from a string resource, a title without brackets and a dark color, and is then appended.
        tvDesc.append(LightSpanUtil.getLightString(getActivity(), "《博物用户协议》", userProtocol, "博物用户协议", Color.parseColor("#1A1A1A")));
        tvDesc.append(" 和 ");
        tvDesc.append(LightSpanUtil.getLightString(getActivity(), "《隐私保护政策》", userPvtProtocol, "隐私保护政策", Color.parseColor("#1A1A1A")));
    }

    public interface OnClickOutAppListener{
        void onClickOut();
        void onClickConfirm();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_privacy_policy;
    }
}
