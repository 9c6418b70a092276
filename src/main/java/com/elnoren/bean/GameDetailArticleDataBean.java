/*
 * Serializable holder for one article on a game's detail page. Values are read through getters
 * only, and category_id is the one field parsed as an int rather than a string.
 */
package com.elnoren.bean;

import java.io.Serializable;

/**
 * 游戏详情里的一篇资讯：category_id 41 公告、42 活动、43 资讯、102 攻略。
 */
public class GameDetailArticleDataBean implements Serializable {
    private String id;
    private String title;
    private String url;
    private int category_id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getCategory_id() {
        return category_id;
    }
}
