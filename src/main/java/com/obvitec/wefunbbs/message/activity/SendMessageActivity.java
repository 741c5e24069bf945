/*
 * Runs a one-to-one chat screen with the peer whose id arrives in the launching intent, driving
 * the IM SDK's message manager directly. History pages fill a shared MessageBean list that backs
 * the RecyclerView adapter, oldest at the top. Pulling to refresh prepends older pages, using the
 * oldest loaded message as the cursor. Text, recorded voice, camera shots and gallery images are
 * sent through the SDK, and each successful send appends a row built from the returned message. A
 * listener registered in initView and removed in onDestroy adds incoming messages from this peer
 * and marks revoked ones. Taps play voice, open an image viewer or a profile, and long presses
 * open a delete, revoke or copy menu.
 */
package com.obvitec.wefunbbs.message.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.PanelHeightMeasurer;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.message.adapter.MessageAdapter;
import com.obvitec.wefunbbs.message.bean.MessageBean;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.data.FileUtils;
import com.obvitec.wefunbbs.utils.record.AudioPlayManager;
import com.obvitec.wefunbbs.utils.record.AudioRecordLayout;
import com.obvitec.wefunbbs.view.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMMessageReactionChangeInfo;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * BaseActivity calls these hooks for the layout id, status bar styling, presenter and view setup;
 * all of this screen's wiring happens in initView, and initData does nothing.
 */
public class SendMessageActivity extends BaseActivity {

    private TextView ivTakePhotos, ivPhotos;
    private RecyclerView rvView;
    private RelativeLayout contentLayout;
    private AudioRecordLayout audioRecordLayout;
    private SwipeRefreshLayout srLayout;
    private MessageAdapter messageAdapter;
    /**
     * Backing list handed to MessageAdapter in initView; every load, send, receive, revoke and
     * delete edits this same list and then calls notifyDataSetChanged, so the adapter never holds
     * a separate copy.
     */
    private ArrayList<MessageBean> messageBeans;
    private EditText etInput;
    private TextView tvSend;
    private final static String TAG = "SendMessageActivity";
    // 频道id
    private static final String CHANNEL_ID = "100";
    // 频道名字
    private static final String CHANNEL_NAME = "唯趣社区";
    /**
     * Switches getMessageList from replacing the list to prepending older pages; it becomes true
     * on the first pull-to-refresh and nothing here sets it back, so every later load pages from
     * mLastMsg.
     */
    private boolean isRefresh = false;
    /**
     * Holds the menu labels built by the latest showPopupMenu call; its length decides which
     * positions onSelect can report.
     */
    private String[] mm;
    /**
     * Number of messages requested per history fetch, for the first load and for each
     * pull-to-refresh.
     */
    private int pageSize = 20;
    /**
     * Paging cursor: the oldest message of the most recent non-empty history page, passed back to
     * the SDK so the next refresh returns messages older than it.
     */
    private V2TIMMessage mLastMsg;
    private Boolean isClick = false;

    @Override
    protected int initViewId() {
        return R.layout.activity_send_message;
    }

