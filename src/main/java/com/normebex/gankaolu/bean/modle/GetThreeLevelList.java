/*
 * Holds one page of third-level occupations returned under status and code; each entry carries a
 * code and a name.
 */
package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * One page of the third-level occupations under a first- and second-level name.
 */
public class GetThreeLevelList {
    private String status;
    private String code;
    /**
     * Null, not empty, when the reply has no data; both entry fields are plain text.
     */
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
        private String threeLevelCode;
        private String threeLevelName;

        public String getThreeLevelCode() {
            return threeLevelCode;
        }

        public String getThreeLevelName() {
            return threeLevelName;
        }
    }
}
