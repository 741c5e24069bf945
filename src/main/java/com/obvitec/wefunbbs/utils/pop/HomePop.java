/*
 * The constructor builds the popup and wires both rows once, and showDialog and dismiss then reuse
 * the same window. setOnClick can be called at any time before the scan row is tapped, because the
 * tap reads the listener only when it happens.
 */
package com.obvitec.wefunbbs.utils.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obvitec.wefunbbs.databinding.PopHomeViewBinding;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.activity.PushTopicsActivity;
import com.obvitec.wefunbbs.utils.data.CacheManager;

/**
 * The home screen's "more" menu (pop_home_view), dropped below its anchor: "publish topic" opens
 * PushTopicsActivity (the login screen when logged out), "scan" calls the listener.
 */
public class HomePop {

    private final Activity mActivity;
    private final PopupWindow popupWindow;
    private OnClickListener mOnClickListener;

    public HomePop(Activity activity) {
        mActivity = activity;
        PopHomeViewBinding binding = PopHomeViewBinding.inflate(LayoutInflater.from(activity));
        // Passing focusable as true, together with outside touch, lets a tap outside the popup or
        // the Back key close it.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // The background is transparent so the layout draws its own look. A popup needs some
        // background for outside taps to dismiss it on older platforms.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.tvPushTopics.setOnClickListener(v -> {
            dismiss();
            // The token is checked on every tap, so logging in or out while the popup exists takes
            // effect. A null token opens the login screen instead.
            Class<?> target = CacheManager.getToken() == null ? GetVerificationCodeActivity.class : PushTopicsActivity.class;
            mActivity.startActivity(new Intent(mActivity, target));
        });
        // Unlike the publish row, this row leaves the popup open, so the listener must dismiss it
        // if it should close.
        binding.tvSweet.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onSelectClick();
            }
        });
    }

    public void showDialog(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void setOnClick(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface OnClickListener {
        void onSelectClick();
    }
}
