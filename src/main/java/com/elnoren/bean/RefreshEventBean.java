package com.elnoren.bean;

/**
 * what defaults to 0, which the listed codes treat as feedback.
 */
public class RefreshEventBean {
    public int what;// 0 问题反馈 1 prise 2 回复 3.
    public String msg;
}
