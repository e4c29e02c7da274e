/*
 * Holds a result envelope whose data part is a list of per-year score rows. Each row has the
 * highest, average and lowest scores, with position and line differences for each of them. The
 * outer class carries status fields beside the list, and the nested DataBean carries one row. Both
 * are plain holders with a getter and setter per field and no logic. Several fields are typed
 * Object, so their values can be of any type and need a cast or instanceof check before use.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

public class FindAdmissionScore {

    /**
     * msg, operatetype and total are Object, so whatever is assigned comes back as Object. Callers
     * must check the runtime type before treating the value as text or a number.
     */
    private Object msg;
    private String code;
    private Object operatetype;
    private String status;
    private Object total;
    /**
     * getData returns this same list reference, so changes made through it show up in this object.
     * The field is null until setData runs.
     */
    private List<DataBean> data;

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getOperatetype() {
        return operatetype;
    }

    public void setOperatetype(Object operatetype) {
        this.operatetype = operatetype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row per entry in data. Being static, a row can be built and filled without an outer
     * instance.
     */
    public static class DataBean {

        private Object id;
        private Object universityCode;
        /**
         * year is an int here, so an unset year reads 0 rather than null.
         */
        private int year;
        private Object subject;
        private Object province;
        private Object batch;
        private int maxScore;
        /**
         * averageScore is a double while maxScore and minScore are int, so an average such as
         * 587.5 keeps its fraction while the bounds hold whole numbers only.
         */
        private double averageScore;
        private int minScore;
        /**
         * Each score has a trio of fields: a PositionSort String, a PositionDiff Object and a
         * LineDiff int. The trios for max, average and min follow the same pattern in that order.
         */
        private String maxScorePositionSort;
        private Object maxScorePositionDiff;
        /**
         * LineDiff values are int and default to 0, so a missing difference cannot be told apart
         * from a difference of zero.
         */
        private int maxScoreLineDiff;
        private String averageScorePositionSort;
        private Object averageScorePositionDiff;
        private int averageScoreLineDiff;
        private String minScorePositionSort;
        private Object minScorePositionDiff;
        private int minScoreLineDiff;
        /**
         * enrollmentNum and controlLineScore are plain ints with no range checks; negative values
         * are stored as given, and unset ones read 0.
         */
        private int enrollmentNum;
        private int controlLineScore;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getUniversityCode() {
            return universityCode;
        }

        public void setUniversityCode(Object universityCode) {
            this.universityCode = universityCode;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public Object getSubject() {
            return subject;
        }

        public void setSubject(Object subject) {
            this.subject = subject;
        }

        public Object getProvince() {
            return province;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public Object getBatch() {
            return batch;
        }

        public void setBatch(Object batch) {
            this.batch = batch;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public void setMaxScore(int maxScore) {
            this.maxScore = maxScore;
        }

        public double getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(double averageScore) {
            this.averageScore = averageScore;
        }

        public int getMinScore() {
            return minScore;
        }

        public void setMinScore(int minScore) {
            this.minScore = minScore;
        }

        public String getMaxScorePositionSort() {
            return maxScorePositionSort;
        }

        public void setMaxScorePositionSort(String maxScorePositionSort) {
            this.maxScorePositionSort = maxScorePositionSort;
        }

        public Object getMaxScorePositionDiff() {
            return maxScorePositionDiff;
        }

        public void setMaxScorePositionDiff(Object maxScorePositionDiff) {
            this.maxScorePositionDiff = maxScorePositionDiff;
        }

        public int getMaxScoreLineDiff() {
            return maxScoreLineDiff;
        }

        public void setMaxScoreLineDiff(int maxScoreLineDiff) {
            this.maxScoreLineDiff = maxScoreLineDiff;
        }

        public String getAverageScorePositionSort() {
            return averageScorePositionSort;
        }

        public void setAverageScorePositionSort(String averageScorePositionSort) {
            this.averageScorePositionSort = averageScorePositionSort;
        }

        public Object getAverageScorePositionDiff() {
            return averageScorePositionDiff;
        }

        public void setAverageScorePositionDiff(Object averageScorePositionDiff) {
            this.averageScorePositionDiff = averageScorePositionDiff;
        }

        public int getAverageScoreLineDiff() {
            return averageScoreLineDiff;
        }

        public void setAverageScoreLineDiff(int averageScoreLineDiff) {
            this.averageScoreLineDiff = averageScoreLineDiff;
        }

        public String getMinScorePositionSort() {
            return minScorePositionSort;
        }

        public void setMinScorePositionSort(String minScorePositionSort) {
            this.minScorePositionSort = minScorePositionSort;
        }

        public Object getMinScorePositionDiff() {
            return minScorePositionDiff;
        }

        public void setMinScorePositionDiff(Object minScorePositionDiff) {
            this.minScorePositionDiff = minScorePositionDiff;
        }

        public int getMinScoreLineDiff() {
            return minScoreLineDiff;
        }

        public void setMinScoreLineDiff(int minScoreLineDiff) {
            this.minScoreLineDiff = minScoreLineDiff;
        }

        public int getEnrollmentNum() {
            return enrollmentNum;
        }

        public void setEnrollmentNum(int enrollmentNum) {
            this.enrollmentNum = enrollmentNum;
        }

        public int getControlLineScore() {
            return controlLineScore;
        }

        public void setControlLineScore(int controlLineScore) {
            this.controlLineScore = controlLineScore;
        }
    }
}
