/*
 * Shows one search term's results in three stacked sections: posts, circles and information. A
 * term arrives as an RxBus RxbusBean event, which resets the page and fires one request per
 * section. Each section keeps its own list, adapter and sequence counter, so only the newest
 * response for a section replaces its rows. Tapping a row opens a detail screen. Child taps like
 * or unlike, follow or unfollow, or join or leave a circle, and send users without a token to the
 * verification-code screen first. Like and join results patch the tapped row in place, while
 * follow changes reload the posts section.
 */
package com.obvitec.wefunbbs.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseFragment;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.circles.activity.CirclesContentActivity;
import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.circles.adapter.CirclesListAdapter;
import com.obvitec.wefunbbs.circles.bean.CirclesBean;
import com.obvitec.wefunbbs.circles.bean.CirclesListBean;
import com.obvitec.wefunbbs.circles.json.JoinCircleJson;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.adapter.HomeRvAdapter;
import com.obvitec.wefunbbs.home.bean.HomeBean;
import com.obvitec.wefunbbs.home.bean.LikeBean;
import com.obvitec.wefunbbs.home.bean.RxbusBean;
import com.obvitec.wefunbbs.home.json.AttentionJson;
import com.obvitec.wefunbbs.home.json.CirclesTypeJson;
import com.obvitec.wefunbbs.home.json.HomeFollowJson;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
import com.obvitec.wefunbbs.utils.RxBus;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment with no presenter that makes its network calls itself through BaseRequest and keeps all
 * list state in its own fields, which its callbacks read and change on the main thread.
 */
public class AggregateSearchHomeFragment extends BaseFragment {
    /**
     * Section containers. Each one is hidden together with its RecyclerView when that section's
     * search returns no rows, and shown again when it returns some.
     */
    private LinearLayout llInvitation, llCircle, llInformation;
    /**
     * Count labels. Each is set to the size of the list the server returned, and is left unchanged
     * when that list is empty because the whole section is hidden instead.
     */
    private TextView tvInvitationNum, tvCircleNum, tvInformationNum;
    /**
     * One RecyclerView per section. Each gets its own non-scrolling LinearLayoutManager in
     * initView.
     */
    private RecyclerView rvInvitation, rvCircle, rvInformation;

    /**
     * Backing lists handed to the adapters. Click handlers index them by adapter position, so they
     * are cleared and refilled in place, never reassigned, and must stay in the same order as the
     * rows on screen.
     */
    private ArrayList<HomeBean> topListBean;//帖子
    private ArrayList<CirclesListBean> circleListBean;//圈子
    private ArrayList<HomeBean> homeBeans;//资讯

    /**
     * Posts and information both use HomeRvAdapter with the same item layout; only the last
     * constructor argument differs between the two.
     */
    private HomeRvAdapter topListRvAdapter;
    private CirclesListAdapter circlesListAdapter;
    private HomeRvAdapter informationRvAdapter;
    //分页页数
    private int limit = 10;
    /**
     * Set to 1 here and reset to 1 on every new search, so each of the three requests asks for
     * page 1 with limit 10.
     */
    private int offset = 1;

    private static final String TAG = "AggregateSearchHomeFrag";

    /**
     * Last term received from the bus. It is null until the first event, so the first load in
     * initData sends null search fields, and Gson's default serializer leaves null fields out of
     * the JSON.
     */
    private String search;

    /**
     * Holds the RxBus subscription made in initData so that onDestroyView can end it.
     */
    private Disposable searchDisposable;
    /**
     * Per-section request counters. Each fetch pre-increments its counter and captures the new
     * value, and a response is applied only if the counter still matches. Example: term "a" sets
     * topListSeq to 1 and term "ab" sets it to 2. If the reply for "a" arrives last, its seq of 1
     * is not 2, so it is dropped and does not overwrite the "ab" rows.
     */
    private int topListSeq, circleListSeq, informationSeq;

