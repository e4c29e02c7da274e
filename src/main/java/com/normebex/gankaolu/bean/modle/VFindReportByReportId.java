/*
 * Holds one volunteer report reply: status, code and msg, and under data the user's name, subject,
 * ideal area, score, province and rank, with the batch and three lists of forecast universities.
 * All three lists use ForecastBigRecordListBean's fields; the middle and small types only subclass
 * it and add nothing, so one piece of code can read any of them. Each forecast university keeps
 * its recent years as parallel lists of text.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * A volunteer report (volunteer/findReportByReportId): what the user filled in and the
 * universities forecast to sprint for (big), the reliable ones (middle) and the safe ones (small).
 */
public class VFindReportByReportId {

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
        private String realName;
        private String subject;
        private String ideaArea;
        private int score;
        private String province;
        /**
         * An int beside score, so an absent rank reads as 0.
         */
        private int positionSort;
        /**
         * The batch as shown.
         */
        private String batch;
        /**
         * Each of the three lists can be null or empty on its own; nothing here requires any of
         * them to be filled.
         */
        private List<ForecastBigRecordListBean> forecastBigRecordList;
        private List<ForecastMiddleRecordListBean> forecastMiddleRecordList;
        private List<ForecastSmallRecordListBean> forecastSmallRecordList;

        public String getRealName() {
            return realName;
        }

        public String getSubject() {
            return subject;
        }

        public String getIdeaArea() {
            return ideaArea;
        }

        public int getScore() {
            return score;
        }

        public String getProvince() {
            return province;
        }

        public int getPositionSort() {
            return positionSort;
        }

        public String getBatch() {
            return batch;
        }

        public List<ForecastBigRecordListBean> getForecastBigRecordList() {
            return forecastBigRecordList;
        }

        public List<ForecastMiddleRecordListBean> getForecastMiddleRecordList() {
            return forecastMiddleRecordList;
        }

        public List<ForecastSmallRecordListBean> getForecastSmallRecordList() {
            return forecastSmallRecordList;
        }

        /**
         * A forecast university: where it is, its type, its majors, and its lowest admitted score
         * and rank in recent years (the lists share their indexes with year).
         */
        public static class ForecastBigRecordListBean {
            private String universityName;
            private String province;
            private String collegeType;
            private List<String> threeLevelName;
            /**
             * Years as text; minScore and minScorePositionSort hold one entry per year at the same
             * index, e.g. year.get(0) pairs with minScore.get(0) and minScorePositionSort.get(0).
             * Scores here are text, not ints, so they must be parsed before any arithmetic.
             */
            private List<String> year;
            private List<String> minScore;
            private List<String> minScorePositionSort;

            public String getUniversityName() {
                return universityName;
            }

            public String getProvince() {
                return province;
            }

            public String getCollegeType() {
                return collegeType;
            }

            public List<String> getThreeLevelName() {
                return threeLevelName;
            }

            public List<String> getYear() {
                return year;
            }

            public List<String> getMinScore() {
                return minScore;
            }

            public List<String> getMinScorePositionSort() {
                return minScorePositionSort;
            }
        }

        /**
         * Adds nothing, so a middle entry has exactly the big entry's fields and getters, and a
         * ForecastBigRecordListBean reference can hold it.
         */
        public static class ForecastMiddleRecordListBean extends ForecastBigRecordListBean {
        }

        /**
         * Likewise empty, so the same code that reads big entries reads small ones.
         */
        public static class ForecastSmallRecordListBean extends ForecastBigRecordListBean {
        }
    }
}
