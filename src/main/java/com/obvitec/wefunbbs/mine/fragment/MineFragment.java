/*
 * Shows the current user's profile tab (header, counters, growth level and a seven-day sign-in
 * strip) and routes each entry to its screen, sending logged-out users, those with no cached
 * token, to the verification-code screen. Each onResume fetches user info through getData and
 * setUserInfo, which also caches profile fields and marks the active account in the local account
 * store. It then switches the layout with isLogin and rebuilds the strip through setSignList and
 * setDate. Signing goes through sign, which reloads the strip on success. A makeup sign first
 * plays a reward video: loadTtad stores the day and its growth value in fields, and onReward,
 * called by the ad SDK, sends the signs.
 */
package com.obvitec.wefunbbs.mine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseFragment;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.activity.PostActivity;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
import com.obvitec.wefunbbs.mine.activity.GrowthValueActivity;
import com.obvitec.wefunbbs.mine.activity.MineDynamicActivity;
import com.obvitec.wefunbbs.mine.activity.PersonDataActivity;
import com.obvitec.wefunbbs.mine.activity.SettingsActivity;
import com.obvitec.wefunbbs.mine.adapter.GrowthValueSignAdapters;
import com.obvitec.wefunbbs.mine.bean.GetUserInfoBean;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignBean;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignListBeans;
import com.obvitec.wefunbbs.mine.json.GetUserInfoJson;
import com.obvitec.wefunbbs.mine.json.GrowthValueJson;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.TimeUtil;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheDataManager;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.greenDao.AccountBean;
import com.obvitec.wefunbbs.utils.greenDao.DaoUserUtils;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.obvitec.wefunbbs.view.popview.ObtainPop;
import com.obvitec.wefunbbs.view.popview.QuitLoginPop;
import com.obvitec.wefunbbs.view.popview.RepairSignPop;
import com.google.gson.Gson;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人中心界面
 */
public class MineFragment extends BaseFragment implements RewardVideoADListener {
    private static final String TAG = "MineFragment";
    /**
     * Growth value for each day of the seven-day strip, indexed by day position: index 0 is day 1,
     * so day 2 shows 5 and day 7 shows 30. setDate reads it for every row and the repair path in
     * setSignList reads it for the second-to-last day, so a response must not hold more than seven
     * days.
     */
    private int[] nums = {1, 5, 1, 10, 1, 15, 30};

    /**
     * Adapter for the sign-in strip; a new instance replaces it on each setSignList call.
     */
    private GrowthValueSignAdapters growthValueSignAdapter;

    private RecyclerView rvView;
    private TextView tvSign;

    private TextView tvName;
    private TextView tvLabel;
    private TextView tvDescribe;
    private TextView tvLocation;
    private TextView tvPostNum;
    private TextView tvAttentionNum;
    private TextView tvFansNum;
    private TextView tvLikeNum;
    private TextView tvLogin;
    private TextView tvTextLogin;
    private TextView tvUid;
    private TextView tvHome;
    private TextView tvValue;
    private ImageView ivHeader;
    private ImageView ivHeaderBgImg;
    /**
     * Backing list handed to the adapter; setDate refills this same object in place and then calls
     * notifyDataSetChanged, so it must not be swapped for a new list without also creating a new
     * adapter.
     */
    private ArrayList<GrowthValueSignListBeans> growthValueSignListBeans;
    /**
     * Scratch list that setDate builds from one response (server days plus padded future days)
     * before copying it into the adapter's list.
     */
    private ArrayList<GrowthValueSignListBeans> growthValueSignBeanList;
    private ProgressBar pbView;
    private RelativeLayout rlGrowthValue;
    private TextView tvLevel;
    /**
     * Like count and display name from the last user-info load, passed to ObtainPop; both stay
     * null until getData succeeds.
     */
    private String likeNum;
    private String eName;


    @Override
    protected BasePresenter createPresenter() {
        // No presenter; every request in this fragment goes directly through BaseRequest.
        return null;
    }

    @Override
    protected int getViews() {
        return R.layout.fragment_mine;
    }

