/*
 * Holds one page of the college choices for a volunteer slot: status, code and msg, a total count
 * beside the page's list, and the colleges themselves. Each college carries its code, name, type,
 * area and badge, its national ranking, and for one year its lowest admitted score, that score's
 * rank and the forecast chance. Only getters are given and nothing here assigns the fields.
 */
package com.normebex.gankaolu.bean.modle.Simulated;

import java.util.List;

/**
 * One page of the colleges a volunteer slot may name (simulated/reporting/findSelectCollegeList),
 * with their line of the year and the user's admission chance.
 */
public class findSelectCollegeList {

    private String status;
    private String code;
    private String msg;
    /**
     * An int, so it reads 0 when not set, as does every int field below.
     */
    private int total;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String collegeCode;
        private String collegeName;
        private String collegeType;
        private String collegeArea;
        private String schoolBadge;
        private int nationalRanking;
        private int year;
        private int minScore;
        /**
         * Text, unlike minScore, which is an int; it is the rank that goes with the year's lowest
         * score, so it must be parsed before it is compared as a number.
         */
        private String minScorePositionSort;
        /**
         * The admission chance, e.g. "65%".
         */
        private String forecastPercent;

        public String getCollegeCode() {
            return collegeCode;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public String getCollegeType() {
            return collegeType;
        }

        public String getCollegeArea() {
            return collegeArea;
        }

        public String getSchoolBadge() {
            return schoolBadge;
        }

        public int getNationalRanking() {
            return nationalRanking;
        }

        public int getYear() {
            return year;
        }

        public int getMinScore() {
            return minScore;
        }

        public String getMinScorePositionSort() {
            return minScorePositionSort;
        }

        public String getForecastPercent() {
            return forecastPercent;
        }
    }
}
