/*
 * Carries the fields of a follow request as plain strings; every field has a matching getter and
 * setter, and nothing is checked, trimmed or defaulted, so an unset field stays null.
 */
package com.obvitec.wefunbbs.home.json;

public class AttentionJson {

    private String login_type;//登录类型
    private String UDID_type;//设备类型
    private String UDID;//设备唯一码
    /**
     * to_uid and u_id both hold the followed user's id, and by_uid and by_id both hold the
     * logged-in user's id. Each is stored separately, so the caller fills whichever names the
     * request needs.
     */
    private String to_uid;//关注用户UID
    private String by_uid;//登录用户UID
    private String u_id;//关注用户UID
    private String by_id;//登录用户UID
    private String u_name;//关注用户登录名
    private String type;//关注方式
    private String l_id;//登录ID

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

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getBy_uid() {
        return by_uid;
    }

    public void setBy_uid(String by_uid) {
        this.by_uid = by_uid;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getBy_id() {
        return by_id;
    }

    public void setBy_id(String by_id) {
        this.by_id = by_id;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getL_id() {
        return l_id;
    }

    public void setL_id(String l_id) {
        this.l_id = l_id;
    }
}
