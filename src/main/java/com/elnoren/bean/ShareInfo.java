/*
 * Serializable holder for share logo url, title, text and share url strings.
 */
package com.elnoren.bean;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    public String logoUrl;
    public String title;
    public String text;
    public String shareUrl;

    /**
     * Wraps each field in single quotes, so a null field prints as the text null, for example
     * title='null'.
     */
    @Override
    public String toString() {
        return "ShareInfo{" +
                "logoUrl='" + logoUrl + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
