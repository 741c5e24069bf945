/*
 * Shows the signed-in user's followed feed as a pull-to-refresh, load-more list, and handles like,
 * unlike and unfollow taps on its rows. initView looks up the views and wires the refresh layout
 * so a pull resets offset to 1 and a load-more raises it, both then calling getData. initData
 * builds the adapter over the shared homeBeans list, which needs rvFollow from initView first, and
 * makes the first request. getData posts a JSON body built from cached device and login values.
 * Its observer either replaces the list or appends to it, depending on isRefresh, and rolls offset
 * back when a later page fails or comes back empty. Like and unlike patch one row in place, while
 * a successful unfollow reloads from page one.
 */
package com.obvitec.wefunbbs.home.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseFragment;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.home.adapter.HomeRvAdapter;
import com.obvitec.wefunbbs.home.bean.HomeBean;
import com.obvitec.wefunbbs.home.bean.LikeBean;
import com.obvitec.wefunbbs.home.json.AttentionJson;
import com.obvitec.wefunbbs.home.json.HomeFollowJson;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowFragment extends BaseFragment {
    private  static final String TAG ="FollowFragment";
    /**
     * True for the first load, a pull, or a reload after unfollow, and false for load-more. The
     * callbacks in getData read it only when the reply arrives, so it decides whether the reply
     * replaces or appends, and whether a failure shows a full-page state or steps offset back.
     */
    private Boolean isRefresh = true;
    private ULoadView uLoadView;
    private SmartRefreshLayout smView;
    private RecyclerView rvFollow;
    private ArrayList<HomeBean> homeBeans;
    private HomeRvAdapter homeRvAdapter;
    /**
     * Page size sent with every list request.
     */
    private int limit=10;
    /**
     * Starts at 1 and moves by one per page, not by limit. A scroll takes it from 2 to 3, and if
     * page 3 fails or is empty it returns to 2, so the next scroll asks for page 3 again.
     */
    private int offset=1;

    @Override
    protected void initView() {
        rvFollow = view_Parent.findViewById(R.id.rv_follow);
        LinearLayout llGroup = view_Parent.findViewById(R.id.ll_group);
        smView = view_Parent.findViewById(R.id.sm_view);
        uLoadView = new ULoadView(llGroup);
        // isRefresh starts true, so the first creation shows the full-page loading view until the
        // first reply hides it or replaces it with an empty or error state.
        if (isRefresh){
            uLoadView.showLoading();
        }
        rvFollow.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        // A pull resets to page 1 in refresh mode. The old rows stay on screen until the reply
        // clears them.
        smView.setOnRefreshListener(refreshLayout -> {
            isRefresh=true;
            offset=1;
            getData();

        });

        // Load-more advances the page before requesting it. The failure and empty paths in getData
        // undo this step.
        smView.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            offset++;
            getData();
        });

    }

    @Override
    protected void initData() {
        //获取朋友圈资讯
        homeBeans = new ArrayList<>();
        // The adapter is given homeBeans itself, and getData and the like handlers change that
        // list in place. Each change is therefore followed by a notify call, or the list would not
        // redraw.
        homeRvAdapter = new HomeRvAdapter(R.layout.layout_home_item,homeBeans,"2");
        //是关注页面
        homeRvAdapter.setIsFollow("1");
        rvFollow.setAdapter(homeRvAdapter);
        getData();

        // Only these three child ids reach the child-click listener below. Any other child view
        // falls through to the item click.
        homeRvAdapter.addChildClickViewIds(R.id.ll_like_num_user,R.id.tv_follow,R.id.rv_item);
        homeRvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Log.d(TAG, "initDatadasdasdsa: 11111");
            switch (view.getId()){
                // Tapping the rv_item child opens the same detail screen as the whole-row click
                // below, with the same three extras.
                case R.id.rv_item:
                    Log.d(TAG, "initDatadasdasdsa: 321321");
                    // Reads through the adapter's data. The size check keeps an empty list from
                    // throwing on get.
                    List data = adapter.getData();
                    if (data.size()>0){
                        HomeBean homeBean = (HomeBean) data.get(position);
                        String id = homeBean.getPost_id();
                        Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("uid",homeBean.getU_id());
                        intent.putExtra("type","3");
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_follow:
                    // Passes the row author's u_id and u_uid. The request itself uses only the
                    // first.
                    unAttention(homeBeans.get(position).getU_id(),homeBeans.get(position).getU_uid());
                    break;
                case R.id.ll_like_num_user:
                    // A null status, or any value other than "1", sends a like. Only "1" sends an
                    // unlike.
                    String like_status = homeBeans.get(position).getLike_status();
                    if (like_status!=null&&like_status.equals("1")){
                        unLike(homeBeans.get(position).getPost_id(),position);
                    }else {
                        like(homeBeans.get(position).getPost_id(),"3",homeBeans.get(position).getU_id(),position);
                    }

                    break;
                default:
                    break;
            }
        });

        // Whole-row tap: builds the same detail intent as the rv_item child, with type "3".
        homeRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            List data = adapter.getData();
            if (data.size()>0){
                HomeBean homeBean = (HomeBean) data.get(position);
                String id = homeBean.getPost_id();
                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("uid",homeBean.getU_id());
                intent.putExtra("type","3");
                startActivity(intent);
            }
        });

    }

    /**
     * Takes the row object at tap time. The cancel body carries post_id, type "3" and the cached
     * device and login values, with no user id or name, unlike the body in like.
     */
    private void unLike(String post_id, int position) {
        HomeBean bean = homeBeans.get(position);
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setType("3");
        attentionJson.setBy_id(post_id);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody text = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi()
                .cancelLike(text).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> reponse) {
                        // The item was taken at click time. The reply updates that item wherever
                        // it sits when the reply arrives, if it is still in the list.
                        int index = homeBeans.indexOf(bean);
                        if (index < 0) {
                            return;
                        }
                        // Marks the row not liked and lowers the count by one, for example "8" to
                        // "7". A null or non-numeric like_num throws at the parse.
                        bean.setLike_status("2");
                        int i = Integer.valueOf(bean.getLike_num()) - 1;
                        bean.setLike_num(String.valueOf(i));
                        // Redraws by the index looked up just now, not by the tap position, which
                        // may be stale if the list changed meanwhile.
                        homeRvAdapter.notifyItemChanged(index);

                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // A server-side refusal only shows the message. The row keeps its old
                        // status and count.
                        Toast.makeText(getActivity(),reponse.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    // A transport failure leaves the row unchanged and shows nothing.
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkConnected) throws Exception {

                    }
                });
    }

    /**
     * Sends the cached user's id and name along with the post id, its author and the type. Like
     * unLike, it takes the row object up front so the reply updates the right row.
     */
    private void like(String post_id, String type, String u_id, int position ) {
        HomeBean bean = homeBeans.get(position);
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setU_id(CacheManager.getUid());
        attentionJson.setU_name(CacheManager.getUName());
        attentionJson.setBy_id(post_id);
        attentionJson.setBy_uid(u_id);
        attentionJson.setType(type);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody text = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi()
                .addLike(text).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LikeBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<LikeBean> reponse) {
                        // If a refresh has removed this row before the reply arrives, the reply is
                        // dropped.
                        int index = homeBeans.indexOf(bean);
                        if (index < 0) {
                            return;
                        }
                        // Stores the server's l_id in like_id, then raises the count, for example
                        // "7" to "8", and redraws that one row.
                        bean.setLike_id(reponse.getData().getL_id());
                        bean.setLike_status("1");
                        int i = Integer.valueOf(bean.getLike_num()) + 1;
                        bean.setLike_num(String.valueOf(i));
                        homeRvAdapter.notifyItemChanged(index);

                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Toast.makeText(getActivity(),reponse.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkConnected) throws Exception {

                    }
                });
    }

    /**
     * Sends an unfollow request with the cached user as to_uid and uid as by_uid. On success it
     * reloads the list from the first page.
     */
    private void unAttention(String uid,String byuid) {
        AttentionJson attentionJson = new AttentionJson();
        // The cached user goes in to_uid and the followed author in by_uid. The same cached id is
        // sent as to_uid by getData.
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(uid);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody text = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi()
                .cancelUser(text).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> reponse) {
                        Toast.makeText(getActivity(),reponse.getMessage(),Toast.LENGTH_SHORT).show();
                        // Returns to page 1 in refresh mode so the reply replaces the whole list
                        // rather than appending to it.
                        isRefresh=true;
                        offset=1;
                        getData();
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Toast.makeText(getActivity(),reponse.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkConnected) throws Exception {

                    }
                });

    }

    /**
     * Asks for page offset with limit rows. Because of observeOn, all callbacks run on the main
     * thread, so they can touch views and homeBeans directly.
     */
    private void getData() {
        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setUDID_type("1");
        homeFollowJson.setUDID(CacheManager.getUdid());
        homeFollowJson.setLimit(limit);
        homeFollowJson.setOffset(offset);
        homeFollowJson.setTo_uid(CacheManager.getUid());
        homeFollowJson.setLogin_type(CacheManager.getLoginType());

        RequestBody text = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(homeFollowJson));
        BaseRequest.getInstance(getActivity()).getAppApi()
                .getHomeAttentionList(text).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> reponse) {
                        // The list is cleared only when the reply arrives, not at pull time. The
                        // size check skips a redraw when there is nothing to clear.
                        if (isRefresh&&homeBeans.size()>0){
                            homeBeans.clear();
                            homeRvAdapter.notifyDataSetChanged();
                        }
                        // Both are called because this observer does not know whether a pull or a
                        // load-more started the request.
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // A reply with success false or an empty page takes the else branch. In
                        // refresh mode that shows the empty state over the list; in load-more mode
                        // it steps offset back.
                        if (reponse.isSuccess()&&reponse.getData().size()>0){
                            uLoadView.hide();
                            homeBeans.addAll(reponse.getData());
                            homeRvAdapter.notifyDataSetChanged();
                        }else {
                            if (isRefresh) {
                                //全局加载失败与底部加载失败的处理
                                uLoadView.showEmpty("暂无内容");
                            } else {
                                offset--;
                            }
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // Ends both gestures, then either shows the full-page empty state on a
                        // refresh or undoes the page step on a load-more.
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            //全局加载失败与底部加载失败的处理
                            uLoadView.showEmpty("暂无数据");
                        } else {
                            offset--;
                        }
                        Toast.makeText(getActivity(),reponse.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkConnected) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // The page step is undone before the refresh branch, so a failed load-more
                        // keeps the same page for the next attempt.
                        if (!isRefresh) {
                            offset--;
                        }
                        if (isRefresh) {
                            //全局加载失败与底部加载失败的处理
                            if (!isNetWorkConnected) {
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
        // No presenter is created. This fragment calls the API itself.
        return null;
    }

    @Override
    protected int getViews() {
        // This layout must contain the rv_follow, ll_group and sm_view ids that initView looks up.
        return R.layout.fragment_follow;
    }
}
