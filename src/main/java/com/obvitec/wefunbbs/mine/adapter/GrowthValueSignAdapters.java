/*
 * Binds the days of a sign-in strip. Rows with status 1 show a badge image and hide the date. They
 * use a fixed blue style when the type set by setType is "mine", and otherwise a background and
 * text colour picked from two ten-entry palettes by the index given to setPosition. Other rows get
 * a grey background, the layout's own value colour and a date text; for items of type "1" that
 * text becomes "补签" unless the date is today's.
 */
package com.obvitec.wefunbbs.mine.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignListBeans;
import com.obvitec.wefunbbs.utils.IndexDrawableHelper;
import com.obvitec.wefunbbs.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class GrowthValueSignAdapters extends BaseQuickAdapter<GrowthValueSignListBeans, BaseViewHolder> {
    /**
     * Palette index passed to IndexDrawableHelper for both the badge drawable and the value
     * colour; it is the same for every row and defaults to 0.
     */
    private int mPosition;

    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * Compared with equals in convert for status-1 items, so setType must be called before such an
     * item is bound.
     */
    private String mType;
    private static final String TAG = "GrowthValueSignAdapters";

    /**
     * Value text colour from the layout, taken from the first bound view before any change.
     */
    private ColorStateList mDefaultValueColor;

    public void setType(String type) {
        this.mType = type;
    }

    public GrowthValueSignAdapters(int layoutResId, List<GrowthValueSignListBeans> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GrowthValueSignListBeans item) {
        LinearLayout layoutCurve = holder.findView(R.id.ll_bg);
        TextView tvValue = holder.findView(R.id.tv_value);
        TextView tvDate = holder.findView(R.id.tv_date);
        TextView tvDay = holder.findView(R.id.tv_day);
        ImageView ivSignImg = holder.findView(R.id.iv_sign_img);
        if (mDefaultValueColor == null) {
            mDefaultValueColor = tvValue.getTextColors();
        }

        tvValue.setText("+" + item.getGrowth_num());
        tvDay.setText("第" + item.getDay() + "天");


        // The two arrays are paired by index: entry n of these badge backgrounds goes with entry n
        // of the text colours below.
        int[] bgResIds = new int[]{
                R.drawable.bg_solid_bcc2d2_24,
                R.drawable.bg_solid_7c9652_24,
                R.drawable.bg_solid_eecb6b_24,
                R.drawable.bg_solid_57ade7_24,
                R.drawable.bg_solid_90c140_24,
                R.drawable.bg_solid_ffbf6b_24,
                R.drawable.bg_solid_a992f7_24,
                R.drawable.bg_solid_60cc90_24,
                R.drawable.bg_solid_a37b31_24,
                R.drawable.bg_solid_f0c76f_24
        };

        Drawable drawable = IndexDrawableHelper.createLayerDrawable(getContext(), bgResIds, mPosition);
        int[] bgResIdsText = new int[]{
                R.color.color_6b7689,
                R.color.color_7c9652,
                R.color.color_977311,
                R.color.color_5092be,
                R.color.color_758062,
                R.color.color_6a4426,
                R.color.color_5c3f77,
                R.color.color_00692e,
                R.color.color_755a26,
                R.color.color_b38037
        };

        // Both helpers receive the same mPosition, so the badge and the text colour always come
        // from matching palette entries.
        int color = IndexDrawableHelper.createLayerColor(getContext(), bgResIdsText, mPosition);

        if (item.getStatus() == 1) {
            if (mType.equals("mine")) {
                layoutCurve.setBackgroundResource(R.drawable.bg_solid_0d40aef8_6);
                tvValue.setTextColor(getContext().getResources().getColor(R.color.color_40AEF8));
                ivSignImg.setBackground(getContext().getResources().getDrawable(R.drawable.bg_solid_40aef8_24));
            } else {
                layoutCurve.setBackgroundResource(R.drawable.bg_solid_3bbcc2d2_6);
                tvValue.setTextColor(color);
                ivSignImg.setBackground(drawable);
            }
            tvDate.setVisibility(View.GONE);
            ivSignImg.setVisibility(View.VISIBLE);
        } else {
            layoutCurve.setBackgroundResource(R.drawable.bg_solid_f1f1f2_6);
            // Restores the captured default so a recycled view that last showed a status-1 item
            // does not keep its coloured value text.
            tvValue.setTextColor(mDefaultValueColor);
            tvDate.setVisibility(View.VISIBLE);
            ivSignImg.setVisibility(View.GONE);

            if (item.getType().equals("1")) {
                // Today is formatted as yyyyMMdd and then passed through TimeUtil.formatDateString
                // so it can be compared with item.getDate() in the same form; only an exact string
                // match counts as today.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                String toDay = format.format(calendar.getTime());
                String formatDateString = TimeUtil.formatDateString(toDay);
                if (item.getDate().equals(formatDateString)) {
                    tvDate.setText(item.getDate());
                    tvDate.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                } else {
                    // Any type "1" date that does not match today, earlier or later, gets the "补签"
                    // label in darker grey instead of the date.
                    tvDate.setText("补签");
                    tvDate.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                }
            } else {
                tvDate.setText(item.getDate());
                tvDate.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            }

        }
    }
}
