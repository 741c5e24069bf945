// Stand-in for PanelSwitchHelper's com.effective.android.panel.view.panel.PanelContainer (the library is not served
// by any registry): holds the PanelViews below the content; PanelSwitchHelper shows it, at the panel's height,
// while a panel is open.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelContainer extends FrameLayout {
    public PanelContainer(Context context) {
        this(context, null);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
