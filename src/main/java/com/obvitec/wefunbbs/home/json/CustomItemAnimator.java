/*
 * Adds a scale animation on top of DefaultItemAnimator when RecyclerView items are inserted or
 * removed: new rows grow from zero to full size and removed rows shrink to zero. Both axes use an
 * accelerate-decelerate curve and the animator's add or remove duration. Each override starts its
 * own AnimatorSet at once and then hands the holder to the superclass, which still queues its
 * default fade and returns whether pending animations must run.
 */
package com.obvitec.wefunbbs.home.json;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class CustomItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        // 自定义添加动画：从无放大到原尺寸
        View view = viewHolder.itemView;
        // Scale is forced to 0 before the set starts, so the row is not drawn at full size before
        // the first animation frame.
        view.setScaleY(0);
        view.setScaleX(0);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
        animatorY.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorY.setDuration(getAddDuration());
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
        animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorX.setDuration(getAddDuration());
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animatorX, animatorY);
        mAnimatorSet.start();
        return super.animateAdd(viewHolder);
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        // 自定义删除动画：缩放效果
        View view = viewHolder.itemView;
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1, 0);
        animatorY.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorY.setDuration(getRemoveDuration());
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1, 0);
        animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorX.setDuration(getRemoveDuration());
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animatorX, animatorY);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The holder's view can be reused for another row, so scale is put back to 1 once
                // the shrink ends; otherwise the reused row would stay invisible.
                view.setScaleX(1);
                view.setScaleY(1);
            }
        });
        mAnimatorSet.start();
        return super.animateRemove(viewHolder);
    }

}
