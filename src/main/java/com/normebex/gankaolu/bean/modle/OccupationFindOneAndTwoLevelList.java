/*
 * Lists occupation categories as a two-level tree: each entry is a first-level name and the list
 * of its second-level names.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Occupation categories: each first-level name with its second-level names.
 */
public class OccupationFindOneAndTwoLevelList {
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
        /**
         * Plain names, not objects; null when absent, and an empty list gives no second-level
         * names for that first level.
         */
        private List<String> twoLevelName;

        public String getOneLevelName() {
            return oneLevelName;
        }

        public List<String> getTwoLevelName() {
            return twoLevelName;
        }
    }
}
