// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (the library is not served by any
// registry): a picker of three linked option wheels that slides over the bottom of the activity's window.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * A title bar (cancel, title, confirm) over three wheels. The wheels are linked: turning the first fills the
 * second with the list of the first's option (and the third with the second's), each starting at its first entry.
 * Confirm reports the chosen indexes to the listener and closes; cancel, a tap above the picker and the back key
 * close without reporting.
 */
public class OptionsPickerView {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final FrameLayout mOverlay;
    private final WheelView[] mWheels = new WheelView[3];
    private List<?> mOptions1;
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;
    private OnBackPressedCallback mBackCallback;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText, int cancelColor,
                             int submitColor, int titleBgColor, int dividerColor, int textColorCenter,
                             int contentTextSize) {
        mContext = context;
        mListener = listener;
        float density = context.getResources().getDisplayMetrics().density;

        mOverlay = new FrameLayout(context);
        mOverlay.setBackgroundColor(0x7F000000);
        mOverlay.setOnClickListener(v -> dismiss());

        LinearLayout picker = new LinearLayout(context);
        picker.setOrientation(LinearLayout.VERTICAL);
        picker.setBackgroundColor(Color.WHITE);
        // Taps on the picker itself are no taps outside it.
        picker.setClickable(true);
        mOverlay.addView(picker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(titleBgColor);
        TextView cancel = button(context, "取消", cancelColor, density);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(context, "确定", submitColor, density);
        submit.setOnClickListener(this::confirm);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        picker.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (44 * density)));

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        picker.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) density)));

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < mWheels.length; i++) {
            WheelView wheel = new WheelView(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        mWheels[0].setOnValueChangedListener((wheel, oldValue, newValue) -> fillSecond(newValue));
        mWheels[1].setOnValueChangedListener((wheel, oldValue, newValue) ->
                fillThird(mWheels[0].getValue(), newValue));
        picker.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView button(Context context, String text, int color, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        button.setMinHeight((int) (44 * density));
        return button;
    }

    /**
     * The options of the wheels: options2Items.get(i) is the second wheel's list for option i of the first, and
     * options3Items.get(i).get(j) the third's for option j of that (the three lists are index-aligned). Options
     * show their IPickerViewData text, or else their toString().
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        fill(mWheels[0], mOptions1);
        fillSecond(0);
    }

    private void fillSecond(int option1) {
        fill(mWheels[1], mOptions2.get(option1));
        fillThird(option1, 0);
    }

    private void fillThird(int option1, int option2) {
        fill(mWheels[2], mOptions3.get(option1).get(option2));
    }

    /** Puts items on the wheel and turns it to the first; an empty list shows one blank entry. */
    private static void fill(WheelView wheel, List<?> items) {
        int count = items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // The lists have ends: the last entry is not followed by the first again.
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(0);
    }

    /** Shows the picker over the bottom of the activity's window. */
    public void show() {
        if (mOverlay.getParent() != null) {
            return;
        }
        Activity activity = findActivity(mContext);
        ViewGroup host = activity.findViewById(android.R.id.content);
        host.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            mBackCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(mBackCallback);
        }
    }

    private void confirm(View submit) {
        mListener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue(), submit);
        dismiss();
    }

    private void dismiss() {
        if (mBackCallback != null) {
            mBackCallback.remove();
            mBackCallback = null;
        }
        if (mOverlay.getParent() != null) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("The picker needs an Activity's context to be shown in its window");
    }
}
