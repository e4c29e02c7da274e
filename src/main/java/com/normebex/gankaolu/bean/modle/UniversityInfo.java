/*
 * Holds a university list result: header values and a data list of DataBean rows, each describing
 * one university's location, contact details, ranking, scores and labels. Getters and setters pass
 * values through unchanged, with no copy or validation, so lists are shared with the caller and
 * each read returns the last value set. Before setters run, reference fields are null and int
 * fields are 0.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Only the implicit no-arg constructor exists, and equality is Object's identity check.
 */
public class UniversityInfo {

    private Object msg;
    private String code;
    private Object operatetype;
    private String status;
    /**
     * A primitive int: unset reads as 0, and since it is not computed from data it can differ from
     * data.size(), for instance a total of 120 beside 20 rows.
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
     * Returns the stored list, not a copy, so edits through it change this object; it is null
     * until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unrelated to UniversityCompareInfo.DataBean despite the shared name: here schoolBadge,
     * educationalLevel and universityLabelStr are Strings, while the college property, the three
     * label fields and educationDirect are Object, and there are no admission fields.
     */
    public static class DataBean {
        private Object id;
        private String universityCode;
        private String universityName;
        private String schoolBadge;
        private String collegeType;
        private String province;
        private String city;
        /**
         * district, the four enroll contact fields, department, describetion and employmentStatus
         * are Object-typed, so any value or null may be stored and callers must test the type
         * before use.
         */
        private Object district;
        private String educationalLevel;
        private Object enrollPhone;
        private Object enrollEmail;
        private Object enrollAddress;
        private Object enrollWeb;
        /**
         * nationalRanking, heat and the two station counts are primitive ints, so absent values
         * read as 0 rather than null.
         */
        private int nationalRanking;
        private int heat;
        private Object department;
        private Object describetion;
        private Object employmentStatus;
        private int postgraduateStationNum;
        private int doctorStationNum;
        /**
         * No relation among the three score fields is enforced; each setter stores its value
         * alone, so an average outside the min-to-max range is kept as given.
         */
        private int maxScore;
        private int averageScore;
        private int minScore;
        /**
         * These five fields are Object, so a value might be a String, a number or null; comparing
         * them with equals needs an exact runtime type match, since the Integer 1 does not equal
         * the String "1".
         */
        private Object collegeProperty;
        private Object collegeLabel211;
        private Object collegeLabel985;
        private Object collegeLabelTwo11;
        private Object educationDirect;
        /**
         * Kept as one String; nothing here splits it into collegeLabels or builds it from them, so
         * the two can disagree.
         */
        private String universityLabelStr;
        /**
         * Unlike the compare row, this list is exposed by its getter as List<String>, so elements
         * read as String with no cast.
         */
        private List<String> collegeLabels;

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

        public String getSchoolBadge() {
            return schoolBadge;
        }

        public void setSchoolBadge(String schoolBadge) {
            this.schoolBadge = schoolBadge;
        }

        public String getCollegeType() {
            return collegeType;
        }

        public void setCollegeType(String collegeType) {
            this.collegeType = collegeType;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getDistrict() {
            return district;
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        public String getEducationalLevel() {
            return educationalLevel;
        }

        public void setEducationalLevel(String educationalLevel) {
            this.educationalLevel = educationalLevel;
        }

        public Object getEnrollPhone() {
            return enrollPhone;
        }

        public void setEnrollPhone(Object enrollPhone) {
            this.enrollPhone = enrollPhone;
        }

        public Object getEnrollEmail() {
            return enrollEmail;
        }

        public void setEnrollEmail(Object enrollEmail) {
            this.enrollEmail = enrollEmail;
        }

        public Object getEnrollAddress() {
            return enrollAddress;
        }

        public void setEnrollAddress(Object enrollAddress) {
            this.enrollAddress = enrollAddress;
        }

        public Object getEnrollWeb() {
            return enrollWeb;
        }

        public void setEnrollWeb(Object enrollWeb) {
            this.enrollWeb = enrollWeb;
        }

        public int getNationalRanking() {
            return nationalRanking;
        }

        public void setNationalRanking(int nationalRanking) {
            this.nationalRanking = nationalRanking;
        }

        public int getHeat() {
            return heat;
        }

        public void setHeat(int heat) {
            this.heat = heat;
        }

        public Object getDepartment() {
            return department;
        }

        public void setDepartment(Object department) {
            this.department = department;
        }

        public Object getDescribetion() {
            return describetion;
        }

        public void setDescribetion(Object describetion) {
            this.describetion = describetion;
        }

        public Object getEmploymentStatus() {
            return employmentStatus;
        }

        public void setEmploymentStatus(Object employmentStatus) {
            this.employmentStatus = employmentStatus;
        }

        public int getPostgraduateStationNum() {
            return postgraduateStationNum;
        }

        public void setPostgraduateStationNum(int postgraduateStationNum) {
            this.postgraduateStationNum = postgraduateStationNum;
        }

        public int getDoctorStationNum() {
            return doctorStationNum;
        }

        public void setDoctorStationNum(int doctorStationNum) {
            this.doctorStationNum = doctorStationNum;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public void setMaxScore(int maxScore) {
            this.maxScore = maxScore;
        }

        public int getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(int averageScore) {
            this.averageScore = averageScore;
        }

        public int getMinScore() {
            return minScore;
        }

        public void setMinScore(int minScore) {
            this.minScore = minScore;
        }

        public Object getCollegeProperty() {
            return collegeProperty;
        }

        public void setCollegeProperty(Object collegeProperty) {
            this.collegeProperty = collegeProperty;
        }

        public Object getCollegeLabel211() {
            return collegeLabel211;
        }

        public void setCollegeLabel211(Object collegeLabel211) {
            this.collegeLabel211 = collegeLabel211;
        }

        public Object getCollegeLabel985() {
            return collegeLabel985;
        }

        public void setCollegeLabel985(Object collegeLabel985) {
            this.collegeLabel985 = collegeLabel985;
        }

        public Object getCollegeLabelTwo11() {
            return collegeLabelTwo11;
        }

        public void setCollegeLabelTwo11(Object collegeLabelTwo11) {
            this.collegeLabelTwo11 = collegeLabelTwo11;
        }

        public Object getEducationDirect() {
            return educationDirect;
        }

        public void setEducationDirect(Object educationDirect) {
            this.educationDirect = educationDirect;
        }

        public String getUniversityLabelStr() {
            return universityLabelStr;
        }

        public void setUniversityLabelStr(String universityLabelStr) {
            this.universityLabelStr = universityLabelStr;
        }

        /**
         * Returns the stored list itself, so callers can add or remove labels and thereby change
         * this row.
         */
        public List<String> getCollegeLabels() {
            return collegeLabels;
        }

        /**
         * Stores the caller's reference rather than a copy; later edits to that list are visible
         * here, and null clears it.
         */
        public void setCollegeLabels(List<String> collegeLabels) {
            this.collegeLabels = collegeLabels;
        }
    }
}
