package com.elnoren.bean;

/**
 * sign defaults to 0, which reads as not checked in until set.
 */
public class SignBean {
    public int sign;//是否签到 0未签到
    public int jifen;//红豆
    public int zhuagntai;
}
