/*
 * Slider reply: status code, message, a list of banner slides and one separate middle slide. All
 * slides share the same DataBean shape.
 */
package com.elnoren.bean;

import java.util.List;

/**
 * 轮播图 (Adv/get_slider)
 */
public class TopTuBean {

    private int code;
    private String msg;
    private List<DataBean> data;
    /**
     * A single slide kept apart from the data list; it may be null when the reply has no middle
     * entry.
     */
    private DataBean middle;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public DataBean getMiddle() {
        return middle;
    }

    /**
     * One slide; url holds either a bare numeric game id or a web address, so callers must tell
     * the two apart before acting on it.
     */
    public static class DataBean {
        /**
         * data : 图片地址
         * url : 游戏id(纯数字) 或 网页地址
         * title : 标题
         */
        private String data;
        private String url;
        private String title;

        public String getData() {
            return data;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
