/*
 * Shows a vertical list of circles handed in through the fragment arguments, and lets the user
 * join or leave a circle or open its content page. initView reads the arguments, sets up the
 * RecyclerView and puts the ll_group area into its loading state. initData reads the fields
 * initView set, so it must run after it; it switches to the list or an empty message and wires two
 * click listeners. A tap on tv_add sends a join or leave request, and its success callback edits
 * that list item in place and refreshes its row. A tap on a row opens CirclesContentActivity.
 */
package com.obvitec.wefunbbs.circles.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseFragment;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.circles.activity.CirclesContentActivity;
import com.obvitec.wefunbbs.circles.adapter.CirclesListAdapter;
import com.obvitec.wefunbbs.circles.bean.CirclesBean;
import com.obvitec.wefunbbs.circles.bean.CirclesListBean;
import com.obvitec.wefunbbs.circles.json.JoinCircleJson;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;

import java.io.Serializable;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CirclesListFragment extends BaseFragment {

    private RecyclerView rvView;
    /**
     * Read back from the arguments in initView and shown by the adapter; the join and leave
     * callbacks change the ug_status and ug_id of its items in place.
     */
    private List<CirclesListBean> mSonDataDTOS;
    private ULoadView uLoadView;

    /**
     * Parent circle id and name, used only as extras when a row opens CirclesContentActivity.
     */
    private String mPrentId,mPrentName;

    /** The system re-creates the page with this constructor and the arguments it kept. */
    public CirclesListFragment() {
    }

    /**
     * The values go into the arguments, so they survive re-creation. The list is kept by
     * reference and may be null or empty; initData treats both as the empty state. prentId and
     * prentName are only passed on as extras when a row is tapped.
     */
    public CirclesListFragment(List<CirclesListBean> sonDataSDTOS, String prentId,String prentName) {
        Bundle bundle = new Bundle();
        // The cast needs the list object itself to be Serializable; a list type that isn't fails
        // here with ClassCastException, while null passes through.
        bundle.putSerializable("sonDataDTOS", (Serializable) sonDataSDTOS);
        bundle.putString("prentId", prentId);
        bundle.putString("prentName", prentName);
        setArguments(bundle);
    }

    @Override
    protected int getViews() {
        return R.layout.fragment_circles_list;
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter for this page; nothing in this class calls one.
        return null;
    }

    @Override
    protected void initView() {
        // Unchecked cast: the element type is not verified here.
        mSonDataDTOS = (List<CirclesListBean>) getArguments().getSerializable("sonDataDTOS");
        mPrentId = getArguments().getString("prentId");
        mPrentName = getArguments().getString("prentName");
        rvView = view_Parent.findViewById(R.id.rv_view);
        LinearLayout mLLGroup = view_Parent.findViewById(R.id.ll_group);
        rvView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        uLoadView = new ULoadView(mLLGroup);
        // The loading state stays until initData replaces it with the list or the empty message.
        uLoadView.showLoading();
    }

    @Override
    protected void initData() {
        // Null and an empty list both count as empty: size 0 shows the empty message, while size 3
        // hides the load view.
        if (mSonDataDTOS!=null&&mSonDataDTOS.size()>0){
            uLoadView.hide();
        }else {
            uLoadView.showEmpty("暂无圈子");
        }
        // Built even when the list is null or empty, so the RecyclerView gets an adapter in every
        // case.
        CirclesListAdapter adapter = new CirclesListAdapter(R.layout.layout_circles_list_item, mSonDataDTOS);
        rvView.setAdapter(adapter);
        // Child clicks are delivered only for ids registered here, so the listener below receives
        // tv_add taps.
        adapter.addChildClickViewIds(R.id.tv_add);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            CirclesListBean dataDTO = (CirclesListBean) baseQuickAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_add:
                    // Without a token the user is sent to GetVerificationCodeActivity and no
                    // request is made.
                    if (CacheManager.getToken() == null) {
                        startActivity(new Intent(getActivity(), GetVerificationCodeActivity.class));
                        return;
                    }
                    // A ug_status of "1" is treated as joined and sends a leave request; any other
                    // non-null value sends a join; null does nothing.
                    if (dataDTO.getUg_status() != null) {
                        if (dataDTO.getUg_status().equals("1")) {
                            unjoinCircle(baseQuickAdapter, dataDTO, position);
                        } else {
                            joinCircle(baseQuickAdapter, dataDTO, position);
                        }
                    }
                    break;
            }
        });

        // Opens the circle's content page with type "child", its g_id and name, plus the parent id
        // and name taken from the arguments.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            CirclesListBean dataDTO = (CirclesListBean) baseQuickAdapter.getData().get(position);
            Intent intent = new Intent(getActivity(), CirclesContentActivity.class);
            intent.putExtra("type","child");
            intent.putExtra("id",dataDTO.getG_id());
            intent.putExtra("name",dataDTO.getName());
            intent.putExtra("prentId",mPrentId);
            intent.putExtra("prentName",mPrentName);
            startActivity(intent);
        });
    }

    /**
     * Sends ug_id, the membership id that a successful join stored on the item, together with the
     * device and login fields; Gson leaves the null u_id and g_id out of the JSON.
     */
    private void unjoinCircle(BaseQuickAdapter adapter, CirclesListBean item, int position) {
        JoinCircleJson json = new JoinCircleJson();
        json.setUg_id(item.getUg_id());
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        // The request runs on the IO scheduler and its callbacks run on the main thread, which the
        // adapter update in onSuccess needs.
        BaseRequest.getInstance(getActivity()).getAppApi().unAddGroup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> baseReponse) {
                        // Marks the item as not joined ("2"), so the next tv_add tap sends a join.
                        item.setUg_status("2");
                        // Looks the item up again in the current data instead of using the tapped
                        // position; -1 means it is gone, and then no row is refreshed.
                        int index = adapter.getData().indexOf(item);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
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
     * Sends u_id and g_id with the device and login fields; ug_id stays null and is left out of
     * the JSON.
     */
    private void joinCircle(BaseQuickAdapter adapter, CirclesListBean item, int position) {
        JoinCircleJson json = new JoinCircleJson();
        json.setU_id(CacheManager.getUid());
        json.setG_id(item.getG_id());
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(getActivity()).getAppApi().addGroup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CirclesBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<CirclesBean> baseReponse) {
                        // Stores the new membership id from the response; unjoinCircle sends it
                        // back to leave.
                        item.setUg_id(baseReponse.getData().getUg_id());
                        item.setUg_status("1");
                        int index = adapter.getData().indexOf(item);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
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
