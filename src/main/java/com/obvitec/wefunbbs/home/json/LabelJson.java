/*
 * Request body for the topic list, filtered by name or id. Fields left unset stay null.
 */
package com.obvitec.wefunbbs.home.json;

/**
 * 话题列表json (/topic/list); limit is a string here.
 */
public class LabelJson {
    private String login_type;
    private String UDID_type;
    private String UDID;
    private String name;
    private String id;
    /**
     * Unlike HomeFollowJson's int limit, an unset value here stays null, and a caller passes the
     * number as text, for example "20".
     */
    private String limit;

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setUDID_type(String UDID_type) {
        this.UDID_type = UDID_type;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
