/*
 * Bottom popup that collects a nickname from a text field and hands it to a listener. showDialog
 * opens it with a shadow background and outside taps ignored. onCreate wires confirm to read the
 * field, call the listener and close, and cancel to close only.
 */
package com.obvitec.wefunbbs.view.popview;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvitec.wefunbbs.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 修改昵称
 */
public class UpdataNamePop extends BottomPopupView {

    public void showDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnTouchOutside(false);
        builder
                .asCustom(this)
                .show();
    }

    public UpdataNamePop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etName = findViewById(R.id.et_name);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            // The text is passed without checks, so an empty field delivers "". The popup closes
            // even when no listener is set.
            if (mOnClick != null) mOnClick.onSelectClick(etName.getText().toString());
            dismiss();
        });
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Null until setOnClick is called; the name is only delivered if this is set before confirm is
     * tapped.
     */
    public OnClick mOnClick;

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    public interface OnClick {
        void onSelectClick(String name);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_updata_name_view;
    }
}
