/*
 * Signs a user in with an account name or phone number and a password. The login click checks that
 * both fields are non-empty, then login posts the credentials. On success the token and ids are
 * cached, and getUserSig fetches an IM signature and logs into the IM SDK in the background. The
 * main screen then opens and this one finishes. Two links open the forgot-password screen or
 * switch to code login.
 */
package com.obvitec.wefunbbs.home.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvitec.wefunbbs.MainActivity;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.home.json.GetVerificationCodeJson;
import com.obvitec.wefunbbs.im.ImLoginBean;
import com.obvitec.wefunbbs.im.ImLoginJson;
import com.obvitec.wefunbbs.mine.bean.MineInfo;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordLoginActivity extends BaseActivity {

    private static final String TAG = "PasswordLoginActivity";
    /**
     * Kept as a field because login and its success callback both read its length to choose the
     * login type.
     */
    private EditText etUsername;
    private LinearLayout llView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_password_login;
    }

    @Override
    protected void initStatusBar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        // Content is laid out under the transparent status bar, and the light-status-bar flag
        // gives dark icons on a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initView() {
        TextView tvLogin = findViewById(R.id.tv_login);
        TextView tvForget = findViewById(R.id.tv_forget);
        etUsername = findViewById(R.id.et_username);
        EditText etPassword = findViewById(R.id.et_password);
        LinearLayout llPhoneLogin = findViewById(R.id.ll_phone_login);
        llView = findViewById(R.id.ll_view);
        etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        tvForget.setOnClickListener(v -> {
            startActivity(new Intent(this, ForgetActivity.class));
        });
        // Switching to code login finishes this screen, while the forgot-password link leaves it
        // on the back stack.
        llPhoneLogin.setOnClickListener(v -> {
            startActivity(new Intent(this, GetVerificationCodeActivity.class));
            finish();
        });
        tvLogin.setOnClickListener(v -> {
            // Only emptiness is checked here; onCodeError shows the server's message when the
            // server rejects the login.
            if (TextUtils.isEmpty(etUsername.getText().toString())) {
                Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(etPassword.getText().toString())) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            login(etUsername.getText().toString(), etPassword.getText().toString());
        });
    }

    /**
     * Sends the credentials as JSON on an io thread and handles the reply on the main thread.
     */
    private void login(String phoneNum, String pass) {
        GetVerificationCodeJson getVerificationCodeJson = new GetVerificationCodeJson();
        getVerificationCodeJson.setUsername(phoneNum);
        getVerificationCodeJson.setPassword(pass);
        getVerificationCodeJson.setUDID_type("1");
        getVerificationCodeJson.setUDID(CacheManager.getUdid());
        // Input shorter than 11 characters counts as an account name (type "1"), and 11 or more as
        // a phone number (type "2"). For example an 11-digit number gives "2" and "alice" gives
        // "1".
        if (etUsername.getText().length() < 11) {//账号登录
            getVerificationCodeJson.setLogin_type("1");
        } else {
            getVerificationCodeJson.setLogin_type("2");//手机号登录
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(getVerificationCodeJson));
        BaseRequest.getInstance(this).getAppApi().passwordLogin(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MineInfo>(this) {

            @Override
            public void onSuccess(BaseReponse<MineInfo> reponse) {
                Log.d(TAG, "onSuccess: ");
                CacheManager.setToken(reponse.getData().getToken());
                CacheManager.setUid(reponse.getData().getUid());
                CacheManager.setuUid(reponse.getData().getU_uid());
                // Works out the login type again from the field's current length and caches it.
                // This must happen before getUserSig, which reads the login type from the cache.
                if (etUsername.getText().length() < 11) {//账号登录
                    CacheManager.setLoginType("1");
                } else {
                    CacheManager.setLoginType("2");//手机号登录;
                }
                // The IM login runs asynchronously and is not awaited, so the main screen opens
                // right away.
                getUserSig(reponse.getData().getUid(), "4");
                startActivity(new Intent(PasswordLoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onCodeError(BaseReponse reponse) {
                // Shows the server's own message when the server answers with an error code.
                ToastUtils.showToast(PasswordLoginActivity.this, reponse.getMessage());
            }

            @Override
            public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                // Transport failures are reported as a network problem. Server code errors
                // show the server's own message instead.
                ToastUtils.showToast(PasswordLoginActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Asks the server for an IM user signature for uid with the given type. On success it caches
     * the signature, then logs into the IM SDK with the same uid and that signature.
     */
    private void getUserSig(String uid, String type) {
        ImLoginJson tokenJson = new ImLoginJson();
        tokenJson.setType(type);
        tokenJson.setU_uid(uid);
        tokenJson.setUDID_type("1");
        tokenJson.setUDID(CacheManager.getUdid());
        tokenJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(tokenJson));
        BaseRequest.getInstance(this).getAppApi().imLogin(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ImLoginBean>(this) {
            @Override
            public void onSuccess(BaseReponse<ImLoginBean> reponse) {
                CacheManager.setUserSig(reponse.getData().getUserSig());
                V2TIMManager.getInstance().login(uid, reponse.getData().getUserSig(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }

            @Override
            public void onCodeError(BaseReponse reponse) {

            }

            @Override
            public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

            }
        });
    }


    @Override
    protected void initData() {

    }
}
