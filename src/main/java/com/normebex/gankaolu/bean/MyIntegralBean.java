package com.normebex.gankaolu.bean;

/**
 * One change of the user's points (a row of user/findCreditDetailInfo's creditList): how many,
 * what for and when.
 */
public class MyIntegralBean {

    private int num;
    private String title;
    private String date;

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
