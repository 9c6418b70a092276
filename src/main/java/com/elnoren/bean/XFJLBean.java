/*
 * Plain data holder for one payment record with a type code, an amount kept as a String, a game
 * name and a pay time as a long, reached only through its getters and setters.
 */
package com.elnoren.bean;

public class XFJLBean {
    private int type;
    private String pay_amount;
    private String game_name;
    private long pay_time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }
}
