// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener (the library is not served by any registry).
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    /** A row of an attach list was tapped: its index and text. */
    void onSelect(int position, String text);
}
