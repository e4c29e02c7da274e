package com.normebex.gankaolu.bean;

/**
 * One line of a VIP card's benefits: a feature and how often it may be used.
 */
public class CrownVipBean {

    private String function;
    private String time;

    public CrownVipBean(String function, String time) {
        this.function = function;
        this.time = time;
    }

    public String getFunction() {
        return function;
    }

    public String getTime() {
        return time;
    }
}
