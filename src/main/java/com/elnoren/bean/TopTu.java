/*
 * Holds an int id with title, guan and url strings for one entry.
 */
package com.elnoren.bean;

public class TopTu {
    public int id;
    public String title;
    public String guan;
    public String url;
}
