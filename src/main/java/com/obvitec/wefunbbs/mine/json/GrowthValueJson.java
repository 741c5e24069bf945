package com.obvitec.wefunbbs.mine.json;

/**
 * 成长值json (/growth/infoList, /growth/add, /growth/list). date is in seconds and is sent as 0 when
 * not set.
 */
public class GrowthValueJson {
    private String login_type;
    private String UDID_type;
    private String UDID;
    private String u_id;
    private String type;
    private String date_type;
    private String else_type;
    private long date;
    private String num;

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

    public void setType(String type) {
        this.type = type;
    }

    public void setDate_type(String date_type) {
        this.date_type = date_type;
    }

    public void setElse_type(String else_type) {
        this.else_type = else_type;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
