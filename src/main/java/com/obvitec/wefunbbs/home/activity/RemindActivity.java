/*
 * Lets the user pick one contact to mention and returns that contact to the caller. On creation it
 * requests a single page of users, ten from offset 1, and lists them. Tapping an entry returns its
 * u_id as "id" and its name as "name" with result code -1, the value of Activity.RESULT_OK, then
 * closes the screen.
 */
package com.obvitec.wefunbbs.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.home.adapter.RemindAdapter;
import com.obvitec.wefunbbs.home.json.HomeFollowJson;
import com.obvitec.wefunbbs.message.bean.AboutMeListBean;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RemindActivity extends BaseActivity {

    private RemindAdapter remindAdapter;
    private ArrayList<AboutMeListBean> aboutMeListBeans;
    /**
     * The page size and start go into the request and are not changed later, so only this first
     * page is loaded.
     */
    private int limit = 10;
    private int offset = 1;

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_remind;
    }

    @Override
    protected void initView() {


        ImageView back = findViewById(R.id.iv_toolbar_back);
        TextView titleView = findViewById(R.id.tv_toolbar_title);
        RelativeLayout bg = findViewById(R.id.rl_toolbar_bg);
        EditText search = findViewById(R.id.et_home_search);
        bg.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        titleView.setText("选择联系人");
        back.setOnClickListener(v -> {
            finish();
        });

        RecyclerView rv_view = findViewById(R.id.rv_view);
        aboutMeListBeans = new ArrayList<>();
        // The adapter is built on aboutMeListBeans, the list the response handler appends to.
        remindAdapter = new RemindAdapter(R.layout.layout_remind_item_view, aboutMeListBeans);
        rv_view.setAdapter(remindAdapter);
        remindAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The bean is read from the adapter's data at the tapped position.
                AboutMeListBean bean = (AboutMeListBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("id", bean.getU_id());
                intent.putExtra("name", bean.getName());
                setResult(-1, intent);
                finish();
            }
        });
        loadUser();
    }

    private void loadUser() {
        HomeFollowJson followJson = new HomeFollowJson();
        followJson.setUDID_type("1");
        followJson.setUDID(CacheManager.getUdid());
        followJson.setLimit(limit);
        followJson.setOffset(offset);
        followJson.setLogin_type(CacheManager.getLoginType());

        // The body is the serialized HomeFollowJson, carrying the device id, login type and paging
        // values.
        RequestBody postJosn = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(followJson));
        BaseRequest
                .getInstance(this)
                .getAppApi()
                .getUserList(postJosn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AboutMeListBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<AboutMeListBean>> reponse) {
                        // Results are appended and the whole list is redrawn. An empty page, an
                        // error code or a failure leaves the list as it was.
                        if (reponse.getData().size() > 0) {
                            aboutMeListBeans.addAll(reponse.getData());
                            remindAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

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
}
