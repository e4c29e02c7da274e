package com.normebex.gankaolu.bean;

import java.util.List;

/**
 * One page of a province's score lines (省控线): year, subject, batch and score, with the total
 * row count for paging.
 */
public class FindProvinceScoreLineList {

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
        private int year;
        private String subject;
        private String batch;
        private int score;

        public int getYear() {
            return year;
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
    }
}
