package com.normebex.gankaolu.bean.modle;

/**
 * One row of the per-major admission table: major name, best, last and average score and the
 * number admitted, all as display text.
 */
public class AdmissionInfoBean {
    private String major;
    private String bestScore;
    private String lastScore;
    private String averageScore;
    private String num;

    public AdmissionInfoBean(String major, String bestScore, String lastScore, String averageScore, String num) {
        this.major = major;
        this.bestScore = bestScore;
        this.lastScore = lastScore;
        this.averageScore = averageScore;
        this.num = num;
    }

    public String getMajor() {
        return major;
    }

    public String getBestScore() {
        return bestScore;
    }

    public String getLastScore() {
        return lastScore;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public String getNum() {
        return num;
    }
}
