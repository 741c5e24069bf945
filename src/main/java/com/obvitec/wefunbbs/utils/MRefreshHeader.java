/*
 * Custom pull-to-refresh header for the SmartRefreshLayout library: an icon and a line of text
 * that grow with the drag, a random slogan on each pull, and frame animations while released and
 * while refreshing. The layout drives it through onMoving for drag progress and onStateChanged for
 * phase changes, and onFinish stops whichever animation is still running. The two
 * AnimationDrawable fields are only set once the matching state has been entered, so onFinish
 * checks them for null first.
 */
package com.obvitec.wefunbbs.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvitec.wefunbbs.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MRefreshHeader extends LinearLayout implements RefreshHeader {
    private ImageView mImage;
    private TextView tvRefreshHeader;

    /**
     * Frame animation started on ReleaseToRefresh; it stays null until the first release, which is
     * why onFinish tests it before stopping.
     */
    private AnimationDrawable mAnimPull;
    /**
     * Frame animation started on Refreshing, fetched again from the image view after the same
     * drawable resource is set.
     */
    private AnimationDrawable mAnimRefresh;
    /**
     * Slogan pool filled once in the constructor; onStateChanged picks from it at random, so it
     * must stay non-empty or nextInt throws.
     */
    List<String> list = new ArrayList<>();

    public MRefreshHeader(Context context) {
        this(context, null);
    }

    public MRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the header layout as children of this view, so both child views are looked up
        // on this view.
        View view = View.inflate(context, R.layout.refresh_header_view, this);
        mImage = view.findViewById(R.id.iv_refresh_header);
        tvRefreshHeader = view.findViewById(R.id.tv_refresh_header);

        // Holds 18 slogans in four themed groups; each pull-down shows one of them.
        list.clear();
        // 科技相关
        list.add("人生如一场精彩的电影，科技是我们的特效，让每一帧都充满惊喜。");
        list.add("数字的世界里，每一次的敲击都是一次奇迹的创造。");
        list.add("无线的生活，连接的未来，我们是数字时代的探险家。");
        list.add("数码设备是我们生活的笔，用心书写，每一篇都是对未来的期许。");
        list.add("科技是时光的催化剂，让未来的世界变得更加美好。");
        list.add("在屏幕上的每一次点击，都是我们向梦想迈出的一步。");
// 手表相关
        list.add("智能手表，不仅是时间的守护者，更是生活的引路人。");
        list.add("穿戴科技，点亮你生活的每一个瞬间，让时间变得更有意义。");
        list.add("在腕间掌握时光，让每一刻都变得更加珍贵而有意义。");
        list.add("智能眼镜，透视未来，让我们看到更广阔的世界。");
        list.add("穿戴设备是我们身上的魔法盾，守护着我们的健康和幸福。");
// 手环相关
        list.add("手环记录的不仅是步数，更是我们每天向目标迈进的足迹。");
        list.add("穿戴科技是生活的小助手，让我们更加高效而充实。");
        list.add("在腕间打开一扇时光之门，让每一刻都充满动力和活力。");
        list.add("智能手环，记录每一个汗水，见证每一个努力的痕迹。");
// 通用
        list.add("手机配戴智能手表，不只是为了看时间，更是为了看到更好的自己。");
        list.add("穿戴科技连接我们与未来的桥梁，让我们更加紧密地融入科技潮流。");
        list.add("在腕间留下每一份热爱，让每一个瞬间都成为生命中的闪耀。");

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Scales both views with drag progress up to the trigger point; at 1 or more the scale
        // keeps the last value below 1, e.g. a drag reported at 0.9 then 1.2 leaves the views at
        // 0.9.
        if (percent < 1) {
            mImage.setScaleX(percent);
            mImage.setScaleY(percent);
            tvRefreshHeader.setScaleX(percent);
            tvRefreshHeader.setScaleY(percent);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        RefreshLayout layout = kernel.getRefreshLayout();
        // Turns on automatic load-more for the whole hosting layout, not only for the header.
        layout.setEnableAutoLoadMore(true);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {

        // Stops both animations, since a refresh can finish while either one is still running.
        if (mAnimRefresh != null && mAnimRefresh.isRunning()) {
            mAnimRefresh.stop();
        }
        if (mAnimPull != null && mAnimPull.isRunning()) {
            mAnimPull.stop();
        }
        // No extra delay is requested before the layout closes the header.
        return 0;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                // Resets to the static first frame and draws a new random slogan each time a pull
                // starts; with 18 entries nextInt yields an index from 0 to 17.
                mImage.setImageResource(R.drawable.refresh000);
                Random rd = new Random();
                int index = rd.nextInt(list.size());
                String text = list.get(index);
                tvRefreshHeader.setText(text);
                break;
            case ReleaseToRefresh:
                mImage.setImageResource(R.drawable.animation_refresh_view);
                // The cast needs animation_refresh_view to be an animation list; getDrawable
                // returns the drawable set on the line above.
                mAnimPull = (AnimationDrawable) mImage.getDrawable();
                mAnimPull.start();
                break;
            case Refreshing:
                mImage.setImageResource(R.drawable.animation_refresh_view);
                mAnimRefresh = (AnimationDrawable) mImage.getDrawable();
                mAnimRefresh.start();
                break;
            default:
                break;
        }
    }
}
