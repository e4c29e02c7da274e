/*
 * Collects the user's answers into one object through a single constructor. It has no getters, so
 * its fields are read only by whatever turns it into JSON. universityTypes and majorTypes are
 * stored as the caller's own lists, not copies.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * The personal information the volunteer service asks for, sent as JSON in the userData parameter
 * of volunteer/vip/saveUserInformation. area and idealArea are "province,city".
 */
public class VolunteerVipSaveUserInformation {

    private String name;
    private String gender;
    private String area;
    private String subject;
    /**
     * Score and ranking are text, unlike the int scores of the reply beans.
     */
    private String score;
    private String ranking;
    private String idealArea;
    private String phone;
    private String school;
    private String batch;
    private String plan;
    private List<String> universityTypes;
    private List<String> majorTypes;

    /**
     * Each argument goes to the field of the same name, in declaration order; a null argument is
     * stored as null.
     */
    public VolunteerVipSaveUserInformation(String name, String gender, String area, String subject, String score,
                                           String ranking, String idealArea, String phone, String school, String batch,
                                           String plan, List<String> universityTypes, List<String> majorTypes) {
        this.name = name;
        this.gender = gender;
        this.area = area;
        this.subject = subject;
        this.score = score;
        this.ranking = ranking;
        this.idealArea = idealArea;
        this.phone = phone;
        this.school = school;
        this.batch = batch;
        this.plan = plan;
        this.universityTypes = universityTypes;
        this.majorTypes = majorTypes;
    }
}
