/*
 * Home-page gift section reply: status code, message and one DataBean. The DataBean pairs an
 * advert banner (image, link, title, owning game) with the list of gift entries shown beneath it.
 * Every value is read through getters only.
 */
package com.elnoren.bean;

import java.util.List;

/**
 * 首页礼包 (gift/index_gift)
 */
public class HomeGiftBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Advert fields and the gift list sit side by side, so a reply can carry a banner with an
     * empty or missing list.
     */
    public static class DataBean {
        /**
         * adv_img : 礼包广告图
         * adv_url : 广告链接
         * belong_game : 广告所属游戏id, "0" 为礼包页
         * title : 广告标题
         */
        private String adv_img;
        private String adv_url;
        /**
         * A string id rather than a number; the value "0" points at the gift page instead of a
         * game.
         */
        private String belong_game;
        private String title;
        /**
         * Gift rows shown on the home page; may be null when the reply has no gift array.
         */
        private List<GiftBean> gift;

        public String getAdv_img() {
            return adv_img;
        }

        public String getAdv_url() {
            return adv_url;
        }

        public String getBelong_game() {
            return belong_game;
        }

        public String getTitle() {
            return title;
        }

        public List<GiftBean> getGift() {
            return gift;
        }

        /**
         * One gift row: the owning game's id, name and icon plus the bag name and an int count.
         */
        public static class GiftBean {
            private String game_id;
            private String game_name;
            private String icon;
            private String giftbag_name;
            /**
             * The only numeric field in a row; the other values are strings.
             */
            private int gift_num;

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getIcon() {
                return icon;
            }

            public String getGiftbag_name() {
                return giftbag_name;
            }

            public int getGift_num() {
                return gift_num;
            }
        }
    }
}
