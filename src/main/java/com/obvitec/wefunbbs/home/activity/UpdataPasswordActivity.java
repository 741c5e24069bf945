/*
 * Changes the account password. Each of the three password fields has an eye icon that flips it
 * between masked and plain text. The submit button runs a fixed chain of checks and stops at the
 * first failure with a toast. Only when every check passes does setPassword post the original and
 * new passwords, along with the device, login type and e_id from CacheManager. On success it shows
 * a toast and opens MainActivity, and on failure it shows a failure toast; the forget-password
 * link opens ForgetPasswordPop instead.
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
import com.obvitec.wefunbbs.view.popview.ForgetPasswordPop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdataPasswordActivity extends BaseActivity {

    /**
     * Each flag records whether its field is currently shown in plain text: original, new and
     * confirm in that order. All start false to match the masked input type set in initView.
     */
    private boolean isOriginalShow = false;
    private boolean isNewShow = false;
    private boolean isOnNewShow = false;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F8F8F8)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        // setSystemUiVisibility replaces the decor view's whole flag set, so this must stay after
        // ImmersionBar's init; it lays content under the status bar and asks for dark status bar
        // icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_updata_password;
    }

    @Override
    protected void initView() {

        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        ivBack.setOnClickListener(v -> finish());

        TextView tvTip = findViewById(R.id.tv_tip);
        EditText etOriginalPassword = findViewById(R.id.et_original_password);
        ImageView ivShowOriginalPassword = findViewById(R.id.iv_show_original_password);
        EditText etPassword = findViewById(R.id.et_password);
        ImageView ivShowPassword = findViewById(R.id.iv_show_password);
        EditText etOkPassword = findViewById(R.id.et_ok_password);
        ImageView ivShowOkPassword = findViewById(R.id.iv_show_ok_password);
        TextView tvForgetPassword = findViewById(R.id.tv_forget_password);
        TextView tvUpdataPassword = findViewById(R.id.tv_updata_password);

        // The tip is built from two colored font runs: the explanation first, then the password
        // rule.
        tvTip.setText(Html.fromHtml("<font color='#999999'>登录密码用于唯趣社区手机版与手表版登录账号互通密码</font>" +
                "<font color='#40AEF8'>" +
                "由6-30位的英文字母、数字、字符组合组成，（不能全是字母或数字）" +
                "</font>"));

        // All three fields start masked, matching the false flags above.
        etOriginalPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etOkPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);


        // Each tap flips the flag, mirrors it in the icon's selected state, and switches the field
        // between the password and visible-password variations.
        ivShowOriginalPassword.setOnClickListener(v -> {
            if(isOriginalShow) {
                isOriginalShow = false;
                ivShowOriginalPassword.setSelected(false);
                etOriginalPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else {
                isOriginalShow = true;
                ivShowOriginalPassword.setSelected(true);
                etOriginalPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // typed text.
            etOriginalPassword.setSelection(etOriginalPassword.getText().length());
        });

        ivShowPassword.setOnClickListener(v -> {
            if(isNewShow) {
                isNewShow = false;
                ivShowPassword.setSelected(false);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else {
                isNewShow = true;
                ivShowPassword.setSelected(true);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            etPassword.setSelection(etPassword.getText().length());
        });

        ivShowOkPassword.setOnClickListener(v -> {
            if(isOnNewShow) {
                isOnNewShow = false;
                ivShowOkPassword.setSelected(false);
                etOkPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else {
                isOnNewShow = true;
                ivShowOkPassword.setSelected(true);
                etOkPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            etOkPassword.setSelection(etOkPassword.getText().length());
        });

        tvForgetPassword.setOnClickListener(v -> {
            ForgetPasswordPop forgetPasswordPop = new ForgetPasswordPop(this);
            forgetPasswordPop.setState(1);
            forgetPasswordPop.showDialog();

        });

        tvUpdataPassword.setOnClickListener(v -> {

            // Checks run in this order, and the first failure shows its toast and returns:
            // original empty, new empty, new fails passWordVerify, confirm empty, confirm fails
            // passWordVerify, new and confirm differ.
            if(TextUtils.isEmpty(etOriginalPassword.getText())) {
                ToastUtils.showToast(this, "请输入原始密码");
                return;
            }

            if(TextUtils.isEmpty(etPassword.getText())) {
                ToastUtils.showToast(this, "请输入新密码");
                return;
            }

            if(!NumUtils.passWordVerify(etPassword.getText().toString())) {
                ToastUtils.showToast(this, "新密码格式错误");
                return;
            }

            if(TextUtils.isEmpty(etOkPassword.getText())) {
                ToastUtils.showToast(this, "请输入确认密码");
                return;
            }

            if(!NumUtils.passWordVerify(etOkPassword.getText().toString())) {
                ToastUtils.showToast(this, "确认密码格式错误");
                return;
            }

            // Example: with new "abc123!" and confirm "abc124!", if both pass passWordVerify they
            // still differ here, so the mismatch toast shows and no request is sent.
            if(!etPassword.getText().toString().equals(etOkPassword.getText().toString())) {
                ToastUtils.showToast(this, "密码不一致");
                return;
            }

            // The confirm text is sent as the new password; by this point it equals the new
            // field's text.
            setPassword(etOriginalPassword.getText().toString(), etOkPassword.getText().toString());
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Posts the change through updataUserInfo. The JSON carries both passwords plus UDID_type "1",
     * the cached UDID, the login type and e_id.
     */
    private void setPassword(String o_password, String u_password) {
        UpdataUserInfoJson updateUserInfoJson = new UpdataUserInfoJson();
        updateUserInfoJson.setOriginal_password(o_password);
        updateUserInfoJson.setUDID_type("1");
        updateUserInfoJson.setUDID(CacheManager.getUdid());
        updateUserInfoJson.setLogin_type(CacheManager.getLoginType());
        updateUserInfoJson.setPassword(u_password);
        updateUserInfoJson.setE_id(CacheManager.getEid());

        String s = new Gson().toJson(updateUserInfoJson);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);

        BaseRequest.getInstance(this).getAppApi().updataUserInfo(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {

                    @Override
                    public void onSuccess(BaseReponse<List<String>> reponse) {
                        ToastUtils.showToast(UpdataPasswordActivity.this, "密码修改成功");
                        Intent intent = new Intent(UpdataPasswordActivity.this, MainActivity.class);
                        // MainActivity is started on top; this activity is not finished here.
                        startActivity(intent);
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {

                    }

                    // Shows a failure toast; the typed fields are left as they are, so the user
                    // can submit again.
                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        ToastUtils.showToast(UpdataPasswordActivity.this, "密码修改失败");
                    }
                });

    }
}
