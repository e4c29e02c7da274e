/*
 * Holds one course row's values; the constructor sets them once, and getters read them back.
 */
package com.normebex.gankaolu.bean;

/**
 * One course row of the high school course list; status true means free.
 */
public class HighSchoolCourseBean {
    private String img;
    private String title1;
    private String title2;
    private String courseNum;
    private String peopleNum;
    /**
     * A primitive, so there is no third state: true marks the course as free, and false covers
     * every other case.
     */
    private boolean status;

    /**
     * courseNum and peopleNum are stored as text, with no check that they hold numbers.
     */
    public HighSchoolCourseBean(String img, String title1, String title2, String courseNum, String peopleNum, boolean status) {
        this.img = img;
        this.title1 = title1;
        this.title2 = title2;
        this.courseNum = courseNum;
        this.peopleNum = peopleNum;
        this.status = status;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public boolean getStatus() {
        return status;
    }
}
