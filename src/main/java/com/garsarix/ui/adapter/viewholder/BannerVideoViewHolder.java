/*
 * Holds one video page of the goods banner. The BwBannerVideoPlayer with id player is found once,
 * at construction, and exposed as a public field so the code that binds this holder can drive
 * playback.
 */
package com.garsarix.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.widget.banner.BwBannerVideoPlayer;

/**
 * Video page of the goods banner (layout banner_video).
 */
public class BannerVideoViewHolder extends RecyclerView.ViewHolder {

    public BwBannerVideoPlayer player;

    public BannerVideoViewHolder(@NonNull View view) {
        super(view);
        player = view.findViewById(R.id.player);
    }
}
