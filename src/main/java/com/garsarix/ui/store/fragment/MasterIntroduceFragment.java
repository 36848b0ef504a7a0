/*
 * Shows a name as a title and renders an HTML detail string into a TextView, with tappable links.
 * Inline images are fetched as bitmaps through Glide and returned to the HTML renderer through its
 * callback, sized against the text view's current width. The host calls setIntroduceInfo with the
 * data once the view exists, because the fragment loads nothing itself.
 */
package com.garsarix.ui.store.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentMasterIntroduceBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;

public class MasterIntroduceFragment extends BaseFragment<FragmentMasterIntroduceBinding, BaseViewModel> {


    /**
     * The arguments bundle is empty, because the content arrives later through setIntroduceInfo.
     */
    public static MasterIntroduceFragment newInstance() {
        Bundle args = new Bundle();
        MasterIntroduceFragment fragment = new MasterIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_master_introduce;
    }

    @Override
    public int initVariableId() {
        // Hands the base view model to the layout under BR.viewModel.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Requires binding to be non-null, so it can only be called after the view is created. detail
     * is parsed as HTML.
     */
    public void setIntroduceInfo(String name, String detail) {
        binding.tvTitle.setText(name);
        // LinkMovementMethod lets link spans in the rendered text respond to taps.
        binding.tvIndicator.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlText.from(detail)
                .setImageLoader(new HtmlImageLoader() {
                    @Override
                    public void loadImage(String url, final Callback callback) {
                        // getActivity must be non-null here, so an image request made after the
                        // fragment detaches has no context to load with.
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // Passes the decoded bitmap back so the renderer can place
                                        // it in the text.
                                        callback.onLoadComplete(resource);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        // Reports the failure so the renderer can stop waiting for
                                        // that image.
                                        callback.onLoadFailed();
                                    }
                                });
                    }

                    @Override
                    public int getMaxWidth() {
                        // Reads the width at call time, which is 0 if tvIndicator has not been
                        // laid out yet.
                        return binding.tvIndicator.getWidth();
                    }

                    @Override
                    public boolean fitWidth() {
                        // Asks the renderer to fit images to the width from getMaxWidth.
                        return true;
                    }

                    @Override
                    public Drawable getDefaultDrawable() {
                        // No placeholder is shown while an image loads.
                        return null;
                    }

                    @Override
                    public Drawable getErrorDrawable() {
                        // No error image replaces a failed load.
                        return null;
                    }
                })
                .into(binding.tvIndicator);
    }

    @Override
    public void onDestroyView() {
        // Adds nothing beyond the base class.
        super.onDestroyView();
    }
}
