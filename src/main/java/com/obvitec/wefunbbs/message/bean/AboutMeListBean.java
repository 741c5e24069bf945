/*
 * Gathers the fields of several kinds of list row into one class. Each row kind uses only some of
 * the ids and names.
 */
package com.obvitec.wefunbbs.message.bean;

/**
 * A row of the users and "about me" lists (followers, likes, comments, mentions, the user picker).
 * is_look "2" means unread; status "4" means the post is deleted.
 */
public class AboutMeListBean {
    /**
     * a_id, l_id, c_id and r_id are separate ids, kept as strings; none of them is parsed in this
     * class.
     */
    private String a_id;
    private String l_id;
    private String c_id;
    private String r_id;
    private String is_look;
    private String status;
    /**
     * The by_ and to_ fields name two sides of a row. AboutMeListAdapter shows to_uname as the
     * follower on follow rows.
     */
    private String by_id;
    private String by_type;
    private String by_uid;
    private String by_uname;
    private String to_uid;
    private String to_uname;
    private String u_id;
    private String u_uid;
    private String name;
    private String head_url;
    private String e_bio;
    /**
     * AboutMeListAdapter treats "1" as a mutual follow and any other value as not followed back.
     */
    private String attention_status;

    public String getA_id() {
        return a_id;
    }

    public String getL_id() {
        return l_id;
    }

    public String getC_id() {
        return c_id;
    }

    public String getR_id() {
        return r_id;
    }

    public String getIs_look() {
        return is_look;
    }

    public String getStatus() {
        return status;
    }

    public String getBy_id() {
        return by_id;
    }

    public String getBy_type() {
        return by_type;
    }

    public String getBy_uid() {
        return by_uid;
    }

    public String getBy_uname() {
        return by_uname;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public String getTo_uname() {
        return to_uname;
    }

    public String getU_id() {
        return u_id;
    }

    /**
     * u_id and name are the only fields with setters, so a row can be built or edited locally, not
     * only read from a response.
     */
    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getU_uid() {
        return u_uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getE_bio() {
        return e_bio;
    }

    public String getAttention_status() {
        return attention_status;
    }
}
