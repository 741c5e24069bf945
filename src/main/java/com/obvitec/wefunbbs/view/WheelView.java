package com.obvitec.wefunbbs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel that picks one string of a list (the platform NumberPicker showing the strings).
 */
public class WheelView extends NumberPicker {

    private final List<String> items = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The strings are only picked, never typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        // The old strings go first, so the range can shrink without checking them.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        setWrapSelectorWheel(false);
    }

    public void setSeletion(int index) {
        setValue(index);
    }

    public int getSeletedIndex() {
        return getValue();
    }

    public String getSeletedItem() {
        return items.isEmpty() ? null : items.get(getValue());
    }
}
