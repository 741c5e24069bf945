/*
 * Hosts a search screen made of a toolbar, a single-line search field and a five-page ViewPager2
 * whose pages are linked to a TabLayout. Pressing Enter in the field hides the keyboard and posts
 * the typed text on RxBus inside an RxbusBean. The activity never hands the query to a page
 * directly; it reaches only pages that subscribe to that bus. initData uses the tab and pager
 * fields that initView looks up, so initView has to run first.
 */
package com.obvitec.wefunbbs.home.activity;

import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.BaseVpAdapter;
import com.obvitec.wefunbbs.home.bean.RxbusBean;
import com.obvitec.wefunbbs.home.fragment.AggregateSearchFragment;
import com.obvitec.wefunbbs.home.fragment.AggregateSearchHomeFragment;
import com.obvitec.wefunbbs.utils.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class AggregateSearchActivity extends BaseActivity {
    /**
     * Kept as fields because initData attaches the adapter and the mediator to these views after
     * initView finds them.
     */
    private TabLayout tabAggregateSearch;
    private ViewPager2 vpAggregateSearch;

    @Override
    protected int initViewId() {
        return R.layout.activity_aggregate_search;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F8F8F8)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

    }


    @Override
    protected void initView() {
        ImageView backView=findViewById(R.id.iv_toolbar_back);
        TextView titleView=findViewById(R.id.tv_toolbar_title);
        titleView.setText("搜索");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EditText etSearch=findViewById(R.id.et_home_search);
         tabAggregateSearch=findViewById(R.id.tab_aggregate_search);
        vpAggregateSearch=findViewById(R.id.vp_aggregate_search);

        // Search IME action plus single-line text stop Enter from inserting a newline, so the key
        // listener below receives it.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.setSingleLine(true);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves the key to the EditText's own handling.
                if (keyCode==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN) {
                    //强制隐藏键盘
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // Uses the window token of whichever view currently has focus to dismiss the
                    // keyboard.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The ACTION_DOWN check gives one search per Enter press, because the matching
                    // ACTION_UP is ignored; an empty field still posts an empty string.
                    search(etSearch.getText().toString());
                }
                return false;
            }
        });
    }

    /**
     * Wraps the query in an RxbusBean and posts it on the shared RxBus; the activity keeps no copy
     * of the query.
     */
    private void search(String s){
        RxbusBean rxbusBean=new RxbusBean();
        rxbusBean.setSearch(s);
        RxBus.get().post(rxbusBean);
    }



    @Override
    protected void initData() {
        // Tab titles: title i labels fragment i in the list below, so both lists must keep the
        // same length and order.
        ArrayList<String> list= new ArrayList<>();
        list.add("推荐");
        list.add("帖子");
        list.add("圈子");
        list.add("资讯");
        list.add("用户");

        ArrayList<Fragment> fragments=new ArrayList<>();
        // Page 0 has its own home fragment; pages 1 to 4 share AggregateSearchFragment and differ
        // only in the constructor argument, "2" through "5".
        fragments.add(new AggregateSearchHomeFragment());
        fragments.add(new AggregateSearchFragment("2"));
        fragments.add(new AggregateSearchFragment("3"));
        fragments.add(new AggregateSearchFragment("4"));
        fragments.add(new AggregateSearchFragment("5"));
        BaseVpAdapter baseVpAdapter=new BaseVpAdapter(getSupportFragmentManager(),getLifecycle(),fragments);
        // The adapter must be set before the mediator is attached, because attach() reads the
        // pager's adapter to create the tabs and throws if there is none.
        vpAggregateSearch.setAdapter(baseVpAdapter);

        //联动代码
        new TabLayoutMediator(tabAggregateSearch, vpAggregateSearch,
                (tab, position) -> tab.setText(list.get(position))
        ).attach();
    }

    /**
     * This screen has no presenter, so the base class receives null.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
