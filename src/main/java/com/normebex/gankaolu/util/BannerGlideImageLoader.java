/*
 * Image loader for the banner, backed by Glide; the banner calls displayImage with one image's
 * path and the view to fill.
 */
package com.normebex.gankaolu.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.normebex.gankaolu.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads one banner image (its address) into the banner's ImageView through Glide.
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide is tied to the given context. The school badge stands in both while the image
        // loads and when it fails to load.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().placeholder(R.drawable.school_badge).error(R.drawable.school_badge))
                .into(imageView);
    }
}
