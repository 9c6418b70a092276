/*
 * Holds icon, name, time, conte and gameid strings; gameid is a string, not an int.
 */
package com.elnoren.bean;

public class PinglunBean {
    public String icon;
    public String name;
    public String time;
    public String conte;
    public String gameid;
}
