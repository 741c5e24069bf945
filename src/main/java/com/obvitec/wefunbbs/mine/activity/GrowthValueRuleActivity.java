/*
 * Shows a user's growth level card and the list of growth-value rules. The caller passes a level
 * index as the "position" extra and a growth value as the "num" extra. The index picks the card
 * background, layered gradient, text colour and progress-bar drawable from ten-entry arrays and
 * sets the LV label. The value picks the level sentence and the numbers shown beside the bar. The
 * rules list starts empty, is bound to the RecyclerView, and is filled once when the config
 * request answers on the main thread.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.mine.adapter.GrowthValueRuleAdapter;
import com.obvitec.wefunbbs.mine.bean.GrowthValueRuleBean;
import com.obvitec.wefunbbs.mine.json.GonfigJson;
import com.obvitec.wefunbbs.utils.IndexDrawableHelper;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrowthValueRuleActivity extends BaseActivity {

    private static final String TAG = "GrowthValueRuleActivity";

    private RecyclerView rvView;

    /**
     * Backing list handed to the adapter in setRuleList; response rows are appended to this same
     * instance so that notifyDataSetChanged sees them.
     */
    private ArrayList<GrowthValueRuleBean.GrowthTypeDTO> growthValueRuleBeans;

    private GrowthValueRuleAdapter growthValueRuleAdapter;

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the only request on this screen is made directly in setRuleList.
        return null;
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_growth_value_rule;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    protected void initData() {

        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        RelativeLayout rlTitleBg = findViewById(R.id.rl_toolbar_bg);

        rlTitleBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvTitle.setText("成长值规则");
        ivBack.setOnClickListener(v -> {
            finish();
        });

        LinearLayout llVerified = findViewById(R.id.ll_verified);
        View bgView = findViewById(R.id.bg_view);
        ProgressBar pbView = findViewById(R.id.pb_view);
        RelativeLayout rlLevel = findViewById(R.id.rl_level);
        TextView tvLevel = findViewById(R.id.tv_level);
        TextView tvTextLevel = findViewById(R.id.tv_text_level);
        TextView tvLevelValue = findViewById(R.id.tv_level_value);
        TextView tv_level_to_value = findViewById(R.id.tv_level_to_value);

        rvView = findViewById(R.id.rv_view);
        // Vertical scrolling is switched off, so the RecyclerView lays out all its rows but never
        // scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvView.setLayoutManager(linearLayoutManager);

        // Adds 25dp to the existing top padding, converted to pixels and rounded up; for example,
        // density 2.75 gives ceil(68.75) = 69 px extra.
        float density = getResources().getDisplayMetrics().density;
        double ceil = Math.ceil(25 * density);
        int top = (int) (llVerified.getPaddingTop() + ceil);
        llVerified.setPadding(llVerified.getPaddingLeft(), top, llVerified.getPaddingRight(), llVerified.getPaddingBottom());

        // position is a zero-based level index used with every ten-entry array below and in the
        // switch, and num is the raw growth value. Both default to 0 when the caller omits them,
        // which gives LV.1 with an empty bar.
        int extra = getIntent().getIntExtra("position", 0);
        int num = getIntent().getIntExtra("num", 0);

        // Index 0 is shown as LV.1 and index 9 as LV.10.
        tvLevel.setText("LV." + (extra + 1));

        int[] ints = new int[]{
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
        // The whole array is passed together with the index, so the order of the ten entries
        // decides which one belongs to which level.
        Drawable drawable = IndexDrawableHelper.createLayerDrawable(this, ints, extra);
        bgView.setBackground(drawable);

        int[] ints1 = new int[]{
                R.mipmap.bg_card_level_1,
                R.mipmap.bg_card_level_2,
                R.mipmap.bg_card_level_3,
                R.mipmap.bg_card_level_4,
                R.mipmap.bg_card_level_5,
                R.mipmap.bg_card_level_6,
                R.mipmap.bg_card_level_7,
                R.mipmap.bg_card_level_8,
                R.mipmap.bg_card_level_9,
                R.mipmap.bg_card_level_10,
        };
        // Built the same way from the card mipmaps, but only applied to rlLevel further down,
        // after the text colours are set.
        Drawable drawable1 = IndexDrawableHelper.createLayerDrawable(this, ints1, extra);

        int[] ints2 = new int[]{
                R.color.color_6b7689,
                R.color.color_7c9652,
                R.color.color_977311,
                R.color.color_5092be,
                R.color.color_758062,
                R.color.color_6a4426,
                R.color.color_5c3f77,
                R.color.color_00692e,
                R.color.color_755a26,
                R.color.color_b38037,
        };
        // One colour per level, shared by all four text views on the card so that they match the
        // chosen card.
        int layerColor = IndexDrawableHelper.createLayerColor(this, ints2, extra);
        tvLevel.setTextColor(layerColor);
        tvTextLevel.setTextColor(layerColor);
        tvLevelValue.setTextColor(layerColor);
        tv_level_to_value.setTextColor(layerColor);
        rlLevel.setBackground(drawable1);

        // Must run after rvView is assigned above, because setRuleList attaches its adapter to it.
        setRuleList();


        // Derives the level sentence from num alone using the thresholds 100, 300, 800, 1500,
        // 3000, 5000, 8000, 12000 and 20000, and caps the bar at the next threshold. For example,
        // num 250 falls in 100 to 299, so it reads level 2 with max 300 and progress 250. Negative
        // values land in this first branch.
        if (num < 100) {
            tvTextLevel.setText("您当前等级为1级");
            pbView.setMax(100);
            pbView.setProgress(num);
        } else if (num >= 100 && num < 300) {
            tvTextLevel.setText("您当前等级为2级");
            pbView.setMax(300);
            pbView.setProgress(num);
        } else if (num >= 300 && num < 800) {
            tvTextLevel.setText("您当前等级为3级");
            pbView.setMax(800);
            pbView.setProgress(num);
        } else if (num >= 800 && num < 1500) {
            tvTextLevel.setText("您当前等级为4级");
            pbView.setMax(1500);
            pbView.setProgress(num);
        } else if (num >= 1500 && num < 3000) {
            tvTextLevel.setText("您当前等级为5级");
            pbView.setMax(3000);
            pbView.setProgress(num);
        } else if (num >= 3000 && num < 5000) {
            tvTextLevel.setText("您当前等级为6级");
            pbView.setMax(5000);
            pbView.setProgress(num);
        } else if (num >= 5000 && num < 8000) {
            tvTextLevel.setText("您当前等级为7级");
            pbView.setMax(8000);
            pbView.setProgress(num);
        } else if (num >= 8000 && num < 12000) {
            tvTextLevel.setText("您当前等级为8级");
            pbView.setMax(12000);
            pbView.setProgress(num);
        } else if (num >= 12000 && num < 20000) {
            tvTextLevel.setText("您当前等级为9级");
            pbView.setMax(20000);
            pbView.setProgress(num);
        } else if (num >= 20000) {
            tvTextLevel.setText("恭喜您已满级");
            pbView.setMax(20000);
            pbView.setProgress(20000);
        }

        // The switch runs after the threshold chain and goes by extra, not num, so its setMax is
        // the one that stays. The progress set by the chain is kept. An extra outside 0 to 9
        // matches no case, which leaves the progress drawable and both value labels untouched.
        switch (extra) {
            case 0: {
                // Each case follows one pattern with its own drawable and target. Below the target
                // it shows num/target and the remaining gap; otherwise it shows the full fraction
                // and MAX. For example, case 0 with num 40 shows 40/100 and 60 left.
                pbView.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v1));
                pbView.setMax(100);
                if (num < 100) {
                    tvLevelValue.setText(num + "/100");
                    tv_level_to_value.setText("距离升级还有" + (100 - num) + "经验");
                } else {
                    tvLevelValue.setText("100/100");
                    tv_level_to_value.setText("MAX");
                }
                break;
            }

            case 1: {
                pbView.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v2));
                pbView.setMax(300);
                // Example: extra 1 with num 350 shows 300/300 and MAX. The chain already set
                // progress 350, which is above the new max of 300; ProgressBar clamps it to 300,
                // so the bar is full.
                if (num < 300) {
                    tvLevelValue.setText(num + "/300");
                    tv_level_to_value.setText("距离升级还有" + (300 - num) + "经验");
                } else {
                    tvLevelValue.setText("300/300");
                    tv_level_to_value.setText("MAX");
                }
                break;
            }

            case 2: {
                pbView.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v3));
                pbView.setMax(800);
                if (num < 800) {
                    tvLevelValue.setText(num + "/800");
                    tv_level_to_value.setText("距离升级还有" + (800 - num) + "经验");
                } else {
                    tvLevelValue.setText("800/800");
                    tv_level_to_value.setText("MAX");
                }
                break;
            }

            case 3: {
                pbView.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v4));
                pbView.setMax(1500);
                if (num < 1500) {
                    tvLevelValue.setText(num + "/1500");
                    tv_level_to_value.setText("距离升级还有" + (1500 - num) + "经验");
                } else {
                    tvLevelValue.setText("1500/1500");
                    tv_level_to_value.setText("MAX");
                }
                break;
            }

            case 4: {
                pbView.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v5));
                pbView.setMax(3000);
                if (num < 3000) {
                    tvLevelValue.setText(num + "/3000");
                    tv_level_to_value.setText("距离升级还有" + (3000 - num) + "经验");
                } else {
                    tvLevelValue.setText("3000/3000");
                    tv_level_to_value.setText("MAX");
                }
                break;
            }

            case 5: {
                pbView.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v6));
                pbView.setMax(5000);
                if (num < 5000) {
                    tvLevelValue.setText(num + "/5000");
                    tv_level_to_value.setText("距离升级还有" + (5000 - num) + "经验");
                } else {
                    tvLevelValue.setText("5000/5000");
                    tv_level_to_value.setText("MAX");
                }
                break;
            }

            case 6: {
                pbView.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v7));
                pbView.setMax(8000);
                if (num < 8000) {
                    tvLevelValue.setText(num + "/8000");
                    tv_level_to_value.setText("距离升级还有" + (8000 - num) + "经验");
                } else {
                    tvLevelValue.setText("8000/8000");
                    tv_level_to_value.setText("MAX");
                }
                break;
            }

            case 7: {
                pbView.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v8));
                pbView.setMax(12000);
                if (num < 12000) {
                    tvLevelValue.setText(num + "/12000");
                    tv_level_to_value.setText("距离升级还有" + (12000 - num) + "经验");
                } else {
                    tvLevelValue.setText("12000/12000");
                    tv_level_to_value.setText("MAX");
                }
                break;
            }

            case 8: {
                pbView.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v9));
                pbView.setMax(20000);
                if (num < 20000) {
                    tvLevelValue.setText(num + "/20000");
                    tv_level_to_value.setText("距离升级还有" + (20000 - num) + "经验");
                } else {
                    tvLevelValue.setText("20000/20000");
                    tv_level_to_value.setText("MAX");
                }
                break;
            }

            case 9: {
                pbView.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v10));
                // The top level shares the 20000 target with case 8, but once that is reached it
                // shows 20000+ instead of a fraction.
                pbView.setMax(20000);
                if (num < 20000) {
                    tvLevelValue.setText(num + "/20000");
                    tv_level_to_value.setText("距离升级还有" + (20000 - num) + "经验");
                } else {
                    tvLevelValue.setText("20000+");
                    tv_level_to_value.setText("MAX");
                }
                break;
            }
        }

    }

    /**
     * Binds an empty adapter first, so the list exists before any data arrives. It then posts the
     * config request and fills the list from the growth_type rows of the response.
     */
    private void setRuleList() {
        growthValueRuleBeans = new ArrayList<>();
        growthValueRuleAdapter = new GrowthValueRuleAdapter(R.layout.layout_growth_value_rule_item_view, growthValueRuleBeans);
        rvView.setAdapter(growthValueRuleAdapter);

        GonfigJson gonfigJson = new GonfigJson();
        // The body carries the cached device id and login type; the id type is the fixed string
        // "1".
        gonfigJson.setUDID(CacheManager.getUdid());
        gonfigJson.setLogin_type(CacheManager.getLoginType());
        gonfigJson.setUDID_type("1");

        // The request object is serialised with Gson and sent as a JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(gonfigJson));
        // The call runs on the IO scheduler and callbacks arrive on the main thread, which the
        // adapter update in onSuccess relies on.
        BaseRequest.getInstance(this).
                getAppApi().
                getConfigList(body).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<GrowthValueRuleBean>(this) {
                    @Override
                    public void onSuccess(BaseReponse<GrowthValueRuleBean> reponse) {
                        // Appends to the list the adapter already holds. Another call to
                        // setRuleList would replace both the list and the adapter with new, empty
                        // ones.
                        growthValueRuleBeans.addAll(reponse.getData().getGrowth_type());
                        growthValueRuleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // Error replies and failures are only logged, and the rules list stays
                        // empty.
                        Log.d(TAG, "onCodeError: " + reponse.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: " + throwable.getMessage());

                    }
                });
    }
}
