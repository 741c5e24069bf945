/*
 * Shows circles as a two-pane picker: a left index list and a right detail list built from the
 * same server list, so position n on the left is item n on the right. Tapping a left row scrolls
 * the right list to that row. Scrolling the right list moves the left highlight to whichever item
 * is at the top. mIsFromClick keeps the two from fighting while a tap-driven scroll runs. Choosing
 * an entry in the right list returns its id, name and logo url as an activity result and closes
 * the screen.
 */
package com.obvitec.wefunbbs.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.circles.adapter.ClassifyLeftListAdapter;
import com.obvitec.wefunbbs.circles.adapter.ClassifyRightListAdapter;
import com.obvitec.wefunbbs.circles.bean.CircleListBean;
import com.obvitec.wefunbbs.circles.bean.CirclesListBean;
import com.obvitec.wefunbbs.home.json.CirclesTypeJson;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectWatchesModelActivity extends BaseActivity {

    /**
     * Created in initLeftData, which must run before its click listener is set in initView.
     */
    private ClassifyLeftListAdapter classifyLeftListAdapter;
    private RecyclerView rvLeft;
    private RecyclerView rvRight;
    /**
     * Kept as a field so both the tap handler and changePosition work with the right list's scroll
     * state.
     */
    private LinearLayoutManager rightLayoutManager;
    /**
     * Shared between the left list's tap handler and the right list's scroll listener.
     */
    private boolean mIsFromClick = false;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_select_watches_model;
    }

    @Override
    protected void initView() {

        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        rvLeft = findViewById(R.id.rv_left);
        rvRight = findViewById(R.id.rv_right);

        tvTitle.setText("圈子");
        ivBack.setOnClickListener(v -> finish());
        rvLeft.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rightLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvRight.setLayoutManager(rightLayoutManager);

        // Creates classifyLeftListAdapter synchronously, so it has to stay ahead of the
        // setOnItemClickListener call below; the right list gets its adapter only once the request
        // answers.
        initLeftData();

        rvRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag marks the start of a user scroll, so from here on onScrolled syncs the
                // left highlight again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mIsFromClick = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mIsFromClick) {
                    return;
                }
                changePosition();
            }
        });

        classifyLeftListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mCheckedPosition is the highlighted left row; it is set here and in
                // changePosition.
                classifyLeftListAdapter.mCheckedPosition = position;
                classifyLeftListAdapter.notifyDataSetChanged();
                // The flag stays true until the user drags the right list again, and onScrolled
                // skips changePosition while it is true.
                mIsFromClick = true;
                // 滑动到指定位置
                rightLayoutManager.scrollToPositionWithOffset(position, 0);

            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Highlights the left row matching the first visible right item. Example: if scrolling brings
     * right item 3 to the top while row 1 is highlighted, mCheckedPosition becomes 3, the left
     * list redraws, and it scrolls so row 3 is on screen. If row 3 was already highlighted,
     * nothing is redrawn.
     */
    private void changePosition() {

        int firstVisibleItemPosition = rightLayoutManager.findFirstVisibleItemPosition();
        if (classifyLeftListAdapter.mCheckedPosition != firstVisibleItemPosition) {
            classifyLeftListAdapter.mCheckedPosition = firstVisibleItemPosition;
            classifyLeftListAdapter.notifyDataSetChanged();
            // 滑动左侧RecyclerView
            rvLeft.scrollToPosition(classifyLeftListAdapter.mCheckedPosition);
        }

    }


    /**
     * Starts the left list empty, then asks the server for the circles list; on success the same
     * data fills the left list and builds the right adapter.
     */
    private void initLeftData() {
        List<CircleListBean> leftTitleList = new ArrayList<>();
        classifyLeftListAdapter = new ClassifyLeftListAdapter(R.layout.layout_classify_left_item, leftTitleList);
        rvLeft.setAdapter(classifyLeftListAdapter);
        classifyLeftListAdapter.notifyDataSetChanged();

        CirclesTypeJson circlesTypeJson = new CirclesTypeJson();
        circlesTypeJson.setUDID_type("1");
        circlesTypeJson.setUDID(CacheManager.getUdid());
        circlesTypeJson.setLogin_type(CacheManager.getLoginType());

        String s = new Gson().toJson(circlesTypeJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        BaseRequest.getInstance(this).getAppApi().getCirclesList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CircleListBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<CircleListBean>> reponse) {
                        // leftTitleList is the adapter's backing list, so filling it in place and
                        // notifying is what makes the rows appear.
                        leftTitleList.addAll(reponse.getData());
                        classifyLeftListAdapter.notifyDataSetChanged();

                        // Passes the same list, which keeps left and right positions aligned for
                        // the tap and scroll sync.
                        getRightData(reponse.getData());

                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Toast.makeText(SelectWatchesModelActivity.this, reponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }
                });
    }

    /**
     * Builds a fresh right adapter on each call; its OnClick callback is the only path that sets a
     * result on this screen.
     */
    private void getRightData(List<CircleListBean> list) {
        ClassifyRightListAdapter classifyRightListAdapter = new ClassifyRightListAdapter(R.layout.layout_classify_right_item, list);
        classifyRightListAdapter.setType("issuePost");
        rvRight.setAdapter(classifyRightListAdapter);
        classifyRightListAdapter.notifyDataSetChanged();

        classifyRightListAdapter.setOnClick(new ClassifyRightListAdapter.OnClick() {
            @Override
            public void onIdSelectClick(String id, String name, String brand_logo) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("url", brand_logo);
                // The caller reads the extras "id", "name" and "url"; the logo arrives as
                // brand_logo and is stored under "url".
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onDataSelectClick(String id, String name, List<CirclesListBean> list) {

            }
        });

    }

}
