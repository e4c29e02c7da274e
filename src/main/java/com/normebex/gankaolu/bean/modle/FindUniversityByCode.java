/*
 * Holds a result envelope whose data part is a single university record rather than a list,
 * alongside msg, code, operatetype, status and total fields. The nested DataBean groups the
 * record's identity, location, enrolment contacts, ranking, descriptive text, station counts,
 * score bounds, label fields and a list of label strings. Both classes only store and return
 * values, with no checks or conversions. Each getter therefore hands back exactly what the last
 * setter put there, or the field default if nothing did.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

public class FindUniversityByCode {

    /**
     * msg, operatetype and total are Object, so a caller must check their runtime type before
     * using them as text or numbers.
     */
    private Object msg;
    /**
     * Holds one DataBean, not a list. It is null until setData is called, so callers should check
     * it before reading the record's fields.
     */
    private DataBean data;
    private String code;
    private Object operatetype;
    private String status;
    private Object total;

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
     * Static nested class, so a record can be created and filled without an outer instance.
     */
    public static class DataBean {

        /**
         * id is Object while universityCode is a String. Nothing here ties the two together or
         * checks either of them.
         */
        private Object id;
        private String universityCode;
        private String universityName;
        private String schoolBadge;
        private String collegeType;
        private String province;
        private String city;
        /**
         * district is Object though province and city are String, so its value may be of any type
         * and needs a check before string use.
         */
        private Object district;
        private String educationalLevel;
        private String enrollPhone;
        private String enrollEmail;
        private String enrollAddress;
        private String enrollWeb;
        /**
         * An int, so an unset record reads 0; no code here treats 0 specially.
         */
        private int nationalRanking;
        private Object heat;
        private String department;
        /**
         * The name describetion is kept as written, and its getter and setter use the same
         * spelling. Renaming the field or its accessors changes the bean property name that
         * reflection-based code would look for.
         */
        private String describetion;
        private String employmentStatus;
        /**
         * postgraduateStationNum and doctorStationNum are ints that default to 0 and accept any
         * value, including negatives.
         */
        private int postgraduateStationNum;
        private int doctorStationNum;
        /**
         * maxScore, averageScore and minScore are all int here, so an average such as 587.5 is not
         * representable. The score-row holders in this package keep averageScore as a double
         * instead.
         */
        private int maxScore;
        private int averageScore;
        private int minScore;
        private Object collegeProperty;
        /**
         * collegeLabel211, collegeLabel985 and collegeLabelTwo11 are Object and undergo no
         * conversion, so each may hold any type. No code relates them to universityLabelStr or
         * collegeLabels.
         */
        private Object collegeLabel211;
        private Object collegeLabel985;
        private Object collegeLabelTwo11;
        private Object educationDirect;
        /**
         * universityLabelStr is a single String and collegeLabels is a list. Both are stored
         * independently, so setting one does not update the other.
         */
        private String universityLabelStr;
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

        public String getEnrollPhone() {
            return enrollPhone;
        }

        public void setEnrollPhone(String enrollPhone) {
            this.enrollPhone = enrollPhone;
        }

        public String getEnrollEmail() {
            return enrollEmail;
        }

        public void setEnrollEmail(String enrollEmail) {
            this.enrollEmail = enrollEmail;
        }

        public String getEnrollAddress() {
            return enrollAddress;
        }

        public void setEnrollAddress(String enrollAddress) {
            this.enrollAddress = enrollAddress;
        }

        public String getEnrollWeb() {
            return enrollWeb;
        }

        public void setEnrollWeb(String enrollWeb) {
            this.enrollWeb = enrollWeb;
        }

        public int getNationalRanking() {
            return nationalRanking;
        }

        public void setNationalRanking(int nationalRanking) {
            this.nationalRanking = nationalRanking;
        }

        public Object getHeat() {
            return heat;
        }

        public void setHeat(Object heat) {
            this.heat = heat;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDescribetion() {
            return describetion;
        }

        public void setDescribetion(String describetion) {
            this.describetion = describetion;
        }

        public String getEmploymentStatus() {
            return employmentStatus;
        }

        public void setEmploymentStatus(String employmentStatus) {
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
         * Returns the stored list itself, so edits made through it change this record. It is null
         * until setCollegeLabels runs.
         */
        public List<String> getCollegeLabels() {
            return collegeLabels;
        }

        public void setCollegeLabels(List<String> collegeLabels) {
            this.collegeLabels = collegeLabels;
        }
    }
}
