/*
 * Stores three int setting flags as one row of the xUtils table SettingInfo; autoGen is false, so
 * the caller must set id before saving.
 */
package com.elnoren.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "SettingInfo")
public class SettingInfo {
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "delete")
    public int delete;// 是否删除压缩包
    @Column(name = "tan")
    public int tan; //是否弹出提示更新的Dialog 0是不弹出
    @Column(name = "wlti")
    public int wlti;// 移动网络提示
}
