/*
 * Shows a comparison screen with two add-image slots, left and right. Tapping either slot opens
 * the watch-model selection screen, and the back arrow closes this screen.
 */
package com.obvitec.wefunbbs.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

public class PhenotypeContrastActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_phenotype_contrast;
    }

    @Override
    protected void initStatusBar() {
        // White status bar with dark icons, fitted so the content starts below it.
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        ImageView ivToolbarBack = findViewById(R.id.iv_toolbar_back);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ImageView ivAddImgLeft = findViewById(R.id.iv_add_img_left);
        ImageView ivAddImgRight = findViewById(R.id.iv_add_img_right);
        tvToolbarTitle.setText("表型对比");
        ivToolbarBack.setOnClickListener(v -> finish());
        // Both slots start the same screen with no extras and not for a result, so the selection
        // screen receives nothing that tells left from right.
        ivAddImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PhenotypeContrastActivity.this, SelectWatchesModelActivity.class);
                startActivity(intent);
            }
        });
        ivAddImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PhenotypeContrastActivity.this, SelectWatchesModelActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
