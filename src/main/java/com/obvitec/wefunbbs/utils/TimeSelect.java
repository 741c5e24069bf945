package com.obvitec.wefunbbs.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker (the platform's DatePickerDialog) for dates up to today. The picked date goes to
 * the listener set with setOnClick as "yyyy-MM-dd"; the listener is read when the date is picked,
 * so it may be set after timeselect().
 */
public class TimeSelect {

    private OnClick mOnClick;

    public void timeselect(Context context) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            if (mOnClick != null) {
                mOnClick.onSelectClick(String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        dialog.show();
    }

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    public interface OnClick {
        void onSelectClick(String date);
    }
}
