// Stand-in for PanelSwitchHelper's com.effective.android.panel.view.PanelSwitchLayout (the library is not served
// by any registry): the vertical layout holding a LinearContentContainer above a PanelContainer, which
// PanelSwitchHelper looks for in the activity.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PanelSwitchLayout extends LinearLayout {
    public PanelSwitchLayout(Context context) {
        this(context, null);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
