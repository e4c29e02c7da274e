package com.normebex.gankaolu.bean;

/**
 * One kind of message on the message page: its title, the last message's text and time, the kind
 * (0 system, 1 courses, 2 services) and whether it has unread messages.
 */
public class MessageBean {

    private String title;
    private String content;
    private String time;
    private int type;
    private boolean notice;

    public MessageBean(String title, String content, String time, int type, boolean notice) {
        this.title = title;
        this.content = content;
        this.time = time;
        this.type = type;
        this.notice = notice;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isNotice() {
        return notice;
    }
}
