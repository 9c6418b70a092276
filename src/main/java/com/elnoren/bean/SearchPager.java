/*
 * Holds a name, an icon url and an int id for one entry; id defaults to zero.
 */
package com.elnoren.bean;

public class SearchPager {

    public String name;
    public String iconurl;
    public int id;
}
