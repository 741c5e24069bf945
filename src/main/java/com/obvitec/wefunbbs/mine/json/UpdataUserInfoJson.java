package com.obvitec.wefunbbs.mine.json;

/**
 * 修改个人资料json (/users/updExtend, /user/forgetPwd), also the dir_name part of an upload.
 */
public class UpdataUserInfoJson {
    private String login_type;
    private String UDID_type;
    private String UDID;
    private String e_id;
    private String name;
    private String sex;
    private String birthday;
    private String location;
    private String bio;
    private String head_url;
    private String cover_url;
    private String password;
    private String original_password;
    private String account;
    private String code_status;
    private String dir_name;

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setUDID_type(String UDID_type) {
        this.UDID_type = UDID_type;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOriginal_password(String original_password) {
        this.original_password = original_password;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCode_status(String code_status) {
        this.code_status = code_status;
    }

    public void setDir_name(String dir_name) {
        this.dir_name = dir_name;
    }
}
