// Stand-in for XPopup (com.lxj.xpopup.XPopup), which no registry serves: the Builder that configures a popup and
// makes the custom, attach-list and image-viewer popups of this stand-in (core.*).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachListPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.Collections;
import java.util.List;

public class XPopup {

    private XPopup() {
    }

    /** Collects the settings, then hands them to the popup made by one of the as... calls. */
    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** Dims the window behind the popup (on unless turned off). */
        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** A tap outside the popup's content dismisses it (on unless turned off). */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** The back key dismisses the popup (on unless turned off); while it is up, back never reaches the activity. */
        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder popupType(PopupType popupType) {
            popupInfo.popupType = popupType;
            return this;
        }

        /** The view an attach-list popup is placed at. */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        public Builder customAnimator(PopupAnimator customAnimator) {
            popupInfo.customAnimator = customAnimator;
            return this;
        }

        /**
         * Dragging a popup away is not part of this stand-in: its popups stay where they are put and close by
         * tap, back or dismiss(). Accepted so the callers' chains stay as written.
         */
        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        /**
         * Not part of this stand-in: its popups live in the activity's content view, so the activity's soft-input
         * mode decides whether they move when the keyboard opens. Accepted so the callers' chains stay as written.
         */
        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            return this;
        }

        /** The caller's own popup (a CenterPopupView or BottomPopupView subclass) with this Builder's settings. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** A menu of data's strings at atView; iconIds are not used by this stand-in (the app passes none). */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            AttachListPopupView list = new AttachListPopupView(context, data, selectListener);
            asCustom(list);
            return list;
        }

        /**
         * A full-window viewer of one image. Of the arguments, this stand-in uses url and imageLoader: it has no
         * opening animation from srcView, no placeholder, no save button, and one image does not loop.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite,
                                                  int placeholderColor, int placeholderStroke, int placeholderRadius,
                                                  boolean isShowSaveBtn, XPopupImageLoader imageLoader) {
            return asImageViewer(srcView, 0, Collections.singletonList(url), isInfinite, false, placeholderColor,
                    placeholderStroke, placeholderRadius, isShowSaveBtn, null, imageLoader);
        }

        /**
         * A full-window viewer of urls, opened at currentPosition; a fling pages through them (the list does not
         * loop, whatever isInfinite says). srcView, the placeholder and save-button arguments and
         * srcViewUpdateListener (the app passes null) are not used by this stand-in.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  boolean isInfinite, boolean isShowPlaceHolder, int placeholderColor,
                                                  int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                                  Object srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            ImageViewerPopupView viewer = new ImageViewerPopupView(context, urls, currentPosition, imageLoader);
            asCustom(viewer);
            return viewer;
        }
    }
}
