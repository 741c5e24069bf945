/*
 * Holds a single isUpdate flag as a string, with a getter and setter.
 */
package com.obvitec.wefunbbs.home.bean;

public class UpdateBean {

    private String isUpdate;

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }
}
