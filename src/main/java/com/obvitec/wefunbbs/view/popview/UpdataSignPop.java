/*
 * Bottom popup for editing a signature, with a live character counter and confirm and cancel
 * buttons. showDialog opens it with a shadow background and outside taps ignored. In onCreate, a
 * TextWatcher rewrites the counter after every edit. Confirm passes the field's text to the
 * listener and closes, while cancel only closes.
 */
package com.obvitec.wefunbbs.view.popview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvitec.wefunbbs.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 修改签名
 */
public class UpdataSignPop extends BottomPopupView {

    public UpdataSignPop(@NonNull Context context) {
        super(context);
    }

    public void showDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnTouchOutside(false);
        builder
                .asCustom(this)
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etName = findViewById(R.id.et_name);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvNum = findViewById(R.id.tv_num);
        // Only afterTextChanged does any work; the other two callbacks exist because TextWatcher
        // requires them.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is in UTF-16 chars, so typing 你好 shows 2. Until the first edit, the
                // counter shows whatever the layout gave tv_num.
                tvNum.setText(String.valueOf(s.length()));
            }
        });
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            // The text is passed without checks (an empty field gives ""), and the popup closes
            // whether or not a listener is set.
            if (mOnClick != null) mOnClick.onSelectClick(etName.getText().toString());
            dismiss();
        });
    }

    public OnClick mOnClick;

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    public interface OnClick {
        void onSelectClick(String sign);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_updata_sign_view;
    }
}
