// Stand-in for PanelSwitchHelper's com.effective.android.panel.view.panel.PanelView (the library is not served by
// any registry): one panel in a PanelContainer. Its content is its children in the layout (e.g. an <include>), and
// its trigger, the view whose tap opens it, is named in the layout with android:labelFor="@id/<trigger view>".
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout {
    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
