/*
 * Renders chat rows by each MessageBean's item type, mapping 1, 3 and 4 to the text, image and
 * voice layouts. Binding goes to one model per type. Each model is created on the first row of its
 * type and reused after that. The constants serve both as layout keys and as switch cases, so they
 * must match the values MessageBean.getItemType returns.
 */
package com.obvitec.wefunbbs.message.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.message.bean.MessageBean;
import com.obvitec.wefunbbs.message.model.MessageImgModel;
import com.obvitec.wefunbbs.message.model.MessageTextModel;
import com.obvitec.wefunbbs.message.model.MessageVoiceModel;

import java.util.ArrayList;

/**
 * Chat rows by the bean's module type: 1 text, 3 image, 4 voice, each bound by its model.
 */
public class MessageAdapter extends BaseMultiItemQuickAdapter<MessageBean, BaseViewHolder> {

    /**
     * These three values are the only ones registered with addItemType; they come straight from
     * MessageBean's moduleType.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMG = 3;
    public static final int TYPE_VOICE = 4;

    private MessageTextModel textModel;
    private MessageImgModel imgModel;
    private MessageVoiceModel voiceModel;

    public MessageAdapter(ArrayList<MessageBean> data) {
        super(data);
        addItemType(TYPE_TEXT, R.layout.layout_message_text_view_layout);
        addItemType(TYPE_IMG, R.layout.layout_message_img_view_layout);
        addItemType(TYPE_VOICE, R.layout.layout_message_voice_view_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageBean item) {
        // Each case builds its model on first use, so a type that never appears never creates a
        // model.
        switch (helper.getItemViewType()) {
            case TYPE_TEXT:
                if (textModel == null) {
                    textModel = new MessageTextModel(getContext());
                }
                // One model instance binds every text row, so it must take all of a row's state
                // from helper and item; the same holds for the image and voice models below.
                textModel.initView(helper, item);
                break;
            case TYPE_IMG:
                if (imgModel == null) {
                    imgModel = new MessageImgModel(getContext());
                }
                imgModel.initView(helper, item);
                break;
            case TYPE_VOICE:
                if (voiceModel == null) {
                    voiceModel = new MessageVoiceModel(getContext());
                }
                voiceModel.initView(helper, item);
                break;
        }
    }
}
