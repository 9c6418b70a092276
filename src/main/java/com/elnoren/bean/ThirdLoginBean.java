package com.elnoren.bean;

public class ThirdLoginBean {

    public String icon;   //第三方的头像
    public String nickname;   //第三方昵称
    /**
     * The id is a String, not a number.
     */
    public String id;     //openid
    public String token;  //第三方的token
}
