/*
 * Request body for getting an IM login signature. It names the user by u_uid together with a type
 * string; unset fields stay null.
 */
package com.obvitec.wefunbbs.im;

/**
 * IM登录json (/IM/index).
 */
public class ImLoginJson {
    private String login_type;
    private String UDID_type;
    private String UDID;
    private String type;
    private String u_uid;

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

    public void setU_uid(String u_uid) {
        this.u_uid = u_uid;
    }
}
