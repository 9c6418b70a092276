/*
 * Holds a qu string, a time string and an int zhuangtai that defaults to zero.
 */
package com.elnoren.bean;

/**
 * 开服bean
 */
public class StartFuBean {
    /**
     * 服务器区
     */
    public String qu;
    /**
     * 时间
     */
    public String time;
    public int zhuangtai;
}
