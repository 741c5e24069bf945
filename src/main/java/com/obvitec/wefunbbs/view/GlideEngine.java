/*
 * One shared instance with no state serves every PictureSelector screen. Each load first checks
 * the context with the library's assertValidRequest, then starts a Glide request tied to that
 * context. Album covers and grid cells share one thumbnail path, and the two full loads differ
 * only in whether a size limit is given.
 */
package com.obvitec.wefunbbs.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.obvitec.wefunbbs.R;

/**
 * PictureSelector's image loading, done with Glide. Loads for a screen already closed are skipped.
 */
public class GlideEngine implements ImageEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    private GlideEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // override makes Glide decode the image at the given bounds instead of at the view's
            // size.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers use the same small, cropped thumbnail as grid cells.
        loadThumbnail(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadThumbnail(context, url, imageView);
    }

    private static void loadThumbnail(Context context, String url, ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // override(200, 200) keeps each decoded thumbnail small, and centerCrop fills the
            // square cell. The placeholder shows until the image arrives.
            Glide.with(context).load(url).override(200, 200).centerCrop()
                    .placeholder(R.mipmap.icon_placeholder_img)
                    .into(imageView);
        }
    }

    @Override
    public void pauseRequests(Context context) {
        // Pausing and resuming do not check the context first; they act on the Glide requests tied
        // to that context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
