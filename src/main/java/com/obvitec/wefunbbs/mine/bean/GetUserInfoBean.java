/*
 * Holds a user's profile as returned by the server, with ids, display data, counts and follow
 * status. Apart from growth_num, every field is a String. Only head_url has a setter, so a changed
 * avatar can be written back into the profile held in memory.
 */
package com.obvitec.wefunbbs.mine.bean;

/**
 * 个人资料 (/users/getDetailInfo). password is "true" when the user has set one; sex is "0".."3".
 */
public class GetUserInfoBean {
    private String u_id;
    private String u_uid;
    private String e_id;
    private String e_name;
    private String e_phone;
    private String head_url;
    private String cover_url;
    private String bio;
    private String sex;
    private String birthday;
    /**
     * ip_location and real_time_ip_location are two separate strings; this class does not choose
     * between them.
     */
    private String ip_location;
    private String real_time_ip_location;
    /**
     * The counts arrive as strings, so parse them before doing arithmetic. Integer.parseInt throws
     * on a null or empty value.
     */
    private String post_count;
    private String attention_num;
    private String fans_num;
    private String like_num;
    private String attention_status;
    /**
     * The only numeric field in this class; it is 0 when unset.
     */
    private int growth_num;
    /**
     * Being a String, it is tested with "true".equals(...), and such a check treats null the same
     * as false.
     */
    private String password;

    public String getU_id() {
        return u_id;
    }

    public String getU_uid() {
        return u_uid;
    }

    public String getE_id() {
        return e_id;
    }

    public String getE_name() {
        return e_name;
    }

    public String getE_phone() {
        return e_phone;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getBio() {
        return bio;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIp_location() {
        return ip_location;
    }

    public String getReal_time_ip_location() {
        return real_time_ip_location;
    }

    public String getPost_count() {
        return post_count;
    }

    public String getAttention_num() {
        return attention_num;
    }

    public String getFans_num() {
        return fans_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getAttention_status() {
        return attention_status;
    }

    public int getGrowth_num() {
        return growth_num;
    }

    public String getPassword() {
        return password;
    }
}
