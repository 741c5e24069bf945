/*
 * Shows one circle's header (logo, name, heat, member count and a join button) above a pager of
 * fragments, and lets the user join or leave that circle. initData reads the ids, names and child
 * list from the Intent and calls getCirclesDetailData, whose reply goes to setData; setData fills
 * the header and builds the pager through initFragment. A successful join or leave runs the same
 * fetch again, so the header, button and pager are rebuilt from the server's reply rather than
 * patched locally. A true Boolean posted on RxBus moves the pager to its second page, and that
 * subscription ends in onDestroy.
 */
package com.obvitec.wefunbbs.circles.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.circles.bean.CirclesBean;
import com.obvitec.wefunbbs.circles.bean.CirclesListBean;
import com.obvitec.wefunbbs.circles.fragment.CirclesContentFragment;
import com.obvitec.wefunbbs.circles.fragment.CirclesListFragment;
import com.obvitec.wefunbbs.circles.json.JoinCircleJson;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.json.CirclesTypeJson;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.NumUtils;
import com.obvitec.wefunbbs.utils.RxBus;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.obvitec.wefunbbs.view.AutoHeightViewPager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CirclesContentActivity extends BaseActivity {

    private static final String TAG = "CirclesContentActivity";
    private AutoHeightViewPager vpView;
    private TextView tvToolbarTitle;
    private ImageView ivImg;
    private TextView tvTitle;
    private TextView tvMember;
    private TextView tvHot;
    private TextView tvJoin;

    private String mId;
    private String mName;
    /**
     * Child circle list from the Intent's "data" extra; it is passed unchanged to both fragments
     * and to every refresh.
     */
    private List<CirclesListBean> sonDataDTOS;
    /**
     * Parent id and name are only forwarded to the fragments; when this screen is opened from the
     * search screen, they and the "data" list are absent, so they are null.
     */
    private String mPrentId;
    private String mPrentName;
    /**
     * Held so the RxBus subscription can be disposed when the activity is destroyed.
     */
    private Disposable mBusDisposable;

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: every request on this screen is built and sent directly from the activity.
        return null;
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_circles_content;
    }

    @Override
    protected void initView() {
        ImageView ivToolbarBack = findViewById(R.id.iv_toolbar_back);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        RelativeLayout rlToolbarBg = findViewById(R.id.rl_toolbar_bg);
        // Paints the toolbar with the same colour given to the status bar in initStatusBar, so the
        // two read as one strip.
        rlToolbarBg.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        vpView = findViewById(R.id.vp_view);
        vpView.setScrollEnabled(true);
        ivToolbarBack.setOnClickListener(v -> finish());

        ivImg = findViewById(R.id.iv_img);
        tvTitle = findViewById(R.id.tv_title);
        tvMember = findViewById(R.id.tv_member);
        tvHot = findViewById(R.id.tv_hot);
        tvJoin = findViewById(R.id.tv_join);
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
        mName = getIntent().getStringExtra("name");
        mPrentId = getIntent().getStringExtra("prentId");
        mPrentName = getIntent().getStringExtra("prentName");
        Log.d(TAG, "initData: " + mId + "--" + mName);

        // Unchecked cast of a Serializable extra; the list is null when the caller put no "data"
        // extra.
        sonDataDTOS = (List<CirclesListBean>) getIntent().getSerializableExtra("data");
        getCirclesDetailData(mId, sonDataDTOS);

        // Any Boolean posted on the bus arrives here; only true acts, selecting page index 1,
        // which exists only when type is "parent".
        mBusDisposable = RxBus.get().toObservable(Boolean.class).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    vpView.setCurrentItem(1);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy ends the bus subscription, so later posts no longer
        // touch this activity's pager.
        if (mBusDisposable != null) {
            mBusDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Posts the group id with device and login info as JSON; work runs on the io scheduler and the
     * reply is observed on the main thread, so setData can touch views. Code errors and failures
     * are ignored, which leaves the header as it was.
     */
    private void getCirclesDetailData(String id, List<CirclesListBean> sonDataDTOS) {
        CirclesTypeJson json = new CirclesTypeJson();
        json.setG_id(id);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi().getCirclesDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CirclesListBean>>(this) {

                    @Override
                    public void onSuccess(BaseReponse<List<CirclesListBean>> baseReponse) {
                        // Only element 0 of the reply is used, and an empty list makes get(0)
                        // throw; id and the child list come from the caller, not from the reply.
                        setData(baseReponse.getData().get(0), id, sonDataDTOS);
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    private void setData(CirclesListBean bean, String id, List<CirclesListBean> sonDataDTOS) {
        tvToolbarTitle.setText(bean.getName());

        // The pager is rebuilt on every call, so each join or leave that refreshes the screen also
        // installs a new adapter.
        initFragment(sonDataDTOS, id, bean.getName(), bean);

        GlideUtils.loadLogoRoundCircleImage(this, bean.getHead_url(), ivImg, 20);
        tvTitle.setText(bean.getName());
        tvHot.setText("热度 " + NumUtils.formatNumber(bean.getHot()));
        // The member count arrives as a String and is parsed here; a null or non-numeric value
        // throws NumberFormatException.
        tvMember.setText("成员 " + NumUtils.formatNumber(Integer.parseInt(bean.getNum())));
        // Status "1" means joined and shows a grey button; null or any other value shows the blue
        // join button.
        if (bean.getUg_status() != null && bean.getUg_status().equals("1")) {
            tvJoin.setBackground(getDrawable(R.drawable.bg_solid_cccccc_12));
            tvJoin.setText("已加入");
        } else {
            tvJoin.setBackground(getDrawable(R.drawable.bg_solid_40aef8_12));
            tvJoin.setText("加入");
        }
        // The listener captures this bean, so each refresh replaces it with one that reads the
        // newer ug_status and ids.
        tvJoin.setOnClickListener(v -> {
            // With no token, a tap opens the verification-code screen instead of sending a
            // request. Otherwise a tap joins unless ug_status is "1".
            if (CacheManager.getToken() == null) {
                startActivity(new Intent(CirclesContentActivity.this, GetVerificationCodeActivity.class));
            } else if ("1".equals(bean.getUg_status())) {
                // Leaving is keyed by the membership id ug_id, while joining uses the group id
                // g_id.
                unjoinCircle(bean.getUg_id());
            } else {
                joinCircle(bean.getG_id());
            }
        });
    }


    /**
     * With type "parent" the pager gets a content page plus a list page; any other type gets only
     * the content page. A missing "type" extra makes type.equals throw.
     */
    private void initFragment(List<CirclesListBean> sonDataDTOS, String id, String name, CirclesListBean item) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        String type = getIntent().getStringExtra("type");
        if (type.equals("parent")) {
            fragments.add(new CirclesContentFragment(sonDataDTOS, type, mPrentId, mPrentName, id, name, item));
            fragments.add(new CirclesListFragment(sonDataDTOS, mPrentId, mPrentName));
        } else {
            fragments.add(new CirclesContentFragment(sonDataDTOS, type, mPrentId, mPrentName, id, name, item));
        }

        // The adapter reads from this call's own fragments list, so the list must be complete
        // before setAdapter runs.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        vpView.setAdapter(adapter);
        vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpView.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sends the user id, group id and device info; on success the reply body is ignored and the
     * detail is fetched again for mId, so the button reflects the server's state.
     */
    private void joinCircle(String g_id) {
        JoinCircleJson json = new JoinCircleJson();
        json.setU_id(CacheManager.getUid());
        json.setG_id(g_id);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi().addGroup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CirclesBean>(this) {

                    @Override
                    public void onSuccess(BaseReponse<CirclesBean> baseReponse) {
                        getCirclesDetailData(mId, sonDataDTOS);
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
     * Unlike joining, no user id is sent: the membership id alone names what to remove. Success
     * also triggers a full refetch of the detail.
     */
    private void unjoinCircle(String ug_id) {
        JoinCircleJson json = new JoinCircleJson();
        json.setUg_id(ug_id);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi().unAddGroup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {

                    @Override
                    public void onSuccess(BaseReponse<List<String>> baseReponse) {
                        getCirclesDetailData(mId, sonDataDTOS);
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
