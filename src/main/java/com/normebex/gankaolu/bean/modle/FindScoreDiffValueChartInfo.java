package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Response of findScoreDiffValueChartInfo: how far one college's highest, average and lowest
 * admission score lay above the province's control line, per year, index-aligned with yearList.
 */
public class FindScoreDiffValueChartInfo {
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
        private List<Integer> maxScoreDiffValueList;
        private List<Double> averageScoreDiffValueList;
        private List<Integer> minScoreDiffValueList;

        public List<Integer> getYearList() {
            return yearList;
        }

        public List<Integer> getMaxScoreDiffValueList() {
            return maxScoreDiffValueList;
        }

        public List<Double> getAverageScoreDiffValueList() {
            return averageScoreDiffValueList;
        }

        public List<Integer> getMinScoreDiffValueList() {
            return minScoreDiffValueList;
        }
    }
}
