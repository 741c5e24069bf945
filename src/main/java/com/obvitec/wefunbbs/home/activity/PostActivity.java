/*
 * Shows one user's posts, whose id comes in the "uid" intent extra, as a pull-to-refresh,
 * load-more list, and lets the viewer like posts, follow authors and open post or profile screens.
 * initData wires the adapter and gestures, then getData posts a JSON page request and the observer
 * appends the page to homeBeans, which the adapter renders. isRefresh and offset are shared state:
 * each gesture sets them before calling getData, and the callbacks read them to decide whether to
 * roll back a page or show a full-screen empty or error state. Follow changes reload the whole
 * list, while like changes update one bean in place.
 */
package com.obvitec.wefunbbs.home.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.home.adapter.HomeRvAdapter;
import com.obvitec.wefunbbs.home.bean.HomeBean;
import com.obvitec.wefunbbs.home.bean.LikeBean;
import com.obvitec.wefunbbs.home.json.AttentionJson;
import com.obvitec.wefunbbs.home.json.HomeFollowJson;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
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

public class PostActivity extends BaseActivity {

    private static final String TAG = "PostActivity";
    private SmartRefreshLayout smView;
    /**
     * True for the first load, a pull-to-refresh or a reload after a follow change, and false only
     * during load-more. getData clears the list only when it is true, and the callbacks show
     * full-screen states only when it is true.
     */
    private Boolean isRefresh = true;
    /**
     * Page size sent with every list request.
     */
    private int limit = 10;
    /**
     * Page counter sent as offset. It starts at 1 and steps by one per load-more, not by limit;
     * e.g. the second load-more sends 3.
     */
    private int offset = 1;
    private RecyclerView rvFollow;
    /**
     * Handed to homeRvAdapter in initData. getData and the callbacks clear and add to this same
     * list, then notify the adapter.
     */
    private ArrayList<HomeBean> homeBeans;
    private HomeRvAdapter homeRvAdapter;
    /**
     * Overlay on ll_group that shows the loading, empty and error states.
     */
    private ULoadView uLoadView;

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8)
                .fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_post;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        RelativeLayout rlTop = findViewById(R.id.rl_toolbar_bg);
        rlTop.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        tvTitle.setText("帖子");
        ivBack.setOnClickListener(view -> finish());

        LinearLayout llRoot = findViewById(R.id.ll_group);
        smView = findViewById(R.id.sm_view);

        rvFollow = findViewById(R.id.rv_follow);

        rvFollow.setLayoutManager(new LinearLayoutManager(this));

        uLoadView = new ULoadView(llRoot);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        homeBeans = new ArrayList<>();
        homeRvAdapter = new HomeRvAdapter(R.layout.layout_home_item, homeBeans,"2");
        rvFollow.setAdapter(homeRvAdapter);

        homeRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Reads the tapped bean from the adapter's data. The detail screen gets the post
                // id, the author id and type "3", the same type code that like sends.
                HomeBean homeBean = (HomeBean) adapter.getData().get(position);
                Intent intent = new Intent(PostActivity.this, InformationDetailActivity.class);
                intent.putExtra("id",homeBean.getPost_id());
                intent.putExtra("uid", homeBean.getU_id());
                intent.putExtra("type","3");
                startActivity(intent);
            }
        });


        // Only these ids reach the child-click listener below, and each case there matches one of
        // them.
        homeRvAdapter.addChildClickViewIds(R.id.iv_header,R.id.tv_follow,R.id.ll_like_num_user);

        homeRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    // The profile opens as the viewer's own (isMine "1") only when a token exists
                    // and the author id equals the cached uid. A guest, or a tap on any other
                    // author, gets "2".
                    case R.id.iv_header:
                        Intent intent = new Intent(PostActivity.this, UserDetailActivity.class);
                        if (CacheManager.getToken() != null) {
                            if (homeBeans.get(position).getU_id().equals(CacheManager.getUid())) {
                                intent.putExtra("uid", CacheManager.getUid());
                                intent.putExtra("isMine", "1");
                            } else {
                                intent.putExtra("uid", homeBeans.get(position).getU_id());
                                intent.putExtra("isMine", "2");
                            }
                        } else {
                            intent.putExtra("uid", homeBeans.get(position).getU_id());
                            intent.putExtra("isMine", "2");
                        }
                        startActivity(intent);
                        break;
                    case R.id.ll_like_num_user:
                        // A null token means not logged in, so like and follow both send the
                        // viewer to the verification-code screen instead.
                        if(CacheManager.getToken() == null){
                            startActivity(new Intent(PostActivity.this, GetVerificationCodeActivity.class));
                        }else {
                            String like_status = homeBeans.get(position).getLike_status();
                            // like_status "1" means already liked, so the tap unlikes by like_id.
                            // Null or any other value sends a new like for the post with type "3".
                            if(like_status != null && like_status.equals("1")){
                                unLike(homeBeans.get(position).getLike_id(), position);
                            }else {
                                like(homeBeans.get(position).getPost_id(), "3",
                                        homeBeans.get(position).getU_id(), position);
                            }
                        }
                        break;
                    case R.id.tv_follow:
                        if(CacheManager.getToken() == null){
                            startActivity(new Intent(PostActivity.this, GetVerificationCodeActivity.class));
                        }else {
                            String attention_status = homeBeans.get(position).getAttention_status();
                            // Same toggle on attention_status: "1" unfollows the author, and
                            // anything else follows.
                            if(attention_status != null && attention_status.equals("1")){
                                unAttention(homeBeans.get(position).getU_id());
                            }else {
                                attention(homeBeans.get(position).getU_id());
                            }
                        }
                        break;
                }
            }
        });

        smView.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts at page 1. Load-more advances offset, and a failed page moves
            // it back; a page that comes back empty leaves it advanced.
            isRefresh = true;
            offset = 1;
            getData();
        });

        // Load-more steps to the next page and appends. isRefresh false keeps the current rows.
        smView.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            offset ++;
            getData();
        });

        // The first load runs with isRefresh true and offset 1 from the field defaults.
        getData();
    }

    private void getData(){
        // A refresh clears the rows before the request returns, so the observer's addAll rebuilds
        // the list from page 1.
        if (isRefresh) {
            uLoadView.showLoading();
            if (homeBeans.size() > 0) {
                homeBeans.clear();
            }
        }

        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setOrder_by("desc");
        // Author filter from the launching intent. If the extra is missing, Gson's default
        // settings leave u_id out of the JSON.
        homeFollowJson.setU_id(getIntent().getStringExtra("uid"));
        homeFollowJson.setLimit(limit);
        homeFollowJson.setOffset(offset);
        homeFollowJson.setUDID_type("1");
        homeFollowJson.setUDID(CacheManager.getUdid());
        homeFollowJson.setLogin_type(CacheManager.getLoginType());
        // Gson serializes the request object into the JSON body that the API method posts.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(homeFollowJson));


        BaseRequest.getInstance(this).getAppApi().getPostListData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<HomeBean>>(this) {
            @Override
            public void onSuccess(BaseReponse<List<HomeBean>> reponse) {
                // Both finish calls run on every outcome because the observer doesn't know which
                // gesture started the request. This stops whichever indicator is running.
                smView.finishRefresh();
                smView.finishLoadMore();
                // A non-empty page is appended after the rows already in homeBeans. An empty or
                // unsuccessful page adds nothing, and only a refresh turns it into the empty
                // state.
                if (reponse.isSuccess() && reponse.getData().size() > 0) {
                    uLoadView.hide();
                    homeBeans.addAll(reponse.getData());
                    homeRvAdapter.notifyDataSetChanged();
                } else {
                    if (isRefresh) {
                        uLoadView.showEmpty("暂无数据");
                    }
                }
            }

            @Override
            public void onCodeError(BaseReponse reponse) {
                smView.finishRefresh();
                smView.finishLoadMore();
                // Rolling back makes the next load-more ask again for the page that failed. For
                // example, offset 4 falls back to 3, and the next swipe sends 4 again.
                if (!isRefresh) {
                    offset--;
                }
                // On refresh the list was already cleared, so the empty view covers it. During
                // load-more the existing rows stay, and only the toast reports the error.
                if (isRefresh) {
                    uLoadView.showEmpty("暂无内容");
                }
                Toast.makeText(PostActivity.this, reponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Throwable e, boolean hasNetwork) throws Exception {
                smView.finishRefresh();
                smView.finishLoadMore();
                if (!isRefresh) {
                    offset--;
                }
                if (isRefresh) {
                    // hasNetwork false offers a button that opens Wi-Fi settings. Otherwise the
                    // error view's retry calls getData again with the current isRefresh and
                    // offset, which here means page 1.
                    if (!hasNetwork) {
                        uLoadView.showEmptyAndBtn(R.mipmap.icon_not_net, "当前无网络链接", "去设置", null, new ULoadView.OnButtonClick() {
                            @Override
                            public void onBtnClick() {
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            }
                        });
                    } else {
                        uLoadView.showError("系统维护中，稍事等待", "喝杯茶休息一下，稍后再来逛逛..", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Unfollows on behalf of the cached user: to_uid is the viewer and by_uid is the post author.
     */
    private void unAttention(String by_uid){
        final AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(by_uid);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(attentionJson));

        BaseRequest.getInstance(this).getAppApi().cancelUser(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<String>>(this) {
            @Override
            public void onSuccess(BaseReponse<List<String>> reponse) {
                Toast.makeText(PostActivity.this, reponse.getMessage(), Toast.LENGTH_SHORT).show();
                // On success the whole list reloads from page 1, so each row's attention_status is
                // fetched again.
                isRefresh = true;
                offset = 1;
                getData();
            }

            @Override
            public void onCodeError(BaseReponse reponse) {
                Toast.makeText(PostActivity.this, reponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Throwable e, boolean hasNetwork) throws Exception {

            }
        });
    }

    /**
     * Mirrors unAttention with addUser: to_uid is the viewer and by_uid is the author to follow.
     */
    private void attention(String by_uid){
        final AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(by_uid);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(attentionJson));

        BaseRequest.getInstance(this).getAppApi().addUser(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<String>>(this) {
            @Override
            public void onSuccess(BaseReponse<List<String>> reponse) {
                // Same reload from page 1 as unAttention, started before the toast.
                isRefresh = true;
                offset = 1;
                getData();
                Toast.makeText(PostActivity.this, reponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCodeError(BaseReponse reponse) {
                Toast.makeText(PostActivity.this, reponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Throwable e, boolean hasNetwork) throws Exception {

            }
        });
    }

    /**
     * Cancels a like by its like id. The bean is captured now because position can point at
     * another row once the list reloads.
     */
    private void unLike(String li_id, int position){
        HomeBean bean = homeBeans.get(position);
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setL_id(li_id);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(attentionJson));
        BaseRequest.getInstance(this).getAppApi().cancelLike(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<String>>(this) {
            @Override
            public void onSuccess(BaseReponse<List<String>> reponse) {
                // Status "2" is written as the not-liked value. like_num must parse as an integer;
                // e.g. "8" becomes "7".
                bean.setLike_status("2");
                int at_num = Integer.valueOf(bean.getLike_num()) - 1;
                bean.setLike_num(String.valueOf(at_num));

                // Looks the bean up again rather than trusting position, since a refresh in flight
                // may have cleared homeBeans. In that case indexOf returns -1 and no row is
                // redrawn.
                int index = homeBeans.indexOf(bean);
                if (index >= 0) {
                    homeRvAdapter.notifyItemChanged(index);
                }
            }

            @Override
            public void onCodeError(BaseReponse reponse) {
                Toast.makeText(PostActivity.this, reponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Throwable e, boolean hasNetwork) throws Exception {

            }
        });
    }

    /**
     * by_id is the post id, type is the content type code, and by_uid is the post author. The
     * viewer's uid and name come from CacheManager.
     */
    private void like(String by_id, String type, String by_uid, int position){
        HomeBean bean = homeBeans.get(position);
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setU_id(CacheManager.getUid());
        attentionJson.setU_name(CacheManager.getUName());
        attentionJson.setBy_id(by_id);
        attentionJson.setType(type);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setBy_uid(by_uid);
        attentionJson.setLogin_type(CacheManager.getLoginType());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(attentionJson));
        BaseRequest.getInstance(this).getAppApi().addLike(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<LikeBean>(this) {
            @Override
            public void onSuccess(BaseReponse<LikeBean> reponse) {
                // The returned l_id is stored as like_id, so a later unLike on this row can cancel
                // exactly this like.
                bean.setLike_id(reponse.getData().getL_id());
                bean.setLike_status("1");
                // like_num must parse as an integer; e.g. "7" becomes "8". The row is then redrawn
                // through the same indexOf lookup as in unLike.
                int at_num = Integer.valueOf(bean.getLike_num()) + 1;
                bean.setLike_num(String.valueOf(at_num));
                int index = homeBeans.indexOf(bean);
                if (index >= 0) {
                    homeRvAdapter.notifyItemChanged(index);
                }
            }

            @Override
            public void onCodeError(BaseReponse reponse) {
                Toast.makeText(PostActivity.this, reponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Throwable e, boolean hasNetwork) throws Exception {

            }
        });
    }
}
