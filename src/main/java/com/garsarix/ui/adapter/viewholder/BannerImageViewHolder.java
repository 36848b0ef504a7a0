/*
 * Holds one image page of the goods banner. Its ImageView is looked up once, when the holder is
 * built, and kept as a public field so binding code can set the picture directly.
 */
package com.garsarix.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;

/**
 * Image page of the goods banner (layout banner_image).
 */
public class BannerImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public BannerImageViewHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
    }
}
