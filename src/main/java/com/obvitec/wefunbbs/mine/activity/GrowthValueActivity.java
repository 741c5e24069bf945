/*
 * Shows the user's growth-value screen: a ten-page level carousel, a seven-day sign-in strip, a
 * sign button and a list of growth records. initView takes the growth value from the "num" extra,
 * builds the pages and both lists, requests the sign list and the record list, and opens the
 * matching level page. Swiping to another page recolours the header and the sign button and passes
 * the page index to both list adapters. A normal sign is sent directly; a make-up sign first loads
 * a reward video, and onReward sends the make-up request and then today's sign. The fields
 * timestamp, numText and listBean carry the make-up target from loadTtad and setDate to onReward,
 * and each successful sign reloads both lists.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.mine.adapter.GrowthValueSignAdapters;
import com.obvitec.wefunbbs.mine.adapter.GrowthValueSignRecordAdapter;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignBean;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignListBeans;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignRecordBean;
import com.obvitec.wefunbbs.mine.fragment.GrowthValueFragment;
import com.obvitec.wefunbbs.mine.json.GrowthValueJson;
import com.obvitec.wefunbbs.utils.IndexDrawableHelper;
import com.obvitec.wefunbbs.utils.TimeUtil;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.obvitec.wefunbbs.view.popview.RepairSignPop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 成长值
 */
public class GrowthValueActivity extends BaseActivity implements RewardVideoADListener {

    /**
     * Header view whose background shows the selected level's gradient. It is set by
     * onPageSelected and setCurrent, and is a different view from the toolbar background that
     * initView holds in a local variable of the same name.
     */
    private View bgView;
    //是否已签到
    private Boolean isSign = false;
    private ViewPager vp;
    /**
     * Index of the selected level page. Only onPageSelected writes it, and initSignRecyclerView
     * reads it so a rebuilt sign adapter keeps the current page's styling.
     */
    private int mPosition = 0;
    private ArrayList<Fragment> fragmentList;
    private TextView tvSign;
    private RecyclerView signRv;
    private RecyclerView rvRecordView;
    /**
     * Growth points for sign-in days 1 to 7, indexed by day position. setDate uses index i for day
     * i+1, so day 4 (index 3) earns 10 points.
     */
    private int[] nums = new int[]{1,5,1,10,1,15,30};
    /**
     * Backing list shared with growthValueSignAdapter. setDate clears and refills it in place,
     * then notifies the adapter.
     */
    private ArrayList<GrowthValueSignListBeans> growthValueSignBeans;
    private GrowthValueSignAdapters growthValueSignAdapter;
    private GrowthValueSignRecordAdapter growthValueSignRecordAdapter;
    /**
     * Backing list of growthValueSignRecordAdapter. A successful record fetch replaces its
     * contents in place.
     */
    private ArrayList<GrowthValueSignRecordBean> growthValueSignRecordBeans;
    private ULoadView uLoadView;
    private static final String TAG = "GrowthValueActivity";
    private RewardVideoAD rewardVideoAD;
    /**
     * Keeps one loaded ad from being shown twice, since onADLoad and onVideoCached can both try to
     * show it. loadTtad resets it for each new ad.
     */
    private boolean adShown = false;
    /**
     * Make-up sign date in seconds since the epoch. loadTtad sets it and onReward sends it.
     */
    private long timestamp;
    /**
     * Growth points sent with the make-up sign. loadTtad sets it and onReward sends it.
     */
    private String numText;
    /**
     * Sign list from the most recent setDate call. onReward uses its size as the date_type of
     * today's sign.
     */
    private List<GrowthValueSignListBeans> listBean;

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Order matters here: both adapters must exist before setCurrent, which calls setPosition on
     * each. initSignRecyclerView is the call that creates growthValueSignAdapter, so setCurrent
     * must come after it.
     */
    @Override
    protected void initView() {
        ImageView backView = findViewById(R.id.iv_toolbar_back);
        TextView titleView = findViewById(R.id.tv_toolbar_title);
        RelativeLayout bgView = findViewById(R.id.rl_toolbar_bg);
        // Makes the toolbar background transparent so the header gradient behind it shows through.
        bgView.setBackgroundColor(getResources().getColor(R.color.transparent));
        titleView.setText("成长值");
        backView.setOnClickListener(v->{
            finish();
        });

        LinearLayout linearLayout = findViewById(R.id.ll_verified);
        this.bgView = findViewById(R.id.bg_view);
        tvSign = findViewById(R.id.tv_sign);
        // Adds 25dp, rounded up to whole pixels, to the existing top padding. At density 3.0 this
        // adds 75px.
        float density = getResources().getDisplayMetrics().density;
        double ceil = Math.ceil(25 * density);
        linearLayout.setPadding(linearLayout.getPaddingLeft(),
                (int) (linearLayout.getPaddingTop() + ceil),
                linearLayout.getPaddingRight(),
                linearLayout.getPaddingBottom());

        vp = findViewById(R.id.vp);
        signRv = findViewById(R.id.sign_rv);
        rvRecordView = findViewById(R.id.rv_record_view);
        LinearLayout viewById = findViewById(R.id.ll_group);
        // Switches the ll_group area between loading, empty and error states for the record list.
        uLoadView = new ULoadView(viewById);

        //初始化签到记录
        uLoadView.showLoading();
        growthValueSignRecordBeans = new ArrayList<>();
        growthValueSignRecordAdapter = new GrowthValueSignRecordAdapter(R.layout.layout_growth_value_sign_recoed_item_view, growthValueSignRecordBeans);
        rvRecordView.setAdapter(growthValueSignRecordAdapter);
        // Keeps one level page alive on each side of the visible page.
        vp.setOffscreenPageLimit(1);
        // Growth value supplied by the caller. A missing extra gives 0, which opens the first
        // level page.
        int num = getIntent().getIntExtra("num",0);
        initFragment(num);
        initSignRecyclerView();
        initRecordListData();
        setCurrent(num);
    }
    /**
     * Creates ten level pages, each given its own index and the growth value. fragmentList must be
     * filled before setAdapter, because MyAdapter reads it directly.
     */
    private void initFragment(int num) {
        fragmentList = new ArrayList();
        for (int i = 0; i < 10; i++){
            GrowthValueFragment fragment = new GrowthValueFragment(i,num);
            fragmentList.add(fragment);
        }
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);

