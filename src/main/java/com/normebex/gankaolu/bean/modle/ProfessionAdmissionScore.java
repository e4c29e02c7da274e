/*
 * Holds a result envelope whose data part is a list of per-major score rows, each naming a
 * three-level code and name hierarchy alongside its score figures. The outer class carries the
 * same msg, code, operatetype, status and total fields as the other list holders here. The nested
 * DataBean carries one row: max, average and min scores, their position and line differences, four
 * has-prefixed fields, an enrolment count and remarks. Everything is plain storage with a getter
 * and setter per field and no validation.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

public class ProfessionAdmissionScore {

    /**
     * msg, operatetype and total are Object, so a caller must inspect the runtime type before
     * using them.
     */
    private Object msg;
    private String code;
    private Object operatetype;
    private String status;
    private Object total;
    /**
     * getData returns this list itself rather than a copy, so edits through it change the
     * envelope. It stays null until setData is called.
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
     * Static nested row type, so it can be built without an outer instance; each list entry is one
     * instance.
     */
    public static class DataBean {

        private Object id;
        private Object universityCode;
        /**
         * Unlike the per-year score rows, year here is Object. It needs a type check before any
         * numeric use, and an absent year stays null instead of reading 0.
         */
        private Object year;
        /**
         * The hierarchy's codes and its first two names are Object, while threeLevelName alone is
         * a String. Only that name can therefore be used as text without a cast.
         */
        private Object oneLevelCode;
        private Object oneLevelName;
        private Object twoLevelCode;
        private Object twoLevelName;
        private Object threeLevelCode;
        private String threeLevelName;
        /**
         * subject, province and batch are Object and undergo no conversion or check.
         */
        private Object subject;
        private Object province;
        private Object batch;
        private int maxScore;
        /**
         * averageScore is a double while maxScore and minScore are int, so an average such as
         * 601.5 keeps its fraction while the bounds stay whole numbers.
         */
        private double averageScore;
        private int minScore;
        /**
         * max, average and min each have a PositionSort String, a PositionDiff Object and a
         * LineDiff int, declared in that order.
         */
        private String maxScorePositionSort;
        private Object maxScorePositionDiff;
        /**
         * LineDiff fields are int and default to 0, so an unset difference reads the same as a
         * zero difference.
         */
        private int maxScoreLineDiff;
        private String averageScorePositionSort;
        private Object averageScorePositionDiff;
        private int averageScoreLineDiff;
        private String minScorePositionSort;
        private Object minScorePositionDiff;
        private int minScoreLineDiff;
        /**
         * These four has-prefixed fields are Object, not boolean, so they may hold any value. They
         * must be checked before being tested as true or false.
         */
        private Object hasOneKeySubject;
        private Object hasTwoKeySubject;
        private Object hasSpecialKeySubject;
        private Object hasProvinceKeySubject;
        /**
         * An int with no range check that reads 0 when unset.
         */
        private int enrollmentNum;
        /**
         * remarks is Object, so free text or any other type passes through unchanged.
         */
        private Object remarks;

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

        public Object getYear() {
            return year;
        }

        public void setYear(Object year) {
            this.year = year;
        }

        public Object getOneLevelCode() {
            return oneLevelCode;
        }

        public void setOneLevelCode(Object oneLevelCode) {
            this.oneLevelCode = oneLevelCode;
        }

        public Object getOneLevelName() {
            return oneLevelName;
        }

        public void setOneLevelName(Object oneLevelName) {
            this.oneLevelName = oneLevelName;
        }

        public Object getTwoLevelCode() {
            return twoLevelCode;
        }

        public void setTwoLevelCode(Object twoLevelCode) {
            this.twoLevelCode = twoLevelCode;
        }

        public Object getTwoLevelName() {
            return twoLevelName;
        }

        public void setTwoLevelName(Object twoLevelName) {
            this.twoLevelName = twoLevelName;
        }

        public Object getThreeLevelCode() {
            return threeLevelCode;
        }

        public void setThreeLevelCode(Object threeLevelCode) {
            this.threeLevelCode = threeLevelCode;
        }

        public String getThreeLevelName() {
            return threeLevelName;
        }

        public void setThreeLevelName(String threeLevelName) {
            this.threeLevelName = threeLevelName;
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

        public Object getHasOneKeySubject() {
            return hasOneKeySubject;
        }

        public void setHasOneKeySubject(Object hasOneKeySubject) {
            this.hasOneKeySubject = hasOneKeySubject;
        }

        public Object getHasTwoKeySubject() {
            return hasTwoKeySubject;
        }

        public void setHasTwoKeySubject(Object hasTwoKeySubject) {
            this.hasTwoKeySubject = hasTwoKeySubject;
        }

        public Object getHasSpecialKeySubject() {
            return hasSpecialKeySubject;
        }

        public void setHasSpecialKeySubject(Object hasSpecialKeySubject) {
            this.hasSpecialKeySubject = hasSpecialKeySubject;
        }

        public Object getHasProvinceKeySubject() {
            return hasProvinceKeySubject;
        }

        public void setHasProvinceKeySubject(Object hasProvinceKeySubject) {
            this.hasProvinceKeySubject = hasProvinceKeySubject;
        }

        public int getEnrollmentNum() {
            return enrollmentNum;
        }

        public void setEnrollmentNum(int enrollmentNum) {
            this.enrollmentNum = enrollmentNum;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }
    }
}
