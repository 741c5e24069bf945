/*
 * Keeps the user's session data (token, ids, name, avatar path, login type, agreement flag, client
 * IP and more) as static get/set pairs, each tied to one fixed key in the SharedPreUtils
 * singleton. The class holds no state of its own. Every method fetches
 * SharedPreUtils.getInstance() and reads or writes through it, so values are shared with any other
 * code that uses the same keys. String getters fall back to null when a key was never written, and
 * the agreement getter falls back to false, so callers must handle those defaults.
 */
package com.obvitec.wefunbbs.utils.data;

public class CacheManager {

    /*-------------------------            SharedPreUtils           ----------------------------*/
    /**
     * phone
     */
    public static final String PHONE = "phone ";

    /**
     * token
     */
    public static final String TOKEN = "token";

    /**
     * user id
     */
    public static final String UID = "uid";
    /**
     * eid
     */
    public static final String EID = "eid";
    /**
     * user name
     */
    public static final String U_NAME = "uName";

    /**
     * user sig
     */
    public static final String USER_SIG = "userSig";

    /**
     * 被查看用户的uid
     */
    public static final String U_UID = "u_uid";

    /**
     * 头像地址
     */
    public static final String USER_HEADER = "userHeader";

    /**
     * udid
     */
    public static final String UDID = "udid";

    /**
     * LOGIN_TYPE
     */
    public static final String LOGIN_TYPE = "login_type";


    /**
     * 是否同意协议
     */
    private static final String AGREEMENT = "agreement";

    /**
     * 存放客户端ip地址.
     */
    private static final String CLIENT_IP = "Client_IP";


    /**
     * 获取用户token
     */
    public static String getToken() {
        // Passing null as the default makes an unset token come back as null rather than an empty
        // string, so callers must null-check it.
        return SharedPreUtils.getInstance().getString(TOKEN, null);
    }


    /**
     * 设置用户token
     */
    public static void setToken(String token) {
        // Writes under the same TOKEN key that getToken reads, replacing any earlier value.
        SharedPreUtils.getInstance().putString(TOKEN, token);
    }


    /**
     * 获取phone
     */
    public static String getPhone() {
        return SharedPreUtils.getInstance().getString(PHONE, null);
    }

    /**
     * 设置phone
     */
    public static void setPhone(String phone) {
        SharedPreUtils.getInstance().putString(PHONE, phone);
    }


    /**
     * 获取用户uid
     */
    public static String getUid() {
        // Returns null until setUid has stored a value; Preference.getUid also reads the string
        // key "uid", through the preferences object of SharedPreUtils.
        return SharedPreUtils.getInstance().getString(UID, null);
    }


    /**
     * 设置用户uid
     */
    public static void setUid(String uid) {
        SharedPreUtils.getInstance().putString(UID, uid);
    }


    /**
     * 获取用户eid
     */
    public static String getEid() {
        return SharedPreUtils.getInstance().getString(EID, null);
    }


    /**
     * 设置用户eid
     */
    public static void setEid(String uid) {
        // Stores the argument under EID, the key that getEid reads back.
        SharedPreUtils.getInstance().putString(EID, uid);
    }

    /**
     * 获取用户名
     */
    public static String getUName() {
        return SharedPreUtils.getInstance().getString(U_NAME, null);
    }


    /**
     * 设置用户名
     */
    public static void setUName(String userName) {
        SharedPreUtils.getInstance().putString(U_NAME, userName);
    }


    /**
     * 获取用户签名
     */
    public static String getUserSig() {
        return SharedPreUtils.getInstance().getString(USER_SIG, null);
    }


    /**
     * 设置用户签名
     */
    public static void setUserSig(String userSig) {
        SharedPreUtils.getInstance().putString(USER_SIG, userSig);
    }


    /**
     * 获取被查看用户的uid
     */
    public static String getuUid() {
        // Kept apart from the UID key, so recording the viewed user never overwrites the logged-in
        // user's uid.
        return SharedPreUtils.getInstance().getString(U_UID, null);
    }


    /**
     * 设置被查看用户的uid
     */
    public static void setuUid(String uUid) {
        SharedPreUtils.getInstance().putString(U_UID, uUid);
    }


    /**
     * 获取用户头像路径
     */
    public static String getUserHeader() {
        return SharedPreUtils.getInstance().getString(USER_HEADER, null);
    }


    /**
     * 设置用户头像路径
     */
    public static void setUserHeader(String userHeader) {
        SharedPreUtils.getInstance().putString(USER_HEADER, userHeader);
    }


    /**
     * 获取udid
     */
    public static String getUdid() {
        return SharedPreUtils.getInstance().getString(UDID, null);
    }


    /**
     * 设置udid
     */
    public static void setUdid(String udid) {
        SharedPreUtils.getInstance().putString(UDID, udid);
    }

    /**
     * 获取 登录类型
     */
    public static String getLoginType() {
        return SharedPreUtils.getInstance().getString(LOGIN_TYPE, null);
    }


    /**
     * 设置 登录类型
     */
    public static void setLoginType(String userName) {
        // Stores the argument under LOGIN_TYPE; getLoginType returns null until this has run.
        SharedPreUtils.getInstance().putString(LOGIN_TYPE, userName);
    }

    /**
     * 设置用户同意协议
     */
    public static void setAgreement() {
        // Always writes true, and nothing in this class sets the flag back to false, so once it is
        // stored getAgreement reads true for as long as the stored value exists.
        SharedPreUtils.getInstance().putBoolean(AGREEMENT, true);
    }

    /**
     * 获取用户是否同意协议
     */
    public static Boolean getAgreement() {
        // Defaults to false, so a user with no stored flag reads as not agreed; the primitive
        // result is boxed to Boolean on return.
        return SharedPreUtils.getInstance().getBoolean(AGREEMENT, false);
    }

    /**
     * 获取用户客户端ip地址.
     */
    public static String getIp() {
        return SharedPreUtils.getInstance().getString(CLIENT_IP, null);
    }


    /**
     * 设置用户客户端ip地址.
     */
    public static void setIp(String userName) {
        SharedPreUtils.getInstance().putString(CLIENT_IP, userName);
    }

}
