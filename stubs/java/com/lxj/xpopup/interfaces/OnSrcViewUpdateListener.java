// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSrcViewUpdateListener (the library is not served by any
// registry).
package com.lxj.xpopup.interfaces;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    /** The image viewer moved to another image: position is its index in the list. */
    void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position);
}
