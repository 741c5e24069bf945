/*
 * A shared request body for many paged list endpoints. Each caller sets the filter fields its
 * endpoint reads and leaves the rest null. Because one class serves every endpoint, nothing here
 * ties a filter to an endpoint, so a stray filter set by mistake is sent along too.
 */
package com.obvitec.wefunbbs.home.json;

/**
 * 列表查询json (/index, /post/list, /consult/list, /proclamation/list, /attention/listPost,
 * /userGroup/list). limit and offset are ints, so they are sent as 0 when not set; offset is a
 * 1-based page number.
 */
public class HomeFollowJson {
    private String login_type;
    private String UDID_type;
    private String UDID;
    /**
     * Page size. With offset as a 1-based page number, limit 10 and offset 2 ask for items 11 to
     * 20.
     */
    private int limit;
    private int offset;
    private String to_uid;
    private String u_id;
    /**
     * order_by and like are passed through as text; their accepted values are not defined in this
     * class.
     */
    private String order_by;
    private String like;
    private String pro_id;
    private String con_id;
    private String p_id;
    private String group_parent_id;
    /**
     * status is a String like the other filters, so an unset status stays null rather than taking
     * a default.
     */
    private String status;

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

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setCon_id(String con_id) {
        this.con_id = con_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public void setGroup_parent_id(String group_parent_id) {
        this.group_parent_id = group_parent_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
