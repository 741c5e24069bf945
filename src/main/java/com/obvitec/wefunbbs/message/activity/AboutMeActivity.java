/*
 * Shows one of four paged lists of entries aimed at the signed-in user, picked by the intent's
 * "type" extra ("1" to "4"), and reports entries flagged is_look "2" to the server through
 * delUnreadNum. initView builds the list and fires the first request for that type, and initData
 * wires pull-to-refresh and load-more to reset or advance the page counters and call the same
 * type's loader again. Each loader posts a MineAttentionJson on an IO thread and handles the reply
 * on the main thread, replacing rows on refresh and appending them on load-more. The callbacks
 * share isRefresh, the page counters and unreadMsgList.
 */
package com.obvitec.wefunbbs.message.activity;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.message.adapter.AboutMeListAdapter;
import com.obvitec.wefunbbs.message.bean.AboutMeListBean;
import com.obvitec.wefunbbs.message.json.DelUnreadNumJson;
import com.obvitec.wefunbbs.mine.json.MineAttentionJson;
import com.obvitec.wefunbbs.utils.ToastUtils;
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

public class AboutMeActivity extends BaseActivity {

    private RecyclerView rvView;
    private AboutMeListAdapter aboutMeListAdapter;
    private ArrayList<AboutMeListBean> aboutMeListBeanList;
    private SmartRefreshLayout smView;
    /**
     * True while the pending request is a first load or pull-to-refresh, and false for load-more.
     * The response handlers read it to choose between replacing and appending rows, and to decide
     * whether an empty or failed reply takes over the whole screen. It starts true, so the first
     * request counts as a refresh.
     */
    private Boolean isRefresh = true;
    private ULoadView uLoadView;
    /**
     * Page size and page counter used only by type "1" (followMine). The counter starts at 1 and
     * goes back to 1 on every refresh.
     */
    private int limit_s = 10;
    private int offset_s = 1;
    /**
     * Page size and page counter shared by likeMine, commentMine and mentionMine. Load-more and
     * the failure paths still move offset_s along with these, so both pairs stay in step.
     */
    private int limit = 10;
    private int offset = 1;
    private static final String TAG = "AboutMeActivity";
    /**
     * Ids from the most recent non-empty page whose is_look is "2". Each such page clears and
     * refills the list before it is handed to delUnreadNum.
     */
    private ArrayList<String> unreadMsgList = new ArrayList<>();

