/*
 * Declares an empty public class with no fields or methods.
 */
package com.obvitec.wefunbbs.circles.adapter;

public class click {}
