/*
 * Reply to an article list request, read by HomeInformationGongGaoFragment. The outer code and msg
 * say whether the call worked. DataBeanX holds the banner advert and the article list, so a caller
 * reaches the articles through getData().getData().
 */
package com.elnoren.bean;

import java.util.List;

/**
 * 首页资讯 (Article/get_article_lists)
 */
public class HomeInformationBean {

    private int code;
    private String msg;
    /**
     * The wrapper, not the list, is the outer data; the same name appears again one level down.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Banner advert plus the list of articles. The fragment loads adv_img into its banner and
     * opens adv_url only when it is not empty.
     */
    public static class DataBeanX {
        private String adv_img;
        private String adv_url;
        private String adv_title;
        private List<DataBean> data;

        public String getAdv_img() {
            return adv_img;
        }

        public String getAdv_url() {
            return adv_url;
        }

        public String getAdv_title() {
            return adv_title;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One article row; the fragment opens url in a web page, passing title and id along with
         * it.
         */
        public static class DataBean {
            private String id;
            private String title;
            private String url;
            /**
             * Kept as a string exactly as sent, with no date parsing here.
             */
            private String create_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
