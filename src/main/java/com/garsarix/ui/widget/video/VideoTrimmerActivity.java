/*
 * Plays a video on loop and lets the user pick a start and an end second with two seek bars, then
 * cuts that span with FFmpeg and compresses the result. Bar values are whole seconds from the
 * metadata duration; when it is unknown or the full span is picked, the cut is skipped and the
 * source is compressed directly. The flow is initData, then trim on confirm, then compress, whose
 * success returns the output path and closes the screen.
 */
package com.garsarix.ui.widget.video;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityVideoTrimmerBinding;
import com.garsarix.ui.widget.video.compress.VideoCompressor;
import com.garsarix.ui.widget.video.interfaces.VideoCompressListener;
import com.garsarix.utils.ToastUtils;
import com.mobile.ffmpeg.util.FFmpegAsyncUtils;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;

import java.io.File;

/**
 * 视频剪辑：选取起止时间后截取、压缩，压缩后的文件路径以 "compress_video" 带回（结果码 1100）
 */
public class VideoTrimmerActivity extends BaseActivity<ActivityVideoTrimmerBinding, BaseViewModel> {

    /**
     * Sent with setResult only when compression succeeds.
     */
    private static final int RESULT_CODE = 1100;

    private VideoView mVideoView;
    private SeekBar mSbStart, mSbEnd;
    private TextView mTvRange;
    private String mPath;
    // 视频时长（秒），读不到时为 0，此时不截取
    private int mDuration;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video_trimmer;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("视频剪辑");
        mPath = getIntent().getStringExtra("key_video_trimmer");
        // With no path the screen closes before any view is set up, which is why onPause checks
        // mVideoView for null.
        if (TextUtils.isEmpty(mPath)) {
            ToastUtils.showShort("视频不存在");
            finish();
            return;
        }
        View content = LayoutInflater.from(this).inflate(R.layout.view_video_trimmer, binding.layoutVideoContainer, true);
        mVideoView = content.findViewById(R.id.video_view);
        mSbStart = content.findViewById(R.id.sb_start);
        mSbEnd = content.findViewById(R.id.sb_end);
        mTvRange = content.findViewById(R.id.tv_range);
        mVideoView.setVideoPath(mPath);
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mVideoView.start();
        });
        mDuration = readDuration(mPath);
        // Both bars span 0 to the duration, and the end starts at its maximum so the first span is
        // the whole video.
        mSbStart.setMax(mDuration);
        mSbEnd.setMax(mDuration);
        mSbEnd.setProgress(mDuration);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The start stays at least one second before the end.
                if (seekBar == mSbStart && progress >= mSbEnd.getProgress() && mDuration > 0) {
                    // Calling setProgress here runs this listener again with the clamped value,
                    // which then passes the checks and refreshes the label. Example: with the end
                    // at 10, dragging the start to 12 sets it to 9.
                    seekBar.setProgress(Math.max(0, mSbEnd.getProgress() - 1));
                    return;
                }
                // The end is kept at least one second after the start and no higher than the
                // duration.
                if (seekBar == mSbEnd && progress <= mSbStart.getProgress() && mDuration > 0) {
                    seekBar.setProgress(Math.min(mDuration, mSbStart.getProgress() + 1));
                    return;
                }
                // Only user moves of the start bar seek the player; seekTo takes milliseconds, so
                // 7 s becomes 7000.
                if (seekBar == mSbStart && fromUser) {
                    mVideoView.seekTo(progress * 1000);
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mSbStart.setOnSeekBarChangeListener(listener);
        mSbEnd.setOnSeekBarChangeListener(listener);
        showRange();
        content.findViewById(R.id.tv_confirm).setOnClickListener(v -> trim());
    }

    private void showRange() {
        mTvRange.setText(mSbStart.getProgress() + "s - " + mSbEnd.getProgress() + "s");
    }

    private int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Milliseconds are truncated to whole seconds: 65432 ms gives 65.
            return TextUtils.isEmpty(ms) ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void trim() {
        mVideoView.pause();
        showDialog("视频处理中...");
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        long time = System.currentTimeMillis();
        // Both temporary files share one timestamp and go in the external cache when available,
        // otherwise the internal cache.
        final String out = new File(dir, "compress_" + time + ".mp4").getPath();
        int start = mSbStart.getProgress();
        int end = mSbEnd.getProgress();
        if (mDuration <= 0 || (start == 0 && end == mDuration)) {
            compress(mPath, out);
            return;
        }
        final String trimmed = new File(dir, "trim_" + time + ".mp4").getPath();
        // -ss before -i seeks in the input and -t gives the length; -c copy copies streams without
        // re-encoding. Example: start 3 and end 10 give -ss 3 -t 7.
        String[] command = new String[]{"-ss", String.valueOf(start), "-t", String.valueOf(end - start), "-i", mPath, "-c", "copy", trimmed};
        FFmpegAsyncUtils ffmpeg = new FFmpegAsyncUtils();
        ffmpeg.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegStart() {
            }

            @Override
            public void onFFmpegSucceed(String message) {
                // The progress dialog stays up through compression and is dismissed by its
                // onFinish.
                compress(trimmed, out);
            }

            @Override
            public void onFFmpegFailed(String message) {
                // On failure the screen stays open so the user can try again.
                dismissDialog();
                ToastUtils.showShort("视频剪辑失败");
            }

            @Override
            public void onFFmpegProgress(Integer progress) {
            }

            @Override
            public void onFFmpegCancel() {
                dismissDialog();
            }
        });
        ffmpeg.execute(command);
    }

    private void compress(String input, final String out) {
        // onFinish dismisses the dialog on either outcome.
        VideoCompressor.compress(this, input, out, new VideoCompressListener() {
            @Override
            public void onSuccess(String message) {
                Intent intent = new Intent();
                // The caller reads the compressed file path under this key.
                intent.putExtra("compress_video", out);
                setResult(RESULT_CODE, intent);
                finish();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShort("视频压缩失败");
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }
}
