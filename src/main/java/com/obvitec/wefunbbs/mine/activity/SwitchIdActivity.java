/*
 * Lists the accounts stored in the local database and lets the user delete one, add another
 * through the verification-code screen, or switch to one. setUserData builds the list and its
 * click listeners. The item click copies the chosen account's token and ids into CacheManager and
 * logs into the Tencent IM SDK with them. Only after that login succeeds does it rewrite every
 * stored account's login flag, open MainActivity and post a RefreshBean on RxBus. A failed login
 * sends the user to the verification-code screen instead.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.MainActivity;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.mine.adapter.SwitchIdAdapter;
import com.obvitec.wefunbbs.mine.bean.RefreshBean;
import com.obvitec.wefunbbs.utils.RxBus;
import com.obvitec.wefunbbs.utils.SliderRecycleView;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.greenDao.AccountBean;
import com.obvitec.wefunbbs.utils.greenDao.DaoUserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

//切换账号界面
public class SwitchIdActivity extends BaseActivity {

    /**
     * Account count label; setUserData writes to it, so it must be found in initView before
     * setUserData runs.
     */
    private TextView tvAllAccount;
    /**
     * Account list; setUserData installs a new adapter on it each time it runs.
     */
    private SliderRecycleView rvView;

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F8F8F8)  //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_switch_id;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen reads the database and calls the IM SDK directly.
        return null;
    }

    @Override
    protected void initView() {
        ImageView iv_toolbar_back = findViewById(R.id.iv_toolbar_back);
        TextView titleView = findViewById(R.id.tv_toolbar_title);
        rvView = findViewById(R.id.rv_view);
        rvView.setLayoutManager(new LinearLayoutManager(SwitchIdActivity.this, RecyclerView.VERTICAL, false));
        titleView.setText("切换账号");
        iv_toolbar_back.setOnClickListener(v -> finish());

        TextView tvNewAccount = findViewById(R.id.tv_new_account);
        tvAllAccount = findViewById(R.id.tv_all_account);

        //点击添加新账号
        tvNewAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SwitchIdActivity.this, GetVerificationCodeActivity.class);
                // This activity is not finished here, so going back from the verification screen
                // returns to this list.
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        setUserData();
    }

    //从数据库读取已保存的账号，当前登录的账号排在最前，切换账号用
    private void setUserData() {
        List<AccountBean> accountBeanList = DaoUserUtils.getInstance().daoQueryAllUser();
        ArrayList<AccountBean> list = new ArrayList<>();
        // With no saved accounts the count text shows zero.
        if (accountBeanList.size() > 0) {
            tvAllAccount.setText("共 " + accountBeanList.size() + " 个账号");
        } else {
            tvAllAccount.setText("共 0 个账号");
        }
        // Moves logged-in entries (flag "1") to the front and keeps the rest in stored order. One
        // entry is added per pass, so the list size equals i and add(i, …) appends. Example:
        // stored [A "2", B "1", C "2"] gives [A], then [B, A], then [B, A, C].
        for (int i = 0; i < accountBeanList.size(); i++) {
            if (accountBeanList.get(i).getIsLogin().equals("1")) {
                list.add(0, accountBeanList.get(i));
            } else {
                list.add(i, accountBeanList.get(i));
            }
        }
        // A fresh adapter and listener set is created on every call, including after each delete,
        // and it replaces the previous adapter on rvView.
        SwitchIdAdapter switchIdAdapter = new SwitchIdAdapter(R.layout.layout_switch_id_view_item, list);
        rvView.setAdapter(switchIdAdapter);
        switchIdAdapter.notifyDataSetChanged();
        // tv_delete has to be registered as a child click view, or the child listener below is
        // never called for it.
        switchIdAdapter.addChildClickViewIds(R.id.tv_delete);
        switchIdAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Position i indexes the adapter's list, which has the logged-in account first,
                // not the database order.
                AccountBean itemOrNull = ((AccountBean) baseQuickAdapter.getData().get(i));
                if (view.getId() == R.id.tv_delete) {
                    DaoUserUtils.getInstance().deleteUser(itemOrNull);
                    switchIdAdapter.notifyDataSetChanged();
                    // Re-reads the database and rebuilds the adapter, so the count label and the
                    // ordering reflect the deletion.
                    setUserData();
                }
            }
        });
        switchIdAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Clears the profile fields cached for the previous account; this click does not
                // refill them from AccountBean.
                CacheManager.setUserHeader(null);
                CacheManager.setEid(null);
                CacheManager.setUName(null);
                CacheManager.setPhone(null);
                List<?> data = baseQuickAdapter.getData();
                // The token and ids are written before the IM login, and the login call reads uid
                // and userSig back from the cache.
                CacheManager.setToken(((AccountBean) data.get(i)).getToken());
                CacheManager.setUid(((AccountBean) data.get(i)).getUserUid());
                CacheManager.setUserSig(((AccountBean) data.get(i)).getUserSig());
                CacheManager.setuUid(((AccountBean) data.get(i)).getUserUuid());
                V2TIMManager.getInstance().login(CacheManager.getUid(), CacheManager.getUserSig(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        // Marks the stored account whose uuid matches the cached uuid as "1" and
                        // every other one as "2", then saves each, so the next list puts the
                        // switched-to account first.
                        List<AccountBean> accountBeanList = DaoUserUtils.getInstance().daoQueryAllUser();
                        for (AccountBean accountBean : accountBeanList
                        ) {
                            if (accountBean.getUserUuid().equals(CacheManager.getuUid())) {
                                accountBean.setIsLogin("1");
                            } else {
                                accountBean.setIsLogin("2");
                            }
                            DaoUserUtils.getInstance().updateUser(accountBean);
                        }

                        Intent intent = new Intent(SwitchIdActivity.this, MainActivity.class);
                        startActivity(intent);
                        // This screen finishes only on success, and RefreshBean goes out on RxBus
                        // after MainActivity has been started.
                        finish();
                        //更新页面
                        RxBus.get().post(new RefreshBean());
                    }

                    @Override
                    public void onError(int i, String s) {
                        // On failure the CacheManager fields set above keep the chosen account's
                        // values, and this screen stays open beneath the verification screen; the
                        // error code and message are not used.
                        ToastUtils.showToast(SwitchIdActivity.this, "当前帐号已过期，请重新登录");
                        //账号已失效，跳转到登录页重新登录
                        Intent intent = new Intent(SwitchIdActivity.this, GetVerificationCodeActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

}
