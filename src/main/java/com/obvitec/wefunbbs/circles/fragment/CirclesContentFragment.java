/*
 * Shows one circle's page: a horizontal strip of its child circles, a list of pinned top posts,
 * and a paged feed of posts loaded from the server with pull-to-refresh and load-more. The
 * constructor packs its inputs into the fragment arguments, initView reads them back and wires the
 * views and gestures, and initData builds the three adapters and starts the first feed request.
 * The fields isRefresh and offset are shared by the gesture listeners, getData and the follow
 * callbacks, and decide whether a response replaces the feed rows or appends to them. Follow,
 * unfollow, like and unlike requests update the same backing list that the feed adapter shows.
 */
package com.obvitec.wefunbbs.circles.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.obvitec.wefunbbs.circles.adapter.CirclesContentHorizontalAdapter;
import com.obvitec.wefunbbs.circles.adapter.CirclesContentTopAdapter;
import com.obvitec.wefunbbs.circles.bean.CirclesListBean;
import com.obvitec.wefunbbs.circles.bean.PostTopList;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.activity.PushTopicsActivity;
import com.obvitec.wefunbbs.home.adapter.HomeRvAdapter;
import com.obvitec.wefunbbs.home.bean.HomeBean;
import com.obvitec.wefunbbs.home.bean.LikeBean;
import com.obvitec.wefunbbs.home.json.AttentionJson;
import com.obvitec.wefunbbs.home.json.HomeFollowJson;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
import com.obvitec.wefunbbs.utils.RxBus;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CirclesContentFragment extends BaseFragment {
    private static final String TAG = "CirclesContentFragment";
    /**
     * Child circles of this circle; they fill the horizontal strip, and their count drives the
     * child-circle banner.
     */
    private List<CirclesListBean> mSonDataDTOS;
    /**
     * Compared with "parent" when publishing; any other value makes the publish screen receive
     * this circle as the child circle. It must be non-null, because equals is called on it.
     */
    private String mType;
    private String mPrentName;
    /**
     * Id of the circle shown here; getData sends it as group_parent_id, and it becomes sonId for
     * non-parent pages.
     */
    private String mId;
    private String mName;
    private RecyclerView rvTop;
    private RecyclerView rvHorizontal;
    private RecyclerView rvVertical;
    private ArrayList<HomeBean> circlesContentVerticalBeanList;
    private SmartRefreshLayout smView;
    /**
     * True means the next feed response replaces the rows; false means it is appended. It is set
     * before each getData call.
     */
    private Boolean isRefresh = true;
    private ULoadView uLoadView;
    private String mPrentId;
    private HomeRvAdapter homeRvAdapter;
    /**
     * Page size sent with every feed request.
     */
    private int limit = 10;
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it. A failed
     * load-more steps it back, so a retry asks for the same page again.
     */
    private int offset = 1;
    /**
     * Source of the pinned top posts. It must be non-null with a non-null post list, because
     * initData calls getPost_top_list().size() on it directly.
     */
    private CirclesListBean mCirclesListBean;

    /** The system re-creates the page with this constructor and the arguments it kept. */
    public CirclesContentFragment() {
    }

    /**
     * All inputs go into the arguments Bundle rather than fields, so they survive re-creation
     * through the empty constructor. The list is cast to Serializable, so the caller must pass a
     * Serializable list such as ArrayList. Otherwise the cast throws ClassCastException.
     */
    public CirclesContentFragment(List<CirclesListBean> sonDataDTOS, String type, String prentId, String prentName, String id, String name, CirclesListBean circlesListBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sonDataDTOS", (Serializable) sonDataDTOS);
        bundle.putString("type", type);
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("prentId", prentId);
        bundle.putString("prentName", prentName);
        bundle.putSerializable("circlesListBean", circlesListBean);
        setArguments(bundle);
    }

    /**
     * Reads the arguments and binds the views. It must run before initData, which uses
     * rvHorizontal, rvTop, rvVertical, smView, uLoadView and the argument fields set here.
     */
    @Override
    protected void initView() {
        mSonDataDTOS = (List<CirclesListBean>) getArguments().getSerializable("sonDataDTOS");
        mType = getArguments().getString("type");
        mId = getArguments().getString("id");
        mName = getArguments().getString("name");
        mPrentId = getArguments().getString("prentId");
        mPrentName = getArguments().getString("prentName");
        mCirclesListBean = (CirclesListBean) getArguments().getSerializable("circlesListBean");
        rvHorizontal = view_Parent.findViewById(R.id.rv_horizontal);
        rvTop = view_Parent.findViewById(R.id.rv_top);
        rvVertical = view_Parent.findViewById(R.id.rv_vertical);
        TextView tvPublishTopic = view_Parent.findViewById(R.id.tv_publish_topic);
        LinearLayout ll_circle = view_Parent.findViewById(R.id.ll_circle);
        TextView tvCircleNum = view_Parent.findViewById(R.id.tv_text_circle_num);
        LinearLayout llGroup = view_Parent.findViewById(R.id.ll_group);
        Log.d(TAG, "initView: " + mId + "--" + mName + "--" + mPrentId + "--" + mPrentName);
        smView = view_Parent.findViewById(R.id.sm_view);
        smView.setHeaderTriggerRate(0.0f);
        // The loading state stays visible until the first feed response. getData then hides it
        // when rows arrive or replaces it with the empty message.
        uLoadView = new ULoadView(llGroup);
        uLoadView.showLoading();
        // Pull-to-refresh restarts at page 1 and marks the response as a replacement.
        smView.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            offset = 1;
            getData();
        });
        // Load-more advances the page before requesting it. For example, offset 2 becomes 3, and
        // if that request fails the callback returns it to 2.
        smView.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            offset++;
            getData();
        });
        // With three children the banner reads "3个子圈子". A null or empty list hides the banner.
        if (mSonDataDTOS != null && mSonDataDTOS.size() > 0) {
            tvCircleNum.setText(mSonDataDTOS.size() + "个子圈子");
            ll_circle.setVisibility(View.VISIBLE);
        } else {
            ll_circle.setVisibility(View.GONE);

        }
        ll_circle.setOnClickListener(v -> {
            // Posts Boolean true on RxBus. What happens next depends entirely on whichever
            // subscriber listens for that event.
            RxBus.get().post(true);
        });
        tvPublishTopic.setOnClickListener(v -> {
            // A null token counts as not logged in, so the user is sent to the verification-code
            // screen instead of the publish screen.
            if (CacheManager.getToken() == null) {
                startActivity(new Intent(getActivity(), GetVerificationCodeActivity.class));
                return;
            }
            Intent intent = new Intent(getActivity(), PushTopicsActivity.class);
            if (!mType.equals("parent")) {
                intent.putExtra("sonId", mId);
                intent.putExtra("sonName", mName);
            }
            // Parent id and name are always passed. The child id and name are added only for
            // non-parent pages.
            intent.putExtra("PrentId", mPrentId);
            intent.putExtra("PrentName", mPrentName);
            startActivity(intent);
        });
        //水平的rv
        rvHorizontal.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        //top的rv
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvTop.setLayoutManager(layoutManager);
        rvVertical.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));


    }

    @Override
    protected void initData() {

        CirclesContentHorizontalAdapter circlesContentHorizontalAdapter = new CirclesContentHorizontalAdapter(R.layout.layout_circles_content_horizontal_item, mSonDataDTOS);
        rvHorizontal.setAdapter(circlesContentHorizontalAdapter);

        // Pinned posts are copied into a fresh list, so the adapter never shares the list held by
        // mCirclesListBean. An empty list hides the top section.
        ArrayList<PostTopList> posTopList = new ArrayList<>();
        if (mCirclesListBean.getPost_top_list().size() > 0) {
            rvTop.setVisibility(View.VISIBLE);
            posTopList.addAll(mCirclesListBean.getPost_top_list());
        } else {
            rvTop.setVisibility(View.GONE);
        }
        CirclesContentTopAdapter circlesContentTopAdapter = new CirclesContentTopAdapter(R.layout.layout_circles_content_top_item, posTopList);
        rvTop.setAdapter(circlesContentTopAdapter);
//跳贴
        circlesContentTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            PostTopList postTopList = (PostTopList) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
            intent.putExtra("id", postTopList.getP_id());
            intent.putExtra("uid", postTopList.getU_id());
            intent.putExtra("type", "3");
            startActivity(intent);
        });
        //获取垂直的数据
        getData();
        circlesContentVerticalBeanList = new ArrayList<>();
         homeRvAdapter = new HomeRvAdapter(R.layout.layout_home_item, circlesContentVerticalBeanList, "2");
        rvVertical.setAdapter(homeRvAdapter);


        // Opens a new circle page for the tapped child with type "child". The parent id and name
        // are passed along unchanged, so publishing there files the post under this same parent.
        circlesContentHorizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<CirclesListBean> data = adapter.getData();
                CirclesListBean circlesListBean = data.get(position);
                Intent intent = new Intent(getActivity(), CirclesContentActivity.class);
                intent.putExtra("type", "child");
                intent.putExtra("id", circlesListBean.getG_id());
                intent.putExtra("name", circlesListBean.getName());
                intent.putExtra("prentId", mPrentId);
                intent.putExtra("prentName", mPrentName);
                startActivity(intent);
            }

        });

        // Only these four child ids reach onItemChildClick, and the switch below handles exactly
        // these ids.
        homeRvAdapter.addChildClickViewIds(R.id.iv_header, R.id.tv_follow, R.id.ll_like_num_user, R.id.rv_item);
        homeRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the rv_item case uses this. For that click the view is rv_item itself, and
                // findViewById matches a view's own id.
                RecyclerView rvView = view.findViewById(R.id.rv_item);

                // Every child click needs a login; without a token, none of the four actions runs.
                if (CacheManager.getToken() == null) {
                    Intent intent = new Intent(getActivity(), GetVerificationCodeActivity.class);
                    startActivity(intent);
                } else {
                    switch (view.getId()) {
                        case R.id.iv_header:
                            Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                            // The author id is compared with the cached uid. isMine is "1" for the
                            // user's own profile and "2" for anyone else's. getU_id must be
                            // non-null.
                            if (circlesContentVerticalBeanList.get(position).getU_id().equals(CacheManager.getUid())) {
                                intent.putExtra("uid", CacheManager.getUid());
                                intent.putExtra("isMine", "1");
                            } else {
                                intent.putExtra("uid", circlesContentVerticalBeanList.get(position).getU_id());
                                intent.putExtra("isMine", "2");
                            }
                            startActivity(intent);
                            break;
                        case R.id.tv_follow:
                            Log.d(TAG, "onItemChildClick: " + circlesContentVerticalBeanList.get(position).getU_id());
                            //attention_status    关注状态(1:已关注)
                            String attentionStatus = circlesContentVerticalBeanList.get(position).getAttention_status();
                            // A null or any non-"1" status counts as not followed, so the click
                            // sends a follow request.
                            if (attentionStatus != null && attentionStatus.equals("1")) {
                                unAttention(circlesContentVerticalBeanList.get(position).getU_id());
                            } else {
                                attention(circlesContentVerticalBeanList.get(position).getU_id());
                            }
                            break;
                        case R.id.ll_like_num_user: //like_status
                            String likeStatus = circlesContentVerticalBeanList.get(position).getLike_status();
                            // A null like status makes the click do nothing. "1" sends an unlike
                            // with the stored like id, and any other value sends a like with type
                            // "3".
                            if (likeStatus != null) {
                                if (likeStatus.equals("1")) {
                                    unLike(circlesContentVerticalBeanList.get(position).getLike_id(), position);
                                } else {
                                    like(circlesContentVerticalBeanList.get(position).getPost_id(), "3", circlesContentVerticalBeanList.get(position).getU_id(), position);
                                }
                            }
                            break;
                        case R.id.rv_item:
                            // This click only installs a touch listener on the nested list. The
                            // detail screen opens on a later tap over it, using the row that holds
                            // the list at that moment. Returning false lets the nested
                            // RecyclerView keep handling its own touches and scrolling.
                            rvView.setOnTouchListener(new View.OnTouchListener() {
                                // The start point of the current gesture, kept separately by each
                                // listener instance.
                                private float downX;
                                private float downY;

                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            downX = event.getX();
                                            downY = event.getY();
                                            break;
                                        case MotionEvent.ACTION_UP:
                                            // Tells a tap from a drag. If the slop is 24 px,
                                            // moving 10 px by 5 px is still a tap, while moving 30
                                            // px horizontally is a drag and opens nothing.
                                            int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                                            if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                                                break;
                                            }
                                            // The row is looked up at tap time from the nested
                                            // list's parent row, not from the captured position,
                                            // because rows get rebound when the feed reloads. The
                                            // size check skips a position that no longer exists in
                                            // the list.
                                            View itemView = rvVertical.findContainingItemView(v);
                                            int rowPos = itemView == null ? RecyclerView.NO_POSITION : rvVertical.getChildAdapterPosition(itemView);
                                            if (rowPos == RecyclerView.NO_POSITION || rowPos >= circlesContentVerticalBeanList.size()) {
                                                break;
                                            }
                                            Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                                            intent.putExtra("id", circlesContentVerticalBeanList.get(rowPos).getPost_id());
                                            intent.putExtra("uid", circlesContentVerticalBeanList.get(rowPos).getU_id());
                                            intent.putExtra("type", "3");
                                            startActivity(intent);
                                            break;
                                    }
                                    return false;
                                }
                            });

                            break;
                    }
                }
            }
        });
        // A whole-row tap reads the adapter's data, which is the same list as
        // circlesContentVerticalBeanList, and opens that post's detail.
        homeRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                List<HomeBean> data = baseQuickAdapter.getData();
                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("id", data.get(i).getPost_id());
                intent.putExtra("uid", data.get(i).getU_id());
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });

    }

    /**
     * Requests one page of posts for mId, newest first, using the current limit and offset. The
     * caller must set isRefresh and offset before calling. The result is applied on the main
     * thread.
     */
    private void getData() {
        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setGroup_parent_id(mId);
        homeFollowJson.setOrder_by("desc");
        homeFollowJson.setLimit(limit);
        homeFollowJson.setOffset(offset);
        homeFollowJson.setUDID_type("1");
        homeFollowJson.setUDID(CacheManager.getUdid());
        homeFollowJson.setLogin_type(CacheManager.getLoginType());
        Gson gson = new Gson();
        String jsonData = gson.toJson(homeFollowJson);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), jsonData);
        BaseRequest.getInstance(getActivity()).getAppApi().getPostListData(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> reponse) {
                        // Both indicators are finished whichever gesture started the request, so
                        // neither spinner is left running.
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // On a refresh the old rows are cleared first. For example, with 10 rows
                        // shown, a refresh returning 10 leaves 10 rows, and a later load-more
                        // returning 4 makes 14.
                        if (isRefresh) {
                            if (circlesContentVerticalBeanList.size() > 0) {
                                circlesContentVerticalBeanList.clear();
                                homeRvAdapter.notifyDataSetChanged();
                            }
                        }
                        // reponse.getData() must be non-null. An empty page on load-more leaves
                        // the rows unchanged and keeps the advanced offset. An empty page on
                        // refresh shows the empty message.
                        if (reponse.getData().size() > 0) {
                            uLoadView.hide();
                            circlesContentVerticalBeanList.addAll(reponse.getData());
                            homeRvAdapter.notifyDataSetChanged();
                        } else {
                            if (isRefresh) {
                                uLoadView.showEmpty("暂无内容");

                            }
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // A refresh error shows the empty message over the page without clearing
                        // rows. A load-more error only steps the page number back.
                        if (isRefresh) {
                            uLoadView.showEmpty("暂无内容");
                        } else {
                            offset--;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            uLoadView.showEmpty("暂无内容");
                        } else {
                            offset--;
                        }
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; this fragment calls the API directly through BaseRequest.
        return null;
    }

    @Override
    protected int getViews() {
        return R.layout.fragment_circles_content;
    }

    //取消关注
    private void unAttention(String uid) {
        // The payload matches attention(): to_uid is the current user and by_uid is the post
        // author. Only the endpoint differs.
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(uid);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        Gson gson = new Gson();
        String jsonData = gson.toJson(attentionJson);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), jsonData);
        BaseRequest.getInstance(getActivity()).getAppApi().cancelUser(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> reponse) {
                        // Shows the server's message. After a successful unfollow it refreshes the
                        // feed so every row's attention_status comes back from the server.
                        Toast.makeText(getActivity(), reponse.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onSuccess: ");
                        // This reloads from the first page, replacing the existing rows.
                        isRefresh = true;
                        offset = 1;
                        getData();
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Toast.makeText(getActivity(), reponse.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onCodeError: ");
                    }

                    // Network failures are only logged, so the follow state shown stays as it was.
                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

//关注
    private void attention(String uid) {
        // Same payload as unAttention: the current user in to_uid and the author in by_uid. It is
        // sent to addUser.
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(uid);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        Gson gson = new Gson();
        String jsonData = gson.toJson(attentionJson);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), jsonData);
        BaseRequest.getInstance(getActivity()).getAppApi().addUser(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> reponse) {
                        // On success the feed reloads from page 1, so every post by this author
                        // shows the new follow state.
                        Log.d(TAG, "onSuccess: ");
                        // This reloads the same way as after unfollowing: from the first page,
                        // replacing the existing rows.
                        isRefresh = true;
                        offset = 1;
                        getData();

                        Toast.makeText(getActivity(), reponse.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Log.d(TAG, "onCodeError: ");
                        // Shows the server's rejection message; the feed is not reloaded.
                        Toast.makeText(getActivity(), reponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * Removes the like identified by like_id. The row's bean is captured now, so the callback
     * updates that same object even if the list is reloaded meanwhile.
     */
    private void unLike(String like_id, int position) {
        HomeBean bean = circlesContentVerticalBeanList.get(position);
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setL_id(like_id);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        Gson gson = new Gson();
        String jsonData = gson.toJson(attentionJson);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), jsonData);
        BaseRequest.getInstance(getActivity()).getAppApi().cancelLike(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> reponse) {
                        // Sets the status to "2", which is not "1", so the next click likes again.
                        // like_num must be a numeric string: "5" becomes "4", and a non-numeric
                        // value throws NumberFormatException.
                        bean.setLike_status("2");
                        int likeNum = Integer.valueOf(bean.getLike_num()) - 1;
                        bean.setLike_num(String.valueOf(likeNum));
                        // The index is looked up again because a refresh may have replaced the
                        // list. If the bean is gone, indexOf returns -1 and no row is redrawn.
                        int index = circlesContentVerticalBeanList.indexOf(bean);
                        if (index >= 0) {
                            homeRvAdapter.notifyItemChanged(index);
                        }

                    }

                    // Server rejections of an unlike are ignored, so the row keeps its liked
                    // state.
                    @Override
                    public void onCodeError(BaseReponse reponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    /**
     * Likes post p_id. The type comes from the caller, "3" from the feed click, and to_uid is the
     * post author. The bean is captured up front for the same reason as in unLike.
     */
    private void like(String p_id, String type, String to_uid, int position) {
        HomeBean bean = circlesContentVerticalBeanList.get(position);

        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setU_id(CacheManager.getUid());
        attentionJson.setU_name(CacheManager.getUName());
        attentionJson.setBy_id(p_id);
        attentionJson.setType(type);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setBy_uid(to_uid);
        attentionJson.setLogin_type(CacheManager.getLoginType());
        Gson gson = new Gson();
        String jsonData = gson.toJson(attentionJson);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), jsonData);
        BaseRequest.getInstance(getActivity()).getAppApi().addLike(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LikeBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<LikeBean> reponse) {
                        // The returned l_id is stored so a later unlike on this row can send it.
                        // The count goes up by one, for example "7" becomes "8", and the status
                        // becomes "1".
                        bean.setLike_id(reponse.getData().getL_id());
                        bean.setLike_status("1");
                        int likeNum = Integer.valueOf(bean.getLike_num()) + 1;
                        bean.setLike_num(String.valueOf(likeNum));
                        // The row is redrawn only if the bean is still in the list after any
                        // reload.
                        int index = circlesContentVerticalBeanList.indexOf(bean);
                        if (index >= 0) {
                            homeRvAdapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // Shows the server's message when the like is rejected; the row is left
                        // unchanged.
                        Toast.makeText(getActivity(), reponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Network failures on like are ignored, so the row keeps its previous state.
                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }


}
