/*
 * Presents share actions for a QrCodeBean that newInstance stores in the arguments under "qrCode"
 * and that convertView reads back. The two WeChat actions fetch picUrl as a Bitmap through
 * BitmapUtils, then share the title, subtitle, shareUrl and image through JShare to either a chat
 * or Moments. Copy link puts shareUrl on the clipboard, the poster action hands off to
 * OnClickShareFirstListener, and cancel only closes. Every action except a rejected empty picture
 * ends by dismissing the dialog.
 */
package com.garsarix.ui.mine.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.garsarix.R;
import com.garsarix.model.QrCodeBean;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.HttpCallBackListener;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

public class ShareFirstDialog extends BaseAwesomeDialog {
    private LinearLayout llWechatFriend;
    private LinearLayout llWechatCircle;
    private LinearLayout llCopyLink;
    private LinearLayout llSharePoster;
    private TextView tvCancel;
    private OnClickShareFirstListener mListener;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_share_first;
    }

    QrCodeBean mQrCodeBean;

    public static ShareFirstDialog newInstance(QrCodeBean qrCodeBean) {
        Bundle args = new Bundle();
        args.putSerializable("qrCode", qrCodeBean);
        ShareFirstDialog fragment = new ShareFirstDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this as the base dialog type so it can be chained after newInstance; with no
     * listener, the poster action just closes the dialog.
     */
    public BaseAwesomeDialog setOnClickShareFirstListener(OnClickShareFirstListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        llWechatFriend = holder.getView(R.id.ll_wechat_friend);
        llWechatCircle = holder.getView(R.id.ll_wechat_circle);
        llCopyLink = holder.getView(R.id.ll_copy_link);
        llSharePoster = holder.getView(R.id.ll_share_poster);
        tvCancel = holder.getView(R.id.tv_cancel);

        // Reading from arguments requires a fragment built through newInstance, since a bare
        // constructor leaves getArguments without the "qrCode" entry.
        mQrCodeBean = (QrCodeBean) getArguments().getSerializable("qrCode");
        setClick();
    }

    private void setClick() {
        llWechatFriend.setOnClickListener(v -> {
            // A null or empty picUrl stops the share with a toast and leaves the dialog open.
            if (TextUtils.isEmpty(mQrCodeBean.picUrl)) {
                ToastUtils.showShort("分享图片不能为空");
                return;
            }
            BitmapUtils.returnBitmap(mQrCodeBean.picUrl, new HttpCallBackListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(mQrCodeBean.title);
                    shareParams.setText(mQrCodeBean.subTitle);
                    shareParams.setShareType(3);
                    shareParams.setUrl(mQrCodeBean.shareUrl);
                    shareParams.setImageData(bitmap);
                    // No action listener is passed, so the share outcome is not reported back to
                    // this dialog.
                    JShareInterface.share(Wechat.Name, shareParams, null);

                }

                @Override
                public void onError(Exception e) {
                    ToastUtils.showShort("分享失败");
                }
            });
            // dismiss runs as soon as returnBitmap returns, not from its callbacks, so the share
            // or the failure toast may follow after the dialog has closed.
            dismiss();
        });

        llWechatCircle.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mQrCodeBean.picUrl)) {
                ToastUtils.showShort("分享图片不能为空");
                return;
            }
            // Same flow as the chat share above; only the target platform differs.
            BitmapUtils.returnBitmap(mQrCodeBean.picUrl, new HttpCallBackListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(mQrCodeBean.title);
                    shareParams.setText(mQrCodeBean.subTitle);
                    shareParams.setShareType(3);
                    shareParams.setUrl(mQrCodeBean.shareUrl);
                    shareParams.setImageData(bitmap);
                    JShareInterface.share(WechatMoments.Name, shareParams, null);

                }

                @Override
                public void onError(Exception e) {
                    ToastUtils.showShort("分享失败");
                }
            });
            dismiss();
        });
        llCopyLink.setOnClickListener(view -> {
            // Copies shareUrl exactly as received and closes without showing any confirmation.
            ClipboardUtils.putTextIntoClip(getActivity(), mQrCodeBean.shareUrl);
            dismiss();
        });

        // Building the poster is left to the listener; the dialog closes either way.
        llSharePoster.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickPoster();
            }
            dismiss();
        });
        tvCancel.setOnClickListener(v -> dismiss());
    }

    public interface OnClickShareFirstListener {
        void onClickPoster();
    }

}
