// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (the library is not served by any registry): a popup
// whose content (getImplLayoutId()) sits in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
