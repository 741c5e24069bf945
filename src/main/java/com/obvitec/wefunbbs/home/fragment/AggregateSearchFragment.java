/*
 * Shows one tab of search results (topics, circles, information or users), picked by the "type"
 * argument, with pull-to-refresh and paged load-more. initView builds all four lists and adapters
 * and wires the refresh and load-more listeners. It also subscribes to RxbusBean events that carry
 * new search text, then calls getData, which attaches the matching adapter and fires that tab's
 * request. The fields isRefresh, offset and search are set just before each request and read again
 * by its callbacks, which clear, append or show an empty or error state. Like, follow and join
 * taps send their own requests and then patch one row or reload the tab.
 */
package com.obvitec.wefunbbs.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseFragment;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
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
import com.obvitec.wefunbbs.message.bean.AboutMeListBean;
import com.obvitec.wefunbbs.mine.adapter.MineDynamicAdapter;
import com.obvitec.wefunbbs.utils.RxBus;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AggregateSearchFragment extends BaseFragment {

    /**
     * Tag for the Log.d calls made when like, join and leave requests fail or succeed.
     */
    private static final String TAG = "AggregateSearchFragment";
    /**
     * The one list view shared by all four tabs; getData decides which adapter it shows.
     */
    private RecyclerView rvView;
    /**
     * Refresh container whose finishRefresh and finishLoadMore are both called by every list
     * callback, whichever gesture started the request.
     */
    private SmartRefreshLayout smView;
    /**
     * True means the next list response replaces the rows and may show the loading or empty state;
     * false means it is appended. It is set before each getData call and read later inside the
     * callbacks, so a response uses whatever value the field holds when it arrives.
     */
    private Boolean isRefresh = true;
    /**
     * Page size sent with every list request.
     */
    private int limit = 10;
    /**
     * This is a page counter, not an item offset. It starts at 1, goes back to 1 on every refresh
     * or new search, and rises by one per load-more (back by one when that page fails). After two
     * load-mores the request carries offset 3 with limit 10.
     */
    private int offset = 1;
    /**
     * Backing list for the topic adapter; the adapter holds this same instance, so clear and
     * addAll followed by a notify call change what is shown.
     */
    private ArrayList<HomeBean> topListBean;
    /**
     * Backing list for the circle adapter, also patched in place by the join and leave callbacks.
     */
    private ArrayList<CirclesListBean> circleListBean;
    /**
     * Backing list for the information adapter; like and unlike on the information tab read and
     * update rows here.
     */
    private ArrayList<HomeBean> informationListBean;   //相关资讯
    /**
     * Backing list for the user-result adapter, shown on the "5" tab.
     */
    private ArrayList<AboutMeListBean> aboutMeListBean;
    /**
     * Topic adapter, built with selector "2"; the information adapter uses the same class with
     * "3".
     */
    private HomeRvAdapter topicRvAdapter;
    private CirclesListAdapter circlesListAdapter;
    private HomeRvAdapter informationRvAdapter;
    private MineDynamicAdapter mineDynamicAdapter;
    /**
     * Wraps ll_group and switches between the loading view, the empty or error message, and the
     * list.
     */
    private ULoadView uLoadView;
    /**
     * Tab type from the arguments; the switch in getData only acts on "2", "3", "4" or "5".
     */
    private String mType;
    /**
     * Latest search text from the RxBus event; it stays null until the first event arrives.
     */
    private String search;
    /**
     * Subscription to search events, kept so onDestroyView can end it and later events no longer
     * reach getData.
     */
    private Disposable searchDisposable;


    /** The system re-creates the page with this constructor and the arguments it kept. */
    public AggregateSearchFragment() {
    }

    /**
     * Type must be one of "2", "3", "4" or "5". It goes into the arguments, so it stays fixed for
     * the life of the fragment and survives re-creation.
     */
    public AggregateSearchFragment(String type) {
        // The bundle is read back in initView, so this value decides which request and adapter the
        // page uses.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    @Override
    public void onDestroyView() {
        // Null only if initView never ran.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected int getViews() {
        // This layout must contain rv_view, sm_view and ll_group, which initView looks up by id.
        return R.layout.fragment_aggregate_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; each request in this class is sent straight through BaseRequest.
        return null;
    }

    @Override
    protected void initView() {
        // Relies on arguments having been set; the no-arg constructor sets none on its own.
        mType = getArguments().getString("type");
        rvView = view_Parent.findViewById(R.id.rv_view);
        smView = view_Parent.findViewById(R.id.sm_view);
        rvView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        LinearLayout layout = view_Parent.findViewById(R.id.ll_group);
        uLoadView = new ULoadView(layout);
        // All four lists and adapters are created whatever the type, but getData only ever
        // attaches the one that matches mType.
        topListBean = new ArrayList<>();
        circleListBean = new ArrayList<>();
        informationListBean = new ArrayList<>();
        aboutMeListBean = new ArrayList<>();
        topicRvAdapter = new HomeRvAdapter(R.layout.layout_home_item, topListBean, "2");
        circlesListAdapter = new CirclesListAdapter(R.layout.layout_circles_list_item, circleListBean);
        informationRvAdapter = new HomeRvAdapter(R.layout.layout_home_item, informationListBean, "3");
        mineDynamicAdapter = new MineDynamicAdapter(R.layout.layout_mine_dynamic_item, aboutMeListBean);
        // Pull-to-refresh goes back to page 1 in replace mode, so the old rows are cleared when
        // the new page arrives.
        smView.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            offset = 1;
            getData(search);
        });
        // Load-more moves to the next page in append mode; the list callbacks undo this increment
        // if the page fails.
        smView.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            offset += 1;
            getData(search);
        });

        // Each search event restarts the current tab from page 1 with the new text, replacing the
        // rows.
        searchDisposable = RxBus.get().toObservable(RxbusBean.class)
                .subscribe(new Consumer<RxbusBean>() {
                    @Override
                    public void accept(RxbusBean rxbusBean) throws Exception {
                        isRefresh = true;
                        search = rxbusBean.getSearch();
                        offset = 1;
                        getData(search);
                    }
                });
        // First load, sent before any search event, so the search field in the request bean is
        // still null.
        getData(search);
    }

    /**
     * Chooses the request and adapter by mType. Only refreshes show the loading view and re-attach
     * the adapter; during load-more the adapter is already attached and keeps its rows. A type
     * outside the four cases sends nothing.
     */
    private void getData(String search) {
        if (isRefresh) {
            uLoadView.showLoading();
        }
        switch (mType) {
            case "2":
                if (isRefresh) {
                    rvView.setAdapter(topicRvAdapter);
                }
                getTopListData(search);
                // Click listeners are set again on every load, and each set call replaces the
                // listener set before it.
                topicOnclick();
                break;
            case "3":
                if (isRefresh) {
                    rvView.setAdapter(circlesListAdapter);
                }
                getCircleListData(search);
                circleOnclick();
                break;
            case "4":
                if (isRefresh) {
                    rvView.setAdapter(informationRvAdapter);
                }
                getInformationListData(search);
                informationOnClick();
                break;
            case "5":
                if (isRefresh) {
                    // The user adapter is put into this mode before it is attached, so user rows
                    // are bound in that mode.
                    mineDynamicAdapter.setType("用户");
                    rvView.setAdapter(mineDynamicAdapter);
                }
                aboutMeListData(search);
                aboutMeOnClick();
                break;
        }
    }

    /**
     * The topic row opens the detail screen with the post id, the author id and type "3". Child
     * clicks handle the avatar, the follow button and the like area.
     */
    private void topicOnclick() {
        topicRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // adapter.getData() is topListBean here, so the position indexes the same list
                // that the child handler reads.
                HomeBean homeBean = (HomeBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("id", homeBean.getPost_id());
                intent.putExtra("uid", homeBean.getU_id());
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });
        topicRvAdapter.addChildClickViewIds(R.id.iv_header, R.id.tv_follow, R.id.ll_like_num_user);
        topicRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    // Avatar: the profile opens as your own ("1") only when logged in and the
                    // author id equals the cached uid. Otherwise, including every logged-out tap,
                    // it opens as another user's ("2").
                    case R.id.iv_header:
                        //判断用户是否是自己
                        Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                        if (CacheManager.getToken() != null) {
                            if (topListBean.get(position).getU_id().equals(CacheManager.getUid())) {
                                intent.putExtra("uid", CacheManager.getUid());
                                intent.putExtra("isMine", "1");
                            } else {
                                intent.putExtra("uid", topListBean.get(position).getU_id());
                                intent.putExtra("isMine", "2");
                            }
                        } else {
                            intent.putExtra("uid", topListBean.get(position).getU_id());
                            intent.putExtra("isMine", "2");
                        }
                        startActivity(intent);
                        break;
                    case R.id.tv_follow:
                        // Without a token the tap opens the verification-code screen and sends no
                        // request.
                        if (CacheManager.getToken() == null) {
                            Intent intent1 = new Intent(getActivity(), GetVerificationCodeActivity.class);
                            startActivity(intent1);
                        } else {
                            String status = topListBean.get(position).getAttention_status();
                            // Status "1" means already followed, so the tap unfollows; any other
                            // value, including null, follows. The "1" argument makes the callback
                            // reload the topic list.
                            if (status != null && status.equals("1")) {
                                unAttention(topListBean.get(position).getU_id(), "1");
                            } else {
                                attention(topListBean.get(position).getU_id(), "1");
                            }
                        }
                        break;
                    case R.id.ll_like_num_user:
                        if (CacheManager.getToken() == null) {
                            Intent intent2 = new Intent(getActivity(), GetVerificationCodeActivity.class);
                            startActivity(intent2);
                        } else {
                            String status = topListBean.get(position).getLike_status();
                            // Status "1" means already liked, so the tap sends the stored like id
                            // to unLike. Otherwise it sends the post id and author id to like,
                            // with type "3" for the topic list.
                            if (status != null && status.equals("1")) {
                                unLike(topListBean.get(position).getLike_id(), position, "3");
                            } else {
                                like(topListBean.get(position).getPost_id(), "3", topListBean.get(position).getU_id(), position);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * The circle row opens the circle content screen; the child button joins or leaves the circle.
     */
    private void circleOnclick() {
        circlesListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<CirclesListBean> data = (List<CirclesListBean>) adapter.getData();
                Intent intent = new Intent(getActivity(), CirclesContentActivity.class);
                // The same id and name are passed both as the circle and as its parent, with type
                // "parent".
                intent.putExtra("id", data.get(position).getG_id());
                intent.putExtra("name", data.get(position).getName());
                intent.putExtra("prentId", data.get(position).getG_id());
                intent.putExtra("prentName", data.get(position).getName());
                intent.putExtra("type", "parent");
                startActivity(intent);
            }
        });
        circlesListAdapter.addChildClickViewIds(R.id.tv_add);
        circlesListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CirclesListBean listBean = (CirclesListBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_add) {
                    if (CacheManager.getToken() == null) {
                        Intent intent2 = new Intent(getActivity(), GetVerificationCodeActivity.class);
                        startActivity(intent2);
                    } else {
                        // A null ug_status does nothing. "1" means already joined, so the tap
                        // leaves using ug_id; any other value joins using g_id.
                        if (listBean.getUg_status() != null) {
                            if (listBean.getUg_status().equals("1")) {
                                //是否加入了圈子
                                unjoinCircle(listBean.getUg_id(), position);
                            } else {
                                joinCircle(listBean.getG_id(), position);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The information row opens the detail screen; the like area toggles a like using con_id.
     */
    private void informationOnClick() {
        informationRvAdapter.addChildClickViewIds(R.id.ll_like_num_official);
        informationRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<HomeBean> homeBean = (List<HomeBean>) adapter.getData();
                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                // Information rows use con_id and admin_id rather than post_id and u_id, and open
                // the detail screen with type "2".
                intent.putExtra("id", homeBean.get(position).getCon_id());
                intent.putExtra("uid", homeBean.get(position).getAdmin_id());
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        informationRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The token is checked before the view id, so any registered child tap without a
                // login opens the verification-code screen.
                if (CacheManager.getToken() == null) {
                    Intent intent2 = new Intent(getActivity(), GetVerificationCodeActivity.class);
                    startActivity(intent2);
                } else {
                    if (view.getId() == R.id.ll_like_num_official) {
                        String status = informationListBean.get(position).getLike_status();
                        // Liked ("1") calls unLike with the content id and type "2". Otherwise
                        // like is sent with the content id, the admin id and type "2".
                        if (status != null && status.equals("1")) {
                            unLike(informationListBean.get(position).getCon_id(), position, "2");
                        } else {
                            like(informationListBean.get(position).getCon_id(), "2", informationListBean.get(position).getAdmin_id(), position);
                        }
                    }
                }
            }
        });
    }

    /**
     * The user row opens a profile; the child follow button follows or unfollows that user.
     */
    private void aboutMeOnClick() {
        mineDynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<AboutMeListBean> listBeans = (List<AboutMeListBean>) adapter.getData();
                Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                // Own-profile detection compares getU_uid with CacheManager.getuUid, and then
                // passes CacheManager.getUid as the uid extra. Other users pass the row's u_id.
                if (listBeans.get(position).getU_uid().equals(CacheManager.getuUid())) {
                    intent.putExtra("uid", CacheManager.getUid());
                    intent.putExtra("isMine", "1");
                } else {
                    intent.putExtra("uid", listBeans.get(position).getU_id());
                    intent.putExtra("isMine", "2");
                }
                startActivity(intent);
            }
        });
        mineDynamicAdapter.addChildClickViewIds(R.id.tv_follow);
        mineDynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is fetched before the token check, so it is read even when the tap ends
                // at the login screen.
                AboutMeListBean listBean = (AboutMeListBean) adapter.getData().get(position);
                if (CacheManager.getToken() == null) {
                    Intent intent2 = new Intent(getActivity(), GetVerificationCodeActivity.class);
                    startActivity(intent2);
                } else {
                    if (view.getId() == R.id.tv_follow) {
                        // A null attention status does nothing. The "2" argument makes the follow
                        // callbacks reload the user list instead of the topic list.
                        if (listBean.getAttention_status() != null) {
                            if (listBean.getAttention_status().equals("1")) {
                                unAttention(listBean.getU_id(), "2");
                            } else {
                                attention(listBean.getU_id(), "2");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the search text as "like", with the page size, the page number, the device id and the
     * login type, to the post-list endpoint. The callbacks run on the main thread, so they can
     * touch views and lists directly.
     */
    private void getTopListData(String search) {
        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setLike(search);
        homeFollowJson.setLimit(limit);
        homeFollowJson.setOffset(offset);
        homeFollowJson.setUDID_type("1");
        homeFollowJson.setUDID(CacheManager.getUdid());
        homeFollowJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(homeFollowJson));
        BaseRequest.getInstance(getActivity()).getAppApi().getPostListData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> response) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // On refresh the old rows are cleared only when the response arrives, so
                        // the previous results stay on screen while the request is pending.
                        if (isRefresh && topListBean.size() > 0) {
                            topListBean.clear();
                            topicRvAdapter.notifyDataSetChanged();
                        }
                        // An empty page during load-more leaves the rows and offset as they are.
                        // For example, if page 3 returns nothing, offset stays 3 and the next
                        // load-more asks for page 4. Only an empty refresh shows "no content".
                        if (response.getData().size() > 0) {
                            uLoadView.hide();
                            topListBean.addAll(response.getData());
                            topicRvAdapter.notifyDataSetChanged();
                        } else {
                            if (isRefresh) {
                                uLoadView.showEmpty("暂无内容");
                            }
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse response) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            uLoadView.showEmpty("数据异常");
                        } else {
                            offset--;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            uLoadView.showEmpty("数据异常");
                        } else {
                            offset--;
                        }
                    }
                });
    }

    /**
     * Circle search sends the text in the name field, not in like, and posts to the circle
     * endpoint. The rows and paging are handled the same way as in the topic loader.
     */
    private void getCircleListData(String search) {
        CirclesTypeJson circlesTypeJson = new CirclesTypeJson();
        circlesTypeJson.setLimit(limit);
        circlesTypeJson.setOffset(offset);
        circlesTypeJson.setUDID_type("1");
        circlesTypeJson.setName(search);
        circlesTypeJson.setUDID(CacheManager.getUdid());
        circlesTypeJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(circlesTypeJson));
        BaseRequest.getInstance(getActivity()).getAppApi().getCirclesDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CirclesListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<CirclesListBean>> response) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // The circle list is cleared only in replace mode, and only if it holds
                        // rows.
                        if (isRefresh && circleListBean.size() > 0) {
                            circleListBean.clear();
                            circlesListAdapter.notifyDataSetChanged();
                        }
                        if (response.getData().size() > 0) {
                            uLoadView.hide();
                            circleListBean.addAll(response.getData());
                            circlesListAdapter.notifyDataSetChanged();
                        } else {
                            if (isRefresh) {
                                uLoadView.showEmpty("暂无内容");
                            }
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse response) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            uLoadView.showEmpty("数据异常");
                        } else {
                            offset--;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            uLoadView.showEmpty("数据异常");
                        } else {
                            offset--;
                        }
                    }
                });
    }

    /**
     * Uses the same request body as the topic loader but posts it to the information-list
     * endpoint, filling informationListBean.
     */
    private void getInformationListData(String search) {
        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setLike(search);
        homeFollowJson.setLimit(limit);
        homeFollowJson.setOffset(offset);
        homeFollowJson.setUDID_type("1");
        homeFollowJson.setUDID(CacheManager.getUdid());
        homeFollowJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(homeFollowJson));
        BaseRequest.getInstance(getActivity()).getAppApi().getInformationList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> response) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // Replace mode clears the information rows that the like callbacks also
                        // update.
                        if (isRefresh && informationListBean.size() > 0) {
                            informationListBean.clear();
                            informationRvAdapter.notifyDataSetChanged();
                        }
                        if (response.getData().size() > 0) {
                            uLoadView.hide();
                            informationListBean.addAll(response.getData());
                            informationRvAdapter.notifyDataSetChanged();
                        } else {
                            if (isRefresh) {
                                uLoadView.showEmpty("暂无内容");
                            }
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse response) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            uLoadView.showEmpty("数据异常");

                        } else {
                            offset--;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            uLoadView.showEmpty("数据异常");
                        } else {
                            offset--;
                        }
                    }
                });
    }


    /**
     * User search uses the same body fields as the topic loader and posts them to the user-list
     * endpoint. It is also called directly by the follow callbacks for the user tab.
     */
    private void aboutMeListData(String search) {
        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setLike(search);
        homeFollowJson.setUDID_type("1");
        homeFollowJson.setUDID(CacheManager.getUdid());
        homeFollowJson.setLimit(limit);
        homeFollowJson.setOffset(offset);
        homeFollowJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(homeFollowJson));
        BaseRequest.getInstance(getActivity()).getAppApi().getUserList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AboutMeListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<AboutMeListBean>> response) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // When reached from a follow callback this runs with isRefresh already set
                        // to true, so the user list is replaced rather than appended to.
                        if (isRefresh && aboutMeListBean.size() > 0) {
                            aboutMeListBean.clear();
                            mineDynamicAdapter.notifyDataSetChanged();
                        }
                        if (response.getData().size() > 0) {
                            uLoadView.hide();
                            aboutMeListBean.addAll(response.getData());
                            mineDynamicAdapter.notifyDataSetChanged();
                        } else {
                            if (isRefresh) {
                                uLoadView.showEmpty("暂无内容");
                            }
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse response) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            uLoadView.showEmpty("数据异常");
                        } else {
                            offset--;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            uLoadView.showEmpty("数据异常");
                        } else {
                            offset--;
                        }
                    }
                });
    }

    /**
     * The row object is taken when the tap happens. When the response arrives, that object is
     * updated and indexOf finds where it sits now. If a refresh has replaced the rows, indexOf
     * returns -1 and nothing is redrawn. Type "2" sends type and by_id with the content id; any
     * other type sends l_id with the like id.
     */
    private void unLike(String id, int position, String type) {
        final HomeBean item = type.equals("3") ? topListBean.get(position) : informationListBean.get(position);
        AttentionJson attentionJson = new AttentionJson();
        if (type.equals("2")) {
            attentionJson.setType("2");
            attentionJson.setBy_id(id);
        } else {
            attentionJson.setL_id(id);
        }
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi().cancelLike(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> response) {
                        // "3" updates the topic list and anything else updates the information
                        // list. The row tapped is updated wherever it sits when the response
                        // arrives.
                        if (type.equals("3")) {
                            item.setLike_status("2");
                            // The count is stored as text, so it is parsed, lowered by one and
                            // written back; for example, "5" becomes "4". Topics keep the count in
                            // like_num.
                            int like_num1 = Integer.valueOf(item.getLike_num()) - 1;
                            item.setLike_num(String.valueOf(like_num1));
                            int index = topListBean.indexOf(item);
                            if (index >= 0) {
                                topicRvAdapter.notifyItemChanged(index);
                            }
                        } else {
                            item.setLike_status("2");
                            // Information rows keep their count in con_like_num instead of
                            // like_num.
                            int like_num1 = Integer.valueOf(item.getCon_like_num()) - 1;
                            item.setCon_like_num(String.valueOf(like_num1));
                            int index = informationListBean.indexOf(item);
                            if (index >= 0) {
                                informationRvAdapter.notifyItemChanged(index);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse response) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: " + e.getMessage());
                    }
                });
    }

    /**
     * Sends your uid and name, the target id, the target's owner and the type ("3" for a topic,
     * "2" for information). The row captured here is the one updated on success.
     */
    private void like(String id, String type, String uid, int position) {
        final HomeBean item = type.equals("3") ? topListBean.get(position) : informationListBean.get(position);
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setU_id(CacheManager.getUid());
        attentionJson.setU_name(CacheManager.getUName());
        attentionJson.setBy_id(id);
        attentionJson.setType(type);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setBy_uid(uid);
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi().addLike(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LikeBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<LikeBean> response) {
                        if (type.equals("3")) {
                            // The returned like id is stored on the row because a later unlike of
                            // a topic sends it as l_id.
                            item.setLike_id(response.getData().getL_id());
                            item.setLike_status("1");
                            // For example, a like_num of "7" becomes "8", and the row is redrawn
                            // if it is still in the list.
                            int like_num1 = Integer.valueOf(item.getLike_num()) + 1;
                            item.setLike_num(String.valueOf(like_num1));
                            int index = topListBean.indexOf(item);
                            if (index >= 0) {
                                topicRvAdapter.notifyItemChanged(index);
                            }
                        } else {
                            item.setLike_id(response.getData().getL_id());
                            item.setLike_status("1");
                            // Information rows raise con_like_num instead.
                            int like_num1 = Integer.valueOf(item.getCon_like_num()) + 1;
                            item.setCon_like_num(String.valueOf(like_num1));
                            int index = informationListBean.indexOf(item);
                            if (index >= 0) {
                                informationRvAdapter.notifyItemChanged(index);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse response) {
                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: " + e.getMessage());
                    }
                });
    }

    /**
     * Sends your uid as to_uid and the target as by_uid to the unfollow endpoint. On success the
     * tab is reloaded rather than patched, so every row by that user shows the new status.
     */
    private void unAttention(String id, String type) {
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(id);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi().cancelUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> response) {
                        // Replace mode and page 1 are set before the reload, because the loaders
                        // read both fields. The loader is called directly, so no loading view is
                        // shown and the adapter is not re-attached.
                        isRefresh = true;
                        offset = 1;
                        // "1" means the tap came from the topic tab, anything else from the user
                        // tab. The list is reloaded from the first page rather than patched in
                        // place.
                        if (type.equals("1")) {
                            getTopListData(search);
                        } else {
                            aboutMeListData(search);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse response) {
                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    /**
     * Same request body as unAttention, sent to the follow endpoint. On success the topic tab or
     * the user tab is reloaded from page 1, chosen by type.
     */
    private void attention(String id, String type) {
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(id);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi().addUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> response) {
                        isRefresh = true;
                        offset = 1;
                        if (type.equals("1")) {
                            getTopListData(search);
                        } else {
                            aboutMeListData(search);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse response) {
                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    /**
     * The circle row is captured at tap time. On success it is marked as not joined ("2") and
     * redrawn if it is still in the list; its ug_id is left as it was.
     */
    private void unjoinCircle(String ug_id, int position) {
        CirclesListBean bean = circleListBean.get(position);
        JoinCircleJson joinCircleJson = new JoinCircleJson();
        joinCircleJson.setUg_id(ug_id);
        joinCircleJson.setUDID_type("1");
        joinCircleJson.setUDID(CacheManager.getUdid());
        joinCircleJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(joinCircleJson));
        BaseRequest.getInstance(getActivity()).getAppApi().unAddGroup(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> response) {
                        Log.d(TAG, "onSuccess: ");
                        bean.setUg_status("2");
                        int index = circleListBean.indexOf(bean);
                        if (index >= 0) {
                            circlesListAdapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse response) {
                        Log.d(TAG, "onCodeError: ");
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * Sends your uid and the circle id to the join endpoint. On success the returned ug_id is
     * stored on the row, so a later leave tap can send it.
     */
    private void joinCircle(String g_id, int position) {
        CirclesListBean bean = circleListBean.get(position);
        JoinCircleJson joinCircleJson = new JoinCircleJson();
        joinCircleJson.setU_id(CacheManager.getUid());
        joinCircleJson.setG_id(g_id);
        joinCircleJson.setUDID_type("1");
        joinCircleJson.setUDID(CacheManager.getUdid());
        joinCircleJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(joinCircleJson));
        BaseRequest.getInstance(getActivity()).getAppApi().addGroup(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CirclesBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<CirclesBean> response) {
                        Log.d(TAG, "onSuccess: ");
                        bean.setUg_id(response.getData().getUg_id());
                        // Marks the row as joined so the next tap on the same button takes the
                        // leave branch.
                        bean.setUg_status("1");
                        int index = circleListBean.indexOf(bean);
                        if (index >= 0) {
                            circlesListAdapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse response) {
                        Log.d(TAG, "onCodeError: ");
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * Left empty; the first request is started from initView instead.
     */
    @Override
    protected void initData() {

    }

}
