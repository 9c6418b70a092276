/*
 * Response for the hot-game ranking list: a status code, a message and a list with one DataBean
 * per ranked game. No class here has setters or constructors, so values reach the private fields
 * only through something that writes them directly. Callers check code and msg before they trust
 * data, which may be null when a reply omits it.
 */
package com.elnoren.bean;

import java.util.List;

/**
 * 热门游戏 (game/get_game_rank_lists)
 */
public class GameHotBean {

    /**
     * Server status code, kept as an int so it can be compared numerically against success values.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One ranked game. game_size, dow_num and ratio are strings even where they may hold digits,
     * so parse them before any arithmetic; only game_score (double) and xia_status (int) arrive as
     * numbers.
     */
    public static class DataBean {
        private String id;
        private String game_name;
        private double game_score;
        private String game_size;
        private String dow_num;
        private String pack_name;
        private String icon;
        private String ratio;
        private String features;
        private String game_type_name;
        private int xia_status;

        public String getId() {
            return id;
        }

        public String getGame_name() {
            return game_name;
        }

        public double getGame_score() {
            return game_score;
        }

        public String getGame_size() {
            return game_size;
        }

        public String getDow_num() {
            return dow_num;
        }

        public String getPack_name() {
            return pack_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getRatio() {
            return ratio;
        }

        public String getFeatures() {
            return features;
        }

        public String getGame_type_name() {
            return game_type_name;
        }

        public int getXia_status() {
            return xia_status;
        }
    }
}
