package com.obvitec.wefunbbs.mine.bean;

/**
 * 登录结果 (/login/account, /login/phone).
 */
public class MineInfo {
    private String token;
    private String uid;
    private String u_uid;
    private String password;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getU_uid() {
        return u_uid;
    }

    public String getPassword() {
        return password;
    }
}
