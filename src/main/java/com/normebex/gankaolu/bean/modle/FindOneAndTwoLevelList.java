/*
 * Maps the term categories: the envelope, with no msg field, around a list in which each entry
 * pairs a first-level name with the names of its terms. Only names are carried, with no ids, so
 * the names themselves are the keys.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Term categories: each first-level name with the names of its terms.
 */
public class FindOneAndTwoLevelList {
    private String status;
    private String code;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String oneLevelName;
        private List<String> twoLevelNameList;

        public String getOneLevelName() {
            return oneLevelName;
        }

        public List<String> getTwoLevelNameList() {
            return twoLevelNameList;
        }
    }
}
