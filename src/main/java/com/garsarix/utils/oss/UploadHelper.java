/*
 * Uploads local image and video files to an Alibaba Cloud OSS bucket with the STS credentials
 * given at construction, and reports download URLs formed as the configured OSS base URL plus the
 * object key. A single image goes through the blocking upload path and returns its URL directly.
 * Image batches run as a chain: ossUpload starts one asynchronous put, and its success callback
 * removes the head of the list and calls ossUpload again, collecting URLs in mList until the
 * listener receives them. Videos use one asynchronous put. Batch and video progress appear in
 * lazily created horizontal progress dialogs, updated through AsyncRun from the SDK progress
 * callback.
 */
package com.garsarix.utils.oss;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.core.util.Pair;
import androidx.exifinterface.media.ExifInterface;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garsarix.config.NetConfig;
import com.garsarix.utils.AsyncRun;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.HashUtil;
import com.garsarix.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class UploadHelper {

    /**
     * Used to build each OSS client (through its application context) and as the owner of both
     * progress dialogs.
     */
    private Context mContext;

    private String mEndPoint;

    private String mBucketName;

    private String mAccessKeyId;

    private String mAccessKeySecret;

    private String mSecurityToken;

    /**
     * URLs collected by the current image chain; uploadImages clears it, and this same list object
     * is handed to the listener.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Key of the upload in flight; the image success callback reads this field, and ossVideoUpload
     * overwrites it as well.
     */
    private String objectKey;

    /**
     * Batch size recorded by uploadImages, combined with the remaining list size to compute
     * mCount.
     */
    private int mTotal;

    /**
     * 1-based position of the image currently being uploaded in the batch.
     */
    private int mCount;

    /**
     * Created on the first progress tick of an image chain and reused for later images and later
     * batches of this instance.
     */
    private ProgressDialog progressDialog;

    private String mUserId;

    private ProgressDialog videoProgressDialog;
    /**
     * 线程池
     */
    private ThreadPoolExecutor threadPoolExecutor;


    /**
     * Only stores values; no client is built until an upload starts, so every upload from this
     * instance signs with the token passed here.
     */
    public UploadHelper(Context context, String endPoint, String bucketName, String accessKeyId, String accessKeySecret, String securityToken) {
        this.mContext = context;
        this.mEndPoint = endPoint;
        this.mBucketName = bucketName;
        this.mAccessKeyId = accessKeyId;
        this.mAccessKeySecret = accessKeySecret;
        this.mSecurityToken = securityToken;
        Log.d("OSS ******** ", "mEndPoint : " + this.mEndPoint + ", mBucketName :" + this.mBucketName);
    }

    /**
     * Builds a fresh client on every call, with an STS credential provider from the stored key id,
     * secret and token, so each upload uses its own client.
     */
    private OSS getOSSClient() {

        Log.d("OSS ------- ", "mEndPoint : " + mEndPoint + ", mBucketName :" + mBucketName);

        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mAccessKeyId, mAccessKeySecret, mSecurityToken);
        return new OSSClient(mContext.getApplicationContext(), mEndPoint, credentialProvider);
    }

    /**
     * Blocking path: it returns base URL plus objectKey once the task finishes, whichever callback
     * ran, and returns null when any call in the try block throws, such as putObject raising a
     * client or service exception.
     */
    private String upload(String objectKey, String uploadFilePath) {

        String ossBaseUrl = NetConfig.getOssBaseUrl();

        PutObjectRequest put = new PutObjectRequest(mBucketName, objectKey, uploadFilePath);

        try {
            OSS oss = getOSSClient();

            PutObjectResult putResult = oss.putObject(put);

            put.setProgressCallback((request, currentSize, totalSize)
                    -> Log.d("阿里云OSS PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize));

            //异步上传，并阻塞直到上传结束
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("阿里云OSS PutObject", "UploadSuccess");

                    Log.d("阿里云OSS ETag", result.getETag());
                    Log.d("阿里云OSS RequestId", result.getRequestId());
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常。
                    if (clientException != null) {
                        // 本地异常，如网络异常等。
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常。
                        Log.e("阿里云OSS ErrorCode", serviceException.getErrorCode());
                        Log.e("阿里云OSS RequestId", serviceException.getRequestId());
                        Log.e("阿里云OSS HostId", serviceException.getHostId());
                        Log.e("阿里云OSS RawMessage", serviceException.getRawMessage());
                    }
                }
            }).waitUntilFinished();

            return  ossBaseUrl + objectKey;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 根据文件上传到oss，并获得下载地址
     *
     * @param uploadFilePath 文件服务器路径
     * @return imgUrl 上传后获得的下载地址
     */
    public String uploadImage(String uploadFilePath) {
        // Blocks the calling thread until the upload ends; the key is derived from the image's
        // dimensions and size before the upload begins.
        return upload(getObjectImageKey(uploadFilePath), uploadFilePath);
    }

    /**
     * 上传图片
     */
    public void uploadImages(List<String> mUploadImgList) {

        // A null or empty list returns without any listener call.
        if (mUploadImgList == null || mUploadImgList.size() == 0) {
            return;
        }
        // mTotal and the cleared mList must be in place before the chain starts, because mCount
        // and the final listener call depend on them.
        mTotal = mUploadImgList.size();
        mList.clear();
        ossUpload(mUploadImgList);
    }

    public void uploadVideo(String videoFilePath) {
        ossVideoUpload(videoFilePath);
    }


    /**
     * 获取年月字符串
     */
    private String getDateString() {
        // Yields six digits, year then month, used as a folder segment in the MD5-based keys.
        return DateFormat.format("yyyyMM", new Date()).toString();
    }

    /**
     * OSS中图片对象Key
     */
    private String getObjectImageKey(String uploadFilePath) {
        /**
         * 规则按照 timestamp_w宽_h高_s大小.jpg
         */
        Pair<Integer, Integer> widthHeight = getImageWidthHeight(uploadFilePath);
        int imgWidth = widthHeight.first;
        int imgHeight = widthHeight.second;
        double fileSize = BitmapUtils.getFileOrFilesSize(uploadFilePath, 1);
        // The cast truncates toward zero, so 245.9 becomes 245.
        int imgSize = (int) fileSize;

        // For a 1080 by 1920 image whose size value is 245.9, the key becomes android/<current
        // millis>_w1080_h1920_s245.jpg.
        return String.format("android/%s.jpg", System.currentTimeMillis()+"_w"+imgWidth+"_h"
                +imgHeight+"_s"+imgSize);
    }

    /**
     * OSS中头像图片对象Key
     */
    private String getObjectPortraitKey(String uploadFilePath) {
        // The name comes from the file's content hash plus the current year and month, so
        // identical files uploaded in the same month map to the same object.
        String fileNameInMd5 = HashUtil.getMD5String(new File(uploadFilePath));

        return String.format("bwyd-test/test/android/%s/%s.jpg", getDateString(), fileNameInMd5);
    }

    /**
     * OSS中语音对象Key
     */
    private String getObjectAudioKey(String uploadFilePath) {
        // Same scheme as the portrait key, with an .mp3 extension.
        String fileNameInMd5 = HashUtil.getMD5String(new File(uploadFilePath));

        return String.format("bwyd-test/test/android/%s/%s.mp3", getDateString(), fileNameInMd5);
    }

    private String getObjectVideoKey(String uploadFilePath) {
        // The path argument is not used; the key is only the current millisecond timestamp.
        return String.format("android/%s.mp4", System.currentTimeMillis()+"");
    }



    private Pair<Integer, Integer> getImageWidthHeight(String uploadFilePath) {
        int orientationExif = ExifInterface.ORIENTATION_NORMAL;
        BitmapFactory.Options ops = new BitmapFactory.Options();
        // Decodes only the header, so dimensions are read without loading pixels; BitmapFactory
        // sets outWidth and outHeight to -1 when the file cannot be decoded.
        ops.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uploadFilePath, ops);
        int imgWidth = ops.outWidth;
        int imgHeight = ops.outHeight;
        try {
            ExifInterface exif = new ExifInterface(uploadFilePath);
            // If the EXIF data cannot be read, ORIENTATION_NORMAL stays in place and the raw
            // dimensions are kept.
            orientationExif = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 旋转90度或270度时宽高互换
        if (orientationExif == ExifInterface.ORIENTATION_ROTATE_90
                || orientationExif == ExifInterface.ORIENTATION_ROTATE_270) {
            imgWidth = ops.outHeight;
            imgHeight = ops.outWidth;
        }

        return new Pair<>(imgWidth, imgHeight);
    }

    /**
     * Uploads images one at a time: each success starts the next by recursing on the list. It
     * removes entries from the caller's list. Empty paths and missing files are skipped and add no
     * URL. A failure stops the chain, and the listener receives the URLs uploaded so far, if any.
     */
    public void ossUpload(List<String> uploadImgList) {

        // This ends the chain. The listener has already been called when the last entry was
        // uploaded or skipped.
        if (uploadImgList.size() <= 0) {
            return;
        }

        // Example: mTotal 5 with 3 entries left gives mCount 3, the third image.
        mCount = mTotal - uploadImgList.size() + 1;
        String uploadFilePath = uploadImgList.get(0);

        // Skipping recurses on the same thread; when the skipped entry was the last,
        // finishImageBatch delivers the URLs in place of the success callback.
        if (TextUtils.isEmpty(uploadFilePath)) {
            uploadImgList.remove(0);
            if (uploadImgList.isEmpty()) {
                finishImageBatch();
                return;
            }
            ossUpload(uploadImgList);
            return;
        }

        File file = new File(uploadFilePath);
        if (!file.exists()) {
            uploadImgList.remove(0);
            if (uploadImgList.isEmpty()) {
                finishImageBatch();
                return;
            }
            ossUpload(uploadImgList);
            return;
        }
        // 图片Key
        objectKey = getObjectImageKey(uploadFilePath);

        final String ossBaseUrl = NetConfig.getOssBaseUrl();

        PutObjectRequest put = new PutObjectRequest(mBucketName, objectKey, uploadFilePath);

        try {
            OSS oss = getOSSClient();
            // Each tick shows the dialog, creating it on first use, and sets a rounded percentage:
            // 512 of 2048 bytes gives 25.0, formatted as 25; DecimalFormat rounds half-even, so
            // 24.5 shows as 24.
            put.setProgressCallback((request, currentSize, totalSize) -> AsyncRun.run(() -> {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setTitle("图片上传中……");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setCancelable(false);
                    progressDialog.setMax(100);
                }
                progressDialog.show();
                LogUtils.d("上传图片 currentSize = " + currentSize + ", totalSize = " + totalSize);
                double progress = currentSize * 1.0 / totalSize * 100;
                final String format = new DecimalFormat("0").format(progress);

                progressDialog.setProgress(Integer.valueOf(format));
            }));

            //异步上传
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtils.d("图片上传成功");

                    // Checked before the removal below: size 1 means this was the last entry, so
                    // the dialog is closed and the full URL list is delivered.
                    if (uploadImgList.size() == 1) {
                        AsyncRun.run(() -> {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        });
                    }

                    // objectKey still holds this upload's key, because the next step of the chain
                    // sets it only after the removal below.
                    String  imageUrl = ossBaseUrl + objectKey;

                    //图片
                    mList.add(imageUrl);
                    // 最后一张上传完成后回调全部地址
                    if(uploadImgList.size() == 1) {
                        if (mResultUrlsListener != null) {
                            mResultUrlsListener.onUploadResult(mList);
                        }
                    }
                    // Removing after the size checks keeps them valid; for the last entry the
                    // recursive call sees an empty list and returns.
                    uploadImgList.remove(0);
                    ossUpload(uploadImgList);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Remaining entries, including this one, stay in the caller's list.
                    LogUtils.d("图片上传失败");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        Log.e("阿里云OSS RawMessage", serviceException.getRawMessage());
                    }
                    if (mResultUrlsListener != null && !mList.isEmpty()) {
                        mResultUrlsListener.onUploadResult(mList);
                    }

                }
            });
        } catch (Exception e) {
            // An exception while preparing the put only closes the dialog; the listener is not
            // called and the chain ends.
            e.printStackTrace();
            LogUtils.d("图片上传出错 "+e.toString());

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Used when the chain ends on a skipped entry; like the last success it closes the dialog, but
     * it calls the listener only when at least one URL was collected.
     */
    private void finishImageBatch() {
        AsyncRun.run(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        });
        if (mResultUrlsListener != null && !mList.isEmpty()) {
            mResultUrlsListener.onUploadResult(mList);
        }
    }

    private void ossVideoUpload(String videoFilePath) {

        // 视频

        objectKey = getObjectVideoKey(videoFilePath);
        // Copied to a local because objectKey is a shared field that a later upload may replace
        // before this callback runs.
        final String videoObjectKey = objectKey;

        String video_url = NetConfig.getOssBaseUrl();

        PutObjectRequest put = new PutObjectRequest(mBucketName, objectKey, videoFilePath);

        try {
            OSS oss = getOSSClient();
            // Same percentage scheme as the image chain, shown in a separate dialog.
            put.setProgressCallback((request, currentSize, totalSize) -> AsyncRun.run(() -> {
                if (videoProgressDialog == null) {
                    videoProgressDialog = new ProgressDialog(mContext);
                    videoProgressDialog.setTitle("视频上传中……");
                    videoProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    videoProgressDialog.setCancelable(false);
                    videoProgressDialog.setMax(100);
                }
                videoProgressDialog.show();

                double progress = currentSize * 1.0 / totalSize * 100;
                final String format = new DecimalFormat("0").format(progress);

                videoProgressDialog.setProgress(Integer.valueOf(format));

            }));

            //异步上传
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                    AsyncRun.run(() -> {
                        if (videoProgressDialog != null) {
                            videoProgressDialog.dismiss();
                        }
                    });

                    // The key is captured when the upload starts.
                    String video = video_url + videoObjectKey;
                    // A fresh one-element list, unlike image batches, which share mList.
                    List<String> list = new ArrayList<>();
                    list.add(video);

                    if (mResultUrlsListener != null) {
                        mResultUrlsListener.onUploadResult(list);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常。
                    if (clientException != null) {
                        // 本地异常，如网络异常等。
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常。
                        Log.e("阿里云OSS RawMessage", serviceException.getRawMessage());
                    }
                    AsyncRun.run(() -> {
                        if (videoProgressDialog != null) {
                            videoProgressDialog.dismiss();
                        }
                    });
                    // Failure is reported as an empty list, so a listener tells video failure from
                    // success by the list's size.
                    if (mResultUrlsListener != null) {
                        mResultUrlsListener.onUploadResult(new ArrayList<>());
                    }

                }
            });
        } catch (Exception e) {
            // Preparation exceptions are only logged; neither the dialog nor the listener is
            // touched.
            e.printStackTrace();
        }
    }


    /**
     * One listener serves both image batches and videos; results go to whichever listener is set
     * when the callback fires.
     */
    private OnUploadResultUrlsListener mResultUrlsListener;

    public void setOnUploadResultUrlsListener(OnUploadResultUrlsListener listener) {
        mResultUrlsListener = listener;
    }

    /**
     * Receives URLs: for images, the shared mList, which the next uploadImages clears; for a
     * video, one URL, or an empty list on failure.
     */
    public interface OnUploadResultUrlsListener {
        void onUploadResult(List<String> urls);
    }

}
