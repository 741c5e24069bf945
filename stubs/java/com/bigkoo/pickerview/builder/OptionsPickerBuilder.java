// Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.OptionsPickerBuilder (the library is not served
// by any registry): collects the look of an options picker and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String titleText = "";
    private int cancelColor = Color.DKGRAY;
    private int submitColor = Color.BLUE;
    private int titleBgColor = Color.WHITE;
    private int dividerColor = Color.LTGRAY;
    private int textColorCenter = Color.BLACK;
    private int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    /** The colour of the line between the title bar and the wheels. */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /** The colour of the wheels' text (Android 10 and later). */
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** The wheels' text size in sp (Android 10 and later). */
    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, titleText, cancelColor, submitColor, titleBgColor,
                dividerColor, textColorCenter, contentTextSize);
    }
}
