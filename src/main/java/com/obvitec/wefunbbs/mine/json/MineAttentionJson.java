package com.obvitec.wefunbbs.mine.json;

/**
 * 我的关注/粉丝/点赞/评论/提醒列表json. limit and offset are ints, so they are sent as 0 when not set.
 */
public class MineAttentionJson {
    private String login_type;
    private String UDID_type;
    private String UDID;
    private int limit;
    private int offset;
    private String order_by;
    private String u_id;
    private String by_uid;
    private String to_uid;
    private String by_u_id;

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setUDID_type(String UDID_type) {
        this.UDID_type = UDID_type;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setBy_uid(String by_uid) {
        this.by_uid = by_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public void setBy_u_id(String by_u_id) {
        this.by_u_id = by_u_id;
    }
}
