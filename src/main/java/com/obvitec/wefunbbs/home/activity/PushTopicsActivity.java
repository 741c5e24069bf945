/*
 * Builds the screen for publishing a new topic post. A post has a title, a body with @-mentions,
 * one or more topics, a parent circle with an optional sub-circle, and up to six images. initView
 * wires every control and registers separate result launchers for the mention picker, the circle
 * and sub-circle pickers and the topic picker. Each launcher writes its result into shared fields
 * such as parent_id, child_id, selectedItems and remendBeans. Picked images are compressed with
 * Luban, uploaded right away by upLoadImg, and their returned URLs collected in addImgBeans. The
 * publish button validates the inputs and calls sendPost, which joins all of that state into one
 * JSON request and closes the screen on success.
 */
package com.obvitec.wefunbbs.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.home.adapter.CommitsAdapter;
import com.obvitec.wefunbbs.home.bean.EmptyBean;
import com.obvitec.wefunbbs.home.bean.LabelBean;
import com.obvitec.wefunbbs.home.bean.LabelSelectBean;
import com.obvitec.wefunbbs.home.json.IssuePostJson;
import com.obvitec.wefunbbs.mine.bean.DataBean;
import com.obvitec.wefunbbs.mine.bean.RemendBean;
import com.obvitec.wefunbbs.mine.json.UpdataUserInfoJson;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.data.FileUtils;
import com.obvitec.wefunbbs.utils.editUtil.AdEditText;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.obvitec.wefunbbs.view.GlideEngine;
import com.obvitec.wefunbbs.view.popview.LoaddingPop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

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

/**
 * 发布话题
 */
