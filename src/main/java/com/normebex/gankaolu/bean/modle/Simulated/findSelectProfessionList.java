/*
 * Holds one page of a college's majors for the simulated application: status, code, msg, a total
 * count and the page's entries. Each entry names a major and gives its lowest score, that score's
 * rank as text, how many it enrols and the forecast chance as a percent string.
 */
package com.normebex.gankaolu.bean.modle.Simulated;

import java.util.List;

/**
 * One page of the majors of a college (simulated/reporting/findSelectProfessionList), with their
 * line of the year and the user's admission chance.
 */
public class findSelectProfessionList {

    private String status;
    private String code;
    private String msg;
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
        private String professionName;
        private int minScore;
        private String minScorePositionSort;
        /**
         * How many students the major enrols; as an int it reads 0 when unset.
         */
        private int enrollmentNum;
        /**
         * The admission chance, e.g. "65%".
         */
        private String forecastPercent;

        public String getProfessionName() {
            return professionName;
        }

        public int getMinScore() {
            return minScore;
        }

        public String getMinScorePositionSort() {
            return minScorePositionSort;
        }

        public int getEnrollmentNum() {
            return enrollmentNum;
        }

        public String getForecastPercent() {
            return forecastPercent;
        }
    }
}
