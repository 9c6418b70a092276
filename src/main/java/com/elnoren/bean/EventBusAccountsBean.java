/*
 * Pairs an int what code with an AccountBean; what defaults to zero and bean to null.
 */
package com.elnoren.bean;

public class EventBusAccountsBean {
    public int what;
    public AccountBean bean;
}
