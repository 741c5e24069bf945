/*
 * Declares an empty class with no fields or methods.
 */
package com.obvitec.wefunbbs.mine.bean;

public class RefreshBean {
}
