/*
 * Carries one recommendation tab's reply: status, code and msg, and under data the year and batch
 * it is for, with a list of universities. Each list entry holds one university's code, name, area
 * and badge, its highest, average and lowest admitted score with the rank of the lowest, the
 * predicted line and the risk as text. The classes only expose getters and nothing here assigns
 * the fields, so every value comes from whatever fills them from outside.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * One tab of a recommendation (university/findUniversityIntelligentSelect,
 * university/findUniversityRiskAssessment): the universities to sprint for, the reliable ones or
 * the ones that guarantee, with their lines and the risk of not being admitted.
 */
public class RecommendUniversity {

    private String status;
    private String code;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String year;
        private String batch;
        /**
         * One entry per university on this tab; nothing here creates the list, so it stays null
         * when the reply carries none.
         */
        private List<RecommendUniversityVoListBean> recommendUniversityVoList;

        public String getYear() {
            return year;
        }

        public String getBatch() {
            return batch;
        }

        public List<RecommendUniversityVoListBean> getRecommendUniversityVoList() {
            return recommendUniversityVoList;
        }

        public static class RecommendUniversityVoListBean {
            private String universityCode;
            private String universityName;
            private String universityArea;
            private String schoolBadge;
            private int maxScore;
            /**
             * A double, unlike the other scores, so an average such as 612.5 keeps its fraction.
             */
            private double averageScore;
            private int minScore;
            /**
             * The rank that goes with minScore, kept apart from the score itself; as an int it
             * reads 0 when unset.
             */
            private int minScorePositionSort;
            /**
             * The score predicted for this year's line.
             */
            private int predictionScore;
            /**
             * A whole percentage, e.g. "85%".
             */
            private String riskProbability;

            public String getUniversityCode() {
                return universityCode;
            }

            public String getUniversityName() {
                return universityName;
            }

            public String getUniversityArea() {
                return universityArea;
            }

            public String getSchoolBadge() {
                return schoolBadge;
            }

            public int getMaxScore() {
                return maxScore;
            }

            public double getAverageScore() {
                return averageScore;
            }

            public int getMinScore() {
                return minScore;
            }

            public int getMinScorePositionSort() {
                return minScorePositionSort;
            }

            public int getPredictionScore() {
                return predictionScore;
            }

            public String getRiskProbability() {
                return riskProbability;
            }
        }
    }
}
