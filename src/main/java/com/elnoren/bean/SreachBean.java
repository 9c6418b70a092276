/*
 * Stores a name string as one row of the xUtils table SreachBean, keyed by an id the caller sets.
 */
package com.elnoren.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "SreachBean")
public class SreachBean {
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "name")
    public String name;
}
