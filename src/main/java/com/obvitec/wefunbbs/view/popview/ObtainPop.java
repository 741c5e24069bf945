/*
 * Centered dialog that tells the user how many likes a named person received. `setData` has to be
 * called before the popup is created, because `onCreate` reads both strings to build the message.
 * The confirm button or an outside touch closes it.
 */
package com.obvitec.wefunbbs.view.popview;

import android.content.Context;
import android.widget.TextView;

import com.obvitec.wefunbbs.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 点赞
 */
public class ObtainPop extends CenterPopupView {

    Context mContext;

    private String mLikeNum;
    private String mName;

    public ObtainPop(Context context) {
        super(context);
        mContext = context;
    }

    public void setData(String likNum, String name) {
        mLikeNum = likNum;
        mName = name;
    }

    public void showDialog() {
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .asCustom(this)
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView tvTitle = findViewById(R.id.tv_text);

        // For example, name "A" and like count "12" give "A 共获得12个赞". A field that was never set
        // is concatenated as "null".
        tvTitle.setText(mName + " 共获得" + mLikeNum + "个赞");
        tvConfirm.setOnClickListener(view -> dismiss());

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_obtain_view;
    }

}
