/*
 * Carries name, phone, shiqu and address strings with an int id; Serializable, so it can be
 * serialized whole.
 */
package com.elnoren.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public String name;
    public String phone;
    public String shiqu;
    public String address;
    public int id;
}