    /**
     * Ends the bus subscription before the view is torn down. Without this, a later search event
     * would call the fetch methods, and their callbacks would write into views of a destroyed
     * layout.
     */
    @Override
    public void onDestroyView() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected int getViews() {
        return R.layout.fragment_aggregate_search_home;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvInvitationNum = view_Parent.findViewById(R.id.tv_invitation_num);
        rvInvitation = view_Parent.findViewById(R.id.rv_invitation);
        tvCircleNum = view_Parent.findViewById(R.id.tv_circle_num);
        rvCircle = view_Parent.findViewById(R.id.rv_circle);
        tvInformationNum = view_Parent.findViewById(R.id.tv_information_num);
        rvInformation = view_Parent.findViewById(R.id.rv_informations);

        llInvitation = view_Parent.findViewById(R.id.ll_invitation);
        llCircle = view_Parent.findViewById(R.id.ll_circle);
        llInformation = view_Parent.findViewById(R.id.ll_information);

        // Overriding canScrollVertically to false stops the list from handling vertical drags
        // itself. The list still lays out all of its rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rvInvitation.setLayoutManager(layoutManager);
        // Separate instance for the circle list, built the same way for the reason given above.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rvCircle.setLayoutManager(layoutManager1);
        // Separate instance for the information list, again with vertical scrolling turned off.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rvInformation.setLayoutManager(layoutManager2);
    }

