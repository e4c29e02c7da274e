/*
 * Holds one page of universities offering a major, each with code, name, badge, city, ranking,
 * three label flags and the major's third-level name; total lets a caller work out how many pages
 * exist.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * One page of the universities that offer a major; total counts every match.
 */
public class OpenUniversity {
    private String status;
    private String code;
    /**
     * Counts all matches, not this page: with pages of 20, a total of 45 gives 3 pages (45/20
     * rounded up), the last holding 5.
     */
    private int total;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The label flags hold "是" or "否"; a nationalRanking of 0 means unranked.
     */
    public static class DataBean {
        private String universityCode;
        private String universityName;
        private String schoolBadge;
        private String city;
        /**
         * An int, so an absent ranking also reads as 0, the unranked value.
         */
        private int nationalRanking;
        /**
         * The flags are text, so test with "是".equals(...); any other value, null included, reads
         * as no.
         */
        private String collegeLabel211;
        private String collegeLabel985;
        private String collegeLabelTwo11;
        private String threeLevelName;

        public String getUniversityCode() {
            return universityCode;
        }

        public String getUniversityName() {
            return universityName;
        }

        public String getSchoolBadge() {
            return schoolBadge;
        }

        public String getCity() {
            return city;
        }

        public int getNationalRanking() {
            return nationalRanking;
        }

        public String getCollegeLabel211() {
            return collegeLabel211;
        }

        public String getCollegeLabel985() {
            return collegeLabel985;
        }

        public String getCollegeLabelTwo11() {
            return collegeLabelTwo11;
        }

        public String getThreeLevelName() {
            return threeLevelName;
        }
    }
}