        // Header gradients, one per level page. Index i styles page i, and the order matches the
        // copy in setCurrent.
        final int[] ids = {
                R.drawable.gradient_growh_value_1,
                R.drawable.gradient_growh_value_2,
                R.drawable.gradient_growh_value_3,
                R.drawable.gradient_growh_value_4,
                R.drawable.gradient_growh_value_5,
                R.drawable.gradient_growh_value_6,
                R.drawable.gradient_growh_value_7,
                R.drawable.gradient_growh_value_8,
                R.drawable.gradient_growh_value_9,
                R.drawable.gradient_growh_value_10,
        };
        ViewPager viewPager = vp;
        // Sign-button backgrounds, one per level page. This table is index-aligned with ids.
        final int[] ids2 = new int[]{
                R.drawable.bg_solid_bcc2d2_24,
                R.drawable.bg_solid_7c9652_24,
                R.drawable.bg_solid_eecb6b_24,
                R.drawable.bg_solid_57ade7_24,
                R.drawable.bg_solid_90c140_24,
                R.drawable.bg_solid_ffbf6b_24,
                R.drawable.bg_solid_a992f7_24,
                R.drawable.bg_solid_60cc90_24,
                R.drawable.bg_solid_a37b31_24,
                R.drawable.bg_solid_f0c76f_24
        };
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            // Runs on a swipe and on any setCurrentItem call that changes the page. It does not
            // run when the requested page is already current, which is why setCurrent sets the
            // header itself.
            @Override
            public void onPageSelected(int i) {
                mPosition = i;
                Drawable drawable = IndexDrawableHelper.createLayerDrawable(GrowthValueActivity.this, ids,i);
                bgView.setBackground(drawable);
                Drawable drawable1 = IndexDrawableHelper.createLayerDrawable(GrowthValueActivity.this, ids2,i);
                // Once today is signed, the button stays grey on every page. Until then it takes
                // the selected page's colour.
                if (isSign) {
                    tvSign.setBackground(getResources().getDrawable(R.drawable.bg_solid_cccccc_20));
                } else {
                    tvSign.setBackground(drawable1);
                }

                // Both adapters receive the page index so their items can be styled for that
                // level, then they redraw.
                growthValueSignRecordAdapter.setPosition(i);
                growthValueSignRecordAdapter.notifyDataSetChanged();

                growthValueSignAdapter.setPosition(i);
                growthValueSignAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Maps a growth value to its level page. Below 100 gives page 0, 100–299 gives page 1, and so
     * on up to 20000 and above giving page 9. For example, 500 opens page 2.
     */
    private void setCurrent(int num) {
        // Same gradient table, in the same order, as in initFragment. Page k uses entry k.
        final int[] ids = {
                R.drawable.gradient_growh_value_1,
                R.drawable.gradient_growh_value_2,
                R.drawable.gradient_growh_value_3,
                R.drawable.gradient_growh_value_4,
                R.drawable.gradient_growh_value_5,
                R.drawable.gradient_growh_value_6,
                R.drawable.gradient_growh_value_7,
                R.drawable.gradient_growh_value_8,
                R.drawable.gradient_growh_value_9,
                R.drawable.gradient_growh_value_10,
        };
        // Each branch draws page k's header and resets both adapters to position 0, then selects
        // page k. For k from 1 to 9 the page changes from 0, so onPageSelected fires and moves
        // both adapters to k. A value of 50 stays on page 0, where no selection event fires.
        if (num < 100){
            Drawable drawable = IndexDrawableHelper.createLayerDrawable(this, ids, 0);
            bgView.setBackground(drawable);

            growthValueSignRecordAdapter.setPosition(0);
            growthValueSignRecordAdapter.notifyDataSetChanged();

            growthValueSignAdapter.setPosition(0);
            growthValueSignAdapter.notifyDataSetChanged();

            vp.setCurrentItem(0);
        }else if (num >= 100 && num < 300){
            Drawable drawable = IndexDrawableHelper.createLayerDrawable(this, ids, 1);
            bgView.setBackground(drawable);

            growthValueSignRecordAdapter.setPosition(0);
            growthValueSignRecordAdapter.notifyDataSetChanged();

            growthValueSignAdapter.setPosition(0);
            growthValueSignAdapter.notifyDataSetChanged();

            vp.setCurrentItem(1);
        }else if (num >= 300 && num < 800){
            Drawable drawable = IndexDrawableHelper.createLayerDrawable(this, ids, 2);
            bgView.setBackground(drawable);

            growthValueSignRecordAdapter.setPosition(0);
            growthValueSignRecordAdapter.notifyDataSetChanged();

            growthValueSignAdapter.setPosition(0);
            growthValueSignAdapter.notifyDataSetChanged();

            vp.setCurrentItem(2);
        }else if (num >= 800 && num < 1500){
            Drawable drawable = IndexDrawableHelper.createLayerDrawable(this, ids, 3);
            bgView.setBackground(drawable);

            growthValueSignRecordAdapter.setPosition(0);
            growthValueSignRecordAdapter.notifyDataSetChanged();

            growthValueSignAdapter.setPosition(0);
            growthValueSignAdapter.notifyDataSetChanged();

            vp.setCurrentItem(3);
        }else if (num >= 1500 && num < 3000){
            Drawable drawable = IndexDrawableHelper.createLayerDrawable(this, ids, 4);
            bgView.setBackground(drawable);

            growthValueSignRecordAdapter.setPosition(0);
            growthValueSignRecordAdapter.notifyDataSetChanged();

            growthValueSignAdapter.setPosition(0);
            growthValueSignAdapter.notifyDataSetChanged();

            vp.setCurrentItem(4);
        }else if (num >= 3000 && num < 5000){
            Drawable drawable = IndexDrawableHelper.createLayerDrawable(this, ids, 5);
            bgView.setBackground(drawable);

            growthValueSignRecordAdapter.setPosition(0);
            growthValueSignRecordAdapter.notifyDataSetChanged();

            growthValueSignAdapter.setPosition(0);
            growthValueSignAdapter.notifyDataSetChanged();

            vp.setCurrentItem(5);
        }else if (num >= 5000 && num < 8000){
            Drawable drawable = IndexDrawableHelper.createLayerDrawable(this, ids, 6);
            bgView.setBackground(drawable);

            growthValueSignRecordAdapter.setPosition(0);
            growthValueSignRecordAdapter.notifyDataSetChanged();

            growthValueSignAdapter.setPosition(0);
            growthValueSignAdapter.notifyDataSetChanged();

            vp.setCurrentItem(6);
        }else if (num >= 8000 && num < 12000){
            Drawable drawable = IndexDrawableHelper.createLayerDrawable(this, ids, 7);
            bgView.setBackground(drawable);

            growthValueSignRecordAdapter.setPosition(0);
            growthValueSignRecordAdapter.notifyDataSetChanged();

            growthValueSignAdapter.setPosition(0);
            growthValueSignAdapter.notifyDataSetChanged();

            vp.setCurrentItem(7);
        }else if (num >= 12000 && num < 20000){
            Drawable drawable = IndexDrawableHelper.createLayerDrawable(this, ids, 8);
            bgView.setBackground(drawable);

            growthValueSignRecordAdapter.setPosition(0);
            growthValueSignRecordAdapter.notifyDataSetChanged();

            growthValueSignAdapter.setPosition(0);
            growthValueSignAdapter.notifyDataSetChanged();

            vp.setCurrentItem(8);
        }else if (num >= 20000){
            Drawable drawable = IndexDrawableHelper.createLayerDrawable(this, ids, 9);
            bgView.setBackground(drawable);

            growthValueSignRecordAdapter.setPosition(0);
            growthValueSignRecordAdapter.notifyDataSetChanged();

            growthValueSignAdapter.setPosition(0);
            growthValueSignAdapter.notifyDataSetChanged();

            vp.setCurrentItem(9);
        }
    }

    /**
     * Shows the ad as soon as it loads. Setting adShown first stops onVideoCached from showing it
     * again.
     */
    @Override
    public void onADLoad() {
        Log.d(TAG, "onADLoad: ");
        if (!adShown) {
            adShown = true;
            rewardVideoAD.showAD();
        }
    }

    /**
     * Shows the ad only if onADLoad has not already done so and the loaded ad is still valid.
     */
    @Override
    public void onVideoCached() {
        Log.d(TAG, "onVideoCached: ");
        if (!adShown && rewardVideoAD.isValid()) {
            // 广告未过期
            adShown = true;
            rewardVideoAD.showAD();
        }
    }

    @Override
    public void onADShow() {
        Log.d(TAG, "onADShow: ");
    }

    @Override
    public void onADExpose() {
        Log.d(TAG, "onADExpose: ");
    }

    /**
     * The make-up request uses timestamp and numText as loadTtad stored them. Today's sign sends
     * listBean's size as its date_type. The two requests run independently, so their replies can
     * arrive in either order, and each success reloads both lists.
     */
    @Override
    public void onReward(Map<String, Object> map) {
        // 看完广告后先补签，再签到当天
        sign(null,"2",timestamp,numText);
        sign(String.valueOf(listBean.size()),"1",0,"");
    }

    @Override
    public void onADClick() {
        Log.d(TAG, "onADClick: ");
    }

    @Override
    public void onVideoComplete() {
        Log.d(TAG, "onVideoComplete: ");
    }

    @Override
    public void onADClose() {
        Log.d(TAG, "onADClose: ");
    }

    /**
     * Only logs the error. No sign request is sent, so no make-up happens without a reward.
     */
    @Override
    public void onError(AdError adError) {
        Log.d(TAG, "onError: ");
    }


    /**
     * Serves pages straight from fragmentList, so the pager has exactly the ten pages initFragment
     * created.
     */
    private class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }

