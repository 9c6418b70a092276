package com.elnoren.bean;

public class GiftInfo {
    public String game_name;
    public int id;
    public String jieshao;
    public String time;
    public String icon;
    public String giftbag_name;
    public String jihuoma;
    public String num;
    public int isCollect;
    public String score;
    public int score_type;
    /**
     * start_time and end_time are Strings, and no ordering between them is checked.
     */
    public String start_time, end_time;
    /**
     * 礼包id
     */
    public int gift_id;

}
