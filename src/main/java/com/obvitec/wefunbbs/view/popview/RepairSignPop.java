/*
 * Centered popup with a close icon and two text buttons that report a fixed string code to a
 * listener. showDialog hands the popup to an XPopup builder with a shadow background and outside
 * taps ignored. XPopup then inflates the layout named by getImplLayoutId and calls onCreate, where
 * the buttons are wired. The close icon dismisses the popup, but the two code buttons leave
 * dismissing to the listener.
 */
package com.obvitec.wefunbbs.view.popview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvitec.wefunbbs.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 修复签到
 */
public class RepairSignPop extends CenterPopupView {
    /**
     * Null until setOnClick is called; taps on either code button before that do nothing.
     */
    public RepairSignPop.OnClick mOnClick;

    public void showDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnTouchOutside(false);
        builder
                .asCustom(this)
                .show();
    }

    Context mContext;

    public RepairSignPop(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvRepairSign = findViewById(R.id.tv_repair_sign);
        TextView tvRestart = findViewById(R.id.tv_restart);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismiss());
        tvRepairSign.setOnClickListener(v -> {
            // The codes "3" and "4" are passed through as-is, and the listener decides how to act
            // on them.
            if (mOnClick != null) mOnClick.onSelectClick("3");
        });
        tvRestart.setOnClickListener(v -> {
            if (mOnClick != null) mOnClick.onSelectClick("4");
        });
    }

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    public interface OnClick {
        void onSelectClick(String state);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_repair_sign_view_layout;
    }
}
