/*
 * Carries ten values for one college entry in a simulation report. The code, name, type, forecast
 * percent and position sort are text; the minimum score, year and hasToOtherProfession are ints;
 * and there is a list of profession names. The constructor takes all ten in field order. The
 * getters and setters read and replace single fields with no checks or conversion, so null or
 * empty values pass through unchanged.
 */
package com.normebex.gankaolu.bean.modle.Simulated;

import java.util.List;

public class submitSimulationReport {

    private String collegeCode;
    /**
     * Kept as a String although it reads as a percentage, so formatting and parsing are left to
     * whoever builds or reads this object.
     */
    private String collegeForecastPercent;
    private int collegeMinScore;
    private String collegeMinScorePositionSort;
    private String collegeName;
    private String collegeType;
    private int collegeYear;
    /**
     * A plain int with no range rule here; whatever its values mean is decided by the code that
     * fills it.
     */
    private int hasToOtherProfession;
    private String reportTypeName;
    private List<String> professionNameList;

    public submitSimulationReport(String collegeCode, String collegeForecastPercent, int collegeMinScore, String collegeMinScorePositionSort, String collegeName, String collegeType, int collegeYear, int hasToOtherProfession, String reportTypeName, List<String> professionNameList) {
        this.collegeCode = collegeCode;
        this.collegeForecastPercent = collegeForecastPercent;
        this.collegeMinScore = collegeMinScore;
        this.collegeMinScorePositionSort = collegeMinScorePositionSort;
        this.collegeName = collegeName;
        this.collegeType = collegeType;
        this.collegeYear = collegeYear;
        this.hasToOtherProfession = hasToOtherProfession;
        this.reportTypeName = reportTypeName;
        // The list is stored as passed, not copied, so later changes the caller makes to that list
        // show through this object and its getter.
        this.professionNameList = professionNameList;
    }

    public String getCollegeCode() {
        return collegeCode;
    }

    public void setCollegeCode(String collegeCode) {
        this.collegeCode = collegeCode;
    }

    public String getCollegeForecastPercent() {
        return collegeForecastPercent;
    }

    public void setCollegeForecastPercent(String collegeForecastPercent) {
        this.collegeForecastPercent = collegeForecastPercent;
    }

    public int getCollegeMinScore() {
        return collegeMinScore;
    }

    public void setCollegeMinScore(int collegeMinScore) {
        this.collegeMinScore = collegeMinScore;
    }

    public String getCollegeMinScorePositionSort() {
        return collegeMinScorePositionSort;
    }

    public void setCollegeMinScorePositionSort(String collegeMinScorePositionSort) {
        this.collegeMinScorePositionSort = collegeMinScorePositionSort;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public String getCollegeType() {
        return collegeType;
    }

    public void setCollegeType(String collegeType) {
        this.collegeType = collegeType;
    }

    public int getCollegeYear() {
        return collegeYear;
    }

    public void setCollegeYear(int collegeYear) {
        this.collegeYear = collegeYear;
    }

    public int getHasToOtherProfession() {
        return hasToOtherProfession;
    }

    public void setHasToOtherProfession(int hasToOtherProfession) {
        this.hasToOtherProfession = hasToOtherProfession;
    }

    public String getReportTypeName() {
        return reportTypeName;
    }

    public void setReportTypeName(String reportTypeName) {
        this.reportTypeName = reportTypeName;
    }

    public List<String> getProfessionNameList() {
        return professionNameList;
    }

    public void setProfessionNameList(List<String> professionNameList) {
        this.professionNameList = professionNameList;
    }
}
