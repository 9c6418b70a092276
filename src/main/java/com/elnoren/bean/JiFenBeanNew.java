/*
 * One page of redemption records plus two spend totals, read-only through getters.
 */
package com.elnoren.bean;

import java.util.List;

/**
 * 兑换记录的一页（PointShop/get_user_buy_record）：记录和消费总计。
 */
public class JiFenBeanNew {
    private List<JiFenBean> list;
    /**
     * Both totals start as "0", so they read as zero unless a value is written over them.
     */
    private String total = "0";//消费积分总计
    private String ptb_total = "0";//消费平台币总计

    public List<JiFenBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public String getPtb_total() {
        return ptb_total;
    }
}
