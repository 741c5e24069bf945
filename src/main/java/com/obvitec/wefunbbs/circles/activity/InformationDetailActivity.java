/*
 * Shows the detail page for one item whose kind comes from the "type" intent extra: "1"
 * announcement, "2" news or "3" post, as the toolbar titles show. The page has the item's body,
 * counters, like and follow toggles, a paged comment list, a comment and reply input, and a native
 * express ad. initView binds views and keyboard behaviour and reads type, which initData then uses
 * to fetch the item, load comment page 1 and record a browse. Every request builds a Gson JSON
 * body, runs on the io scheduler and is handled on the main thread through BaseObserver. The
 * fields parentId, byUId and u_name carry the reply target from a comment tap into sendComment,
 * while offset and isRefresh decide whether a comment page replaces or extends the list.
 */
package com.obvitec.wefunbbs.circles.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.PanelHeightMeasurer;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.circles.adapter.CommentListAdapter;
import com.obvitec.wefunbbs.circles.bean.CommentListAllBean;
import com.obvitec.wefunbbs.circles.json.BrowseJson;
import com.obvitec.wefunbbs.circles.json.SendCommentJson;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.adapter.ImgListAdapter;
import com.obvitec.wefunbbs.home.bean.HomeBean;
import com.obvitec.wefunbbs.home.bean.LikeBean;
import com.obvitec.wefunbbs.home.json.AttentionJson;
import com.obvitec.wefunbbs.home.json.CommentListJson;
import com.obvitec.wefunbbs.home.json.HomeFollowJson;
import com.obvitec.wefunbbs.message.activity.UserDetailActivity;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.NumUtils;
import com.obvitec.wefunbbs.utils.TextUils;
import com.obvitec.wefunbbs.utils.TimeUtil;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the native express ad listener so that the NativeExpressAD created in setAd delivers
 * its load, render and click callbacks straight to this activity.
 */
public class InformationDetailActivity extends BaseActivity implements NativeExpressAD.NativeExpressADListener {

    private TextView tvDesc;
    private TextView tvName;
    private TextView tvTitle;
    private TextView tvBrowseNum;
    private TextView tvLikeNum;
    private TextView tvCommentNum;
    private TextView tvLocation;
    private TextView tvTime;
    private TextView tvFollow;
    private ImageView ivHeader;
    private RecyclerView rvImgView;
    private ImageView ivLikeNum;
    private TextView tvSend;
    private EditText etCommentInput;
    private RecyclerView rvComment;
    private LinearLayout llView;
    private LinearLayout bottomAction;
    private View shadowView;
    private SmartRefreshLayout smView;
    private ULoadView uLoadView;
    private RelativeLayout tvUserInfo;
    private LinearLayout llLikeNum;
    /**
     * True makes the next comment response replace commentListBeans, and false appends to it.
     * Load-more sets it to false and a successful send resets it to true.
     */
    private Boolean isRefresh = true;
    /**
     * Page size sent as "limit" with every comment list request.
     */
    private int limit = 10;
    /**
     * Page number starting at 1, sent as "offset". Load-more increments it, and a successful send
     * resets it to 1.
     */
    private int offset = 1;
    /**
     * First item of the detail response, set in setData. The like and follow handlers read its ids
     * and statuses, and like/unLike change its counters in place.
     */
    private HomeBean homeBean;
    /**
     * Item kind from the intent, one of "1", "2" or "3" in every switch here. It picks the title,
     * the detail endpoint, the setData branch and the by_type or type sent with comments.
     */
    private String type;
    private String id;
    /**
     * Parent comment id for the next send. "0" means a top-level comment, and a comment tap sets
     * it to that comment's id.
     */
    private String parentId = "0";
    /**
     * Name of the comment being replied to. When non-null, the input hint reads "reply: name" and
     * sendComment sends type "4". Closing the keyboard resets it to null.
     */
    private String u_name;
    /**
     * Uid of the comment author being replied to. "0" tells sendComment to fall back to mbyUId.
     */
    private String byUId = "0";
    /**
     * Item author's uid from the "uid" intent extra, used as by_uid for top-level comments.
     */
    private String mbyUId="0";
    /**
     * True while a comment send is in flight. The send button refuses a second send until one of
     * the three send callbacks resets it.
     */
    private Boolean isLoad = false;

    /**
     * Backing list handed to commentListAdapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same instance.
     */
    private ArrayList<CommentListAllBean> commentListBeans;
    private CommentListAdapter commentListAdapter;
    private RelativeLayout rlContent;
    private FrameLayout container;
    private NativeExpressAD nativeExpressAD;
    /**
     * The ad view currently shown in container. It is kept so that it can be destroyed when a new
     * ad arrives or the activity ends.
     */
    private NativeExpressADView nativeExpressADView;
    private static final String TAG = "InformationDetailActivi";


