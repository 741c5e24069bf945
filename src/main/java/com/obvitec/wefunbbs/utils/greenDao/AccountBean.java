/*
 * A greenDAO entity, where each instance is one row: the Long id is left null for a new row and
 * greenDAO fills it in on insert, while every other field is a text column read and written only
 * through its getter and setter.
 */
package com.obvitec.wefunbbs.utils.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An account saved on the device for switching accounts (table ACCOUNT_BEAN, see AccountBeanDao).
 * isLogin is "1" for the account in use, "2" for the others.
 */
@Entity
public class AccountBean {
    /**
     * autoincrement makes SQLite give each new row a fresh key and never reuse the key of a
     * deleted row, so an id read from here keeps naming the same account.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userUid;
    private String token;
    private String userHeader;
    private String userName;
    private String userPhone;
    private String userUuid;
    /**
     * This is stored as text, so compare it with equals against the strings "1" and "2", not as a
     * number.
     */
    private String isLogin;
    private String userSig;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
