/*
 * Shows a searchable, paged list of news items from getInformationList, with pull-to-refresh,
 * load-more, like toggling and unfollowing per item. The shared fields isRefresh and offset decide
 * whether a response replaces or extends homeBeans. Refresh, Enter in the search box and a
 * successful unfollow reset them to true and 1, while load-more sets isRefresh to false and
 * advances offset. initView must run before initData, which uses the views initView finds and
 * sends the first request. Like and unlike responses update the tapped bean in place and redraw
 * only its row.
 */
package com.obvitec.wefunbbs.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseFragment;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.adapter.HomeRvAdapter;
import com.obvitec.wefunbbs.home.bean.HomeBean;
import com.obvitec.wefunbbs.home.bean.LikeBean;
import com.obvitec.wefunbbs.home.json.AttentionJson;
import com.obvitec.wefunbbs.home.json.HomeFollowJson;
import com.obvitec.wefunbbs.utils.PreventDuplicateClicksUtils;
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

public class InformationFragment extends BaseFragment {

    private static final String TAG = "InformationFragment";
    private RecyclerView rvInformation;
    private HomeRvAdapter homeRvAdapter;
    /**
     * Backing list handed to the adapter. getData clears it and appends to it, and like and unlike
     * edit its items, each followed by an adapter notification.
     */
    private ArrayList<HomeBean> homeBeans;

    /**
     * True when the next response should replace the list and drive the empty or error view. False
     * during load-more, where a failure only rolls offset back.
     */
    private Boolean isRefresh = true;

    /**
     * Page size sent with every list request.
     */
    private int limit = 10;
    /**
     * Page index starting at 1. Load-more adds one per page, so the third page is requested with
     * offset 3.
     */
    private int offset = 1;

    private ULoadView uLoadView;

    private SmartRefreshLayout smView;