    @Override
    protected void initStatusBar() {
        // Sets the status bar colour and dark status-bar icons, and applies fitsSystemWindows so
        // the layout sits below the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F8F8F8)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created. Every request below is issued directly from this activity.
        return null;
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initView() {

        rvView = findViewById(R.id.rv_view);
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        ImageView iv_toolbar_back = findViewById(R.id.iv_toolbar_back);
        smView = findViewById(R.id.sm_view);

        LinearLayout llGroup = findViewById(R.id.ll_group);
        // uLoadView is built on the ll_group container and switches it between loading, empty,
        // error and no-network states. hide() is called once a page with rows arrives.
        uLoadView = new ULoadView(llGroup);
        // isRefresh still holds its initial true here, so the loading state stays up until the
        // first reply is handled.
        if (isRefresh) {
            uLoadView.showLoading();
        }

        iv_toolbar_back.setOnClickListener(view -> finish());
        rvView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        aboutMeListBeanList = new ArrayList<>();
        // The response handlers add rows to the list passed in here and then call
        // notifyDataSetChanged.
        aboutMeListAdapter = new AboutMeListAdapter(R.layout.layout_about_me_item, aboutMeListBeanList);
        // The adapter gets the same type string that picks the title and the loader below.
        aboutMeListAdapter.setType(getIntent().getStringExtra("type"));
        rvView.setAdapter(aboutMeListAdapter);

        // Each type sets its own toolbar title and starts its own loader. A string other than "1"
        // to "4" matches no case, so no title is set, no request is made and the loading state
        // stays up.
        switch (getIntent().getStringExtra("type")) {
            case "1":
                tv_toolbar_title.setText("关注我的");
                followMine();
                break;
            case "2":
                tv_toolbar_title.setText("点赞我的");
                likeMine();
                break;
            case "3":
                tv_toolbar_title.setText("评论我的");
                commentMine();
                break;
            case "4":
                tv_toolbar_title.setText("提到我的");
                mentionMine();
                break;
        }


    }

    @Override
    protected void initData() {
        // A refresh sets both counters back to page 1 and marks the request as a refresh, so the
        // success handler clears the old rows before adding the new page.
        smView.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            offset_s = 1;
            offset = 1;
            switch (getIntent().getStringExtra("type")) {
                case "1":
                    followMine();
                    break;
                case "2":
                    likeMine();
                    break;
                case "3":
                    commentMine();
                    break;
                case "4":
                    mentionMine();
                    break;
            }

        });
        // Both offsets advance together for the same reason. They are rolled back if the request
        // fails, but not if the page comes back empty.
        smView.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            // Worked example: after a refresh, offset is 1, so load-more asks for page 2. If that
            // request fails, the handler steps back to 1, and the next load-more asks for page 2
            // again.
            offset++;
            offset_s++;
            switch (getIntent().getStringExtra("type")) {
                case "1":
                    followMine();
                    break;
                case "2":
                    likeMine();
                    break;
                case "3":
                    commentMine();
                    break;
                case "4":
                    mentionMine();
                    break;
            }

        });

        aboutMeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's current rows, indexed by the clicked position.
                List<AboutMeListBean> data = adapter.getData();

                switch (getIntent().getStringExtra("type")) {
                    case "1":
                        // Follow rows open the user page for the row's to_uid, with isMine set to
                        // "2".
                        Intent intent = new Intent(AboutMeActivity.this, UserDetailActivity.class);
                        intent.putExtra("uid", data.get(position).getTo_uid());
                        intent.putExtra("isMine", "2");
                        startActivity(intent);
                        break;
                    case "2":
                    case "3":
                    case "4":
                        // The null check comes before equals, so rows without a status go straight
                        // to the detail page. A row whose status is "4" only shows a toast and
                        // returns without opening anything.
                        if (data.get(position).getStatus() != null) {
                            if (data.get(position).getStatus().equals("4")) {
                                ToastUtils.showToast(AboutMeActivity.this, "该帖子已被删除");
                                return;
                            }
                        }
                        // The detail page gets the row's by_id and by_type, plus the signed-in
                        // user's uid from CacheManager, not an id taken from the row.
                        Intent intent2 = new Intent(AboutMeActivity.this, InformationDetailActivity.class);
                        intent2.putExtra("id", data.get(position).getBy_id());
                        intent2.putExtra("uid", CacheManager.getUid());
                        intent2.putExtra("type", data.get(position).getBy_type());
                        startActivity(intent2);
                        break;
                }

            }
        });
    }


    // 关注我的
    private void followMine() {
        // Requests follow entries in descending order for the current user (by_uid), paged by
        // limit_s and offset_s. The UDID type, UDID and login type are sent with every request in
        // this class.
        MineAttentionJson mineAttentionJson = new MineAttentionJson();
        mineAttentionJson.setOrder_by("desc");
        mineAttentionJson.setLimit(limit_s);
        mineAttentionJson.setOffset(offset_s);
        mineAttentionJson.setBy_uid(CacheManager.getUid());
        mineAttentionJson.setUDID_type("1");
        mineAttentionJson.setUDID(CacheManager.getUdid());
        mineAttentionJson.setLogin_type(CacheManager.getLoginType());

        // Gson turns the whole bean into a JSON body at this point. Changing the bean or the
        // counters after this line does not alter the request that is already built.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(mineAttentionJson));
        BaseRequest.getInstance(this).getAppApi().getMineAttentionList(requestBody).subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AboutMeListBean>>(AboutMeActivity.this) {
                    @Override
                    public void onSuccess(BaseReponse<List<AboutMeListBean>> baseResponction) {
                        // Both spinners are stopped because the handler does not track which
                        // gesture started the request.
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // Rows are added only for a successful reply with at least one item.
                        // Example: after a refresh with 10 rows on screen, a 10-item reply clears
                        // and replaces them. A load-more with the same reply appends and leaves 20
                        // rows.
                        if (baseResponction.isSuccess() && baseResponction.getData().size() > 0) {
                            if (isRefresh && aboutMeListBeanList.size() > 0) {
                                aboutMeListBeanList.clear();
                            }
                            aboutMeListBeanList.addAll(baseResponction.getData());
                            uLoadView.hide();
                            aboutMeListAdapter.notifyDataSetChanged();

                            // Only the page just received is scanned. Rows from earlier pages were
                            // handled when those pages arrived.
                            unreadMsgList.clear();
                            for (int i = 0; i < baseResponction.getData().size(); i++) {
                                if (baseResponction.getData().get(i).getIs_look().equals("2")) {
                                    // Follow rows report their a_id.
                                    unreadMsgList.add(baseResponction.getData().get(i).getA_id());
                                }
                            }
                            // Ids are reported only when a token is cached and at least one row is
                            // flagged. Code "1" goes with the follow list.
                            if (CacheManager.getToken() != null && unreadMsgList.size() > 0) {
                                delUnreadNum(unreadMsgList, "1");
                            }

                        } else {
                            // An unsuccessful reply or an empty page replaces the screen with the
                            // empty state only on a refresh. On load-more the existing rows stay
                            // as they are.
                            if (isRefresh) {
                                uLoadView.showEmpty("还没有关注你的人");
                            }
                        }

                    }

                    @Override
                    public void onCodeError(BaseReponse baseResponction) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            uLoadView.showEmpty("还没有关注你的人");
                        } else {
                            offset--;
                            offset_s--;
                        }
                        Toast.makeText(AboutMeActivity.this, baseResponction.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (!isRefresh) {
                            offset--;
                            offset_s--;
                        }
                        if (isRefresh) {
                            if (!networkAvailable) {
                                uLoadView.showEmptyAndBtn(R.mipmap.icon_not_net, "当前无网络链接", "去设置", null, new ULoadView.OnButtonClick() {
                                    @Override
                                    public void onBtnClick() {
                                        // The button opens the system Wi-Fi settings screen
                                        // through its standard intent action.
                                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                    }
                                });
                            } else {
                                uLoadView.showError("系统维护中，稍事等待", "喝杯茶休息一下，稍后再来逛逛..", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        }

                    }
                });


    }


    /**
     * Posts the collected ids with the current uid and the list code the loader passed in: "1" for
     * follow, "4" for like, "3" for comment and "2" for mention. The body is serialized before
     * this method returns, so the next page clearing unreadMsgList cannot change a request already
     * built. All three callbacks are empty, so the result changes neither the rows nor the screen.
     */
    private void delUnreadNum(ArrayList<String> str1, String str2) {
        // Debug log of the ids and the list code sent.
        Log.d(TAG, "delUnreadNum: " + str1.toString() + "--" + str2);
        DelUnreadNumJson delUnreadNumJson = new DelUnreadNumJson();
        delUnreadNumJson.setBy_id(str1);
        delUnreadNumJson.setU_id(CacheManager.getUid());
        delUnreadNumJson.setUDID_type("1");
        delUnreadNumJson.setUDID(CacheManager.getUdid());
        delUnreadNumJson.setLogin_type(CacheManager.getLoginType());
        delUnreadNumJson.setType(str2);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(delUnreadNumJson));
        BaseRequest.getInstance(this).getAppApi().delUnreadNum(requestBody).subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(AboutMeActivity.this) {
                    @Override
                    public void onSuccess(BaseReponse<String> baseResponction) {


                    }

                    @Override
                    public void onCodeError(BaseReponse baseResponction) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {


                    }
                });

    }


    // 点赞的
    private void likeMine() {

        // Same flow as followMine, but it uses the shared limit and offset and sends the current
        // user as both u_id and by_uid.
        MineAttentionJson mineAttentionJson = new MineAttentionJson();
        mineAttentionJson.setOrder_by("desc");
        mineAttentionJson.setLimit(limit);
        mineAttentionJson.setOffset(offset);
        mineAttentionJson.setU_id(CacheManager.getUid());
        mineAttentionJson.setBy_uid(CacheManager.getUid());
        mineAttentionJson.setUDID_type("1");
        mineAttentionJson.setUDID(CacheManager.getUdid());
        mineAttentionJson.setLogin_type(CacheManager.getLoginType());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(mineAttentionJson));
        BaseRequest.getInstance(this).getAppApi().getLikeList(requestBody).subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AboutMeListBean>>(AboutMeActivity.this) {
                    @Override
                    public void onSuccess(BaseReponse<List<AboutMeListBean>> baseResponction) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // Replace-or-append works as in followMine. Each refresh or load-more asks
                        // for limit rows at the current offset.
                        if (baseResponction.isSuccess() && baseResponction.getData().size() > 0) {
                            if (isRefresh && aboutMeListBeanList.size() > 0) {
                                aboutMeListBeanList.clear();
                            }
                            aboutMeListBeanList.addAll(baseResponction.getData());
                            uLoadView.hide();
                            aboutMeListAdapter.notifyDataSetChanged();

                            unreadMsgList.clear();
                            for (int i = 0; i < baseResponction.getData().size(); i++) {
                                if (baseResponction.getData().get(i).getIs_look().equals("2")) {
                                    // Like rows report their l_id under code "4".
                                    unreadMsgList.add(baseResponction.getData().get(i).getL_id());
                                }
                            }
                            if (CacheManager.getToken() != null && unreadMsgList.size() > 0) {
                                delUnreadNum(unreadMsgList, "4");
                            }

                        } else {
                            if (isRefresh) {
                                // For likes, an empty refresh uses showError with an empty
                                // subtitle and no click listener instead of showEmpty.
                                uLoadView.showError("心灰意冷~求安慰", "", null);
                            }
                        }

                    }

                    @Override
                    public void onCodeError(BaseReponse baseResponction) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // Same rollback rule as the other lists. Only a load-more moves the
                        // counters back, so a failed refresh stays on page 1.
                        if (isRefresh) {
                            uLoadView.showError("心灰意冷~求安慰", "", null);
                        } else {
                            offset--;
                            offset_s--;
                        }
                        Toast.makeText(AboutMeActivity.this, baseResponction.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (!isRefresh) {
                            offset--;
                            offset_s--;
                        }
                        if (isRefresh) {
                            if (!networkAvailable) {
                                uLoadView.showEmptyAndBtn(R.mipmap.icon_not_net, "当前无网络链接", "去设置", null, new ULoadView.OnButtonClick() {
                                    @Override
                                    public void onBtnClick() {
                                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                    }
                                });
                            } else {
                                uLoadView.showError("系统维护中，稍事等待", "喝杯茶休息一下，稍后再来逛逛..", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        }

                    }
                });

    }

    // 评论我的
    private void commentMine() {

        // Comment entries are requested with only by_uid set to the current user.
        MineAttentionJson mineAttentionJson = new MineAttentionJson();
        mineAttentionJson.setOrder_by("desc");
        mineAttentionJson.setLimit(limit);
        mineAttentionJson.setOffset(offset);
        mineAttentionJson.setBy_uid(CacheManager.getUid());
        mineAttentionJson.setUDID_type("1");
        mineAttentionJson.setUDID(CacheManager.getUdid());
        mineAttentionJson.setLogin_type(CacheManager.getLoginType());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(mineAttentionJson));
        BaseRequest.getInstance(this).getAppApi().getCommentMeList(requestBody).subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AboutMeListBean>>(AboutMeActivity.this) {
                    @Override
                    public void onSuccess(BaseReponse<List<AboutMeListBean>> baseResponction) {
                        Log.d(TAG, "onSuccess: "+baseResponction.getData().size());
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // Rows are added only for a successful, non-empty reply. An empty refresh
                        // falls through to the comment empty state below.
                        if (baseResponction.isSuccess() && baseResponction.getData().size() > 0) {

                            if (isRefresh && aboutMeListBeanList.size() > 0) {
                                aboutMeListBeanList.clear();
                            }
                            aboutMeListBeanList.addAll(baseResponction.getData());

                            uLoadView.hide();
                            aboutMeListAdapter.notifyDataSetChanged();
                            unreadMsgList.clear();
                            for (int i = 0; i < baseResponction.getData().size(); i++) {
                                if (baseResponction.getData().get(i).getIs_look().equals("2")) {
                                    // Comment rows report their c_id under code "3".
                                    unreadMsgList.add(baseResponction.getData().get(i).getC_id());
                                }
                            }
                            if (CacheManager.getToken() != null && unreadMsgList.size() > 0) {
                                delUnreadNum(unreadMsgList, "3");
                            }
                        } else {
                            if (isRefresh) {
                                uLoadView.showEmpty("还没有评论 快去评论下帖子吧~");
                            }
                        }

                    }

                    @Override
                    public void onCodeError(BaseReponse baseResponction) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // On a refresh the comment empty state replaces the list. On load-more the
                        // counters step back.
                        if (isRefresh) {
                            uLoadView.showEmpty("还没有评论 快去评论下帖子吧~");
                        } else {
                            offset--;
                            offset_s--;
                        }
                        Toast.makeText(AboutMeActivity.this, baseResponction.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (!isRefresh) {
                            offset--;
                            offset_s--;
                        }

                        if (isRefresh) {
                            if (!networkAvailable) {
                                uLoadView.showEmptyAndBtn(R.mipmap.icon_not_net, "当前无网络链接", "去设置", null, new ULoadView.OnButtonClick() {
                                    @Override
                                    public void onBtnClick() {
                                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                    }
                                });
                            } else {
                                uLoadView.showError("系统维护中，稍事等待", "喝杯茶休息一下，稍后再来逛逛..", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        }
                    }
                });

    }

    // 提到我的
    private void mentionMine() {

        // Mention entries send the current user under by_u_id, unlike the other three requests.
        MineAttentionJson mineAttentionJson = new MineAttentionJson();
        mineAttentionJson.setOrder_by("desc");
        mineAttentionJson.setLimit(limit);
        mineAttentionJson.setOffset(offset);
        mineAttentionJson.setBy_u_id(CacheManager.getUid());
        mineAttentionJson.setUDID_type("1");
        mineAttentionJson.setUDID(CacheManager.getUdid());
        mineAttentionJson.setLogin_type(CacheManager.getLoginType());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(mineAttentionJson));
        BaseRequest.getInstance(this).getAppApi().getRemindList(requestBody).subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AboutMeListBean>>(AboutMeActivity.this) {
                    @Override
                    public void onSuccess(BaseReponse<List<AboutMeListBean>> baseResponction) {
                        // The adapter is notified once here, before any rows change, and again
                        // after the new page is added. Only the second call reflects the new rows.
                        aboutMeListAdapter.notifyDataSetChanged();

                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (baseResponction.isSuccess() && baseResponction.getData().size() > 0) {

                            if (isRefresh && aboutMeListBeanList.size() > 0) {
                                aboutMeListBeanList.clear();
                            }
                            aboutMeListBeanList.addAll(baseResponction.getData());

                            uLoadView.hide();
                            aboutMeListAdapter.notifyDataSetChanged();

                            unreadMsgList.clear();
                            for (int i = 0; i < baseResponction.getData().size(); i++) {
                                if (baseResponction.getData().get(i).getIs_look().equals("2")) {
                                    // Mention rows report their r_id under code "2".
                                    unreadMsgList.add(baseResponction.getData().get(i).getR_id());
                                }
                            }
                            if (CacheManager.getToken() != null && unreadMsgList.size() > 0) {
                                delUnreadNum(unreadMsgList, "2");
                            }

                        } else {
                            if (isRefresh) {
                                uLoadView.showEmpty("还没有人提到你");
                            }
                        }

                    }

                    @Override
                    public void onCodeError(BaseReponse baseResponction) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // On a refresh the mention empty state replaces the list. On load-more
                        // both counters step back so the same page is fetched next time.
                        if (isRefresh) {
                            uLoadView.showEmpty("还没有人提到你");
                        } else {
                            offset--;
                            offset_s--;
                        }
                        Toast.makeText(AboutMeActivity.this, baseResponction.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (!isRefresh) {
                            offset--;
                            offset_s--;
                        }
                        if (isRefresh) {
                            if (!networkAvailable) {
                                uLoadView.showEmptyAndBtn(R.mipmap.icon_not_net, "当前无网络链接", "去设置", null, new ULoadView.OnButtonClick() {
                                    @Override
                                    public void onBtnClick() {
                                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                    }
                                });
                            } else {
                                uLoadView.showError("系统维护中，稍事等待", "喝杯茶休息一下，稍后再来逛逛..", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        }

                    }
                });

    }
}
