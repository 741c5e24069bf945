// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupImageLoader (the library is not served by any registry).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;

public interface XPopupImageLoader {
    /** Puts the image at position (given as uri) into imageView; the image viewer calls it for each image shown. */
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);

    /** The image as a local file, for saving it; this stand-in's viewer has no save button and never asks. */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
