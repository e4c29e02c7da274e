/*
 * Carries a result wrapper for per-university project rows: five header values (msg, code,
 * operatetype, status, total) sit beside a data list of DataBean entries. Values move only through
 * the getters and setters, with nothing computed, checked or copied, so a caller reads exactly
 * what was last set and the lists are shared with whoever supplied them. No call order is
 * required, but until a setter runs every reference field is null and total is 0.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Has only the implicit no-arg constructor and keeps Object's identity-based equals and hashCode,
 * so two instances holding equal values still compare unequal.
 */
public class SpecialScoreInfo {

    private Object msg;
    private String code;
    /**
     * Typed Object, so it can hold a String, a number or null; callers must test with instanceof
     * or cast before using it as a specific type.
     */
    private Object operatetype;
    private String status;
    /**
     * A primitive int, so an unset total reads as 0 and cannot be told apart from a real zero; it
     * is not derived from data, so a total of 5 may sit beside a list of 2 rows.
     */
    private int total;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through the result changes this
     * object; it is null until setData has been called.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here; passing null clears the rows.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a row exists without an outer instance and keeps no link back to the
     * wrapper; UniversityInfo and UniversityCompareInfo also nest classes named DataBean, which
     * are unrelated types, so imports must name the right outer class.
     */
    public static class DataBean {
        private Object id;
        private String universityCode;
        private String universityName;
        /**
         * The year and the three level code/name pairs below are Object-typed, so their runtime
         * type is whatever was set; reading them as text needs a cast or String.valueOf, which
         * turns null into "null".
         */
        private Object year;
        private Object oneLevelCode;
        private Object oneLevelName;
        private Object twoLevelCode;
        private Object towLevelName;
        private Object threeLevelCode;
        private Object threeLevelName;
        private String projectName;
        /**
         * An int, so a row never given a value reports 0 enrolments rather than null.
         */
        private int estimatedEnrollmentNum;
        private Object subject;
        private Object batch;
        /**
         * These four fields keep raw Strings; nothing here parses them into booleans, so
         * interpreting or comparing them is left to callers.
         */
        private String hasOneKeySubjectStr;
        private String hasTwoKeySubjectStr;
        private String hasSpecialKeySubjectStr;
        private String hasProvinceKeySubjectStr;
        private String professionNameCode;
        private String relationProvince;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getUniversityCode() {
            return universityCode;
        }

        public void setUniversityCode(String universityCode) {
            this.universityCode = universityCode;
        }

        public String getUniversityName() {
            return universityName;
        }

        public void setUniversityName(String universityName) {
            this.universityName = universityName;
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

        public Object getTowLevelName() {
            return towLevelName;
        }

        public void setTowLevelName(Object towLevelName) {
            this.towLevelName = towLevelName;
        }

        public Object getThreeLevelCode() {
            return threeLevelCode;
        }

        public void setThreeLevelCode(Object threeLevelCode) {
            this.threeLevelCode = threeLevelCode;
        }

        public Object getThreeLevelName() {
            return threeLevelName;
        }

        public void setThreeLevelName(Object threeLevelName) {
            this.threeLevelName = threeLevelName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getEstimatedEnrollmentNum() {
            return estimatedEnrollmentNum;
        }

        public void setEstimatedEnrollmentNum(int estimatedEnrollmentNum) {
            this.estimatedEnrollmentNum = estimatedEnrollmentNum;
        }

        public Object getSubject() {
            return subject;
        }

        public void setSubject(Object subject) {
            this.subject = subject;
        }

        public Object getBatch() {
            return batch;
        }

        public void setBatch(Object batch) {
            this.batch = batch;
        }

        public String getHasOneKeySubjectStr() {
            return hasOneKeySubjectStr;
        }

        public void setHasOneKeySubjectStr(String hasOneKeySubjectStr) {
            this.hasOneKeySubjectStr = hasOneKeySubjectStr;
        }

        public String getHasTwoKeySubjectStr() {
            return hasTwoKeySubjectStr;
        }

        public void setHasTwoKeySubjectStr(String hasTwoKeySubjectStr) {
            this.hasTwoKeySubjectStr = hasTwoKeySubjectStr;
        }

        public String getHasSpecialKeySubjectStr() {
            return hasSpecialKeySubjectStr;
        }

        public void setHasSpecialKeySubjectStr(String hasSpecialKeySubjectStr) {
            this.hasSpecialKeySubjectStr = hasSpecialKeySubjectStr;
        }

        public String getHasProvinceKeySubjectStr() {
            return hasProvinceKeySubjectStr;
        }

        public void setHasProvinceKeySubjectStr(String hasProvinceKeySubjectStr) {
            this.hasProvinceKeySubjectStr = hasProvinceKeySubjectStr;
        }

        public String getProfessionNameCode() {
            return professionNameCode;
        }

        public void setProfessionNameCode(String professionNameCode) {
            this.professionNameCode = professionNameCode;
        }

        public String getRelationProvince() {
            return relationProvince;
        }

        public void setRelationProvince(String relationProvince) {
            this.relationProvince = relationProvince;
        }
    }
}
