package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Response of findCollegeCompareChartInfo: the years of the x axis and, per compared college, its
 * name and one score per year as text ("-" where there is none).
 */
public class FindCollegeCompareChartInfo {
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
        private List<String> collegeNameList;
        private List<CollegeScoreListBean> collegeScoreList;

        public List<Integer> getYearList() {
            return yearList;
        }

        public List<String> getCollegeNameList() {
            return collegeNameList;
        }

        public List<CollegeScoreListBean> getCollegeScoreList() {
            return collegeScoreList;
        }

        public static class CollegeScoreListBean {
            private String collegeName;
            private List<String> scores;

            public String getCollegeName() {
                return collegeName;
            }

            public List<String> getScores() {
                return scores;
            }
        }
    }
}
