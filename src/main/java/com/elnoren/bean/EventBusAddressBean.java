/*
 * Carries a what code and an address id with name, phone, shiqu and address strings.
 */
package com.elnoren.bean;

public class EventBusAddressBean {
    public int what;
    public int AddressId;
    public String name;
    public String phone;
    public String shiqu;
    public String address;
}
