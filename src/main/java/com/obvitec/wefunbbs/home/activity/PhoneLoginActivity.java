/*
 * Runs the verification-code step for a phone number passed in by the launching screen. It reads
 * phone, behavior and isHome from the intent and starts a 60-second resend countdown. It joins six
 * one-character boxes into a code and posts it to the phoneLogin endpoint. On success, behavior
 * "1" stores the session, asks for an IM signature, logs into Tencent IM and opens MainActivity;
 * "3" opens OneSettingPassword and "4" opens UpdataPasswordActivity. The countDownTimer field is
 * shared by countTime and onDestroy, and tvResend is shared by the resend request and the timer
 * callbacks.
 */
package com.obvitec.wefunbbs.home.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvitec.wefunbbs.MainActivity;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.home.bean.HomeBean;
import com.obvitec.wefunbbs.home.json.GetVerificationCodeJson;
import com.obvitec.wefunbbs.home.json.LoginJson;
import com.obvitec.wefunbbs.im.ImLoginBean;
import com.obvitec.wefunbbs.im.ImLoginJson;
import com.obvitec.wefunbbs.mine.bean.MineInfo;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.editUtil.TextChangeLister;
import com.obvitec.wefunbbs.utils.listener.MyOnKeyListenr;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneLoginActivity extends BaseActivity {
    private static final String TAG = "PhoneLoginActivity";

    /**
     * Resend control: disabled while a countdown runs, and re-enabled only by the timer's
     * onFinish.
     */
    private TextView tvResend;
    /**
     * Six single-digit boxes; their text, joined in order from one to six, forms the submitted
     * code.
     */
    private EditText etNumOne;
    private EditText etNumTwo;
    private EditText etNumThree;
    private EditText etNumFour;
    private EditText etNumFive;
    private EditText etNumSix;
    /**
     * phone, behavior and isHome come from the intent; behavior picks the button label, the
     * login_type sent and the success branch.
     */
    private String phone;
    private LinearLayout llView;
    private String behavior;
    private String isHome;
    /**
     * Holds the most recently started timer so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initView() {
        ImageView ivToolbarBack = findViewById(R.id.iv_toolbar_back);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        RelativeLayout rlToolbarBg = findViewById(R.id.rl_toolbar_bg);
        //设置toolar导航栏背景色
        rlToolbarBg.setBackgroundColor(getResources().getColor(R.color.transparent));

        TextView tvPhone = findViewById(R.id.tv_phone);
        TextView tvLogin = findViewById(R.id.tv_login);
        tvResend = findViewById(R.id.tv_resend);
        etNumOne = findViewById(R.id.et_num_one);
        etNumTwo = findViewById(R.id.et_num_two);
        etNumThree = findViewById(R.id.et_num_three);
        etNumFour = findViewById(R.id.et_num_four);
        etNumFive = findViewById(R.id.et_num_five);
        etNumSix = findViewById(R.id.et_num_six);
        llView = findViewById(R.id.ll_view);

        // The six focus listeners are identical: the focused box gets the stroked drawable, and a
        // box that loses focus returns to the solid grey drawable.
        etNumOne.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etNumOne.setBackground(getResources().getDrawable(R.drawable.bg_stroke_40aef8_6));
                } else {
                    etNumOne.setBackground(getResources().getDrawable(R.drawable.bg_solid_f1f1f2_6));
                }
            }
        });
        etNumTwo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etNumTwo.setBackground(getResources().getDrawable(R.drawable.bg_stroke_40aef8_6));
                } else {
                    etNumTwo.setBackground(getResources().getDrawable(R.drawable.bg_solid_f1f1f2_6));
                }
            }
        });
        etNumThree.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etNumThree.setBackground(getResources().getDrawable(R.drawable.bg_stroke_40aef8_6));
                } else {
                    etNumThree.setBackground(getResources().getDrawable(R.drawable.bg_solid_f1f1f2_6));
                }
            }
        });
        etNumFour.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etNumFour.setBackground(getResources().getDrawable(R.drawable.bg_stroke_40aef8_6));
                } else {
                    etNumFour.setBackground(getResources().getDrawable(R.drawable.bg_solid_f1f1f2_6));
                }
            }
        });
        etNumFive.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etNumFive.setBackground(getResources().getDrawable(R.drawable.bg_stroke_40aef8_6));
                } else {
                    etNumFive.setBackground(getResources().getDrawable(R.drawable.bg_solid_f1f1f2_6));
                }
            }
        });
        etNumSix.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etNumSix.setBackground(getResources().getDrawable(R.drawable.bg_stroke_40aef8_6));
                } else {
                    etNumSix.setBackground(getResources().getDrawable(R.drawable.bg_solid_f1f1f2_6));
                }
            }
        });

        tvToolbarTitle.setText("输入验证码");

        ivToolbarBack.setOnClickListener((view) -> finish());

        // These extras must be read before countTime and the switch below, which both depend on
        // them.
        phone = getIntent().getStringExtra("phone");
        behavior = getIntent().getStringExtra("behavior");
        isHome = getIntent().getStringExtra("isHome");
        tvPhone.setText("验证码已发送至" + phone);

        // The countdown starts as soon as the screen opens, so resending is blocked for the first
        // 60 seconds.
        countTime();

        // behavior must be non-null here, since switching on a null String throws
        // NullPointerException; any value other than "1", "3" or "4" leaves the layout's own
        // label.
        switch (behavior) {
            case "1":
                tvLogin.setText("登录");
                break;
            case "3":
                tvLogin.setText("确定");
                break;
            case "4":
                tvLogin.setText("确定");
                break;
        }

        //重新发送验证码
        tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetVerificationCode();
            }
        });


        tvLogin.setOnClickListener(v -> {
            // Example: boxes "1","2","3","","","" give "123", which is not empty but shorter than
            // 6, so the error toast shows; all boxes empty give "" and the empty-code toast; six
            // filled boxes pass on to getData.
            String s = etNumOne.getText().toString() + etNumTwo.getText().toString() + etNumThree.getText().toString() + etNumFour.getText().toString() + etNumFive.getText().toString() + etNumSix.getText().toString();
            if (s.equals("")) {
                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (s.length() < 6) {
                Toast.makeText(this, "验证码错误,请重新输入", Toast.LENGTH_SHORT).show();
                return;
            }
            getData(s);

        });

        // Must run after all six boxes are looked up, because the listeners hold references to
        // neighbouring boxes.
        editTextChange();

    }

    //发送验证码
    private void GetVerificationCode() {
        // The payload is the phone, the behavior, a fixed UDID_type of "1", and the cached device
        // id and login type, serialized to JSON with Gson.
        GetVerificationCodeJson json = new GetVerificationCodeJson();
        json.setPhone(phone);
        json.setBehavior(behavior);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        // The request runs on the IO scheduler, and the callbacks run on the main thread so they
        // can show toasts and touch tvResend.
        BaseRequest.getInstance(this).getAppApi().getVerificationCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> reponse) {
                        ToastUtils.showToast(PhoneLoginActivity.this, "验证码已发送，请注意查收");
                        // The countdown restarts only on success; after a code error or failure
                        // tvResend stays enabled, so the user can retry at once.
                        countTime();
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        ToastUtils.showToast(PhoneLoginActivity.this, reponse.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        ToastUtils.showToast(PhoneLoginActivity.this, "验证码发送失败，请重试");
                    }
                });

    }

    public void countTime() {
        // Lasts 60000 ms in 1000 ms ticks. The shown number is l / 1000 with integer division, so
        // l = 59400 displays "59".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Builds HTML with the seconds in blue followed by the grey "seconds until resend"
                // text, rendered through Html.fromHtml.
                String sss = "<font color='#40AEF8'>" + l / 1000 + "</font>";
                String sss1 = sss + "<font color='#333333'>秒后重新发送</font>";
                tvResend.setText(Html.fromHtml(sss1));
            }

            @Override
            public void onFinish() {
                tvResend.setEnabled(true);
                tvResend.setText("重新发送");
                this.cancel();
            }
        }.start();
        // Disabled right after start, so a click can't fire during the countdown.
        tvResend.setEnabled(false);
    }

    @Override
    protected void initStatusBar() {
        // Lets content draw behind the status bar and asks for dark status-bar icons to suit the
        // transparent toolbar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void getData(String phoneCode) {
        LoginJson json = new LoginJson();
        json.setPhone(phone);
        json.setCode(phoneCode);
        json.setBehavior(behavior);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        // login_type is "2" for the login flow and "1" for every other behavior, whereas
        // GetVerificationCode sends the cached login type instead.
        if (behavior.equals("1")) {
            json.setLogin_type("2");
        } else {
            json.setLogin_type("1");
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi().phoneLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineInfo>(this) {
                    @Override
                    public void onSuccess(BaseReponse<MineInfo> reponse) {
                        // One verification endpoint serves all three flows; the same behavior
                        // value that labelled the button decides where the user goes next.
                        switch (behavior) {
                            case "1":
                                login(reponse);
                                break;
                            case "3":
                                // Passes type "2" together with the original isHome and phone on
                                // to the password-setting screen.
                                Intent intent = new Intent(PhoneLoginActivity.this, OneSettingPassword.class);
                                intent.putExtra("type", "2");
                                intent.putExtra("isHome", isHome);
                                intent.putExtra("phone", phone);
                                startActivity(intent);
                                break;
                            case "4":
                                Intent intent1 = new Intent(PhoneLoginActivity.this, UpdataPasswordActivity.class);
                                startActivity(intent1);
                                break;

                        }

                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // Shows the server's own message when the request succeeds at the
                        // transport level but returns an error code.
                        ToastUtils.showToast(PhoneLoginActivity.this, reponse.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });

    }

    private void login(BaseReponse<MineInfo> reponse) {
        // Eight cached values are cleared first, and then only token, uid and uUid are written
        // from the response. Header, eid, name and phone stay null, and userSig stays null until
        // getUserSig's success callback refills it.
        CacheManager.setToken(null);
        CacheManager.setUid(null);
        CacheManager.setUserSig(null);
        CacheManager.setUserHeader(null);
        CacheManager.setEid(null);
        CacheManager.setUName(null);
        CacheManager.setuUid(null);
        CacheManager.setPhone(null);
        CacheManager.setToken(reponse.getData().getToken());
        CacheManager.setUid(reponse.getData().getUid());
        CacheManager.setuUid(reponse.getData().getU_uid());
        // The IM signature request is asynchronous, so MainActivity is started without waiting for
        // it.
        getUserSig(reponse.getData().getUid(), "4");

        reponse.getData().getPassword();
        startActivity(new Intent(PhoneLoginActivity.this, MainActivity.class));
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        // Closes this screen so that going back from MainActivity does not return to code entry.
        finish();
    }


    /**
     * uid serves both as u_uid in the request and as the user id for the IM SDK login; type is
     * passed in as "4" by login.
     */
    private void getUserSig(String uid, String type) {
        ImLoginJson json = new ImLoginJson();
        json.setType(type);
        json.setU_uid(uid);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi().imLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ImLoginBean>(this) {
                    @Override
                    public void onSuccess(BaseReponse<ImLoginBean> reponse) {
                        //登陆IM返回的UsetSig也加载到本地
                        CacheManager.setUserSig(reponse.getData().getUserSig());
                        //登陆IM SDK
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

    /**
     * Chains the boxes in pairs: box N gets a TextChangeLister(N, N+1) and box N+1 gets a
     * MyOnKeyListenr(N, N+1). Box one therefore has no key listener and box six has no text
     * listener.
     */
    private void editTextChange() {

        etNumOne.addTextChangedListener(new TextChangeLister(etNumOne, etNumTwo));
        etNumTwo.setOnKeyListener(new MyOnKeyListenr(etNumOne, etNumTwo));
        etNumTwo.addTextChangedListener(new TextChangeLister(etNumTwo, etNumThree));
        etNumThree.setOnKeyListener(new MyOnKeyListenr(etNumTwo, etNumThree));
        etNumThree.addTextChangedListener(new TextChangeLister(etNumThree, etNumFour));
        etNumFour.setOnKeyListener(new MyOnKeyListenr(etNumThree, etNumFour));
        etNumFour.addTextChangedListener(new TextChangeLister(etNumFour, etNumFive));
        etNumFive.setOnKeyListener(new MyOnKeyListenr(etNumFour, etNumFive));
        etNumFive.addTextChangedListener(new TextChangeLister(etNumFive, etNumSix));
        etNumSix.setOnKeyListener(new MyOnKeyListenr(etNumFive, etNumSix));
    }


    @Override
    protected void onDestroy() {
        // Cancelling here keeps pending ticks from updating tvResend after the activity is
        // destroyed; the null check covers the case where no timer was created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int initViewId() {
        // Layout that holds the toolbar, the six boxes, the phone label and the resend and login
        // controls.
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen calls its APIs directly through BaseRequest, so no presenter is created.
        return null;
    }


}
