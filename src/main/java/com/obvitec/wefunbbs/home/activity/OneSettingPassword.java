/*
 * Lets the user set a new login password, typed twice, and sends it to the server. Two intent
 * extras decide the behaviour. A "type" of "1" picks one tip text and NumUtils.isValidPassword;
 * any other value picks the other tip and NumUtils.passWordVerify. An "isHome" of "true" sends a
 * forgot-password request for the "phone" extra and opens password login; otherwise the logged-in
 * user's password is updated from cached identifiers and the main screen opens. initView wires the
 * views and reads the extras; the submit click validates the input, then calls setPassword.
 */
package com.obvitec.wefunbbs.home.activity;

import android.content.Intent;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvitec.wefunbbs.MainActivity;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.mine.json.UpdataUserInfoJson;
import com.obvitec.wefunbbs.utils.NumUtils;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OneSettingPassword extends BaseActivity {

    /**
     * Whether the first password field shows plain text; its eye icon toggles it.
     */
    private boolean isNewShow = false;
    /**
     * Same as isNewShow, for the confirmation field.
     */
    private boolean isOnNewShow = false;
    /**
     * Raw "isHome" extra; setPassword calls equals on it, so it must be non-null when the user
     * submits.
     */
    private String isHome;
    /**
     * Account sent with the forgot-password request; only that path reads it.
     */
    private String phone;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; setPassword makes its requests directly.
        return null;
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_one_setting_password;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8).fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        ImageView ivToolbarBack = findViewById(R.id.iv_toolbar_back);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ivToolbarBack.setOnClickListener(v -> finish());
        TextView tvTip = findViewById(R.id.tv_tip);
        EditText etPassword = findViewById(R.id.et_password);
        ImageView ivShowPassword = findViewById(R.id.iv_show_password);
        EditText etOkPassword = findViewById(R.id.et_ok_password);
        ImageView ivShowOkPassword = findViewById(R.id.iv_show_ok_password);
        TextView tvLogin = findViewById(R.id.tv_login);
        // Both fields start masked, which matches the false starting values of isNewShow and
        // isOnNewShow.
        etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        etOkPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // Both extras are read once here and kept for setPassword.
        isHome = getIntent().getStringExtra("isHome");
        phone = getIntent().getStringExtra("phone");

        // The "type" extra is required, since a missing one makes equals throw. The submit click
        // repeats this check to choose the validator.
        if (getIntent().getStringExtra("type").equals("1")) {
            tvTip.setText(Html.fromHtml("<font color='#999999'>登录密码用于唯趣社区手机版与手表版登录账号互通新密码</font><font color='#40AEF8'>" + "由6-30位的英文字母和数字组合组成" + "</font>"));
        } else {
            tvTip.setText(Html.fromHtml("<font color='#999999'>登录密码用于唯趣社区手机版与手表版登录账号互通密码</font><font color='#40AEF8'>" + "由6-30位的英文字母、数字、字符组合组成，（不能全是字母或数字）" + "</font>"));
        }

        // Each tap flips the flag, the icon's selected state and the input type together, so the
        // three stay in step. Starting masked, one tap gives isNewShow true, the icon selected and
        // visible text; a second tap masks it again.
        ivShowPassword.setOnClickListener(v -> {
            if (isNewShow) {
                isNewShow = false;
                ivShowPassword.setSelected(false);
                etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                isNewShow = true;
                ivShowPassword.setSelected(true);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Puts the cursor back at the end of the existing text after the input type changes.
            etPassword.setSelection(etPassword.getText().length());
        });
        ivShowOkPassword.setOnClickListener(v -> {
            if (isOnNewShow) {
                isOnNewShow = false;
                ivShowOkPassword.setSelected(false);
                etOkPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                isOnNewShow = true;
                ivShowOkPassword.setSelected(true);
                etOkPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            etOkPassword.setSelection(etOkPassword.getText().length());
        });
        // Checks run in a fixed order, and the first failure shows a toast and returns: empty
        // password, password format, empty confirmation, confirmation format, then equality.
        // setPassword is called only when every check passes.
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getStringExtra("type").equals("1")) {
                    if (TextUtils.isEmpty(etPassword.getText())) {
                        ToastUtils.showToast(OneSettingPassword.this, "请输入密码");
                        return;
                    }
                    if (!NumUtils.isValidPassword(etPassword.getText().toString())) {
                        ToastUtils.showToast(OneSettingPassword.this, "密码格式错误");
                        return;
                    }
                    if (TextUtils.isEmpty(etOkPassword.getText())) {
                        ToastUtils.showToast(OneSettingPassword.this, "请输入确认密码");
                        return;
                    }
                    if (!NumUtils.isValidPassword(etOkPassword.getText().toString())) {
                        ToastUtils.showToast(OneSettingPassword.this, "确认密码格式错误");
                        return;
                    }
                    // Both fields have already passed the same validator, so this only catches a
                    // difference between them. For example "abc123" and "abc124" show a toast and
                    // nothing is sent.
                    if (!etPassword.getText().toString().equals(etOkPassword.getText().toString())) {
                        ToastUtils.showToast(OneSettingPassword.this, "两次密码不一致");
                    } else {
                        // Sends the confirmation value, which equals the first field at this
                        // point.
                        setPassword(etOkPassword.getText().toString());
                    }
                } else {
                    // Same order of checks as the "type" "1" branch, with passWordVerify as the
                    // format rule.
                    if (TextUtils.isEmpty(etPassword.getText())) {
                        ToastUtils.showToast(OneSettingPassword.this, "请输入密码");
                        return;
                    }
                    if (!NumUtils.passWordVerify(etPassword.getText().toString())) {
                        ToastUtils.showToast(OneSettingPassword.this, "密码格式错误");
                        return;
                    }
                    if (TextUtils.isEmpty(etOkPassword.getText())) {
                        ToastUtils.showToast(OneSettingPassword.this, "请输入确认密码");
                        return;
                    }
                    if (!NumUtils.passWordVerify(etOkPassword.getText().toString())) {
                        ToastUtils.showToast(OneSettingPassword.this, "确认密码格式错误");
                        return;
                    }
                    if (!etPassword.getText().toString().equals(etOkPassword.getText().toString())) {
                        ToastUtils.showToast(OneSettingPassword.this, "两次密码不一致");
                    } else {
                        setPassword(etOkPassword.getText().toString());
                    }
                }
            }
        });//登录
    }

    /**
     * Builds a JSON body with Gson, posts it on an io thread and handles the reply on the main
     * thread. isHome decides which endpoint and fields are used.
     */
    private void setPassword(String text) {
        // Forgot-password path: the phone extra identifies the user instead of cached login data,
        // and login type is fixed to "2".
        if (isHome.equals("true")) {//忘记密码
            UpdataUserInfoJson updataUserInfoJson = new UpdataUserInfoJson();
            updataUserInfoJson.setAccount(phone);
            updataUserInfoJson.setCode_status("1");
            updataUserInfoJson.setUDID_type("1");
            updataUserInfoJson.setUDID(CacheManager.getUdid());
            updataUserInfoJson.setLogin_type("2");
            updataUserInfoJson.setPassword(text);
            // Gson turns the filled UpdataUserInfoJson into the request body, sent as
            // application/json.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(updataUserInfoJson));
            BaseRequest.getInstance(this).getAppApi().forgetPassword(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<String>>(this) {
                @Override
                public void onSuccess(BaseReponse<List<String>> reponse) {
                    // Opens the password login screen so the user can sign in with the new
                    // password. This screen is not finished, so it stays on the back stack.
                    Intent intent = new Intent(OneSettingPassword.this, PasswordLoginActivity.class);
                    startActivity(intent);
                }

                // Server code errors on this path show the failure message.
                @Override
                public void onCodeError(BaseReponse reponse) {
                    ToastUtils.showToast(OneSettingPassword.this, "密码设置失败");
                }

                @Override
                public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                    ToastUtils.showToast(OneSettingPassword.this, "密码设置失败");
                }
            });
        } else {
            // Logged-in path: identity comes from the cached login type, UDID and e_id, and the
            // original password is sent empty.
            UpdataUserInfoJson updataUserInfoJson = new UpdataUserInfoJson();
            updataUserInfoJson.setOriginal_password("");
            updataUserInfoJson.setUDID_type("1");
            updataUserInfoJson.setUDID(CacheManager.getUdid());
            updataUserInfoJson.setLogin_type(CacheManager.getLoginType());
            updataUserInfoJson.setPassword(text);
            updataUserInfoJson.setE_id(CacheManager.getEid());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(updataUserInfoJson));
            BaseRequest.getInstance(this).getAppApi().updataUserInfo(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<String>>(this) {
                @Override
                public void onSuccess(BaseReponse<List<String>> reponse) {
                    // The success toast is followed by the main screen; this activity is not
                    // finished here either.
                    ToastUtils.showToast(OneSettingPassword.this, "密码设置成功");
                    Intent intent = new Intent(OneSettingPassword.this, MainActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCodeError(BaseReponse reponse) {

                }

                @Override
                public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                    // Transport failures show the same failure toast as on the forgot-password
                    // path.
                    ToastUtils.showToast(OneSettingPassword.this, "密码设置失败");
                }
            });
        }
    }

    @Override
    protected void initData() {

    }
}
