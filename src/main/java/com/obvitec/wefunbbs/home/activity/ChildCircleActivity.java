/*
 * Shows a paged list of child circles under the parent id passed in the launching intent, and
 * returns the circle the user taps to the caller through setResult. getData posts a JSON request
 * with the current limit and offset. On the main thread its result either replaces the list on a
 * refresh or is appended to it on a load-more. Pull-to-refresh resets offset to 1, and load-more
 * increments it. The isRefresh flag, shared by the listeners and the response callbacks, picks
 * replace or append and decides whether the empty, error or no-network views of ULoadView are
 * shown.
 */
package com.obvitec.wefunbbs.home.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.circles.adapter.ChildCircleAdapter;
import com.obvitec.wefunbbs.circles.bean.CirclesListBean;
import com.obvitec.wefunbbs.home.json.CirclesTypeJson;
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

public class ChildCircleActivity extends BaseActivity {
    private static final String TAG = "ChildCircleActivity";

    private RecyclerView rvView;
    private ChildCircleAdapter childCircleAdapter;
    private SmartRefreshLayout smView;

    /**
     * Backing list shared with the adapter; it is changed in place and then notifyDataSetChanged
     * is called, so it must not be reassigned once the adapter holds it.
     */
    private ArrayList<CirclesListBean> circlesListBeans;

    private ULoadView uLoadView;


    /**
     * True for the first load and for pull-to-refresh, false during load-more; the callbacks read
     * it, so it must be set before getData is called.
     */
    private Boolean isRefresh =true;

    /**
     * Offset starts at 1 and grows by 1 per load-more, so it counts pages, not items: the third
     * load sends offset 3 with limit 10.
     */
    private int limit = 10;
    private int offset=1;

    @Override
    protected int initViewId() {
        return R.layout.activity_child_circle;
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
        ImageView backView=findViewById(R.id.iv_toolbar_back);
        TextView titleView=findViewById(R.id.tv_toolbar_title);
        titleView.setText("子圈子");

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvView=findViewById(R.id.rv_view);
        LinearLayout llGroup=findViewById(R.id.ll_group);
        smView =findViewById(R.id.sm_view);

        uLoadView = new ULoadView(llGroup);
        // isRefresh starts true, so the loading view always covers the list on first open.
        if (isRefresh){
            uLoadView.showLoading();
        }


    }


    @Override
    protected void initData() {
        circlesListBeans=new ArrayList<>();
        childCircleAdapter=new ChildCircleAdapter(R.layout.layout_child_circle_view_item,circlesListBeans);

        rvView.setAdapter(childCircleAdapter);
        // The first load runs with isRefresh true and offset 1.
        getData();

        smView.setOnRefreshListener(refreshLayout -> {
            isRefresh=true;
            offset=1;
            getData();
        });
        smView.setOnLoadMoreListener(refreshLayout -> {
            isRefresh=false;
            // Incremented before the request; the code-error and failure callbacks decrement it
            // again, so a failed page is asked for again on the next load-more.
            offset++;
            getData();
        });

        childCircleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Returns the tapped circle's id, name and head URL under the keys id, name and
                // url; only a caller that started this screen for a result receives them.
                List<CirclesListBean> data=adapter.getData();
                Intent intent=new Intent();
                intent.putExtra("id",data.get(position).getG_id());
                intent.putExtra("name",data.get(position).getName());
                intent.putExtra("url",data.get(position).getHead_url());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void getData() {
        // The parent id is read from the intent on every call, so refresh and load-more always
        // query the same parent.
        String id= getIntent().getStringExtra("id");
        CirclesTypeJson circlesTypeJson=new CirclesTypeJson();
        circlesTypeJson.setParent_id(id);
        circlesTypeJson.setLimit(limit);
        circlesTypeJson.setOffset(offset);
        circlesTypeJson.setUDID_type("1");
        circlesTypeJson.setUDID(CacheManager.getUdid());
        circlesTypeJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(circlesTypeJson));
        BaseRequest.getInstance(ChildCircleActivity.this).getAppApi().getCirclesDetail(requestBody)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new BaseObserver<List<CirclesListBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<CirclesListBean>> reponse) {
                        // Both finish calls run on every outcome, so no spinner is left running
                        // whichever gesture started the request.
                        smView.finishRefresh();
                        smView.finishLoadMore();

                        // An empty page during a load-more leaves the list untouched and keeps the
                        // advanced offset; during a refresh it shows the empty view without
                        // clearing the old items.
                        if (reponse.isSuccess()&&reponse.getData().size()>0){
                            uLoadView.hide();
                            if (isRefresh) {
                                // Cleared only on refresh and only once new data has arrived, so
                                // the old list stays visible while the request is in flight.
                                circlesListBeans.clear();
                            }
                            circlesListBeans.addAll(reponse.getData());
                            childCircleAdapter.notifyDataSetChanged();
                        }else {
                            if (isRefresh) {
                                uLoadView.showEmpty("暂无内容");
                            }
                        }


                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // Undoes the load-more increment, e.g. offset 3 goes back to 2, so the
                        // same page is requested again.
                        if (!isRefresh) {
                            offset--;
                        }
                        if (isRefresh) {
                            uLoadView.showEmpty("暂无内容");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (!isRefresh) {
                            offset--;
                        }
                        if (isRefresh) {

                            // When networkAvailable is false, shows the no-network view with a
                            // button to Wi-Fi settings. Otherwise shows the maintenance view with
                            // a retry.
                            if (!networkAvailable){
                                uLoadView.showEmptyAndBtn(R.mipmap.icon_not_net, "当前无网络链接", "去设置", null, new ULoadView.OnButtonClick() {
                                    @Override
                                    public void onBtnClick() {
                                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

                                    }
                                });

                            }else {
                                uLoadView.showError("系统维护中，稍事等待", "喝杯茶休息一下，稍后再来逛逛..", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry calls getData again with whatever isRefresh and
                                        // offset hold at the time of the tap.
                                        getData();

                                    }
                                });
                            }
                        }

                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
