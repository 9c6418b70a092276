/*
 * Plain holder of an icon string, int id, name and int num, all public and mutable.
 */
package com.elnoren.bean;

public class GameFenleiBean {
    public String icon;
    public int id;
    public String name;
    public int num;
}
