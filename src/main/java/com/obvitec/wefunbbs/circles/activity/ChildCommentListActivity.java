/*
 * Shows one top-level comment, passed in through the launching Intent, above a paged list of its
 * replies, and lets a signed-in user post a reply. initView reads the extras and wires the click,
 * keyboard and load-more listeners. It then fills the header from the passed comment and fetches
 * the first page through setCommentData. s_offset and isRefresh decide whether a fetch replaces
 * the list or appends to it. byUId and u_name hold the reply target chosen by tapping a reply and
 * are cleared when the keyboard hides, while isLoad blocks a second send until sendComment's
 * request reports back.
 */
package com.obvitec.wefunbbs.circles.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.PanelHeightMeasurer;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.circles.adapter.ChildCommentAdapter;
import com.obvitec.wefunbbs.circles.bean.CommentListAllBean;
import com.obvitec.wefunbbs.circles.json.SendCommentJson;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.json.CommentListJson;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.TimeUtil;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChildCommentListActivity extends BaseActivity {

    private LinearLayout bottomAction;
    private View shadowView;
    private RelativeLayout rlContent;
    private SmartRefreshLayout smView;
    private EditText etCommentInput;
    private TextView tvSend, tvAllCommentNum;
    private RecyclerView rvCommentView;

    /**
     * Top-level comment from the "data" extra; initView and sendComment dereference it, so the
     * activity needs it to be present.
     */
    private CommentListAllBean data;
    /**
     * Values from Intent extras: id is sent as by_id in both requests, parentId as parent_id, and
     * type becomes main_type of a posted reply.
     */
    private String type, id, offset, parentId;
    private ChildCommentAdapter childCommentAdapter;

    /**
     * True when the next list response should replace the list, false when it should be appended
     * (load-more).
     */
    private Boolean isRefresh = true;
    private ArrayList<CommentListAllBean.SonCommentList> sonCommentLists;

    /**
     * Page size and 1-based page number sent with each list request; load-more increments s_offset
     * and a failed load-more rolls it back.
     */
    private int s_limit = 10;
    private int s_offset = 1;

    /**
     * Id of the user being replied to; "0" means no reply target, in which case sendComment
     * addresses the top comment's author.
     */
    private String byUId = "0";
    private String u_name;
    /**
     * Set after a send is issued and cleared by every outcome of that request, so repeated taps on
     * send cannot post the same text twice.
     */
    private Boolean isLoad = false;
    private static final String TAG = "ChildCommentListActivit";

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8).fitsSystemWindows(true).statusBarDarkFont(true).init();

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this activity issues its network requests directly through
        // BaseRequest.
        return null;
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {

        ImageView iv_toolbar_back = findViewById(R.id.iv_toolbar_back);
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("评论详情");
        iv_toolbar_back.setOnClickListener(v -> {
            finish();
        });

        ImageView ivCommentHeader = findViewById(R.id.iv_comment_header);
        TextView tvCommentName = findViewById(R.id.tv_comment_name);
        TextView tvCommentTime = findViewById(R.id.tv_comment_time);
        TextView tvCommentLocation = findViewById(R.id.tv_comment_location);
        TextView tvCommentContext = findViewById(R.id.tv_comment_context);
        bottomAction = findViewById(R.id.bottom_action);
        rlContent = findViewById(R.id.rl_content);
        shadowView = findViewById(R.id.shadowView);
        smView = findViewById(R.id.sm_view);
        etCommentInput = findViewById(R.id.et_comment_input);
        tvSend = findViewById(R.id.tv_send);
        tvAllCommentNum = findViewById(R.id.tv_all_comment_num);

        rvCommentView = findViewById(R.id.rv_comment_view);
        rvCommentView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // All extras are read before any listener can fire, because the send, list and profile
        // handlers use these fields.
        data = (CommentListAllBean) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        offset = getIntent().getStringExtra("offset");
        parentId = getIntent().getStringExtra("parentId");

        String uid = getIntent().getStringExtra("uid");
        // The shadow view covers the area above the input while the keyboard is open (sized in the
        // keyboard listener), so tapping there closes the keyboard.
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(etCommentInput.getWindowToken(), 0);
            }
        });

        // Opens the top comment author's profile, marked as the user's own ("isMine" "1") only
        // when logged in and the uid matches the cached uid, otherwise "2".
        ivCommentHeader.setOnClickListener(v -> {
            Intent intent = new Intent(this, UserDetailActivity.class);
            if (CacheManager.getToken() != null) {
                if (uid.equals(CacheManager.getUid())) {
                    intent.putExtra("uid", CacheManager.getUid());
                    intent.putExtra("isMine", "1");
                } else {
                    intent.putExtra("uid", uid);
                    intent.putExtra("isMine", "2");
                }
            } else {
                intent.putExtra("uid", uid);
                intent.putExtra("isMine", "2");
            }
            startActivity(intent);
        });

        sonCommentLists = new ArrayList<>();
        childCommentAdapter = new ChildCommentAdapter(R.layout.layout_child_comment_item_view, sonCommentLists);
        rvCommentView.setAdapter(childCommentAdapter);

        childCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping a reply makes its author the reply target; u_name is set before the
                // keyboard opens so the keyboard listener can show it in the hint.
                CommentListAllBean.SonCommentList sonCommentList = (CommentListAllBean.SonCommentList) baseQuickAdapter.getData().get(i);
                u_name = sonCommentList.getU_name();
                byUId = sonCommentList.getU_id();

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                etCommentInput.requestFocus();
            }
        });

        // Adapter callback that supplies a user id; the profile screen is opened with the same
        // own/other rule as the header click.
        childCommentAdapter.onClickLinster(new ChildCommentAdapter.OnClickLinster() {
            @Override
            public void onClick(String uid) {

                Intent intent = new Intent(ChildCommentListActivity.this, UserDetailActivity.class);

                if (CacheManager.getToken() == null) {
                    intent.putExtra("uid", uid);
                    intent.putExtra("isMine", "2");
                } else {
                    if (uid.equals(CacheManager.getUid())) {
                        intent.putExtra("uid", CacheManager.getUid());
                        intent.putExtra("isMine", "1");
                    } else {
                        intent.putExtra("uid", uid);
                        intent.putExtra("isMine", "2");
                    }
                }
                startActivity(intent);
            }
        });

        // Both the avatar and the text of a reply are registered for child clicks, and the handler
        // below opens a profile only for the avatar id.
        childCommentAdapter.addChildClickViewIds(R.id.iv_comment_header, R.id.tv_comment_context);
        childCommentAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            CommentListAllBean.SonCommentList sonCommentList = (CommentListAllBean.SonCommentList) baseQuickAdapter.getData().get(i);
            int id = view.getId();
            if (id == R.id.iv_comment_header) {
                Intent intent = new Intent(this, UserDetailActivity.class);
                if (CacheManager.getToken() == null) {
                    intent.putExtra("uid", sonCommentList.getU_id());
                    intent.putExtra("isMine", "2");
                } else {
                    if (sonCommentList.getU_id().equals(CacheManager.getUid())) {
                        intent.putExtra("uid", CacheManager.getUid());
                        intent.putExtra("isMine", "1");
                    } else {
                        intent.putExtra("uid", sonCommentList.getU_id());
                        intent.putExtra("isMine", "2");
                    }
                }
                startActivity(intent);
            }
        });

        // Pull-to-refresh is off; only load-more is active, and each load-more asks for the next
        // page and appends it.
        smView.setEnableRefresh(false);
        smView.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            s_offset++;
            setCommentData();
        });

        tvSend.setOnClickListener(v -> {
            // Without a token the user is sent to the verification code screen instead of posting.
            if (CacheManager.getToken() == null) {
                Intent intent = new Intent(this, GetVerificationCodeActivity.class);
                startActivity(intent);
            } else {
                // TextUtils.isEmpty rejects only zero-length input, so text made of spaces is
                // still sent.
                if (TextUtils.isEmpty(etCommentInput.getText().toString())) {
                    ToastUtils.showToast(this, "内容不能为空");
                } else {
                    if (isLoad) {
                        ToastUtils.showToast(this, "当前网络较差，请稍事等待");
                    } else {
                        // The request's callbacks are delivered on the main thread after this
                        // handler returns, so isLoad is already true before any callback can clear
                        // it.
                        sendComment(id, parentId, CacheManager.getUid(), CacheManager.getUName(), etCommentInput.getText().toString());
                        isLoad = true;
                    }
                }
            }
        });

        PanelSwitchHelper.Builder builder = new PanelSwitchHelper.Builder(this);
        builder.addKeyboardStateListener(new OnKeyboardStateListener() {
            @Override
            public void onKeyboardChange(boolean isVisible, int height) {
                if (isVisible) {
                    // Shadow height is the content height minus the bottom bar plus a 40px margin
                    // minus the keyboard height. For example, 1800 - (120 + 40) - 700 = 940, so
                    // the shadow fills the area above the input.
                    int shadowHeight = rlContent.getHeight() - (bottomAction.getHeight() + 40) - height;
                    ViewGroup.LayoutParams layoutParams = shadowView.getLayoutParams();
                    layoutParams.height = shadowHeight;
                    shadowView.setLayoutParams(layoutParams);
                    if (u_name != null) {
                        etCommentInput.setHint("回复：" + u_name);
                    } else {
                        etCommentInput.setHint("请输入评论内容");
                    }
                } else {
                    // When the keyboard hides, the shadow collapses and the reply target is reset,
                    // so the next send addresses the top comment's author again.
                    ViewGroup.LayoutParams layoutParams = shadowView.getLayoutParams();
                    layoutParams.height = 0;
                    shadowView.setLayoutParams(layoutParams);
                    u_name = null;
                    byUId = "0";
                    etCommentInput.setHint("请输入评论内容");
                }
            }
        });


        // tv_send is registered with PanelSwitchHelper as the panel trigger, and the measurer does
        // not sync the panel height to the keyboard height.
        builder.addPanelHeightMeasurer(new PanelHeightMeasurer() {
            @Override
            public int getPanelTriggerId() {
                return R.id.tv_send;
            }

            @Override
            public int getTargetPanelDefaultHeight() {
                return R.id.ns_view;
            }

            @Override
            public boolean synchronizeKeyboardHeight() {
                return false;
            }
        });
        builder.logTrack(true);
        builder.build(false);

        // The header shows the passed comment directly, with no network request; only the replies
        // below are fetched.
        GlideUtils.loadHeaderRoundCircleImage(this, data.getHead_url(), ivCommentHeader, 10);
        tvCommentTime.setText(TimeUtil.toTime(data.getC_create_time()));
        tvCommentLocation.setText("IP属地:" + data.getU_location());
        tvCommentName.setText(data.getU_name());
        tvCommentContext.setText(data.getC_desc());

        // First load: s_offset is 1 and isRefresh is true, so page 1 fills the empty list.
        setCommentData();

    }

    @Override
    protected void initData() {


    }

    /**
     * Posts a reply as JSON. by_id is the comment id passed in, and by_uid is either the tapped
     * reply's author or, when byUId is "0", the top comment's author.
     */
    private void sendComment(String comment_id, String parentId, String uId, String uName, String desc) {
        SendCommentJson sendCommentJson = new SendCommentJson();
        sendCommentJson.setUDID_type("1");
        sendCommentJson.setUDID(CacheManager.getUdid());
        sendCommentJson.setBy_id(comment_id);
        // byUId stays "0" unless a reply was tapped and the keyboard has not hidden since then.
        if (byUId.equals("0")) {
            sendCommentJson.setBy_uid(data.getU_id());
        } else {
            sendCommentJson.setBy_uid(byUId);
        }
        sendCommentJson.setParent_id(parentId);
        sendCommentJson.setU_id(uId);
        sendCommentJson.setU_name(uName);
        //评论
        sendCommentJson.setType("4");
        sendCommentJson.setMain_type(type);
        sendCommentJson.setDesc(desc);
        sendCommentJson.setLogin_type(CacheManager.getLoginType());
        Gson gson = new Gson();
        String json = gson.toJson(sendCommentJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        BaseRequest.getInstance(this).getAppApi().commentAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> reponse) {
                        // Clears the input and releases the send lock. Hiding the keyboard then
                        // lets the keyboard listener reset the reply target and the hint.
                        etCommentInput.setText("");
                        isLoad = false;
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(tvSend.getWindowToken(), 0);
                        // s_offset and isRefresh are reset here, so this fetch replaces
                        // the list with page 1.
                        s_offset = 1;
                        isRefresh = true;
                        setCommentData();
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // On an error the send lock is released and the typed text is kept, so the
                        // user can tap send again.
                        isLoad = false;
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        isLoad = false;
                    }
                });
    }

    /**
     * Requests one page of replies (s_limit items at page s_offset) for the comment identified by
     * id and parentId. isRefresh, set by the caller beforehand, decides how the result is merged
     * into sonCommentLists.
     */
    private void setCommentData() {
        CommentListJson commentListJson = new CommentListJson();
        commentListJson.setLimit(s_limit);
        commentListJson.setOffset(s_offset);
        commentListJson.setBy_id(id);
        commentListJson.setParent_id(parentId);
        commentListJson.setUDID_type("1");
        commentListJson.setUDID(CacheManager.getUdid());
        commentListJson.setLogin_type(CacheManager.getLoginType());
        Gson gson = new Gson();
        String json = gson.toJson(commentListJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        BaseRequest.getInstance(this).getAppApi().getSonCommentMeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentListAllBean.SonCommentList>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<CommentListAllBean.SonCommentList>> reponse) {
                        // Load-more is finished on success and on both error paths, so the footer
                        // never stays in its loading state.
                        smView.finishLoadMore();
                        // Refresh replaces the list and load-more appends to it; both paths
                        // recount and redraw the whole adapter.
                        if (isRefresh) {
                            if (sonCommentLists.size() > 0) {
                                sonCommentLists.clear();
                            }
                            sonCommentLists.addAll(reponse.getData());
                            // The count shown is the number of replies listed.
                            tvAllCommentNum.setText("共" + sonCommentLists.size() + "条回复");
                            childCommentAdapter.notifyDataSetChanged();
                        } else {
                            // Appending page n after pages 1..n-1 of 10 items each makes the
                            // count, for example, 20 + 10 = 30 replies.
                            sonCommentLists.addAll(reponse.getData());
                            tvAllCommentNum.setText("共" + sonCommentLists.size() + "条回复");
                            childCommentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        // A failed load-more undoes the increment, so the next scroll asks for the
                        // same page again. For example, a failed page 3 sets s_offset back to 2,
                        // and the next load-more requests page 3.
                        if (!isRefresh) s_offset--;
                        smView.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        // Network failure is only logged; the page counter is rolled back as in
                        // onCodeError.
                        Log.d(TAG, "onFailure: " + e.getMessage());
                        if (!isRefresh) s_offset--;
                        smView.finishLoadMore();
                    }
                });
    }
}
