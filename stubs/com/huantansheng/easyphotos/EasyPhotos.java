// Stand-in for EasyPhotos' entry point: starts a picker (see AlbumBuilder) from an activity or a fragment.
package com.huantansheng.easyphotos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean showCamera, boolean showOriginal, ImageEngine imageEngine) {
        return new AlbumBuilder(activity.getSupportFragmentManager());
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean showCamera, boolean showOriginal, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment.getChildFragmentManager());
    }
}
