package com.elnoren.bean;

/**
 * price is a String, so parse it before comparing or summing.
 */
public class ShopBean {
    public String icon;
    public String name;
    public String price;
    public int id;
    public int type; //type 为0 可以兑换类型 为1 或2时 为已经兑换无法做其他操作
}
