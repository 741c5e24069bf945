/*
 * Shows the home feed: a banner carousel and a paged list of posts, both fetched from the app
 * server, with a native express feed ad from the ad SDK spliced into pages. initView wires the
 * views and fires the first banner, page and ad requests; initData builds the list adapter and its
 * click handlers. Every server call is built on the io scheduler and handled on the main thread,
 * and getData's callbacks read isRefresh and offset to decide whether a page replaces or extends
 * homeBeans. The latest loaded ad is held in nativeExpressADView; adRows records the ad views
 * already placed in rows so that onADClosed can remove a row and onDestroy can release every view
 * once. Like and follow calls change rows in place only after the server reports success.
 */
package com.obvitec.wefunbbs.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseFragment;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.home.activity.AggregateSearchActivity;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.activity.PhenotypeContrastActivity;
import com.obvitec.wefunbbs.home.activity.PushTopicsActivity;
import com.obvitec.wefunbbs.home.adapter.HomeAdRvAdapter;
import com.obvitec.wefunbbs.home.adapter.ImageAdapter;
import com.obvitec.wefunbbs.home.adapter.LoopViewAdapter;
import com.obvitec.wefunbbs.home.bean.HomeAdBean;
import com.obvitec.wefunbbs.home.bean.HomeBannerBean;
import com.obvitec.wefunbbs.home.bean.LikeBean;
import com.obvitec.wefunbbs.home.json.AttentionJson;
import com.obvitec.wefunbbs.home.json.CustomItemAnimator;
import com.obvitec.wefunbbs.home.json.HomeFollowJson;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeToHomeFragment extends BaseFragment implements NativeExpressAD.NativeExpressADListener {
    private static final String TAG = "HomeToHomeFragment";
    private SmartRefreshLayout smView;
    private RecyclerView rvHome;
    private HomeAdRvAdapter homeRvAdapter;
    private ArrayList<HomeAdBean> homeBeans;
    /**
     * True while the pending page request is a first load or a pull-to-refresh; getData's
     * callbacks read it to choose between replacing and appending rows, to show empty or error
     * states only on refresh, and to roll back offset only on load more.
     */
    private Boolean isRefresh = true;
    private int limit = 10;
    /**
     * One-based page number sent with limit as the page size; load more increments it before
     * requesting, and a failed load more decrements it again.
     */
    private int offset = 1;
    private ULoadView uLoadView;

    /**
     * The highlighted bar that slides along fl_indicator_background to mark the current banner
     * page; initBanner sizes it and moves it by its left margin.
     */
    private TextView tv_indicator_selected;
    private FrameLayout fl_indicator_background;
    private ViewPager banner;
    private LoopViewAdapter loopViewAdapter;
    private ArrayList<View> views;
    private Handler handler;
    private Runnable runnable;
    private int mCurrentPosition = 0;
    private Banner bannerHome;
    /**
     * Most recent feed ad delivered to onADLoaded; getData puts it into a page, and it may or may
     * not already be a key of adRows.
     */
    private NativeExpressADView nativeExpressADView;
    /**
     * Feed ad loader created in getAdData with this fragment as its listener, and reused by load
     * more to request one more ad.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * Banner-slot ad view kept by the listener in setAd; the previous one is destroyed before it
     * is replaced.
     */
    private NativeExpressADView bannerADView;
    /** Feed ad views already placed in rows, each with the row that holds it. */
    private final Map<NativeExpressADView, HomeAdBean> adRows = new HashMap<>();

    @Override
    protected int getViews() {
        return R.layout.fragment_home_to_home;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every placed ad view is destroyed once from adRows; the held view is destroyed separately
     * only when it was never placed, so no view gets destroy twice.
     */
    @Override
    public void onDestroy() {
        for (NativeExpressADView adView : adRows.keySet()) {
            adView.destroy();
        }
        if (nativeExpressADView != null && !adRows.containsKey(nativeExpressADView)) {
            nativeExpressADView.destroy();
        }
        adRows.clear();
        nativeExpressADView = null;
        super.onDestroy();
    }

    /**
     * The banner, page and ad requests start before smView and uLoadView are looked up; their
     * results are posted to the main thread, so they run after this method returns and those
     * fields are set by then.
     */
    @Override
    protected void initView() {
        bannerHome = view_Parent.findViewById(R.id.banner_home);
        ImageView iv_phenotype_contrast = view_Parent.findViewById(R.id.iv_phenotype_contrast);
        TextView tv_phenotype_contrast = view_Parent.findViewById(R.id.tv_phenotype_contrast);
        ImageView iv_issue_invitation = view_Parent.findViewById(R.id.iv_issue_invitation);
        TextView tv_issue_invitation = view_Parent.findViewById(R.id.tv_issue_invitation);
        ImageView iv_secondhand_deal = view_Parent.findViewById(R.id.iv_secondhand_deal);
        TextView tv_secondhand_deal = view_Parent.findViewById(R.id.tv_secondhand_deal);
        TextView et_home_search = view_Parent.findViewById(R.id.et_home_search);
        LinearLayout ll_group = view_Parent.findViewById(R.id.ll_group);
        tv_indicator_selected = view_Parent.findViewById(R.id.tv_banner_indicator_selected);
        fl_indicator_background = view_Parent.findViewById(R.id.fl_banner_indicator_background);
        banner = view_Parent.findViewById(R.id.banner);
        initBannerData();
        getData();
        getAdData();
        smView = view_Parent.findViewById(R.id.sm_view);
        uLoadView = new ULoadView(ll_group);
        // isRefresh starts true, so the first load shows the loading view until getData's
        // callbacks hide it or replace it with an empty or error state.
        if (isRefresh) {
            uLoadView.showLoading();
        }
        // Refresh goes back to page 1 and reloads the banner but asks for no new ad; getData may
        // place the held ad view again, since the old rows are cleared on refresh.
        smView.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            offset = 1;
            getData();
            initBannerData();
        });
        // A fresh feed ad is requested together with the next page. Both are asynchronous, so the
        // page can arrive before this ad; an ad view already placed in a row is not placed again.
        smView.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            offset++;
            getData();
            // nativeExpressAD was created in getAdData during initView, so it exists by the time a
            // load-more gesture can happen.
            nativeExpressAD.loadAD(1);
        });
          /*
        点击搜索框跳搜索
         */
        et_home_search.setOnClickListener(v -> startActivity(new Intent(getActivity(), AggregateSearchActivity.class)));
        /*
        表型对比
         */
        iv_phenotype_contrast.setOnClickListener(v -> startActivity(new Intent(getActivity(), PhenotypeContrastActivity.class)));
        tv_phenotype_contrast.setOnClickListener(v -> startActivity(new Intent(getActivity(), PhenotypeContrastActivity.class)));
        /*
        点击发布邀请
         */
        iv_issue_invitation.setOnClickListener(v -> startIssuePost());
        tv_issue_invitation.setOnClickListener(v -> startIssuePost());
        /*
        二手交易，点击暂无操作
         */
        iv_secondhand_deal.setOnClickListener(v -> {

        });
        tv_secondhand_deal.setOnClickListener(v -> {

        });
        // The layout manager and animator are set here; the adapter is attached later in initData.
        rvHome = view_Parent.findViewById(R.id.rv_home);
        rvHome.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvHome.setItemAnimator(new CustomItemAnimator());
    }

    /**
     * Number of ads requested per load in getAdData; onADLoaded uses only the first view of the
     * list.
     */
    public static final int AD_COUNT = 1;
    private NativeExpressAD nativeExpressADs;
    /**
     * 加载广告
     */
    private void setAd() {
        Log.d("adsdkss", "setAd: ");
        nativeExpressADs = new NativeExpressAD(getActivity(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_BANNER_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // 广告加载成功
                Log.d("adsdkss", "onADLoaded: ");
                if (bannerADView != null) {
                    bannerADView.destroy();
                }
                bannerADView = adList.get(0);
                bannerADView.render();
                initBannerData();
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Log.d("adsdkss", "onRenderFail: ");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                // 广告渲染成功
                Log.d("adsdkss", "onRenderSuccess: ");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Log.d("adsdkss", "onADExposure: ");
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Log.d("adsdkss", "onADClicked: ");
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                Log.d("adsdkss", "onADClosed: ");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                Log.d("adsdkss", "onADLeftApplication: ");
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.d("adsdkss", "onNoAD: "+adError.getErrorCode()+"--"+adError.getErrorMsg());
                initBannerData();
            }

        });
        nativeExpressADs.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        nativeExpressADs.loadAD(1);
    }
    /**
     * Results of this loader go to this fragment's onADLoaded and onNoAD; as in setAd, video
     * auto-plays only on Wi-Fi and muted.
     */
    private void getAdData() {
        nativeExpressAD = new NativeExpressAD(getActivity(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_POS_ID", this);
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        // 加载广告
        nativeExpressAD.loadAD(AD_COUNT);
    }


    /**
     * 发布邀请
     */
    private void startIssuePost() {
        startActivity(new Intent(getActivity(), PushTopicsActivity.class));
    }

    /**
     * homeBeans is the adapter's backing list, so later code changes it directly and then calls a
     * notify method to redraw.
     */
    @Override
    protected void initData() {
        homeBeans = new ArrayList<>();
        homeRvAdapter = new HomeAdRvAdapter(homeBeans);
        rvHome.setAdapter(homeRvAdapter);
        homeRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<?> data = adapter.getData();
            // Only post rows (item type 0, set in getData) open the detail screen; ad rows (type
            // 1) ignore item clicks.
            if (((HomeAdBean) data.get(position)).getItemType() == 0) {
                Intent intentRight = new Intent(getActivity(), InformationDetailActivity.class);
                intentRight.putExtra("id",((HomeAdBean) data.get(position)).getId());
                intentRight.putExtra("uid",((HomeAdBean) data.get(position)).getU_id());
                intentRight.putExtra("type",((HomeAdBean) data.get(position)).getType());
                startActivity(intentRight);
            }
        });
        // Only the views registered here are delivered to the child-click listener below.
        homeRvAdapter.addChildClickViewIds(R.id.tv_follow, R.id.ll_like_num_user,R.id.ll_like_num_official, R.id.iv_header);
        homeRvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // With no cached token, every child click goes to the verification-code screen instead
            // of its action.
            if (CacheManager.getToken() == null) {
                startActivity(new Intent(getActivity(), GetVerificationCodeActivity.class));
                return;
            }
            switch (view.getId()) {
                case R.id.tv_follow:
                    // Status "1" means already followed, so the click unfollows; null or any other
                    // value follows. The row's u_id is passed as the author id.
                    if (homeBeans.get(position).getAttention_status() != null && homeBeans.get(position).getAttention_status().equals("1"))
                        unAttention(homeBeans.get(position).getU_id(), homeBeans.get(position).getU_uid());
                    else
                        attention(homeBeans.get(position).getU_id(), homeBeans.get(position).getU_uid());
                    break;
                case R.id.ll_like_num_user://点赞 / 取消点赞
                case R.id.ll_like_num_official://点赞 / 取消点赞
                    // A null like status does nothing; "1" unlikes by the stored like id, and any
                    // other value likes by the post id.
                    if (homeBeans.get(position).getLike_status() != null){
                        if (homeBeans.get(position).getLike_status().equals("1")){
                            unLike(homeBeans.get(position).getLike_id(), position);
                        }else {
                            like(homeBeans.get(position).getId(), homeBeans.get(position).getType(),homeBeans.get(position).getU_id(), position);
                        }
                    }
                    break;
                case R.id.iv_header://头像跳转
                    // The avatar opens a user page only for type "3" rows; isMine is "1" with the
                    // cached own uid when the row's u_uid matches the cached one, otherwise "2"
                    // with the row's u_id.
                    if (homeBeans.get(position).getType().equals("3")){
                        Intent intent=new Intent(getActivity(), UserDetailActivity.class);
                        if (CacheManager.getToken()==null){
                            intent.putExtra("uid", homeBeans.get(position).getU_id());
                            intent.putExtra("isMine", "2");
                        }else {
                            if (homeBeans.get(position).getU_uid().equals(CacheManager.getuUid())){
                                intent.putExtra("uid", CacheManager.getUid());
                                intent.putExtra("isMine", "1");
                            }else {
                                intent.putExtra("uid", homeBeans.get(position).getU_id());
                                intent.putExtra("isMine", "2");
                            }
                        }
                        startActivity(intent);
                    }
                    break;
            }
        });
    }
    /*
    取消点赞
     */
    private void unLike(String l_id, int position) {
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setL_id(l_id);
        HomeAdBean bean = homeBeans.get(position);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity())
                .getAppApi()
                .cancelLike(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {

                    @Override
                    public void onSuccess(BaseReponse<List<String>> response) {
                        bean.setLike_status("2");
                        int likeNum = Integer.valueOf(bean.getLike_num())- 1;
                        bean.setLike_num(String.valueOf(likeNum));
                        // indexOf finds the row's current position, which can differ from the
                        // clicked one after an ad row is inserted or removed, and gives -1 if a
                        // refresh has cleared the row, in which case nothing is redrawn.
                        int index = homeBeans.indexOf(bean);
                        if (index >= 0) {
                            homeRvAdapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    /*
    点赞
     */
    private void like(String id,String type,String from_uid, int position) {
        HomeAdBean bean = homeBeans.get(position);
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setU_id(CacheManager.getUid());
        attentionJson.setU_name(CacheManager.getUName());
        attentionJson.setBy_id(id);
        attentionJson.setType(type);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setBy_uid(from_uid);
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity())
                .getAppApi()
                .addLike(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LikeBean>(getActivity()) {

                    @Override
                    public void onSuccess(BaseReponse<LikeBean> response) {
                        bean.setLike_id(response.getData().getL_id());
                        bean.setLike_status("1");
                        int likeNum = Integer.valueOf(bean.getLike_num())+1;
                        bean.setLike_num(String.valueOf(likeNum));
                        int index = homeBeans.indexOf(bean);
                        if (index >= 0) {
                            homeRvAdapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // Only a server error code is shown to the user; a transport failure is
                        // left silent.
                        Toast.makeText(HomeToHomeFragment.this.getActivity(), reponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }
    /*
     取消关注
     */
    private void unAttention(String from_uid,String to_uid) {
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(from_uid);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity())
                .getAppApi()
                .cancelUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {

                    @Override
                    public void onSuccess(BaseReponse<List<String>> response) {
                        Toast.makeText(HomeToHomeFragment.this.getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        for (int i = 0; i < homeBeans.size(); i++) {
                            if (homeBeans.get(i).getU_id()!=null&&homeBeans.get(i).getU_id().equals(from_uid)){
                                homeBeans.get(i).setAttention_status("2");
                            }
                        }
                        homeRvAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Toast.makeText(HomeToHomeFragment.this.getActivity(), reponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    /*
    关注
     */
    private void attention(String from_uid,String to_uid) {
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(from_uid);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(attentionJson));
        BaseRequest.getInstance(getActivity())
                .getAppApi()
                .addUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {

                    @Override
                    public void onSuccess(BaseReponse<List<String>> response) {
                        Toast.makeText(HomeToHomeFragment.this.getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        for (int i = 0; i < homeBeans.size(); i++) {
                            Log.d(TAG, "onSuccess: "+homeBeans.get(i).getU_id()+"--"+from_uid);
                            if (homeBeans.get(i).getU_id()!=null&&homeBeans.get(i).getU_id().equals(from_uid)){
                                homeBeans.get(i).setAttention_status("1");
                            }
                        }
                        homeRvAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Toast.makeText(HomeToHomeFragment.this.getActivity(), reponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    //轮播图
    public void initBanner(List<HomeBannerBean> datas) {
        fl_indicator_background.setVisibility(View.VISIBLE);
        tv_indicator_selected.setVisibility(View.VISIBLE);
        Log.d("adsdkss", "initBanner: ");

        ArrayList<HomeBannerBean> banners = new ArrayList<>();
        banners.addAll(datas);
        ImageAdapter imageAdapter = new ImageAdapter(banners);
        bannerHome.setAdapter(imageAdapter);
        //设置指示器宽度，并随翻页移动
        ViewGroup.LayoutParams layoutParams = tv_indicator_selected.getLayoutParams();
        // Parsed as (background width / page count) + 1. Example: width 300 with 3 pages gives
        // 101. With no pages the width is divided by one.
        layoutParams.width = fl_indicator_background.getLayoutParams().width / Math.max(1, bannerHome.getRealCount()) + 1;
        tv_indicator_selected.setLayoutParams(layoutParams);
        bannerHome.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The bar's left margin is the track width times the page position over the page
                // count; for example a 300-wide track with 3 pages puts position 2 at 200.
                int backgroundWidth = fl_indicator_background.getLayoutParams().width;
                int count = bannerHome.getRealCount();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv_indicator_selected.getLayoutParams();
                layoutParams.leftMargin = (backgroundWidth * position) / count;
                tv_indicator_selected.setLayoutParams(layoutParams);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // A banner tap opens the detail screen for the item's browse id, with the cached own uid
        // and type "1".
        imageAdapter.setOnBannerListener((data, position) -> {
            String id = data.getBrowse_id();
            Intent intentRight = new Intent(getActivity(), InformationDetailActivity.class);
            intentRight.putExtra("id",id);
            intentRight.putExtra("uid", CacheManager.getUid());
            intentRight.putExtra("type","1");
            startActivity(intentRight);
        });
    }

    /**
     * Posts the device id, its type and the login type; success rebuilds the carousel, a server
     * error code hides the indicator, and a transport failure also shows a placeholder drawable
     * behind the banner.
     */
    private void initBannerData() {
        HomeBannerBean homeBannerBean = new HomeBannerBean();
        homeBannerBean.setUDID_type("1");
        homeBannerBean.setUDID(CacheManager.getUdid());
        homeBannerBean.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(homeBannerBean));
        BaseRequest.getInstance(getActivity())
                .getAppApi()
                .getBannerData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBannerBean>>(getActivity()) {

                    @Override
                    public void onSuccess(BaseReponse<List<HomeBannerBean>> response) {
                        initBanner(response.getData());
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        fl_indicator_background.setVisibility(View.GONE);
                        tv_indicator_selected.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        bannerHome.setBackground(HomeToHomeFragment.this.getResources().getDrawable(R.drawable.bg_banner_img));
                        fl_indicator_background.setVisibility(View.GONE);
                        tv_indicator_selected.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Requests one page for the cached user with the current limit and offset, then merges it into
     * homeBeans according to isRefresh.
     */
    private void getData() {
        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setLimit(limit);
        homeFollowJson.setOffset(offset);
        homeFollowJson.setTo_uid(CacheManager.getUid());
        homeFollowJson.setUDID_type("1");
        homeFollowJson.setUDID(CacheManager.getUdid());
        homeFollowJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(homeFollowJson));
        BaseRequest.getInstance(getActivity())
                .getAppApi()
                .getHomeData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeAdBean>>(getActivity()) {

                    @Override
                    public void onSuccess(BaseReponse<List<HomeAdBean>> response) {
                        for (int i = 0; i < response.getData().size(); i++) {
                            Log.w("HAHA",""+response.getData().get(i).getLike_status());
                        }
                        // Old rows are cleared only once the refresh response arrives, so the
                        // previous list stays visible while it loads.
                        if (isRefresh && homeBeans.size() > 0) {
                            homeBeans.clear();
                            homeRvAdapter.notifyDataSetChanged();
                        }
                        // Both spinners are stopped whatever gesture started the request; stopping
                        // the idle one has no visible effect.
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        // An empty page on refresh shows the empty view; on load more it only
                        // stops the spinner and leaves offset as it is.
                        if (response.isSuccess() && response.getData().size() > 0) {
                            uLoadView.hide();
                            List<HomeAdBean> data = response.getData();
                            for (HomeAdBean homeAdBean: data) {
                                // Every server row is forced to type 0 so item clicks and the
                                // adapter treat it as a post; type 1 marks the ad row built below.
                                homeAdBean.setItemType(0);
                            }
                            // 在第三条位置插入广告（数据不足时放在末尾）
                            if (nativeExpressADView!=null && (isRefresh || !adRows.containsKey(nativeExpressADView))){
                                HomeAdBean homeAdBean = new HomeAdBean();
                                homeAdBean.setItemType(1);
                                homeAdBean.setNativeExpressADView(nativeExpressADView);
                                // The ad goes at index 2 (third row), or at the end of a shorter
                                // page. Example: a page of 1 post puts it at index 1. A held ad
                                // view goes into one page only, or into page 1 again on refresh.
                                data.add(Math.min(2, data.size()),homeAdBean);
                                // put replaces any earlier row for the same view, so onADClosed
                                // removes the row placed most recently.
                                adRows.put(nativeExpressADView, homeAdBean);
                            }
                            homeBeans.addAll(data);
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
                        if (isRefresh) {
                            uLoadView.showEmpty("暂无内容");
                        } else {
                            // A failed load more rolls offset back so the next attempt asks for
                            // the same page; for example a failed page 3 leaves offset at 2, and
                            // the next pull asks for 3 again.
                            offset--;
                        }
                        Toast.makeText(HomeToHomeFragment.this.getActivity(), reponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (!isRefresh) {
                            offset--;
                        }
                        if (isRefresh) {
                            // Without a network the empty view offers a button to Wi-Fi settings;
                            // otherwise the error view's retry calls getData again with the same
                            // isRefresh and offset.
                            if (!networkAvailable) {
                                uLoadView.showEmptyAndBtn(R.mipmap.icon_not_net,
                                        "当前无网络链接",
                                        "去设置",
                                        null, new ULoadView.OnButtonClick() {
                                            @Override
                                            public void onBtnClick() {
                                                HomeToHomeFragment.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                            }
                                        });

                            } else {
                                uLoadView.showError("系统维护中，稍事等待", "喝杯茶休息一下，稍后再来逛逛..", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HomeToHomeFragment.this.getData();
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * The previous held view is destroyed only if it never went into a row; placed views are still
     * on screen and are released in onDestroy.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // 销毁之前的广告
        if (nativeExpressADView != null && !adRows.containsKey(nativeExpressADView)) {
            nativeExpressADView.destroy();
        }
        nativeExpressADView = adList.get(0);
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADClicked(NativeExpressADView adView) {

    }

    /**
     * Removes the row mapped to the closed view; the view stays in adRows, so onDestroy still
     * destroys it.
     */
    @Override
    public void onADClosed(NativeExpressADView adView) {
        if (homeRvAdapter!=null){
            homeBeans.remove(adRows.get(adView));
            homeRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    /**
     * Nothing is changed here, so nativeExpressADView keeps whatever view it held before.
     */
    @Override
    public void onNoAD(AdError error) {

    }
}
