package com.obvitec.wefunbbs.circles.json;

/**
 * 增加浏览量json (/browse/add): content type, content id and the viewer ("0" for a guest).
 */
public class BrowseJson {
    private String login_type;
    private String UDID_type;
    private String UDID;
    private String type;
    private String by_id;
    private String u_id;

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setUDID_type(String UDID_type) {
        this.UDID_type = UDID_type;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBy_id(String by_id) {
        this.by_id = by_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }
}
