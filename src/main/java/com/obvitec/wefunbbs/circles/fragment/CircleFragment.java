/*
 * Shows a two-pane browser, with categories on the left and one right-hand section per category,
 * kept in step as either side moves. initView builds the views and calls initLeftData, which
 * fetches the categories, fills the left adapter, starts the attention-list request and binds a
 * right adapter to the same category list. The attention reply is converted into groupDataDTOList,
 * which the first category holds as its group_data. A left click scrolls the right list to the
 * same index, scrolling the right list moves the left highlight, and mIsFromClick keeps the two
 * from fighting.
 */
package com.obvitec.wefunbbs.circles.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseFragment;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.circles.activity.CirclesContentActivity;
import com.obvitec.wefunbbs.circles.activity.SearchCircleActivity;
import com.obvitec.wefunbbs.circles.adapter.ClassifyLeftListAdapter;
import com.obvitec.wefunbbs.circles.adapter.ClassifyRightListAdapter;
import com.obvitec.wefunbbs.circles.bean.CircleListBean;
import com.obvitec.wefunbbs.circles.bean.CirclesListBean;
import com.obvitec.wefunbbs.home.json.CirclesTypeJson;
import com.obvitec.wefunbbs.home.json.HomeFollowJson;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleFragment extends BaseFragment {

    private static final String TAG = "CircleFragment";
    private RecyclerView rvCircleLeft, rvCircleRight;


    //左边的适配器
    private ClassifyLeftListAdapter classifyLeftListAdapter;
    //右侧布局管理器
    private LinearLayoutManager rightLayoutManager;
    //右侧是否点击切换
    private boolean mIsFromClick = false;
    /**
     * Covers ll_group with the loading, error and no-network views while categories load; hide()
     * reveals the content.
     */
    private ULoadView uLoadView;
    /**
     * Paging values sent with the attention-list request; nothing in this class changes them, so
     * every request asks for the same page.
     */
    private int limit = 10;
    private int offset = 1;

    /**
     * Shared list: the first category is given this very list as its group_data, and the attention
     * reply appends to it, so filling it updates that category without reassigning anything.
     */
    ArrayList<CircleListBean.GroupDataDTO> groupDataDTOList = new ArrayList<>();


    @Override
    protected int getViews() {
        return R.layout.fragment_circle;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        rvCircleLeft = view_Parent.findViewById(R.id.rv_circle_left);
        rvCircleRight = view_Parent.findViewById(R.id.rv_circle_right);

        TextView tvCirclesSearch = view_Parent.findViewById(R.id.tv_home_search);
        tvCirclesSearch.setOnClickListener(view -> {

            Intent intent = new Intent(getActivity(), SearchCircleActivity.class);
            startActivity(intent);

        });

        rvCircleLeft.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rightLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvCircleRight.setLayoutManager(rightLayoutManager);


        LinearLayout llGroup = view_Parent.findViewById(R.id.ll_group);

        uLoadView = new ULoadView(llGroup);
        uLoadView.showLoading();

        // Must run before the click listener below is set, because initLeftData is what creates
        // classifyLeftListAdapter; reversing them would dereference a null adapter.
        initLeftData();


        rvCircleRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While mIsFromClick is true this returns without syncing. The click handler sets
                // the flag, and the first scroll callback after its scroll call clears it.
                if (mIsFromClick) {
                    mIsFromClick = false;
                    return;
                }
                changePosition();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A user drag clears any flag a click left set, so the drag's own scroll events
                // sync the left list instead of having the first one swallowed.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mIsFromClick = false;
                }
            }
        });

        //左边的点击右边才切换
        classifyLeftListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                // Both lists hold the categories in the same order, so index i names the same
                // category on both sides, and scrolling with offset 0 puts section i at the top of
                // the right list.
                classifyLeftListAdapter.mCheckedPosition = i;
                classifyLeftListAdapter.notifyDataSetChanged();

                // Without the flag, the scroll this causes would call changePosition and reset the
                // highlight to the first visible right row, which near the end of the list can
                // differ from i when section i cannot reach the top.
                mIsFromClick = true;
                rightLayoutManager.scrollToPositionWithOffset(i, 0);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //获取圈子数据
    private void initLeftData() {
        ArrayList<CircleListBean> leftTitleList = new ArrayList<>();
        // A retry calls this again and replaces the adapter, so the click listener on the old one
        // is carried over; on the first call the adapter is still null and the listener stays null
        // until initView sets it.
        OnItemClickListener itemClickListener = classifyLeftListAdapter == null ? null : classifyLeftListAdapter.getOnItemClickListener();
        classifyLeftListAdapter = new ClassifyLeftListAdapter(R.layout.layout_classify_left_item, leftTitleList);
        classifyLeftListAdapter.setOnItemClickListener(itemClickListener);
        rvCircleLeft.setAdapter(classifyLeftListAdapter);

        // Builds the JSON body from CacheManager's device id and login type, with UDID_type fixed
        // at "1", and posts it as application/json.
        CirclesTypeJson circlesTypeJson = new CirclesTypeJson();
        circlesTypeJson.setUDID_type("1");
        circlesTypeJson.setUDID(CacheManager.getUdid());
        circlesTypeJson.setLogin_type(CacheManager.getLoginType());
        String json = new Gson().toJson(circlesTypeJson);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        // The request runs on an IO thread and every callback runs on the main thread, so the
        // callbacks can touch views and adapters directly.
        BaseRequest.getInstance(getActivity()).getAppApi().getCirclesList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CircleListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<CircleListBean>> listBaseReponse) {


                        uLoadView.hide();
                        // Expects a non-empty data list: leftTitleList is the list the left
                        // adapter was built with, so adding to it and notifying shows the
                        // categories, while get(0) below needs at least one entry.
                        leftTitleList.addAll(listBaseReponse.getData());
                        classifyLeftListAdapter.notifyDataSetChanged();

                        // The reply to this request is delivered through the main thread only
                        // after this callback returns, so getRightData below has already bound the
                        // adapter that the reply refreshes, and the clear below runs before the
                        // reply appends.
                        initAttentionData();

                        // The first category takes the shared list as its group_data; entries left
                        // in it from an earlier load are then cleared, so the attention reply
                        // refills it.
                        listBaseReponse.getData().get(0).setGroup_data(groupDataDTOList);
                        if (groupDataDTOList.size() > 0) {
                            groupDataDTOList.clear();
                        }

                        getRightData(listBaseReponse.getData());

                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {

                        Toast.makeText(getActivity(), reponse.getMessage(), Toast.LENGTH_SHORT).show();

                        uLoadView.showError("系统维护中，稍事等待", "喝杯茶休息一下，稍后再来逛逛..", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initLeftData();
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                        // Without a network the page offers a button that opens the Wi-Fi settings
                        // screen and no retry; with a network it shows the same retryable error
                        // view as the code-error case.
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
                                    initLeftData();
                                }
                            });
                        }


                    }
                });


    }


    private void getRightData(List<CircleListBean> list) {
        ClassifyRightListAdapter classifyRightListAdapter = new ClassifyRightListAdapter(R.layout.layout_classify_right_item, list);

        classifyRightListAdapter.setType("circle");

        rvCircleRight.setAdapter(classifyRightListAdapter);
        classifyRightListAdapter.notifyDataSetChanged();

        classifyRightListAdapter.setOnClick(new ClassifyRightListAdapter.OnClick() {
            @Override
            public void onDataSelectClick(String id, String name, List<CirclesListBean> list) {
                // Opening a category passes its id and name twice, under prentId/prentName and
                // under id/name, with type "parent".
                Intent intent = new Intent(getActivity(), CirclesContentActivity.class);
                intent.putExtra("prentId", id);
                intent.putExtra("prentName", name);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("type", "parent");

                // The cast needs the adapter's list to be a Serializable implementation such as
                // ArrayList; any other runtime type would throw ClassCastException here.
                intent.putExtra("data", (Serializable) list);

                startActivity(intent);
            }

            @Override
            public void onIdSelectClick(String parentId, String id, String name) {

            }
        });
    }

    private void changePosition() {
        // 右侧当前显示的第一条目

        int firstVisibleItemPosition = rightLayoutManager.findFirstVisibleItemPosition();

        // Acts only when the top right row has changed, so scrolling within one section does not
        // redraw the left list. For example, once section 3 becomes the first visible right row,
        // the highlight moves from 2 to 3 and the left list scrolls to row 3; with nothing laid
        // out the position is RecyclerView.NO_POSITION, -1.
        if (classifyLeftListAdapter.mCheckedPosition != firstVisibleItemPosition) {
            classifyLeftListAdapter.mCheckedPosition = firstVisibleItemPosition;
            classifyLeftListAdapter.notifyDataSetChanged();
            rvCircleLeft.scrollToPosition(classifyLeftListAdapter.mCheckedPosition);// 将左侧列表的当前条目设置为显示的第一条目
        }

    }


    /**
     * Requests the attention list with status "1" and the paging fields, then feeds the reply into
     * the shared groupDataDTOList.
     */
    private void initAttentionData() {
        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setU_id(CacheManager.getUid());
        homeFollowJson.setStatus("1");
        homeFollowJson.setLimit(limit);
        homeFollowJson.setOffset(offset);
        homeFollowJson.setUDID_type("1");
        homeFollowJson.setUDID(CacheManager.getUdid());
        homeFollowJson.setLogin_type(CacheManager.getLoginType());

        String json = new Gson().toJson(homeFollowJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        BaseRequest.getInstance(getActivity()).getAppApi().getAttentionCirclesList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<CirclesListBean>>(getActivity()) {
            @Override
            public void onSuccess(BaseReponse<List<CirclesListBean>> listBaseReponse) {

                List<CirclesListBean> data = listBaseReponse.getData();
                for (int i = 0; i < data.size(); i++) {
                    // Each returned item becomes a GroupDataDTO with parent_id set to 0 and its
                    // id, head image, name and hot value copied across.
                    CirclesListBean listDTO = data.get(i);
                    CircleListBean.GroupDataDTO group_data = new CircleListBean.GroupDataDTO();
                    group_data.setParent_id(0);
                    group_data.setG_id(listDTO.getG_id());
                    group_data.setHead_url(listDTO.getG_head_url());
                    group_data.setName(listDTO.getG_name());
                    group_data.setHot(listDTO.getG_hot());

                    // Appends to the same list the first category holds, so the new entries join
                    // that category's group_data without reassigning it.
                    groupDataDTOList.add(group_data);
                }
                // The right adapter was bound before this reply came: rebind the first category.
                rvCircleRight.getAdapter().notifyItemChanged(0);

            }

            // Errors here are ignored, so the first category keeps whatever the shared list
            // already holds.
            @Override
            public void onCodeError(BaseReponse reponse) {

            }

            @Override
            public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
            }
        });

    }



}
