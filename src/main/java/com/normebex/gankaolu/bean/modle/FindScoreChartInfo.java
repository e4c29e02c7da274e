/*
 * Maps one college's score chart as four parallel lists, in which index i gives one year's point.
 * For example, yearList.get(2) pairs with maxScoreList.get(2), averageScoreList.get(2) and
 * minScoreList.get(2), so the four lists have to stay the same length.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Response of findScoreChartInfo: one college's highest, average and lowest admission score per
 * year, the lists index-aligned with yearList.
 */
public class FindScoreChartInfo {
    private String code;
    private String status;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Integer> yearList;
        private List<Integer> maxScoreList;
        /**
         * Averages are Doubles because they can be fractional, while highest and lowest scores are
         * Integers. The elements are boxed, so a null entry fails when it is unboxed into a
         * primitive.
         */
        private List<Double> averageScoreList;
        private List<Integer> minScoreList;

        public List<Integer> getYearList() {
            return yearList;
        }

        public List<Integer> getMaxScoreList() {
            return maxScoreList;
        }

        public List<Double> getAverageScoreList() {
            return averageScoreList;
        }

        public List<Integer> getMinScoreList() {
            return minScoreList;
        }
    }
}
