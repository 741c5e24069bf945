/*
 * Holds the fields of a request body, with a getter and setter for each. If it is serialized with
 * Gson like the request objects below, each snake_case field name becomes the JSON key, so
 * renaming a field changes the key that is sent.
 */
package com.obvitec.wefunbbs.message.json;

import java.util.List;

public class DelUnreadNumJson {

    private String u_id;
    private String type;
    private String UDID_type;
    private String UDID;
    private String login_type;
    /**
     * Serialized as a JSON array. It stays null until setBy_id is called, and Gson by default
     * leaves null fields out of the output.
     */
    private List<String> by_id;

    public List<String> getBy_id() {
        return by_id;
    }

    public void setBy_id(List<String> by_id) {
        this.by_id = by_id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }
}
