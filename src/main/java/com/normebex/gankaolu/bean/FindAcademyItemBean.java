/*
 * Holds the display values of one university row. The constructor takes all twelve values in a
 * fixed order, and the getters only read them back, with nothing checked or derived on the way.
 */
package com.normebex.gankaolu.bean;

import java.util.List;

/**
 * One row of the university list, copied from a UniversityInfo.DataBean; score and rank are text
 * ("0" means none). A row is replaced by a new bean rather than edited.
 */
public class FindAcademyItemBean {
    private String imgUrl;
    private String name;
    private String score;
    private String location;
    private String rank;
    private String collegeType;
    private String educationalLevel;
    /**
     * The caller's list reference is kept as given, so later changes to that list show through
     * getCollegeLabels.
     */
    private List<String> collegeLabels;
    /**
     * Fixed at construction like every other field; the row's checked state is read from here.
     */
    private boolean selected;
    private String universityLabelStr;
    /**
     * Plain ints, so a missing count cannot be told apart from 0.
     */
    private int postgraduateStationNum;
    private int doctorStationNum;

    /**
     * Score and rank are both Strings, and the two station counts are both ints, so swapping
     * either pair compiles but shows the wrong values.
     */
    public FindAcademyItemBean(String imgUrl, String name, String score, String location, String rank,
                               String collegeType, String educationalLevel, List<String> collegeLabels,
                               boolean selected, String universityLabelStr, int postgraduateStationNum,
                               int doctorStationNum) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.score = score;
        this.location = location;
        this.rank = rank;
        this.collegeType = collegeType;
        this.educationalLevel = educationalLevel;
        this.collegeLabels = collegeLabels;
        this.selected = selected;
        this.universityLabelStr = universityLabelStr;
        this.postgraduateStationNum = postgraduateStationNum;
        this.doctorStationNum = doctorStationNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getLocation() {
        return location;
    }

    public String getRank() {
        return rank;
    }

    public String getCollegeType() {
        return collegeType;
    }

    public String getEducationalLevel() {
        return educationalLevel;
    }

    public List<String> getCollegeLabels() {
        return collegeLabels;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getUniversityLabelStr() {
        return universityLabelStr;
    }

    public int getPostgraduateStationNum() {
        return postgraduateStationNum;
    }

    public int getDoctorStationNum() {
        return doctorStationNum;
    }
}
