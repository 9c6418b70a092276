package com.elnoren.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Rows are keyed by a caller-set id because autoGen is false, so saving two games with the same id
 * targets the same row.
 */
@Table(name = "AppInfo")
public class AppInfo implements Serializable {
    @Column(name = "id", isId = true, autoGen = false)
    public int id; // 游戏id
    @Column(name = "iconurl")
    public String iconurl; // 游戏图片链接
    @Column(name = "name")
    public String name; // 游戏名字
    @Column(name = "size")
    public String size; // 游戏大小
    @Column(name = "type")
    public String type; // 游戏类型
    @Column(name = "url")
    public String url; // 游戏下载链接
    @Column(name = "packname")
    public String packname; // 游戏包名
    public int gift; // 所拥有的礼包数量
    public ArrayList<String> jietu = new ArrayList<String>();
    @Column(name = "tuurl")
    public String TuUrl;
    @Column(name = "position")
    public int position;// 首页位置

    public String kaifu; // 是否是开服表
    public String time; // 开服/开测时间
    public String discount; // 折扣
    public String fanli;// 返利
    public String shouchong;// 首充信息
    public String renshu;

    @Column(name = "itemposition")
    public int itemposition;// 专题位置与攻略位置
    @Column(name = "role")
    public int role;// 账号位置

    public int isOpenTest; // 是否是开测
    public int canDownload;// 标记是否可下载
    public String spent;// 时间耗费
    public int alreadyAppointed;// 是否用户预约
    public String introduce;// 游戏介绍
    public int alreadyTest;// 是否可以用户测试

    @Column(name="Collection")
    public int Collection;//是否收藏

    // ---------------------------自定义包属性--------------------
    @Column(name = "sanlei")
    public int sanlei; // 是否是第三类游戏
    @Column(name = "DownNum")
    public int DownNum;
    /**
     * Stored under the column "Status", not btnStatus, so column-based queries must use that name.
     */
    @Column(name = "Status")
    public int btnStatus; // 0 表示刚刚进入并且未开始
    // 1 点击暂停 2 下载失败 3 重试下载 4 下载完成 5 安装游戏 6 正在安装 7打开游戏

    @Column(name = "anzhuang")
    public int anzhuang; // 0 表示未点击 1 表示静默安装 2 用户确认安装

    /**
     * A long, so sizes past the int range fit.
     */
    @Column(name = "zsize")
    public long zsize; // 总大小
    @Column(name = "progress")
    public long progress; // 下载进度
    @Column(name = "tishi")
    public int tishi;//用户是否同意移动网络提示   0是不同意
    @Column(name = "lishi")
    public int lishi;//是否是历史游戏  0是不是
    @Column(name = "or")
    public int or;//下载路径方向   0是主机
    @Column(name = "zhong")
    public int zhong;//优先级
    @Column(name = "kaifang")
    public String kaifang;//游戏开放时间
    @Column(name = "features")
    public String features;//游戏特色内容
    public String gameTag;//游戏标签
    /**
     * A boxed Float, so it is null when never set and unboxing it then throws.
     */
    @Column(name = "rating")
    public Float rating;//评分
    public String updateWord;//游戏更新简介
    /**
     * Serializing an AppInfo also requires GameDetailArticleDataBean to be Serializable.
     */
    public ArrayList<GameDetailArticleDataBean> listZiXun = new ArrayList<>();
    // 游戏资讯
}
