/*
 * Lets the user pick up to five topic labels from a server list and hands them back to the caller
 * as an activity result. getData posts a JSON name filter and refills the list the adapter was
 * built on. It runs once with an empty name from initData, and again with the typed text each time
 * the keyboard's search action fires. Taps toggle each label's selected flag and keep
 * selectedItems in step. selectedItems outlives searches, so labels picked under an earlier query
 * are still returned by the confirm button even when the current results do not show them.
 */
package com.obvitec.wefunbbs.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.home.adapter.SelectTopicAdapter;
import com.obvitec.wefunbbs.home.bean.LabelBean;
import com.obvitec.wefunbbs.home.json.LabelJson;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectTopicActivity extends BaseActivity {

    private static final String TAG = "SelectTopicActivity";
    /**
     * Backing list handed to the adapter in initData; getData clears and refills this same
     * instance so the adapter sees the change.
     */
    private ArrayList<LabelBean> labelBeanList;
    private RecyclerView rvView;
    private SelectTopicAdapter selectTopicAdapter;
    /**
     * Labels currently picked, in tap order; it is the list returned under the "data" extra, and a
     * new search never clears it.
     */
    private List<LabelBean> selectedItems = new ArrayList<>();
    /**
     * Kept as a field because the item click handler shows it once something is picked and hides
     * it again when nothing is.
     */
    private TextView tvConfirm;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(SelectTopicActivity.this)
                .statusBarColor(R.color.color_F8F8F8)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_select_topic;
    }

    @Override
    protected void initView() {

        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        RelativeLayout rlBg = findViewById(R.id.rl_toolbar_bg);
        EditText etHomeSearch = findViewById(R.id.et_home_search);
        rlBg.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        tvConfirm = findViewById(R.id.tv_confirm);

        rvView = findViewById(R.id.rv_view);
        rvView.setNestedScrollingEnabled(true);

        tvTitle.setText("选择话题");
        ivBack.setOnClickListener(v -> {
            finish();
        });

        etHomeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        getData(etHomeSearch.getText().toString());
                        break;
                    default:
                        break;
                }

                // Returning false leaves the editor action unconsumed, so the system's default
                // handling for the key still runs after the search starts.
                return false;
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The cast works because selectedItems is created as an ArrayList, which is
                // Serializable; the caller reads the list back from the "data" extra.
                intent.putExtra("data", (Serializable)selectedItems);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        // Needs initView to have run first, since the adapter is attached to rvView.
        labelBeanList = new ArrayList<>();
        selectTopicAdapter = new SelectTopicAdapter(R.layout.layout_label_item_view, labelBeanList);
        rvView.setAdapter(selectTopicAdapter);
        getData("");

        selectTopicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<LabelBean> data = adapter.getData();
                LabelBean labelBean = data.get(position);
                if (labelBean.isSelected()) {
                    labelBean.setSelected(false);
                    selectedItems.remove(data.get(position));
                }else {
                    // The check runs before adding, so with four labels picked a fifth is still
                    // allowed. With five (size 5 > 4), the tap shows the toast and returns early,
                    // leaving both the flag and the confirm button untouched.
                    if(selectedItems.size() > 4) {
                        ToastUtils.showToast(SelectTopicActivity.this, "最多只能选择五个标签");
                        return;
                    }
                    labelBean.setSelected(true);
                    selectedItems.add(data.get(position));
                }

                // Example: picking one label and then unpicking it takes the size from 1 to 0, so
                // the button goes visible and then gone again.
                if(selectedItems.size() > 0) {
                    tvConfirm.setVisibility(View.VISIBLE);
                }else {
                    tvConfirm.setVisibility(View.GONE);
                }

                // The whole list is redrawn because a tap only changes the flag on the bean, not
                // the list itself.
                selectTopicAdapter.notifyDataSetChanged();

            }
        });

    }

    private void getData(String str) {
        LabelJson labelJson = new LabelJson();
        labelJson.setName(str);
        // Only the name filter carries a value; id and limit go out as empty strings, and the
        // device and login fields come from CacheManager.
        labelJson.setId("");
        labelJson.setLimit("");
        labelJson.setUDID_type("1");
        labelJson.setUDID(CacheManager.getUdid());
        labelJson.setLogin_type(CacheManager.getLoginType());

        String s = new Gson().toJson(labelJson);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        BaseRequest.getInstance(this).getAppApi().getTopicListData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LabelBean>>(this) {

                    @Override
                    public void onSuccess(BaseReponse<List<LabelBean>> reponse) {
                        if (labelBeanList.size() > 0) {
                            labelBeanList.clear();
                        }
                        // Labels picked before this search stay picked and can be tapped off again.
                        for (LabelBean labelBean : reponse.getData()) {
                            for (int i = 0; i < selectedItems.size(); i++) {
                                if (selectedItems.get(i).getId().equals(labelBean.getId())) {
                                    labelBean.setSelected(true);
                                    // Swapping in the freshly fetched bean means the object the
                                    // adapter shows is the one stored in selectedItems, so the
                                    // click handler's remove call and its selected flag refer to
                                    // the same instance.
                                    selectedItems.set(i, labelBean);
                                }
                            }
                        }
                        // Added after the matching loop, so restored flags are already set when
                        // the adapter redraws.
                        labelBeanList.addAll(reponse.getData());
                        selectTopicAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Toast.makeText(SelectTopicActivity.this, reponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {

                    }

                });
    }



}