    @Override
    protected void initData() {
        topListBean = new ArrayList<>();
        circleListBean = new ArrayList<>();
        homeBeans = new ArrayList<>();

        topListRvAdapter = new HomeRvAdapter(R.layout.layout_home_item, topListBean, "2");
        rvInvitation.setAdapter(topListRvAdapter);
        // Posts open the detail screen with type "3" plus the author uid. Information rows open it
        // with type "2" plus the admin id as uid.
        topListRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean homeBean = topListBean.get(position);
                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("id", homeBean.getPost_id());
                intent.putExtra("uid", homeBean.getU_id());
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });
        // Registering these ids sends taps on the avatar, follow button and like area to the child
        // listener below instead of the row listener above.
        topListRvAdapter.addChildClickViewIds(R.id.iv_header, R.id.tv_follow, R.id.ll_like_num_user);
        topListRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each case reads the row from topListBean by position, so the list must match the
                // adapter at tap time.
                switch (view.getId()) {
                    // Avatar tap opens a profile. With a token present and the row's author u_id
                    // equal to the cached uid, it opens the user's own profile with isMine "1". In
                    // every other case, including logged out, it opens the author with isMine "2".
                    case R.id.iv_header:
                        Intent intent3 = new Intent(getActivity(), UserDetailActivity.class);
                        if (CacheManager.getToken() != null) {
                            if (topListBean.get(position).getU_id().equals(CacheManager.getUid())) {
                                intent3.putExtra("uid", CacheManager.getUid());
                                intent3.putExtra("isMine", "1");
                            } else {
                                intent3.putExtra("uid", topListBean.get(position).getU_id());
                                intent3.putExtra("isMine", "2");
                            }
                        } else {
                            intent3.putExtra("uid", topListBean.get(position).getU_id());
                            intent3.putExtra("isMine", "2");
                        }
                        startActivity(intent3);
                        break;
                    // A like_status of "1" means already liked, so the saved like_id is sent to
                    // unLike. Null or any other value sends a new like for the post id, with type
                    // "3" and the author's u_id as the owner.
                    case R.id.ll_like_num_user:
                        if (CacheManager.getToken() == null) {
                            Intent intent4 = new Intent(getActivity(), GetVerificationCodeActivity.class);
                            startActivity(intent4);
                        } else {
                            String like_status = topListBean.get(position).getLike_status();
                            if (like_status != null && like_status.equals("1")) {
                                unLike(topListBean.get(position).getLike_id(), position, "3");
                            } else {
                                like(topListBean.get(position).getPost_id(),
                                        "3", topListBean.get(position).getU_id(), position);
                            }
                        }
                        break;
                    // An attention_status of "1" means already followed and leads to unAttention;
                    // null or anything else leads to attention. Both are given the row's u_id and
                    // u_uid.
                    case R.id.tv_follow:
                        if (CacheManager.getToken() == null) {
                            Intent intent4 = new Intent(getActivity(), GetVerificationCodeActivity.class);
                            startActivity(intent4);
                        } else {
                            String attention_status = topListBean.get(position).getAttention_status();
                            if (attention_status != null && attention_status.equals("1")) {
                                unAttention(topListBean.get(position).getU_id(),
                                        topListBean.get(position).getU_uid());
                            } else {
                                attention(topListBean.get(position).getU_id(),
                                        topListBean.get(position).getU_uid());
                            }
                        }
                        break;
                }
            }
        });

        // Circle rows use their own adapter and item layout and are backed by circleListBean.
        circlesListAdapter = new CirclesListAdapter(R.layout.layout_circles_list_item, circleListBean);
        rvCircle.setAdapter(circlesListAdapter);
        circlesListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped circle is passed both as the circle to show and as its parent, with
                // type "parent", so the content screen opens at this circle's top level.
                CirclesListBean circlesListBean = circleListBean.get(position);
                Intent intent = new Intent(getActivity(), CirclesContentActivity.class);

                intent.putExtra("id", circlesListBean.getG_id());
                intent.putExtra("name", circlesListBean.getName());

                intent.putExtra("prentId", circlesListBean.getG_id());
                intent.putExtra("prentName", circlesListBean.getName());
                intent.putExtra("type", "parent");

                startActivity(intent);
            }
        });
        // Only the join/leave button is routed to the child listener.
        circlesListAdapter.addChildClickViewIds(R.id.tv_add);
        circlesListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data by position, and the same position
                // is passed on to joinCircle and unjoinCircle.
                CirclesListBean adapterData = (CirclesListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_add:
                        if (CacheManager.getToken() == null) {
                            Intent intent1 = new Intent(getActivity(), GetVerificationCodeActivity.class);
                            startActivity(intent1);
                        } else {
                            // A null Ug_status makes the tap do nothing. "1" means already joined,
                            // so the membership's ug_id is sent to leave; any other value joins
                            // using the circle's g_id.
                            if (adapterData.getUg_status() != null) {
                                //判断是否已加入圈子
                                if (adapterData.getUg_status().equals("1")) {
                                    unjoinCircle(adapterData.getUg_id(), position);
                                } else {
                                    joinCircle(adapterData.getG_id(), position);
                                }
                            }
                        }
                        break;
                }
            }
        });

        // Information rows reuse the post item layout with a different final adapter argument.
        informationRvAdapter = new HomeRvAdapter(R.layout.layout_home_item, homeBeans, "3");
        rvInformation.setAdapter(informationRvAdapter);
        informationRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean homeBean = homeBeans.get(position);
                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("id", homeBean.getCon_id());
                intent.putExtra("uid", homeBean.getAdmin_id());
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        // Only the official like area is routed to the child listener, so taps elsewhere in an
        // information row fall through to the row click.
        informationRvAdapter.addChildClickViewIds(R.id.ll_like_num_official);
        informationRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_like_num_official:
                        if (CacheManager.getToken() == null) {
                            Intent intent4 = new Intent(getActivity(), GetVerificationCodeActivity.class);
                            startActivity(intent4);
                        } else {
                            // Information likes are undone by content id (con_id) with tag "2",
                            // not by a like id. unLike turns tag "2" into a type/by_id body for
                            // this case.
                            String like_status = homeBeans.get(position).getLike_status();
                            if (like_status != null && like_status.equals("1")) {
                                unLike(homeBeans.get(position).getCon_id(), position, "2");
                            } else {
                                like(homeBeans.get(position).getCon_id(), "2", homeBeans.get(position).getAdmin_id(), position);
                            }
                        }

                        break;
                }
            }
        });


        // Each search event stores the term, resets the page to 1 and refetches all three
        // sections. Each fetch bumps its own counter, so responses from an earlier term that are
        // still in flight are ignored.
        searchDisposable = RxBus.get().toObservable(RxbusBean.class)
                .subscribe(new Consumer<RxbusBean>() {
                    @Override
                    public void accept(RxbusBean rxbusBean) throws Exception {
                        search = rxbusBean.getSearch();
                        offset = 1;
                        getTopList(search);
                        getCircleList(search);
                        getInformation(search);
                    }
                });

        // Initial load with the current term, which is null if no search event has arrived yet.
        getTopList(search);
        getCircleList(search);
        getInformation(search);
    }

    /**
     * Captures the row before the request. On success it marks the row as not joined ("2"). It
     * then finds the row's current index by indexOf, because a new search may have refilled the
     * list in the meantime. If the row is gone (index -1), nothing is redrawn. A server error or
     * network failure leaves the row unchanged and shows nothing.
     */
    private void unjoinCircle(String ug_id, int position) {
        CirclesListBean bean = circleListBean.get(position);
        JoinCircleJson addFriendJson = new JoinCircleJson();
        addFriendJson.setUg_id(ug_id);
        addFriendJson.setUDID_type("1");
        addFriendJson.setUDID(CacheManager.getUdid());
        addFriendJson.setLogin_type(CacheManager.getLoginType());
        // The request body is the Gson JSON of the request object, sent as application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(addFriendJson));
        // The call runs on the IO scheduler and its result is delivered on the Android main
        // thread, so the observer can update the adapter directly.
        BaseRequest.getInstance(getActivity()).getAppApi().unAddGroup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> beans) {
                        bean.setUg_status("2");
                        int index = circleListBean.indexOf(bean);
                        if (index >= 0) {
                            circlesListAdapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse codeException) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkConnected) throws Exception {

                    }
                });
    }

    /**
     * Joins the circle for the cached uid. On success it stores the ug_id returned by the server
     * and sets the status to "1", so that a later tap on the same row can leave using that ug_id.
     * Errors leave the row unchanged.
     */
    private void joinCircle(String g_id, int position) {
        CirclesListBean bean = circleListBean.get(position);
        JoinCircleJson addFriendJson = new JoinCircleJson();
        addFriendJson.setU_id(CacheManager.getUid());
        addFriendJson.setG_id(g_id);
        addFriendJson.setUDID_type("1");
        addFriendJson.setUDID(CacheManager.getUdid());
        addFriendJson.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(addFriendJson));
        BaseRequest.getInstance(getActivity()).getAppApi().addGroup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CirclesBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<CirclesBean> beans) {
                        // Without this ug_id, a leave request made right after joining would carry
                        // whatever ug_id the row had before.
                        bean.setUg_id(beans.getData().getUg_id());
                        bean.setUg_status("1");
                        int index = circleListBean.indexOf(bean);
                        if (index >= 0) {
                            circlesListAdapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse codeException) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkConnected) throws Exception {

                    }
                });
    }

    /**
     * Posts search. The term goes into the like field, along with the shared limit and offset and
     * the device and login fields from CacheManager.
     */
    private void getTopList(String search) {
        HomeFollowJson hMyFollowJson = new HomeFollowJson();
        hMyFollowJson.setLike(search);
        hMyFollowJson.setLimit(limit);
        hMyFollowJson.setOffset(offset);
        hMyFollowJson.setUDID_type("1");
        hMyFollowJson.setUDID(CacheManager.getUdid());
        hMyFollowJson.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(hMyFollowJson));

        // Pre-increment makes the captured value equal to the counter after this call, so this
        // response counts as current until the next fetch.
        final int seq = ++topListSeq;
        BaseRequest.getInstance(getActivity()).getAppApi().getPostListData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> beans) {
                        // Drops replies from earlier requests, as described for the counters.
                        if (seq != topListSeq) {
                            return;
                        }
                        // Old rows are always removed first. An empty result therefore leaves the
                        // list empty and only hides the section; it does not keep the previous
                        // term's rows.
                        if (topListBean.size() > 0) {
                            topListBean.clear();
                        }
                        if (beans.getData().size() > 0) {
                            // The label shows the number of rows in this response. For example, 3
                            // returned posts gives "3".
                            tvInvitationNum.setText("" + beans.getData().size());
                            topListBean.addAll(beans.getData());
                            topListRvAdapter.notifyDataSetChanged();
                            rvInvitation.setVisibility(View.VISIBLE);
                            llInvitation.setVisibility(View.VISIBLE);
                        } else {
                            rvInvitation.setVisibility(View.GONE);
                            llInvitation.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse codeException) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkConnected) throws Exception {

                    }
                });
    }

    /**
     * Circle search. Unlike the two other sections, the term is sent in the name field. The page
     * fields and the stale-reply check work the same way.
     */
    private void getCircleList(String search) {
        CirclesTypeJson clicksTypeJson = new CirclesTypeJson();
        clicksTypeJson.setLimit(limit);
        clicksTypeJson.setOffset(offset);
        clicksTypeJson.setUDID_type("1");
        clicksTypeJson.setName(search);
        clicksTypeJson.setUDID(CacheManager.getUdid());
        clicksTypeJson.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(clicksTypeJson));

        final int seq = ++circleListSeq;
        BaseRequest.getInstance(getActivity()).getAppApi().getCirclesDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CirclesListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<CirclesListBean>> beans) {
                        // Ignores any reply that is not from the latest circle request.
                        if (seq != circleListSeq) {
                            return;
                        }
                        if (circleListBean.size() > 0) {
                            circleListBean.clear();
                        }
                        // A non-empty result fills the list, sets the count and shows the section;
                        // an empty one hides it.
                        if (beans.getData().size() > 0) {
                            tvCircleNum.setText("" + beans.getData().size());
                            circleListBean.addAll(beans.getData());
                            circlesListAdapter.notifyDataSetChanged();
                            rvCircle.setVisibility(View.VISIBLE);
                            llCircle.setVisibility(View.VISIBLE);
                        } else {
                            rvCircle.setVisibility(View.GONE);
                            llCircle.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse codeException) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkConnected) throws Exception {

                    }
                });
    }

    /**
     * Information search. It sends the same request fields as the posts search but calls a
     * different endpoint and fills homeBeans.
     */
    private void getInformation(String search) {
        HomeFollowJson hMyFollowJson = new HomeFollowJson();
        hMyFollowJson.setLike(search);
        hMyFollowJson.setLimit(limit);
        hMyFollowJson.setOffset(offset);
        hMyFollowJson.setUDID_type("1");
        hMyFollowJson.setUDID(CacheManager.getUdid());
        hMyFollowJson.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(hMyFollowJson));

        final int seq = ++informationSeq;
        BaseRequest.getInstance(getActivity()).getAppApi().getInformationList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> beans) {
                        // Ignores any reply that is not from the latest information request.
                        if (seq != informationSeq) {
                            return;
                        }
                        if (homeBeans.size() > 0) {
                            homeBeans.clear();
                        }
                        // Same fill-or-hide handling as the other two sections, applied to the
                        // information views.
                        if (beans.getData().size() > 0) {
                            tvInformationNum.setText("" + beans.getData().size());
                            homeBeans.addAll(beans.getData());
                            informationRvAdapter.notifyDataSetChanged();
                            rvInformation.setVisibility(View.VISIBLE);
                            llInformation.setVisibility(View.VISIBLE);
                        } else {
                            rvInformation.setVisibility(View.GONE);
                            llInformation.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse codeException) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkConnected) throws Exception {

                    }
                });
    }

    /**
     * The tag picks both the list and the request shape. With "2", the row comes from homeBeans
     * and the body sends type "2" with by_id set to the content id. With anything else, the row
     * comes from topListBean and the body sends l_id set to the like id. The row object is
     * captured before the request so the reply updates that same object.
     */
    private void unLike(String l_id, int position, String tag) {
        final HomeBean item = tag.equals("2") ? homeBeans.get(position) : topListBean.get(position);
        AttentionJson attentionJson = new AttentionJson();
        if (tag.equals("2")) {
            attentionJson.setType("2");
            attentionJson.setBy_id(l_id);
        } else {
            attentionJson.setL_id(l_id);
        }

        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi().cancelLike(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> beans) {
                        // The row tapped is updated wherever it sits now. The count is kept as a
                        // string and adjusted locally instead of reloading.
                        if (tag.equals("2")) {//正式版文章
                            item.setLike_status("2");
                            // The count is stored as decimal text and parsed with Integer.valueOf.
                            // Example: "5" becomes 4 and is stored as "4".
                            int like = Integer.valueOf(item.getCon_like_num()) - 1;
                            item.setCon_like_num(String.valueOf(like));
                            // The row is looked up again instead of trusting the old position,
                            // because a newer search may have moved it or removed it.
                            int index = homeBeans.indexOf(item);
                            if (index >= 0) {
                                informationRvAdapter.notifyItemChanged(index);
                            }
                        } else {
                            item.setLike_status("2");
                            // Same decrement applied to the post's like_num. Example: "1" becomes
                            // "0".
                            int like = Integer.valueOf(item.getLike_num()) - 1;
                            item.setLike_num(String.valueOf(like));
                            int index = topListBean.indexOf(item);
                            if (index >= 0) {
                                topListRvAdapter.notifyItemChanged(index);
                            }
                        }

                    }

                    @Override
                    public void onCodeError(BaseReponse codeException) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkConnected) throws Exception {

                    }
                });
    }

    /**
     * The type picks the list: "2" means information rows and any other value means posts. The
     * body names the liker (cached uid and name), the target id, the type and the target owner's
     * uid.
     */
    private void like(String by_id, String type, String by_uid, int position) {
        final HomeBean item = type.equals("2") ? homeBeans.get(position) : topListBean.get(position);
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setU_id(CacheManager.getUid());
        attentionJson.setU_name(CacheManager.getUName());
        attentionJson.setBy_id(by_id);
        attentionJson.setType(type);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setBy_uid(by_uid);
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi().addLike(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LikeBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<LikeBean> beans) {
                        if (type.equals("2")) {
                            // The returned l_id is saved as like_id, so the next unlike on a post
                            // row can send it.
                            item.setLike_id(beans.getData().getL_id());
                            item.setLike_status("1");
                            // Counts go up by one from the stored text. Example: "0" becomes "1".
                            int like = Integer.valueOf(item.getCon_like_num()) + 1;
                            item.setCon_like_num(String.valueOf(like));
                            int index = homeBeans.indexOf(item);
                            if (index >= 0) {
                                informationRvAdapter.notifyItemChanged(index);
                            }
                        } else {
                            item.setLike_id(beans.getData().getL_id());
                            item.setLike_status("1");
                            // Same update for posts. The index is looked up again before
                            // notifying, so a row that is no longer shown is skipped.
                            int like = Integer.valueOf(item.getLike_num()) + 1;
                            item.setLike_num(String.valueOf(like));
                            int index = topListBean.indexOf(item);
                            if (index >= 0) {
                                topListRvAdapter.notifyItemChanged(index);
                            }
                        }

                    }

                    @Override
                    public void onCodeError(BaseReponse codeException) {
                        // When the server rejects a like, its message is shown as a toast; the
                        // row's status and count are left unchanged.
                        Toast.makeText(getActivity(), codeException.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkConnected) throws Exception {

                    }
                });
    }

    /**
     * Unfollows: the body carries the cached uid as to_uid and the first argument (the row
     * author's u_id) as by_uid. On success it shows the server's message and reloads the posts
     * with the current term, so follow states come back from the server instead of being patched
     * here.
     */
    private void unAttention(String to_uid, String by_uid) {
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(to_uid);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi().cancelUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> beans) {
                        Toast.makeText(getActivity(), beans.getMessage(), Toast.LENGTH_SHORT).show();
                        // The reload goes through the posts sequence counter, so it also replaces
                        // any posts request still in flight.
                        getTopList(search);
                    }

                    @Override
                    public void onCodeError(BaseReponse codeException) {
                        Toast.makeText(getActivity(), codeException.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkConnected) throws Exception {

                    }
                });
    }

    /**
     * Follows, with the same body fields as unAttention but a different endpoint. On success it
     * shows the server's message and reloads the posts. On a server error it shows the error
     * message. A network failure shows nothing.
     */
    private void attention(String to_uid, String by_uid) {
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(to_uid);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi().addUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> beans) {
                        Toast.makeText(getActivity(), beans.getMessage(), Toast.LENGTH_SHORT).show();
                        // Reloading with the stored term keeps the posts section on the current
                        // search while it picks up the new follow state.
                        getTopList(search);
                    }

                    @Override
                    public void onCodeError(BaseReponse codeException) {
                        Toast.makeText(getActivity(), codeException.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkConnected) throws Exception {

                    }
                });
    }
}
