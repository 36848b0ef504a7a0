/*
 * Plays a bundled GIF once inside a dialog and tells a listener when the animation should have
 * ended. Glide loads the GIF into ivAnim. When it is ready, a background thread sets the loop
 * count to one, sums the delay of every frame and posts a delayed message to mHandler for that
 * total. The handler then calls mListener on its own thread. onDestroyView drops any pending
 * message, so no callback arrives after the view is gone.
 */
package com.garsarix.ui.nft.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.garsarix.R;
import com.garsarix.utils.GlideGifUtil;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class NftAnimOpenDialog extends BaseAwesomeDialog {
    private ImageView ivAnim;

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the dialog. The worker thread posts here so that the listener runs on that thread
     * and not on the worker. Only messages whose what is 1 trigger the callback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (mListener != null) {
                    mListener.onGifFinish();
                }
            }
        }
    };
    private OnGifFinishListener mListener;

    public static NftAnimOpenDialog newInstance() {
        Bundle args = new Bundle();
        NftAnimOpenDialog dialog = new NftAnimOpenDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns the dialog itself so the call can be chained. With a null listener the finish
     * message arrives and does nothing.
     */
    public BaseAwesomeDialog setOnGifFinishListener(OnGifFinishListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        ivAnim = holder.getView(R.id.iv_anim);

        // DiskCacheStrategy.DATA keeps the source GIF data in the disk cache rather than decoded
        // output.
        Glide.with(getActivity())
                .asGif()
                .load(R.mipmap.gif_open_blind_box)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide. No finish message is
                        // scheduled, so the listener is not called when the load fails.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The frame delays are summed off the calling thread. The only result
                        // handed back is the message sent to mHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Any Throwable from the steps below is caught and discarded. In
                                // that case no finish message is posted.
                                try {
                                    GifDrawable gifDrawable = resource;
                                    // Limits playback to a single loop, so that the summed frame
                                    // delays match the moment the visible animation stops.
                                    gifDrawable.setLoopCount(1);
                                    // Read the decoder through reflection to sum up the frame delays
                                    Drawable.ConstantState cs = gifDrawable.getConstantState();
                                    if (null != cs) {
                                        // Reaches GifDrawable internals by field name through
                                        // GlideGifUtil. If either lookup returns null, or the
                                        // decoder is not a GifDecoder, no timer is set and the
                                        // listener is not notified.
                                        Object frameLoader = GlideGifUtil.getValue(cs, "frameLoader");
                                        if (null != frameLoader) {
                                            Object object = GlideGifUtil.getValue(frameLoader, "gifDecoder");
                                            if (null != object && object instanceof GifDecoder) {
                                                GifDecoder decoder = (GifDecoder) object;
                                                int duration = 0;
                                                // GifDecoder delays are in milliseconds. For
                                                // example, three frames of 100, 100 and 200 give a
                                                // duration of 400, so the message fires about 400 ms
                                                // after it is posted.
                                                for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                                                    int delay = decoder.getDelay(i);
                                                    duration += delay;
                                                }
                                                Message message = new Message();
                                                message.what = 1;
                                                mHandler.sendMessageDelayed(message, duration);
                                            }
                                        }
                                    }
                                } catch (Throwable t) {
                                }
                            }
                        }).start();
                        // Returning false lets Glide still deliver the GIF to ivAnim, which starts
                        // the animation.
                        return false;
                    }
                })
                .into(ivAnim);
    }

    @Override
    public void onDestroyView() {
        // Removes pending finish messages before the view is torn down, so onGifFinish is not
        // called for a dialog whose view no longer exists.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nft_anim_open;
    }

    /**
     * Called on mHandler's thread once the summed frame time has elapsed after a successful load.
     */
    public interface OnGifFinishListener {
        void onGifFinish();
    }
}
