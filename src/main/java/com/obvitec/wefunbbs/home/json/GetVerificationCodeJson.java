/*
 * A single request body shared by code requests and account login. A caller fills either phone and
 * behavior, or username and password, and the other pair stays null.
 */
package com.obvitec.wefunbbs.home.json;

/**
 * 获取验证码json (/code/get: phone, behavior), also the account login body (/login/account: username,
 * password).
 */
public class GetVerificationCodeJson {
    /**
     * login_type, UDID_type and UDID appear in every request body class here and are set the same
     * way by each caller.
     */
    private String login_type;
    private String UDID_type;
    private String UDID;
    private String phone;
    private String behavior;
    private String username;
    private String password;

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

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
