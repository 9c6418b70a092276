/*
 * Stores an account string and a pass string as one row of the xUtils table AccountBean.
 */
package com.elnoren.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "AccountBean")
public class AccountBean {
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "account")
    public String account;
    @Column(name = "pass")
    public String pass;
}
