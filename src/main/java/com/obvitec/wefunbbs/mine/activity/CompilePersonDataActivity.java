/*
 * Shows and edits the signed-in user's profile: name, sex, birthday, location and bio. initView
 * loads a province/city/area tree from a bundled JSON file into three parallel lists for the
 * location picker, then getData fetches the profile and fills the rows. Each row's dialog or
 * picker stores its choice in one of the m* fields and re-runs initData, which enables or disables
 * the save button. Saving posts all five m* fields at once; on success they are reset to "" and
 * any new name is also pushed to the Tencent IM profile.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.home.bean.JsonBean;
import com.obvitec.wefunbbs.mine.bean.GetUserInfoBean;
import com.obvitec.wefunbbs.mine.json.GetUserInfoJson;
import com.obvitec.wefunbbs.mine.json.UpdataUserInfoJson;
import com.obvitec.wefunbbs.utils.AndroidVirtualKeyboard;
import com.obvitec.wefunbbs.utils.GetJsonDataUtil;
import com.obvitec.wefunbbs.utils.TimeSelect;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.obvitec.wefunbbs.view.popview.LoaddingPop;
import com.obvitec.wefunbbs.view.popview.UpdataNamePop;
import com.obvitec.wefunbbs.view.popview.UpdataSexPop;
import com.obvitec.wefunbbs.view.popview.UpdataSignPop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompilePersonDataActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "CompilePersonDataActivi";

    private TextView tvToolbarSave;
    /**
     * Pending edits not yet saved. An empty string means "not edited", and initData enables the
     * save button only when at least one of these is non-empty.
     */
    private String mName = "";
    private String mSex = "";
    private String mBirthday = "";
    private String mLocation = "";
    private String mSign = "";

    private TextView tvName;
    private TextView tvSex;
    private TextView tvSign;
    private TextView tvBirthday;
    private TextView tvLocation;
    private TextView tvUid;

    /**
     * Registered with the IM SDK at most once, on the first name sync after a save, and
     * unregistered in onDestroy.
     */
    private V2TIMSDKListener imSdkListener;


    @Override
    protected int initViewId() {
        return R.layout.activity_compile_person_data;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F8F8F8)     //状态栏颜色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {

        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvToolbarSave = findViewById(R.id.tv_toolbar_save);
        tvToolbarSave.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("编辑资料");
        ivBack.setOnClickListener(view -> finish());

        AndroidVirtualKeyboard.assistActivity(this);


        tvName = findViewById(R.id.tv_name);
        tvSex = findViewById(R.id.tv_sex);
        tvSign = findViewById(R.id.tv_sign);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvLocation = findViewById(R.id.tv_location);
        tvUid = findViewById(R.id.tv_uid);
        LinearLayout llName = findViewById(R.id.ll_name);
        LinearLayout llSex = findViewById(R.id.ll_sex);
        LinearLayout llBirthday = findViewById(R.id.ll_birthday);
        LinearLayout llLocation = findViewById(R.id.ll_location);
        LinearLayout llSign = findViewById(R.id.ll_sign);
        LinearLayout llUid = findViewById(R.id.ll_uid);

        llName.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llBirthday.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        llSign.setOnClickListener(this);
        llUid.setOnClickListener(this);

        // Reads the text of the file named province.json and parses it into one JsonBean per
        // province.
        String jsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取province.json文件数据

        ArrayList<JsonBean> jsonBean = parseData(jsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         * <p>
         */
        options1Items = jsonBean;

        // Builds options2Items[i] as the city names of province i and options3Items[i][c] as the
        // areas of city c, so all three lists stay index-aligned for the picker.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // With this placeholder a city without areas shows one blank third column
                    // entry, and the chosen location becomes "Province-City-" with a trailing
                    // hyphen.
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        getData();
    }

    /**
     * Requests the profile using the cached uid, device id (type "1") and login type; the response
     * is delivered on the main thread. Error and failure callbacks do nothing, so the rows keep
     * their layout text.
     */
    private void getData() {

        GetUserInfoJson userInfoJson = new GetUserInfoJson();
        userInfoJson.setU_id(CacheManager.getUid());
        userInfoJson.setUDID_type("1");
        userInfoJson.setUDID(CacheManager.getUdid());
        userInfoJson.setLogin_type(CacheManager.getLoginType());

        RequestBody userInfoBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(userInfoJson));

        BaseRequest.getInstance(this).getAppApi().getUserInfo(userInfoBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GetUserInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<GetUserInfoBean>> reponse) {
                        // Only the first element of the returned list is used.
                        setUserInfo(reponse.getData().get(0));


                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    private void setUserInfo(GetUserInfoBean userInfoBean) {

        tvLocation.setText(userInfoBean.getIp_location());
        tvName.setText(userInfoBean.getE_name());
        tvBirthday.setText(userInfoBean.getBirthday());
        tvUid.setText(userInfoBean.getU_uid());
        //0不显示 1男 2女 3保密
        tvSign.setText(userInfoBean.getBio());

        String userGender = userInfoBean.getSex();
        // Any code other than "1", "2" or "3" leaves tvSex unchanged.
        switch (userGender) {
            case "1":
                tvSex.setText("男");
                break;
            case "2":
                tvSex.setText("女");
                break;
            case "3":
                tvSex.setText("保密");
                break;
        }

    }

    @Override
    protected void initData() {
        Log.d(TAG, "initData1: " + mName + "--" + mSex);
        // initData runs again after every edit, and each run replaces this listener with an
        // identical one.
        tvToolbarSave.setOnClickListener(view -> {

            LoaddingPop loaddingPop = new LoaddingPop(this);
            loaddingPop.setState(1);
            loaddingPop.showDialog();

            UpdataUserInfoJson userInfoJson = new UpdataUserInfoJson();
            userInfoJson.setUDID_type("1");
            userInfoJson.setUDID(CacheManager.getUdid());
            userInfoJson.setE_id(CacheManager.getEid());
            // All five fields are always sent; fields the user did not touch go out as "".
            userInfoJson.setName(mName);
            userInfoJson.setSex(mSex);
            userInfoJson.setBirthday(mBirthday);
            userInfoJson.setLocation(mLocation);
            userInfoJson.setBio(mSign);
            userInfoJson.setLogin_type(CacheManager.getLoginType());

            RequestBody userInfoBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(userInfoJson));

            BaseRequest.getInstance(this).getAppApi().updataUserInfo(userInfoBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<String>>(this) {
                        @Override
                        public void onSuccess(BaseReponse<List<String>> reponse) {
                            Toast.makeText(CompilePersonDataActivity.this, reponse.getMessage(), Toast.LENGTH_SHORT).show();
                            loaddingPop.setState(0);
                            loaddingPop.dismiss();

                            // The new name is copied before the pending fields are cleared, so a
                            // second save with no further edits sends only empty values.
                            if (mName != null) {
                                String newName = mName;
                                mName = "";
                                mSex = "";
                                mBirthday = "";
                                mLocation = "";
                                mSign = "";
                                // Only a non-empty name is pushed to the IM profile; the other
                                // fields are not synced there.
                                if (!newName.equals("")) {
                                    updataImUserName(newName);
                                }
                            }
                        }

                        @Override
                        public void onCodeError(BaseReponse reponse) {
                            Toast.makeText(CompilePersonDataActivity.this, reponse.getMessage(), Toast.LENGTH_SHORT).show();
                            loaddingPop.setState(0);
                            loaddingPop.dismiss();
                        }

                        @Override
                        public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                            loaddingPop.setState(0);
                            loaddingPop.dismiss();
                        }
                    });
        });

        // This runs after setOnClickListener, which makes the view clickable on Android. Calling
        // setClickable(false) here is what keeps the button disabled while nothing has been
        // edited.
        if (mName.equals("") && mSex.equals("") && mBirthday.equals("") && mLocation.equals("") && mSign.equals("")) {
            Log.d(TAG, "initData2: " + mName + "--" + mSex);
            tvToolbarSave.setClickable(false);
            tvToolbarSave.setBackground(getDrawable(R.drawable.bg_solid_cccccc_6));
        } else {
            Log.d(TAG, "initData3: " + mName + "--" + mSex);
            tvToolbarSave.setClickable(true);
            tvToolbarSave.setBackground(getDrawable(R.drawable.bg_solid_40aef8_6));
        }
    }

    /**
     * Sets only the nickname on the IM user profile. Both callbacks are empty, so an IM failure is
     * neither shown nor retried.
     */
    private void updataImUserName(String mName) {

        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        v2TIMUserFullInfo.setNickname(mName);

        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });

        // The null check keeps repeated saves from adding more than one listener to the SDK.
        if (imSdkListener == null) {
            imSdkListener = new V2TIMSDKListener() {
                @Override
                public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                }
            };
            V2TIMManager.getInstance().addIMSDKListener(imSdkListener);
        }

    }

    @Override
    protected void onDestroy() {
        // Removing the listener before destruction stops the SDK from holding a reference to this
        // activity after it is gone.
        if (imSdkListener != null) {
            V2TIMManager.getInstance().removeIMSDKListener(imSdkListener);
            imSdkListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The uid row also routes here, but it has no case and falls into default, so tapping it
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_name:
                initUpdataNamePop();
                break;
            case R.id.ll_sex:
                initUpdataSexPop();
                break;
            case R.id.ll_birthday:
                initUpdataBirthdayPop();
                break;
            case R.id.ll_location:
                initUpdataLocationPop();
                break;
            case R.id.ll_sign:
                initUpdataSignPop();
                break;
            default:
                break;
        }
    }


    /**
     * Each row handler follows the same pattern: show the new value, store it as a pending edit,
     * then call initData so the save button becomes enabled.
     */
    private void initUpdataNamePop() {

        UpdataNamePop updataNamePop = new UpdataNamePop(this);
        updataNamePop.showDialog();
        updataNamePop.setOnClick(name -> {
            tvName.setText(name);
            mName = name;
            initData();
        });
    }

    private void initUpdataSexPop() {

        UpdataSexPop updataSexPop = new UpdataSexPop(this);
        updataSexPop.showDialog();
        updataSexPop.setOnClick((sex, value) -> {
            tvSex.setText(sex);
            // The wheel's index (0 保密, 1 男, 2 女) is stored as the profile's code (1 男, 2 女, 3 保密).
            mSex = (value == 0 ? 3 : value) + "";
            initData();
        });
    }

    private void initUpdataBirthdayPop() {

        // The callback receives the chosen date as a string and stores it as-is, in whatever
        // format TimeSelect produces.
        TimeSelect timeSelect = new TimeSelect();
        timeSelect.timeselect(this);
        timeSelect.setOnClick(s -> {
            tvBirthday.setText(s);
            mBirthday = s;
            initData();
        });
    }

    private void initUpdataLocationPop() {

        // The three indices address the parallel lists. For example, (2, 0, 1) reads province 2,
        // its city 0, and that city's area 1, joined with "-".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tvLocation.setText(options1Items.get(options1).getPickerViewText() + "-" +
                    options2Items.get(options1).get(option2) + "-" +
                    options3Items.get(options1).get(option2).get(options3));

            // The label and mLocation are built from the same lookup, so what is displayed is
            // exactly what gets sent on save.
            mLocation = options1Items.get(options1).getPickerViewText() + "-" +
                    options2Items.get(options1).get(option2) + "-" +
                    options3Items.get(options1).get(option2).get(options3);
            initData();
        })
                .setTitleText("城市选择")
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setSubmitColor(getResources().getColor(R.color.color_40AEF8))
                .setTitleBgColor(Color.WHITE)
                .setDividerColor(getResources().getColor(R.color.color_line))
                .setTextColorCenter(getResources().getColor(R.color.color_40AEF8))
                .setContentTextSize(20)
                .build();

        // The picker needs options2Items[i] to have one entry per city of province i, and
        // options3Items[i][c] to be non-empty; initView's placeholder "" keeps that true.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initUpdataSignPop() {

        UpdataSignPop updataSignPop = new UpdataSignPop(this);
        updataSignPop.showDialog();
        // The bio is stored exactly as UpdataSignPop returns it, with no length check here.
        updataSignPop.setOnClick(sign -> {
            mSign = sign;
            tvSign.setText(sign);
            initData();
        });
    }

    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Converts each element of the JSON array into a JsonBean. If the text is not a valid array,
     * or an element fails to parse, the exception is printed and the beans parsed so far are
     * returned; that may be an empty list, which leaves the location picker with no entries.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
