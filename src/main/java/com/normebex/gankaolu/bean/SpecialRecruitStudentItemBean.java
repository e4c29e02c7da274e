/*
 * Holds one project row of a special recruitment plan as text. The class has only getters, with no
 * constructor arguments or setters, so its fields are filled from outside this class.
 */
package com.normebex.gankaolu.bean;

/**
 * One project row of a special recruitment plan; the four key-subject flags hold "是" or "否".
 */
public class SpecialRecruitStudentItemBean {
    private String projectName;
    private String professionNameCode;
    /**
     * Kept as text, so the value must be parsed before it can be used in any arithmetic.
     */
    private String estimatedEnrollmentNum;
    /**
     * These four flags are Strings, not booleans, so any check must match their exact text.
     */
    private String hasOneKeySubjectStr;
    private String hasTwoKeySubjectStr;
    private String hasSpecialKeySubjectStr;
    private String hasProvinceKeySubjectStr;

    public String getProjectName() {
        return projectName;
    }

    public String getProfessionNameCode() {
        return professionNameCode;
    }

    public String getEstimatedEnrollmentNum() {
        return estimatedEnrollmentNum;
    }

    public String getHasOneKeySubjectStr() {
        return hasOneKeySubjectStr;
    }

    public String getHasTwoKeySubjectStr() {
        return hasTwoKeySubjectStr;
    }

    public String getHasSpecialKeySubjectStr() {
        return hasSpecialKeySubjectStr;
    }

    public String getHasProvinceKeySubjectStr() {
        return hasProvinceKeySubjectStr;
    }
}
