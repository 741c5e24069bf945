/*
 * Draws a horizontal bar as two rounded rectangles: a full-width background and a foreground whose
 * width shows how far `progress` has moved through one band of a fixed threshold table.
 * `setPosition` picks the band. `setCurrentView` picks the pair of paint colours. Each setter
 * calls `invalidate` so that `onDraw` runs again with the new state. Until `setCurrentView` runs,
 * both bar paints keep the default `Paint` colour, because `init` creates them without setting
 * one.
 */
package com.obvitec.wefunbbs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obvitec.wefunbbs.R;

public class CustomGrowthProgressBar extends View {

    private static final String TAG = "CustomGrowthProgressBar";
    private Paint backgroundPaint;
    private Paint progressPaint;
    private int progress;
    private int maxProgress;
    /**
     * Index of the current band in `levelThresholds`, set through `setPosition`; it is independent
     * of the case passed to `setCurrentView`.
     */
    private int mPosition;
    /**
     * Ascending cumulative thresholds: band i runs from `levelThresholds[i]` to `levelThresholds[i
     * + 1]`, so the width calculation needs an `mPosition` between 0 and 8 for both ends to exist.
     */
    private int[] levelThresholds = {0, 100, 300, 800, 1500, 3000, 5000, 8000, 12000, 20000};
    private Paint textPaint;

    public CustomGrowthProgressBar(Context context) {
        super(context);
        init();
    }

    public CustomGrowthProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomGrowthProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        backgroundPaint = new Paint();

        progressPaint = new Paint();

        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(30); // 设置文本大小

        progress = 0;
    }

    public void setPosition(int position) {
        mPosition = position;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Maps cases 0 to 10 to a foreground and background colour pair. Any other value leaves both
     * paints unchanged but still redraws. Cases 5 and 8 set identical colours, and case 6 shares
     * their background.
     */
    public void setCurrentView(int position) {
        switch (position) {
            case 0:
                progressPaint.setColor(getResources().getColor(R.color.color_6b7689));
                backgroundPaint.setColor(getResources().getColor(R.color.color_4d6b7689));
                break;
            case 1:
                progressPaint.setColor(getResources().getColor(R.color.color_7c9652));
                backgroundPaint.setColor(getResources().getColor(R.color.color_4d378572));
                break;
            case 2:
                progressPaint.setColor(getResources().getColor(R.color.color_977311));
                backgroundPaint.setColor(getResources().getColor(R.color.color_4d977311));
                break;
            case 3:
                progressPaint.setColor(getResources().getColor(R.color.color_5092be));
                backgroundPaint.setColor(getResources().getColor(R.color.color_4d5092be));
                break;
            case 4:
                progressPaint.setColor(getResources().getColor(R.color.color_758062));
                backgroundPaint.setColor(getResources().getColor(R.color.color_4d222b3b));
                break;
            case 5:
                progressPaint.setColor(getResources().getColor(R.color.color_6a4426));
                backgroundPaint.setColor(getResources().getColor(R.color.color_4d8f8e8e));
                break;
            case 6:
                progressPaint.setColor(getResources().getColor(R.color.color_5c3f77));
                backgroundPaint.setColor(getResources().getColor(R.color.color_4d8f8e8e));
                break;
            case 7:
                progressPaint.setColor(getResources().getColor(R.color.color_00692e));
                backgroundPaint.setColor(getResources().getColor(R.color.color_4d00692e));
                break;
            case 8:
                progressPaint.setColor(getResources().getColor(R.color.color_6a4426));
                backgroundPaint.setColor(getResources().getColor(R.color.color_4d8f8e8e));
                break;
            case 9:
                progressPaint.setColor(getResources().getColor(R.color.color_b38037));
                backgroundPaint.setColor(getResources().getColor(R.color.color_4df0c76f));
                break;
            case 10:
                backgroundPaint.setColor(getResources().getColor(R.color.color_F1F1F2));
                progressPaint.setColor(getResources().getColor(R.color.color_40AEF8));
                break;
            default:
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background covers the whole view with a 20 px corner radius, and the foreground is
        // drawn over it from the same left edge with the same radius.
        RectF backgroundRect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(backgroundRect, 20, 20, backgroundPaint);


        float progressWidth = calculateProgressWidth();
        RectF progressRect = new RectF(0, 0, progressWidth, getHeight());
        canvas.drawRoundRect(progressRect, 20, 20, progressPaint);

    }

    /**
     * Divides the distance past the band's lower threshold by the band's span. For example,
     * `mPosition` 2 and `progress` 550 give (550 - 300) / (800 - 300) = 0.5, which is half of
     * `getWidth()`. The float cast stops integer division from truncating that 0.5 to 0.
     */
    private float calculateProgressWidth() {
        float percentage = (float) (progress - levelThresholds[mPosition]) / (levelThresholds[mPosition + 1] - levelThresholds[mPosition]);
        return getWidth() * percentage;
    }

}
