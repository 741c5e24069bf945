/*
 * Holds one chat message for display, keeping the SDK message object alongside the display fields.
 * moduleType selects the row layout through getItemType.
 */
package com.obvitec.wefunbbs.message.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One chat message as the chat screen shows it. isMine is "1" for an own message, "2" for the
 * peer's; img and voice are local file paths, voicetime the length in seconds.
 */
public class MessageBean implements MultiItemEntity {
    /**
     * Kept so that a row can reach the SDK message it stands for.
     */
    private V2TIMMessage v2TIMMessage;
    /**
     * Its getter is named getRevoke, not isRevoke.
     */
    private boolean revoke;
    /**
     * Has a setter but no getter, so nothing in this class reads it back.
     */
    private String messageType;
    /**
     * Defaults to 0 if never set, and MessageAdapter registers no layout for 0, so set it before
     * the bean reaches the adapter.
     */
    private int moduleType;
    private String header;
    private String name;
    /**
     * A String rather than a boolean, so compare it with "1" or "2"; null matches neither.
     */
    private String isMine;
    private String message;
    private String img;
    private String voice;
    /**
     * A whole number of seconds; for example, 65 is a clip of 1:05.
     */
    private int voicetime;

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public boolean getRevoke() {
        return revoke;
    }

    public void setRevoke(boolean revoke) {
        this.revoke = revoke;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsMine() {
        return isMine;
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getVoicetime() {
        return voicetime;
    }

    public void setVoicetime(int voicetime) {
        this.voicetime = voicetime;
    }

    /**
     * The row layout: the message's element type, 1 text, 3 image, 4 voice.
     */
    @Override
    public int getItemType() {
        return moduleType;
    }
}
