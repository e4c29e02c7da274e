package com.normebex.gankaolu.bean.modle;

/**
 * One example of a student a teacher has advised: the name, subject group, score, and the
 * university and major admitted to.
 */
public class VipExampleListBean {

    private String name;
    private String subject;
    private String score;
    private String university;
    private String major;

    public VipExampleListBean(String name, String subject, String score, String university, String major) {
        this.name = name;
        this.subject = subject;
        this.score = score;
        this.university = university;
        this.major = major;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getScore() {
        return score;
    }

    public String getUniversity() {
        return university;
    }

    public String getMajor() {
        return major;
    }
}
