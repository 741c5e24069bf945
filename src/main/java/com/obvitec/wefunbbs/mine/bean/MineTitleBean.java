/*
 * Holds two private strings, an image and a title, with no methods.
 */
package com.obvitec.wefunbbs.mine.bean;

public class MineTitleBean {

    private String img;
    private String title;
}
