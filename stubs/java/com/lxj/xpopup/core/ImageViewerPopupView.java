// Stand-in for XPopup's com.lxj.xpopup.core.ImageViewerPopupView (the library is not served by any registry): a
// full-window viewer for one image of a list, loaded by the caller's XPopupImageLoader.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * Shows urls[position] over the whole window on black. A horizontal fling moves to the next or previous image of
 * the list (the loader loads it); a tap dismisses the viewer.
 */
public class ImageViewerPopupView extends BasePopupView {
    private final List<?> mUrls;
    private final XPopupImageLoader mImageLoader;
    private int mPosition;
    private ImageView mImageView;

    public ImageViewerPopupView(@NonNull Context context, List<?> urls, int position,
                                XPopupImageLoader imageLoader) {
        super(context);
        mUrls = urls;
        mPosition = position;
        mImageLoader = imageLoader;
    }

    @Override
    View createContentView() {
        mImageView = new ImageView(getContext());
        mImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mImageView.setBackgroundColor(Color.BLACK);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int next = mPosition + (velocityX < 0 ? 1 : -1);
                if (Math.abs(velocityX) <= Math.abs(velocityY) || next < 0 || next >= mUrls.size()) {
                    return false;
                }
                mPosition = next;
                loadImage();
                return true;
            }
        });
        mImageView.setOnTouchListener((v, event) -> {
            if (!detector.onTouchEvent(event)) {
                return false;
            }
            // A fling is no tap: the image view drops the gesture instead of taking it as a click.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            v.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        });
        mImageView.setOnClickListener(v -> dismiss());
        loadImage();
        return mImageView;
    }

    private void loadImage() {
        if (mPosition >= 0 && mPosition < mUrls.size()) {
            mImageLoader.loadImage(mPosition, mUrls.get(mPosition), mImageView);
        }
    }
}
