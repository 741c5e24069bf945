/*
 * Holds thirteen String fields with one getter and one setter each; every getter returns exactly
 * what its setter stored, with no checks or defaults, so unset fields stay null. Field names keep
 * their underscores and mixed case. A default Gson serializer, as used for JoinCircleJson, would
 * write them verbatim as keys and skip the null ones.
 */
package com.obvitec.wefunbbs.circles.json;

public class SendCommentJson {
    /**
     * login_type, UDID_type and UDID match the device and login fields of JoinCircleJson, which
     * CirclesListFragment fills from CacheManager with UDID_type "1".
     */
    private String login_type;
    private String UDID_type;
    private String UDID;
    private String by_id;
    private String parent_id;
    private String resource_url;
    private String u_id;
    private String u_name;
    private String type;

    private String by_uid;
    private String desc;

    private String main_id;
    private String main_type;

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

    public String getBy_id() {
        return by_id;
    }

    public void setBy_id(String by_id) {
        this.by_id = by_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }



    /**
     * type is a free String; no value set here is checked or limited.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBy_uid() {
        return by_uid;
    }

    public void setBy_uid(String by_uid) {
        this.by_uid = by_uid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public String getMain_id() {
        return main_id;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }

    public String getMain_type() {
        return main_type;
    }

    public void setMain_type(String main_type) {
        this.main_type = main_type;
    }
}
