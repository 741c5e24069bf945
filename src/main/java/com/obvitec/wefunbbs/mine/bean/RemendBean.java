/*
 * Holds two user id strings, by_uid and to_by_uid, as getter and setter pairs; both stay null
 * until set.
 */
package com.obvitec.wefunbbs.mine.bean;

public class RemendBean {

    private String by_uid;
    private String to_by_uid;

    public String getBy_uid() {
        return by_uid;
    }

    public void setBy_uid(String by_uid) {
        this.by_uid = by_uid;
    }

    public String getTo_by_uid() {
        return to_by_uid;
    }

    public void setTo_by_uid(String to_by_uid) {
        this.to_by_uid = to_by_uid;
    }
}
