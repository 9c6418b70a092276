/*
 * Models a response envelope of an int code, a msg string and a list of DataBean entries, each
 * holding one game's fields. Every field is private and read or written only through its matching
 * getter and setter. Most DataBean values, including id, dow_num, game_score and sort, are kept as
 * strings, while xia_status and already_test are ints, so callers must parse the string ones
 * themselves. Nothing is set in constructors: strings and the list stay null and ints stay zero
 * until a setter runs.
 */
package com.elnoren.bean;

import java.util.List;

public class GameReserveBean {

    /**
     * Plain int, so an unset code reads as 0 and cannot be told apart from a real 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs; no empty list is created, so callers must check before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the passed reference, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be created without a GameReserveBean instance.
     */
    public static class DataBean {

        private String game_tags;
        /**
         * A string flag, so tests against it compare text rather than numbers.
         */
        private String is_open_test;
        private String game_name;
        private String game_size;
        private String down_port;
        private String add_game_address;
        private String icon;
        /**
         * Download count kept as text; parse before doing arithmetic or sorting by it.
         */
        private String dow_num;
        private String marking;
        private String game_score;
        private String dow_status;
        private String game_type_name;
        private String features;
        private String discount;
        private String pack_name;
        private String ratio;
        private String sort;
        private String down_url;
        /**
         * One of only two int fields in DataBean; reads as 0 when never set.
         */
        private int xia_status;
        private String shouchong;
        private int already_test;
        private String open_test_time;
        /**
         * The id is a string, so matching it against an int id, such as AppInfo.id, needs parsing
         * first.
         */
        private String id;
        private String test_game_introduction;

        public String getTest_game_introduction() {
            return test_game_introduction;
        }

        public void setTest_game_introduction(String test_game_introduction) {
            this.test_game_introduction = test_game_introduction;
        }

        /**
         * Returns the raw string with no parsing or trimming.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGame_tags() {
            return game_tags;
        }

        public void setGame_tags(String game_tags) {
            this.game_tags = game_tags;
        }

        public String getIs_open_test() {
            return is_open_test;
        }

        public void setIs_open_test(String is_open_test) {
            this.is_open_test = is_open_test;
        }

        public String getOpen_test_time() {
            return open_test_time;
        }

        public void setOpen_test_time(String open_test_time) {
            this.open_test_time = open_test_time;
        }

        public String getShouchong() {
            return shouchong;
        }

        public void setShouchong(String shouchong) {
            this.shouchong = shouchong;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_size() {
            return game_size;
        }

        public void setGame_size(String game_size) {
            this.game_size = game_size;
        }

        public String getDown_port() {
            return down_port;
        }

        public void setDown_port(String down_port) {
            this.down_port = down_port;
        }

        public String getAdd_game_address() {
            return add_game_address;
        }

        public void setAdd_game_address(String add_game_address) {
            this.add_game_address = add_game_address;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDow_num() {
            return dow_num;
        }

        public void setDow_num(String dow_num) {
            this.dow_num = dow_num;
        }

        public String getMarking() {
            return marking;
        }

        public void setMarking(String marking) {
            this.marking = marking;
        }

        public String getGame_score() {
            return game_score;
        }

        public void setGame_score(String game_score) {
            this.game_score = game_score;
        }

        public String getDow_status() {
            return dow_status;
        }

        public void setDow_status(String dow_status) {
            this.dow_status = dow_status;
        }

        public String getGame_type_name() {
            return game_type_name;
        }

        public void setGame_type_name(String game_type_name) {
            this.game_type_name = game_type_name;
        }

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getPack_name() {
            return pack_name;
        }

        public void setPack_name(String pack_name) {
            this.pack_name = pack_name;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getDown_url() {
            return down_url;
        }

        public void setDown_url(String down_url) {
            this.down_url = down_url;
        }

        /**
         * Returns 0 when the status was never set, the same as an explicit 0.
         */
        public int getXia_status() {
            return xia_status;
        }

        public void setXia_status(int xia_status) {
            this.xia_status = xia_status;
        }

        /**
         * Like getXia_status, an unset value reads as 0.
         */
        public int getAlready_test() {
            return already_test;
        }

        public void setAlready_test(int already_test) {
            this.already_test = already_test;
        }
    }
}
