package com.obvitec.wefunbbs.mine.json;

/**
 * 获取配置信息json (/config): only the device and login fields.
 */
public class GonfigJson {
    private String login_type;
    private String UDID_type;
    private String UDID;

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setUDID_type(String UDID_type) {
        this.UDID_type = UDID_type;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }
}
