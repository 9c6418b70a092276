/*
 * Recommended game entry for the gift section, with getters and setters for every field. It can be
 * filled by hand as well as by parsing.
 */
package com.elnoren.bean;

/**
 * 礼包推荐的游戏 (game/recommend)：游戏图标、名称和礼包款数
 */
public class HomeGiftTuiJianBean {

    private String game_id;
    private String game_name;
    private String icon_url;
    /**
     * The number of gift bags, kept as a string; parse it before any comparison.
     */
    private String count;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
