/*
 * Plain holder of two ints and a time string; a and type default to zero.
 */
package com.elnoren.bean;

public class EvenBean {
    public int a;
    public int type;
    public String time;
}
