package com.obvitec.wefunbbs.base;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.databinding.BaseLoadViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading, empty and error states over a container (the screens pass their ll_group). While a
 * state shows, base_load_view is the container's last child and the container's other children are
 * hidden; hide() removes it and shows those children again.
 */
public class ULoadView {
    private final ViewGroup mGroup;
    private final BaseLoadViewBinding mBinding;
    private final List<View> mHidden = new ArrayList<>();

    public ULoadView(View view) {
        mGroup = (ViewGroup) view;
        mBinding = BaseLoadViewBinding.inflate(LayoutInflater.from(view.getContext()), mGroup, false);
    }

    public void showLoading() {
        attach();
        mBinding.ivLoadView.setVisibility(View.VISIBLE);
        Drawable drawable = mBinding.ivLoadView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        mBinding.loadViewIcon.setVisibility(View.GONE);
        setText(mBinding.loadViewMessage, null);
        setText(mBinding.loadViewTips, null);
        setText(mBinding.loadViewBtn, null);
        setRetry(null);
    }

    public void showEmpty(String msg) {
        showState(R.mipmap.icon_not_data, msg, null);
        setText(mBinding.loadViewBtn, null);
        setRetry(null);
    }

    /**
     * An empty state with a button, e.g. "no network" with a button to the settings.
     */
    public void showEmptyAndBtn(int icon, String msg, String btnText, String tips, OnButtonClick onButtonClick) {
        showState(icon, msg, tips);
        setText(mBinding.loadViewBtn, btnText);
        mBinding.loadViewBtn.setOnClickListener(v -> {
            if (onButtonClick != null) {
                onButtonClick.onBtnClick();
            }
        });
        setRetry(null);
    }

    /**
     * An error state; a tap anywhere on it calls retry when one is given.
     */
    public void showError(String msg, String tips, View.OnClickListener retry) {
        showState(R.mipmap.icon_system_error, msg, tips);
        setText(mBinding.loadViewBtn, null);
        setRetry(retry);
    }

    public void hide() {
        View root = mBinding.getRoot();
        if (root.getParent() == null) {
            return;
        }
        stopLoading();
        mGroup.removeView(root);
        for (View child : mHidden) {
            child.setVisibility(View.VISIBLE);
        }
        mHidden.clear();
    }

    private void attach() {
        View root = mBinding.getRoot();
        if (root.getParent() != null) {
            return;
        }
        for (int i = 0; i < mGroup.getChildCount(); i++) {
            View child = mGroup.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                mHidden.add(child);
                child.setVisibility(View.GONE);
            }
        }
        mGroup.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void showState(int icon, String msg, String tips) {
        attach();
        stopLoading();
        mBinding.ivLoadView.setVisibility(View.GONE);
        mBinding.loadViewIcon.setImageResource(icon);
        mBinding.loadViewIcon.setVisibility(View.VISIBLE);
        setText(mBinding.loadViewMessage, msg);
        setText(mBinding.loadViewTips, tips);
    }

    private void setRetry(View.OnClickListener retry) {
        mBinding.getRoot().setOnClickListener(retry);
        mBinding.getRoot().setClickable(retry != null);
    }

    private void stopLoading() {
        Drawable drawable = mBinding.ivLoadView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    private static void setText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public interface OnButtonClick {
        void onBtnClick();
    }
}
