/*
 * A class without members; an instance carries nothing.
 */
package com.obvitec.wefunbbs.home.bean;

public class EmptyBean {
}
