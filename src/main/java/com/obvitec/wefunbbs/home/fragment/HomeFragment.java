/*
 * Builds the home screen: a TabLayout linked to a ViewPager2 over three child fragments, and a
 * popup whose scan entry opens a QR scanner and then the scanned user's detail page. initView must
 * run before initData, because initData fills the tab and pager views that initView looks up.
 * initData also logs in to the Tencent IM SDK with the cached uid and user signature. The scan
 * path goes from the popup click through token and permission checks to startActivityForResult
 * with code 100, then to onActivityResult, which reads the decoded text and starts
 * UserDetailActivity.
 */
package com.obvitec.wefunbbs.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseFragment;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.BaseVpAdapter;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.pop.HomePop;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {

    private static final String TAG = "HomeFragment";
    private Boolean isShow = false;

    private TabLayout tabHome;
    private ViewPager2 vpHome;

    /**
     * Kept in a field so onActivityResult can dismiss the popup that started the scan. It stays
     * null until the more icon is first tapped.
     */
    private HomePop homePop;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getViews() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Tab titles, in the same order as the fragments list below, because the mediator reads
        // them by page position.
        ArrayList<String> tabData = new ArrayList<>();
        tabData.add("首页");
        tabData.add("关注");
        tabData.add("资讯");

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeToHomeFragment());
        fragments.add(new FollowFragment());
        fragments.add(new InformationFragment());

        // The child fragment manager and this fragment's lifecycle tie the pages to this fragment
        // rather than to the host activity.
        BaseVpAdapter homeVpAdapter = new BaseVpAdapter(getChildFragmentManager(),getLifecycle(), fragments);
        vpHome.setAdapter(homeVpAdapter);
        TabLayout.Tab one = tabHome.newTab().setText("首页");
        TabLayout.Tab two = tabHome.newTab().setText("关注");
        TabLayout.Tab three = tabHome.newTab().setText("资讯");

        tabHome.addTab(one);
        tabHome.addTab(two);
        tabHome.addTab(three);

        // Both callbacks are empty, so the screen loads the same way whether or not the IM login
        // succeeds.
        V2TIMManager.getInstance().login(CacheManager.getUid(), CacheManager.getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });

        // attach() rebuilds the tab strip from the adapter, one tab per page, and syncs tab
        // selection and paging both ways. Titles come from tabData by position, so position 1
        // gives 关注.
        new TabLayoutMediator(tabHome, vpHome, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabData.get(position));
            }
        }).attach();

    }

    @Override
    protected void initView() {
        tabHome = view_Parent.findViewById(R.id.tab_home);
        vpHome = view_Parent.findViewById(R.id.vp_home);

        ImageView ivMore = view_Parent.findViewById(R.id.iv_more);


        // Keeps neighbouring pages alive while swiping instead of recreating them. With three
        // pages, all of them stay loaded.
        vpHome.setOffscreenPageLimit(4);

        ivMore.setOnClickListener(v->{
            // Each tap builds a new popup and replaces the previous instance held in the field.
            homePop = new HomePop(getActivity());
            homePop.showDialog(ivMore);
            homePop.setOnClick(new HomePop.OnClickListener() {
                @Override
                public void onSelectClick() {
                    homePop.dismiss();
                    //    扫码查询
                    if (CacheManager.getToken() == null){
                        Intent intent = new Intent(getActivity(), GetVerificationCodeActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // The scanner opens only once both permissions are granted; otherwise they are
                    // requested and the user taps the entry again.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                        // Both permissions are requested together, even when only one is missing.
                        ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},1);
                        return;
                    }
                    Intent intent=new Intent(getActivity(), CaptureActivity.class);
                    /*ZxingConfig是扫码界面的配置类
                     * */

                    ZxingConfig config=new ZxingConfig();
                    config.setPlayBeep(true);//是否播放扫描声音
                    config.setShake(true);//是否震动
                    config.setDecodeBarCode(true);//是否扫描条形码
                    config.setReactColor(R.color.white);//设置扫描框四个角的颜色
                    config.setFrameLineColor(R.color.white);//设置扫描框边框颜色
                    config.setScanLineColor(R.color.white);//设置扫描线的颜色

                    config.setFullScreenScan(false);//是否全屏扫描
                    intent.putExtra("zxingConfig",config);
                    // Request code 100 must equal REQUEST_CODE, or onActivityResult ignores the
                    // scan result.
                    startActivityForResult(intent, 100);
                }
            });
        });
    }

    //请求状态码
    private static final int REQUEST_CODE = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Navigation depends on data being non-null, not on resultCode.
        if (requestCode==REQUEST_CODE){
            //  处理扫描结果
                if (data != null) {
                    // codedContent carries the decoded text, which is used from here on as a user
                    // id.
                    String content = data.getStringExtra("codedContent");
                    if (homePop != null) {
                        homePop.dismiss();
                    }
                    Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                    // isMine is "1" when the scanned id equals the logged-in uid and "2"
                    // otherwise. Scanning your own code therefore opens your own detail page with
                    // "1".
                    if (content.equals(CacheManager.getUid())){
                        intent.putExtra("isMine","1");
                    }else{
                        intent.putExtra("isMine","2");
                    }
                    intent.putExtra("uid",content);
                    startActivity(intent);
                }
        }
    }
}