    /**
     * 初始化签到列表
     */
    private void initSignRecyclerView() {
        // Builds a new list and adapter on every call. sign() calls this method again after each
        // success, so each reload also sets a new click listener on tvSign from the fresh
        // response.
        growthValueSignBeans = new ArrayList<>();

        growthValueSignAdapter = new GrowthValueSignAdapters(R.layout.layout_growthvalue_sign_item_view,growthValueSignBeans);
        growthValueSignAdapter.setType("child");
        growthValueSignAdapter.setPosition(mPosition);
        signRv.setAdapter(growthValueSignAdapter);
        growthValueSignAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap counts as a make-up request only when the item's date label reads "补签".
                // Any other tapped item does nothing. The raw yyyyMMdd date is passed on, not the
                // MM.dd display date.
                TextView textView = view.findViewById(R.id.tv_date);
                GrowthValueSignListBeans signListBeans = (GrowthValueSignListBeans) adapter.getData().get(position);
                if (textView.getText().toString().equals("补签")) {
                    String date = signListBeans.getOriginalDate();
                    String num = signListBeans.getGrowth_num();
                    Log.d(TAG, "onItemClick: "+date+"--"+num);
                    loadTtad(date,num);
                }

            }
        });

        // Identifies the user by uid, device id (UDID_type "1") and login type from CacheManager.
        // initRecordListData sends a body of the same shape.
        GrowthValueJson growthValueJson = new GrowthValueJson();
        growthValueJson.setU_id(CacheManager.getUid());
        growthValueJson.setUDID_type("1");
        growthValueJson.setUDID(CacheManager.getUdid());
        growthValueJson.setLogin_type(CacheManager.getLoginType());
        String josn = new Gson().toJson(growthValueJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), josn);

        BaseRequest.getInstance(this).getAppApi().growthValueList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<GrowthValueSignListBeans>>(this) {

            @Override
            public void onSuccess(BaseReponse<List<GrowthValueSignListBeans>> reponse) {
                // setDate reverses this response's data list with Collections.reverse before the
                // click handler or the loop below read it.
                setDate(reponse);
                // The click listener is set only when the list has entries. With an empty list,
                // this response sets no listener on tvSign.
                if (reponse.getData().size() > 0) {
                    tvSign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With more than three entries, the second-to-last entry decides the
                            // path. Status 2 opens the make-up popup; any other status signs today
                            // directly, using the list size as date_type. With five entries where
                            // index 3 has status 2, the popup appears. Choice "3" loads an ad for
                            // that entry's date worth nums[3] = 10 points. Choice "4" signs today
                            // with date_type "5".
                            if (reponse.getData().size() > 3) {
                                if (reponse.getData().get(reponse.getData().size() - 2).getStatus() == 2) {
                                    RepairSignPop pop = new RepairSignPop(GrowthValueActivity.this);
                                    pop.showDialog();
                                    GrowthValueSignListBeans growthValueSignListBeans1 = reponse.getData().get(reponse.getData().size() - 2);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                    Date date = null;
                                    try {
                                        date = sdf.parse(growthValueSignListBeans1.getDate());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    long timestamp = date.getTime()/1000;

                                    pop.setOnClick(type -> {
                                        pop.dismiss();
                                        if (type.equals("3")) {
                                            loadTtad(growthValueSignListBeans1.getDate(), String.valueOf(nums[reponse.getData().size() - 2]));
                                        } else if (type.equals("4")) {
                                            sign(String.valueOf(reponse.getData().size()),"1",0,"");
                                        }
                                    });

                                } else {
                                    sign(String.valueOf(reponse.getData().size()),"1",0,"");
                                }
                            } else {
                                sign(String.valueOf(reponse.getData().size()),"1",0,"");
                            }

                        }
                    });
                }

                // Each pass overwrites isSign and the button's text and clickability until today's
                // entry is found signed, which ends the loop.
                for (int i = 0; i < reponse.getData().size(); i++) {
                    //获取日历
                    Calendar calendar = Calendar.getInstance();
                    // 格式转换器
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                    //按格式得到今天的日期字符串
                    String time = simpleDateFormat.format(calendar.getTime());
                    // Today's date, formatted yyyyMMdd, is compared with each entry's raw date. A
                    // match with status 1 marks today as signed, greys the button and disables it.
                    if (reponse.getData().get(i).getDate().equals(time) && reponse.getData().get(i).getStatus() == 1) {
                        isSign = true;
                        tvSign.setClickable(false);
                        tvSign.setText("已签到");
                        tvSign.setBackground(getResources().getDrawable(R.drawable.bg_solid_cccccc_20));
                        break;
                    } else {
                        isSign = false;
                        tvSign.setText("签到");
                        tvSign.setClickable(true);
                    }
                }
            }

            @Override
            public void onCodeError(BaseReponse reponse) {

            }

            @Override
            public void onFailure(Throwable throwable, boolean networkAvailable) throws Exception {
                Log.d(TAG, "onFailure: "+throwable.getMessage()+"--"+networkAvailable);
            }
        });


    }

    /**
     * Saves the points and converts the yyyyMMdd date into seconds at midnight in the default time
     * zone. It then resets adShown and creates and loads a fresh reward ad that reports back to
     * this activity. The result arrives later through onADLoad or onVideoCached, and then
     * onReward.
     */
    private void loadTtad(String date, String s2) {
        numText = s2;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date1 = null;
        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        timestamp = date1.getTime()/1000;
        adShown = false;
        rewardVideoAD = new RewardVideoAD(this, "YOUR_REWARD_VIDEO_POS_ID", this);
        rewardVideoAD.loadAD();
    }

    /**
     * listBean keeps the received list; onReward later reads only its size.
     */
    private void setDate(BaseReponse<List<GrowthValueSignListBeans>> reponse) {
        listBean = reponse.getData();
        // Old items are removed before the list is rebuilt from the response.
        if (growthValueSignBeans.size() > 0){
            growthValueSignBeans.clear();
        }

        // Reverses the received entries, then builds one display item per entry. Item i shows day
        // i+1, earns nums[i] points, has type "1", keeps the raw yyyyMMdd date in originalDate and
        // shows a date formatted by TimeUtil.
        if (reponse.getData().size() > 0) {
            Collections.reverse(reponse.getData());
            ArrayList<GrowthValueSignListBeans> growthValueSignBeans1 = new ArrayList<>();
            for (int i = 0; i < reponse.getData().size(); i++){
                GrowthValueSignListBeans growthValueSignListBeans = new GrowthValueSignListBeans();
                growthValueSignListBeans.setStatus(reponse.getData().get(i).getStatus());
                growthValueSignListBeans.setGrowth_num(String.valueOf(nums[i]));
                growthValueSignListBeans.setType("1");
                growthValueSignListBeans.setOriginalDate(reponse.getData().get(i).getDate());
                growthValueSignListBeans.setDate(TimeUtil.formatDateString(reponse.getData().get(i).getDate()));
                growthValueSignListBeans.setDay(String.valueOf((i+1)));
                growthValueSignBeans1.add(growthValueSignListBeans);
            }
            Calendar calendar = Calendar.getInstance();
            // 不足 7 天时用之后的日期补齐
            if (reponse.getData().size() <= 7) {

                for (int i = reponse.getData().size(); i < 7; i++) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    GrowthValueSignListBeans growthValueSignListBeans = new GrowthValueSignListBeans();
                    growthValueSignListBeans.setStatus(2);
                    growthValueSignListBeans.setGrowth_num(String.valueOf(nums[i]));
                    growthValueSignListBeans.setType("2");
                    growthValueSignListBeans.setDay(String.valueOf((i+1)));
                    growthValueSignListBeans.setDate(formatDate(calendar));
                    growthValueSignBeans1.add(growthValueSignListBeans);

                    Log.d(TAG, "onSuccess11: "+growthValueSignBeans1.get(i).getDate());

                }
            }
            // Adds the new items to the list the adapter already holds, then redraws it.
            growthValueSignBeans.addAll(growthValueSignBeans1);
            Log.d(TAG, "onSuccess11: "+growthValueSignBeans.size());
            growthValueSignAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Formats a padded day as month.day in the default locale, so the fifth of March gives
     * "03.05".
     */
    private static String formatDate(Calendar calendar) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd", Locale.getDefault());
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Builds one of two request bodies. Type "1" is a normal sign carrying num as date_type. Any
     * other type is a make-up sign carrying type "6", else_type "1", the date in seconds and the
     * points. onReward's first call therefore sends a make-up body, and its num of null is not
     * read.
     */
    private void sign(String num, String type, long time, String growNum) {
        Log.d(TAG, "signsss: "+time);
        long currentTimeMillis = System.currentTimeMillis();
        long stime = currentTimeMillis / 1000;
        GrowthValueJson growthValueJson = new GrowthValueJson();
        growthValueJson.setU_id(CacheManager.getUid());
        if (type.equals("1")) {
            growthValueJson.setType("1");
            growthValueJson.setDate_type(num);
        } else{
            growthValueJson.setElse_type("1");
            growthValueJson.setType("6");
            growthValueJson.setDate(time);
            growthValueJson.setNum(growNum);
        }
        growthValueJson.setUDID_type("1");
        growthValueJson.setUDID(CacheManager.getUdid());
        growthValueJson.setLogin_type(CacheManager.getLoginType());
        String josn = new Gson().toJson(growthValueJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), josn);

        BaseRequest.getInstance(this).getAppApi().growthValueSign(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GrowthValueSignBean>(this) {

            @Override
            public void onSuccess(BaseReponse<GrowthValueSignBean> reponse) {

                // Shows a toast with the points the server returned, then reloads the sign list
                // and the records so the button and both lists reflect the new sign.
                ToastUtils.showImgToast(GrowthValueActivity.this,reponse.getData().getNum());
                initSignRecyclerView();
                initRecordListData();

            }

            @Override
            public void onCodeError(BaseReponse reponse) {

            }

            @Override
            public void onFailure(Throwable throwable, boolean networkAvailable) throws Exception {
                Log.d(TAG, "onFailure: "+throwable.getMessage()+"--"+networkAvailable);
            }
        });
    }

    /**
     * Loads the growth records into the record list. ULoadView shows the list when there is data,
     * an empty message when there is none, and a retry screen on a server code error or a network
     * failure.
     */
    private void initRecordListData(){
        GrowthValueJson growthValueJson = new GrowthValueJson();
        growthValueJson.setU_id(CacheManager.getUid());
        growthValueJson.setUDID_type("1");
        growthValueJson.setUDID(CacheManager.getUdid());
        growthValueJson.setLogin_type(CacheManager.getLoginType());
        String josn = new Gson().toJson(growthValueJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), josn);

        BaseRequest.getInstance(this).getAppApi().growthValueRecordList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<GrowthValueSignRecordBean>>(this) {

            @Override
            public void onSuccess(BaseReponse<List<GrowthValueSignRecordBean>> reponse) {
                // The loading view is hidden only when records arrive. An empty result shows the
                // "no records" message instead.
                if (reponse.getData().size() > 0) {
                    uLoadView.hide();
                    growthValueSignRecordBeans.clear();
                    growthValueSignRecordBeans.addAll(reponse.getData());
                    growthValueSignRecordAdapter.notifyDataSetChanged();
                } else {

                    uLoadView.showEmpty("暂无记录");
                }
            }

            @Override
            public void onCodeError(BaseReponse reponse) {

                uLoadView.showError("系统维护中，稍事等待", "喝杯茶休息一下，稍后再来逛逛..", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry simply repeats the whole record request.
                        initRecordListData();
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable, boolean networkAvailable) throws Exception {
                Log.d(TAG, "onFailure: "+throwable.getMessage()+"--"+networkAvailable);
                // When the network is unavailable, the screen offers a button that opens the
                // system Wi-Fi settings. Any other failure shows the same retry screen as a server
                // code error.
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
                            initRecordListData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns no presenter: this screen makes its requests directly from the activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Left empty, because all loading starts from initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int initViewId() {
        return R.layout.activity_growth_value;
    }
}