    @Override
    protected void initStatusBar() {
        // Paints the status bar light grey; LAYOUT_FULLSCREEN lets the layout extend under the
        // status bar and LIGHT_STATUS_BAR switches its icons to dark so they stay visible on the
        // light colour.
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_F8F8F8));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the activity calls the IM SDK itself.
        return null;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        ImageView ivMore = findViewById(R.id.iv_toolbar_more);


        // The peer's user id is stored in a field because the send, receive, history and click
        // handlers set up below all read it; a missing extra leaves it null.
        uid = getIntent().getStringExtra("uid");
        String name = getIntent().getStringExtra("name");
        ivMore.setVisibility(View.VISIBLE);


        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's more button opens the peer's profile, passing isMine "2" to mark
                // it as someone else's; the header-click handler uses the same extras for peer
                // rows.
                Intent intent = new Intent(SendMessageActivity.this, UserDetailActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("isMine", "2");
                intent.putExtra("type", "sendMessage");
                startActivity(intent);

            }
        });


        if (name != null) {
            tvTitle.setText(name);
        }

        ivBack.setOnClickListener(view -> finish());
        rvView = findViewById(R.id.rv_view);
        // Vertical, non-reversed layout, so index 0 is the top row; history is therefore stored
        // oldest first and new rows are appended at the end.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvView.setLayoutManager(layoutManager);


        // The list and adapter must exist before getMessageList and sendVoice run, because the
        // history callback fills messageBeans and sendVoice registers item listeners on
        // messageAdapter.
        messageBeans = new ArrayList<>();
        messageAdapter = new MessageAdapter(messageBeans);
        etInput = findViewById(R.id.et_input);
        tvSend = findViewById(R.id.tv_send);
        audioRecordLayout = findViewById(R.id.audio_view);
        ivTakePhotos = findViewById(R.id.iv_take_photos);
        ivPhotos = findViewById(R.id.iv_photos);


        srLayout = findViewById(R.id.sr_layout);

        // First history load: isRefresh is still false, so the SDK starts from the newest message
        // and the result replaces the list.
        getMessageList(uid);
        // Opening the chat marks the peer's messages read, which clears the conversation's
        // unread count on the message tab.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(uid, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                Log.d("SendMessageActivity", "markC2CMessageAsRead: " + code + " " + desc);
            }
        });
        // Registers the live message listener; the same field is removed in onDestroy.
        getImMessage(uid);
        //发送文字
        sendText(uid);
        //发送语音
        sendVoice(uid);
        //发送图片
        sendImg(uid);
        sendMapImg(uid);

        // The panel helper switches between the soft keyboard and the voice, emotion and more
        // panels of the input bar; the keyboard listener is registered but does nothing.
        PanelSwitchHelper.Builder builder = new PanelSwitchHelper.Builder(this);
        builder.addKeyboardStateListener(new OnKeyboardStateListener() {
            @Override
            public void onKeyboardChange(boolean visible, int height) {
            }
        });
        // Three panels (voice, emotion, more) each register a measurer with a default height of
        // 250dp in pixels. synchronizeKeyboardHeight false keeps every panel's height independent
        // of the soft keyboard's height.
        int panelHeight = (int) Math.ceil(250 * getResources().getDisplayMetrics().density);
        builder.addPanelHeightMeasurer(new PanelHeightMeasurer() {
            @Override
            public int getPanelTriggerId() {
                return R.id.panel_voice;
            }

            @Override
            public int getTargetPanelDefaultHeight() {
                return panelHeight;
            }

            @Override
            public boolean synchronizeKeyboardHeight() {
                return false;//不同步软件盘的高度
            }

        });
        builder.addPanelHeightMeasurer(new PanelHeightMeasurer() {
            @Override
            public int getPanelTriggerId() {
                return R.id.panel_emotion;
            }

            @Override
            public int getTargetPanelDefaultHeight() {
                return panelHeight;
            }

            @Override
            public boolean synchronizeKeyboardHeight() {
                return false;
            }
        });
        builder.addPanelHeightMeasurer(new PanelHeightMeasurer() {
            @Override
            public int getPanelTriggerId() {
                return R.id.panel_more;
            }

            @Override
            public int getTargetPanelDefaultHeight() {
                return panelHeight;
            }

            @Override
            public boolean synchronizeKeyboardHeight() {
                return false;
            }
        });
        builder.logTrack(true);
        builder.build(false);


        // The adapter is attached here, after getMessageList has started; the history callback
        // arrives asynchronously and notifies the adapter itself.
        rvView.setAdapter(messageAdapter);
        messageAdapter.notifyDataSetChanged();
        rvView.scrollToPosition(messageBeans.size() - 1);
        // Each pull sets isRefresh and fetches the page older than mLastMsg, which getMessageList
        // inserts at the top of the list.
        srLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getMessageList(uid);
            }
        });
    }

    /**
     * Peer user id of this conversation, set from the intent in initView and read by all the send,
     * history and click handlers.
     */
    private String uid;

    /**
     * Kept in a field so onDestroy can unregister the same listener instance from the message
     * manager.
     */
    private V2TIMAdvancedMsgListener advancedMsgListener;

    /**
     * Builds one listener that turns each incoming message from this peer into a row and flags
     * rows the SDK reports as revoked; the other callbacks only call through to the base class.
     */
    private void getImMessage(String uid) {
        advancedMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
                // Only messages whose user id equals this conversation's uid become rows; messages
                // from other chats that arrive while this screen is open are ignored here.
                if (v2TIMMessage.getUserID().equals(uid)) {
                    MessageBean messageBean = new MessageBean();
                    messageBean.setV2TIMMessage(v2TIMMessage);
                    messageBean.setRevoke(false);
                    // The numeric message status is stored as a string; a revoke later overwrites
                    // it with "6".
                    messageBean.setMessageType(v2TIMMessage.getStatus() + "");
                    // The raw element type is stored as moduleType; history loading sets 1, 3 and
                    // 4 for text, image and sound, the same values as the SDK's element-type
                    // constants.
                    messageBean.setModuleType(v2TIMMessage.getElemType());
                    messageBean.setHeader(v2TIMMessage.getFaceUrl());
                    messageBean.setName(v2TIMMessage.getNickName());
                    // A status of 6 is treated as revoked, matching the check in getMessageList,
                    // so a live message that is already revoked renders as such.
                    if (v2TIMMessage.getStatus() == 6) {
                        messageBean.setRevoke(true);
                    } else {
                        messageBean.setRevoke(false);
                    }
                    // isMine uses "1" for messages sent by the logged-in user and "2" for the
                    // peer, the same codes used by the send handlers and the long-press menu.
                    if (v2TIMMessage.isSelf()) {
                        messageBean.setIsMine("1");
                    } else {
                        messageBean.setIsMine("2");
                    }
                    // Only text, image and sound get content; other element types still produce a
                    // row but with no message, image or voice set.
                    switch (v2TIMMessage.getElemType()) {
                        case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                            messageBean.setMessage(v2TIMMessage.getTextElem().getText());
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                            loadImage(v2TIMMessage, messageBean);
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                            loadSound(v2TIMMessage, messageBean);
                            break;
                    }
                    // Live messages are the newest, so they go to the end of the list, followed by
                    // a full refresh and a scroll to the last row.
                    messageBeans.add(messageBean);
                    messageAdapter.notifyDataSetChanged();
                    rvView.scrollToPosition(messageBeans.size() - 1);
                }
            }

            @Override
            public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> list) {
                super.onRecvMessageReadReceipts(list);
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> list) {
                super.onRecvC2CReadReceipt(list);
            }

            @Override
            public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {
                super.onRecvMessageRevoked(msgID, operateUser, reason);
                // Scans every row, skips rows whose message has no id, and flags the row whose id
                // matches the revoked one; it also copies the revoking user's nickname into the
                // row's name.
                for (MessageBean item : messageBeans) {
                    if (item.getV2TIMMessage().getMsgID() != null) {
                        if (item.getV2TIMMessage().getMsgID().equals(msgID)) {
                            item.setMessageType("6");
                            item.setName(operateUser.getNickName());
                            item.setRevoke(true);
                            messageAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onRecvMessageModified(V2TIMMessage v2TIMMessage) {
                super.onRecvMessageModified(v2TIMMessage);
            }

            @Override
            public void onRecvMessageExtensionsChanged(String msgID, List<V2TIMMessageExtension> extensions) {
                super.onRecvMessageExtensionsChanged(msgID, extensions);
            }

            @Override
            public void onRecvMessageExtensionsDeleted(String msgID, List<String> extensionKeys) {
                super.onRecvMessageExtensionsDeleted(msgID, extensionKeys);
            }

            @Override
            public void onRecvMessageReactionsChanged(List<V2TIMMessageReactionChangeInfo> changeInfos) {
                super.onRecvMessageReactionsChanged(changeInfos);
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
    }


    /**
     * Resolves an image message to a local file path; callers add the bean to the list right after
     * calling this, and downloads finish later through their callbacks.
     */
    private void loadImage(V2TIMMessage v2TIMMessage, MessageBean messageBean) {
        // Every image variant in the element is processed, each writing into the same bean, so the
        // bean ends with whichever variant set its path last: a file already on disk sets it at
        // once, a download sets it when it completes.
        for (V2TIMImageElem.V2TIMImage image : v2TIMMessage.getImageElem().getImageList()) {
            // Files are cached by UUID under a fixed external-storage folder, so a second load of
            // the same image finds the file and skips the download.
            String imagePath = "/sdcard/im/image/" + image.getUUID();
            Log.d("SendMessageActivity", "downloadImage: " + imagePath);
            File imageFile = new File(imagePath);
            Log.d("SendMessageActivity", "downloadImagesssss: " + imageFile.exists());
            if (!imageFile.exists()) {
                image.downloadImage(imagePath, new V2TIMDownloadCallback() {
                    @Override
                    public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {
                        Log.d("SendMessageActivity", "onProgress1111: ");
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.d("SendMessageActivity", "onError1111: ");
                    }

                    @Override
                    public void onSuccess() {
                        Log.d("SendMessageActivity", "onSuccess11111: ");
                        // The path is set only after the download succeeds, and the adapter is
                        // notified so the row can redraw with the file; on error the bean keeps no
                        // image.
                        messageBean.setImg(imagePath);
                        messageAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                messageBean.setImg(imagePath);
            }
        }
    }


    /**
     * Resolves a sound message to a local file plus its duration, downloading only when the file
     * is not already on disk.
     */
    private void loadSound(V2TIMMessage v2TIMMessage, MessageBean messageBean) {
        String soundPath;
        V2TIMSoundElem soundElem = v2TIMMessage.getSoundElem();
        String uuid = soundElem.getUUID();
        soundElem.getDataSize();
        int duration = soundElem.getDuration();
        // The path is a fixed folder, the literal text "myUserID" and the sound's UUID, so the
        // same sound always maps to the same file.
        soundPath = "/sdcard/im/sound/" + "myUserID" + uuid;
        File soundFile = new File(soundPath);
        if (!soundFile.exists()) {
            soundElem.downloadSound(soundPath, new V2TIMDownloadCallback() {
                @Override
                public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {
                    Log.d("语音", "onProgress: ");
                }

                @Override
                public void onError(int i, String s) {
                    Log.d("语音", "失败: ");
                }


                @Override
                public void onSuccess() {
                    Log.d("语音", "成功: ");
                    // Voice path and duration are filled in only when the download succeeds; a
                    // failed download leaves the bean without a voice path, and playVoice ignores
                    // such rows.
                    messageBean.setVoice(soundPath);
                    messageBean.setVoicetime(duration);
                }
            });
        } else {
            messageBean.setVoice(soundPath);
            messageBean.setVoicetime(duration);
        }
    }


    //获取历史消息列表
    private void getMessageList(String uid) {
        // The single-element list holding uid is built but not passed to any call below.
        ArrayList<String> list = new ArrayList<>();
        list.add(uid);
        Log.d("imsdk", "getMessageList: " + mLastMsg);

        V2TIMMessage msgOne = null;

        //下拉刷新时从上次拉取的最后一条消息继续拉取
        if (!isRefresh) {
            Log.d("SendMessageActivity", "getMessageList1: " + isRefresh);
            msgOne = null;
        } else {
            Log.d("SendMessageActivity", "getMessageList2: " + isRefresh);

            // On refresh the SDK is given the oldest message loaded so far, so it returns the page
            // just before it; on the first load a null cursor starts from the newest message.
            msgOne = mLastMsg;

        }


        // Requests up to pageSize messages of the one-to-one conversation with uid; both callbacks
        // stop the refresh spinner, and an error leaves the list untouched.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(uid, pageSize, msgOne, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
                srLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {

                srLayout.setRefreshing(false);
                // An empty page means there is nothing older; returning here keeps mLastMsg and
                // the list as they were.
                if (v2TIMMessages.size() == 0) {
                    return;
                }
                // The SDK returns the page newest first, so the last element is the oldest and
                // becomes the cursor for the next refresh; it is read before the list is reversed.
                mLastMsg = v2TIMMessages.get(v2TIMMessages.size() - 1);

                //倒序调转拿到最初的一条消息
                Collections.reverse(v2TIMMessages);

                // The first load replaces any rows; a refresh keeps them and inserts the older
                // page above.
                if (!isRefresh) {

                    messageBeans.clear();
                }

                for (int i = 0; i < v2TIMMessages.size(); i++) {
                    MessageBean messageBean = new MessageBean();
                    // Each message is mapped the same way as live messages: status 6 flags a
                    // revoke and isSelf picks "1" or "2" for isMine.
                    if (v2TIMMessages.get(i).getStatus() == 6) {
                        messageBean.setRevoke(true);
                    } else {
                        messageBean.setRevoke(false);
                    }
                    if (v2TIMMessages.get(i).isSelf()) {
                        messageBean.setIsMine("1");
                    } else {
                        messageBean.setIsMine("2");
                    }

                    messageBean.setMessageType(v2TIMMessages.get(i).getStatus() + "");
                    messageBean.setV2TIMMessage(v2TIMMessages.get(i));
                    messageBean.setName(v2TIMMessages.get(i).getNickName());
                    messageBean.setHeader(v2TIMMessages.get(i).getFaceUrl());


                    switch (v2TIMMessages.get(i).getElemType()) {
                        //文字格式
                        case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                            messageBean.setModuleType(1);
                            messageBean.setMessage(v2TIMMessages.get(i).getTextElem().getText());
                            break;

                        //图片格式
                        case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                            messageBean.setModuleType(3);
                            List<V2TIMImageElem.V2TIMImage> imageList = v2TIMMessages.get(i).getImageElem().getImageList();
                            // Own images use the element's original path only when that file
                            // exists on this device; otherwise the loop writes each variant's URL
                            // in turn, so the last entry of the image list wins.
                            for (int j = 0; j < imageList.size(); j++) {

                                V2TIMImageElem elem = v2TIMMessages.get(i).getImageElem();
                                // Own images use the local path the message was created from when
                                // that file exists here, and other images use the server URL, so
                                // bigImageLoader receives either a file path or a URL.
                                if (v2TIMMessages.get(i).isSelf() && !TextUtils.isEmpty(elem.getPath()) && new File(elem.getPath()).exists()) {
                                    messageBean.setImg(elem.getPath());
                                } else {
                                    messageBean.setImg(imageList.get(j).getUrl());
                                }
                            }
                            break;

                        case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                            messageBean.setModuleType(4);
                            // The sound URL arrives asynchronously and is written into the bean
                            // later; playback reads the bean's voice at tap time, so a URL that
                            // arrives after the list is drawn is still used.
                            v2TIMMessages.get(i).getSoundElem().getUrl(new V2TIMValueCallback<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    messageBean.setVoice(s);
                                }

                                @Override
                                public void onError(int i, String s) {
                                }
                            });


                            // Duration is set synchronously, so the row can show its length even
                            // before the URL callback fires.
                            messageBean.setVoicetime(v2TIMMessages.get(i).getSoundElem().getDuration());

                            break;


                    }

                    // First load appends in chronological order. On refresh, inserting at index i
                    // places the reversed page at the top in order: with rows m21 to m40 loaded
                    // and the SDK returning m20 down to m1, the reversed page m1 to m20 goes to
                    // indices 0 to 19, giving m1 to m40.
                    if (!isRefresh) {

                        messageBeans.add(messageBean);
                        rvView.scrollToPosition(messageBeans.size() - 1);
                    } else {
                        messageBeans.add(i, messageBean);
                        // After a refresh the view jumps to row 30, a fixed index rather than one
                        // derived from the page size.
                        rvView.scrollToPosition(30);
                    }

                }
                // One notify after the whole page is built, instead of one per row.
                messageAdapter.notifyDataSetChanged();
            }
        });
    }


    //发送文字消息
    private void sendText(String uid) {
        // Binds the send button; the text field is read twice, once for the empty check and once
        // to build the message.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and sends nothing; whitespace-only text is not empty
                // and is sent.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    ToastUtils.showToast(SendMessageActivity.this, "发送消息不能为空");
                    return;
                }
                V2TIMMessage createText = V2TIMManager.getMessageManager().createTextMessage(etInput.getText().toString()); // text 为用户输入的消息内容

                // Asks the SDK to request a read receipt for this message; the listener's receipt
                // callbacks only call the base class.
                createText.setNeedReadReceipt(true);
                // 2. 发送单聊文本消息
                V2TIMManager.getMessageManager().sendMessage(createText, uid, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // 发送成功
                        Log.d("IMSDK", "发送单聊文本消息成功: " + v2TIMMessage.getTextElem().getText());
                        isClick = false;

                        // The input is cleared only after a successful send, so text from a failed
                        // send stays in the box.
                        etInput.setText("");
                        MessageBean messageBean = new MessageBean();
                        messageBean.setMessageType(v2TIMMessage.getStatus() + "");
                        messageBean.setV2TIMMessage(v2TIMMessage);
                        messageBean.setMessage(v2TIMMessage.getTextElem().getText());
                        messageBean.setModuleType(1);
                        // Sent messages are built as own text rows (moduleType 1, isMine "1") from
                        // the message the SDK returns, then appended at the bottom.
                        messageBean.setIsMine("1");
                        messageBean.setRevoke(false);
                        messageBean.setName(v2TIMMessage.getNickName());
                        messageBean.setHeader(v2TIMMessage.getFaceUrl());
                        messageBeans.add(messageBean);
                        messageAdapter.notifyDataSetChanged();
                        rvView.scrollToPosition(messageBeans.size() - 1);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // 发送失败
                        Log.d("IMSDK", "发送单聊文本消息失败: " + code + "--" + desc);
                    }
                });
            }
        });
    }

    //发送语音
    private void sendVoice(String uid) {
        // Wires the record layout's callbacks: preparing checks permissions, and a completed
        // recording is sent as a sound message.
        audioRecordLayout.setOnRecordStatusListener(new AudioRecordLayout.onRecordStatusListener() {
            @Override
            public void onPrepareRecord() {
                // 录音准备阶段:检查麦克风权限
                checkPermission();
            }

            @Override
            public void onRecordStart() {
            }

            @Override
            public void onRecordComplete(String audioPath, int audioTimeLength) {
                Log.d("AudioRecordLayout", "onRecordComplete: " + audioPath);
                Log.d("AudioRecordLayout", "onRecordComplete: " + audioTimeLength);
                // 录音完成
                int duration = audioTimeLength / 1000; //需要换成秒钟
                // The recorder reports milliseconds while the SDK takes whole seconds; integer
                // division truncates, so 3500 ms becomes 3 and a recording under 1000 ms becomes
                // 0.
                V2TIMMessage v2TIMMessages = V2TIMManager.getMessageManager().createSoundMessage(audioPath, duration);
                // Passing uid with a null group id sends to the peer one-to-one, the same call
                // shape as the text send.
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessages, uid, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {


                    @Override
                    public void onProgress(int i) {
                        Log.d("imsdks", "onProgress: ");
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        Log.d("imsdks", "语音消息发送成功: ");
                        MessageBean messageBean = new MessageBean();
                        messageBean.setMessageType(v2TIMMessage.getStatus() + "");
                        messageBean.setV2TIMMessage(v2TIMMessage);
                        // The row's voice is the local path of the sent file, so the sender
                        // replays its own recording without downloading.
                        messageBean.setVoice(v2TIMMessage.getSoundElem().getPath());
                        messageBean.setVoicetime(v2TIMMessage.getSoundElem().getDuration());
                        messageBean.setModuleType(4);
                        messageBean.setIsMine("1");
                        messageBean.setRevoke(false);
                        messageBean.setName(v2TIMMessage.getNickName());
                        messageBean.setHeader(v2TIMMessage.getFaceUrl());
                        messageBeans.add(messageBean);
                        messageAdapter.notifyDataSetChanged();
                        rvView.scrollToPosition(messageBeans.size() - 1);

                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.d("imsdks", "语音消息发送失败: " + code + "--" + desc);
                    }

                });
            }

            @Override
            public void onRecordCancle() {
                // 录音取消
            }
        });

        // Item child listeners are attached here rather than in initView, so they depend on
        // sendVoice running after messageAdapter is created; only these ids deliver taps.
        messageAdapter.addChildClickViewIds(R.id.iv_mine_img, R.id.iv_peer_img, R.id.tv_mine_voice, R.id.tv_peer_voice, R.id.ll_mine_voice, R.id.ll_peer_voice, R.id.iv_mine_header, R.id.iv_peer_header);
        messageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads the row from the adapter's data, which is messageBeans itself, so it
                // reflects any async updates such as a sound URL that arrived after the list was
                // drawn.
                MessageBean messageBean = (MessageBean) baseQuickAdapter.getData().get(position);
                Log.d("SendMessageActivity", "onItemClick: " + messageBean.getImg());

                String voicePath = messageBean.getVoice();
                String imgPath = messageBean.getImg();
                Intent intent;
                // The four voice ids, text and container for each side, all play the row's voice
                // path.
                switch (view.getId()) {
                    case R.id.tv_peer_voice:
                    case R.id.ll_peer_voice:
                    case R.id.tv_mine_voice:
                    case R.id.ll_mine_voice:
                        Log.d("SendMessageActivity", "onItemChildClick: " + voicePath);

                        playVoice(voicePath);

                        break;
                    case R.id.iv_peer_img:

                        // The clicked view already has this id, so the lookup returns the clicked
                        // image itself, which the viewer uses as the source of its zoom animation.
                        ImageView imgSolution = view.findViewById(R.id.iv_peer_img);
                        bigImageLoader(imgSolution, imgPath);

                        break;
                    case R.id.iv_mine_img:
                        ImageView imgSolutions = view.findViewById(R.id.iv_mine_img);
                        bigImageLoader(imgSolutions, imgPath);
                        break;
                    case R.id.iv_mine_header:
                    case R.id.iv_peer_header:
                        //跳转用户信息页
                        intent = new Intent(SendMessageActivity.this, UserDetailActivity.class);
                        intent.putExtra("type", "sendMessage");
                        // A tap on one's own avatar opens the profile of the cached logged-in uid
                        // with isMine "1"; a tap on the peer's avatar opens the conversation peer
                        // with "2".
                        if (messageBean.getV2TIMMessage().isSelf()) {
                            intent.putExtra("uid", CacheManager.getUid());
                            intent.putExtra("isMine", "1");
                        } else {
                            intent.putExtra("uid", uid);
                            intent.putExtra("isMine", "2");

                        }

                        startActivity(intent);

                        break;
                }

            }
        });

        // Long presses work on text, image and voice views of both sides; the voice containers are
        // not included.
        messageAdapter.addChildLongClickViewIds(R.id.tv_mine_message, R.id.tv_peer_message, R.id.iv_mine_img, R.id.iv_peer_img, R.id.tv_mine_voice, R.id.tv_peer_voice);
        messageAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                List<MessageBean> list = baseQuickAdapter.getData();
                // Each lookup returns the clicked view only when the id matches and null
                // otherwise; the switch below uses only the one that matches view's id.
                TextView tvMineMessage = view.findViewById(R.id.tv_mine_message);
                ImageView ivMineImg = view.findViewById(R.id.iv_mine_img);
                TextView tvMineVoice = view.findViewById(R.id.tv_mine_voice);


                TextView tvPeerMessage = view.findViewById(R.id.tv_peer_message);
                ImageView ivPeerImg = view.findViewById(R.id.iv_peer_img);
                TextView tvPeerVoice = view.findViewById(R.id.tv_peer_voice);


                // Picks the menu's owner code, "1" for own and "2" for peer, and whether Copy is
                // offered; voice and image rows use "noText".
                switch (view.getId()) {
                    case R.id.tv_mine_message:

                        showPopupMenu(tvMineMessage, "1", list, position, "isText");
                        break;
                    case R.id.iv_mine_img:
                        showPopupMenu(ivMineImg, "1", list, position, "noText");
                        break;
                    case R.id.tv_peer_message:
                        showPopupMenu(tvPeerMessage, "2", list, position, "isText");
                        break;
                    case R.id.iv_peer_img:
                        showPopupMenu(ivPeerImg, "2", list, position, "noText");
                        break;
                    case R.id.tv_mine_voice:
                        showPopupMenu(tvMineVoice, "1", list, position, "noText");
                        break;
                    case R.id.tv_peer_voice:
                        showPopupMenu(tvPeerVoice, "2", list, position, "noText");
                        break;
                }
                // Returning true consumes the long press so no ordinary click follows it.
                return true;
            }
        });
    }


    //播放语音
    private void playVoice(String audioPath) {
        // Null or empty paths, such as a sound whose download or URL lookup has not succeeded, are
        // ignored without feedback.
        if (audioPath != null && !audioPath.equals("")) {
            AudioPlayManager.playAudio(this, audioPath, new AudioPlayManager.OnPlayAudioListener() {
                @Override
                public void onPlay() {
                    // 开始播放音频
                    Log.d(TAG, "onPlay: ");

                }

                @Override
                public void onComplete() {
                    // 播放结束
                    Log.d(TAG, "onComplete: ");
                }

                @Override
                public void onError(String errorMsg) {
                    // 播放音频错误。
                    Toast.makeText(SendMessageActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    //放大图片使用的软件框架
    private void bigImageLoader(ImageView imageView, String imgPath) {
        // Opens a draggable, centred viewer that zooms from the tapped ImageView; moveUpToKeyboard
        // false keeps it from shifting when the keyboard is open.
        new XPopup.Builder(this)
                .enableDrag(true)
                .popupType(PopupType.Center)
                .moveUpToKeyboard(false)
                .asImageViewer(imageView, imgPath, false, 0, 0, 10, false, new XPopupImageLoader() {
                    @Override
                    public void loadImage(final int position, Object o, @NonNull final ImageView imageView) {


                        // Glide accepts both forms stored in the bean, a local file path or a
                        // server URL, and shows the failure drawable while loading and on error.
                        Glide.with(SendMessageActivity.this).load(o).placeholder(R.mipmap.icon_failure_img).error(R.mipmap.icon_failure_img).into(imageView);
                    }

                    @Override
                    public File getImageFile(@NonNull Context context, Object o) {
                        return null;
                    }
                }).show();
    }

    /**
     * Binds the ivPhotos button to a camera capture that is compressed and then sent as one image
     * message.
     */
    private void sendImg(String uid) {
        ivPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Luban compresses the captured image, leaving files under about 500 KB as they
                // are; on success the compressed file's absolute path is passed back to the
                // selector, and on failure null is passed instead.
                PictureSelector.create(SendMessageActivity.this)
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context).load(source).ignoreBy(500).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch())
                        .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {

                                Log.d("SendMessageActivity", "onResult: " + result.toString());
                                String filename;
                                if (result.get(0).getPath().contains("content://")) {
                                    filename = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(result.get(0).getPath()), SendMessageActivity.this);
                                    Log.d("SendMessageActivity", "upLoadImg: 111");
                                } else {
                                    Log.d("SendMessageActivity", "upLoadImg: 222");
                                    filename = result.get(0).getPath();
                                }

                                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(filename);
                                // Sent one-to-one to uid with a priority value of 2, written as a
                                // literal rather than the named constant used for text and voice.
                                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, uid, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {

                                    @Override
                                    public void onProgress(int i) {
                                        Log.d("imsdk", "图片上传进度: " + i);
                                    }

                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        Log.d("imsdk", "图片消息发送成功: " + v2TIMMessage);
                                        MessageBean messageBean = new MessageBean();
                                        messageBean.setMessageType(v2TIMMessage.getStatus() + "");
                                        messageBean.setV2TIMMessage(v2TIMMessage);
                                        // The row shows the local path from the sent element, so
                                        // the sender's image appears without a download.
                                        messageBean.setImg(v2TIMMessage.getImageElem().getPath());
                                        messageBean.setModuleType(3);
                                        messageBean.setIsMine("1");
                                        messageBean.setRevoke(false);
                                        messageBean.setName(v2TIMMessage.getNickName());
                                        messageBean.setHeader(v2TIMMessage.getFaceUrl());
                                        messageBeans.add(messageBean);
                                        messageAdapter.notifyDataSetChanged();
                                        rvView.scrollToPosition(messageBeans.size() - 1);
                                    }


                                    @Override
                                    public void onError(int code, String desc) {
                                        Log.d("imsdk", "图片消息发送失败: " + code + "--" + desc);
                                    }
                                });

                            }


                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
    }

    //从相册选择图片发送
    private void sendMapImg(String uid) {
        // Binds the ivTakePhotos button to the gallery picker, compressing with the same Luban
        // settings as the camera path and loading thumbnails with Glide.
        ivTakePhotos.setOnClickListener(view -> {
            PictureSelector.create(SendMessageActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context).load(source).ignoreBy(500).setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            if (call != null) {
                                call.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            if (call != null) {
                                call.onCallback(source, null);
                            }
                        }
                    }).launch())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            Log.d("SendMessageActivity", "onResult: " + result.toString());
                            String filename;
                            // Every picked image is sent as its own message; rows are appended as
                            // each send succeeds, so their order follows completion order and a
                            // failed send adds no row.
                            for (int i = 0; i < result.size(); i++) {
                                if (result.get(i).getPath().contains("content://")) {
                                    filename = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(result.get(i).getPath()), SendMessageActivity.this);
                                    Log.d("SendMessageActivity", "upLoadImg: 111");
                                } else {
                                    Log.d("SendMessageActivity", "upLoadImg: 222");
                                    filename = result.get(i).getPath();
                                }

                                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(filename);
                                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, uid, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {

                                    @Override
                                    public void onProgress(int i) {
                                        Log.d("imsdk", "图片上传进度: " + i);
                                    }

                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        Log.d("imsdk", "图片消息发送成功: " + v2TIMMessage);
                                        MessageBean messageBean = new MessageBean();
                                        messageBean.setMessageType(v2TIMMessage.getStatus() + "");
                                        messageBean.setV2TIMMessage(v2TIMMessage);
                                        messageBean.setImg(v2TIMMessage.getImageElem().getPath());
                                        messageBean.setModuleType(3);
                                        messageBean.setIsMine("1");
                                        messageBean.setRevoke(false);
                                        messageBean.setName(v2TIMMessage.getNickName());
                                        messageBean.setHeader(v2TIMMessage.getFaceUrl());
                                        messageBeans.add(messageBean);
                                        messageAdapter.notifyDataSetChanged();
                                        rvView.scrollToPosition(messageBeans.size() - 1);
                                    }


                                    @Override
                                    public void onError(int code, String desc) {
                                        Log.d("imsdk", "图片消息发送失败: " + code + "--" + desc);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        });
    }


    /**
     * Called each time recording is about to start; when any of the three permissions is missing
     * it shows a toast and requests all three with request code 200.
     */
    private void checkPermission() {

        // The recording and storage permissions are requested at runtime only from API 23 upward;
        // earlier versions grant them at install.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            if (ContextCompat.checkSelfPermission(
                    SendMessageActivity.this,
                    mPermissionList[0]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                    SendMessageActivity.this,
                    mPermissionList[1]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                    SendMessageActivity.this,
                    mPermissionList[2]) != PackageManager.PERMISSION_GRANTED) {
                // The toast and request are asynchronous, so this recording attempt continues
                // while the dialog is shown; the result is handled in onRequestPermissionsResult.
                ToastUtils.showToast(this, "需要获取您的权限才能发送语音");
                ActivityCompat.requestPermissions(
                        SendMessageActivity.this,
                        mPermissionList, 200);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ///Android 11（R） 以上的动态权限申请
            String[] mPermissionList = new String[]{
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE};

            if (ContextCompat.checkSelfPermission(
                    SendMessageActivity.this,
                    mPermissionList[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        SendMessageActivity.this,
                        mPermissionList, 100);
            }

        }
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // For the code-200 request, the first denied permission opens this app's system settings
        // page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestCode == 200) {
            //如果用户选择了拒绝
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    // 根据包名跳转到系统自带的应用程序信息界面
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    // 通过startActivityForResult 能够获取关闭设置界面的事件
                    startActivityForResult(intent, 200);
                    // Returning after the first denial launches the settings screen once even if
                    // several permissions were refused.
                    return;
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && requestCode == 100) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 100);
            }
        }
    }


    /**
     * Builds the long-press menu from owner and content: own text gets Delete, Revoke, Copy; own
     * image or voice gets Delete, Revoke; peer text gets Delete, Copy; peer image or voice gets
     * only Delete.
     */
    private void showPopupMenu(View anchorView, String type, List<MessageBean> list, int position, String isText) {
        // 根据消息归属和类型决定菜单项
        if (type.equals("1")) {
            if (isText.equals("isText")) {
                mm = new String[]{"删除", "撤回", "复制"};
            } else {
                mm = new String[]{"删除", "撤回"};
            }
        } else {
            if (isText.equals("isText")) {
                mm = new String[]{"删除", "复制"};
            } else {
                mm = new String[]{"删除"};
            }
        }
        // The list attaches to the pressed view, centred horizontally and without a dimmed
        // background.
        new XPopup.Builder(this)
                .atView(anchorView)
                .hasShadowBg(false)
                .isCenterHorizontal(true)
                .asAttachList(mm, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int pos, String text) {
                        // Positions map to the menus built above: for own rows 0 deletes, 1
                        // revokes and 2 copies; for peer rows 0 deletes and 1 copies, so a peer
                        // image's one-item menu can only reach delete.
                        if (type.equals("1")) {
                            switch (pos) {
                                case 0:
                                    deleteMessage(list, position);
                                    break;
                                case 1:
                                    withdrawMessage(list, position);
                                    break;
                                case 2:
                                    copyStr(list.get(position).getMessage());
                                    break;
                            }
                        } else {
                            switch (pos) {
                                case 0:
                                    deleteMessage(list, position);
                                    break;
                                case 1:
                                    copyStr(list.get(position).getMessage());
                                    break;
                            }
                        }
                    }
                })
                .show();
    }


    /**
     * Asks the SDK to revoke the row's message; the row is flagged only after the SDK confirms, so
     * a failed revoke changes nothing on screen.
     */
    private void withdrawMessage(List<MessageBean> list, int position) {
        // The bean is captured now, so the success callback flags the same row even if the list
        // shifted while the request was in flight.
        final MessageBean revokeBean = list.get(position);
        V2TIMManager.getMessageManager().revokeMessage(list.get(position).getV2TIMMessage(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.d("imsdk", "撤回消息失败: " + code + "---" + desc);
                // Only error code 20016 gets a user-facing toast; every other failure is logged.
                if (code == 20016) {
                    ToastUtils.showToast(SendMessageActivity.this, "消息超过两分钟无法撤回");
                }

            }

            @Override
            public void onSuccess() {
                Log.d("imsdk", "撤回消息成功: ");

                revokeBean.setRevoke(true);
                messageAdapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Deletes one message through the SDK and removes its row only after success.
     */
    private void deleteMessage(List<MessageBean> list, int position) {
        List<V2TIMMessage> data = new ArrayList<V2TIMMessage>();
        // The row is removed by object rather than index, so rows prepended by a refresh or
        // appended by a send during the call don't cause a different row to be removed.
        final MessageBean deleteBean = list.get(position);
        data.add(list.get(position).getV2TIMMessage());
        Log.d("SendMessageActivity", "onSelect1: " + list.get(position).getV2TIMMessage());
        Log.d("SendMessageActivity", "onSelect2: " + position);
        Log.d("SendMessageActivity", "onSelect3: " + messageBeans.size());
        V2TIMManager.getMessageManager().deleteMessages(data, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.d("imsdk", "删除云端消息成功: ");
                messageBeans.remove(deleteBean);
                messageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                Log.d("imsdk", "删除云端消息失败: " + code + "--" + desc);
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Releases the shared audio player so playback does not continue after the screen closes.
        super.onDestroy();
        AudioPlayManager.release();
        // Unregisters the listener added in getImMessage so incoming messages stop updating this
        // activity's list and adapter once it is destroyed.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip; any exception, including a null
     * clipboard service, is caught.
     */
    private boolean copyStr(String str) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", str);
            clipboardManager.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            // Failure is reported only through the return value; the menu handler ignores it and
            // shows no message.
            return false;
        }
    }
}
