// Stand-in for XPopup's com.lxj.xpopup.enums.PopupType (the library is not served by any registry): where a popup
// places its content.
package com.lxj.xpopup.enums;

public enum PopupType {
    /** In the middle of the window. */
    Center,
    /** At the bottom of the window, full width. */
    Bottom,
    /** Below (or, without room, above) the Builder's atView. */
    AttachView
}
