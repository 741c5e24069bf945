/*
 * Shows one level card of a ten-level growth scale. The level index and the growth value travel in
 * the fragment arguments. initView reads them, then picks the card background and text colour by
 * index. It also fills a status line, a progress bar and two value labels. The status line and the
 * first progress bounds follow the value through fixed thresholds. A switch then follows the
 * index, resetting the bar's maximum, drawable and labels to that card's level, and tapping the
 * card opens the rule screen. No presenter is made and no data is loaded.
 */
package com.obvitec.wefunbbs.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseFragment;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.mine.activity.GrowthValueRuleActivity;
import com.obvitec.wefunbbs.utils.IndexDrawableHelper;

public class GrowthValueFragment extends BaseFragment {

    private static final String TAG = "GrowthValueFragment";

    /**
     * Zero-based level index, expected to be 0 to 9: it selects an entry of the two ten-element
     * tables and a switch case, and the level label shows it plus one, so 0 reads LV.1.
     */
    private int mPosition;
    /**
     * Accumulated growth value; it picks the status text and the first progress bounds, and each
     * card compares it with its own threshold.
     */
    private int mNum;

    /** The system re-creates the page with this constructor and the arguments it kept. */
    public GrowthValueFragment() {
    }

    /**
     * Both values go into the arguments, so they survive re-creation. initView reads them, and
     * the click handler passes them on.
     */
    public GrowthValueFragment(int position, int num) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("num", num);
        setArguments(bundle);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, since the page only displays the values passed in.
        return null;
    }

    @Override
    protected int getViews() {
        return R.layout.fragment_growth_value;
    }

    /**
     * Nothing is loaded here, because every value arrives through the arguments.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The keys must match those written by the two-argument constructor; Bundle.getInt yields
        // 0 for a missing key, which renders as LV.1 with a value of 0.
        mPosition = getArguments().getInt("position");
        mNum = getArguments().getInt("num");
        //游戏经验背景图
        RelativeLayout rlLevel = view_Parent.findViewById(R.id.rl_level);
        //游戏经验等级
        TextView tvLeve = view_Parent.findViewById(R.id.tv_level);
        //当前等级状态
        TextView tvLevelStatus = view_Parent.findViewById(R.id.tv_text_level);
        //当前累计经验值
        TextView tvLevelValue = view_Parent.findViewById(R.id.tv_level_value);
        //距离下一级相差多少经验值
        TextView tvLevelToValue = view_Parent.findViewById(R.id.tv_level_to_value);
        //进度条
        ProgressBar pbProgress = view_Parent.findViewById(R.id.pb_view);

        // Ten backgrounds, one per position 0 to 9; the helper receives the whole table together
        // with mPosition, so its order must stay aligned with the colour table and the switch
        // cases.
        int[] layerDrawable = {R.mipmap.bg_card_level_1, R.mipmap.bg_card_level_2, R.mipmap.bg_card_level_3,
                R.mipmap.bg_card_level_4,R.mipmap.bg_card_level_5,R.mipmap.bg_card_level_6,R.mipmap.bg_card_level_7,R.mipmap.bg_card_level_8,
                R.mipmap.bg_card_level_9,R.mipmap.bg_card_level_10};

        //当前等级
        tvLeve.setText("LV." + (mPosition + 1));
        //游戏经验值背景
        rlLevel.setBackground(IndexDrawableHelper.createLayerDrawable(getActivity(), layerDrawable, mPosition));

        // Ten colours in the same order as the backgrounds, handed whole to the helper with the
        // same index.
        int[] layerColor = {R.color.color_6b7689, R.color.color_7c9652, R.color.color_977311, R.color.color_5092be,R.color.color_758062,
                R.color.color_6a4426,R.color.color_5c3f77,R.color.color_00692e,R.color.color_755a26,R.color.color_b38037};

        // The returned int is applied as the text colour of all four labels, so every label on one
        // card shares a single colour.
        int level = IndexDrawableHelper.createLayerColor(getActivity(), layerColor, mPosition);
        tvLeve.setTextColor(level);
        tvLevelStatus.setTextColor(level);
        tvLevelValue.setTextColor(level);
        tvLevelToValue.setTextColor(level);

        //进入经验规则
        rlLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Reads the fields at tap time, after initView has filled them, so the rule screen
               // gets the same index and value this card shows.
               startActivity(new Intent(getActivity(), GrowthValueRuleActivity.class)
                       .putExtra("position",mPosition)
                       .putExtra("num",mNum));
            }
        });
        // Brackets by value, with thresholds of 100, 300, 800, 1500, 3000, 5000, 8000, 12000 and
        // 20000. Each branch sets the bracket's upper bound as the maximum and the raw value as
        // the progress. For 450, the 300-to-800 branch gives the level 3 text, a maximum of 800
        // and a progress of 450. A negative value lands in the first branch, and ProgressBar
        // clamps its progress to 0.
        if (mNum < 100){
            tvLevelStatus.setText("您当前等级为1级");
            pbProgress.setMax(100);
            pbProgress.setProgress(mNum );
        }else if (mNum >= 100 && mNum < 300) {
            tvLevelStatus.setText("您当前等级为2级");
            pbProgress.setMax(300);
            pbProgress.setProgress(mNum );
        }else if (mNum >= 300 && mNum < 800) {
            tvLevelStatus.setText("您当前等级为3级");
            pbProgress.setMax(800);
            pbProgress.setProgress(mNum );
        }else if (mNum >= 800 && mNum < 1500) {
            tvLevelStatus.setText("您当前等级为4级");
            pbProgress.setMax(1500);
            pbProgress.setProgress(mNum );
        }else if (mNum >= 1500 && mNum < 3000) {
            tvLevelStatus.setText("您当前等级为5级");
            pbProgress.setMax(3000);
            pbProgress.setProgress(mNum );
        }else if (mNum >= 3000 && mNum < 5000) {
            tvLevelStatus.setText("您当前等级为6级");
            pbProgress.setMax(5000);
            pbProgress.setProgress(mNum );
        }else if (mNum >= 5000 && mNum < 8000) {
            tvLevelStatus.setText("您当前等级为7级");
            pbProgress.setMax(8000);
            pbProgress.setProgress(mNum);
        }else if (mNum >= 8000 && mNum < 12000) {
            tvLevelStatus.setText("您当前等级为8级");
            pbProgress.setMax(12000);
            pbProgress.setProgress(mNum );
        }else if (mNum >= 12000 && mNum < 20000) {
            tvLevelStatus.setText("您当前等级为9级");
            pbProgress.setMax(20000);
            pbProgress.setProgress(mNum );
        }else if (mNum >= 20000) {
            // At 20000 or more, the full-level message replaces the level text, and the bar is
            // pinned at 20000 out of 20000.
            tvLevelStatus.setText("恭喜您已满级");
            pbProgress.setMax(20000);
            pbProgress.setProgress(20000);
        }

        // Runs after the chain and keys on the index, not the value, so its setMax replaces the
        // chain's maximum, and ProgressBar lowers any progress above a new maximum. For position 0
        // and a value of 450, the chain sets 450 of 800. Then setMax(100) fills the bar, and the
        // labels read 100/100 and MAX, while the status text still says level 3.
        switch (mPosition) {
            case 0:
                //进度着色
                pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v1));
                pbProgress.setMax(100);
                // Below this card's threshold, the labels show value over threshold and the gap,
                // so 40 gives 40/100 and 60 remaining; at or above it, they show the full fraction
                // and MAX.
                if (mNum <100){
                    tvLevelValue.setText(mNum + "/100");
                    tvLevelToValue.setText("距离升级还有"+(100-mNum)+"经验");
                }else{
                    tvLevelValue.setText("100/100");
                    tvLevelToValue.setText("MAX");
                }

                break;
            case 1:
                //进度着色
                pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v2));
                pbProgress.setMax(300);
                if (mNum <300){
                    tvLevelValue.setText(mNum + "/300");
                    tvLevelToValue.setText("距离升级还有"+(300-mNum)+"经验");
                }else{
                    tvLevelValue.setText("300/300");
                    tvLevelToValue.setText("MAX");
                }

                break;
            case 2:
                //进度着色
                pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v3));
                pbProgress.setMax(800);
                if (mNum <800){
                    tvLevelValue.setText(mNum + "/800");
                    tvLevelToValue.setText("距离升级还有"+(800-mNum)+"经验");
                }else{
                    tvLevelValue.setText("800/800");
                    tvLevelToValue.setText("MAX");
                }

                break;
            case 3:
                //进度着色
                pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v4));
                // Same pattern as the cases before it, with 1500 as the threshold; only the
                // drawable and the number change from case to case.
                pbProgress.setMax(1500);
                if (mNum <1500){
                    tvLevelValue.setText(mNum + "/1500");
                    tvLevelToValue.setText("距离升级还有"+(1500-mNum)+"经验");
                }else{
                    tvLevelValue.setText("1500/1500");
                    tvLevelToValue.setText("MAX");
                }

                break;
            case 4:
                //进度着色
                pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v5));
                pbProgress.setMax(3000);
                if (mNum <3000){
                    tvLevelValue.setText(mNum + "/3000");
                    tvLevelToValue.setText("距离升级还有"+(3000-mNum)+"经验");
                }else{
                    tvLevelValue.setText("3000/3000");
                    tvLevelToValue.setText("MAX");
                }


                break;
            case 5:
                //进度着色
                pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v6));
                pbProgress.setMax(5000);
                if (mNum <5000){
                    tvLevelValue.setText(mNum + "/5000");
                    tvLevelToValue.setText("距离升级还有"+(5000-mNum)+"经验");
                }else{
                    tvLevelValue.setText("5000/5000");
                    tvLevelToValue.setText("MAX");
                }


                break;
            case 6:

                //进度着色
                pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v7));
                pbProgress.setMax(8000);
                if (mNum <8000){
                    tvLevelValue.setText(mNum + "/8000");
                    tvLevelToValue.setText("距离升级还有"+(8000-mNum)+"经验");
                }else{
                    tvLevelValue.setText("8000/8000");
                    tvLevelToValue.setText("MAX");
                }
                break;
            case 7:
                //进度着色
                pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v8));
                pbProgress.setMax(12000);
                if (mNum <12000){
                    tvLevelValue.setText(mNum + "/12000");
                    tvLevelToValue.setText("距离升级还有"+(12000-mNum)+"经验");
                }else{
                    tvLevelValue.setText("12000/12000");
                    tvLevelToValue.setText("MAX");
                }
                break;
            case 8:
                //进度着色
                pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v9));
                // Positions 8 and 9 both use 20000, the top of the value scale, as their
                // threshold.
                pbProgress.setMax(20000);
                if (mNum <20000){
                    tvLevelValue.setText(mNum + "/20000");
                    tvLevelToValue.setText("距离升级还有"+(20000-mNum)+"经验");
                }else{
                    tvLevelValue.setText("20000/20000");
                    tvLevelToValue.setText("MAX");
                }
                break;
            // The last handled case. With no default, a position outside 0 to 9 keeps the layout's
            // progress drawable and value labels, and it keeps the maximum set by the chain above.
            case 9:
                //进度着色
                pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_v10));
                pbProgress.setMax(20000);
                if (mNum <20000){
                    tvLevelValue.setText(mNum + "/20000");
                    tvLevelToValue.setText("距离升级还有"+(20000-mNum)+"经验");
                }else{
                    // Only this last card shows 20000+ rather than a full fraction once the value
                    // reaches the top of the scale.
                    tvLevelValue.setText("20000+");
                    tvLevelToValue.setText("MAX");
                }
                break;
        }


    }

}
