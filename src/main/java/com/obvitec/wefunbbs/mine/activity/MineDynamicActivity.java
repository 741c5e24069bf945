/*
 * Lists the users linked to a given uid: either the users it follows or the users who follow it,
 * chosen by the "type" intent extra, which also becomes the toolbar title. Pull-to-refresh and
 * load-more both lead to getData, which pages through getMineAttentionList using offset and limit.
 * It appends the results to the list it shares with MineDynamicAdapter. A row's follow button
 * calls attention or unAttention, and on success each one resets paging and reloads from page one.
 * getData uses the views found in initView and the list and adapter built in initData, so both
 * must have run before the first request.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.home.json.AttentionJson;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
import com.obvitec.wefunbbs.message.bean.AboutMeListBean;
import com.obvitec.wefunbbs.mine.adapter.MineDynamicAdapter;
import com.obvitec.wefunbbs.mine.json.MineAttentionJson;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineDynamicActivity extends BaseActivity {

    private static final String TAG = "MineDynamicActivity";
    private RecyclerView rvView;
    private ArrayList<AboutMeListBean> aboutMeListBeans;
    private MineDynamicAdapter mineDynamicAdapter;
    /**
     * True while a request starts from page one. getData then clears the list and shows the
     * loading view, and the callbacks show the empty state only in this mode.
     */
    private Boolean isRefresh = true;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    /**
     * Page number, not a row offset: it starts at 1, goes up by one on each load-more (1, 2, 3...)
     * and returns to 1 on refresh.
     */
    private int offset = 1;
    private SmartRefreshLayout smView;
    private ULoadView uLoadView;
    private TextView tvNum;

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
        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        RelativeLayout rlBg = findViewById(R.id.rl_toolbar_bg);
        rvView = findViewById(R.id.rv_view);
        rvView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlBg.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        // The same "type" extra drives the title, the adapter, the request fields and the click
        // handling, so it must be present when the activity starts.
        tvTitle.setText(getIntent().getStringExtra("type"));

        ivBack.setOnClickListener(v -> {
            finish();
        });
        LinearLayout llGroup = findViewById(R.id.ll_group);
        smView = findViewById(R.id.sm_view);
        // ULoadView wraps ll_group and switches it between the loading, empty and content states.
        uLoadView = new ULoadView(llGroup);
        // A refresh resets to page one; getData then clears the old rows before the new page
        // arrives.
        smView.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            offset = 1;
            getData();
        });
        // Load-more asks for the next page. If that request fails, the callbacks step offset back,
        // so the next attempt asks for the same page again.
        smView.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            offset++;
            getData();
        });

        tvNum = findViewById(R.id.tv_num);
    }

    @Override
    protected void initData() {
        // The adapter holds this one list instance. getData clears it and appends to it in place,
        // then notifies the adapter, so the list must not be replaced.
        aboutMeListBeans = new ArrayList<>();

        mineDynamicAdapter = new MineDynamicAdapter(R.layout.layout_mine_dynamic_item, aboutMeListBeans);

        mineDynamicAdapter.setType(getIntent().getStringExtra("type"));
        rvView.setAdapter(mineDynamicAdapter);

        // Only clicks on tv_follow reach the child click listener below.
        mineDynamicAdapter.addChildClickViewIds(R.id.tv_follow);

        mineDynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_follow) {
                    List<AboutMeListBean> data = adapter.getData();
                    // In the "关注" list, the row's by_uid is the followed user and the button
                    // always unfollows. In the other list the target is to_uid, and
                    // attention_status picks the action: "1" unfollows, and any other value
                    // follows.
                    if (getIntent().getStringExtra("type").equals("关注")){
                        unAttention(data.get(position).getBy_uid());
                    }else {
                        if (data.get(position).getAttention_status().equals("1")){
                            unAttention(data.get(position).getTo_uid());
                        }else {
                            attention(data.get(position).getTo_uid());

                        }
                    }
                }
            }
        });

        // Opens the tapped user's detail page, choosing by_uid or to_uid by the same type rule as
        // the follow button.
        mineDynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<AboutMeListBean> data = (List<AboutMeListBean>) adapter.getData();
            Intent intent = new Intent(this, UserDetailActivity.class);
            intent.putExtra("isMine", "2");
            if (getIntent().getStringExtra("type").equals("关注")){
                intent.putExtra("uid", data.get(position).getBy_uid());
            }else {
                intent.putExtra("uid", data.get(position).getTo_uid());
            }
            startActivity(intent);
        });

        // First load: isRefresh starts true and offset at 1, so this fetches page one with the
        // loading view shown.
        getData();
    }

    /**
     * Sends the current user as to_uid and the target as by_uid. On success it shows the server
     * message and reloads the list from the first page.
     */
    private void attention(String uid) {
        AttentionJson json = new AttentionJson();
        json.setTo_uid(CacheManager.getUid());
        json.setBy_uid(uid);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi().addUser(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> data) {
                        Toast.makeText(MineDynamicActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        // Reloads from page one so that the rows' attention_status and the count
                        // in tvNum reflect the change.
                        isRefresh = true;
                        offset = 1;
                        MineDynamicActivity.this.getData();
                    }

                    @Override
                    public void onCodeError(BaseReponse data) {
                        Toast.makeText(MineDynamicActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    // Network failures are dropped: no message is shown and the list stays as it
                    // was.
                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    /**
     * Builds the same request fields as attention but sends them to cancelUser. On success it also
     * shows the server message and reloads from page one.
     */
    private void unAttention(String uid) {
        AttentionJson json = new AttentionJson();
        json.setTo_uid(CacheManager.getUid());
        json.setBy_uid(uid);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi().cancelUser(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> data) {
                        Toast.makeText(MineDynamicActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        isRefresh = true;
                        offset = 1;
                        MineDynamicActivity.this.getData();
                    }

                    @Override
                    public void onCodeError(BaseReponse data) {
                        Toast.makeText(MineDynamicActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    private void getData() {
        // Only a refresh clears the rows; load-more keeps them and appends the new page.
        if (isRefresh) {
            uLoadView.showLoading();
            if (aboutMeListBeans.size() > 0) {
                aboutMeListBeans.clear();
                // Notifying right after clearing stops the RecyclerView from binding rows that are
                // gone while the request is in flight.
                mineDynamicAdapter.notifyDataSetChanged();
            }
        }

        MineAttentionJson json = new MineAttentionJson();
        json.setLimit(limit);
        json.setOffset(offset);
        json.setLogin_type(CacheManager.getLoginType());
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());

        // The intent's uid goes into to_uid for the "关注" list and into by_uid otherwise; the other
        // field is left unset.
        String type = getIntent().getStringExtra("type");
        if (type.equals("关注")) {
            json.setTo_uid(getIntent().getStringExtra("uid"));
        }else {
            json.setBy_uid(getIntent().getStringExtra("uid"));
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi().getMineAttentionList(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AboutMeListBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<AboutMeListBean>> data) {
                        // Both finish calls run because a single callback serves both refresh and
                        // load-more.
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // A non-empty page is appended and hides the loading view. tvNum shows the
                        // number of rows loaded so far.
                        if (data.isSuccess() && data.getData().size() > 0) {
                            aboutMeListBeans.addAll(data.getData());
                            // Example: pages of 10 rows and then 4 rows give "共14个" followed by
                            // the type label.
                            tvNum.setText("共" + aboutMeListBeans.size() + "个" + getIntent().getStringExtra("type"));
                            uLoadView.hide();
                        } else {
                            // An empty or unsuccessful page shows the empty state only on refresh;
                            // on load-more, the rows already shown stay in place.
                            if (isRefresh) {
                                tvNum.setText("共0个" + type);
                                if (type.equals("关注")){
                                    uLoadView.showEmpty("暂无关注用户");
                                }else {
                                    uLoadView.showEmpty("还没有关注你的人");
                                }
                            }
                        }
                        // Runs in both branches, so the view draws either the appended rows or the
                        // cleared list.
                        mineDynamicAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(BaseReponse data) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // A refresh error replaces the list with the empty view. A load-more error
                        // undoes the listener's offset++: for example, a failed request for page 3
                        // leaves offset at 2, so the next load-more asks for page 3 again.
                        if (isRefresh) {
                            uLoadView.showEmpty("暂无内容");
                        } else {
                            offset--;
                        }
                        Log.d(TAG, "onCodeError: " + data.getMessage());
                        Toast.makeText(MineDynamicActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            // Same recovery as onCodeError, but no toast is shown.
                            uLoadView.showEmpty("数据异常");
                        } else {
                            offset--;
                        }
                        Log.d(TAG, "onFailure: " + e.getMessage());
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this activity makes its requests directly.
        return null;
    }


    @Override
    protected int initViewId() {
        return R.layout.activity_mine_dynamic;
    }

}
