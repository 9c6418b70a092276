/*
 * Holds an account string, a qian string and a time string for one entry.
 */
package com.elnoren.bean;

public class MyYaoqingBean {
    public String account;
    public String qian;
    /**
     * 日期
     */
    public String time;
}
