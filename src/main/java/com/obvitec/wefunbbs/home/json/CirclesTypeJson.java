/*
 * Request body for group queries. Callers set only the fields their query needs; String fields
 * left unset stay null.
 */
package com.obvitec.wefunbbs.home.json;

/**
 * 圈子查询json (/group/level, /group/list): by g_id, by parent_id, or a name search paged by limit and
 * offset.
 */
public class CirclesTypeJson {
    private String login_type;
    private String UDID_type;
    private String UDID;
    /**
     * limit and offset are ints, so when unset they are 0 rather than null, unlike the String
     * fields.
     */
    private int limit;
    private int offset;
    /**
     * The class does not check how parent_id, g_id and name are combined; each caller decides
     * which of them to fill.
     */
    private String parent_id;
    private String g_id;
    private String name;

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setUDID_type(String UDID_type) {
        this.UDID_type = UDID_type;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
