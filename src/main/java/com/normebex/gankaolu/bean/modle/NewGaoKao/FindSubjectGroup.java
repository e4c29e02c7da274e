/*
 * Lists the subject groups that cover every chosen major, each with a group code, its three
 * subjects and three counts of majors, under status, code and msg.
 */
package com.normebex.gankaolu.bean.modle.NewGaoKao;

import java.util.List;

/**
 * The subject groups with which all the chosen majors can be applied for, with their counts of
 * majors (all, undergraduate, specialty) as text.
 */
public class FindSubjectGroup {
    private String status;
    private String code;
    private String msg;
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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String groupCode;
        private String groupSubjectOne;
        private String groupSubjectTwo;
        private String groupSubjectThree;
        /**
         * The counts are strings: summing or comparing them needs Integer.parseInt, which throws
         * NumberFormatException on null or non-digits. Compared as text, "12" sorts before "30"
         * but "9" sorts after "30".
         */
        private String professionNum;
        private String undergraduateNum;
        private String specialtyNum;

        public String getGroupCode() {
            return groupCode;
        }

        public String getGroupSubjectOne() {
            return groupSubjectOne;
        }

        public String getGroupSubjectTwo() {
            return groupSubjectTwo;
        }

        public String getGroupSubjectThree() {
            return groupSubjectThree;
        }

        public String getProfessionNum() {
            return professionNum;
        }

        public String getUndergraduateNum() {
            return undergraduateNum;
        }

        public String getSpecialtyNum() {
            return specialtyNum;
        }
    }
}
