/*
 * Bottom confirmation sheet for two kinds of logout, chosen with `setType`. "app" closes all
 * activities tracked by `App` and ends the process. Any other value logs out of the Tencent IM SDK
 * and, only on success, clears the cached session fields, posts a refresh event and starts
 * `MainActivity`. `setType` has to be called before the popup is created, since `onCreate` calls
 * `mType.equals` and a null type would throw there.
 */
package com.obvitec.wefunbbs.view.popview;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.obvitec.wefunbbs.App;
import com.obvitec.wefunbbs.MainActivity;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.mine.bean.RefreshBean;
import com.obvitec.wefunbbs.utils.RxBus;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

public class QuitLoginPop extends BottomPopupView {

    private static final String TAG = "QuitLoginPop";
    Context mContext;

    private String mType;      //app  帐号

    public void setType(String type) {
        mType = type;
    }

    public QuitLoginPop(Context context) {
        super(context);
        mContext = context;
    }

    public void showDialog() {
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView tvCancel = findViewById(R.id.tv_cancel);
       Log.d(TAG, "onCreate: "+ mType.equals("app"));
        if (mType.equals("app")) {
            tvTitle.setText("您确定要退出登录吗？");
        } else {
            tvTitle.setText("您确定要退出登录此账号吗？");
        }

        tvConfirm.setOnClickListener(view -> {
            // The sheet is dismissed before either branch runs, so it is already closing when the
            // process exits or the asynchronous IM logout starts.
            dismiss();
            if (mType.equals("app")) {
                App.clearActivity();
                // Runs after `App.clearActivity`, so the tracked activities are finished before
                // the process is terminated.
                System.exit(0);
            } else {
                // The cached login fields are cleared only after the IM logout succeeds. If it
                // fails, onError only reports the error, so the cached session and the current
                // screen stay as they were.
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        // Sets eight cached session fields to null: token, uid, user sig, header,
                        // eid, name, uUid and phone.
                        CacheManager.setToken(null);
                        CacheManager.setUid(null);
                        CacheManager.setUserSig(null);
                        CacheManager.setUserHeader(null);
                        CacheManager.setEid(null);
                        CacheManager.setUName(null);
                        CacheManager.setuUid(null);
                        CacheManager.setPhone(null);
                        // Posts `RefreshBean` on `RxBus` so that subscribers can update for the
                        // logged-out state before `MainActivity` is started.
                        RxBus.get().post(new RefreshBean());
                        Intent intent = new Intent(mContext, MainActivity.class);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "logout onError: " + code + " " + desc);
                        Toast.makeText(mContext, "退出登录失败：" + desc, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        tvCancel.setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_quit_login_view;
    }
}
