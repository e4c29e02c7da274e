package com.normebex.gankaolu.bean.modle;

import java.util.List;

/**
 * Universities whose name holds the searched word, as findUniversityList answers a
 * universityName query: the name to show and the code that opens the detail.
 */
public class SearchList {
    private String code;
    private String status;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String search_name;
        private String universityCode;

        public String getSearch_name() {
            return search_name;
        }

        public String getUniversityCode() {
            return universityCode;
        }
    }
}
