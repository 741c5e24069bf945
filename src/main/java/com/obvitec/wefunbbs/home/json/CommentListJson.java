/*
 * Describes a request for a page of comments: device and login fields, the target object (by_type,
 * by_id), a parent comment id, a sort key and paging values. Each field has its own getter and
 * setter, with no checks.
 */
package com.obvitec.wefunbbs.home.json;

/**
 * 评论列表请求json
 */
public class CommentListJson {

    private String login_type;//登录类型
    private String UDID_type;//设备类型
    private String UDID;//设备唯一码
    private String by_type;//对象类型
    private String by_id;//对象id
    private String parent_id;//父级id
    private String u_id;//用户的id
    private String order_by;//排序
    /**
     * u_id and by_uid carry the same kind of user id under two names and are set independently.
     */
    private String by_uid;//用户的id
    /**
     * limit and offset are int primitives, so a request whose paging is never set carries 0 for
     * both rather than null; every other field defaults to null.
     */
    private int limit;//分页
    private int offset;//分页

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getUDID_type() {
        return UDID_type;
    }

    public void setUDID_type(String UDID_type) {
        this.UDID_type = UDID_type;
    }

    public String getUDID() {
        return UDID;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public String getBy_type() {
        return by_type;
    }

    public void setBy_type(String by_type) {
        this.by_type = by_type;
    }

    public String getBy_id() {
        return by_id;
    }

    public void setBy_id(String by_id) {
        this.by_id = by_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public String getBy_uid() {
        return by_uid;
    }

    public void setBy_uid(String by_uid) {
        this.by_uid = by_uid;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
