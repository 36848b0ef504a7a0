// Stand-in for EasyPhotos' AlbumBuilder: lets the user pick photos or videos with the system picker and returns them with file paths.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the options, adds a headless PickerFragment to hold the callback, and opens the picker
 * from it. Unlike the EasyPhotos album, it offers no camera, cuts the count only after picking,
 * and always gives isOriginal as false.
 */
public class AlbumBuilder {

    private final FragmentManager mFragmentManager;
    private int mCount = 1;
    private boolean mVideo;
    private int mVideoMaxSecond;

    AlbumBuilder(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /** The system picker offers no camera, so no file provider is needed. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        mCount = count;
        return this;
    }

    /** "video" picks videos; anything else picks images. */
    public AlbumBuilder filter(String type) {
        mVideo = "video".equals(type);
        return this;
    }

    public AlbumBuilder setVideoMaxSecond(int second) {
        mVideoMaxSecond = second;
        return this;
    }

    public void start(SelectCallback callback) {
        PickerFragment fragment = new PickerFragment();
        fragment.mCount = mCount;
        fragment.mVideo = mVideo;
        fragment.mVideoMaxSecond = mVideoMaxSecond;
        fragment.mCallback = callback;
        mFragmentManager.beginTransaction().add(fragment, "easyphotos_picker").commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mVideo ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mCount > 1);
        fragment.startActivityForResult(intent, PickerFragment.REQUEST_PICK);
    }

    /** Holds the callback while the system picker is open; copies the picks to the cache so that callers get file paths. */
    public static class PickerFragment extends Fragment {
        static final int REQUEST_PICK = 0x5e1;
        int mCount;
        boolean mVideo;
        int mVideoMaxSecond;
        SelectCallback mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated without its caller: nobody waits for the result any more.
            if (mCallback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            SelectCallback callback = mCallback;
            Context context = requireContext().getApplicationContext();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            // The system picker has no selection limit, so picks beyond the count are dropped
            // silently.
            if (uris.size() > mCount) {
                uris = uris.subList(0, mCount);
            }
            if (uris.isEmpty()) {
                callback.onCancel();
                return;
            }
            List<Uri> picked = uris;
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                ArrayList<Photo> photos = new ArrayList<>();
                for (Uri uri : picked) {
                    String path = toFile(context, uri);
                    // Videos over the length limit are dropped only after they are copied, and if
                    // none remain, the caller gets onCancel.
                    if (path != null && (!mVideo || fitsLength(path))) {
                        photos.add(new Photo(uri, path));
                    }
                }
                main.post(() -> {
                    if (photos.isEmpty()) {
                        callback.onCancel();
                    } else {
                        callback.onResult(photos, false);
                    }
                });
            }).start();
        }

        private boolean fitsLength(String path) {
            if (mVideoMaxSecond <= 0) {
                return true;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return duration == null || Long.parseLong(duration) <= mVideoMaxSecond * 1000L;
            } catch (RuntimeException e) {
                return true;
            } finally {
                try {
                    retriever.release();
                } catch (IOException | RuntimeException ignored) {
                }
            }
        }

        private static String toFile(Context context, Uri uri) {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return uri.getPath();
            }
            ContentResolver resolver = context.getContentResolver();
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            File dir = new File(context.getCacheDir(), "easyphotos");
            dir.mkdirs();
            File file = new File(dir, System.nanoTime() + (extension == null ? "" : "." + extension));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return file.getAbsolutePath();
            } catch (IOException e) {
                return null;
            }
        }
    }
}
