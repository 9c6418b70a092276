package com.elnoren.bean;

public class JiFenBean {
    public String name;
    public String jifen;
    public String time;
    public int id;
    public String shu;//数量 无则为空
    public String good_type;// type=0（实物兑换），type=1（库存有无用户签到后显示）
    /**
     * type is an int while good_type is a String. They are separate fields.
     */
    public int type;// 兑换成功后显示（未兑换时中间变成兑换按钮）

    // 直接兑换写的 显示为奖品名字 而且当type 为1时为库存0
}
