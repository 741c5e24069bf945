package com.obvitec.wefunbbs.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;
import com.obvitec.wefunbbs.R;

/**
 * Image loading. A null or failing URL shows a placeholder: the default avatar for user headers,
 * the image placeholder for everything else. Radius arguments are corner radii in dp.
 */
public class GlideUtils {

    /**
     * A user's avatar in lists and headers.
     */
    public static void loadHeaderRoundCircleImage(Context context, String url, ImageView imageView, int radius) {
        loadRounded(context, url, imageView, radius, R.mipmap.icon_default_header);
    }

    /**
     * The avatar on the user's own profile page.
     */
    public static void loadUserHeaderRoundCircleImage(Context context, String url, ImageView imageView, int radius) {
        loadRounded(context, url, imageView, radius, R.mipmap.icon_default_header);
    }

    /**
     * A circle's logo or a thumbnail.
     */
    public static void loadLogoRoundCircleImage(Context context, String url, ImageView imageView, int radius) {
        loadRounded(context, url, imageView, radius, R.mipmap.icon_placeholder_img);
    }

    /**
     * The cover image of the user's profile.
     */
    public static void loadUserCoverRoundCircleImage(Context context, String url, ImageView imageView, int radius) {
        loadRounded(context, url, imageView, radius, R.mipmap.icon_placeholder_img);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.mipmap.icon_placeholder_img)
                .error(R.mipmap.icon_placeholder_img)
                .fallback(R.mipmap.icon_placeholder_img)
                .centerCrop()
                .into(imageView);
    }

    /**
     * The whole image at its own size, e.g. in a post's body or the image viewer.
     */
    public static void loadBigImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.mipmap.icon_placeholder_img)
                .error(R.mipmap.icon_placeholder_img)
                .fallback(R.mipmap.icon_placeholder_img)
                .override(Target.SIZE_ORIGINAL)
                .fitCenter()
                .into(imageView);
    }

    private static void loadRounded(Context context, String url, ImageView imageView, int radius, int placeholder) {
        int px = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                context.getResources().getDisplayMetrics())));
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(px))
                .into(imageView);
    }
}
