/*
 * Bottom sheet that asks the user to confirm sending an SMS verification code to the cached phone
 * number, then requests the code and hands off to `PhoneLoginActivity`. `setState` has to be
 * called before the popup is shown. `onCreate` reads `mState` to choose the title, and `sendCode`
 * and its success callback read it again to choose behavior "3" or "4". On success the popup
 * starts the activity with phone and behavior extras, dismisses itself and shows a toast. The
 * error callback only logs and the failure callback does nothing, so in those cases the popup
 * stays open.
 */
package com.obvitec.wefunbbs.view.popview;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.home.activity.PhoneLoginActivity;
import com.obvitec.wefunbbs.home.bean.HomeBean;
import com.obvitec.wefunbbs.home.json.GetVerificationCodeJson;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 重置或修改密码前发送短信验证码
 */
public class ForgetPasswordPop extends BottomPopupView {

    private static final String TAG = "ForgetPasswordPop";

    Context mContext;

    private int mState = 0;     // 1-重置密码  其他-修改密码

    public ForgetPasswordPop(Context context) {
        super(context);
        mContext = context;
    }

    public void setState(int state) {
        mState = state;
    }

    public void showDialog() {

        // Touching outside does not close this sheet, so it closes only through the cancel button,
        // a successful send, or the popup library's own handling such as back press.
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
        TextView tvSend = findViewById(R.id.tv_send);
        TextView tvCancel = findViewById(R.id.tv_cancel);

        // State 1 builds an HTML title with the cached phone number in a highlight colour between
        // grey text. Any other state shows a plain confirmation question.
        if (mState == 1) {
            tvTitle.setText(Html.fromHtml("<font color='#999999'>您的账号当前已绑定手机号，您可以通过短信验证码重置密码。是否发送短信验证码至</font><font color='#40AEF8'>" + CacheManager.getPhone() + "</font><font color='#999999'>?</font>"));
        } else {
            tvTitle.setText("确定要修改密码吗？");
        }

        tvSend.setOnClickListener(view -> sendCode());
        tvCancel.setOnClickListener(view -> dismiss());
    }

    //获取验证码
    private void sendCode() {
        // The request carries the cached phone, UDID and login type, a fixed `UDID_type` of "1",
        // and a behavior code that matches the extra passed on to `PhoneLoginActivity` later.
        GetVerificationCodeJson codeJson = new GetVerificationCodeJson();
        codeJson.setPhone(CacheManager.getPhone());
        if (mState == 1) {
            codeJson.setBehavior("3");
        } else {
            codeJson.setBehavior("4");
        }
        codeJson.setUDID_type("1");
        codeJson.setUDID(CacheManager.getUdid());
        codeJson.setLogin_type(CacheManager.getLoginType());
        // Gson serialises the JSON object into an `application/json` request body.
        RequestBody softUpdateBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(codeJson));
        // The request is subscribed on the IO scheduler and observed on the main thread, so
        // `onSuccess` can start an activity, dismiss and toast directly.
        BaseRequest.getInstance(mContext).getAppApi().getVerificationCode(softUpdateBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> baseReponse) {
                        Log.d(TAG, "onSuccess: ");
                        Intent intent = new Intent(ForgetPasswordPop.this.mContext, PhoneLoginActivity.class);
                        intent.putExtra("phone", CacheManager.getPhone());
                        if (mState == 1) {
                            intent.putExtra("behavior", "3");
                            // Only the reset flow (state 1) adds `isHome`, and it is passed as the
                            // string "true", not a boolean.
                            intent.putExtra("isHome", "true");
                        } else {
                            intent.putExtra("behavior", "4");
                        }
                        ForgetPasswordPop.this.mContext.startActivity(intent);
                        ForgetPasswordPop.this.dismiss();
                        ToastUtils.showToast(ForgetPasswordPop.this.mContext, "验证码已发送，请注意查收");
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        Log.d(TAG, "onCodeError: ");
                    }

                    // A network failure is swallowed, so the user stays on the sheet with no
                    // message.
                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_forget_password_layout_view;
    }
}