public class PushTopicsActivity extends BaseActivity {
    private CommitsAdapter commitsAdapter;
    /**
     * Image records returned by the server after upload, handed whole to the adapter; their count
     * sets how many more images the picker allows.
     */
    ArrayList<DataBean> selectImgBeans = new ArrayList<>();
    /**
     * URLs of the uploaded images, in the same order as the adapter's items; sendPost sends them
     * as resource_url.
     */
    ArrayList<String> addImgBeans = new ArrayList<>();
    /**
     * Mentioned users, rebuilt after each mention pick and sent by sendPost only when not empty.
     */
    ArrayList<RemendBean> remendBeans = new ArrayList<>();
    private static final String TAG = "PushTopicsActivitysss";
    private List<LabelSelectBean> selectedItems = new ArrayList<>();
    private TextView tvSelectTopic;
    /**
     * An empty string means no circle has been chosen yet; the publish check relies on that value.
     */
    private String parent_id = "";
    private String child_id = "";
    private LoaddingPop loaddingPop;
    /**
     * Set when picked images start uploading, so the next onResume shows the loading popup.
     */
    private boolean isLoadding = false;
    private LocationManager locationManager; // 位置管理器
    private static final int REQUEST_LOCATION_PERMISSION = 100; // 请求权限的代码
    private double longitude;
    private double latitude;
    private AdEditText etBody;
    private static final String MASK_STR = "@";
    private String path;

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_push_topics;
    }

    @Override
    protected void initView() {
        ImageView back = findViewById(R.id.iv_toolbar_back);

        LinearLayout ll_select_topic = findViewById(R.id.ll_select_topic);

        TextView tv_select_topic_num = findViewById(R.id.tv_select_topic_num);
        tvSelectTopic = findViewById(R.id.tv_select_topic);

        back.setOnClickListener(v -> {
            finish();
        });
        RecyclerView rv_add_img = findViewById(R.id.rv_add_img);
        EditText et_title = findViewById(R.id.et_title);
        etBody = findViewById(R.id.et_body);
        TextView tv_issue = findViewById(R.id.tv_issue);
        TextView tv_circle = findViewById(R.id.tv_circle);
        ImageView iv_circle = findViewById(R.id.iv_circle);
        ImageView iv_img = findViewById(R.id.iv_img);
        ImageView iv_child_circle = findViewById(R.id.iv_child_circle);
        TextView tv_child_circle = findViewById(R.id.tv_child_circle);
        TextView tv_body_num = findViewById(R.id.tv_body_num);
        View view_line = findViewById(R.id.view_line);
        // Optional extras let a caller preset the circles. An id is taken only when its name is
        // also present, and that name fills the label that the visibility check below reads.
        String PrentId = getIntent().getStringExtra("PrentId");
        String PrentName = getIntent().getStringExtra("PrentName");
        String sonId = getIntent().getStringExtra("sonId");
        String sonName = getIntent().getStringExtra("sonName");
        if (PrentId != null && PrentName != null) {
            parent_id = PrentId;
            tv_circle.setText(PrentName);
        }
        if (sonId != null && sonName != null) {
            child_id = sonId;
            tv_child_circle.setText(sonName);
        }
        // The sub-circle icon, label and divider are shown only once a parent circle name is set,
        // because a sub-circle is chosen within a parent. The same check runs again after the
        // circle picker returns.
        if (TextUtils.isEmpty(tv_circle.getText())) {
            iv_img.setVisibility(View.GONE);
            iv_child_circle.setVisibility(View.GONE);
            tv_child_circle.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            iv_img.setVisibility(View.VISIBLE);
            iv_child_circle.setVisibility(View.VISIBLE);
            tv_child_circle.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }

        ActivityResultLauncher<Intent> launcherRemained = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                // The edit text inserts the picked mention itself. remendBeans is then rebuilt
                // from scratch from the ids the text now holds, so entries follow the text instead
                // of piling up across picks.
                etBody.handleResult(result.getData());
                remendBeans.clear();
                List<String> serviceId = etBody.getServiceId();
                for (int i = 0; i < serviceId.size(); i++) {
                    RemendBean remendBean = new RemendBean();
                    remendBean.setBy_uid(serviceId.get(i));
                    // to_by_uid holds the mention's position as a string. For example, ids ["7",
                    // "9"] give the pairs (7, "0") and (9, "1").
                    remendBean.setTo_by_uid(i + "");
                    remendBeans.add(remendBean);
                }
            }
        });



        etBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("IntentReset")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // i2 is the number of inserted chars. Requiring exactly one also guarantees
                // the typed char at start index i exists, so charAt(i) stays in range; deletions (i2 = 0) and
                // pastes (i2 > 1) never open the picker.
                if (i2 == 1 &&
                        charSequence.charAt(i) == MASK_STR.charAt(0)){
                    Intent intent = new Intent(PushTopicsActivity.this, RemindActivity.class);
                    launcherRemained.launch(intent);



                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the body length in characters after every edit, including
                // mentions inserted by the picker.
                tv_body_num.setText(String.valueOf(editable.length()));

            }
        });

        // Picking a parent circle clears the sub-circle: its shown name and child_id.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                parent_id = result.getData().getStringExtra("id");
                String name = result.getData().getStringExtra("name");
                String url = result.getData().getStringExtra("url");
                tv_circle.setText(name);
                tv_child_circle.setText(null);
                child_id = "";
                // Loads the chosen circle's logo from the returned url into iv_circle, rounded
                // with radius 20.
                GlideUtils.loadLogoRoundCircleImage(PushTopicsActivity.this, url, iv_circle, 20);
                if (TextUtils.isEmpty(tv_circle.getText())) {
                    iv_img.setVisibility(View.GONE);
                    iv_child_circle.setVisibility(View.GONE);
                    tv_child_circle.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                } else {
                    iv_img.setVisibility(View.VISIBLE);
                    iv_child_circle.setVisibility(View.VISIBLE);
                    tv_child_circle.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                }
            }
        });
        // The sub-circle result sets only child_id and its label and logo; the parent circle stays
        // as it was.
        ActivityResultLauncher<Intent> launcher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                child_id = result.getData().getStringExtra("id");
                String name = result.getData().getStringExtra("name");
                String url = result.getData().getStringExtra("url");
                tv_child_circle.setText(name);
                GlideUtils.loadLogoRoundCircleImage(PushTopicsActivity.this, url, iv_child_circle, 20);
            }
        });
        tv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PushTopicsActivity.this, SelectWatchesModelActivity.class);
                launcher.launch(intent);

            }
        });
        tv_child_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PushTopicsActivity.this, ChildCircleActivity.class);

                //传递参数
                intent.putExtra("id", parent_id);
                // The current parent_id is passed as "id" so the sub-circle list can be tied to
                // that parent. It is "" if no parent circle was chosen yet.
                launcher2.launch(intent);

            }
        });

        ActivityResultLauncher<Intent> launcher3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                // The topic picker returns a Serializable list of LabelBean under "data". That
                // list replaces the previous selection, keeping only each label's id and name as
                // the LabelSelectBean objects that sendPost sends.
                List<LabelBean> strings = (List<LabelBean>) result.getData().getSerializableExtra("data");
                selectedItems.clear();
                for (LabelBean bean : strings) {
                    LabelSelectBean labelSelectBean = new LabelSelectBean();
                    labelSelectBean.setId(bean.getId());
                    labelSelectBean.setName(bean.getName());
                    selectedItems.add(labelSelectBean);
                }
                tvSelectTopic.setText(strings.get(0).getName());
                // The row shows the first topic's name plus a count; for example, three topics
                // give "共3个话题".
                tv_select_topic_num.setText("共" + strings.size() + "个话题");
            }
        });
        tv_issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order title, body, topics, parent circle, and only the first
                // failing one is toasted. The sub-circle is optional, so child_id may still be ""
                // when sendPost runs.
                if (TextUtils.isEmpty(et_title.getText())) {
                    ToastUtils.showToast(PushTopicsActivity.this, "标题不能为空");
                } else if (TextUtils.isEmpty(etBody.getText())) {
                    ToastUtils.showToast(PushTopicsActivity.this, "正文不能为空");
                } else if (selectedItems.size() == 0) {
                    ToastUtils.showToast(PushTopicsActivity.this, "请选择话题");
                } else if (parent_id.equals("")) {
                    ToastUtils.showToast(PushTopicsActivity.this, "请选择圈子");
                } else {
                    sendPost(et_title.getText().toString(), etBody.getText().toString(), selectedItems, parent_id);
                }

            }
        });
        commitsAdapter = new CommitsAdapter(this, onAddPicClickListener);
        // Six matches the picker limit, which onAddPicClick computes from selectImgBeans.
        commitsAdapter.setSelectMax(6);
        rv_add_img.setAdapter(commitsAdapter);

        ll_select_topic.setOnClickListener(v -> {
            Intent intent = new Intent(PushTopicsActivity.this, SelectTopicActivity.class);
            launcher3.launch(intent);
        });

        commitsAdapter.setOnItemClickListener(new CommitsAdapter.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(int position) {
                Log.d(TAG, "onItemClick: " + position);
                // Removing a thumbnail drops the URL at the same position, so the right URL goes
                // only while addImgBeans keeps the adapter's item order.
                addImgBeans.remove(position);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Opens the gallery for images only. Each picked file is run through Luban and the mapped path
     * is handed back to PictureSelector; the whole result then goes to upLoadImg.
     */
    private CommitsAdapter.onAddPicClickListener onAddPicClickListener = new CommitsAdapter.onAddPicClickListener() {

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onAddPicClick() {
            PictureSelector.create(PushTopicsActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(6 - selectImgBeans.size())
                    .setCompressEngine(new CompressFileEngine() {
                        @Override
                        public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener call) {
                            Luban.with(context)
                                    .load(list)
                                    .ignoreBy(500)
                                    .setCompressListener(new OnNewCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(String source, File compressFile) {
                                            if (call != null) {
                                                // Reports the compressed file's absolute path
                                                // against its source so the picker can use that path
                                                // for the item.
                                                call.onCallback(source, compressFile.getAbsolutePath());
                                            }
                                        }

                                        @Override
                                        public void onError(String source, Throwable e) {
                                            if (call != null) {
                                                // On failure the source is still reported, with null
                                                // in place of a compressed path, so every source
                                                // gets a callback.
                                                call.onCallback(source, null);
                                            }
                                        }
                                    }).launch();
                        }
                    })
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // The flag makes the next onResume, which runs once the picker screen
                            // has closed, show the loading popup that the upload callbacks
                            // dismiss.
                            isLoadding = true;
                            upLoadImg(result);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // The popup is stored in the loaddingPop field that upLoadImg's callbacks close. The flag
        // is cleared on every resume, so ordinary resumes show nothing.
        if (isLoadding) {
            loaddingPop = new LoaddingPop(this);
            loaddingPop.setState(1);
            loaddingPop.showDialog();
        }
        isLoadding = false;
    }

    /**
     * Turns each picked item into a File, then sends one multipart request with a JSON part and
     * one image part per file.
     */
    private void upLoadImg(ArrayList<LocalMedia> result) {
        List<File> file = new ArrayList<>();
        for (LocalMedia bean : result) {
            // Content URIs are resolved to a file path through FileUtils; other paths are used as
            // they are. The path field is overwritten on each pass, so after the loop it holds the
            // last file's path.
            if (bean.getPath().contains("content://")) {
                path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(bean.getPath()), PushTopicsActivity.this);
            } else {
                path = bean.getPath();
            }
            file.add(new File(path));
        }
        UpdataUserInfoJson userInfoJson = new UpdataUserInfoJson();
        userInfoJson.setUDID_type("1");
        userInfoJson.setUDID(CacheManager.getUdid());
        // dir_name selects the upload folder for topic images. The UDID fields and login type come
        // from CacheManager, as in the post request.
        userInfoJson.setDir_name("issueTopic_img");
        userInfoJson.setLogin_type(CacheManager.getLoginType());


        RequestBody upJosn = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(userInfoJson));
        //2.创建MultipartBody
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < file.size(); i++) {
            RequestBody description1 =
                    RequestBody.create(MediaType.parse("image/JPEG"), file.get(i));
            // Parts are named upload_file0, upload_file1 and so on by list index, each sent as
            // image/JPEG under the file's own name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("upload_file" + i, file.get(i).getName(), description1);
            parts.add(part);
        }

        BaseRequest
                .getInstance(this)
                .getAppApi()
                .uploadImage(upJosn, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DataBean>>(this) {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(BaseReponse<List<DataBean>> reponse) {
                        // Closes the popup that onResume showed for this upload.
                        loaddingPop.dismiss();
                        // only the newly uploaded images are added to the url list
                        int start = selectImgBeans.size();
                        selectImgBeans.addAll(reponse.getData());
                        Log.d(TAG, "onSuccess: " + selectImgBeans);
                        // For example, with 2 records stored and 3 returned, start is 2 and
                        // indexes 2 to 4 are added, so earlier URLs are not added twice.
                        for (int i = start; i < selectImgBeans.size(); i++) {
                            addImgBeans.add(selectImgBeans.get(i).getFile_url());
                        }
                        // The adapter gets the full list only when the first record has a URL;
                        // otherwise a failure toast is shown.
                        if (selectImgBeans.size() > 0 && selectImgBeans.get(0).getFile_url() != null) {
                            commitsAdapter.setList(selectImgBeans);

                        } else {
                            ToastUtils.showToast(PushTopicsActivity.this, "图片添加失败");
                        }


                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // On an error code or a failure the popup is closed and nothing is stored,
                        // so the picker cap stays the same.
                        loaddingPop.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        loaddingPop.dismiss();
                    }
                });

    }

    /**
     * Builds one IssuePostJson from the arguments, child_id, remendBeans and addImgBeans, posts
     * it, and shows its own loading popup while the request runs.
     */
    private void sendPost(String title, String body, List<LabelSelectBean> topic, String group_parent_id) {
        Gson g = new Gson();
        // The image URLs go as a JSON array string, for example ["u1","u2"], or "[]" when no image
        // was uploaded.
        String json2 = g.toJson(addImgBeans);

        // This local popup shadows the loaddingPop field, and the callbacks below close this one.
        LoaddingPop loaddingPop = new LoaddingPop(this);
        loaddingPop.setState(1);
        loaddingPop.showDialog();
        IssuePostJson postJson = new IssuePostJson();
        postJson.setUDID_type("1");
        postJson.setUDID(CacheManager.getUdid());
        // The mention JSON and remind_type "1" are set only when at least one mention exists;
        // otherwise both fields are left unset.
        if (remendBeans.size() > 0) {
            Gson gson = new Gson();
            postJson.setRemind_json(gson.toJson(remendBeans));
            postJson.setRemind_type("1");
        }
        postJson.setTitle(title);
        postJson.setDesc(body);
        postJson.setTopic(topic);
        postJson.setGroup_parent_id(group_parent_id);
        postJson.setGroup_son(child_id);
        postJson.setResource_url(json2);
        postJson.setLogin_type(CacheManager.getLoginType());
        RequestBody postJosn = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(postJson));
        BaseRequest
                .getInstance(this)
                .getAppApi()
                .issuePost(postJosn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EmptyBean>(this) {
                    @Override
                    public void onSuccess(BaseReponse<EmptyBean> reponse) {
                        Log.d(TAG, "onSuccess: ");
                        ToastUtils.showToast(PushTopicsActivity.this, "发布成功");

                        loaddingPop.setState(0);
                        loaddingPop.dismiss();
                        // The screen closes only after a successful publish. On an error code or a
                        // failure it stays open with its inputs, so the post can be sent again.
                        finish();
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // Shows the message returned by the server.
                        ToastUtils.showToast(PushTopicsActivity.this, reponse.getMessage());
                        Log.d(TAG, "onCodeError: ");
                        loaddingPop.setState(0);
                        loaddingPop.dismiss();

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                        ToastUtils.showToast(PushTopicsActivity.this, e.getMessage());
                        loaddingPop.setState(0);
                        loaddingPop.dismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
