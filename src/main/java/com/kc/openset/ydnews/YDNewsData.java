/*
 * Read-only feed item whose private fields are filled only by Gson reflection; field names must
 * match the JSON keys, so renaming one leaves it unset.
 */
package com.kc.openset.ydnews;

import java.util.List;

/**
 * 信息流条目(新闻、图集、视频、广告), 由Gson从信息流的JSON填充
 */
public class YDNewsData {
    /**
     * ctype, dtype and template together pick a row's view type, as the adapter tests below show.
     */
    private String ctype;
    private String dtype;
    private String template;
    private String source;
    private String date;
    private String title;
    private String image;
    /**
     * Image list for multi-image rows; it may hold fewer than three entries.
     */
    private List<String> image_urls;
    private String deepLinkUrl;
    private String pn;
    /**
     * downType and downPro are ints and stay 0 when their keys are absent from the JSON.
     */
    private int downType;
    private int downPro;

    public String getCtype() {
        return ctype;
    }

    public String getDtype() {
        return dtype;
    }

    public String getTemplate() {
        return template;
    }

    public String getSource() {
        return source;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getPn() {
        return pn;
    }

    public int getDownType() {
        return downType;
    }

    public int getDownPro() {
        return downPro;
    }
}
