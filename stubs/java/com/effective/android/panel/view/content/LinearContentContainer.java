// Stand-in for PanelSwitchHelper's com.effective.android.panel.view.content.LinearContentContainer (the library is
// not served by any registry): the content part of a PanelSwitchLayout; its EditText is the one the keyboard
// types into.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearContentContainer extends LinearLayout {
    public LinearContentContainer(Context context) {
        this(context, null);
    }

    public LinearContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
