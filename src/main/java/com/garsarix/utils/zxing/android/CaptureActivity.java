/*
 * Lets the user pick a picture from another app, decodes a barcode in it with ZXing, and returns
 * the decoded text. onCreate wires the back and album buttons, and the album button starts a
 * GET_CONTENT request. onActivityResult passes the returned Uri to decode, which calls loadBitmap
 * for a scaled-down bitmap and runs MultiFormatReader on its pixels. A successful decode sets
 * result code 520 with the text under "codedContent" and finishes the screen.
 */
package com.garsarix.utils.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.garsarix.R;
import com.garsarix.utils.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：识别结果以 "codedContent" 带回，结果码 520。
 * 没有相机预览（取景框只作提示），从相册选一张二维码图片识别。
 */
public class CaptureActivity extends Activity {

    /**
     * Callers must test for 520 in their own onActivityResult, because RESULT_OK is never set
     * here.
     */
    private static final int SCAN_RESULT_CODE = 520;
    private static final int REQUEST_ALBUM = 1;
    // Larger pictures are scaled down to about this size before decoding.
    private static final int MAX_DECODE_SIZE = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_album).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled picker and a result without a Uri are all ignored, and the
        // screen stays open.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String content = decode(data.getData());
        // A null comes back both when the picture could not be loaded and when no code was found;
        // in either case the screen stays open so another picture can be chosen.
        if (content == null) {
            ToastUtils.showShort("未识别到二维码");
            return;
        }
        Intent result = new Intent();
        result.putExtra("codedContent", content);
        setResult(SCAN_RESULT_CODE, result);
        finish();
    }

    private String decode(Uri uri) {
        Bitmap bitmap = loadBitmap(uri);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // There is one packed ARGB int per pixel, which is the form RGBLuminanceSource reads.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes ZXing spend more time searching the picture, and the text is decoded as
        // UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // The sample doubles until the longer side fits. For example, a 4000x3000 picture
            // gives 4000 at 1, 2000 at 2 and 1000 at 4, so it is decoded at about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The first stream was consumed by the bounds pass, so a fresh one is opened for the
            // real decode.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
