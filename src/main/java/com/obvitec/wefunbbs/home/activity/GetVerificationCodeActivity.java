/*
 * Entry screen for phone-code sign-in. It checks the phone number, requires the agreement
 * checkbox, then requests a code and moves on to PhoneLoginActivity. Other links open the user
 * agreement, the privacy statement, password login, or MainActivity without signing in. The number
 * is read from etPhone when the request is built and read again in the success callback. The
 * forwarded value is therefore whatever the field holds when the response arrives.
 */
package com.obvitec.wefunbbs.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvitec.wefunbbs.MainActivity;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.home.bean.HomeBean;
import com.obvitec.wefunbbs.home.json.GetVerificationCodeJson;
import com.obvitec.wefunbbs.utils.NumUtils;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetVerificationCodeActivity extends BaseActivity {
    private static final String TAG = "GetVerificationCodeActi";

    /**
     * Held as a field so that getData and its success callback can read the current text.
     */
    private EditText etPhone;
    private LinearLayout llView;

    @Override
    protected int initViewId() {
        return R.layout.activity_get_verification_code;
    }

    @Override
    protected void initStatusBar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initView() {
        etPhone=findViewById(R.id.et_phone);
        llView=findViewById(R.id.ll_view);
        TextView tvGetVerificationCode=findViewById(R.id.tv_get_verification_code);
        TextView tvUserAgreement=findViewById(R.id.tv_user_agreement);
        TextView tvPriviteStatement=findViewById(R.id.tv_privite_statement);
        TextView tvNoLogin=findViewById(R.id.tv_no_login);
        CheckBox chebox=findViewById(R.id.chebox);
        LinearLayout llPasswordLogin=findViewById(R.id.ll_password_login);

        tvNoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is opened without finishing this screen, so Back returns here.
                Intent intent=new Intent(GetVerificationCodeActivity.this, MainActivity.class);
                startActivity(intent);

            }
        });

        llPasswordLogin.setOnClickListener(v -> {
            startActivity(new Intent(this,PasswordLoginActivity.class));
            // Finishes this screen so the password login replaces it instead of stacking above it.
            finish();
        });

        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GetVerificationCodeActivity.this,UserAgreenmentActivity.class));

            }
        });

        tvPriviteStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GetVerificationCodeActivity.this,PriviteStatementActivity.class));

            }
        });

        tvGetVerificationCode.setOnClickListener(v -> {

            // Order of checks: empty, then format, then the agreement checkbox; a toast names the
            // first check that fails, and no request is sent.
            if (etPhone.getText().toString().equals("")){
                Toast.makeText(GetVerificationCodeActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            }
            else if (!NumUtils.isPhoneNumBer(etPhone.getText().toString())){
                Toast.makeText(GetVerificationCodeActivity.this, "请输入有效的手机号码", Toast.LENGTH_SHORT).show();
            }
            else {

                if (chebox.isChecked()) {
                    getData();
                } else {
                    Toast.makeText(GetVerificationCodeActivity.this, "请先同意用户协议以及隐私政策", Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

    @Override
    protected void initData() {


    }

    private void getData(){
        GetVerificationCodeJson codeJson=new GetVerificationCodeJson();
        codeJson.setPhone(etPhone.getText().toString());
        // Unlike the recovery screen, which sends a fixed "2", this request sends the login type
        // currently cached in CacheManager.
        codeJson.setBehavior("1");
        codeJson.setUDID_type("1");
        codeJson.setUDID(CacheManager.getUdid());
        codeJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(codeJson));
        BaseRequest.getInstance(GetVerificationCodeActivity.this).getAppApi().getVerificationCode(requestBody)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new BaseObserver<List<HomeBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> reponse) {
                        // Login type "2" is cached only after the code request succeeds.
                        CacheManager.setLoginType("2");
                        Intent intent=new Intent(GetVerificationCodeActivity.this,PhoneLoginActivity.class);
                        intent.putExtra("phone",etPhone.getText().toString());
                        intent.putExtra("behavior","1");
                        // Sends behavior "1" and, unlike the recovery screen, no isHome extra;
                        // this activity stays open under the next screen.
                        startActivity(intent);
                        ToastUtils.showToast(GetVerificationCodeActivity.this,"验证码已发送，请注意查收");
                    }

                    // On code error nothing is shown; on failure a toast is shown. The user stays on this screen.
                    @Override
                    public void onCodeError(BaseReponse reponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        // The message depends on networkAvailable: one text when a network is
                        // present, another when none is.
                        ToastUtils.showToast(GetVerificationCodeActivity.this, networkAvailable ? "获取验证码失败，请稍后重试" : "网络异常，请检查网络后重试");
                    }
                });
    }



    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
