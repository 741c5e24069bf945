/*
 * Holds one string value, ug_id, through a plain getter and setter.
 */
package com.obvitec.wefunbbs.circles.bean;

public class CirclesBean {


    private String ug_id;


    public String getUg_id() {
        return ug_id;
    }

    public void setUg_id(String ug_id) {
        this.ug_id = ug_id;
    }
}
