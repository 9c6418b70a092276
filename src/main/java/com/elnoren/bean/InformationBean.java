/*
 * Serializable holder of an id, title, icon, url, time and introduce text, plus adv_img, adv_url
 * and adv_title strings.
 */
package com.elnoren.bean;

import java.io.Serializable;

public class InformationBean implements Serializable {
    public int id;
    public String title;
    public String icon;
    public String url;
    public String time;
    public String introduce;
    public String adv_img;
    public String adv_url;
    public String adv_title;
}
