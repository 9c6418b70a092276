/*
 * Stores a type string as one row of the xUtils table TypeInfo, keyed by an id the caller sets.
 */
package com.elnoren.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TypeInfo")
public class TypeInfo {
    @Column(name = "id", isId = true,autoGen = false)
    public int id;
    @Column(name="type")
    public String type;
}
