package com.obvitec.wefunbbs.message.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseFragment;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.message.activity.AboutMeActivity;
import com.obvitec.wefunbbs.message.activity.SendMessageActivity;
import com.obvitec.wefunbbs.message.bean.UnreadNumBean;
import com.obvitec.wefunbbs.mine.json.GetUserInfoJson;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.TimeUtil;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The message tab: the four "about me" entries (followed / liked / commented / mentioned me) with
 * their unread counts from /look/list, each opening AboutMeActivity with type "1" to "4", and the
 * one-to-one conversations from the IM SDK's conversation list, newest first, each opening
 * SendMessageActivity.
 * Logged out, the entries open the login screen and the list stays empty.
 */
public class MessageFragment extends BaseFragment {

    private static final String TAG = "MessageFragment";

    private TextView tvFollowMineNum;
    private TextView tvLikeMineNum;
    private TextView tvCommentMineNum;
    private TextView tvMentionMineNum;
    private final ArrayList<V2TIMConversation> conversations = new ArrayList<>();
    private ConversationAdapter conversationAdapter;
    /**
     * The uid the new-message listener was added for; a listener belongs to the user logged in
     * when it is added.
     */
    private String listenerUid;

    @Override
    protected int getViews() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        tvFollowMineNum = view_Parent.findViewById(R.id.tv_follow_mine_num);
        tvLikeMineNum = view_Parent.findViewById(R.id.tv_like_mine_num);
        tvCommentMineNum = view_Parent.findViewById(R.id.tv_comment_mine_num);
        tvMentionMineNum = view_Parent.findViewById(R.id.tv_mention_mine_num);
        view_Parent.findViewById(R.id.tv_follow_mine).setOnClickListener(v -> openAboutMe("1"));
        view_Parent.findViewById(R.id.tv_like_mine).setOnClickListener(v -> openAboutMe("2"));
        view_Parent.findViewById(R.id.tv_comment_mine).setOnClickListener(v -> openAboutMe("3"));
        view_Parent.findViewById(R.id.tv_mention_mine).setOnClickListener(v -> openAboutMe("4"));

        RecyclerView rvMessage = view_Parent.findViewById(R.id.rv_message);
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        conversationAdapter = new ConversationAdapter(conversations);
        rvMessage.setAdapter(conversationAdapter);
        conversationAdapter.setOnItemClickListener((adapter, view, position) -> {
            V2TIMConversation conversation = conversations.get(position);
            Intent intent = new Intent(getActivity(), SendMessageActivity.class);
            intent.putExtra("uid", conversation.getUserID());
            intent.putExtra("name", conversation.getShowName());
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getUnreadNum();
        String uid = CacheManager.getUid();
        if (CacheManager.getToken() != null && uid != null && !uid.equals(listenerUid)) {
            listenerUid = uid;
            V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvNewMessage(V2TIMMessage msg) {
                    loadConversations();
                }

                @Override
                public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {
                    loadConversations();
                }
            });
        }
        loadConversations();
    }

    private void openAboutMe(String type) {
        if (CacheManager.getToken() == null) {
            startActivity(new Intent(getActivity(), GetVerificationCodeActivity.class));
            return;
        }
        Intent intent = new Intent(getActivity(), AboutMeActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void loadConversations() {
        if (CacheManager.getToken() == null) {
            showConversations(new ArrayList<>());
            return;
        }
        // The first page (from seq 0) of up to 100 conversations.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                showConversations(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "getConversationList: " + code + " " + desc);
            }
        });
    }

    private void showConversations(List<V2TIMConversation> list) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (!isAdded()) {
                return;
            }
            conversations.clear();
            conversations.addAll(list);
            conversationAdapter.notifyDataSetChanged();
        });
    }

    private void getUnreadNum() {
        if (CacheManager.getToken() == null) {
            showCount(tvFollowMineNum, 0);
            showCount(tvLikeMineNum, 0);
            showCount(tvCommentMineNum, 0);
            showCount(tvMentionMineNum, 0);
            return;
        }
        BaseRequest.getInstance(getActivity()).getAppApi().lookUnreadNum(userBody(CacheManager.getUid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UnreadNumBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseReponse<UnreadNumBean> reponse) {
                        UnreadNumBean bean = reponse.getData();
                        if (bean == null || !isAdded()) {
                            return;
                        }
                        showCount(tvFollowMineNum, toCount(bean.getAttention_num()));
                        showCount(tvLikeMineNum, toCount(bean.getLike_num()));
                        showCount(tvCommentMineNum, toCount(bean.getComment_num()));
                        showCount(tvMentionMineNum, toCount(bean.getRemind_num()));
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Log.d(TAG, "onCodeError: " + reponse.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean network) throws Exception {
                        Log.d(TAG, "onFailure: " + e.getMessage());
                    }
                });
    }

    /**
     * The body of the calls about one user (/users/getDetailInfo, /look/list): the user's uid.
     */
    public static RequestBody userBody(String uid) {
        GetUserInfoJson json = new GetUserInfoJson();
        json.setU_id(uid);
        json.setUDID_type("1");
        json.setUDID(CacheManager.getUdid());
        json.setLogin_type(CacheManager.getLoginType());
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(json));
    }

    /**
     * Shows an unread count as a badge ("99+" above 99), hidden at 0.
     */
    public static void showCount(TextView textView, int count) {
        textView.setText(count > 99 ? "99+" : String.valueOf(count));
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The sum of the four unread counts (MainActivity's badge).
     */
    public static int unreadTotal(UnreadNumBean bean) {
        if (bean == null) {
            return 0;
        }
        return toCount(bean.getAttention_num()) + toCount(bean.getLike_num())
                + toCount(bean.getComment_num()) + toCount(bean.getRemind_num());
    }

    private static int toCount(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Rows of layout_message_item: the peer's avatar and name, the newest message as text or as a
     * short label for an image, a voice message or a revoked message, its time, and the unread
     * count as a badge with a dot.
     */
    private static class ConversationAdapter extends BaseQuickAdapter<V2TIMConversation, BaseViewHolder> {

        ConversationAdapter(List<V2TIMConversation> data) {
            super(R.layout.layout_message_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, V2TIMConversation conversation) {
            ImageView ivImg = helper.findView(R.id.iv_img);
            GlideUtils.loadHeaderRoundCircleImage(getContext(), conversation.getFaceUrl(), ivImg, 20);
            helper.setText(R.id.tv_name, conversation.getShowName());
            V2TIMMessage item = conversation.getLastMessage();
            String text;
            if (item.getStatus() == 6) {
                text = "[消息已撤回]";
            } else if (item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                text = item.getTextElem().getText();
            } else if (item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                text = "[图片]";
            } else if (item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                text = "[语音]";
            } else {
                text = "";
            }
            helper.setText(R.id.tv_message, text);
            helper.setText(R.id.tv_time, TimeUtil.toTime(item.getTimestamp()));
            showCount(helper.getView(R.id.tv_unread_message_num), conversation.getUnreadCount());
            helper.setGone(R.id.view_isRead, conversation.getUnreadCount() == 0);
        }
    }
}
