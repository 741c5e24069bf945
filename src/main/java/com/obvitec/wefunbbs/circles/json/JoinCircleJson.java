/*
 * Carries the fields of a join or leave request. CirclesListFragment sets some of them and
 * serializes the object with a default Gson, which uses each field name as the JSON key and drops
 * fields left null. A join fills u_id and g_id, a leave fills ug_id, and both fill login_type,
 * UDID_type and UDID.
 */
package com.obvitec.wefunbbs.circles.json;

public class JoinCircleJson {
    private String login_type;
    private String UDID_type;
    private String UDID;
    private String u_id;
    private String g_id;
    private String ug_id;

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getUDID_type() {
        return UDID_type;
    }

    public void setUDID_type(String UDID_type) {
        this.UDID_type = UDID_type;
    }

    public String getUDID() {
        return UDID;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getUg_id() {
        return ug_id;
    }

    public void setUg_id(String ug_id) {
        this.ug_id = ug_id;
    }
}
