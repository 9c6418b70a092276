/*
 * Plain holder pairing a name string with a yue string, both null until set.
 */
package com.elnoren.bean;

public class BangbiBean {
    public String name;
    public String yue;
}
