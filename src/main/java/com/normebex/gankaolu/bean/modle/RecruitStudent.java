/*
 * Holds the reply of findRecruitStudentAllByType: a code and status, then a list whose entries
 * pair a numeric id with a title.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Response of findRecruitStudentAllByType: one university's recruitment articles of one type.
 */
public class RecruitStudent {
    private String code;
    private String status;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so it cannot be null; an absent id reads as 0.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
