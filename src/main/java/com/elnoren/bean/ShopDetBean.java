package com.elnoren.bean;

/**
 * type and xushi are independent flags. jifen and shuliang are Strings that need parsing before
 * comparison.
 */
public class ShopDetBean {
    public String icon;
    public String name;
    public int id;
    public int type; // 0积分不足 1表示可兑换
    /**
     * 需要积分
     */
    public String jifen;
    /**
     * 扣费千
     */
    public String qian;
    /**
     * 详情
     */
    public String xiangqing;
    /**
     * 剩余数量
     */
    public String shuliang;
    /**
     * 实物兑换
     */
    public String introduction;
    public int xushi;// 0显示实物兑换 1表示需要实物兑换
}
