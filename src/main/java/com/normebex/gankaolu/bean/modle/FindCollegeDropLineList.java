package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * One page of college drop lines (投档线): the lowest score and its position that each college
 * took in a province, year and subject.
 */
public class FindCollegeDropLineList {

    private String status;
    private String code;
    private Object msg;
    private int total;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public Object getMsg() {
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
        private String subject;
        private String batch;
        private int score;
        /**
         * Null when the server has no position for the line.
         */
        private Integer positionSort;

        public String getCollegeCode() {
            return collegeCode;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public String getSubject() {
            return subject;
        }

        public String getBatch() {
            return batch;
        }

        public int getScore() {
            return score;
        }

        public Integer getPositionSort() {
            return positionSort;
        }
    }
}
