/*
 * Carries one saved simulated report: status, code and msg, and under data the province, subject,
 * score, year and batch it was made for, with the volunteers held as one JSON string rather than a
 * list. ReportInfoBean is the shape of one volunteer inside that string; it has a full constructor
 * and getters, so it can be built to write the string and read once the string is parsed. Nothing
 * in data turns the string into objects, so that parsing has to be done separately.
 */
package com.normebex.gankaolu.bean.modle.Simulated;

import java.util.List;

/**
 * A simulated application report (simulated/reporting/findSimulationReportDetail): who it is for
 * and, as a JSON array in a string, the volunteers it names.
 */
public class findSimulationReportDetail {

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
        private String userProvince;
        private String subject;
        private int score;
        private int year;
        private String batch;
        /**
         * The volunteers as a JSON array of ReportInfoBean objects (as submitSimulationReport sends
         * them).
         */
        private String reportInfo;

        public String getUserProvince() {
            return userProvince;
        }

        public String getSubject() {
            return subject;
        }

        public int getScore() {
            return score;
        }

        public int getYear() {
            return year;
        }

        public String getBatch() {
            return batch;
        }

        /**
         * Returns the raw text unparsed; each call gives the same string, so parse it once and
         * keep the resulting items.
         */
        public String getReportInfo() {
            return reportInfo;
        }

        /**
         * One volunteer of the report: a college with its line and the majors named under it.
         */
        public static class ReportInfoBean {
            private String collegeCode;
            /**
             * Text, like forecastPercent in findSelectCollegeList, while collegeMinScore and
             * collegeYear are ints; the college fields here mirror that bean's fields with a
             * college prefix added.
             */
            private String collegeForecastPercent;
            private int collegeMinScore;
            private String collegeMinScorePositionSort;
            private String collegeName;
            private String collegeType;
            private int collegeYear;
            private int hasToOtherProfession;
            private String reportTypeName;
            /**
             * The majors named under this college, in list order; the constructor stores the
             * caller's list itself rather than a copy, so later changes to that list show here.
             */
            private List<String> professionNameList;

            /**
             * Takes every field in one call, in the order the fields are declared; there are no
             * setters, so apart from the shared list a bean built here keeps these values.
             */
            public ReportInfoBean(String collegeCode, String collegeForecastPercent, int collegeMinScore,
                                  String collegeMinScorePositionSort, String collegeName, String collegeType,
                                  int collegeYear, int hasToOtherProfession, String reportTypeName,
                                  List<String> professionNameList) {
                this.collegeCode = collegeCode;
                this.collegeForecastPercent = collegeForecastPercent;
                this.collegeMinScore = collegeMinScore;
                this.collegeMinScorePositionSort = collegeMinScorePositionSort;
                this.collegeName = collegeName;
                this.collegeType = collegeType;
                this.collegeYear = collegeYear;
                this.hasToOtherProfession = hasToOtherProfession;
                this.reportTypeName = reportTypeName;
                this.professionNameList = professionNameList;
            }

            public String getCollegeCode() {
                return collegeCode;
            }

            public String getCollegeForecastPercent() {
                return collegeForecastPercent;
            }

            public int getCollegeMinScore() {
                return collegeMinScore;
            }

            public String getCollegeMinScorePositionSort() {
                return collegeMinScorePositionSort;
            }

            public String getCollegeName() {
                return collegeName;
            }

            public String getCollegeType() {
                return collegeType;
            }

            public int getCollegeYear() {
                return collegeYear;
            }

            public int getHasToOtherProfession() {
                return hasToOtherProfession;
            }

            public String getReportTypeName() {
                return reportTypeName;
            }

            public List<String> getProfessionNameList() {
                return professionNameList;
            }
        }
    }
}
