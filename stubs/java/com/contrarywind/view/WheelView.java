// Stand-in for Android-PickerView's com.contrarywind.view.WheelView (the library is not served by any registry):
// a scrolling wheel of options, here the platform's NumberPicker (setMinValue / setMaxValue / setDisplayedValues /
// getValue / setOnValueChangedListener), used in layouts and by the OptionsPickerView stand-in.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Options are picked by turning the wheel, never typed: its text field never takes the keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
