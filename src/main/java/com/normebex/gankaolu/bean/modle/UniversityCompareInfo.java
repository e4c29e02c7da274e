/*
 * Holds a comparison result: header values plus a list of DataBean rows, each describing one
 * university with location, contact, ranking, score, label and admission fields. Values only pass
 * through getters and setters, with no checks, conversions or copies, so each read returns what
 * was last set and lists are shared with the caller. Before anything is set, reference fields are
 * null and int fields are 0.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Has only the implicit no-arg constructor and Object's identity-based equals and hashCode.
 */
public class UniversityCompareInfo {

    private Object msg;
    private String code;
    private Object operatetype;
    private String status;
    /**
     * Unlike the int total in UniversityInfo and SpecialScoreInfo, this total is Object, so it may
     * be null, an Integer or another type; code handling all three wrappers cannot read total the
     * same way.
     */
    private Object total;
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

    /**
     * Returns the live list, so changes made through it alter this object; it is null until
     * setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Distinct from UniversityInfo.DataBean although most field names match: here schoolBadge,
     * educationalLevel and universityLabelStr are Object while the college property, label and
     * education-direction fields are String, and admissionScore and admissionNum exist only here,
     * so copying between the two row types needs per-field conversion.
     */
    public static class DataBean {
        private Object id;
        private String universityCode;
        private String universityName;
        /**
         * Object-typed like several fields below, so a caller must test the runtime type before
         * treating the value as text.
         */
        private Object schoolBadge;
        private String collegeType;
        private String province;
        private String city;
        private Object district;
        private Object educationalLevel;
        private Object enrollPhone;
        private Object enrollEmail;
        private Object enrollAddress;
        private Object enrollWeb;
        /**
         * nationalRanking and heat are primitive ints, so a missing value reads as 0, which an
         * ascending sort by ranking would place before any rank of 1 or more.
         */
        private int nationalRanking;
        private int heat;
        private Object department;
        private Object describetion;
        private Object employmentStatus;
        private int postgraduateStationNum;
        private int doctorStationNum;
        /**
         * The three score fields are stored independently; nothing enforces minScore ≤
         * averageScore ≤ maxScore, so values such as max 600 with min 620 are kept exactly as set.
         */
        private int maxScore;
        private int averageScore;
        private int minScore;
        private String collegeProperty;
        private String collegeLabel211;
        private String collegeLabel985;
        /**
         * The three collegeLabel fields hold label text as Strings with no boolean meaning imposed
         * here; collegeLabels further down is a separate list and is not derived from them.
         */
        private String collegeLabelTwo11;
        private String educationDirect;
        private Object universityLabelStr;
        /**
         * admissionScore and admissionNum are ints that default to 0, so a row with no admission
         * data reads as score 0 and count 0.
         */
        private int admissionScore;
        private int admissionNum;
        /**
         * Held as List<String>, but its getter exposes it only as List<?>.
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

        public Object getSchoolBadge() {
            return schoolBadge;
        }

        public void setSchoolBadge(Object schoolBadge) {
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

        public Object getEducationalLevel() {
            return educationalLevel;
        }

        public void setEducationalLevel(Object educationalLevel) {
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

        public String getCollegeProperty() {
            return collegeProperty;
        }

        public void setCollegeProperty(String collegeProperty) {
            this.collegeProperty = collegeProperty;
        }

        public String getCollegeLabel211() {
            return collegeLabel211;
        }

        public void setCollegeLabel211(String collegeLabel211) {
            this.collegeLabel211 = collegeLabel211;
        }

        public String getCollegeLabel985() {
            return collegeLabel985;
        }

        public void setCollegeLabel985(String collegeLabel985) {
            this.collegeLabel985 = collegeLabel985;
        }

        public String getCollegeLabelTwo11() {
            return collegeLabelTwo11;
        }

        public void setCollegeLabelTwo11(String collegeLabelTwo11) {
            this.collegeLabelTwo11 = collegeLabelTwo11;
        }

        public String getEducationDirect() {
            return educationDirect;
        }

        public void setEducationDirect(String educationDirect) {
            this.educationDirect = educationDirect;
        }

        public Object getUniversityLabelStr() {
            return universityLabelStr;
        }

        public void setUniversityLabelStr(Object universityLabelStr) {
            this.universityLabelStr = universityLabelStr;
        }

        public int getAdmissionScore() {
            return admissionScore;
        }

        public void setAdmissionScore(int admissionScore) {
            this.admissionScore = admissionScore;
        }

        public int getAdmissionNum() {
            return admissionNum;
        }

        public void setAdmissionNum(int admissionNum) {
            this.admissionNum = admissionNum;
        }

        /**
         * With List<?> as the declared return type, elements come back as Object, so reading them
         * as Strings needs a cast, and add accepts only null through this reference; the list
         * returned is the same one given to the setter.
         */
        public List<?> getCollegeLabels() {
            return collegeLabels;
        }

        /**
         * Stores the given reference, so later edits by the caller are visible through
         * getCollegeLabels.
         */
        public void setCollegeLabels(List<String> collegeLabels) {
            this.collegeLabels = collegeLabels;
        }
    }
}
