/*
 * Shows new-version details fetched from the config endpoint, then downloads the APK and hands it
 * to the system installer. Control runs from initView to getData, whose success callback fills the
 * version views, stores apkUrl and only then wires the action button. The button's label acts as
 * the state: "立即更新" leads through the storage permission check to a background download, and
 * "立即安装" leads to installAPK. The download thread shares the apkFile, apkUrl, progress and
 * intercept fields with the main thread and reports to mHandler, which swaps between the button
 * and the progress row and relabels the button once the file is complete.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.mine.bean.GrowthValueRuleBean;
import com.obvitec.wefunbbs.mine.json.GonfigJson;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.Version;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.obvitec.wefunbbs.utils.net.NetworkUtils;
import com.google.gson.Gson;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExamineUpdateActivity extends BaseActivity {

    /**
     * Shown as a long toast in two cases: when a rationale is due before asking for the
     * permission, and when the permission is refused.
     */
    public static final String TIPS = "请授权访问存储空间权限，否则App无法更新";
    /**
     * Assigned in initView each time the activity is created. The download thread writes to this
     * file and installAPK reads it, so both depend on initView having run.
     */
    private static File apkFile;
    /**
     * A percentage from 0 to 100. The download thread writes it and the DOWN_UPDATE handler reads
     * it on the main thread.
     */
    private int progress;// 更新进度
    /**
     * DOWN_UPDATE, DOWN_OVER and SHOWDOWN are the msg.what codes that the download thread sends to
     * mHandler.
     */
    private static final int DOWN_UPDATE = 1;// 更新中
    private static final int DOWN_OVER = 2;// 下载完成
    private static final int SHOWDOWN = 3;// 显示立即下载按钮
    private Thread downLoadThread;// 下载线程

    private TextView tvContent;// 更新内容
    private TextView tvDownload;// 立即更新
    private RelativeLayout rlBeDownload;// 下载中显示
    private ProgressBar updateView;// 下载中进度条
    private TextView tvUpdateView;// 下载中进度百分比

    /**
     * Stays empty until the config response arrives. The button gets no listener before then, so a
     * click cannot start a download with this empty value.
     */
    private String apkUrl = "";

    private boolean isNew = false;
    /**
     * The download loop checks this flag at the top of each pass and leaves the loop once it is
     * true.
     */
    private boolean intercept = false;
    private static final String saveFileName = "wefunbbs.apk";

    private static final String TAG = "ExamineUpdateActivity";
    private RelativeLayout llView;

    @Override
    protected int initViewId() {
        return R.layout.activity_examine_update;
    }

    private TextView tvNewVersion;//新版本
    private TextView tvOldVersion;//当前版本
    private TextView tvIssueTime;//版本发布时间
    private TextView tvDownloadSize;//版本需要下载大小

    @Override
    protected void initStatusBar() {
        //透明状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initView() {
        ImageView leftText = findViewById(R.id.iv_toolbar_back);
        TextView newTitle = findViewById(R.id.tv_toolbar_title);
        newTitle.setText("发现新版本");
        leftText.setImageDrawable(getDrawable(R.mipmap.icon_close_2));
        leftText.setOnClickListener(v -> {
            finish();
        });
        RelativeLayout relativeLayout = findViewById(R.id.rl_toolbar_bg);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        llView = findViewById(R.id.ll_view);
        //设置文件保存路径
        apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), saveFileName);
        // Adds 25 dp to the top padding, converted to pixels and rounded up (density 2.75 gives
        // ceil(68.75) = 69 px). This is needed because initStatusBar lays the content out under
        // the status bar.
        double v = Math.ceil((25 * getResources().getDisplayMetrics().density));
        llView.setPadding(llView.getPaddingLeft(), (int) (llView.getPaddingTop() + v), llView.getPaddingRight(), llView.getPaddingBottom());

        //新版本
        tvNewVersion = findViewById(R.id.tv_new_version);
        //老版本
        tvOldVersion = findViewById(R.id.tv_old_version);
        //发布时间
        tvIssueTime = findViewById(R.id.tv_issue_time);
        //下载大小
        tvDownloadSize = findViewById(R.id.tv_download_size);
        //更新内容
        tvContent = findViewById(R.id.tv_content);
        //立即更新
        tvDownload = findViewById(R.id.tv_download);
        //开始下载
        rlBeDownload = findViewById(R.id.rl_be_download);
        //下载进度条
        updateView = findViewById(R.id.update_view);
        //下载进度
        tvUpdateView = findViewById(R.id.tv_update_view);
        TextView tvTip = findViewById(R.id.tv_tip);
        Intent intent = getIntent();
        // The caller must supply the "type" extra. A value of "1" shows the version-too-low tip
        // and any other value shows the generic new-version tip.
        String type = intent.getStringExtra("type");
        tvOldVersion.setText("唯趣社区 " + Version.getVersionName(this));
        if (type.equals("1")) {
            tvTip.setText("当前版本过低，请先更新最新版本！");
        } else {
            tvTip.setText("发现新版本");
        }
        getData();

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds a JSON body from the cached UDID and login type with UDID_type "1". It posts the body
     * on the IO scheduler and delivers the callbacks on the main thread.
     */
    private void getData() {
        GonfigJson gonfigJson = new GonfigJson();
        gonfigJson.setUDID(CacheManager.getUdid());
        gonfigJson.setLogin_type(CacheManager.getLoginType());
        gonfigJson.setUDID_type("1");
        RequestBody requestBoy = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(gonfigJson));
        BaseRequest.getInstance(this).getAppApi().getConfigList(requestBoy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GrowthValueRuleBean>(this) {
                    @Override
                    public void onSuccess(BaseReponse<GrowthValueRuleBean> reponse) {
                        GrowthValueRuleBean data = reponse.getData();
                        GrowthValueRuleBean.VersionsBean versions = data.getVersions();
                        String new_version = versions.getNew_version();
                        String current_version = versions.getCurrent_version();//当前版本
                        String release_time = versions.getRelease_time();//发布时间
                        String download_size = versions.getDownload_size();//下载大小
                        String update_log = versions.getUpdate_log();//更新内容
                        // apkUrl is set before download() is called, so the button's handler
                        // always sees the URL from this response.
                        apkUrl = versions.getDownload_apk();//下载链接
                        tvNewVersion.setText("唯趣社区 " + new_version);
                        tvIssueTime.setText(release_time);
                        tvDownloadSize.setText(download_size);
                        tvContent.setText(update_log);
                        // The button only becomes active after the version data has loaded.
                        download();
                    }

                    // Errors are only logged. The button then keeps its layout text and has no
                    // click listener.
                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Log.d(TAG, "onCodeError: " + reponse.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: " + e.getMessage());
                    }
                });
    }

    /**
     * The label decides the branch. Installing a file that was already downloaded skips the
     * network check. For example, when offline with the label "立即更新", the click only shows the
     * network toast.
     */
    private void download() {
        tvDownload.setText("立即更新");
        tvDownload.setOnClickListener(v -> {
            if (NetworkUtils.isNetworkAvailable() || tvDownload.getText().toString().equals("立即安装")) {
                if (tvDownload.getText().toString().equals("立即更新")) {
                    checkPermissions();  //检测权限
                } else if (tvDownload.getText().toString().equals("立即安装")) {
                    installAPK();         //安装应用
                }
            } else {
                ToastUtils.showToast(this, "网络不可用,请检查网络");
            }
        });
    }

    /**
     * If the permission is already granted, the download starts at once. Otherwise it requests the
     * permission with request code 1, and the answer arrives in onRequestPermissionsResult.
     */
    private void checkPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, TIPS, Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1);
                // 显示一个为什么需要该权限 的 解释，可在这里添加其它逻辑
            } else { // 请求权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 1);
                }
            }
        } else {
            DownloadApk(); // 下载应用
        }
    }

    // 创建一个子线程，执行文件下载
    public void DownloadApk() {
        // Each call starts a new thread that runs the shared DownApkWork runnable.
        downLoadThread = new Thread(DownApkWork);
        downLoadThread.start();
    }

    // 创建一个Runnable，用户文件下载
    private Runnable DownApkWork = new Runnable() {
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(apkUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // getContentLength returns -1 when the server sends no length. In that case
                // progress stays at 0 for the whole download.
                int length = conn.getContentLength();
                is = conn.getInputStream();
                fos = new FileOutputStream(apkFile);
                byte[] buffer = new byte[1024];
                int count = 0;
                while (!intercept) {
                    // read returns -1 at the end of the stream. A result of 0 or less is also
                    // treated as the end below.
                    int numread = is.read(buffer);
                    if (numread > 0) {
                        count += numread;
                    }
                    // The float cast avoids integer division, which would yield 0 until the
                    // download finished. For example, count 512000 and length 1024000 give 50.
                    progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
                    // 更新进度
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    if (numread <= 0) {
                        // 下载完成
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    // 写入文件
                    fos.write(buffer, 0, numread);
                }
                fos.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, such as a malformed or empty URL or an I/O error, posts SHOWDOWN.
                // That restores the button with its "立即更新" label so the user can retry.
                mHandler.sendEmptyMessage(SHOWDOWN);
            } finally {
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    };

    /**
     * Swallows IOException so that cleanup in the finally block cannot replace the outcome already
     * reported to the handler.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds it. Here
     * that is the main thread during activity construction, so handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    // While downloading, the progress row replaces the button, which also stops
                    // further clicks.
                    tvDownload.setVisibility(View.GONE);
                    rlBeDownload.setVisibility(View.VISIBLE);
                    tvUpdateView.setText(progress + "%");
                    updateView.setProgress(progress);
                    break;
                case DOWN_OVER:
                    rlBeDownload.setVisibility(View.GONE);
                    // This label change is what turns the next click into an install.
                    tvDownload.setText("立即安装");
                    tvDownload.setVisibility(View.VISIBLE);
                    break;
                case SHOWDOWN:
                    // The label is unchanged here, so clicking again repeats the permission check
                    // and the download.
                    rlBeDownload.setVisibility(View.GONE);
                    tvDownload.setVisibility(View.VISIBLE);
                    Toast.makeText(ExamineUpdateActivity.this, "下载失败,请重试", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    // 安装应用
    public void installAPK() {
        try {
            // If the file has not been downloaded, the method returns without any message.
            if (!apkFile.exists()) {
                return;
            }
            // 通过Intent安装APK文件
            Intent intent = new Intent();
            // 在新任务中启动
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //设置intent的Action属性
            intent.setAction(Intent.ACTION_VIEW);
            // FLAG_GRANT_READ_URI_PERMISSION是允许对这个Uri进行访问的临时权限可以被授予
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 执行的数据类型
            //兼容7.0
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String packNames = getApplicationContext().getPackageName();
                Uri photoURI = FileProvider.getUriForFile(this, packNames + ".fileprovider", apkFile);
                intent.setDataAndType(photoURI, "application/vnd.android.package-archive");
            } else {
                //设置data和Type属性
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        } catch (Exception e) {
            // This catches failures such as a missing installer activity or an unconfigured
            // provider authority.
            Toast.makeText(this, "安装失败", Toast.LENGTH_LONG).show();
            return;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches both permission requests in checkPermissions. An empty result array means
        // the request was cancelled, and it is handled like a denial.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DownloadApk(); // 下载应用
            } else {
                Toast.makeText(this, TIPS, Toast.LENGTH_LONG).show();
            }
        }
    }


}