    /**
     * Nothing is loaded here; data is fetched in onResume so it refreshes each time the fragment
     * resumes.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Views are bound here; isLogin, setSignList and setUserInfo later only change their
        // visibility, text and listeners.
        tvName = view_Parent.findViewById(R.id.tv_name);
        tvLabel = view_Parent.findViewById(R.id.tv_label);
        tvUid = view_Parent.findViewById(R.id.tv_uid);
        tvDescribe = view_Parent.findViewById(R.id.tv_describe);
        tvLocation = view_Parent.findViewById(R.id.tv_location);
        ivHeader = view_Parent.findViewById(R.id.iv_header);
        tvPostNum = view_Parent.findViewById(R.id.tv_post_num);
        tvAttentionNum = view_Parent.findViewById(R.id.tv_attention_num);
        tvFansNum = view_Parent.findViewById(R.id.tv_fans_num);
        tvLikeNum = view_Parent.findViewById(R.id.tv_like_num);
        tvLogin = view_Parent.findViewById(R.id.tv_login);
        tvTextLogin = view_Parent.findViewById(R.id.tv_text_login);
        LinearLayout llSetting = view_Parent.findViewById(R.id.ll_setting);
        LinearLayout llQuit = view_Parent.findViewById(R.id.ll_quit);
        LinearLayout llInvitation = view_Parent.findViewById(R.id.ll_invitation);
        LinearLayout llAttention = view_Parent.findViewById(R.id.ll_attention);
        LinearLayout llFans = view_Parent.findViewById(R.id.ll_fans);
        LinearLayout llObtain = view_Parent.findViewById(R.id.ll_obtain);
        View view = view_Parent.findViewById(R.id.view_tips);
        ivHeaderBgImg = view_Parent.findViewById(R.id.iv_header_bg_img);
        tvHome = view_Parent.findViewById(R.id.tv_home);
        rlGrowthValue = view_Parent.findViewById(R.id.rl_growth_value);
        tvSign = view_Parent.findViewById(R.id.tv_sign);
        rvView = view_Parent.findViewById(R.id.rv_view);
        pbView = view_Parent.findViewById(R.id.pb_view);
        tvValue = view_Parent.findViewById(R.id.tv_value);
        tvLevel = view_Parent.findViewById(R.id.tv_level);

        // The fragment must be created with an arguments bundle; a missing "isUpdate" key reads as
        // false and hides the tip view. The same flag is forwarded to SettingsActivity.
        boolean isUpdate = getArguments().getBoolean("isUpdate");
        if (isUpdate) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        // A null token means logged out: the avatar then leads to the verification-code screen
        // instead of the profile editor. The entry listeners below use the same check.
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CacheManager.getToken() == null) {
                    Intent intent = new Intent(getActivity(), GetVerificationCodeActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), PersonDataActivity.class));
                }
            }
        });

        // The login button is only visible when logged out (see isLogin), so it opens the
        // verification-code screen without checking the token.
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), GetVerificationCodeActivity.class);
                startActivity(intent);
            }
        });

        //个人主页
        tvHome.setOnClickListener(v -> {
            if (CacheManager.getToken() == null) {
                startActivity(new Intent(getActivity(), GetVerificationCodeActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                intent.putExtra("uid", CacheManager.getUid());
                intent.putExtra("isMine", "1");
                startActivity(intent);
            }
        });


        //我的帖子
        llInvitation.setOnClickListener(v -> {
            if (CacheManager.getToken() == null) {
                startActivity(new Intent(getActivity(), GetVerificationCodeActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), PostActivity.class);
                intent.putExtra("uid", CacheManager.getUid());
                startActivity(intent);
            }

        });

        //关注
        llAttention.setOnClickListener(v -> {
            if (CacheManager.getToken() == null) {
                startActivity(new Intent(getActivity(), GetVerificationCodeActivity.class));
            } else {
                // Following and fans both open MineDynamicActivity with the cached uid; only the
                // "type" extra, "关注" or "粉丝", tells them apart.
                Intent intent = new Intent(getActivity(), MineDynamicActivity.class);
                intent.putExtra("uid", CacheManager.getUid());
                intent.putExtra("type", "关注");
                startActivity(intent);
            }
        });

        //粉丝
        llFans.setOnClickListener(v -> {
            if (CacheManager.getToken() == null) {
                startActivity(new Intent(getActivity(), GetVerificationCodeActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), MineDynamicActivity.class);
                intent.putExtra("type", "粉丝");
                intent.putExtra("uid", CacheManager.getUid());
                startActivity(intent);
            }
        });

        //获赞
        llObtain.setOnClickListener(v -> {
                    if (CacheManager.getToken() == null) {
                        startActivity(new Intent(getActivity(), GetVerificationCodeActivity.class));
                    } else {
                        // ObtainPop shows likeNum and eName as last set by setUserInfo; before the
                        // first successful user-info load both are null.
                        ObtainPop pop = new ObtainPop(getActivity());
                        pop.setData(likeNum, eName);
                        pop.showDialog();
                    }
                }
        );


        //设置
        llSetting.setOnClickListener(v -> {
            try {
                // 1024 * 1024 * 15 is 15,728,640 bytes (15 MiB); the cache is cleared only above
                // that size. A failure while measuring or clearing is printed and ignored, and
                // settings open either way.
                if (CacheDataManager.getCacheSize(getActivity()) > 1024 * 1024 * 15) {
                    CacheDataManager.clearAllCache(getActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            intent.putExtra("isUpdate", isUpdate);
            startActivity(intent);
        });


        //退出
        llQuit.setOnClickListener(v -> {
            // The quit dialog is shown whether or not a user is logged in; QuitLoginPop receives
            // the type "app".
            QuitLoginPop pop = new QuitLoginPop(getActivity());
            pop.setType("app");
            pop.showDialog();
        });
    }

    /**
     * 判断登录
     */
    private void isLogin() {
        // Chooses between the logged-in and logged-out layouts from the cached token alone; it is
        // called from onResume and again after a 401 failure in getData.
        if (CacheManager.getToken() != null) {
            tvName.setVisibility(View.VISIBLE);
            tvLabel.setVisibility(View.VISIBLE);
            tvUid.setVisibility(View.VISIBLE);
            tvHome.setVisibility(View.VISIBLE);
            tvDescribe.setVisibility(View.VISIBLE);
            tvLocation.setVisibility(View.VISIBLE);
            rlGrowthValue.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            tvTextLogin.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.GONE);
            tvLabel.setVisibility(View.GONE);
            tvUid.setVisibility(View.GONE);
            tvHome.setVisibility(View.GONE);
            tvDescribe.setVisibility(View.GONE);
            tvLocation.setVisibility(View.GONE);
            rlGrowthValue.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            tvTextLogin.setVisibility(View.VISIBLE);
            // Logged out: the avatar is reset by loading a null URL, the cover by loading an empty
            // string, and all four counters read 0, so the previous account's data does not stay
            // on screen.
            GlideUtils.loadHeaderRoundCircleImage(getActivity(), null, ivHeader, 20);
            Glide.with(getActivity()).load("")
                    .into(ivHeaderBgImg);
            tvPostNum.setText("" + 0);
            tvAttentionNum.setText("" + 0);
            tvFansNum.setText("" + 0);
            tvLikeNum.setText("" + 0);
        }
    }

    /**
     * 设置成长值签到列表数据
     */
    private void setSignList() {
        // Each call starts with a fresh list and adapter, so the strip is rebuilt from scratch on
        // every resume and after every successful sign.
        growthValueSignListBeans = new ArrayList<>();
        growthValueSignAdapter = new GrowthValueSignAdapters(R.layout.layout_growthvalue_sign_item_view, growthValueSignListBeans);
        growthValueSignAdapter.setType("mine");
        rvView.setAdapter(growthValueSignAdapter);

        // The request carries the uid, the device id with UDID_type "1" and the login type from
        // CacheManager; sign and getData send the same fields.
        GrowthValueJson json = new GrowthValueJson();
        json.setU_id(CacheManager.getUid());
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(getActivity()).getAppApi().growthValueList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GrowthValueSignListBeans>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<GrowthValueSignListBeans>> reponse) {
                        // setDate reverses reponse.getData() in place, so every later read of the
                        // list below, including inside the click listener, sees the reversed
                        // order.
                        setDate(reponse);
                        // With an empty list no sign listener is attached and the loop below never
                        // runs, so tvSign keeps whatever listener and state it already had.
                        if (reponse.getData().size() > 0) {
                            tvSign.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // With more than three days and the second-to-last day in
                                    // status 2, a repair dialog is offered first; in every other
                                    // case the tap signs directly. The day count goes out as
                                    // date_type, so 4 days sends "4".
                                    if (reponse.getData().size() > 3) {
                                        if (reponse.getData().get(reponse.getData().size() - 2).getStatus() == 2) {
                                            RepairSignPop pop = new RepairSignPop(getActivity());
                                            pop.showDialog();
                                            GrowthValueSignListBeans beans = reponse.getData().get(reponse.getData().size() - 2);
                                            // Result "3" starts a reward video for a makeup sign
                                            // of that day, worth nums[size - 2] (with 5 days,
                                            // nums[3] = 10); result "4" skips the makeup and signs
                                            // normally. Any other result only closes the dialog.
                                            pop.setOnClick(result -> {
                                                pop.dismiss();
                                                if (result.equals("3")) {
                                                    loadTtad(beans.getDate(), String.valueOf(nums[reponse.getData().size() - 2]));
                                                } else if (result.equals("4")) {
                                                    sign(String.valueOf(reponse.getData().size()), "1", 0, "");
                                                }
                                            });
                                        } else {
                                            sign(String.valueOf(reponse.getData().size()), "1", 0, "");
                                        }
                                    } else {
                                        sign(String.valueOf(reponse.getData().size()), "1", 0, "");
                                    }
                                }
                            });
                        }

                        // Server dates are compared as yyyyMMdd strings against the device's
                        // current date; a signed today ends the loop, so later days can't reset it.
                        for (int i = 0; i < reponse.getData().size(); i++) {
                            Calendar calendar = Calendar.getInstance();
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                            String today = sdf.format(calendar.getTime());
                            if (reponse.getData().get(i).getDate().equals(today) && reponse.getData().get(i).getStatus() == 1) {
                                tvSign.setClickable(false);
                                tvSign.setText("已签到");
                                tvSign.setBackground(getResources().getDrawable(R.drawable.bg_solid_cccccc_20));
                                break;
                            } else {
                                tvSign.setText("签到");
                                tvSign.setClickable(true);
                                tvSign.setBackground(getResources().getDrawable(R.drawable.bg_solid_40aef8_20));
                            }
                        }
                    }

                    // Code errors and failures are ignored, so the strip stays empty as the fresh
                    // adapter above left it.
                    @Override
                    public void onCodeError(BaseReponse reponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });

    }

    /**
     * Server list from the last growthValueList response, the same object that setDate reverses.
     * onReward reads its size; it is assigned before either listener that can start the ad is
     * attached.
     */
    private List<GrowthValueSignListBeans> listBean;

    /**
     * 成长值 签到 具体实例数据
     */
    private void setDate(BaseReponse<List<GrowthValueSignListBeans>> reponse) {
        listBean = reponse.getData();
        // setSignList has just created this list empty, so the clear only matters if setDate runs
        // on a list that already holds rows.
        if (growthValueSignListBeans.size() > 0) {
            growthValueSignListBeans.clear();
        }
        if (reponse.getData().size() > 0) {
            //data: 请求的数据
            Collections.reverse(reponse.getData());
            growthValueSignBeanList = new ArrayList<>();
            // One type "1" row per server day in the reversed order. The day number is the
            // position plus one and the growth value comes from nums. The raw yyyyMMdd date is
            // kept in originalDate for a later makeup sign, while date holds the form
            // TimeUtil.formatDateString produces.
            for (int i = 0; i < reponse.getData().size(); i++) {
                GrowthValueSignListBeans beans = new GrowthValueSignListBeans();
                beans.setStatus(reponse.getData().get(i).getStatus());
                beans.setGrowth_num(String.valueOf(nums[i]));
                beans.setType("1");
                beans.setOriginalDate(reponse.getData().get(i).getDate());
                beans.setDate(TimeUtil.formatDateString(reponse.getData().get(i).getDate()));
                beans.setDay(String.valueOf(i + 1));
                growthValueSignBeanList.add(beans);
            }
            //获取当前日期
            Calendar calendar = Calendar.getInstance();
            // Pads the strip to seven days with type "2", status-2 rows. The calendar advances
            // before each row, so the first padded day is tomorrow: with 3 server days, days 4 to
            // 7 get dates one to four days ahead, in MM.dd. With exactly seven days nothing is
            // added.
            if (reponse.getData().size() <= 7) {
                //从未签到日到签到日结束比较
                for (int i = reponse.getData().size(); i < 7; i++) {
                    //校验当前时间往后多少天
                    calendar.add(Calendar.DATE, 1);
                    GrowthValueSignListBeans beans = new GrowthValueSignListBeans();
                    beans.setStatus(2);
                    beans.setGrowth_num(String.valueOf(nums[i]));
                    beans.setType("2");
                    beans.setDay(String.valueOf(i + 1));
                    beans.setDate(formatDate(calendar));
                    growthValueSignBeanList.add(beans);
                }
            }
            // Rows are copied into the list the adapter already holds, then notifyDataSetChanged
            // redraws the strip.
            growthValueSignListBeans.addAll(growthValueSignBeanList);
            growthValueSignAdapter.notifyDataSetChanged();

            // Item clicks act only on a row whose tv_date text reads "补签"; that row's original
            // date and growth value start the reward video for a makeup sign.
            growthValueSignAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TextView view1 = view.findViewById(R.id.tv_date);
                    GrowthValueSignListBeans beans = (GrowthValueSignListBeans) adapter.getData().get(position);
                    if (view1.getText().toString().equals("补签")) {
                        String date = beans.getOriginalDate();
                        String num = beans.getGrowth_num();
                        loadTtad(date, num);
                    }
                }
            });

        }
    }

    /**
     * Makeup-sign arguments kept between loadTtad and onReward, since the ad callbacks carry no
     * context: numText is the day's growth value as text and timestamp is the day's start in epoch
     * seconds.
     */
    private String numText;
    private long timestamp;
    /**
     * Current reward-video ad; loadTtad replaces it on each call and the listener callbacks below
     * show it.
     */
    private RewardVideoAD rewardVideoAD;

    /**
     * Parses the yyyyMMdd date in the device's default time zone, so timestamp is local midnight
     * of that day: the milliseconds divided by 1000 with the remainder dropped. This fragment is
     * the ad listener, so the flow continues in onADLoad and a granted reward reaches onReward.
     */
    private void loadTtad(String date, String num) {
        numText = num;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd");
        Date dateTimes = null;
        try {
            dateTimes = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timestamp = dateTimes.getTime() / 1000;
        rewardVideoAD = new RewardVideoAD(getActivity(), "YOUR_REWARD_VIDEO_POS_ID", this);
        rewardVideoAD.loadAD();
    }

    /**
     * 日期格式化
     */
    private static String formatDate(Calendar calendar) {
        // MM.dd in the default locale, used only for padded future days; server days are formatted
        // by TimeUtil instead.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    /**
     * Posts a growth-value sign, and the num argument picks the mode. "1" is a normal sign with
     * type "1" and date_type taken from the type argument. Anything else is a makeup sign with
     * type "6" and else_type "1", the day's epoch seconds in date, and the time argument, the
     * growth value, in num.
     */
    private void sign(String type, String num, long date, String time) {
        GrowthValueJson json = new GrowthValueJson();
        json.setU_id(CacheManager.getUid());
        if (num.equals("1")) {
            json.setType("1");
            json.setDate_type(type);
        } else {
            json.setElse_type("1");
            json.setType("6");
            json.setDate(date);
            json.setNum(time);
        }
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(getActivity()).getAppApi().growthValueSign(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GrowthValueSignBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<GrowthValueSignBean> reponse) {
                        // On success an image toast shows the amount from the response, and the
                        // strip reloads so the new status shows.
                        ToastUtils.showImgToast(getActivity(), reponse.getData().getNum());
                        setSignList();
                    }

                    // Rejected or failed signs are ignored, leaving the strip as it was.
                    @Override
                    public void onCodeError(BaseReponse reponse) {
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                    }
                });
    }

    @Override
    public void onResume() {
        // All three steps run on every resume whatever the login state. getData and setSignList
        // send their requests with whatever uid CacheManager holds, while isLogin only switches
        // the views. The two requests are independent and can finish in either order.
        super.onResume();

        //查询用户信息
        getData();

        //是否已登录
        isLogin();

        //设置成长值数据
        setSignList();
    }

    /**
     * 查询用户信息
     */
    private void getData() {
        GetUserInfoJson json = new GetUserInfoJson();
        json.setU_id(CacheManager.getUid());
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(getActivity()).getAppApi().getUserInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GetUserInfoBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<List<GetUserInfoBean>> reponse) {
                        // Only the first element of the returned list is used to fill the header.
                        setUserInfo(reponse.getData().get(0));
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) {
                        // When a failure's message contains "401", the cached session fields are
                        // cleared, isLogin switches to the logged-out layout, and the Tencent IM
                        // session is logged out with its result ignored. Other failures and code
                        // errors change nothing.
                        if (Objects.requireNonNull(e.getMessage()).contains("401")) {
                            CacheManager.setToken(null);
                            CacheManager.setUid(null);
                            CacheManager.setUserSig(null);
                            CacheManager.setUserHeader(null);
                            CacheManager.setEid(null);
                            CacheManager.setUName(null);
                            CacheManager.setuUid(null);
                            CacheManager.setPhone(null);
                            isLogin();
                            V2TIMManager.getInstance().logout(new V2TIMCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int code, String desc) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {

                    }
                });
    }

    /**
     * 设置用户信息
     */
    @SuppressLint("SetTextI18n")
    private void setUserInfo(GetUserInfoBean data) {
        // The growth panel's listener is replaced on each load, so GrowthValueActivity receives
        // the latest growth value.
        rlGrowthValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GrowthValueActivity.class);
                intent.putExtra("num", data.getGrowth_num());
                startActivity(intent);
            }
        });

        // Profile fields are written back to CacheManager so later reads get the values just
        // fetched.
        CacheManager.setEid(data.getE_id());
        CacheManager.setUName(data.getE_name());
        CacheManager.setUserHeader(data.getHead_url());
        CacheManager.setPhone(data.getE_phone());
        // The growth value drives the level label and the bar; see setProgress.
        setProgress(data.getGrowth_num());

        likeNum = data.getLike_num();
        eName = data.getE_name();

        tvName.setText(data.getE_name());
        tvUid.setText("UID: " + data.getU_uid());
        tvPostNum.setText(data.getPost_count());
        tvAttentionNum.setText(data.getAttention_num());
        tvFansNum.setText(data.getFans_num());
        tvLikeNum.setText(data.getLike_num());
        // Only a null bio gets the placeholder text, so an empty bio shows as blank. The location,
        // by contrast, falls back to 未知 for null, for an empty string or for the literal "false".
        if (data.getBio() == null) {
            tvDescribe.setText("这个人很懒，什么也没有写...");
        } else {
            tvDescribe.setText(data.getBio());
        }
        if (data.getReal_time_ip_location() == null || data.getReal_time_ip_location().equals("") || data.getReal_time_ip_location().equals("false")) {
            tvLocation.setText("IP属地: " + "未知");
        } else {
            tvLocation.setText("IP属地: " + data.getReal_time_ip_location());
        }


        GlideUtils.loadHeaderRoundCircleImage(getActivity(), data.getHead_url(), ivHeader, 20);
        // The avatar always loads; the cover loads blurred only when a URL is present, otherwise
        // the image view keeps its previous cover.
        if (data.getCover_url() != null) {
            Glide.with(getActivity()).load(data.getCover_url()).apply(RequestOptions.bitmapTransform(new BlurTransformation(2, 80)))
                    .into(ivHeaderBgImg);


            // The bitmap copies whatever the view shows right now, not the image Glide is still
            // loading. It is skipped until the view is laid out, since a zero width or height makes
            // createBitmap throw.
            if (ivHeaderBgImg.getWidth() > 0 && ivHeaderBgImg.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(ivHeaderBgImg.getWidth(), ivHeaderBgImg.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ivHeaderBgImg.draw(canvas);
            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(Palette palette) {
                    int vibrantSwatchTextColor = palette.getVibrantColor(Color.WHITE);
                    int darkVibrantSwatchTextColor = palette.getDarkVibrantColor(Color.BLACK);
                    int lightVibrantSwatchTextColor = palette.getLightVibrantColor(Color.WHITE);
                    int mutedSwatchTextColor = palette.getMutedColor(Color.WHITE);
                    int darkMutedSwatchTextColor = palette.getDarkMutedColor(Color.BLACK);
                    int lightMutedSwatchTextColor = palette.getLightMutedColor(Color.WHITE);
                }
            });
            }
        }


        // The bean carries the fields for the update path; the insert path passes the same values
        // as separate arguments.
        AccountBean bean = new AccountBean();
        bean.setUserUid(CacheManager.getUid());
        bean.setToken(CacheManager.getToken());
        bean.setUserHeader(data.getHead_url());
        bean.setUserName(data.getE_name());
        bean.setUserPhone(data.getE_phone());
        bean.setUserUuid(data.getU_uid());
        bean.setIsLogin("1");
        bean.setUserSig(CacheManager.getUserSig());
        // Accounts are keyed by u_uid. A new account is inserted and an existing one updated in
        // place; then it is marked "1" while every other stored account is marked "2".
        if (DaoUserUtils.getInstance().daoQueryUser(data.getU_uid()) == null) {
            DaoUserUtils.getInstance().insterorplace(CacheManager.getUid(), CacheManager.getToken(), data.getHead_url(), data.getE_name(), data.getE_phone(), data.getU_uid(), CacheManager.getUserSig());
        } else {
            bean.setId(DaoUserUtils.getInstance().daoQueryUser(data.getU_uid()).getId());
            DaoUserUtils.getInstance().updateUser(bean);
        }
        // Every stored account is written back, even one whose flag did not change.
        List<AccountBean> accountBeans = DaoUserUtils.getInstance().daoQueryAllUser();
        for (AccountBean beans : accountBeans) {
            if (beans.getUserUuid().equals(data.getU_uid())) {
                beans.setIsLogin("1");
            } else {
                beans.setIsLogin("2");
            }
            DaoUserUtils.getInstance().updateUser(beans);
        }
    }

    /**
     * 渲染进度值
     */
    @SuppressLint("SetTextI18n")
    private void setProgress(int growth_num) {
        // The level is the first band that holds the value. The bar's max is that band's upper
        // bound, and progress is set to the whole value rather than the part inside the band. For
        // example 450 falls in 300 to 799: max 800, "LV3", "450/800", bar about 56% full. Negative
        // values land in LV1.
        if (growth_num < 100) {
            pbView.setMax(100);
            pbView.setProgress(growth_num);
            tvLevel.setText("LV1");
            tvValue.setText(growth_num + "/100");
        } else if (growth_num >= 100 && growth_num < 300) {
            pbView.setMax(300);
            pbView.setProgress(growth_num);
            tvLevel.setText("LV2");
            tvValue.setText(growth_num + "/300");
        } else if (growth_num >= 300 && growth_num < 800) {
            pbView.setMax(800);
            pbView.setProgress(growth_num);
            tvLevel.setText("LV3");
            tvValue.setText(growth_num + "/800");
        } else if (growth_num >= 800 && growth_num < 1500) {
            pbView.setMax(1500);
            pbView.setProgress(growth_num);
            tvLevel.setText("LV4");
            tvValue.setText(growth_num + "/1500");
        } else if (growth_num >= 1500 && growth_num < 3000) {
            pbView.setMax(3000);
            pbView.setProgress(growth_num);
            tvLevel.setText("LV5");
            tvValue.setText(growth_num + "/3000");
        } else if (growth_num >= 3000 && growth_num < 5000) {
            pbView.setMax(5000);
            pbView.setProgress(growth_num);
            tvLevel.setText("LV6");
            tvValue.setText(growth_num + "/5000");
        } else if (growth_num >= 5000 && growth_num < 8000) {
            pbView.setMax(8000);
            pbView.setProgress(growth_num);
            tvLevel.setText("LV7");
            tvValue.setText(growth_num + "/8000");
        } else if (growth_num >= 8000 && growth_num < 12000) {
            pbView.setMax(12000);
            pbView.setProgress(growth_num);
            tvLevel.setText("LV8");
            tvValue.setText(growth_num + "/12000");
        } else if (growth_num >= 12000 && growth_num < 20000) {
            pbView.setMax(20000);
            pbView.setProgress(growth_num);
            tvLevel.setText("LV9");
            tvValue.setText(growth_num + "/20000");
        } else if (growth_num >= 20000) {
            pbView.setMax(20000);
            pbView.setProgress(20000);
            tvLevel.setText("LV10");
            tvValue.setText("20000+");
        }


    }

    @Override
    public void onADLoad() {
        // The ad is shown as soon as it loads; onVideoCached also calls showAD once the video is
        // cached, guarded by isValid.
        rewardVideoAD.showAD();
    }

    @Override
    public void onVideoCached() {
        if (rewardVideoAD.isValid()) {
            rewardVideoAD.showAD();
        }
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // A granted reward sends two independent requests: a normal sign with the day count from
        // listBean, then the makeup sign for the stored day and value. Each success reloads the
        // strip, and their responses can arrive in either order.
        sign(String.valueOf(listBean.size()), "1", 0, "");
        sign(null, "2", timestamp, numText);
    }

    @Override
    public void onADClick() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onADClose() {
    }

    /**
     * Ad errors are ignored, so no sign is sent and the strip stays as it was.
     */
    @Override
    public void onError(AdError adError) {

    }
}
