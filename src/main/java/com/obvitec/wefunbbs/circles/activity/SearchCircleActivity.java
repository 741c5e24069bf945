/*
 * Searches circles by name and lists them, each row with a join or leave button. initData wires
 * the adapter and loads a first, unfiltered page; each Enter press on the search field loads again
 * with the typed text, and every successful reply replaces the list's contents. Tapping a row
 * opens CirclesContentActivity as a "parent" circle, while tapping its button sends a join or
 * leave request and, on success, updates that row's bean in place and redraws only that row. A
 * ULoadView over the list shows loading, empty or error states.
 */
package com.obvitec.wefunbbs.circles.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.circles.adapter.CirclesListAdapter;
import com.obvitec.wefunbbs.circles.bean.CirclesBean;
import com.obvitec.wefunbbs.circles.bean.CirclesListBean;
import com.obvitec.wefunbbs.circles.json.JoinCircleJson;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.json.CirclesTypeJson;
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

public class SearchCircleActivity extends BaseActivity {


    private EditText etHomeSearch;
    private RecyclerView rvView;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference throughout.
     */
    private ArrayList<CirclesListBean> circleListBean;
    private CirclesListAdapter circlesListAdapter;
    /**
     * Page size and page number are sent as-is with every search and never change, so each search
     * asks for the same first page of 10.
     */
    private int limit = 10;
    private int offset = 1;
    private ULoadView uLoadView;

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_search_circle;
    }

    @Override
    protected void initView() {
        ImageView ivToolbarBack = findViewById(R.id.iv_toolbar_back);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText("搜索圈子");
        ivToolbarBack.setOnClickListener(v -> finish());

        etHomeSearch = findViewById(R.id.et_home_search);
        rvView = findViewById(R.id.rv_view);
        rvView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        LinearLayout llGroup = findViewById(R.id.ll_group);
        uLoadView = new ULoadView(llGroup);
        // Loading stays visible until the first reply hides it or swaps it for an empty or error
        // message.
        uLoadView.showLoading();

    }

    @Override
    protected void initData() {
        circleListBean = new ArrayList<>();
        circlesListAdapter = new CirclesListAdapter(R.layout.layout_circles_list_item, circleListBean);
        rvView.setAdapter(circlesListAdapter);
        // Only id, name and type are passed, so the content screen gets no parent id, parent name
        // or child list.
        circlesListAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CirclesListBean> data = (List<CirclesListBean>) adapter.getData();
            Intent intent = new Intent(SearchCircleActivity.this, CirclesContentActivity.class);
            intent.putExtra("id", data.get(position).getG_id());
            intent.putExtra("name", data.get(position).getName());
            intent.putExtra("type", "parent");
            startActivity(intent);
        });
        // The button must be registered as a child click view, or the child listener below is
        // never called for it.
        circlesListAdapter.addChildClickViewIds(R.id.tv_add);
        circlesListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CirclesListBean item = (CirclesListBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_add) {
                    // Without a token the tap opens the verification-code screen and no request is
                    // sent.
                    if (CacheManager.getToken() == null) {
                        Intent intent = new Intent(SearchCircleActivity.this, GetVerificationCodeActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // A null status makes the tap do nothing; "1" leaves, and any other value
                    // joins.
                    if (item.getUg_status() != null) {
                        if (item.getUg_status().equals("1")) {
                            unjoinCircle(item.getUg_id(), position);
                        } else {
                            joinCircle(item.getG_id(), position);
                        }
                    }
                }
            }
        });

        // A null name is left out of the JSON by Gson's default settings, so this first request
        // carries no name filter.
        getCircleListData(null);

        etHomeSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH); // 设置软键盘的回车键显示搜索按钮，并监听事件
        etHomeSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etHomeSearch.setSingleLine(true); // 单行搜索
        // Only ACTION_DOWN counts, so one Enter press sends a single request; returning false lets
        // the key still reach the EditText.
        etHomeSearch.setOnKeyListener((v, keyCode, event) -> {
            // 回车键的监听事件内容
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                getCircleListData(etHomeSearch.getText().toString());
            }
            return false;
        });

    }

    /**
     * Uses the same endpoint as the detail screen, but with paging and a name instead of a group
     * id.
     */
    private void getCircleListData(String name) {
        CirclesTypeJson json = new CirclesTypeJson();
        json.setLimit(limit);
        json.setOffset(offset);
        json.setUDID_type("1");
        json.setName(name);
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi().getCirclesDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CirclesListBean>>(this) {

                    @Override
                    public void onSuccess(BaseReponse<List<CirclesListBean>> baseReponse) {
                        // Clearing happens only on success, so a failed search keeps the old rows
                        // in the list while the error view is shown.
                        if (circleListBean.size() > 0) {
                            circleListBean.clear();
                        }
                        // notifyDataSetChanged is still needed on an empty reply because the list
                        // was just cleared.
                        if (baseReponse.getData().size() > 0) {
                            uLoadView.hide();
                            circleListBean.addAll(baseReponse.getData());
                            circlesListAdapter.notifyDataSetChanged();
                        }else{
                            circlesListAdapter.notifyDataSetChanged();
                            uLoadView.showEmpty("暂无内容");
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        // Code errors and network failures show the same message and leave the
                        // list as it was.
                        uLoadView.showEmpty("数据异常");
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        uLoadView.showEmpty("数据异常");
                    }
                });
    }

    private void unjoinCircle(String ug_id, int position) {
        // The bean is taken now, at tap time, so the reply updates the object that was tapped even
        // if a later search has moved it.
        CirclesListBean bean = circleListBean.get(position);
        JoinCircleJson json = new JoinCircleJson();
        json.setUg_id(ug_id);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi().unAddGroup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {

                    @Override
                    public void onSuccess(BaseReponse<List<String>> baseReponse) {
                        // "2" is written locally as the not-joined state, and only this row is
                        // redrawn, wherever it sits when the reply arrives.
                        bean.setUg_status("2");
                        int index = circleListBean.indexOf(bean);
                        if (index >= 0) {
                            circlesListAdapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    /**
     * Sends the user id, group id and device info; unlike the detail screen, success updates the
     * row locally instead of fetching it again.
     */
    private void joinCircle(String g_id, int position) {
        CirclesListBean bean = circleListBean.get(position);
        JoinCircleJson json = new JoinCircleJson();
        json.setU_id(CacheManager.getUid());
        json.setG_id(g_id);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi().addGroup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CirclesBean>(this) {

                    @Override
                    public void onSuccess(BaseReponse<CirclesBean> baseReponse) {
                        // The membership id from the reply is stored so that a later leave tap on
                        // this row can send it to unAddGroup.
                        bean.setUg_id(baseReponse.getData().getUg_id());
                        bean.setUg_status("1");
                        int index = circleListBean.indexOf(bean);
                        if (index >= 0) {
                            circlesListAdapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }
}
