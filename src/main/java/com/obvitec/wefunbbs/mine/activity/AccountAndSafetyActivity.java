/*
 * Account settings screen that shows the signed-in user's avatar, blurred cover, name, UID, bio
 * and IP location. It also links to profile editing, ID switching, safety settings and logout.
 * initView wires the views and immediately calls getData, which posts a user-info request built
 * from cached ids; setUserInfo then fills the header on the main thread. The safety-setting entry
 * has no click handler until that request returns. Success makes it open SafetySettingActivity
 * with the user's password value, while an error or failure makes it retry the request.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.mine.bean.GetUserInfoBean;
import com.obvitec.wefunbbs.mine.json.GetUserInfoJson;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.obvitec.wefunbbs.view.popview.QuitLoginPop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountAndSafetyActivity extends BaseActivity {

    /**
     * The header views are kept as fields because setUserInfo fills them after the asynchronous
     * request returns, once initView has already finished.
     */
    private ImageView ivHeader;
    private ImageView ivHeaderBgImg;
    private TextView tvName;
    private TextView tvUid;
    private TextView tvDescribe;
    private TextView tvLocation;
    /**
     * Its click listener is replaced by whichever getData outcome arrives last.
     */
    private LinearLayout llSafetySetting;

    @Override
    protected int initViewId() {
        return R.layout.activity_account_and_safety;
    }

    @Override
    protected void initStatusBar() {
        // Asks ImmersionBar for dark status bar text and icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ImageView ivToolbarBack = findViewById(R.id.iv_toolbar_back);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        RelativeLayout rlToolbarBg = findViewById(R.id.rl_toolbar_bg);
        LinearLayout llEditData = findViewById(R.id.ll_edit_data);
        llSafetySetting = findViewById(R.id.ll_safety_setting);
        LinearLayout llSwitchId = findViewById(R.id.ll_switch_id);
        LinearLayout llQuitLogin = findViewById(R.id.ll_quit_login);
        ivHeader = findViewById(R.id.iv_header);
        ivHeaderBgImg = findViewById(R.id.iv_header_bg_img);
        tvName = findViewById(R.id.tv_name);
        tvUid = findViewById(R.id.tv_uid);
        tvDescribe = findViewById(R.id.tv_describe);
        tvLocation = findViewById(R.id.tv_location);


        // getData is called before the toolbar and listeners are set up. Its callbacks arrive
        // later on the main thread and use the header fields, so those fields must be assigned
        // above this call.
        getData();
        rlToolbarBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvToolbarTitle.setText("账号设置");
        ivToolbarBack.setOnClickListener(v -> finish());

        llEditData.setOnClickListener(v -> {
            startActivity(new Intent(AccountAndSafetyActivity.this, PersonDataActivity.class));
        });


        llSwitchId.setOnClickListener(v -> {
            startActivity(new Intent(AccountAndSafetyActivity.this, SwitchIdActivity.class));

        });
        // Logout is handed to QuitLoginPop with type "user"; this screen does nothing more after
        // showing it.
        llQuitLogin.setOnClickListener(v -> {
            QuitLoginPop quitLoginPop = new QuitLoginPop(this);
            quitLoginPop.setType("user");
            quitLoginPop.showDialog();
        });

    }

    /**
     * The request carries the cached u_id, UDID and login type plus UDID_type "1". Gson turns
     * these field names into the JSON keys.
     */
    private void getData() {
        GetUserInfoJson getUserInfoJson = new GetUserInfoJson();
        getUserInfoJson.setU_id(CacheManager.getUid());
        getUserInfoJson.setUDID_type("1");
        getUserInfoJson.setUDID(CacheManager.getUdid());
        getUserInfoJson.setLogin_type(CacheManager.getLoginType());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(getUserInfoJson));
        BaseRequest.getInstance(this).getAppApi().getUserInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GetUserInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<GetUserInfoBean>> reponse) {
                        // Only the first element of the returned list is used, so an empty list
                        // would make get(0) throw.
                        setUserInfo(reponse.getData().get(0));

                    }

                    // On an error or failure the header keeps whatever the layout shows by
                    // default, and tapping the safety-setting entry requests the user info again.
                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        llSafetySetting.setOnClickListener(v -> getData());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        llSafetySetting.setOnClickListener(v -> getData());
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void setUserInfo(GetUserInfoBean getUserInfoBean) {
        // Replaces any retry listener left by an earlier error, and forwards the response's
        // password value as the isPassword extra.
        llSafetySetting.setOnClickListener(v->{
            Intent intent = new Intent(AccountAndSafetyActivity.this, SafetySettingActivity.class);
            intent.putExtra("isPassword",getUserInfoBean.getPassword());
            startActivity(intent);
        });
        // The avatar goes through GlideUtils with corner value 20, the same as in the message
        // rows.
        GlideUtils.loadHeaderRoundCircleImage(this, getUserInfoBean.getHead_url(), ivHeader, 20);
        RequestOptions mVideoOptions = new RequestOptions()
                .centerCrop();
        // The cover is center-cropped and then blurred with BlurTransformation(2, 80), a radius of
        // 2 and sampling of 80, to serve as the header background.
        Glide.with(this).load(getUserInfoBean.getCover_url()).apply(mVideoOptions).
                apply(RequestOptions.bitmapTransform(new BlurTransformation(2, 80))).
                into(ivHeaderBgImg);
        tvName.setText(getUserInfoBean.getE_name());
        // The label is built by string concatenation, which is why SetTextI18n is suppressed on
        // this method.
        tvUid.setText("UID：" + getUserInfoBean.getU_uid());
        // A null bio falls back to a placeholder line, while an empty string is shown as it is.
        if (getUserInfoBean.getBio() != null) {
            tvDescribe.setText(getUserInfoBean.getBio());
        } else {
            tvDescribe.setText("这个人很懒，什么也没有写...");
        }

        // A null IP location shows an unknown label; any other value is appended after the same
        // prefix.
        if (getUserInfoBean.getIp_location() == null) {
            tvLocation.setText("IP属地: 未知");
        } else {
            tvLocation.setText("IP属地: " + getUserInfoBean.getIp_location());
        }

    }
}
