/*
 * Request body for logging in with a phone number and a received code. Every field is a String,
 * and unset fields stay null.
 */
package com.obvitec.wefunbbs.home.json;

/**
 * 手机号验证码登录json (/login/phone).
 */
public class LoginJson {
    private String login_type;
    private String UDID_type;
    private String UDID;
    private String phone;
    private String code;
    private String behavior;

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setUDID_type(String UDID_type) {
        this.UDID_type = UDID_type;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * behavior is also a field of GetVerificationCodeJson. Its values come from callers and are
     * not defined here.
     */
    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }
}
