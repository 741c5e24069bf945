/*
 * Bottom popup with a wheel picker over three fixed gender options. On confirm it reports the
 * chosen label and its position to a listener, then closes. showDialog opens it with a shadow
 * background and outside taps ignored. onCreate fills the wheel, sets the starting selection and
 * wires the buttons, so the wheel must be populated there before any confirm tap can read it.
 */
package com.obvitec.wefunbbs.view.popview;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

/**
 * 修改性别
 */
public class UpdataSexPop extends BottomPopupView {

    public UpdataSexPop(@NonNull Context context) {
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
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dismiss());
        // Order defines the indices the listener receives: 0 is 保密, 1 is 男, 2 is 女.
        ArrayList<String> items = new ArrayList<>();
        items.add("保密");
        items.add("男");
        items.add("女");
        WheelView wheelView = findViewById(R.id.wheel_view);
        wheelView.setItems(items);
        // Passes 1, the position of 男 in items, as the starting selection, so confirming without
        // scrolling is meant to report that entry.
        wheelView.setSeletion(1);
        tvConfirm.setOnClickListener(v -> {
            // Label and index are read when confirm is tapped, so they reflect the wheel's
            // position at that moment.
            String seletedItem = wheelView.getSeletedItem();
            int seletedIndex = wheelView.getSeletedIndex();
            if (mOnClick != null) mOnClick.onSelectClick(seletedItem, seletedIndex);
            dismiss();
        });

    }

    public OnClick mOnClick;

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    public interface OnClick {
        void onSelectClick(String sex, int index);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_updata_sex_view;
    }
}
