package com.normebex.gankaolu.bean;

/**
 * A course of the user's as MyCourseAdapter shows it (no screen lists these yet).
 */
public class MyCourseBean {

    private String school;
    private String level;
    private String title;
    private String date;
    private String time;
    private String type;

    public String getSchool() {
        return school;
    }

    public String getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
