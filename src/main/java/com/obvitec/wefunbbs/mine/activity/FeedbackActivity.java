/*
 * Collects free-text feedback, shows a live character count and enables the submit button only
 * while the text is non-empty. Submitting shows a loading popup, posts the text with cached user
 * and device identifiers as JSON, and dismisses the popup on every outcome. On success it returns
 * to the main screen and closes itself.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvitec.wefunbbs.MainActivity;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.mine.bean.FeedbackJson;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.obvitec.wefunbbs.view.popview.LoaddingPop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {

    private static final String TAG = "FeedbackActivity";
    private EditText etBody;

    @Override
    protected int initViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F8F8F8)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_toolbar_back); //返回
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);//标题
        tvTitle.setText("意见反馈");
        ivBack.setOnClickListener(v -> {
            finish();
        });
        etBody = findViewById(R.id.et_body);
        TextView tvNum = findViewById(R.id.tv_num);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        etBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is the current length of the whole text, and it is refreshed after
                // every edit.
                tvNum.setText(String.valueOf(editable.length()));
                // Empty text disables submission and shows the grey background. Any other length
                // enables it and shows the blue background.
                if (editable.length() == 0) {
                    tvSubmit.setClickable(false);
                    tvSubmit.setBackground(getDrawable(R.drawable.bg_solid_cccccc_26));
                } else {
                    tvSubmit.setClickable(true);
                    tvSubmit.setBackground(getDrawable(R.drawable.bg_solid_40aef8_26));
                }
            }
        });

        tvSubmit.setOnClickListener(v -> {
            submit(etBody.getText().toString());
        });
        // setOnClickListener makes a view clickable, so this line must come after it to start the
        // button disabled before any text is typed.
        tvSubmit.setClickable(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    private void submit(String text) {
        // State 1 is set before showing the popup. Each of the three callbacks sets state 0 and
        // dismisses it, so the popup cannot stay open after a response or a failure.
        LoaddingPop loaddingPop = new LoaddingPop(this);
        loaddingPop.setState(1);
        loaddingPop.showDialog();
        FeedbackJson feedbackJson = new FeedbackJson();
        feedbackJson.setU_id(CacheManager.getUid());
        feedbackJson.setDesc(text);
        // UDID_type is sent as "1", as in the other requests that carry the device id.
        feedbackJson.setUDID_type("1");
        feedbackJson.setUDID(CacheManager.getUdid());
        feedbackJson.setLogin_type(CacheManager.getLoginType());
        String json = new Gson().toJson(feedbackJson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        BaseRequest.getInstance(this).getAppApi().feedback(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> reponse) {
                        Log.d(TAG, "onSuccess: ");
                        ToastUtils.showToast(FeedbackActivity.this, "反馈成功");
                        loaddingPop.setState(0);
                        loaddingPop.dismiss();
                        // On success the activity opens MainActivity and finishes itself, so
                        // pressing back does not return to the submitted form.
                        Intent intent = new Intent(FeedbackActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // On a server error code the popup closes without a toast, and the typed
                        // text stays so the user can resubmit.
                        Log.d(TAG, "onCodeError: ");
                        loaddingPop.setState(0);
                        loaddingPop.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                        // On a transport failure a toast is shown and the text is kept for a
                        // retry.
                        ToastUtils.showToast(FeedbackActivity.this, "提交失败");
                        loaddingPop.setState(0);
                        loaddingPop.dismiss();
                    }
                });
    }

}
