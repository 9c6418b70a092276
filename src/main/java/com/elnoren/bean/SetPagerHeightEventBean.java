/*
 * Pairs a what code with a height int; both default to zero.
 */
package com.elnoren.bean;

public class SetPagerHeightEventBean {
    public int what;
    public int height;
}
