package com.normebex.gankaolu.bean.modle.Simulated;

import java.util.List;

/**
 * One volunteer row being filled in on the simulated application: its slot, the college chosen
 * (empty until one is), the majors chosen in order ("" for a slot not yet chosen) and whether the
 * user accepts other majors (1 yes, 0 no).
 */
public class AcademyAndMajorBean {

    private List<String> majors;
    private findReportConfigList.DataBean data;
    private University university;
    private int hasToOtherProfession;

    public AcademyAndMajorBean(List<String> majors, findReportConfigList.DataBean data, University university,
                               int hasToOtherProfession) {
        this.majors = majors;
        this.data = data;
        this.university = university;
        this.hasToOtherProfession = hasToOtherProfession;
    }

    public List<String> getMajors() {
        return majors;
    }

    public findReportConfigList.DataBean getData() {
        return data;
    }

    public University getUniversity() {
        return university;
    }

    public void setUniversity(University university) {
        this.university = university;
    }

    public int getHasToOtherProfession() {
        return hasToOtherProfession;
    }

    /**
     * The chosen college as the college list gave it; score and year are whole numbers as text.
     */
    public static class University {
        private String collegeCode;
        private String name;
        private String type;
        private String score;
        private String ranking;
        private String risk;
        private String suggest;
        private String year;

        public University() {
        }

        public University(String collegeCode, String name, String type, String score, String ranking, String risk,
                          String suggest, String year) {
            this.collegeCode = collegeCode;
            this.name = name;
            this.type = type;
            this.score = score;
            this.ranking = ranking;
            this.risk = risk;
            this.suggest = suggest;
            this.year = year;
        }

        public String getCollegeCode() {
            return collegeCode;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getScore() {
            return score;
        }

        public String getRanking() {
            return ranking;
        }

        public String getRisk() {
            return risk;
        }

        public String getSuggest() {
            return suggest;
        }

        public String getYear() {
            return year;
        }
    }
}
