/*
 * Holds the response with four unread counts. Each count is an int, so it reads as 0 when unset.
 */
package com.obvitec.wefunbbs.message.bean;

/**
 * 未读数量 (/look/list): unread follows, likes, comments and mentions.
 */
public class UnreadNumBean {
    private int attention_num;
    private int like_num;
    private int comment_num;
    private int remind_num;

    public int getAttention_num() {
        return attention_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getRemind_num() {
        return remind_num;
    }
}
