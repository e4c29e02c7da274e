package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * One page of the one-score table (一分一段): for a year and subject, each score with the number of
 * examinees at or above it.
 */
public class FindOneParagraphList {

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
        private int score;
        private int totalNum;

        public int getYear() {
            return year;
        }

        public String getSubject() {
            return subject;
        }

        public int getScore() {
            return score;
        }

        public int getTotalNum() {
            return totalNum;
        }
    }
}
