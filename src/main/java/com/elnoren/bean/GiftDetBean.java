/*
 * Reply to a gift-bag detail request: an int status code and a single DataBean describing the bag.
 * The class has no message field, so code alone tells success from failure.
 */
package com.elnoren.bean;

/**
 * 礼包详情 (Gift/get_detail)
 */
public class GiftDetBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Numeric flags (score, score_type, user_status) are ints; counts, times and ids stay strings
     * exactly as sent.
     */
    public static class DataBean {
        /**
         * num : 剩余数量
         * score : 所需积分或平台币，0 为免费
         * score_type : 1 平台币，其他为积分
         * user_status : 0 已领取
         * end_time : 有效期截止时间，"0" 为永久有效
         * desribe : 礼包内容
         * digest : 使用说明
         */
        private String icon;
        /**
         * Remaining count is a string, so compare it or subtract from it only after parsing.
         */
        private String num;
        private String game_id;
        /**
         * Read together with score_type: the same number is platform coins when score_type is 1
         * and points for any other value, and 0 means no cost in either case.
         */
        private int score;
        private int score_type;
        private int user_status;
        /**
         * Stored as text, so the permanent case is the literal "0" string, not a numeric zero.
         */
        private String end_time;
        private String giftbag_name;
        private String desribe;
        private String digest;

        public String getIcon() {
            return icon;
        }

        public String getNum() {
            return num;
        }

        public String getGame_id() {
            return game_id;
        }

        public int getScore() {
            return score;
        }

        public int getScore_type() {
            return score_type;
        }

        public int getUser_status() {
            return user_status;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGiftbag_name() {
            return giftbag_name;
        }

        public String getDesribe() {
            return desribe;
        }

        public String getDigest() {
            return digest;
        }
    }
}
