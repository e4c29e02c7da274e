/*
 * Holds one university's values for the comparison table. All fourteen values go into the
 * constructor in a fixed order and are read back by getters, with no setters, checks or derived
 * values. The counts and scores stay ints, while the four label flags stay text.
 */
package com.normebex.gankaolu.bean;

/**
 * One column of the university comparison table, made from a UniversityCompareInfo.DataBean; the
 * four label flags hold "是" or "否".
 */
public class SchoolCompareBean {
    private String name;
    /**
     * Ranking, popularity, cutoff score and head count are primitive ints, so a missing value
     * cannot be told apart from 0 here.
     */
    private int ranking;
    private int popularity;
    private int cutoffScore;
    private int numberOfPeople;
    private String location;
    private String nature;
    private String type;
    /**
     * The four label texts are stored as passed, and nothing turns them into booleans, so callers
     * must compare the exact text.
     */
    private String goodUniversity;
    private String betterUniversity;
    private String doubleGood;
    private String directlyUnder;
    /**
     * Also ints, so an absent count reads as 0.
     */
    private int postgraduate;
    private int doctor;

    /**
     * The six int parameters come in two runs, ranking to numberOfPeople and then postgraduate and
     * doctor, with seven Strings between them. Swapping two of the same type compiles silently, so
     * keep the order.
     */
    public SchoolCompareBean(String name, int ranking, int popularity, int cutoffScore, int numberOfPeople,
                             String location, String nature, String type, String goodUniversity,
                             String betterUniversity, String doubleGood, String directlyUnder,
                             int postgraduate, int doctor) {
        this.name = name;
        this.ranking = ranking;
        this.popularity = popularity;
        this.cutoffScore = cutoffScore;
        this.numberOfPeople = numberOfPeople;
        this.location = location;
        this.nature = nature;
        this.type = type;
        this.goodUniversity = goodUniversity;
        this.betterUniversity = betterUniversity;
        this.doubleGood = doubleGood;
        this.directlyUnder = directlyUnder;
        this.postgraduate = postgraduate;
        this.doctor = doctor;
    }

    public String getName() {
        return name;
    }

    public int getRanking() {
        return ranking;
    }

    public int getPopularity() {
        return popularity;
    }

    public int getCutoffScore() {
        return cutoffScore;
    }

    public int getNumberOfPeople() {
        return numberOfPeople;
    }

    public String getLocation() {
        return location;
    }

    public String getNature() {
        return nature;
    }

    public String getType() {
        return type;
    }

    public String getGoodUniversity() {
        return goodUniversity;
    }

    public String getBetterUniversity() {
        return betterUniversity;
    }

    public String getDoubleGood() {
        return doubleGood;
    }

    public String getDirectlyUnder() {
        return directlyUnder;
    }

    public int getPostgraduate() {
        return postgraduate;
    }

    public int getDoctor() {
        return doctor;
    }
}
