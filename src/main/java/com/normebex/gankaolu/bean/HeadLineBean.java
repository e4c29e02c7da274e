package com.normebex.gankaolu.bean;

/**
 * One headline row as the news lists show it: cover image, title, summary, source as its type,
 * report time, and the article's page for the web view.
 */
public class HeadLineBean {
    private String imgUrl;
    private String title;
    private String content;
    private String type;
    private String time;
    private String shareSrc;

    public HeadLineBean(String imgUrl, String title, String content, String type, String time, String shareSrc) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.content = content;
        this.type = type;
        this.time = time;
        this.shareSrc = shareSrc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getShareSrc() {
        return shareSrc;
    }
}
