// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (the library is not served by any registry): a popup
// whose content (getImplLayoutId()) sits at the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupType;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    PopupType getDefaultType() {
        return PopupType.Bottom;
    }
}
