/*
 * Holds contact, app name, icon and version details as one row of the xUtils table AboutUs.
 */
package com.elnoren.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "AboutUs")
public class AboutUs {
    /**
     * autoGen is false, so the caller must set id before saving; rows with the same id collide.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "qq")
    public String kefuQQ;
    @Column(name = "gongzhonghao")
    public String gongzhonghao;
    @Column(name = "wanjiaqun")
    public String wanjiaqun;
    @Column(name = "appname")
    public String appname;
    @Column(name = "icon")
    public String iconUrl;
    @Column(name = "appmsg")
    public String appmsg;
    /**
     * No Column annotation, so this field, version_hao and wanjiaqunkey are not stored in the
     * table and exist only in memory.
     */
    public String guanwang;
    public String version_hao;
    @Column(name = "version_name")
    public String version_name;
    public String wanjiaqunkey;
    @Column(name = "versionUrl")
    public String versionUrl;
}
