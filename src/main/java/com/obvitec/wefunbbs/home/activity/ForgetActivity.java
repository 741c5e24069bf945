/*
 * Collects a phone number for password recovery, checks it and requests a verification code. On
 * success it opens PhoneLoginActivity with the phone and recovery extras. The status bar and
 * toolbar background are made transparent so the layout draws behind them. The number is read from
 * the field named etPassword, which holds the phone on this screen. Server and network errors
 * appear as toasts and the user stays on this screen.
 */
package com.obvitec.wefunbbs.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ForgetActivity extends BaseActivity {
    @Override
    protected int initViewId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initStatusBar() {
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LIGHT_STATUS_BAR
        // switches its icons to dark for a light background.
        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initView() {
        ImageView backView=findViewById(R.id.iv_toolbar_back);
        TextView titleView=findViewById(R.id.tv_toolbar_title);
        TextView nextView=findViewById(R.id.tv_next);
        RelativeLayout llToolbarBg=findViewById(R.id.rl_toolbar_bg);
        EditText etPassword=findViewById(R.id.et_password);

        llToolbarBg.setBackgroundColor(getResources().getColor(R.color.transparent));

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Checks run in order, emptiness first and then format via NumUtils.isPhoneNumBer;
               // only a number that passes both reaches sendCode.
               if(TextUtils.isEmpty(etPassword.getText().toString())){
                    ToastUtils.showToast(ForgetActivity.this, "手机号不能为空");
                }
                else if (!NumUtils.isPhoneNumBer(etPassword.getText().toString())){
                    ToastUtils.showToast(ForgetActivity.this, "手机号格式错误");
                }else {
                   sendCode(etPassword.getText().toString());
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the code request with behavior "1", UDID type "1", the cached UDID and a fixed login
     * type "2", then serialises it with Gson and posts it. The phone parameter is captured so the
     * success callback can forward it.
     */
    private void sendCode(String phone){
        GetVerificationCodeJson codeJson = new GetVerificationCodeJson();
        codeJson.setPhone(phone);
        codeJson.setBehavior("1");
        codeJson.setUDID_type("1");
        codeJson.setUDID(CacheManager.getUdid());
        codeJson.setLogin_type("2");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(codeJson));
        BaseRequest.getInstance(ForgetActivity.this).getAppApi().getVerificationCode(requestBody)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new BaseObserver<List<HomeBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> reponse) {
                        // The next screen gets the phone plus behavior "3" and isHome "true" as
                        // string extras; this activity is not finished, so Back returns here.
                        Intent intent=new Intent(ForgetActivity.this,PhoneLoginActivity.class);
                        intent.putExtra("phone",phone);
                        intent.putExtra("behavior","3");
                        intent.putExtra("isHome","true");
                        startActivity(intent);
                        ToastUtils.showToast(ForgetActivity.this,"验证码已发送，请注意查收");
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // Shows the server's message from the response body.
                        ToastUtils.showToast(ForgetActivity.this,reponse.getMessage());

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        // Shows the exception's own message whatever the network state.
                        ToastUtils.showToast(ForgetActivity.this,e.getMessage());
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
