/*
 * Bottom popup that shows a frame animation taken from the background of `iv_img`. Drag, back
 * press and outside touch are all disabled, so it closes only when code calls `dismiss`. `mState`
 * is read only in `onCreate`: 0 stops the animation and any other value starts it, so `setState`
 * has to come before the popup is created.
 */
package com.obvitec.wefunbbs.view.popview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.widget.ImageView;

import com.obvitec.wefunbbs.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class LoaddingPop extends BottomPopupView {

    private static final String TAG = "LoaddingPop";

    Context mContext;

    private int mState = 0;     // 0 关闭 1 开启

    public LoaddingPop(Context context) {
        super(context);
        mContext = context;
        Log.d(TAG, "LoaddingPop: 1");
    }

    public void setState(int state) {
        mState = state;
        Log.d(TAG, "LoaddingPop: 2");
    }

    public void showDialog() {
        Log.d(TAG, "LoaddingPop: 3");
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        Log.d(TAG, "LoaddingPop: 4");

        ImageView ivImg = findViewById(R.id.iv_img);
        // The cast requires the layout to give `iv_img` an `AnimationDrawable` background; any
        // other drawable throws a `ClassCastException` here.
        AnimationDrawable anim = (AnimationDrawable) ivImg.getBackground();
        if (mState == 0) {
            anim.stop();
        } else {
            anim.start();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_loadding_view;
    }
}
