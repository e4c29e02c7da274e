/*
 * Maps one page of the same-position lookup: the envelope, a total, and a DataBean that wraps
 * examineeDirectionList. The rows sit one level deeper than in list pages whose data is the list
 * itself, so readers go through getData().getExamineeDirectionList().
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * One page of where examinees of the same position or score went in a year: the colleges with
 * their subject, batch, score and position.
 */
public class FindCommonPositionSortList {

    private String status;
    private String code;
    /**
     * msg is an Object, so any JSON value for it parses.
     */
    private Object msg;
    /**
     * total is an int beside data, so a response without it reads as 0.
     */
    private int total;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ExamineeDirectionListBean> examineeDirectionList;

        public List<ExamineeDirectionListBean> getExamineeDirectionList() {
            return examineeDirectionList;
        }

        public static class ExamineeDirectionListBean {
            /**
             * positionSort is a String here, while FindCollegeDropLineList holds it as a nullable
             * Integer, so code that serves both has to convert between them.
             */
            private String positionSort;
            private String collegeCode;
            private String subject;
            private String collegeName;
            private String batch;
            /**
             * A missing score reads as 0 and cannot be told apart from a real zero.
             */
            private int score;

            public String getPositionSort() {
                return positionSort;
            }

            public String getCollegeCode() {
                return collegeCode;
            }

            public String getSubject() {
                return subject;
            }

            public String getCollegeName() {
                return collegeName;
            }

            public String getBatch() {
                return batch;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
