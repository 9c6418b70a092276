/*
 * Holds one user's profile as a row of the xUtils table UserInfo, one public field per column, and
 * is Serializable so the whole object can be passed or stored in serialized form.
 */
package com.elnoren.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "UserInfo")
public class UserInfo implements Serializable{

    /**
     * The id is the table key and autoGen is false, so the caller must set it before the row is
     * saved.
     */
    @Column(name = "id", isId = true, autoGen =false)
    public int id;
    @Column(name = "token")
    public String token;
    /**
     * The Java field deng maps to the column dl, so queries must use dl.
     */
    @Column(name = "dl")
    public int deng;
    @Column(name = "account")
    public String account;
    @Column(name = "idcard")
    public String idcard;
    @Column(name = "nickname")
    public String nickname;
    @Column(name = "phone")
    public String phone;
    @Column(name = "real_name")
    public String real_name;
    @Column(name = "age_status")
    public int age_status;
    @Column(name = "jifen")
    public String jifen;
    @Column(name = "balance")
    public String balance;
    @Column(name = "vip_level")
    public int vip_level;
    @Column(name = "tou")
    public String tou;
    @Column(name = "isSign")
    public int isSign;
    @Column(name = "sex")
    public int sex;
    @Column(name = "alipay")
    public String alipay;
}
