/*
 * Request body that sends feedback text desc for user u_id, along with the login and device fields
 * every request body here carries.
 */
package com.obvitec.wefunbbs.mine.bean;

/**
 * 意见反馈json (/users/feedback).
 */
public class FeedbackJson {
    private String login_type;
    private String UDID_type;
    private String UDID;
    private String u_id;
    private String desc;

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setUDID_type(String UDID_type) {
        this.UDID_type = UDID_type;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
