/*
 * Shows one user's profile page: a header with name, counts, bio, IP location, avatar and blurred
 * cover, and below it a paged list of that user's posts. initView binds the views and reads the
 * "isMine" extra to hide or show the follow and message buttons. initData builds the list adapter,
 * then calls getUserInfo and getUserInvitation with the "uid" extra; their callbacks fill the
 * header through setUserInfo and fill the shared homeBeans list. The fields isRefresh and offset
 * are shared paging state: load-more sets isRefresh to false and advances offset, a follow or
 * unfollow success resets them to true and 1, and a failed load-more steps offset back. Several
 * actions first check the cached token and send logged-out users to GetVerificationCodeActivity.
 */
package com.obvitec.wefunbbs.message.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.base.ULoadView;
import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.home.activity.PostActivity;
import com.obvitec.wefunbbs.home.adapter.HomeRvAdapter;
import com.obvitec.wefunbbs.home.bean.HomeBean;
import com.obvitec.wefunbbs.home.bean.LikeBean;
import com.obvitec.wefunbbs.home.json.AttentionJson;
import com.obvitec.wefunbbs.home.json.HomeFollowJson;
import com.obvitec.wefunbbs.mine.activity.MineDynamicActivity;
import com.obvitec.wefunbbs.mine.bean.GetUserInfoBean;
import com.obvitec.wefunbbs.mine.json.GetUserInfoJson;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.obvitec.wefunbbs.view.popview.ObtainPop;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserDetailActivity extends BaseActivity {
    private static final String TAG = "UserDetailActivity";
    private TextView tvToolbarTitle;
    private LinearLayout llInvitation;
    private LinearLayout llAttention;
    private LinearLayout llFans;
    private RecyclerView rvView;
    private HomeRvAdapter homeRvAdapter;
    private ArrayList<HomeBean> homeBeans;
    private SmartRefreshLayout smView;
    private ULoadView uLoadView;
    /**
     * True means the next post-list response replaces the list and a failure shows a full-page
     * state; false means the response is appended and a failure only rolls offset back.
     */
    private Boolean isRefresh = true;
    /**
     * Page size sent with every post-list request; it never changes.
     */
    private int limit = 10;
    /**
     * Starts at 1 and moves by one per load-more, not by limit: after two load-mores it is 3 while
     * limit stays 10.
     */
    private int offset = 1;
    /**
     * Copied from the profile in setUserInfo and handed to ObtainPop together with eName; both
     * stay null until the profile response arrives.
     */
    private String likeNum;
    private TextView tvName;
    private TextView tvLabel;
    private TextView tvUid;
    private TextView tvDescribe;
    private TextView tvLocation;
    private ImageView ivHeader;
    private TextView tvPostNum;
    private TextView tvAttentionNum;
    private TextView tvFansNum;
    private TextView tvLikeNum;
    private TextView tvAttention;
    private TextView tvSendMessage;
    private ImageView ivHeaderBgImg;
    private String eName;
    /**
     * "1" marks the viewer's own profile; read once in initView and checked again by the
     * follow-list and fan-list click listeners.
     */
    private String isMine;

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        RelativeLayout rlToolbarBg = findViewById(R.id.rl_toolbar_bg);
        // The toolbar starts transparent so the cover image shows under it; the scroll listener
        // below switches it to a solid colour.
        rlToolbarBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        LinearLayout llGroup = findViewById(R.id.ll_group);
        NestedScrollView scrollView = findViewById(R.id.scroll_view);
        llInvitation = findViewById(R.id.ll_invitation);
        llAttention = findViewById(R.id.ll_attention);
        llFans = findViewById(R.id.ll_fans);
        LinearLayout llObtain = findViewById(R.id.ll_obtain);
        // Logged-out users go to the verification screen; otherwise a popup is shown with the like
        // count and name taken from the last profile response.
        llObtain.setOnClickListener(v -> {
            if (CacheManager.getToken() == null) {
                Intent intent = new Intent(UserDetailActivity.this, GetVerificationCodeActivity.class);
                startActivity(intent);
                return;
            }
            ObtainPop obtainPop = new ObtainPop(UserDetailActivity.this);
            obtainPop.setData(likeNum, eName);
            obtainPop.showDialog();
        });

        smView = findViewById(R.id.sm_view);
        // The load view wraps llGroup. isRefresh still holds its initial true here, so the loading
        // state is always shown until the first post-list response hides it or swaps it for an
        // empty or error state.
        uLoadView = new ULoadView(llGroup);
        if (isRefresh) {
            uLoadView.showLoading();
        }

        tvName = findViewById(R.id.tv_name);
        tvLabel = findViewById(R.id.tv_label);
        tvUid = findViewById(R.id.tv_uid);
        tvDescribe = findViewById(R.id.tv_describe);
        tvLocation = findViewById(R.id.tv_location);
        ivHeader = findViewById(R.id.iv_header);
        tvPostNum = findViewById(R.id.tv_post_num);
        tvAttentionNum = findViewById(R.id.tv_attention_num);
        tvFansNum = findViewById(R.id.tv_fans_num);
        tvLikeNum = findViewById(R.id.tv_like_num);
        tvAttention = findViewById(R.id.tv_attention);
        tvSendMessage = findViewById(R.id.tv_send_message);
        ivHeaderBgImg = findViewById(R.id.iv_header_bg_img);

        rvView = findViewById(R.id.rv_view);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvView.setLayoutManager(manager);
        ivBack.setOnClickListener(v -> {
            finish();
        });

        // Once the scroll passes the cover image's measured height, the status bar and toolbar
        // turn solid; below it they go back to transparent. For example, with a 600 px cover,
        // scrollY 601 gives the solid look and scrollY 600 the transparent one.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d(TAG, "onScrollChange: " + scrollX + "--" + scrollY + "--" + oldScrollX + "--" + oldScrollY);
                if (scrollY > ivHeaderBgImg.getMeasuredHeight()) {
                    ImmersionBar.with(UserDetailActivity.this).statusBarColor(R.color.color_F8F8F8).statusBarDarkFont(true).init();
                    rlToolbarBg.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
                } else {
                    ImmersionBar.with(UserDetailActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                    rlToolbarBg.setBackgroundColor(getResources().getColor(R.color.transparent));
                }

            }
        });

        // The caller must supply "isMine", since equals is called on it directly; "1" hides the
        // follow and message buttons because the page shows the viewer's own profile.
        isMine = getIntent().getStringExtra("isMine");
        if (isMine.equals("1")) {
            //自己的
            tvAttention.setVisibility(View.GONE);
            tvSendMessage.setVisibility(View.GONE);
        } else {
            //别人
            tvAttention.setVisibility(View.VISIBLE);
            tvSendMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The adapter holds this same list object, so the callbacks change homeBeans in place and
        // then notify the adapter rather than handing it a new list.
        homeBeans = new ArrayList<>();
        homeRvAdapter = new HomeRvAdapter(R.layout.layout_home_item, homeBeans, "2");
        rvView.setAdapter(homeRvAdapter);
        // The same uid drives the profile request, the post list, the load-more listener and the
        // post, follow-list and fan-list screens opened below.
        String uid = getIntent().getStringExtra("uid");
        getUserInfo(uid);
        getUserInvitation(uid);
        // Pull-to-refresh is turned off; only load-more paging is used, and a full reload happens
        // only after a follow or unfollow succeeds.
        smView.setEnableRefresh(false);
        // Each load-more switches to append mode and asks for the next page; the error callbacks
        // undo the offset step if that page fails.
        smView.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            offset++;
            getUserInvitation(uid);
        });
        // Only these three child view ids are routed to onItemChildClick; taps anywhere else on a
        // row go to onItemClick.
        homeRvAdapter.addChildClickViewIds(R.id.iv_header, R.id.tv_follow,R.id.ll_like_num_user);
        homeRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opening a post needs no login; the post id and its author's uid go to the detail
                // screen.
                List<HomeBean> data = (List<HomeBean>) adapter.getData();
                Intent intent = new Intent(UserDetailActivity.this, InformationDetailActivity.class);
                intent.putExtra("id", data.get(position).getPost_id());
                intent.putExtra("uid", data.get(position).getU_id());
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });

        homeRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Every child action here needs a login, so a missing token stops before the view
                // id is even checked.
                if (CacheManager.getToken() == null) {
                    Intent intent = new Intent(UserDetailActivity.this, GetVerificationCodeActivity.class);
                    startActivity(intent);
                    return;
                }
                int id = view.getId();
                if (id == R.id.iv_header) {
                    //跳转个人中心
                    Intent intent = new Intent(UserDetailActivity.this, UserDetailActivity.class);
                    // A post by the logged-in user opens this screen again with isMine "1", which
                    // hides the follow and message buttons; any other author opens with isMine
                    // "2".
                    if (homeBeans.get(position).getU_id().equals(CacheManager.getUid())) {
                        intent.putExtra("uid", CacheManager.getUid());
                        intent.putExtra("isMine", "1");
                    } else {
                        intent.putExtra("uid", homeBeans.get(position).getU_id());
                        intent.putExtra("isMine", "2");
                    }
                    startActivity(intent);
                } else if (id == R.id.tv_follow) {
                    //关注
                    Log.d(TAG, "onItemChildClick: " + homeBeans.get(position).getU_id());
                    String attentionStatus = homeBeans.get(position).getAttention_status();
                    // Only a status of "1" counts as already followed and triggers unfollow; null
                    // or any other value sends a follow request.
                    if (attentionStatus != null && attentionStatus.equals("1")) {
                        //取消关注
                        unAttention(homeBeans.get(position).getU_id());
                    } else {
                        //添加关注用户
                        attention(homeBeans.get(position).getU_id());
                    }


                } else if (id == R.id.ll_like_num_user) {
                    String likeStatus = homeBeans.get(position).getLike_status();
                    // A null like status makes the tap do nothing; "1" removes the like, any other
                    // value adds one.
                    if (likeStatus != null) {
                        if (likeStatus.equals("1")) {
                            //取消点赞
                            unLike(homeBeans.get(position).getLike_id(), position);
                        } else {
                            //点赞
                            like(homeBeans.get(position).getPost_id(), "3", homeBeans.get(position).getU_id(), position);
                        }
                    }

                }
            }
        });
        Log.d(TAG, "initData: " + uid);
        // Opens the full post list of the profile's uid, after the login check.
        llInvitation.setOnClickListener(v -> {
            //跳转对应人发表的帖子
            if (CacheManager.getToken() == null) {
                Intent intent = new Intent(UserDetailActivity.this, GetVerificationCodeActivity.class);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent(UserDetailActivity.this, PostActivity.class);
            intent.putExtra("uid", uid);
            startActivity(intent);
        });

        llAttention.setOnClickListener(v -> {
            // The ownership check runs before the login check, so on another user's profile the
            // toast shows even for a logged-out viewer.
            if (!isMine.equals("1")) {
                ToastUtils.showToast(UserDetailActivity.this,"不可查看他人关注用户");
                return;
            }
            if (CacheManager.getToken() == null) {
                Intent intent = new Intent(UserDetailActivity.this, GetVerificationCodeActivity.class);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent(UserDetailActivity.this, MineDynamicActivity.class);
            intent.putExtra("type", "关注");
            intent.putExtra("uid", uid);
            startActivity(intent);
        });

        llFans.setOnClickListener(v -> {
            // Same order of checks as the follow list: ownership first, then login, then
            // MineDynamicActivity opened with the fan type and this uid.
            if (!isMine.equals("1")) {
                ToastUtils.showToast(UserDetailActivity.this,"不可查看他人粉丝");
                return;
            }
            if (CacheManager.getToken() == null) {
                Intent intent = new Intent(UserDetailActivity.this, GetVerificationCodeActivity.class);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent(UserDetailActivity.this, MineDynamicActivity.class);
            intent.putExtra("type", "粉丝");
            intent.putExtra("uid", uid);
            startActivity(intent);
        });
    }

    /**
     * Sends the device id, login type and target uid as a JSON body, and passes element 0 of the
     * returned list to setUserInfo, so the response is expected to hold the profile first.
     */
    private void getUserInfo(String uid) {
        GetUserInfoJson getUserInfoJson = new GetUserInfoJson();
        getUserInfoJson.setUDID_type("1");
        getUserInfoJson.setUDID(CacheManager.getUdid());
        getUserInfoJson.setU_id(uid);
        getUserInfoJson.setLogin_type(CacheManager.getLoginType());
        final MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(getUserInfoJson));
        // The request runs on the io scheduler and the callbacks on the main thread, which is what
        // lets setUserInfo touch views directly.
        BaseRequest.getInstance(this).getAppApi().getUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GetUserInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<GetUserInfoBean>> baseReponse) {
                        Log.d(TAG, "onSuccess: ");
                        setUserInfo(baseReponse.getData().get(0));
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        Log.d(TAG, "onCodeError: ");
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Fills the header from one profile object. Each call sets fresh click listeners, replacing
     * the earlier ones, so the send, follow and avatar actions always act on the newest response's
     * data.
     */
    private void setUserInfo(GetUserInfoBean data) {
        likeNum = data.getLike_num();
        eName = data.getE_name();
        tvToolbarTitle.setText(data.getE_name());
        tvName.setText(data.getE_name());
        tvUid.setText("UID: " + data.getU_uid());
        tvPostNum.setText(data.getPost_count());
        tvAttentionNum.setText(data.getAttention_num());
        tvFansNum.setText(data.getFans_num());
        tvLikeNum.setText(data.getLike_num());
        Log.d(TAG, "setUserInfo: " + data.getBio());
        // A null bio shows a fixed placeholder text; an empty string is shown as it is.
        if (data.getBio() == null) {
            tvDescribe.setText("这个人很懒，什么也没有写...");
        } else {
            tvDescribe.setText(data.getBio());
        }
        // A null, empty or literal "false" location is shown as unknown; any other value is
        // printed after the prefix.
        if (data.getReal_time_ip_location() == null || data.getReal_time_ip_location().equals("") || data.getReal_time_ip_location().equals("false")) {
            tvLocation.setText("IP属地: " + "未知");
        } else {
            tvLocation.setText("IP属地: " + data.getReal_time_ip_location());
        }
        // A null avatar URL is replaced with an empty string on the bean itself, so both the round
        // avatar load and the image viewer below get a non-null value.
        if (data.getHead_url() == null) {
            Log.d(TAG, "setUserInfo: 1");
            data.setHead_url("");
        }
        Log.d(TAG, "setUserInfo: 2");
        GlideUtils.loadHeaderRoundCircleImage(this, data.getHead_url(), ivHeader, 20);
        // The cover is loaded with a blur only when a URL exists; with a null URL the view keeps
        // whatever image it already had.
        if (data.getCover_url() != null) {
            Glide.with(this).load(data.getCover_url())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(2, 80)))
                    .into(ivHeaderBgImg);
        }
        tvSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this screen was launched with a "type" extra, the button just closes it and
                // returns to the previous screen; otherwise it opens SendMessageActivity for this
                // user.
                if (getIntent().getStringExtra("type") == null) {
                    Intent intent = new Intent(UserDetailActivity.this, SendMessageActivity.class);
                    intent.putExtra("uid", data.getU_id());
                    intent.putExtra("name", data.getE_name());
                    startActivity(intent);
                } else {
                    finish();
                }
            }
        });
        // The button style follows the same rule as the click handler below: "1" shows the
        // followed style, null or anything else shows the follow style.
        if (data.getAttention_status() != null) {
            if (data.getAttention_status().equals("1")) {
                tvAttention.setBackground(getResources().getDrawable(R.drawable.bg_stroke_999999_12));
                tvAttention.setTextColor(getResources().getColor(R.color.color_999999));
                tvAttention.setText("已关注");
            } else {
                tvAttention.setBackground(getResources().getDrawable(R.drawable.bg_stroke_40aef8_12));
                tvAttention.setTextColor(getResources().getColor(R.color.color_40AEF8));
                tvAttention.setText("+ 关注");
            }
        } else {
            tvAttention.setBackground(getResources().getDrawable(R.drawable.bg_stroke_40aef8_12));
            tvAttention.setTextColor(getResources().getColor(R.color.color_40AEF8));
            tvAttention.setText("+ 关注");
        }
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status comes from the profile captured when this listener was set. After a
                // follow or unfollow succeeds, getUserInfo runs again and setUserInfo rebinds this
                // listener with the new status, so repeated taps alternate.
                if (data.getAttention_status() != null) {
                    if (data.getAttention_status().equals("1")) {
                        //取消关注
                        unAttention(data.getU_id());
                    } else {
                        //添加关注用户
                        attention(data.getU_id());
                    }
                } else {
                    //添加关注用户
                    attention(data.getU_id());
                }

            }
        });
        ivHeader.setOnClickListener(v -> {
            // Tapping the avatar opens a centred, draggable viewer for the single head_url, with
            // the default header image as both placeholder and error image.
            XPopup.Builder builder = new XPopup.Builder(UserDetailActivity.this)
                    .enableDrag(true)
                    .popupType(PopupType.Center)
                    .moveUpToKeyboard(false);
            ImageViewerPopupView imageViewerPopupView = builder.asImageViewer(ivHeader, data.getHead_url(), false, 0, 0, 10, false, new XPopupImageLoader() {
                @Override
                public void loadImage(int position, @NonNull Object path, @NonNull ImageView view) {
                    Glide.with(UserDetailActivity.this)
                            .load(path)
                            .placeholder(R.mipmap.icon_default_header)
                            .error(R.mipmap.icon_default_header)
                            .into(view);
                }

                @Override
                public File getImageFile(@NonNull Context context, @NonNull Object object) {
                    return null;
                }
            });
            imageViewerPopupView.show();
        });
    }

    /**
     * Sends an unfollow with to_uid set to the logged-in user and by_uid to the target. On success
     * it toasts the server message, reloads the profile for byUid and reloads the post list from
     * page one.
     */
    private void unAttention(final String byUid) {
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(byUid);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        final MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(attentionJson));
        BaseRequest.getInstance(this).getAppApi().cancelUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> baseReponse) {
                        Toast.makeText(UserDetailActivity.this, baseReponse.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onSuccess: ");
                        getUserInfo(byUid);
                        // Both values must be reset before the reload so the response replaces the
                        // list instead of appending after the current pages.
                        isRefresh = true;
                        offset = 1;
                        getUserInvitation(byUid);
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        Toast.makeText(UserDetailActivity.this, baseReponse.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onCodeError: ");
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * Same body and success path as unAttention but calls the add endpoint; a code error toasts
     * the server message and leaves the button unchanged.
     */
    private void attention(final String byUid) {
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setTo_uid(CacheManager.getUid());
        attentionJson.setBy_uid(byUid);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        final MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(attentionJson));
        BaseRequest.getInstance(this).getAppApi().addUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> baseReponse) {
                        Log.d(TAG, "onSuccess: ");
                        Toast.makeText(UserDetailActivity.this, baseReponse.getMessage(), Toast.LENGTH_SHORT).show();
                        getUserInfo(byUid);
                        isRefresh = true;
                        offset = 1;
                        getUserInvitation(byUid);
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        Log.d(TAG, "onCodeError: ");
                        Toast.makeText(UserDetailActivity.this, baseReponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    private void unLike(String likeId, int position) {
        // The bean is taken at call time, so the callback updates this post even if the list has
        // been reloaded since; a post that has left the list is still changed but not redrawn.
        HomeBean bean = homeBeans.get(position);
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setL_id(likeId);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setLogin_type(CacheManager.getLoginType());
        final MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(attentionJson));
        BaseRequest.getInstance(this).getAppApi().cancelLike(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<String>> baseReponse) {
                        // The row tapped is updated wherever it sits when the response arrives.
                        bean.setLike_status("2");
                        // like_num must parse as an integer; for example "5" becomes "4" and the
                        // status changes to "2".
                        int exchange = Integer.valueOf(bean.getLike_num()) - 1;
                        bean.setLike_num(String.valueOf(exchange));
                        int index = homeBeans.indexOf(bean);
                        if (index >= 0) {
                            homeRvAdapter.notifyItemChanged(index);
                        }
                    }

                    // Code errors and failures for unlike are ignored without a message, so the
                    // row keeps its liked state.
                    @Override
                    public void onCodeError(BaseReponse baseReponse) {

                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean networkAvailable) throws Exception {

                    }
                });
    }

    /**
     * Adds a like for the post byId and stores the like id returned by the server on the bean,
     * which is the id a later unLike sends.
     */
    private void like(final String byId, final String type, String byUid, final int position) {
        HomeBean bean = homeBeans.get(position);
        AttentionJson attentionJson = new AttentionJson();
        attentionJson.setU_id(CacheManager.getUid());
        attentionJson.setU_name(CacheManager.getUName());
        attentionJson.setBy_id(byId);
        attentionJson.setType(type);
        attentionJson.setUDID_type("1");
        attentionJson.setUDID(CacheManager.getUdid());
        attentionJson.setBy_uid(byUid);
        attentionJson.setLogin_type(CacheManager.getLoginType());
        final MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(attentionJson));
        BaseRequest.getInstance(this).getAppApi().addLike(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LikeBean>(this) {
                    @Override
                    public void onSuccess(BaseReponse<LikeBean> baseReponse) {
                        bean.setLike_id(baseReponse.getData().getL_id());
                        bean.setLike_status("1");
                        // The count is raised by one on success, so "4" becomes "5" and the status
                        // "1" makes the next tap an unlike.
                        int exchange = Integer.valueOf(bean.getLike_num()) + 1;
                        bean.setLike_num(String.valueOf(exchange));
                        int index = homeBeans.indexOf(bean);
                        if (index >= 0) {
                            homeRvAdapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        Toast.makeText(UserDetailActivity.this, baseReponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean networkAvailable) throws Exception {

                    }
                });
    }

    /**
     * Requests one page of the user's posts in descending order using the shared limit and offset;
     * the isRefresh flag decides whether the response replaces or extends homeBeans.
     */
    private void getUserInvitation(final String uid) {
        HomeFollowJson homeFollowJson = new HomeFollowJson();
        homeFollowJson.setOrder_by("desc");
        homeFollowJson.setLimit(limit);
        homeFollowJson.setOffset(offset);
        homeFollowJson.setU_id(uid);
        homeFollowJson.setUDID_type("1");
        homeFollowJson.setUDID(CacheManager.getUdid());
        homeFollowJson.setLogin_type(CacheManager.getLoginType());
        final MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(homeFollowJson));
        BaseRequest.getInstance(this).getAppApi().getPostListData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBean>>(this) {
                    @Override
                    public void onSuccess(BaseReponse<List<HomeBean>> baseReponse) {
                        // Both spinners are stopped on every outcome, because the same callback
                        // serves the first load, reloads after a follow change and load-more.
                        smView.finishLoadMore();
                        smView.finishRefresh();
                        // On a refresh the old rows are dropped before the new page is added, so a
                        // reload after a follow change does not leave the earlier pages in place.
                        if (isRefresh) {
                            if (homeBeans.size() > 0) {
                                homeBeans.clear();
                            }
                        }
                        // An empty page shows the empty state only on a refresh. On load-more the
                        // list stays as it is and offset stays advanced: an empty page at offset 3
                        // means the next load-more asks for 4.
                        if (baseReponse.getData().size() > 0) {
                            homeBeans.addAll(baseReponse.getData());
                            homeRvAdapter.notifyDataSetChanged();
                            uLoadView.hide();
                        } else {
                            if (isRefresh) {
                                uLoadView.showEmpty("暂无内容");
                            }
                        }
                    }

                    @Override
                    public void onCodeError(BaseReponse baseReponse) {
                        Log.d(TAG, "onCodeError: " + baseReponse.getMessage());
                        Toast.makeText(UserDetailActivity.this, baseReponse.getMessage(), Toast.LENGTH_SHORT).show();
                        smView.finishLoadMore();
                        smView.finishRefresh();
                        if (isRefresh) {
                            uLoadView.showEmpty("暂无内容");
                        } else {
                            // A failed load-more steps the offset back so the next attempt asks
                            // for the same page again: from 3 back to 2, and the next pull asks
                            // for 3 again.
                            offset--;
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: " + throwable.getMessage());
                        smView.finishRefresh();
                        smView.finishLoadMore();
                        if (isRefresh) {
                            // With no network a button opens the system Wi-Fi settings; any other
                            // failure shows an error view whose click reruns this request with the
                            // current offset and isRefresh.
                            if (!networkAvailable) {
                                uLoadView.showEmptyAndBtn(R.mipmap.icon_not_net, "当前无网络链接", "去设置", null, new ULoadView.OnButtonClick() {
                                    @Override
                                    public void onBtnClick() {
                                        startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                                    }
                                });
                            } else {
                                uLoadView.showError("系统维护中，稍事等待", "喝杯茶休息一下，稍后再来逛逛..", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getUserInvitation(uid);
                                    }
                                });
                            }
                        } else {
                            offset--;
                        }
                    }
                });
    }

    /**
     * No presenter is used; every network call is made directly from this activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_user_detail;
    }
}
