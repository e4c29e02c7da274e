/*
 * Holds a major's detail reply: a status and code, and under data the major's three-level and
 * one-level names with its description. The class only exposes getters and nothing in it assigns
 * the fields, so unless they are filled from outside, data and each name stay null.
 */
package com.normebex.gankaolu.bean.modle;

/**
 * One major's detail: its names and its HTML description ("describetion", as the server spells
 * it).
 */
public class ProfessionDetailed {
    private String status;
    private String code;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String threeLevelName;
        private String oneLevelName;
        private String describetion;

        public String getThreeLevelName() {
            return threeLevelName;
        }

        public String getOneLevelName() {
            return oneLevelName;
        }

        public String getDescribetion() {
            return describetion;
        }
    }
}