    private EditText etInformationSearch;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getViews() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initData() {
        homeBeans = new ArrayList<>();
        homeRvAdapter = new HomeRvAdapter(R.layout.layout_home_item, homeBeans,"3");
        rvInformation.setAdapter(homeRvAdapter);
        // The first load sends the search box text with isRefresh true and offset 1, both from the
        // field defaults.
        getData(etInformationSearch.getText().toString());

        // Only views registered here report child clicks to the listener set below.
        homeRvAdapter.addChildClickViewIds(R.id.tv_follow);
        //添加item 子View 的点击监听 点赞
        homeRvAdapter.addChildClickViewIds(R.id.ll_like_num_official);

        homeRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //防止多次点击重复请求
                if (PreventDuplicateClicksUtils.isFastClick()){
                    return;
                }
                List<HomeBean> data = adapter.getData();
                // Logged-out users are sent to GetVerificationCodeActivity before any request is
                // built.
                if (CacheManager.getToken() == null){
                    Intent intent = new Intent(getActivity(), GetVerificationCodeActivity.class);
                    startActivity(intent);
                    return;
                }
                if (data.size()>0){
                    int id = view.getId();
                    switch (id){
                        //点赞
                        case R.id.ll_like_num_official:
                            // like_status "1" means already liked, so unLike is sent. Null or any
                            // other value sends like with type "2" and the item's admin id.
                            String con_like_state = data.get(position).getLike_status();
                            if (con_like_state != null &&con_like_state.equals("1")){
                                unLike(data.get(position).getCon_id(),position);
                            }else{
                                like(data.get(position).getCon_id(),"2",data.get(position).getAdmin_id(),position);
                            }
                            break;
                        case R.id.tv_follow:
                            String attention_status = data.get(position).getAttention_status();
                            // Only attention_status "1" sends a request. Any other value makes the
                            // follow tap do nothing.
                            if (attention_status != null && attention_status.equals("1")){
                                unAttention(data.get(position).getU_id(),data.get(position).getU_uid());
                            }
                            break;
                    }
                }
            }
        });

        //item点击事件
        homeRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen with the content id, type "2" and the admin id as uid.
            // Unlike the child clicks, this path makes no login check.
            List<HomeBean> data = (List<HomeBean>) adapter.getData();
            if (data.size()>0){
                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("id",data.get(position).getCon_id());
                intent.putExtra("type","2");
                intent.putExtra("uid",data.get(position).getAdmin_id());
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initView() {
        rvInformation = view_Parent.findViewById(R.id.rv_information);
        LinearLayout llGroup = view_Parent.findViewById(R.id.ll_group);
        smView = view_Parent.findViewById(R.id.sm_view);
        etInformationSearch = view_Parent.findViewById(R.id.et_information_search);

        // The search IME action and single-line input make Enter arrive as a key event instead of
        // inserting a newline.
        etInformationSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etInformationSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etInformationSearch.setSingleLine(true);
        //回车键 调用搜索方法
        etInformationSearch.setOnKeyListener((v, keyCode, event) -> {
            // Enter runs the search from the first page.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
//                获取InputMethodManager对象
                InputMethodManager mInputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
//                隐藏软键盘
                mInputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                isRefresh = true;
                offset = 1;
                getData(etInformationSearch.getText().toString());
            }
            // Returning false leaves the key event unconsumed, so the EditText's default handling
            // still runs.
            return false;
        });

        // The loading view over llGroup stays until getData's first response hides it or replaces
        // it with an empty or error view.
        uLoadView = new ULoadView(llGroup);
        uLoadView.showLoading();
        //加载数据
        if (isRefresh){
            uLoadView.showLoading();
        }

        // Pull-to-refresh restarts from page 1 with the current search text.
        smView.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            offset = 1;
            getData(etInformationSearch.getText().toString());
        });

        // Load-more moves forward one page. If that page fails, getData moves offset back, so 2
        // becomes 3 and then returns to 2.
        smView.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            offset ++;
            getData(etInformationSearch.getText().toString());
        });

        rvInformation.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
    }

    //取消关注
    private void unAttention(String buId,String tuId) {
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(buId);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        // The body is the AttentionJson serialized by Gson and sent as application/json, the same
        // pattern used by every request in this class.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(attentionJson));
        // Network work runs on the io scheduler and callbacks run on the main thread, so the
        // callbacks can touch views and homeBeans directly.
        BaseRequest.getInstance(getActivity()).getAppApi().cancelUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> reponse) {
                        Toast.makeText(getActivity(),reponse.getMessage(),Toast.LENGTH_SHORT).show();
                        isRefresh = true;
                        offset = 1;
                        getData(etInformationSearch.getText().toString());
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Toast.makeText(getActivity(),reponse.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }

                });
    }

    //取消点赞
    private void unLike(String l_id,int position){
        // The bean is taken before the request, so the response updates that same object even if
        // the list changed in the meantime.
        HomeBean bean = homeBeans.get(position);
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setType("2");
        attentionJson.setBy_id(l_id);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi().cancelLike(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> reponse) {

                        bean.setLike_status("2");
                        // The like count is stored as a string: "5" is parsed, lowered to 4 and
                        // written back as "4".
                        int num = Integer.valueOf(bean.getCon_like_num())-1;
                        bean.setCon_like_num(String.valueOf(num));
                        // The position is looked up again because a refresh may have cleared or
                        // reloaded homeBeans while the request ran. An index of -1 means the item
                        // is gone, and no row is redrawn.
                        int index = homeBeans.indexOf(bean);
                        if (index >= 0) {
                            homeRvAdapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Toast.makeText(getActivity(),reponse.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }

                });
    }

    //点赞
    private void like(String btId,String mType,String buid,int position){
        HomeBean bean = homeBeans.get(position);
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setU_id(CacheManager.getUid());
        attentionJson.setU_name(CacheManager.getUName());
        attentionJson.setBy_id(btId);
        attentionJson.setBy_uid(buid);
        attentionJson.setType(mType);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity()).getAppApi().addLike(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LikeBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<LikeBean> reponse) {
                        // Stores the server's l_id for this like on the bean, marks it liked and
                        // raises the count by one, for example from "4" to "5".
                        bean.setLike_id(reponse.getData().getL_id());
                        bean.setLike_status("1");
                        int num = Integer.valueOf(bean.getCon_like_num())+1;
                        bean.setCon_like_num(String.valueOf(num));
                        int index = homeBeans.indexOf(bean);
                        if (index >= 0) {
                            homeRvAdapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Toast.makeText(getActivity(),reponse.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }

                });
    }

    /**
     * Requests one page, filtered by the given text through the like field and sorted newest first
     * with order_by desc, using the current limit and offset.
     */
    private void getData(String information) {
        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setLike(information);
        homeFollowJson.setOrder_by("desc");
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
                    public void onSuccess(BaseReponse<List<HomeBean>> reponse) {
                        // A refresh empties the old list before adding, so a refresh that returns
                        // nothing leaves an empty list under the empty view.
                        if (isRefresh && homeBeans.size()>0){
                            homeBeans.clear();
                            homeRvAdapter.notifyDataSetChanged();
                        }
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        uLoadView.hide();
                        // An empty page during load-more keeps the existing items and shows
                        // nothing extra. Only a refresh shows the 暂无内容 view.
                        if (reponse.isSuccess() && reponse.getData().size() > 0) {
                            homeBeans.addAll(reponse.getData());
                            homeRvAdapter.notifyDataSetChanged();
                        } else {
                            if (isRefresh){
                                uLoadView.showEmpty("暂无内容");
                            }
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // A failed load-more undoes its offset++, so the next pull asks for the
                        // same page again.
                        if (!isRefresh){
                            offset--;
                        }
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh){
                            uLoadView.showEmpty("暂无内容");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        // The failure is only logged here. What the user sees depends on isRefresh
                        // and networkAvailable below.
                        Log.d(TAG, "onFailure: "+e.getMessage());
                        if (!isRefresh){
                            offset--;
                        }
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh){
                            // networkAvailable false shows the no-network view with a Wi-Fi
                            // settings button. True shows the maintenance view, whose retry repeats
                            // the query with the current text and paging.
                            if (!networkAvailable){
                                uLoadView.showEmptyAndBtn(R.mipmap.icon_not_net, "当前无网络链接", "去设置", null, new ULoadView.OnButtonClick() {
                                    @Override
                                    public void onBtnClick() {
                                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                    }
                                });
                            }else{
                                uLoadView.showError("系统维护中，稍事等待", "喝杯茶休息一下，稍后再来逛逛..", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData(etInformationSearch.getText().toString());
                                    }
                                });
                            }
                        }
                    }

                });
    }

    /**
     * Adds nothing to the base behaviour. The list reloads only through refresh, load-more, Enter,
     * retry or an unfollow, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
