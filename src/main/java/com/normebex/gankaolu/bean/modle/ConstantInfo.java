/*
 * Maps the constants dictionary: the envelope around a DataBean of thirteen string lists, one per
 * kind of option. Each list keeps the order in which the server sends its strings, and that order
 * is the order the options appear in. A key missing from the JSON leaves its list null, so a
 * reader has to check for null before iterating.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * The constants dictionary (user/findConstantInfo): the option lists of the pickers and filters,
 * kept in AppData once fetched.
 */
public class ConstantInfo {

    private String status;
    private String code;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each getter returns the stored list itself, not a copy, so a change a caller makes to a
         * returned list is seen by every later reader of the same ConstantInfo instance.
         */
        private List<String> language;
        private List<String> educationalLevel;
        private List<String> batch;
        private List<String> subject;
        private List<String> collegeLabel;
        private List<String> department;
        private List<String> collegeType;
        /**
         * The college types of the simulated application's filter.
         */
        private List<String> collegeType2;
        private List<String> province;
        /**
         * Years are a list of strings, so each one arrives and is compared as text, not as a
         * number.
         */
        private List<String> year;
        private List<String> special;
        /**
         * The two first-level major lists are separate fields, so a picker has to choose one of
         * them; neither is derived from the other.
         */
        private List<String> universityProfessionOneLevel;
        private List<String> technologyProfessionOneLevel;

        public List<String> getLanguage() {
            return language;
        }

        public List<String> getEducationalLevel() {
            return educationalLevel;
        }

        public List<String> getBatch() {
            return batch;
        }

        public List<String> getSubject() {
            return subject;
        }

        public List<String> getCollegeLabel() {
            return collegeLabel;
        }

        public List<String> getDepartment() {
            return department;
        }

        public List<String> getCollegeType() {
            return collegeType;
        }

        public List<String> getCollegeType2() {
            return collegeType2;
        }

        public List<String> getProvince() {
            return province;
        }

        public List<String> getYear() {
            return year;
        }

        public List<String> getSpecial() {
            return special;
        }

        public List<String> getUniversityProfessionOneLevel() {
            return universityProfessionOneLevel;
        }

        public List<String> getTechnologyProfessionOneLevel() {
            return technologyProfessionOneLevel;
        }
    }
}