    /**
     * No presenter is used, because this activity sends all of its requests itself.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initStatusBar() {
        // Dark status-bar icons, for a light page background.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_information_detail;
    }

    /**
     * Binds every view and wires the keyboard and panel handling. It must run before initData,
     * because it reads type and assigns the views that the request callbacks write to.
     */
    @Override
    protected void initView() {
        // type is read here rather than in initData because the title switch below already needs
        // it.
        type = getIntent().getStringExtra("type");
        ImageView ivToolbarBack = findViewById(R.id.iv_toolbar_back);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ImageView ivToolbarMore = findViewById(R.id.iv_toolbar_more);
          container = (FrameLayout) this.findViewById(R.id.container);
        smView = findViewById(R.id.sm_view);
        // Pull-to-refresh is off, so paging only moves forward through load-more.
        smView.setEnableRefresh(false);
        // The ad request starts as soon as container is bound, so onADLoaded can add its view
        // whenever it arrives.
        setAd();

        tvUserInfo = findViewById(R.id.tv_user_info);
        // Sets the title and shows the author row only for posts. A type outside "1" to "3" leaves
        // both as the layout defines them.
        switch (type) {
            case "1":
                tvUserInfo.setVisibility(View.GONE);
                tvToolbarTitle.setText("公告详情");
                break;
            case "2":
                tvUserInfo.setVisibility(View.GONE);
                tvToolbarTitle.setText("资讯详情");
                break;
            case "3":
                tvUserInfo.setVisibility(View.VISIBLE);
                tvToolbarTitle.setText("帖子详情");
                break;
        }
        ivToolbarBack.setOnClickListener(v -> {
            finish();
        });
        tvDesc = findViewById(R.id.tv_desc);
        rvImgView = findViewById(R.id.rv_img_view);
        tvTitle = findViewById(R.id.tv_title);
        tvName = findViewById(R.id.tv_name);
        llView = findViewById(R.id.ll_view);
        ivHeader = findViewById(R.id.iv_header);
        tvBrowseNum = findViewById(R.id.tv_browse_num);
        tvLikeNum = findViewById(R.id.tv_like_num);
        ivLikeNum = findViewById(R.id.iv_like_num);
        llLikeNum = findViewById(R.id.ll_like_num);
        tvCommentNum = findViewById(R.id.tv_comment_num);
        tvLocation = findViewById(R.id.tv_location);
        tvTime = findViewById(R.id.tv_time);
        tvFollow = findViewById(R.id.tv_follow);
        tvSend = findViewById(R.id.tv_send);
        etCommentInput = findViewById(R.id.et_comment_input);
        rvComment = findViewById(R.id.rv_comment);
        // Vertical scrolling is turned off, so the comment list never scrolls on its own and moves
        // with the surrounding page content.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvComment.setLayoutManager(linearLayoutManager2);

        LinearLayout llComment = findViewById(R.id.ll_comment);

        shadowView = findViewById(R.id.shadowView);

        bottomAction = findViewById(R.id.bottom_action);
        rlContent = findViewById(R.id.rl_content);
        // ULoadView takes over the comment area to show loading, empty and error states. It starts
        // in loading and stays there until the first comment response arrives.
        uLoadView = new ULoadView(llComment);
        uLoadView.showLoading();

        // Tapping the shadow area above the input closes the keyboard. The keyboard listener then
        // shrinks the shadow back to zero and clears the reply target.
        shadowView.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etCommentInput.getWindowToken(), 0);
        });

        // The image list also gets scrolling turned off, so post images scroll with the page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvImgView.setLayoutManager(linearLayoutManager);
        PanelSwitchHelper.Builder builder = new PanelSwitchHelper.Builder(this);
        // Sizes the shadow view to the visible area above the input while the keyboard is up, so
        // that a tap outside the input dismisses it.
        builder.addKeyboardStateListener(new OnKeyboardStateListener() {
            @Override
            public void onKeyboardChange(boolean isShowing, int height) {
                if (isShowing) {
                    // Shadow height is the content height minus the bottom bar plus 40 and minus
                    // the keyboard. For example, 2000 - (120 + 40) - 800 = 1040 px.
                    int contentHeight = rlContent.getHeight();
                    int contentBottomHeight = bottomAction.getHeight() + 40;
                    int svHeight = contentHeight - contentBottomHeight - height;
                    Log.d(TAG, "onKeyboardChange: " + contentHeight + "--" + contentBottomHeight + "--" + svHeight);
                    ViewGroup.LayoutParams svLp = shadowView.getLayoutParams();
                    svLp.height = svHeight;
                    shadowView.setLayoutParams(svLp);
                    // The hint is chosen at show time because a comment tap sets u_name just
                    // before it forces the keyboard open.
                    if (u_name != null) {
                        etCommentInput.setHint("回复：" + u_name);
                    } else {
                        etCommentInput.setHint("请输入评论内容");
                    }
                } else {
                    // When the keyboard hides, the reply target is reset, so the next send is a
                    // top-level comment on the item.
                    ViewGroup.LayoutParams svLp = shadowView.getLayoutParams();
                    svLp.height = 0;
                    shadowView.setLayoutParams(svLp);
                    u_name = null;
                    parentId = "0";
                    byUId = "0";
                    etCommentInput.setHint("请输入评论内容");
                }
            }

        });
        // Registers tv_send as the panel trigger. With synchronizeKeyboardHeight false, the panel
        // height is not tied to the keyboard height.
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
        builder.logTrack(true);// 开启日志记录
        // Builds the helper with the keyboard listener above attached. Without this the shadow
        // sizing and hint switching never happen.
        builder.build(false);

    }

    /**
     * Requests one full-width, auto-height native express ad. Video autoplays muted and only on
     * Wi-Fi. The result arrives in onADLoaded or onNoAD.
     */
    private void setAd() {
        nativeExpressAD = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_AD_POS_ID", this);
        VideoOption aDVideoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build();
        nativeExpressAD.setVideoOption(aDVideoOption);
        nativeExpressAD.loadAD(1);

    }

    /**
     * Loads the item, creates the comment adapter, requests comment page 1, records a browse and
     * then wires load-more and send. initComment must run before any comment response arrives,
     * because onSuccess writes into commentListBeans.
     */
    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // mbyUId is the default by_uid for comments, used whenever no reply target is set.
        mbyUId=getIntent().getStringExtra("uid");
        setDataType(id);
        initComment();
        getCommentListData(id, type);
        addBrowse(type, id);
        // Each load-more asks for the next page with isRefresh false, so the response is appended.
        // For example, after page 1, offset 2 fetches items 11 to 20 with limit 10.
        smView.setOnLoadMoreListener(refreshlayout -> {
            isRefresh = false;
            offset++;
            getCommentListData(id, type);
        });
        // Checks run in this order: a null token opens login, empty text shows a toast, and a send
        // in flight shows a "poor network, please wait" toast. Only then is the comment sent.
        tvSend.setOnClickListener(v -> {
            if (CacheManager.getToken()==null){
                startActivity(new Intent(this, GetVerificationCodeActivity.class));
                return;
            }
            if (android.text.TextUtils.isEmpty(etCommentInput.getText().toString())) {
                ToastUtils.showToast(this, "内容不能为空");

                return;
            }
            if (isLoad) {
                ToastUtils.showToast(this, "当前网络较差，请稍事等待");

                return;
            }
            sendComment(id, parentId, CacheManager.getUid(), CacheManager.getUName(), etCommentInput.getText().toString());
            // isLoad is set after the call is subscribed. Its callbacks are delivered on the main
            // thread after this handler returns, so they cannot reset it first.
            isLoad = true;

        });
    }

    /**
     * Records a view of the item. A guest user is reported as u_id "0", and the outcome is only
     * logged.
     */
    private void addBrowse(String type, String by_id) {
        BrowseJson json = new BrowseJson();
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        json.setType(type);
        json.setBy_id(by_id);
        if (CacheManager.getUid() == null) {
            json.setU_id("0");
        } else {
            json.setU_id(CacheManager.getUid());
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi()
                .addBrowse(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> listBaseReponse) {
                        Log.d(TAG, "onSuccess1: 成功");
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        Log.d(TAG, "onSuccess1: 失败" + baseReponse.getCode());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onSuccess2: 失败" + e.getMessage());
                    }
                });
    }

    /**
     * Posts the comment text for item by_id. On success it clears the input, releases isLoad,
     * hides the keyboard and reloads the comment list from page 1. Any failure only releases
     * isLoad, so the typed text stays for another try.
     */
    private void sendComment(String by_id, String parent_id, String uid, String uName, String commentStr) {
        SendCommentJson json = new SendCommentJson();
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setBy_id(by_id);
        // byUId "0" means no reply target, so the comment is addressed to the item's author. For
        // example, tapping a comment by uid 42 sends by_uid 42 instead.
        if (byUId.equals("0")){
            json.setBy_uid(mbyUId);
        }else{
            json.setBy_uid(byUId);
        }

        json.setParent_id(parent_id);
        json.setU_id(uid);
        json.setU_name(uName);
        // A reply is sent as type "4", with the item's real type moved into main_type. A top-level
        // comment sends the item type directly.
        if (u_name != null) {
            json.setType("4");
            json.setMain_type(type);
        } else {
            json.setType(type);
        }
        json.setDesc(commentStr);
        json.setLogin_type(CacheManager.getLoginType());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi()
                .commentAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> listBaseReponse) {
                        etCommentInput.setText("");
                        isLoad = false;
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etCommentInput.getWindowToken(), 0);
                        // A new comment or reply reloads from page 1. With isRefresh set to true,
                        // the list is replaced rather than appended.
                        offset = 1;
                        isRefresh = true;
                        getCommentListData(by_id, type);

                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        isLoad = false;

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        isLoad = false;
                    }
                });
    }

    /**
     * Chooses the detail endpoint and the follow button's first visibility by type. The follow and
     * unfollow callbacks call it again to refetch the item. setData later overrides the follow
     * visibility by ownership.
     */
    private void setDataType(String id) {
        switch (type) {
            case "1":
                tvFollow.setVisibility(View.GONE);
                proclamation(id);
                break;
            case "2":
                tvFollow.setVisibility(View.GONE);
                information(id);
                break;
            case "3":
                tvFollow.setVisibility(View.VISIBLE);
                post(id);
                break;
        }
    }

    /**
     * Creates the comment adapter over commentListBeans and wires the reply and avatar clicks.
     * Both reply paths store the target in u_name, parentId and byUId, then force the keyboard
     * open so the keyboard listener shows the reply hint.
     */
    private void initComment() {
        commentListBeans = new ArrayList<>();
        commentListAdapter = new CommentListAdapter(R.layout.layout_comment_item_view, commentListBeans);
        // Gives the adapter the item's type and id. initData sets id before it calls this method.
        commentListAdapter.setDatas(type, id);
        rvComment.setAdapter(commentListAdapter);
        // Tapping a comment row makes that comment the reply target: its name, its id as parent
        // and its author as by_uid.
        commentListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommentListAllBean commentListAllBean = (CommentListAllBean) adapter.getData().get(position);
                u_name = commentListAllBean.getU_name();
                parentId = commentListAllBean.getC_id();
                byUId = commentListAllBean.getU_id();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                etCommentInput.requestFocus();
            }
        });
        // The adapter's own callback passes (name, parent id, author uid) for replies started
        // inside an item. They map to u_name, parentId and byUId in that order.
        commentListAdapter.onClickLinster(new CommentListAdapter.OnClickLinster() {
            @Override
            public void onClick(String name, String id, String id2) {
                u_name = name;
                parentId = id;
                byUId = id2;
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                etCommentInput.requestFocus();
            }
        });
        // Only the comment avatar is registered for child clicks. It opens the author's profile.
        commentListAdapter.addChildClickViewIds(R.id.iv_comment_header);

        commentListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentListAllBean commentListAllBean = (CommentListAllBean) adapter.getData().get(position);
                if (view.getId() == R.id.iv_comment_header) {
                    Intent intent = new Intent(InformationDetailActivity.this, UserDetailActivity.class);
                    // isMine is "1" only when a logged-in user taps their own avatar. Guests and
                    // other authors get "2" with the author's uid.
                    if (CacheManager.getToken()==null){
                        intent.putExtra("uid",commentListAllBean.getU_id());
                        intent.putExtra("isMine","2");
                    }else{
                        if (commentListAllBean.getU_id().equals(CacheManager.getUid())) {
                            intent.putExtra("uid", CacheManager.getUid());
                            intent.putExtra("isMine", "1");
                        }else{
                            intent.putExtra("uid",commentListAllBean.getU_id());
                            intent.putExtra("isMine","2");
                        }
                    }

                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches announcement pro_id and passes the list to setData. A code error or failure leaves
     * the page unfilled and only the failure is logged.
     */
    private void proclamation(String pro_id) {
        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setPro_id(pro_id);
        homeFollowJson.setUDID_type("1");
        homeFollowJson.setUDID(CacheManager.getUdid());
        homeFollowJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(homeFollowJson));
        BaseRequest.getInstance(this).getAppApi()
                .proclamationList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> listBaseReponse) {
                        setData(listBaseReponse.getData());
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * Same flow as proclamation, but it sends con_id to the news endpoint.
     */
    private void information(String con_id) {
        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setCon_id(con_id);
        homeFollowJson.setUDID_type("1");
        homeFollowJson.setUDID(CacheManager.getUdid());
        homeFollowJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(homeFollowJson));
        BaseRequest.getInstance(this).getAppApi()
                .getInformationList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> listBaseReponse) {
                        setData(listBaseReponse.getData());
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * Same flow as proclamation, but it sends p_id to the post endpoint.
     */
    private void post(String p_id) {
        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setP_id(p_id);
        homeFollowJson.setUDID_type("1");
        homeFollowJson.setUDID(CacheManager.getUdid());
        homeFollowJson.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(homeFollowJson));
        BaseRequest.getInstance(this).getAppApi()
                .getPostListData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> listBaseReponse) {
                        setData(listBaseReponse.getData());
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * Unfollows author by_uid on behalf of the current user. On success it shows the server
     * message and refetches item id, so setData redraws the follow button from the new
     * attention_status.
     */
    private void unAttention(String by_uid, String id) {
        AttentionJson json = new AttentionJson();
        json.setTo_uid(CacheManager.getUid());
        json.setBy_uid(by_uid);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi()
                .cancelUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> listBaseReponse) {
                        Toast.makeText(InformationDetailActivity.this, listBaseReponse.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onSuccess: ");
                        setDataType(id);

                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        Toast.makeText(InformationDetailActivity.this, baseReponse.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onCodeError: ");
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * Follows author by_uid. On success it shows the server message and refetches item id, so the
     * follow button reflects the server state instead of a local toggle.
     */
    private void attention(String by_uid, String id) {
        AttentionJson json = new AttentionJson();
        json.setTo_uid(CacheManager.getUid());
        json.setBy_uid(by_uid);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi()
                .addUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> listBaseReponse) {
                        Log.d(TAG, "onSuccess: ");
                        Toast.makeText(InformationDetailActivity.this, listBaseReponse.getMessage(), Toast.LENGTH_SHORT).show();
                        setDataType(id);
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        Log.d(TAG, "onCodeError: ");
                        Toast.makeText(InformationDetailActivity.this, baseReponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * Requests one page of comments for item id, newest first, using the current limit and offset.
     * The id and type parameters are also captured by the retry button below.
     */
    private void getCommentListData(String id, String type) {
        CommentListJson json = new CommentListJson();
        json.setLimit(limit);
        json.setOffset(offset);
        json.setBy_id(id);
        json.setOrder_by("desc");
        json.setBy_type(type);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi()
                .getCommentAllList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentListAllBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<CommentListAllBean>> listBaseReponse) {
                        // finishLoadMore runs in every callback, so the load-more footer never
                        // stays spinning.
                        smView.finishLoadMore();
                        // In refresh mode the old items are cleared first. An empty page then
                        // shows the "no comments yet" state, and a non-empty page hides the state
                        // view.
                        if (isRefresh) {
                            if (commentListBeans.size() > 0) {
                                commentListBeans.clear();
                                commentListAdapter.notifyDataSetChanged();
                            }
                            if (listBaseReponse.getData().size() > 0) {
                                uLoadView.hide();
                                commentListBeans.addAll(listBaseReponse.getData());
                                commentListAdapter.notifyDataSetChanged();
                            } else {
                                uLoadView.showEmpty("暂无评论,快来发布一条评论");
                            }
                        } else {
                            // In load-more mode the page is appended. An empty page adds nothing
                            // and leaves the current list as it is.
                            commentListBeans.addAll(listBaseReponse.getData());
                            commentListAdapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        // A server error code shows the same empty state as a page with no
                        // comments.
                        smView.finishLoadMore();
                        uLoadView.showEmpty("暂无评论,快来发布一条评论");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        smView.finishLoadMore();
                        Log.d(TAG, "onFailure: " + e.getMessage());
                        // When networkAvailable is false, the no-network view offers a shortcut to
                        // Wi-Fi settings. Otherwise the maintenance view retries the same page with
                        // the current isRefresh.
                        if (!networkAvailable) {
                            uLoadView.showEmptyAndBtn(R.mipmap.icon_not_net, "当前无网络链接", "去设置", null, new ULoadView.OnButtonClick() {
                                @Override
                                public void onBtnClick() {
                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                }
                            });
                        } else {
                            uLoadView.showError("系统维护中，稍事等待", "喝杯茶休息一下，稍后再来逛逛..", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retries with the current offset and isRefresh, so a failed
                                    // load-more page is requested again and appended.
                                    getCommentListData(id, type);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Fills the header, body, counters and toggles from the first item, branching on type.
     * Announcements and news build the body from text and image views, and posts use tvDesc and an
     * image list.
     */
    @SuppressLint("SetTextI18n")
    private void setData(List<HomeBean> data) {
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add("http://res.example/notice/detail/phone/notice_2/img/img_0.png");
        JSONArray array = new JSONArray(imgList);
        long beginTime = TimeUtil.convertTimeStringToTimestamp("2023-03-01", "yyyy-MM-dd");
        beginTime = beginTime / 1000;
        Log.d(TAG, "setData1: " + array);
        Log.d(TAG, "setData11: " + beginTime);
        Log.d(TAG, "setData111: " + TimeUtil.toTimes(beginTime));

        // Only the first item is shown. An empty list renders nothing.
        if (data.isEmpty()) {
            return;
        }
        // homeBean is replaced on every fetch, so the like and follow handlers below always read
        // the latest copy.
        homeBean = data.get(0);
        Log.d(TAG, "setData2: " + homeBean.getCon_desc());
        GlideUtils.loadHeaderRoundCircleImage(this, homeBean.getHead_url(), ivHeader, 20);
        // Opens the author's profile, with isMine "1" only when the logged-in user is the author.
        ivHeader.setOnClickListener(v -> {
            Intent intent = new Intent(this, UserDetailActivity.class);
            if (CacheManager.getToken() == null) {
                intent.putExtra("uid", homeBean.getU_id());
                intent.putExtra("isMine", "2");
            } else {
                if (homeBean.getU_id().equals(CacheManager.getUid())) {
                    intent.putExtra("uid", CacheManager.getUid());
                    intent.putExtra("isMine", "1");
                } else {
                    intent.putExtra("uid", homeBean.getU_id());
                    intent.putExtra("isMine", "2");
                }
            }

            startActivity(intent);
        });

        // A logged-in user never sees a follow button on their own item. For any other viewer it
        // is shown for every type, overriding setDataType.
        if (CacheManager.getUid() != null && CacheManager.getUid().equals(homeBean.getU_id())) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
        }
        Log.d(TAG, "setData: " + type + "--" + homeBean.getPro_id());
        // llView is emptied before rebuilding, so a refetch after follow or unfollow does not
        // duplicate the body.
        if (type.equals("1")) {
            llView.setVisibility(View.VISIBLE);
            llView.removeAllViews();


            // 正文按 [img_N.png] 占位拆分，每段文字后接对应序号的图片
            String[] texts = homeBean.getPro_desc().split("\\[img_\\d+\\.png\\]");
            // Text segment i is followed by the image at index i of pro_resource_url. For
            // "A[img_0.png]B" with ["u0"], A shows u0, and B's image stays empty because get(1)
            // throws. A trailing marker leaves no empty segment, since split drops trailing empty
            // strings.
            for (int i = 0; i < texts.length; i++) {
                TextView textView = new TextView(this);
                textView.setTextColor(getResources().getColor(R.color.color_666666));
                textView.setText(texts[i]);
                textView.setTextIsSelectable(true);
                // The text size comes from converting 44 px to sp for this screen.
                textView.setTextSize(TextUils.pxToSp(this, 44));
                llView.addView(textView);
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                try {
                    String url = new JSONArray(homeBean.getPro_resource_url()).get(i).toString();
                    GlideUtils.loadBigImage(this, url, imageView);
                    // Tapping a body image opens a draggable centred viewer for that single URL.
                    // It falls back to the default icon if the image fails to load.
                    imageView.setOnClickListener(v -> {
                        new XPopup.Builder(this)
                                .enableDrag(true)
                                .popupType(PopupType.Center)
                                .moveUpToKeyboard(false)
                                .asImageViewer(imageView, url, false, 0, 0, 10, false, new XPopupImageLoader() {
                                    @Override
                                    public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
                                        Glide.with(InformationDetailActivity.this).load(url).placeholder(R.mipmap.icon_default_header)
                                                .error(R.mipmap.icon_default_header).into(imageView);
                                    }

                                    @Override
                                    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                        return null;
                                    }
                                })
                                .show();
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                llView.addView(imageView);

            }

            tvDesc.setVisibility(View.GONE);
            rvImgView.setVisibility(View.GONE);
            tvTitle.setText(homeBean.getPro_title());
            // Counters arrive as numeric strings and are shown through NumUtils.formatNumber.
            tvBrowseNum.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getPro_browse_num())));
            tvLikeNum.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getPro_like_num())));
            tvCommentNum.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getPro_comment_num())));
            tvLocation.setText("IP属地: " + homeBean.getPro_location());
            tvTime.setText(TimeUtil.toTime(homeBean.getPro_create_time()));
            // like_status "1" means the item is already liked, so a tap unlikes it. Otherwise it
            // likes the item, with admin_id as the owner uid. Guests are sent to login first.
            llLikeNum.setOnClickListener(v -> {
                if (CacheManager.getToken()==null){
                    startActivity(new Intent(this, GetVerificationCodeActivity.class));
                    return;
                }
                if (homeBean.getLike_status() != null && homeBean.getLike_status().equals("1")) {
                    unLike(homeBean.getPro_id(), "1");
                } else {
                    like(homeBean.getPro_id(), "1", homeBean.getAdmin_id());
                }
            });
        } else if (type.equals("2")) {
            // News uses the same text-and-image body as announcements, built from the con_ fields.
            llView.setVisibility(View.VISIBLE);
            llView.removeAllViews();
            tvDesc.setVisibility(View.GONE);
            rvImgView.setVisibility(View.GONE);
            tvTitle.setText(homeBean.getCon_title());
            String[] texts = homeBean.getCon_desc().split("\\[img_\\d+\\.png\\]");
            for (int i = 0; i < texts.length; i++) {
                TextView textView = new TextView(this);
                textView.setText(texts[i]);
                textView.setTextIsSelectable(true);
                textView.setTextSize(TextUils.pxToSp(this, 44));
                textView.setTextColor(getResources().getColor(R.color.color_666666));
                llView.addView(textView);
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                try {
                    String url = new JSONArray(homeBean.getCon_resource_url()).get(i).toString();
                    GlideUtils.loadBigImage(this, url, imageView);
                    imageView.setOnClickListener(v -> {
                        new XPopup.Builder(this)
                                .enableDrag(true)
                                .popupType(PopupType.Center)
                                .moveUpToKeyboard(false)
                                .asImageViewer(imageView, url, false, 0, 0, 10, false, new XPopupImageLoader() {
                                    @Override
                                    public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
                                        Glide.with(InformationDetailActivity.this).load(url).placeholder(R.mipmap.icon_default_header)
                                                .error(R.mipmap.icon_default_header).into(imageView);
                                    }

                                    @Override
                                    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                        return null;
                                    }
                                })
                                .show();
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                llView.addView(imageView);

            }

            tvBrowseNum.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getCon_browse_num())));
            tvLikeNum.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getCon_like_num())));
            tvCommentNum.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getCon_comment_num())));
            tvLocation.setText("IP属地: " + homeBean.getCon_location());
            tvTime.setText(TimeUtil.toTime(homeBean.getCon_create_time()));
            // News like toggle with type "2". It differs from the announcement toggle only in
            // using con_id.
            llLikeNum.setOnClickListener(v -> {
                if (CacheManager.getToken()==null){
                    startActivity(new Intent(this, GetVerificationCodeActivity.class));
                    return;
                }
                if (homeBean.getLike_status() != null && homeBean.getLike_status().equals("1")) {
                    unLike(homeBean.getCon_id(), "2");
                } else {
                    like(homeBean.getCon_id(), "2", homeBean.getAdmin_id());
                }
            });
        } else {
            // Posts show plain text in tvDesc and their images in a list, so the segmented body
            // view is hidden.
            llView.setVisibility(View.GONE);
            tvDesc.setVisibility(View.VISIBLE);
            rvImgView.setVisibility(View.VISIBLE);
            ArrayList<String> arrayList = new ArrayList<>();
            // resource_url is a JSON array of image URLs. If it is null or not valid JSON, the
            // list is empty and no images are shown.
            if (homeBean.getResource_url() != null) {
                try {

                    JSONArray jsonArray = new JSONArray(homeBean.getResource_url());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        arrayList.add(jsonArray.get(i).toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ImgListAdapter adapter = new ImgListAdapter(R.layout.layout_topic_detail_img_item_view, arrayList);

            rvImgView.setAdapter(adapter);
            adapter.addChildClickViewIds(R.id.photo_view);
            // Tapping a post image opens the same kind of viewer, anchored on the tapped cell's
            // photo_view.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                ImageView imageView = view.findViewById(R.id.photo_view);
                String url = (String) adapter1.getData().get(position);
                if (view.getId() == R.id.photo_view) {
                    new XPopup.Builder(this)
                            .enableDrag(true)
                            .popupType(PopupType.Center)
                            .moveUpToKeyboard(false)
                            .asImageViewer(imageView, url, false, 0, 0, 10, false, new XPopupImageLoader() {
                                @Override
                                public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
                                    Glide.with(InformationDetailActivity.this).load(url).placeholder(R.mipmap.icon_default_header)
                                            .error(R.mipmap.icon_default_header).into(imageView);
                                }

                                @Override
                                public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                    return null;
                                }
                            })
                            .show();
                }
            });

            tvDesc.setText(homeBean.getDesc());
            tvName.setText(homeBean.getU_name());

            tvTitle.setText(homeBean.getTitle());
            tvBrowseNum.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getBrowse_num())));
            tvLikeNum.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getLike_num())));
            tvCommentNum.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getComment_num())));
            tvLocation.setText("IP属地: " + homeBean.getLocation());
            tvTime.setText(TimeUtil.toTime(homeBean.getCreate_time()));

            // Only the post branch wires the follow button. It unfollows when attention_status is
            // "1" and follows otherwise, and guests go to login.
            tvFollow.setOnClickListener(v -> {
                if (CacheManager.getToken()==null){
                    startActivity(new Intent(this, GetVerificationCodeActivity.class));
                    return;
                }
                if (homeBean.getAttention_status() != null && homeBean.getAttention_status().equals("1")) {
                    unAttention(homeBean.getU_id(), homeBean.getPost_id());
                } else {
                    attention(homeBean.getU_id(), homeBean.getPost_id());
                }
            });
            // Post like toggle with type "3", passing the post author's u_id as the owner uid.
            llLikeNum.setOnClickListener(v -> {
                if (CacheManager.getToken()==null){
                    startActivity(new Intent(this, GetVerificationCodeActivity.class));
                    return;
                }
                if (homeBean.getLike_status() != null && homeBean.getLike_status().equals("1")) {
                    unLike(homeBean.getPost_id(), "3");
                } else {
                    like(homeBean.getPost_id(), "3", homeBean.getU_id());
                }
            });


        }
        // The follow button's outline and text are drawn from attention_status for every type, and
        // "1" shows the followed style.
        if (homeBean.getAttention_status() != null && homeBean.getAttention_status().equals("1")) {
            tvFollow.setBackground(getResources().getDrawable(R.drawable.bg_stroke_999999_12));
            tvFollow.setTextColor(getResources().getColor(R.color.color_999999));
            tvFollow.setText("已关注");
        } else {
            tvFollow.setBackground(getResources().getDrawable(R.drawable.bg_stroke_40aef8_12));
            tvFollow.setTextColor(getResources().getColor(R.color.color_40AEF8));
            tvFollow.setText("+ 关注");
        }

        // The like icon is drawn from like_status: "1" shows the liked icon, and any other value
        // shows the normal one.
        if (homeBean.getLike_status() != null && homeBean.getLike_status().equals("1")) {
            ivLikeNum.setImageDrawable(getResources().getDrawable(R.mipmap.icon_like));
        } else {
            ivLikeNum.setImageDrawable(getResources().getDrawable(R.mipmap.icon_normalcy));
        }
    }

    /**
     * Removes the like for by_id. On success it lowers the counter that matches type, marks
     * homeBean as not liked and swaps the icon. Errors only log, so the view keeps its old state.
     */
    @SuppressLint("SetTextI18n")
    private void unLike(String by_id, String type) {
        AttentionJson json = new AttentionJson();
        json.setBy_id(by_id);
        json.setType(type);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi()
                .cancelLike(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> listBaseReponse) {
                        Log.d(TAG, "onSuccess: ");
                        // The type parameter shadows the field and picks which counter to change.
                        // For example, Pro_like_num "12" becomes "11" and tvLikeNum shows 11.
                        switch (type) {
                            case "1":
                                int num = Integer.valueOf(homeBean.getPro_like_num()) - 1;
                                homeBean.setPro_like_num(String.valueOf(num));
                                tvLikeNum.setText(homeBean.getPro_like_num());

                                break;
                            case "2":
                                int num2 = Integer.valueOf(homeBean.getCon_like_num()) - 1;
                                homeBean.setCon_like_num(String.valueOf(num2));
                                tvLikeNum.setText(homeBean.getCon_like_num());
                                break;
                            case "3":
                                int num3 = Integer.valueOf(homeBean.getLike_num()) - 1;
                                homeBean.setLike_num(String.valueOf(num3));
                                tvLikeNum.setText(homeBean.getLike_num());
                                break;
                        }
                        // like_status "2" is the not-liked value. The next tap on the like row
                        // therefore calls like.
                        homeBean.setLike_status("2");
                        ivLikeNum.setImageDrawable(getResources().getDrawable(R.mipmap.icon_normalcy));

                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        Log.d(TAG, "onCodeError: ");
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * Likes by_id on behalf of the current user, naming by_uid as the owner. On success it raises
     * the matching counter by one, sets like_status "1" and shows the liked icon. Errors only log.
     */
    @SuppressLint("SetTextI18n")
    private void like(String by_id, String type, String by_uid) {
        AttentionJson json = new AttentionJson();
        json.setU_id(CacheManager.getUid());
        json.setU_name(CacheManager.getUName());
        json.setBy_id(by_id);
        json.setType(type);
        json.setBy_uid(by_uid);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
        BaseRequest.getInstance(this).getAppApi()
                .addLike(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LikeBean>(this) {
                    @Override
                    public void onSuccess(BaseReponse<LikeBean> listBaseReponse) {
                        Log.d(TAG, "onSuccess: ");
                        switch (type) {
                            case "1":
                                // For example, Pro_like_num "12" becomes "13". The text is updated
                                // here without a refetch of the item.
                                int num = Integer.valueOf(homeBean.getPro_like_num()) + 1;
                                homeBean.setPro_like_num(String.valueOf(num));
                                tvLikeNum.setText(homeBean.getPro_like_num());

                                break;
                            case "2":
                                int num2 = Integer.valueOf(homeBean.getCon_like_num()) + 1;
                                homeBean.setCon_like_num(String.valueOf(num2));
                                tvLikeNum.setText(homeBean.getCon_like_num());
                                break;
                            case "3":
                                int num3 = Integer.valueOf(homeBean.getLike_num()) + 1;
                                homeBean.setLike_num(String.valueOf(num3));
                                tvLikeNum.setText(homeBean.getLike_num());
                                break;
                        }
                        homeBean.setLike_status("1");

                        ivLikeNum.setImageDrawable(getResources().getDrawable(R.mipmap.icon_like));

                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        Log.d(TAG, "onCodeError: ");
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }


    /**
     * Shows the first loaded ad. The previous ad view is destroyed first, and container is
     * emptied, so only one ad is ever attached.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.i(TAG, "onADLoaded: " + list.size());
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        nativeExpressADView = list.get(0);
        nativeExpressADView.render();
        if (container.getChildCount() > 0) {
            container.removeAllViews();

        }
        container.addView(nativeExpressADView);
    }

    /**
     * The render, exposure, click, close and leave callbacks below only log. The ad view stays in
     * container whatever they report.
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.d("adsdk", "onRenderFail: ");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Log.d("adsdk", "onRenderSuccess: ");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.d(TAG, "onADExposure: ");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Log.d(TAG, "onADClicked: ");
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Log.d(TAG, "onADClosed: ");


    }


    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Log.d(TAG, "onADLeftApplication: ");

    }


    /**
     * Destroys the current ad view when the activity ends, after the base class has done its own
     * teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * When no ad is available, container is left empty and only the error message is logged.
     */
    @Override
    public void onNoAD(AdError adError) {
        Log.d(TAG, "onNoAD: " + adError.getErrorMsg());

    }
}
