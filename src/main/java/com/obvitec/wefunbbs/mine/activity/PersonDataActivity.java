/*
 * Shows the signed-in user's profile (avatar, cover, sex icon, bio, uid, birthday, location and a
 * QR code) and lets the user replace the avatar or the cover image. initData calls getData(""),
 * which posts a JSON body built from CacheManager values; setUserInfo then fills the views and
 * installs the image-picker click listeners. Picking an image runs PictureSelector with a Luban
 * compression step. upLoadImg then sends the file as multipart, updataImg writes the returned URL
 * into the profile, and getData(type) reloads it so setUserInfo can act on the image that changed.
 * Every request subscribes on the io scheduler and delivers its callbacks on the main thread.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.mine.bean.DataBean;
import com.obvitec.wefunbbs.mine.bean.GetUserInfoBean;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignBean;
import com.obvitec.wefunbbs.mine.json.GetUserInfoJson;
import com.obvitec.wefunbbs.mine.json.GrowthValueJson;
import com.obvitec.wefunbbs.mine.json.UpdataUserInfoJson;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.ImageSaver;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.ZXingUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.data.FileUtils;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.obvitec.wefunbbs.view.GlideEngine;
import com.obvitec.wefunbbs.view.popview.QrCodePop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PersonDataActivity extends BaseActivity {

    private ImageView ivSexImg;
    private TextView tvName;
    private TextView tvBio;
    private TextView tvUid;
    private TextView tvBirthday;
    private TextView tvLocation;
    private TextView tvToolbarTitle;
    private ImageView ivHeader;
    private ImageView ivCoverImage;
    private ImageView ivQrCode;
    /**
     * Local path of the image being uploaded. upLoadImg reassigns it for each picked item and is
     * the only method that reads it.
     */
    private String path;
    private static final String TAG = "PersonDataActivity";

    @Override
    protected int initViewId() {
        return R.layout.activity_person_data;
    }

    @Override
    protected void initStatusBar() {
        // Tints the status bar with the page background colour, uses dark icons, and fits system
        // windows so the content sits below the bar.
        ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8)
                .fitsSystemWindows(true).statusBarDarkFont(true)
                .init();
    }


    /**
     * No presenter backs this screen; every request is built and sent directly through
     * BaseRequest.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Only binds views and sets up the back and edit entries. The avatar and cover click listeners
     * are attached later in setUserInfo, so those images do not respond to taps until the first
     * profile response arrives.
     */
    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);

        TextView tvBasicsCompile = findViewById(R.id.tv_basics_data_compile);

        TextView tvUserTitleCompile = findViewById(R.id.tv_user_title_compile);

        tvName = findViewById(R.id.tv_name);

        ivBack.setOnClickListener(v -> finish());

        ivSexImg = findViewById(R.id.iv_sex_img);

        tvBio = findViewById(R.id.tv_bio);

        tvUid = findViewById(R.id.tv_uid);

        tvBirthday = findViewById(R.id.tv_birthday);

        tvLocation = findViewById(R.id.tv_location);

        ivHeader = findViewById(R.id.iv_header);

        ivCoverImage = findViewById(R.id.iv_cover_image);

        ivQrCode = findViewById(R.id.iv_qr_code);


        // Both edit entries only launch other screens; no result is read back here.
        tvBasicsCompile.setOnClickListener(v -> {
            Intent intent = new Intent(this, CompilePersonDataActivity.class);
            startActivity(intent);
        });

        tvUserTitleCompile.setOnClickListener(v -> {
            Intent intent = new Intent(this, MineTitleActivity.class);
            startActivity(intent);
        });


    }


    /**
     * Uploads the picked images as multipart parts together with a JSON metadata part. A type of
     * "header" puts the file in the user_header directory; any other value puts it in user_cover.
     * Only the first returned entry is used, and on success its URL is passed to updataImg with
     * the same type.
     */
    private void upLoadImg(ArrayList<LocalMedia> data, String type) {


        ArrayList<File> file = new ArrayList<>();
        for (LocalMedia datum : data) {
            // Picker paths can be content URIs. Those are passed to FileUtils to obtain a file
            // path, while plain paths are used as they are.
            if (datum.getPath().contains("content://")) {
                path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(datum.getPath()), this);
            } else {
                path = datum.getPath();
            }
            file.add(new File(path));
        }

        // Unlike updataImg, this metadata carries the upload directory and no e_id.
        UpdataUserInfoJson json1 = new UpdataUserInfoJson();
        json1.setUDID_type("1");
        json1.setUDID(CacheManager.getUdid());
        json1.setLogin_type(CacheManager.getLoginType());
        if (type.equals("header")) {
            json1.setDir_name("user_header");
        } else {
            json1.setDir_name("user_cover");
        }

        // The JSON goes as a request body of its own next to the file parts. Each file is sent
        // under the form field upload_file with its own file name.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json1));
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file1 : file) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            parts.add(MultipartBody.Part.createFormData("upload_file", file1.getName(), requestBody));
        }

        BaseRequest.getInstance(this)
                .getAppApi()
                .uploadImage(body, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DataBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<DataBean>> baseReponses) {
                        // Reads only the first entry of the response data. A success response with
                        // a null file_url is treated as a failure: a type-specific toast is shown
                        // and the profile is not updated.
                        if (baseReponses.getData().get(0).getFile_url() == null) {
                            if (type.equals("header")) {
                                ToastUtils.showToast(PersonDataActivity.this, "上传头像失败");
                            } else {
                                ToastUtils.showToast(PersonDataActivity.this, "上传封面图失败");
                            }

                            return;
                        }
                        // Second step of the chain: the URL of the uploaded file is saved to the
                        // profile.
                        updataImg(baseReponses.getData().get(0).getFile_url(), type);
                    }

                    // Server error codes and transport failures both end in the same type-specific
                    // toast through upErrorToast.
                    @Override
                    public void onCodeError(BaseReponse baseReponses) {
                        upErrorToast(type);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        upErrorToast(type);
                    }
                });


    }
    /**
     * Stores an uploaded image URL as head_url when type is "header", otherwise as cover_url. On
     * success it reloads the profile with the same type, so setUserInfo redraws only that image
     * and runs its follow-up steps.
     */
    private void updataImg(String url, String type) {
        UpdataUserInfoJson json1 = new UpdataUserInfoJson();
        json1.setUDID_type("1");
        json1.setUDID(CacheManager.getUdid());
        json1.setE_id(CacheManager.getEid());
        json1.setLogin_type(CacheManager.getLoginType());
        if (type.equals("header")) {
            json1.setHead_url(url);
        } else {
            json1.setCover_url(url);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json1));



        BaseRequest.getInstance(this)
                .getAppApi()
                .updataUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> baseReponses) {
                        getData(type);
                        // The toast shows the server's own message text.
                        Toast.makeText(PersonDataActivity.this, baseReponses.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponses) {
                        upErrorToast(type);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        upErrorToast(type);
                    }
                });


    }


    @Override
    protected void initData() {
        // An empty type marks the initial load. setUserInfo then draws both images and triggers
        // neither the growth-value request nor the IM avatar update.
        getData("");

    }

    /**
     * Fetches the profile of the cached user and passes the first returned entry to setUserInfo,
     * with type unchanged. Both error callbacks are empty, so on failure the views keep what they
     * showed before.
     */
    private void getData(String type) {

        GetUserInfoJson getUserInfoJson = new GetUserInfoJson();
        getUserInfoJson.setU_id(CacheManager.getUid());
        getUserInfoJson.setUDID_type("1");
        getUserInfoJson.setUDID(CacheManager.getUdid());
        getUserInfoJson.setLogin_type(CacheManager.getLoginType());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(getUserInfoJson));


        BaseRequest.getInstance(this)
                .getAppApi()
                .getUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GetUserInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<GetUserInfoBean>> baseReponses) {
                        setUserInfo(baseReponses.getData().get(0), type);
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponses) {
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                    }
                });


    }


    /**
     * type decides what happens to the images: "" draws both, "header" redraws only the avatar,
     * and any other value redraws only the cover. The text fields and the QR code are refreshed on
     * every call, and the avatar and cover click listeners are created again each time.
     */
    private void setUserInfo(GetUserInfoBean getUserInfoBean, String type) {

        if (!type.equals("")) {
            if (type.equals("header")) {
                Log.d(TAG, "获取成长值ss: " + getUserInfoBean.getHead_url()+"--"+getUserInfoBean.getCover_url());
                // After an avatar update, a null head_url calls getGrowthValue. uploading then
                // runs in either case with the URL exactly as returned.
                if (getUserInfoBean.getHead_url() == null) {
                    getGrowthValue();
                }
                uploading(getUserInfoBean.getHead_url());
                GlideUtils.loadUserHeaderRoundCircleImage(this, getUserInfoBean.getHead_url(), ivHeader, 20);
            } else {
                Log.d(TAG, "获取成长值aa: " + getUserInfoBean.getHead_url()+"--"+getUserInfoBean.getCover_url());

                GlideUtils.loadUserCoverRoundCircleImage(this, getUserInfoBean.getCover_url(), ivCoverImage, 20);
                // Same rule for the cover: a null cover_url after the reload calls getGrowthValue.
                if (getUserInfoBean.getCover_url()==null){
                    getGrowthValue();
                }

            }
        } else {
            GlideUtils.loadUserHeaderRoundCircleImage(this, getUserInfoBean.getHead_url(), ivHeader, 20);
            GlideUtils.loadUserCoverRoundCircleImage(this, getUserInfoBean.getCover_url(), ivCoverImage, 20);
        }


        // Codes "1" and "2" show one of two icons and "3" hides the icon. Any other value leaves
        // the icon as it was.
        switch (getUserInfoBean.getSex()) {
            case "1":
                ivSexImg.setVisibility(View.VISIBLE);
                ivSexImg.setImageResource(R.mipmap.icon_man);
                break;
            case "2":
                ivSexImg.setVisibility(View.VISIBLE);
                ivSexImg.setImageResource(R.mipmap.icon_gril);
                break;
            case "3":
                ivSexImg.setVisibility(View.GONE);
                break;
        }

        // Only a non-null avatar URL is cached, so a missing URL leaves the previously cached
        // value in place.
        if (getUserInfoBean.getHead_url() != null){
            CacheManager.setUserHeader(getUserInfoBean.getHead_url());
        }



        if (getUserInfoBean.getBio() != null) {
            tvBio.setText(getUserInfoBean.getBio());
        } else {
            // A null bio is replaced by a fixed placeholder text.
            tvBio.setText("这个人很懒，什么也没有写");
        }

        // The name fills both the toolbar title and the name field.
        tvToolbarTitle.setText(getUserInfoBean.getE_name());

        tvName.setText(getUserInfoBean.getE_name());

        tvUid.setText(getUserInfoBean.getU_uid());

        tvBirthday.setText(getUserInfoBean.getBirthday());

        tvLocation.setText(getUserInfoBean.getIp_location());

        // The QR image is built from the user's u_id and head_url, with a bundled default-avatar
        // bitmap passed as the logo. ZXingUtils returns the result through the callback below.
        Bitmap logo = ((BitmapDrawable) getResources().getDrawable(R.mipmap.icon_default_header)).getBitmap();
        ZXingUtils.createQRImage(this, getUserInfoBean.getU_id(), getUserInfoBean.getHead_url(), logo, new ZXingUtils.OnQRCodeListener() {
            @Override
            public void onQRCode(Bitmap bitmap) {
                ivQrCode.setImageBitmap(bitmap);
                // Tapping the QR code opens QrCodePop with the profile's avatar, uid, name,
                // attention count and fan count. Its select callback saves the bitmap it receives
                // to the gallery and closes the popup.
                ivQrCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QrCodePop qrCodePop = new QrCodePop(PersonDataActivity.this, getUserInfoBean.getHead_url(), bitmap, getUserInfoBean.getU_uid(), getUserInfoBean.getE_name(), getUserInfoBean.getAttention_num(), getUserInfoBean.getFans_num());
                        qrCodePop.showDialog();
                        qrCodePop.setOnClick(new QrCodePop.OnClick() {
                            @Override
                            public void onSelectClick(Bitmap bitmap) {
                                ImageSaver.saveImageToGallery(PersonDataActivity.this,bitmap);
                                qrCodePop.dismiss();
                            }
                        });
                    }
                });

            }

            // QR generation errors are ignored, and the QR view keeps its previous state.
            @Override
            public void onError(Exception e) {

            }
        });

        // Avatar picker: one image at most, compressed by Luban before it is returned. Luban's
        // ignoreBy(500) leaves files under 500 KB uncompressed. The result goes to upLoadImg with
        // type "header".
        ivHeader.setOnClickListener(v -> PictureSelector.create(PersonDataActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context)
                        .load(source)
                        .ignoreBy(500)
                        .setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                                // TODO 压缩开始前调用，可以在方法内启动 loading UI
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // TODO 压缩成功后调用，返回压缩后的图片文件
                                if (call != null) {
                                    // Returns the compressed file's path to PictureSelector in
                                    // place of the source.
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                // TODO 当压缩过程出现问题时调用
                                if (call != null) {
                                    // Reports a compression failure by returning a null compressed
                                    // path for the source.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch()
                )
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 结果回调
                        upLoadImg(result, "header");
                    }

                    // Cancelling the picker uploads nothing.
                    @Override
                    public void onCancel() {
                        // 取消
                    }
                }));

        // Cover picker: same selection limit and compression settings as the avatar picker. Its
        // result is uploaded with type "cover", which upLoadImg, updataImg and setUserInfo handle
        // through their non-header branch.
        ivCoverImage.setOnClickListener(v -> PictureSelector.create(PersonDataActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context)
                        .load(source)
                        .ignoreBy(500)
                        .setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                                // TODO 压缩开始前调用，可以在方法内启动 loading UI
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // TODO 压缩成功后调用，返回压缩后的图片文件
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                // TODO 当压缩过程出现问题时调用
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch()
                )
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 结果回调
                        upLoadImg(result, "cover");
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                }));

    }


    /**
     * Posts a growth-value request for the cached user with fixed type and num fields. The outcome
     * is only written to the log; nothing on screen changes.
     */
    private void getGrowthValue() {

        long timestamp = System.currentTimeMillis() / 1000;
        GrowthValueJson json = new GrowthValueJson();
        json.setU_id(CacheManager.getUid());
        json.setType("6");
        json.setNum("20");
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));


        BaseRequest.getInstance(this)
                .getAppApi()
                .growthValueSign(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GrowthValueSignBean>(this) {
                    @Override
                    public void onSuccess(BaseReponse<GrowthValueSignBean> baseReponses) {
                        Log.d(TAG, "获取成长值成功: ");
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponses) {
                        Log.d(TAG, "获取成长值失败1: " + baseReponses.getMessage());
                        Log.d(TAG, "获取成长值失败1: " + baseReponses.getCode());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "获取成长值失败2: " + e.getMessage());
                    }
                });

    }


    /**
     * Sets faceUrl on the user's own profile in the IM SDK. No other field is filled on the info
     * object, and both result callbacks are empty, so the outcome is never reported.
     */
    private void uploading(String faceUrl) {

        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();

        // 设置用户头像
        v2TIMUserFullInfo.setFaceUrl(faceUrl);

        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }


    /**
     * Same type rule as upLoadImg: "header" shows the avatar failure text, and any other type
     * shows the cover failure text.
     */
    private void upErrorToast(String type) {
        if (type.equals("header")) {
            Toast.makeText(PersonDataActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(PersonDataActivity.this, "封面图上传失败", Toast.LENGTH_SHORT).show();

        }

    }


}
