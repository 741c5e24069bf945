/*
 * Holds a single by_uid string as plain data.
 */
package com.obvitec.wefunbbs.home.bean;

public class RemindBean {

    private String by_uid;
}
