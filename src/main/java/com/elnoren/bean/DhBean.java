/*
 * Data holder for one exchange record, which Gson parses by field name; msg is parsed but has no
 * getter.
 */
package com.elnoren.bean;

import java.util.List;

/**
 * 兑换详情（PointShop/get_buy_record_detail），Gson 按字段名解析。
 */
public class DhBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The recipient's name, phone and address sit beside the goods fields in this same object.
     */
    public static class DataBean {
        private String good_name;
        private String cover;
        private String good_usage;
        private String good_type;//1实物 2虚拟
        private String user_name;
        private String phone;
        private String address;
        /**
         * Parsed from a JSON array of strings; null when the reply has no good_key.
         */
        private List<String> good_key;

        public String getGood_name() {
            return good_name;
        }

        public String getCover() {
            return cover;
        }

        public String getGood_usage() {
            return good_usage;
        }

        public String getGood_type() {
            return good_type;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getGood_key() {
            return good_key;
        }
    }
}
