/*
 * Bottom popup whose finish button dismisses it. showDialog shows it with a shadow background, and
 * outside taps do not close it. Views are looked up in onCreate, after XPopup has inflated the
 * layout named by getImplLayoutId.
 */
package com.obvitec.wefunbbs.view.popview;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.home.bean.JsonBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

/**
 * 修改地址
 */
public class UpdataLocationPop extends BottomPopupView {
    private Context mcontext;

    public void showDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnTouchOutside(false);
        builder
                .asCustom(this)
                .show();
    }

    public UpdataLocationPop(@NonNull Context context) {
        super(context);
        mcontext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        // Runs from onCreate, because findViewById only finds these ids once the layout has been
        // added to the popup.
        TextView tvNo = findViewById(R.id.tv_finish);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvNo.setOnClickListener(v -> dismiss());
    }

    /**
     * All three lists start empty; the second and third nest one and two more levels of string
     * lists below the first.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_updata_location_view;
    }
}
