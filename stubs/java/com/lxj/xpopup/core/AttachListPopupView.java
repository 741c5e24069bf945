// Stand-in for XPopup's attach-list popup (the library is not served by any registry): a small menu of text rows
// placed at the Builder's atView; made by XPopup.Builder.asAttachList.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** One row per string; a tap calls onSelect, then dismisses. */
public class AttachListPopupView extends BasePopupView {
    private final String[] mData;
    private final OnSelectListener mSelectListener;

    public AttachListPopupView(@NonNull Context context, String[] data, OnSelectListener selectListener) {
        super(context);
        mData = data;
        mSelectListener = selectListener;
    }

    @Override
    PopupType getDefaultType() {
        return PopupType.AttachView;
    }

    @Override
    View createContentView() {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        list.setBackground(background);
        list.setElevation(4 * density);
        for (int i = 0; i < mData.length; i++) {
            TextView row = new TextView(getContext());
            row.setText(mData[i]);
            row.setTextColor(0xFF333333);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * density), (int) (10 * density), (int) (24 * density), (int) (10 * density));
            final int position = i;
            row.setOnClickListener(v -> {
                if (mSelectListener != null) {
                    mSelectListener.onSelect(position, mData[position]);
                }
                dismiss();
            });
            list.addView(row);
        }
        return list;
    }
}
