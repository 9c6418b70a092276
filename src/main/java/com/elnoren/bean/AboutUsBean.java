/*
 * Data holder that Gson fills from the about-us reply, matching JSON keys to field names, so
 * renaming a field stops that value being parsed. It has only getters, so values change only
 * through parsing.
 */
package com.elnoren.bean;

/**
 * Base/about_us 的返回（Gson）：code 与 data 里的盒子信息。
 */
public class AboutUsBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so Gson can create it without an outer instance; every field, including
     * version, is a string, and a field is null when the reply leaves it out.
     */
    public static class DataBean {
        private String about_ico;
        private String app_name;
        private String app_introduce;
        private String weixin;
        private String network;
        private String qq;
        private String qq_group;
        private String qq_group_key;
        private String version;
        private String version_name;
        private String app_download;

        public String getAbout_ico() {
            return about_ico;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getApp_introduce() {
            return app_introduce;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getNetwork() {
            return network;
        }

        public String getQq() {
            return qq;
        }

        public String getQq_group() {
            return qq_group;
        }

        public String getQq_group_key() {
            return qq_group_key;
        }

        public String getVersion() {
            return version;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getApp_download() {
            return app_download;
        }
    }
}
